/*
 * Wraps the wallet_reward_ad_dialog layout: a ConstraintLayout root with ten bound children. They
 * cover a close button, a reward image, count, max and total texts, a ProgressBar, a claim button,
 * a Lottie guide animation and an adContainer FrameLayout. Both inflate overloads funnel into
 * bind, which performs the ten lookups in a fixed order and fails on the first gap, so a returned
 * holder always has every public final field populated. Nothing is cached or shared between
 * holders, and each bind call searches the view tree again.
 */
package app.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.airbnb.lottie.LottieAnimationView;
import com.b.w.mobile.ui.core.R;

public final class RewardAdDialogBinding implements ViewBinding {
    /**
     * The outer root, distinct from the rootLayout child field; getRoot returns this one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A FrameLayout found by the id rootLayout under the root, not the root itself.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView rewardView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView maxText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView claimButton;

    @NonNull
    public final LottieAnimationView guideView;

    @NonNull
    public final FrameLayout adContainer;

    private RewardAdDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout rootLayout, @NonNull ImageView closeButton, @NonNull ImageView rewardView, @NonNull TextView countText, @NonNull TextView maxText, @NonNull TextView totalText, @NonNull ProgressBar progressBar, @NonNull ImageView claimButton, @NonNull LottieAnimationView guideView, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.rewardView = rewardView;
        this.countText = countText;
        this.maxText = maxText;
        this.totalText = totalText;
        this.progressBar = progressBar;
        this.claimButton = claimButton;
        this.guideView = guideView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false, then adding manually, keeps the parent's layout
        // params; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.wallet_reward_ad_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardAdDialogBinding bind(@NonNull View rootView) {
        int id;
        // The ids are checked in declaration order, starting with rootLayout, so if several views
        // are absent the error names the earliest one in that order.
        missingId: {
            id = R.id.rootLayout;
            FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.rewardView;
            ImageView rewardView = ViewBindings.findChildViewById(rootView, id);
            if (rewardView == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.maxText;
            TextView maxText = ViewBindings.findChildViewById(rootView, id);
            if (maxText == null) {
                break missingId;
            }

            id = R.id.totalText;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The view at this id is assigned as a ProgressBar, so the layout must declare a
            // ProgressBar or a subclass here or the assignment throws ClassCastException.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.claimButton;
            ImageView claimButton = ViewBindings.findChildViewById(rootView, id);
            if (claimButton == null) {
                break missingId;
            }

            id = R.id.guideView;
            LottieAnimationView guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Reached only after all ten lookups return non-null views.
            return new RewardAdDialogBinding((ConstraintLayout) rootView, rootLayout, closeButton, rewardView, countText, maxText, totalText, progressBar, claimButton, guideView, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries StringDecoder's result followed by the missing
        // view's resource name, for example ending in id/guideView when the Lottie view is absent.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
