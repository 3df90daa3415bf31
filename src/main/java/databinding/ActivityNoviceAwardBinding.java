/*
 * Binds the activity_novice_award layout: a LinearLayout root holding nine typed child views,
 * including two RecyclerViews, an AdapterViewFlipper, a ProgressBar and a FrameLayout. inflate
 * builds the view tree and hands it to bind. bind looks up each child by id in a fixed order and
 * either returns a binding with every field set or throws. Callers use getRoot for the whole tree
 * and the public final fields to reach the children without further findViewById calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ActivityNoviceAwardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView coinCount;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AdapterViewFlipper messageFlipper;

    /**
     * headList and taskList are both RecyclerView and differ only in the id bind looks them up by,
     * R.id.headList versus R.id.taskList.
     */
    @NonNull
    public final RecyclerView headList;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final FrameLayout container;

    private ActivityNoviceAwardBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView avatarImage, @NonNull TextView nicknameText, @NonNull TextView coinCount, @NonNull ProgressBar progressBar, @NonNull AdapterViewFlipper messageFlipper, @NonNull RecyclerView headList, @NonNull RecyclerView taskList, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.coinCount = coinCount;
        this.progressBar = progressBar;
        this.messageFlipper = messageFlipper;
        this.headList = headList;
        this.taskList = taskList;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoviceAwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout root's own layout_ attributes have no parent to
        // build params from, and the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoviceAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_novice_award, parent, false);
        // attachToParent true needs a non-null parent, because the view is added here after
        // inflation rather than by inflate itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoviceAwardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a break leaves the block id holds the
        // first missing view in this order. For example, with backButton and container both
        // absent, the message names backButton.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.nicknameText;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.coinCount;
            TextView coinCount = ViewBindings.findChildViewById(rootView, id);
            if (coinCount == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.messageFlipper;
            AdapterViewFlipper messageFlipper = ViewBindings.findChildViewById(rootView, id);
            if (messageFlipper == null) {
                break missingId;
            }

            id = R.id.headList;
            RecyclerView headList = ViewBindings.findChildViewById(rootView, id);
            if (headList == null) {
                break missingId;
            }

            id = R.id.taskList;
            RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
            if (taskList == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed a root that is not a
            // LinearLayout, for example a view from a different layout.
            return new ActivityNoviceAwardBinding((LinearLayout) rootView, backButton, avatarImage, nicknameText, coinCount, progressBar, messageFlipper, headList, taskList, container);
        }
        // getResourceName turns the int id into its package:type/name form, which is appended to
        // the decoded prefix to make the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
