/*
 * Binds the overlay_coin_reward_dialog layout: a FrameLayout root carrying twenty named children.
 * They include a mask view, nested frame layers, six alpha image views, two progress bars, several
 * text buttons and a container frame. Both inflate overloads hand the new tree to bind, which
 * searches for each id in field order and builds the holder only when all twenty are found. The
 * constructor is private and all fields are final, so every returned binding keeps each reference
 * set for its lifetime. Any id dropped from the layout shows up as an exception from bind naming
 * that id.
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

public final class RewardAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View, so this id may sit on any view element in the layout.
     */
    @NonNull
    public final View maskView;

    @NonNull
    public final FrameLayout rewardAdLayout;

    @NonNull
    public final FrameLayout scaleLayer;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final LinearLayout visibleView;

    /**
     * The six alphaViewN fields are separate lookups with separate ids; a layout missing
     * alphaView4 fails bind even if the other five exist.
     */
    @NonNull
    public final ImageView alphaView1;

    @NonNull
    public final ImageView alphaView2;

    @NonNull
    public final ImageView alphaView3;

    @NonNull
    public final ImageView alphaView4;

    @NonNull
    public final ImageView alphaView5;

    @NonNull
    public final ImageView alphaView6;

    @NonNull
    public final TextView countText;

    /**
     * This and loadingView are both ProgressBar fields resolved by different ids, so swapping
     * their ids in the layout swaps which widget each field points to.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView watchAdButton;

    @NonNull
    public final TextView claimButton;

    @NonNull
    public final TextView rewardButton;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ImageView closeButton;

    /**
     * Last id checked in bind, so it is reported only when all nineteen earlier lookups have
     * succeeded.
     */
    @NonNull
    public final FrameLayout bannerContainer;

    /**
     * Argument order mirrors the field order and the call at the end of bind. Because many
     * parameters share a type, reordering them would still compile yet bind views to the wrong
     * fields.
     */
    private RewardAdBinding(@NonNull FrameLayout rootView, @NonNull View maskView, @NonNull FrameLayout rewardAdLayout, @NonNull FrameLayout scaleLayer, @NonNull TextView coinText, @NonNull LinearLayout visibleView, @NonNull ImageView alphaView1, @NonNull ImageView alphaView2, @NonNull ImageView alphaView3, @NonNull ImageView alphaView4, @NonNull ImageView alphaView5, @NonNull ImageView alphaView6, @NonNull TextView countText, @NonNull ProgressBar progressBar, @NonNull TextView hintText, @NonNull TextView watchAdButton, @NonNull TextView claimButton, @NonNull TextView rewardButton, @NonNull ProgressBar loadingView, @NonNull ImageView closeButton, @NonNull FrameLayout bannerContainer) {
        this.rootView = rootView;
        this.maskView = maskView;
        this.rewardAdLayout = rewardAdLayout;
        this.scaleLayer = scaleLayer;
        this.coinText = coinText;
        this.visibleView = visibleView;
        this.alphaView1 = alphaView1;
        this.alphaView2 = alphaView2;
        this.alphaView3 = alphaView3;
        this.alphaView4 = alphaView4;
        this.alphaView5 = alphaView5;
        this.alphaView6 = alphaView6;
        this.countText = countText;
        this.progressBar = progressBar;
        this.hintText = hintText;
        this.watchAdButton = watchAdButton;
        this.claimButton = claimButton;
        this.rewardButton = rewardButton;
        this.loadingView = loadingView;
        this.closeButton = closeButton;
        this.bannerContainer = bannerContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used for the root's layout params; the inflater does not
        // attach the root, and addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.overlay_coin_reward_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardAdBinding bind(@NonNull View rootView) {
        int id;
        // Twenty lookups run in field order. With maskView and rewardAdLayout present but
        // scaleLayer absent, control breaks with id set to R.id.scaleLayer, and the seventeen
        // later lookups never run.
        missingId: {
            id = R.id.maskView;
            // The target is a plain View, so no cast can fail for this lookup; the typed targets
            // of the other lookups check the found view's class on assignment.
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.rewardAdLayout;
            FrameLayout rewardAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardAdLayout == null) {
                break missingId;
            }

            id = R.id.scaleLayer;
            FrameLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
            if (scaleLayer == null) {
                break missingId;
            }

            id = R.id.coinText;
            TextView coinText = ViewBindings.findChildViewById(rootView, id);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.visibleView;
            LinearLayout visibleView = ViewBindings.findChildViewById(rootView, id);
            if (visibleView == null) {
                break missingId;
            }

            // Each alpha lookup follows the same pattern; their order only decides which id is
            // reported first when several are missing.
            id = R.id.alphaView1;
            ImageView alphaView1 = ViewBindings.findChildViewById(rootView, id);
            if (alphaView1 == null) {
                break missingId;
            }

            id = R.id.alphaView2;
            ImageView alphaView2 = ViewBindings.findChildViewById(rootView, id);
            if (alphaView2 == null) {
                break missingId;
            }

            id = R.id.alphaView3;
            ImageView alphaView3 = ViewBindings.findChildViewById(rootView, id);
            if (alphaView3 == null) {
                break missingId;
            }

            id = R.id.alphaView4;
            ImageView alphaView4 = ViewBindings.findChildViewById(rootView, id);
            if (alphaView4 == null) {
                break missingId;
            }

            id = R.id.alphaView5;
            ImageView alphaView5 = ViewBindings.findChildViewById(rootView, id);
            if (alphaView5 == null) {
                break missingId;
            }

            id = R.id.alphaView6;
            ImageView alphaView6 = ViewBindings.findChildViewById(rootView, id);
            if (alphaView6 == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Located by id rather than by type, so loadingView, also a ProgressBar, cannot be
            // picked up here by accident.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.watchAdButton;
            TextView watchAdButton = ViewBindings.findChildViewById(rootView, id);
            if (watchAdButton == null) {
                break missingId;
            }

            id = R.id.claimButton;
            TextView claimButton = ViewBindings.findChildViewById(rootView, id);
            if (claimButton == null) {
                break missingId;
            }

            id = R.id.rewardButton;
            TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
            if (rewardButton == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a FrameLayout, matching getRoot's
            // return type; a different root type throws ClassCastException here.
            return new RewardAdBinding((FrameLayout) rootView, maskView, rewardAdLayout, scaleLayer, coinText, visibleView, alphaView1, alphaView2, alphaView3, alphaView4, alphaView5, alphaView6, countText, progressBar, hintText, watchAdButton, claimButton, rewardButton, loadingView, closeButton, bannerContainer);
        }
        // The exception message is the decoded prefix joined to getResourceName's
        // package:type/entry string for the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
