/*
 * Gives typed access to the twenty children of the reward coin dialog layout under a FrameLayout
 * root. These include two Lottie animation views, several image and text views, three LinearLayout
 * groups, an ad container and two children typed only as View. inflate creates the tree,
 * optionally attaches it and hands it to bind, the only caller of the private constructor. bind
 * looks up the children one by one in the order the constructor takes them and either returns a
 * binding with all twenty set or throws naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.airbnb.lottie.LottieAnimationView;
import com.b.w.mobile.ui.core.R;

public final class DialogRewardBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; it is the same instance that bind received.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView coinView;

    @NonNull
    public final ImageView glowView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final LottieAnimationView progressView;

    @NonNull
    public final LinearLayout rewardPanel;

    /**
     * Typed as plain View, so any kind of view with this id satisfies bind; callers must cast it
     * themselves to use a narrower type.
     */
    @NonNull
    public final View pullView;

    @NonNull
    public final View openAlphaView;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final LinearLayout rewardArea;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView secondsText;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView watchAdButton;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Private, so instances come only from bind, which passes each argument after checking it is
     * non-null. Argument order must match the call in bind exactly, because many parameters share
     * a type and a swap would still compile.
     */
    private DialogRewardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerView, @NonNull LottieAnimationView lottieView, @NonNull ImageView iconView, @NonNull ImageView coinView, @NonNull ImageView glowView, @NonNull TextView titleView, @NonNull ImageView badgeView, @NonNull LottieAnimationView progressView, @NonNull LinearLayout rewardPanel, @NonNull View pullView, @NonNull View openAlphaView, @NonNull LinearLayout bottomView, @NonNull TextView footerView, @NonNull LinearLayout rewardArea, @NonNull TextView amountText, @NonNull TextView secondsText, @NonNull TextView timerText, @NonNull TextView confirmButton, @NonNull TextView watchAdButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.lottieView = lottieView;
        this.iconView = iconView;
        this.coinView = coinView;
        this.glowView = glowView;
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.progressView = progressView;
        this.rewardPanel = rewardPanel;
        this.pullView = pullView;
        this.openAlphaView = openAlphaView;
        this.bottomView = bottomView;
        this.footerView = footerView;
        this.rewardArea = rewardArea;
        this.amountText = amountText;
        this.secondsText = secondsText;
        this.timerText = timerText;
        this.confirmButton = confirmButton;
        this.watchAdButton = watchAdButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are derived from a container, and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used to generate layout params for the root; attaching is done below by hand
        // and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.reward_coin_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRewardBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup reassigns id before searching and breaks on null, so the block is left
        // early at most once, and id then names the view that was not found.
        missingId: {
            id = R.id.containerView;
            FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            // The lookup is generic, so a view with this id but a class other than
            // LottieAnimationView would fail at the implicit cast rather than return null.
            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.coinView;
            ImageView coinView = ViewBindings.findChildViewById(rootView, id);
            if (coinView == null) {
                break missingId;
            }

            id = R.id.glowView;
            ImageView glowView = ViewBindings.findChildViewById(rootView, id);
            if (glowView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.badgeView;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            // progressView is a second LottieAnimationView, told apart from lottieView only by its
            // id.
            id = R.id.progressView;
            LottieAnimationView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.rewardPanel;
            LinearLayout rewardPanel = ViewBindings.findChildViewById(rootView, id);
            if (rewardPanel == null) {
                break missingId;
            }

            // pullView and openAlphaView are looked up as View, so the only requirement on them is
            // that the id exists.
            id = R.id.pullView;
            View pullView = ViewBindings.findChildViewById(rootView, id);
            if (pullView == null) {
                break missingId;
            }

            id = R.id.openAlphaView;
            View openAlphaView = ViewBindings.findChildViewById(rootView, id);
            if (openAlphaView == null) {
                break missingId;
            }

            id = R.id.bottomView;
            LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.footerView;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.rewardArea;
            LinearLayout rewardArea = ViewBindings.findChildViewById(rootView, id);
            if (rewardArea == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.secondsText;
            TextView secondsText = ViewBindings.findChildViewById(rootView, id);
            if (secondsText == null) {
                break missingId;
            }

            id = R.id.timerText;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.watchAdButton;
            TextView watchAdButton = ViewBindings.findChildViewById(rootView, id);
            if (watchAdButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the root is cast to FrameLayout, so
            // the layout's top element must be one or ClassCastException is thrown.
            return new DialogRewardBinding((FrameLayout) rootView, containerView, lottieView, iconView, coinView, glowView, titleView, badgeView, progressView, rewardPanel, pullView, openAlphaView, bottomView, footerView, rewardArea, amountText, secondsText, timerText, confirmButton, watchAdButton, adContainer);
        }
        // For example, a layout lacking only the ad container passes nineteen checks, breaks at
        // the last one and produces a message ending in that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The decoded prefix and the resource name are joined with concat, so the name comes last
        // in the message.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
