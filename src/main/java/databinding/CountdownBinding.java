/*
 * Binds the countdown layout, a ConstraintLayout holding a close ImageView, a confirm TextView, a
 * countdown TextView and a ProgressBar. Instances come only from bind, called either directly on
 * an existing root or through inflate, which creates the layout first. bind resolves the four ids
 * in order and throws a NullPointerException naming the first missing one, so all four fields are
 * non-null once an instance exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class CountdownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so callers cannot build a binding from arbitrary views; bind supplies only views it
     * found under the root.
     */
    private CountdownBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TextView confirmButton, @NonNull TextView countdownText, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.countdownText = countdownText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater returns the new root because it is not asked to attach. addView then attaches
     * the root when requested, which needs a non-null parent.
     */
    @NonNull
    public static CountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountdownBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block is the only way to reach the throw; a complete set of
        // views returns from inside it.
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            // Checked last, so a layout lacking both countdownText and progressBar reports
            // countdownText.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new CountdownBinding((ConstraintLayout) rootView, closeButton, confirmButton, countdownText, progressBar);
        }
        // The resource name is looked up only on failure, which keeps string work off the success
        // path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
