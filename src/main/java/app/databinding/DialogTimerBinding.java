/*
 * Binds the timer dialog layout, whose root is a ConstraintLayout, to three text views for score,
 * points and remaining values, a LabeledProgressView and a cancel text view. inflate creates and
 * optionally attaches the tree, then bind fetches the five children in order. bind builds the
 * binding only if each child exists and otherwise throws with the missing id's resource name.
 * getRoot returns the ConstraintLayout itself, so callers get that type without casting.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.calendar2.LabeledProgressView;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class DialogTimerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final TextView pointsView;

    @NonNull
    public final TextView remainingView;

    @NonNull
    public final LabeledProgressView progressView;

    @NonNull
    public final TextView cancelButton;

    private DialogTimerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView scoreView, @NonNull TextView pointsView, @NonNull TextView remainingView, @NonNull LabeledProgressView progressView, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.scoreView = scoreView;
        this.pointsView = pointsView;
        this.remainingView = remainingView;
        this.progressView = progressView;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent while passing false resolves the root's layout attributes
        // against that parent without adding it; attaching, when requested, needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimerBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first null. If scoreView exists but pointsView does not,
        // remainingView, progressView and cancelButton are never searched, and id stays
        // R.id.pointsView.
        missingId: {
            id = R.id.scoreView;
            TextView scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.pointsView;
            TextView pointsView = ViewBindings.findChildViewById(rootView, id);
            if (pointsView == null) {
                break missingId;
            }

            id = R.id.remainingView;
            TextView remainingView = ViewBindings.findChildViewById(rootView, id);
            if (remainingView == null) {
                break missingId;
            }

            // A child with this id that is not a LabeledProgressView makes the assignment throw
            // ClassCastException instead of reaching the null check.
            id = R.id.progressView;
            LabeledProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The root cast requires the layout to start with a ConstraintLayout.
            return new DialogTimerBinding((ConstraintLayout) rootView, scoreView, pointsView, remainingView, progressView, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
