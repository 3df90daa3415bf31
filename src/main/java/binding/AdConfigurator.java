/*
 * View binding for layout novice_award_task_item, held in class AdConfigurator. inflate builds the
 * layout, and bind finds ten child views by id (a progress bar, three text views, three image
 * views and three plain views) and keeps them beside the ConstraintLayout root. bind looks them up
 * in field order, and the first absent one ends it with a NullPointerException that names the id,
 * so no partly bound object is returned. Use bind for a view already inflated from this layout and
 * inflate otherwise.
 */
package binding;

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

public final class AdConfigurator implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView markerIcon;

    /**
     * Declared as a plain View, so whatever view class the layout uses for this id binds without a
     * cast failure.
     */
    @NonNull
    public final View topLine;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final View divider;

    private AdConfigurator(@NonNull ConstraintLayout rootView, @NonNull ImageView markerIcon, @NonNull View topLine, @NonNull View bottomLine, @NonNull TextView title, @NonNull ProgressBar progressBar, @NonNull TextView countText, @NonNull TextView rewardText, @NonNull ImageView actionButton, @NonNull ImageView checkIcon, @NonNull View divider) {
        this.rootView = rootView;
        this.markerIcon = markerIcon;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.title = title;
        this.progressBar = progressBar;
        this.countText = countText;
        this.rewardText = rewardText;
        this.actionButton = actionButton;
        this.checkIcon = checkIcon;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdConfigurator inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build params from and are
        // dropped; the caller has to add the returned view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdConfigurator inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the lines after this attach the view, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.novice_award_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdConfigurator bind(@NonNull View rootView) {
        // Stays set to the id looked up last, which the throw below reports after a break.
        int id;
        // Each failed lookup leaves the block early; reaching the constructor call means all ten
        // views were found.
        missingId: {
            id = R.id.markerIcon;
            ImageView markerIcon = ViewBindings.findChildViewById(rootView, id);
            if (markerIcon == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Typed as ProgressBar at the assignment, so a view of another class with this id
            // throws ClassCastException rather than NullPointerException.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.rewardText;
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.checkIcon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root cast needs the layout's top view to be a ConstraintLayout.
            return new AdConfigurator((ConstraintLayout) rootView, markerIcon, topLine, bottomLine, title, progressBar, countText, rewardText, actionButton, checkIcon, divider);
        }
        // Full name in package:id/entry form, e.g. one ending in id/checkIcon when only checkIcon
        // is absent, since the eight lookups before it succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends in that name, so a log shows the missing view.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
