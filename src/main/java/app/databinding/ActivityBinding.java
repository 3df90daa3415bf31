/*
 * Binds the coin screen layout, R.layout.activity_coin, to twenty-four typed child views plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up each view by
 * id in a fixed order and calls the private constructor only when every lookup succeeded, so a
 * caller never holds a binding with a missing view. The first id that finds nothing stops the
 * search, and it is reported through a NullPointerException carrying its resource name.
 */
package app.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

/**
 * Every public field is final and set once in the constructor, so the views a binding holds never
 * change for its whole life. Callers reach the root only through getRoot.
 */
public final class ActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final ImageView coinImage;

    @NonNull
    public final TextView taskButton;

    @NonNull
    public final TextView tipView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView adCountText;

    @NonNull
    public final TextView checkButton;

    @NonNull
    public final LinearLayout pinSection;

    @NonNull
    public final TextView pinButton;

    @NonNull
    public final TextView openButton;

    @NonNull
    public final TextView rewardButton;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView collectButton;

    @NonNull
    public final TextView historyButton;

    @NonNull
    public final ImageView infoButton;

    @NonNull
    public final TextView refreshButton;

    @NonNull
    public final TextView sloganView;

    @NonNull
    public final TextView withdrawHint;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout adLayout;

    /**
     * Arguments are positional and many share the TextView type, so this order must match the call
     * at the end of bind. Swapping two TextView arguments would still compile but would put each
     * view in the other's field.
     */
    private ActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TextView rateText, @NonNull TextView balanceText, @NonNull ImageView coinImage, @NonNull TextView taskButton, @NonNull TextView tipView, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView adCountText, @NonNull TextView checkButton, @NonNull LinearLayout pinSection, @NonNull TextView pinButton, @NonNull TextView openButton, @NonNull TextView rewardButton, @NonNull TextView hintView, @NonNull TextView collectButton, @NonNull TextView historyButton, @NonNull ImageView infoButton, @NonNull TextView refreshButton, @NonNull TextView sloganView, @NonNull TextView withdrawHint, @NonNull FrameLayout adContainer, @NonNull FrameLayout adLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.rateText = rateText;
        this.balanceText = balanceText;
        this.coinImage = coinImage;
        this.taskButton = taskButton;
        this.tipView = tipView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.adCountText = adCountText;
        this.checkButton = checkButton;
        this.pinSection = pinSection;
        this.pinButton = pinButton;
        this.openButton = openButton;
        this.rewardButton = rewardButton;
        this.hintView = hintView;
        this.collectButton = collectButton;
        this.historyButton = historyButton;
        this.infoButton = infoButton;
        this.refreshButton = refreshButton;
        this.sloganView = sloganView;
        this.withdrawHint = withdrawHint;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received and cast. It is the top of the inflated
        // tree that holds every field above.
        return rootView;
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout parameters from a
        // container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is wanted. The parent, if given, only
        // supplies layout parameters, and the explicit addView below does the attaching. That step
        // dereferences parent, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityBinding bind(@NonNull View rootView) {
        int id;
        // This is a labelled block: each failed lookup breaks out to the code after it, skipping
        // the constructor call. Because id is reassigned before every lookup, after a break it
        // holds the id of the first view that was not found, and the views after it are never
        // searched.
        missingId: {
            id = R.id.closeButton;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no view carries the id. A view of another class under that id
            // fails the cast on assignment instead of returning null.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.rateText;
            TextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            id = R.id.balanceText;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.coinImage;
            ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }

            id = R.id.taskButton;
            TextView taskButton = ViewBindings.findChildViewById(rootView, id);
            if (taskButton == null) {
                break missingId;
            }

            id = R.id.tipView;
            TextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            id = R.id.adCountText;
            TextView adCountText = ViewBindings.findChildViewById(rootView, id);
            if (adCountText == null) {
                break missingId;
            }

            id = R.id.checkButton;
            TextView checkButton = ViewBindings.findChildViewById(rootView, id);
            if (checkButton == null) {
                break missingId;
            }

            id = R.id.pinSection;
            LinearLayout pinSection = ViewBindings.findChildViewById(rootView, id);
            if (pinSection == null) {
                break missingId;
            }

            id = R.id.pinButton;
            TextView pinButton = ViewBindings.findChildViewById(rootView, id);
            if (pinButton == null) {
                break missingId;
            }

            id = R.id.openButton;
            TextView openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }

            id = R.id.rewardButton;
            TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
            if (rewardButton == null) {
                break missingId;
            }

            id = R.id.hintView;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.collectButton;
            TextView collectButton = ViewBindings.findChildViewById(rootView, id);
            if (collectButton == null) {
                break missingId;
            }

            id = R.id.historyButton;
            TextView historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }

            id = R.id.infoButton;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.refreshButton;
            TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.sloganView;
            TextView sloganView = ViewBindings.findChildViewById(rootView, id);
            if (sloganView == null) {
                break missingId;
            }

            id = R.id.withdrawHint;
            TextView withdrawHint = ViewBindings.findChildViewById(rootView, id);
            if (withdrawHint == null) {
                break missingId;
            }

            id = R.id.adContainer;
            // adContainer and adLayout are both FrameLayouts and the last two lookups, so a layout
            // missing either one is reported only after all twenty-two earlier views were found.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.adLayout;
            FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all lookups succeeded. A root
            // of any other class throws ClassCastException instead of the missing-view error.
            return new ActivityBinding((ConstraintLayout) rootView, closeButton, rateText, balanceText, coinImage, taskButton, tipView, recyclerView, progressBar, progressText, adCountText, checkButton, pinSection, pinButton, openButton, rewardButton, hintView, collectButton, historyButton, infoButton, refreshButton, sloganView, withdrawHint, adContainer, adLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example a
        // name ending in id/withdrawHint, so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The reported view is the first missing one in lookup order, from closeButton first to
        // adLayout last. A layout lacking several ids reports only the earliest.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
