/*
 * Holds the 22 views of the novice reward dialog layout as final fields, so dialog code can set
 * text, images, click handlers and ad content without further lookups. The layout is a FrameLayout
 * root whose descendants include its own rootLayout, text views, image views, three
 * RollingNumberView fields and two FrameLayouts named adSlot and adContainer. Either inflate
 * overload builds the tree and passes it to bind. Bind resolves the ids one after another in field
 * order and returns only when all are present; the first missing one aborts with a
 * NullPointerException naming it.
 */
package app.ads.databinding;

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
import app.ads.overlay2.RollingNumberView;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class RewardDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * rootLayout is a FrameLayout inside the root, not the root itself; getRoot returns the outer
     * view, which is kept private.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView titleText;

    /**
     * valueText, hintText and progressView are typed as RollingNumberView, so callers use that
     * class rather than TextView for these three.
     */
    @NonNull
    public final RollingNumberView valueText;

    /**
     * hintView is a LinearLayout here, unlike the TextView with the same field name in the award
     * item binding, so code moved between the two must change its type.
     */
    @NonNull
    public final LinearLayout hintView;

    @NonNull
    public final RollingNumberView hintText;

    @NonNull
    public final ImageView pulseIcon;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ImageView glowImage;

    @NonNull
    public final ImageView handImage;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView watchButton;

    @NonNull
    public final TextView secondaryButton;

    @NonNull
    public final ImageView rewardImage;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final ImageView coinIcon;

    /**
     * progressView is a RollingNumberView, while progressTextView beside it is a plain TextView;
     * the two are looked up separately, and either can be missing on its own.
     */
    @NonNull
    public final RollingNumberView progressView;

    @NonNull
    public final TextView progressTextView;

    @NonNull
    public final TextView claimButton;

    /**
     * adSlot and adContainer are both FrameLayouts and both required, so a layout that drops
     * either one fails in bind rather than later, when content is added.
     */
    @NonNull
    public final FrameLayout adSlot;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Takes the root plus all 22 children in field order; it is private, so every instance passes
     * through the null checks in bind.
     */
    private RewardDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout, @NonNull LinearLayout contentView, @NonNull TextView titleText, @NonNull RollingNumberView valueText, @NonNull LinearLayout hintView, @NonNull RollingNumberView hintText, @NonNull ImageView pulseIcon, @NonNull TextView confirmButton, @NonNull ImageView glowImage, @NonNull ImageView handImage, @NonNull TextView amountText, @NonNull TextView countdownText, @NonNull TextView watchButton, @NonNull TextView secondaryButton, @NonNull ImageView rewardImage, @NonNull TextView counterText, @NonNull ImageView coinIcon, @NonNull RollingNumberView progressView, @NonNull TextView progressTextView, @NonNull TextView claimButton, @NonNull FrameLayout adSlot, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.hintView = hintView;
        this.hintText = hintText;
        this.pulseIcon = pulseIcon;
        this.confirmButton = confirmButton;
        this.glowImage = glowImage;
        this.handImage = handImage;
        this.amountText = amountText;
        this.countdownText = countdownText;
        this.watchButton = watchButton;
        this.secondaryButton = secondaryButton;
        this.rewardImage = rewardImage;
        this.counterText = counterText;
        this.coinIcon = coinIcon;
        this.progressView = progressView;
        this.progressTextView = progressTextView;
        this.claimButton = claimButton;
        this.adSlot = adSlot;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not applied as layout params at
        // inflate time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false gives the root layout params from
        // the parent without adding it; the manual addView then needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.reward_novice_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardDialogBinding bind(@NonNull View rootView) {
        // id always holds the resource being searched for, so when a lookup fails the break leaves
        // it pointing at that id for the error message below.
        int id;
        missingId: {
            id = R.id.rootLayout;
            // findChildViewById looks through the root's descendants but never matches the root
            // itself.
            FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The lookup is generic, so if the view found under an id has another type, a
            // ClassCastException surfaces at this assignment rather than a null.
            id = R.id.valueText;
            RollingNumberView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.hintView;
            LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.hintText;
            RollingNumberView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.pulseIcon;
            ImageView pulseIcon = ViewBindings.findChildViewById(rootView, id);
            if (pulseIcon == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.glowImage;
            ImageView glowImage = ViewBindings.findChildViewById(rootView, id);
            if (glowImage == null) {
                break missingId;
            }

            id = R.id.handImage;
            ImageView handImage = ViewBindings.findChildViewById(rootView, id);
            if (handImage == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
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

            id = R.id.secondaryButton;
            TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.rewardImage;
            ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
            if (rewardImage == null) {
                break missingId;
            }

            id = R.id.counterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.coinIcon;
            ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinIcon == null) {
                break missingId;
            }

            id = R.id.progressView;
            RollingNumberView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.progressTextView;
            TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressTextView == null) {
                break missingId;
            }

            id = R.id.claimButton;
            TextView claimButton = ViewBindings.findChildViewById(rootView, id);
            if (claimButton == null) {
                break missingId;
            }

            // Even the last two containers are checked before anything is built, so one missing
            // view at the end still discards every lookup made so far.
            id = R.id.adSlot;
            FrameLayout adSlot = ViewBindings.findChildViewById(rootView, id);
            if (adSlot == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The root cast expects the layout's top view to be a FrameLayout; binding a tree
            // whose root is of another class throws a ClassCastException here.
            return new RewardDialogBinding((FrameLayout) rootView, rootLayout, contentView, titleText, valueText, hintView, hintText, pulseIcon, confirmButton, glowImage, handImage, amountText, countdownText, watchButton, secondaryButton, rewardImage, counterText, coinIcon, progressView, progressTextView, claimButton, adSlot, adContainer);
        }
        // getResourceName turns the failing id into its package:type/entry name; a missing
        // claimButton gives a name ending in id/claimButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
