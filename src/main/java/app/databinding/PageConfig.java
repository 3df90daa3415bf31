/*
 * Holds typed references to the views of the reward_novice_watch_dialog layout: a FrameLayout root
 * and ten children. The children are three FrameLayouts, three ImageViews, two RollingNumberView
 * instances and two TextViews. Callers get an instance from one of the inflate overloads or by
 * passing an existing root to bind. bind looks up the ten children in the same order as the
 * constructor parameters and returns a new instance only if every lookup succeeds. The first
 * missing view aborts binding with a NullPointerException whose message ends in that view's
 * resource name.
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
import app.ads.overlay2.RollingNumberView;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

/**
 * Implements ViewBinding like the other classes in this package, so getRoot returns the
 * FrameLayout the layout was inflated or bound from.
 */
public final class PageConfig implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rewardLayer;

    @NonNull
    public final ImageView rewardBadge;

    @NonNull
    public final ImageView pulseImage;

    /**
     * amountText and rewardCounter are typed as RollingNumberView, so the layout must declare that
     * class for these ids. Otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final RollingNumberView amountText;

    @NonNull
    public final RollingNumberView rewardCounter;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView watchButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout adContainer;

    private PageConfig(@NonNull FrameLayout rootView, @NonNull FrameLayout rewardLayer, @NonNull ImageView rewardBadge, @NonNull ImageView pulseImage, @NonNull RollingNumberView amountText, @NonNull RollingNumberView rewardCounter, @NonNull TextView countdownText, @NonNull TextView watchButton, @NonNull ImageView closeButton, @NonNull FrameLayout bannerContainer, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.rewardLayer = rewardLayer;
        this.rewardBadge = rewardBadge;
        this.pulseImage = pulseImage;
        this.amountText = amountText;
        this.rewardCounter = rewardCounter;
        this.countdownText = countdownText;
        this.watchButton = watchButton;
        this.closeButton = closeButton;
        this.bannerContainer = bannerContainer;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageConfig inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageConfig inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the dialog root, so bind
        // can search under it. The optional attach follows.
        View root = inflater.inflate(R.layout.reward_novice_watch_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageConfig bind(@NonNull View rootView) {
        int id;
        // Ten lookups share this block, and id is overwritten before each one, so a break reports
        // exactly the lookup that failed. If the first seven succeed but closeButton is missing,
        // the lookups for bannerContainer and adContainer never run and the message names
        // closeButton.
        missingId: {
            id = R.id.rewardLayer;
            FrameLayout rewardLayer = ViewBindings.findChildViewById(rootView, id);
            if (rewardLayer == null) {
                break missingId;
            }

            id = R.id.rewardBadge;
            ImageView rewardBadge = ViewBindings.findChildViewById(rootView, id);
            if (rewardBadge == null) {
                break missingId;
            }

            id = R.id.pulseImage;
            ImageView pulseImage = ViewBindings.findChildViewById(rootView, id);
            if (pulseImage == null) {
                break missingId;
            }

            id = R.id.amountText;
            RollingNumberView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.rewardCounter;
            RollingNumberView rewardCounter = ViewBindings.findChildViewById(rootView, id);
            if (rewardCounter == null) {
                break missingId;
            }

            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.watchButton;
            TextView watchButton = ViewBindings.findChildViewById(rootView, id);
            if (watchButton == null) {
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

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Argument order must match the constructor parameters. Swapping two FrameLayout or
            // two RollingNumberView arguments would still compile but bind the wrong views to the
            // fields.
            return new PageConfig((FrameLayout) rootView, rewardLayer, rewardBadge, pulseImage, amountText, rewardCounter, countdownText, watchButton, closeButton, bannerContainer, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName resolves the failing id to its full name, which is concatenated onto the
        // decoder's output to form the message.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
