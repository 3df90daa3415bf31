/*
 * Binds seven views of the reward_amount_fragment layout to final fields under a FrameLayout root,
 * among them an amount text, wallet and continue buttons and an ad card. Both inflate methods end
 * in bind, which looks up the views by id in declaration order. Unless all seven are present, it
 * throws and names the first missing id.
 */
package app.ads.overlay2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class RewardAdBinding implements ViewBinding {
    /**
     * The view handed to bind; getRoot returns it with its FrameLayout type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final FrameLayout layer;

    @NonNull
    public final LinearLayout fadeTarget;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView walletButton;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final FrameLayout adCard;

    /**
     * Private, so a holder exists only after bind has found every view.
     */
    private RewardAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout, @NonNull FrameLayout layer, @NonNull LinearLayout fadeTarget, @NonNull TextView tvAmount, @NonNull TextView walletButton, @NonNull TextView continueButton, @NonNull FrameLayout adCard) {
        this.rootView = rootView;
        this.layout = layout;
        this.layer = layer;
        this.fadeTarget = fadeTarget;
        this.tvAmount = tvAmount;
        this.walletButton = walletButton;
        this.continueButton = continueButton;
        this.adCard = adCard;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardAdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view as the layout root;
        // the addView below then attaches it and needs parent to be non-null.
        View root = inflater.inflate(R.layout.reward_amount_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardAdBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error path knows which view was missing.
        int id;
        // Each null lookup breaks out here. For example, if tvAmount is absent, id holds
        // R.id.tvAmount, the buttons and ad card are never searched, and the message names
        // tvAmount.
        missingId: {
            id = R.id.layout;
            FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layer;
            FrameLayout layer = ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = R.id.fadeTarget;
            LinearLayout fadeTarget = ViewBindings.findChildViewById(rootView, id);
            if (fadeTarget == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.walletButton;
            TextView walletButton = ViewBindings.findChildViewById(rootView, id);
            if (walletButton == null) {
                break missingId;
            }

            id = R.id.continueButton;
            TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.adCard;
            FrameLayout adCard = ViewBindings.findChildViewById(rootView, id);
            if (adCard == null) {
                break missingId;
            }

            // The cast to FrameLayout throws ClassCastException if the root has another type.
            return new RewardAdBinding((FrameLayout) rootView, layout, layer, fadeTarget, tvAmount, walletButton, continueButton, adCard);
        }
        // getResourceName gives the package, type and entry name of the id, which goes at the end
        // of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
