/*
 * Holds the views of the home_image_item layout: an ImageView, a ProgressBar and two TextViews
 * under a root LinearLayout. bind resolves them by id in field order and constructs the binding
 * only when all four exist. inflate is a shortcut that builds the tree first.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    private ImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull ProgressBar progress, @NonNull TextView nameText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.image = image;
        this.progress = progress;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached form: the root gets no parent params and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // root is the layout's own LinearLayout, not parent, because attach is false here.
        // Attaching is done afterwards by addView, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.home_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any miss jump straight to the throw, with id holding the view
        // not found. For example, a layout lacking timeText ends with id equal to R.id.timeText.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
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

            return new ImageItemBinding((LinearLayout) rootView, image, progress, nameText, timeText);
        }
        // The thrown message is the StringDecoder text followed by this resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
