/*
 * Gives typed access to the overlay_coin_task_dialog layout: a FrameLayout root and twenty
 * required child views of five types, including two progress bars, nine text views and three
 * FrameLayout children. inflate builds the tree and calls bind, which resolves every view by id in
 * declaration order before constructing, so all public fields are non-null; the first absent id
 * aborts binding with an exception naming it.
 */
package databinding;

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

public final class CoinRewardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * container is a FrameLayout like the root but is held separately from rootView; getRoot
     * returns the outer view, not this one.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout visible;

    /**
     * coinIcon, checkImage and closeButton are the three ImageView children.
     */
    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView rewardView;

    @NonNull
    public final TextView pendingCoins;

    @NonNull
    public final TextView taskPositionLazy;

    @NonNull
    public final TextView noviceLazy;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView rewardText;

    /**
     * progressBar and progressView share the ProgressBar type, so their constructor positions must
     * match bind's call exactly; a swap would compile and bind each to the other's view.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressView;

    /**
     * countdownLazy, visible and firstResume are the three LinearLayout children; a view of
     * another type under these ids throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout countdownLazy;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final LinearLayout firstResume;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout adFrame;

    /**
     * Takes the root and twenty children positionally in field order; nine of them are TextView,
     * so argument order is the only thing tying each text field to its id.
     */
    private CoinRewardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull LinearLayout visible, @NonNull ImageView coinIcon, @NonNull TextView subtitle, @NonNull TextView rewardView, @NonNull TextView pendingCoins, @NonNull TextView taskPositionLazy, @NonNull TextView noviceLazy, @NonNull TextView numberText, @NonNull TextView rewardText, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressView, @NonNull LinearLayout countdownLazy, @NonNull TextView countdownText, @NonNull LinearLayout firstResume, @NonNull ImageView checkImage, @NonNull TextView confirmButton, @NonNull ImageView closeButton, @NonNull FrameLayout adContainer, @NonNull FrameLayout adFrame) {
        this.rootView = rootView;
        this.container = container;
        this.visible = visible;
        this.coinIcon = coinIcon;
        this.subtitle = subtitle;
        this.rewardView = rewardView;
        this.pendingCoins = pendingCoins;
        this.taskPositionLazy = taskPositionLazy;
        this.noviceLazy = noviceLazy;
        this.numberText = numberText;
        this.rewardText = rewardText;
        this.progressBar = progressBar;
        this.progressView = progressView;
        this.countdownLazy = countdownLazy;
        this.countdownText = countdownText;
        this.firstResume = firstResume;
        this.checkImage = checkImage;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
        this.adFrame = adFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the outer FrameLayout passed to bind, which is the view to add to a window or
        // parent.
        return rootView;
    }

    @NonNull
    public static CoinRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not generated from a container and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then attaches with addView, so the return value is the layout root
        // even when parent is given; attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.overlay_coin_task_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinRewardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, with id
        // left holding the last id assigned, which is the one that failed.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.visible;
            LinearLayout visible = ViewBindings.findChildViewById(rootView, id);
            if (visible == null) {
                break missingId;
            }

            id = R.id.coinIcon;
            ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinIcon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.rewardView;
            TextView rewardView = ViewBindings.findChildViewById(rootView, id);
            if (rewardView == null) {
                break missingId;
            }

            // Example: if pendingCoins is missing, five views resolve first, id equals
            // R.id.pendingCoins at the break, and the remaining fourteen lookups are skipped.
            id = R.id.pendingCoins;
            TextView pendingCoins = ViewBindings.findChildViewById(rootView, id);
            if (pendingCoins == null) {
                break missingId;
            }

            id = R.id.taskPositionLazy;
            TextView taskPositionLazy = ViewBindings.findChildViewById(rootView, id);
            if (taskPositionLazy == null) {
                break missingId;
            }

            id = R.id.noviceLazy;
            TextView noviceLazy = ViewBindings.findChildViewById(rootView, id);
            if (noviceLazy == null) {
                break missingId;
            }

            id = R.id.numberText;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.rewardText;
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Assigning the generic result to ProgressBar inserts a cast, so a non-ProgressBar
            // view with this id fails with ClassCastException rather than counting as missing.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.countdownLazy;
            LinearLayout countdownLazy = ViewBindings.findChildViewById(rootView, id);
            if (countdownLazy == null) {
                break missingId;
            }

            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.firstResume;
            LinearLayout firstResume = ViewBindings.findChildViewById(rootView, id);
            if (firstResume == null) {
                break missingId;
            }

            id = R.id.checkImage;
            ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // adFrame is the twentieth and final lookup; a layout lacking only this view still
            // performs nineteen successful searches before throwing.
            id = R.id.adFrame;
            FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed; the root cast throws
            // ClassCastException if the layout's top view is not a FrameLayout.
            return new CoinRewardBinding((FrameLayout) rootView, container, visible, coinIcon, subtitle, rewardView, pendingCoins, taskPositionLazy, noviceLazy, numberText, rewardText, progressBar, progressView, countdownLazy, countdownText, firstResume, checkImage, confirmButton, closeButton, adContainer, adFrame);
        }
        // getResourceName turns the failing id into its readable resource name, which is appended
        // to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
