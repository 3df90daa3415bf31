/*
 * Binds the home_item_video layout: a root FrameLayout with a LinearLayout container, two
 * ImageViews, a ProgressBar and two TextViews. inflate builds the tree and passes it to bind. bind
 * resolves the six children by id in field order and constructs the binding only when none is
 * missing, so every field is non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ItemVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView stateIcon;

    private ItemVideoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView thumbnail, @NonNull ProgressBar progress, @NonNull TextView nameText, @NonNull TextView timeText, @NonNull ImageView stateIcon) {
        this.rootView = rootView;
        this.container = container;
        this.thumbnail = thumbnail;
        this.progress = progress;
        this.nameText = nameText;
        this.timeText = timeText;
        this.stateIcon = stateIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps root as the FrameLayout itself, not parent. The
        // later addView attaches it on request, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.home_item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so after a break id names the first missing view.
        // For example, with container, thumbnail and progress found but nameText absent, id is
        // R.id.nameText and the rest are never looked up.
        missingId: {
            // findChildViewById searches the descendants of rootView, so nested views are found
            // too, not just direct children.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.stateIcon;
            ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
            if (stateIcon == null) {
                break missingId;
            }

            // rootView must be a FrameLayout for this cast to succeed.
            return new ItemVideoBinding((FrameLayout) rootView, container, thumbnail, progress, nameText, timeText, stateIcon);
        }
        // The resource name, in package:type/name form, is appended to the StringDecoder text to
        // form the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
