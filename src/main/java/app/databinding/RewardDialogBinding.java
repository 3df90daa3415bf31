/*
 * Binds the reward_dialog layout, the largest of these holders, to twenty typed fields under a
 * ConstraintLayout root. The fields include nested FrameLayouts, several ImageViews and TextViews,
 * a ConstraintLayout Group, a ProgressBar and a StripeProgressView. bind walks the twenty ids in a
 * fixed order and returns a holder only when every one resolves; the first missing id ends the
 * walk and is reported by resource name. Both inflate overloads end in bind, so inflated and
 * existing views go through the same checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ads.overlay2.StripeProgressView;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class RewardDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; separate from the rootLayout child below.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout scaleLayer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView taskImage;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final ImageView rewardButton;

    @NonNull
    public final ImageView handView;

    @NonNull
    public final ImageView waveView;

    @NonNull
    public final ImageView closeButton;

    /**
     * Unlike the close and reward buttons, claimButton is a TextView, so text can be set on it
     * directly.
     */
    @NonNull
    public final TextView claimButton;

    @NonNull
    public final TextView statusText;

    /**
     * A ConstraintLayout Group, which draws nothing itself; changing its visibility applies to the
     * views it references in the layout.
     */
    @NonNull
    public final Group progressGroup;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView countdownText;

    /**
     * A StripeProgressView from app.ads.overlay2; bind accepts only a view of that type at
     * R.id.loadingView.
     */
    @NonNull
    public final StripeProgressView loadingView;

    /**
     * adRoot and adContainer are separate FrameLayouts, each looked up by its own id.
     */
    @NonNull
    public final FrameLayout adRoot;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Parameter order matches the lookup order in bind; changing one means changing both the call
     * and the signature.
     */
    private RewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout rootLayout, @NonNull FrameLayout scaleLayer, @NonNull ImageView iconView, @NonNull TextView textView, @NonNull ImageView taskImage, @NonNull TextView coinText, @NonNull ImageView rewardButton, @NonNull ImageView handView, @NonNull ImageView waveView, @NonNull ImageView closeButton, @NonNull TextView claimButton, @NonNull TextView statusText, @NonNull Group progressGroup, @NonNull ProgressBar progressBar, @NonNull TextView countText, @NonNull TextView totalText, @NonNull TextView countdownText, @NonNull StripeProgressView loadingView, @NonNull FrameLayout adRoot, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.scaleLayer = scaleLayer;
        this.iconView = iconView;
        this.textView = textView;
        this.taskImage = taskImage;
        this.coinText = coinText;
        this.rewardButton = rewardButton;
        this.handView = handView;
        this.waveView = waveView;
        this.closeButton = closeButton;
        this.claimButton = claimButton;
        this.statusText = statusText;
        this.progressGroup = progressGroup;
        this.progressBar = progressBar;
        this.countText = countText;
        this.totalText = totalText;
        this.countdownText = countdownText;
        this.loadingView = loadingView;
        this.adRoot = adRoot;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. The false flag stops the inflater from
        // attaching, and the explicit addView below attaches when requested, which throws if
        // parent is null.
        View root = inflater.inflate(R.layout.reward_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first and then searches, so the break leaves id equal to the
        // view that failed.
        missingId: {
            id = R.id.rootLayout;
            FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // scaleLayer is looked up from rootView, not from rootLayout, so it is found wherever
            // it sits in the tree under the root.
            id = R.id.scaleLayer;
            FrameLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
            if (scaleLayer == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.taskImage;
            ImageView taskImage = ViewBindings.findChildViewById(rootView, id);
            if (taskImage == null) {
                break missingId;
            }

            id = R.id.coinText;
            TextView coinText = ViewBindings.findChildViewById(rootView, id);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.rewardButton;
            ImageView rewardButton = ViewBindings.findChildViewById(rootView, id);
            if (rewardButton == null) {
                break missingId;
            }

            id = R.id.handView;
            ImageView handView = ViewBindings.findChildViewById(rootView, id);
            if (handView == null) {
                break missingId;
            }

            id = R.id.waveView;
            ImageView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.claimButton;
            TextView claimButton = ViewBindings.findChildViewById(rootView, id);
            if (claimButton == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The Group is resolved like any other child, so the layout must give it the
            // progressGroup id or binding fails here.
            id = R.id.progressGroup;
            Group progressGroup = ViewBindings.findChildViewById(rootView, id);
            if (progressGroup == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.totalText;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            // If the layout declares a plain View at loadingView, the cast to StripeProgressView
            // in this assignment throws ClassCastException instead of taking the missing-id path.
            id = R.id.loadingView;
            StripeProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.adRoot;
            FrameLayout adRoot = ViewBindings.findChildViewById(rootView, id);
            if (adRoot == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; all twenty children are non-null at this
            // point.
            return new RewardDialogBinding((ConstraintLayout) rootView, rootLayout, scaleLayer, iconView, textView, taskImage, coinText, rewardButton, handView, waveView, closeButton, claimButton, statusText, progressGroup, progressBar, countText, totalText, countdownText, loadingView, adRoot, adContainer);
        }
        // Example: if the first nineteen lookups succeed and adContainer is absent, id is
        // R.id.adContainer and getResourceName yields a name ending in id/adContainer, which is
        // appended to StringDecoder's result in the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
