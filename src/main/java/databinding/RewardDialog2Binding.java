/*
 * Gathers the sixteen child views of the reward_dialog2 layout, rooted at a ConstraintLayout, into
 * final fields, including text views, image views, a ProgressBar, a RecyclerView and a
 * FrameLayout. inflate builds the tree and hands the root to bind. bind looks up each id in a
 * fixed order, aborts on the first missing view with a NullPointerException naming it, and
 * otherwise passes every view to the private constructor. The constructor's parameter order
 * differs from the lookup order, so a maintainer who adds or moves a view must keep the bind call
 * and the constructor signature in step.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class RewardDialog2Binding implements ViewBinding {
    /**
     * Private and returned by getRoot; all the public fields are descendants of this view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView coinCountText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView taskCountText;

    /**
     * Only located here; no adapter or layout manager is set, so the owner must configure the list
     * before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final ImageView taskButton;

    /**
     * Declared between taskButton and checkInButton, yet its value arrives through the last
     * constructor parameter, not in declaration order.
     */
    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView checkInButton;

    @NonNull
    public final ImageView helpButton;

    @NonNull
    public final TextView receiveButton;

    @NonNull
    public final TextView tipView;

    @NonNull
    public final ImageView ringView;

    @NonNull
    public final ImageView translateView;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * hintText is the final parameter, after adContainer, even though bind looks it up ninth;
     * passing views positionally in lookup order would shift every argument from checkInButton on
     * and fail to compile where the types differ, or silently swap views where they match.
     */
    private RewardDialog2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView coinCountText, @NonNull TextView countText, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView taskCountText, @NonNull RecyclerView recyclerView, @NonNull ImageView actionButton, @NonNull ImageView taskButton, @NonNull TextView checkInButton, @NonNull ImageView helpButton, @NonNull TextView receiveButton, @NonNull TextView tipView, @NonNull ImageView ringView, @NonNull ImageView translateView, @NonNull FrameLayout adContainer, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.coinCountText = coinCountText;
        this.countText = countText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.taskCountText = taskCountText;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.taskButton = taskButton;
        this.hintText = hintText;
        this.checkInButton = checkInButton;
        this.helpButton = helpButton;
        this.receiveButton = receiveButton;
        this.tipView = tipView;
        this.ringView = ringView;
        this.translateView = translateView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, leaving the root detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, LayoutInflater returns the layout root rather than the parent, which
        // is what bind must receive; when attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.reward_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardDialog2Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so after a break it holds the first missing id in this
        // sequence; if taskButton and tipView are both absent, only taskButton is reported.
        missingId: {
            id = R.id.coinCountText;
            TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
            if (coinCountText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.taskCountText;
            TextView taskCountText = ViewBindings.findChildViewById(rootView, id);
            if (taskCountText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The result is assigned to a RecyclerView variable, so a view with this id of an
            // unrelated type would fail with ClassCastException rather than reaching the null
            // check.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.taskButton;
            ImageView taskButton = ViewBindings.findChildViewById(rootView, id);
            if (taskButton == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.checkInButton;
            TextView checkInButton = ViewBindings.findChildViewById(rootView, id);
            if (checkInButton == null) {
                break missingId;
            }

            id = R.id.helpButton;
            ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.receiveButton;
            TextView receiveButton = ViewBindings.findChildViewById(rootView, id);
            if (receiveButton == null) {
                break missingId;
            }

            id = R.id.tipView;
            TextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.ringView;
            ImageView ringView = ViewBindings.findChildViewById(rootView, id);
            if (ringView == null) {
                break missingId;
            }

            id = R.id.translateView;
            ImageView translateView = ViewBindings.findChildViewById(rootView, id);
            if (translateView == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout; hintText
            // is passed last to match the constructor.
            return new RewardDialog2Binding((ConstraintLayout) rootView, coinCountText, countText, progressBar, progressText, taskCountText, recyclerView, actionButton, taskButton, checkInButton, helpButton, receiveButton, tipView, ringView, translateView, adContainer, hintText);
        }
        // Only a break reaches here; the id is converted to its resource name so the message
        // identifies which view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
