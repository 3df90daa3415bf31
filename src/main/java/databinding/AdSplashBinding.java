/*
 * Binds reward_promo_dialog, a FrameLayout root containing eleven views: two LinearLayouts, three
 * FrameLayouts, two ImageViews, two TextViews and two AnimatedStatusView instances from
 * app.ads.overlay2. inflate inflates the layout and passes the root to bind. bind resolves the
 * eleven ids in field order and builds the binding only when every one is found. Otherwise it
 * throws NullPointerException with the first missing id's resource name. The binding holds only
 * these view references.
 */
package databinding;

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
import app.ads.overlay2.AnimatedStatusView;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class AdSplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout introView;

    @NonNull
    public final FrameLayout scaleLayer;

    @NonNull
    public final ImageView glowView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout progressView;

    /**
     * progressIndicator and shimmerView are both AnimatedStatusView; only their ids tell them
     * apart in bind.
     */
    @NonNull
    public final AnimatedStatusView progressIndicator;

    @NonNull
    public final AnimatedStatusView shimmerView;

    /**
     * pulseLayer, scaleLayer and adContainer share the FrameLayout type. The constructor receives
     * them by position, so reordering its arguments would still compile yet mix them up.
     */
    @NonNull
    public final FrameLayout pulseLayer;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final FrameLayout adContainer;

    private AdSplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout introView, @NonNull FrameLayout scaleLayer, @NonNull ImageView glowView, @NonNull TextView priceText, @NonNull LinearLayout progressView, @NonNull AnimatedStatusView progressIndicator, @NonNull AnimatedStatusView shimmerView, @NonNull FrameLayout pulseLayer, @NonNull ImageView closeButton, @NonNull TextView countdownText, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.introView = introView;
        this.scaleLayer = scaleLayer;
        this.glowView = glowView;
        this.priceText = priceText;
        this.progressView = progressView;
        this.progressIndicator = progressIndicator;
        this.shimmerView = shimmerView;
        this.pulseLayer = pulseLayer;
        this.closeButton = closeButton;
        this.countdownText = countdownText;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are built from the XML root's layout_ attributes,
        // and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reward_promo_dialog, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdSplashBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before each of the eleven lookups, so a break leaves it naming the
        // lookup that failed; views already found are discarded.
        missingId: {
            id = R.id.introView;
            LinearLayout introView = ViewBindings.findChildViewById(rootView, id);
            if (introView == null) {
                break missingId;
            }

            id = R.id.scaleLayer;
            FrameLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
            if (scaleLayer == null) {
                break missingId;
            }

            id = R.id.glowView;
            ImageView glowView = ViewBindings.findChildViewById(rootView, id);
            if (glowView == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.progressView;
            LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // The lookup is generic, so the type check happens at this assignment: a view with
            // this id that is not an AnimatedStatusView throws ClassCastException rather than
            // NullPointerException.
            id = R.id.progressIndicator;
            AnimatedStatusView progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            AnimatedStatusView shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.pulseLayer;
            FrameLayout pulseLayer = ViewBindings.findChildViewById(rootView, id);
            if (pulseLayer == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The argument order mirrors the private constructor's parameters one to one.
            return new AdSplashBinding((FrameLayout) rootView, introView, scaleLayer, glowView, priceText, progressView, progressIndicator, shimmerView, pulseLayer, closeButton, countdownText, adContainer);
        }
        // The thrown message is the decoded prefix followed by the missing id's package:type/name
        // string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
