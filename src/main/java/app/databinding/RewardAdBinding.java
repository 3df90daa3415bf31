/*
 * Gives typed access to the reward_ad_prompt layout: a FrameLayout root with nine child views,
 * among them a Lottie animation, wave and side images, price and countdown texts, a close button
 * and an adContainer FrameLayout. bind resolves the nine ids one after another and stops at the
 * first missing one. Only a fully resolved set reaches the private constructor, so every public
 * field is non-null once a holder exists. Callers read the fields directly, and the holder keeps
 * no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.airbnb.lottie.LottieAnimationView;
import com.b.w.mobile.ui.core.R;

public final class RewardAdBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout layer;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageWaveStart;

    @NonNull
    public final ImageView imageWaveEnd;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private RewardAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layer, @NonNull LottieAnimationView lottieView, @NonNull ImageView imageLeft, @NonNull ImageView imageWaveStart, @NonNull ImageView imageWaveEnd, @NonNull TextView priceText, @NonNull TextView countdownText, @NonNull ImageView closeButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.layer = layer;
        this.lottieView = lottieView;
        this.imageLeft = imageLeft;
        this.imageWaveStart = imageWaveStart;
        this.imageWaveEnd = imageWaveEnd;
        this.priceText = priceText;
        this.countdownText = countdownText;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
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
        // The layout is inflated against parent but not attached, so its root takes parent-derived
        // layout params; attachToParent then adds it, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.reward_ad_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardAdBinding bind(@NonNull View rootView) {
        int id;
        // Each step below stores the id it is about to look up before searching, so a break from
        // any step leaves id naming that exact view.
        missingId: {
            id = R.id.layer;
            FrameLayout layer = ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.imageLeft;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.imageWaveStart;
            ImageView imageWaveStart = ViewBindings.findChildViewById(rootView, id);
            if (imageWaveStart == null) {
                break missingId;
            }

            id = R.id.imageWaveEnd;
            ImageView imageWaveEnd = ViewBindings.findChildViewById(rootView, id);
            if (imageWaveEnd == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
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

            // The root is cast to FrameLayout; binding a view whose root is another type throws
            // ClassCastException rather than the missing-id error.
            return new RewardAdBinding((FrameLayout) rootView, layer, lottieView, imageLeft, imageWaveStart, imageWaveEnd, priceText, countdownText, closeButton, adContainer);
        }
        // With adContainer missing but the eight before it present, id is R.id.adContainer here
        // and the message ends in its full resource name, such as package:id/adContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
