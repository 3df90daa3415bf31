/*
 * Binds the ten identified child views of the splash_activity layout, whose root is a FrameLayout,
 * to final public fields, among them a SplashProgressBar and a plain View. inflate builds the tree
 * and hands its root to bind, which looks up each id in a fixed order and throws a
 * NullPointerException naming the first missing one. Unlike a private root field, rootView here is
 * public, so callers can reach it directly as well as through getRoot.
 */
package databinding;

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
import app.splash.SplashProgressBar;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class SplashBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot; reassigning it is impossible because it is final.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView adImage;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout bannerView;

    /**
     * A SplashProgressBar; the lookup result is assigned to this type, so a view of another class
     * with this id fails with ClassCastException.
     */
    @NonNull
    public final SplashProgressBar progressBar;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final FrameLayout layer;

    @NonNull
    public final TextView startButton;

    @NonNull
    public final ImageView adButton;

    @NonNull
    public final TextView countdownText;

    private SplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImage, @NonNull View overlayView, @NonNull FrameLayout adContainer, @NonNull FrameLayout bannerView, @NonNull SplashProgressBar progressBar, @NonNull TextView statusTextView, @NonNull FrameLayout layer, @NonNull TextView startButton, @NonNull ImageView adButton, @NonNull TextView countdownText) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.overlayView = overlayView;
        this.adContainer = adContainer;
        this.bannerView = bannerView;
        this.progressBar = progressBar;
        this.statusTextView = statusTextView;
        this.layer = layer;
        this.startButton = startButton;
        this.adButton = adButton;
        this.countdownText = countdownText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root, not the parent; when
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.splash_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search, so after a break id names the first missing view;
        // if bannerView and startButton are both absent, bannerView is reported.
        missingId: {
            id = R.id.adImage;
            ImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.bannerView;
            FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            SplashProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.layer;
            FrameLayout layer = ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = R.id.startButton;
            TextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.adButton;
            ImageView adButton = ViewBindings.findChildViewById(rootView, id);
            if (adButton == null) {
                break missingId;
            }

            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // layout root is not a FrameLayout.
            return new SplashBinding((FrameLayout) rootView, adImage, overlayView, adContainer, bannerView, progressBar, statusTextView, layer, startButton, adButton, countdownText);
        }
        // getResourceName converts the failed id into its full resource name, which becomes the
        // tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
