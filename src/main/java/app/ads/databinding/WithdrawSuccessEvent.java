/*
 * Binds the views of the reward_amount_page layout to typed final fields, so callers can reach
 * them without their own lookups. Both inflate methods end in bind, and bind can also be called on
 * a root that is already inflated. bind looks up nine child views by id in a fixed order and
 * builds the holder only when every one is found; otherwise it throws, naming the first id it
 * could not find.
 */
package app.ads.databinding;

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
import com.b.w.mobile.ui.core.R;

public final class WithdrawSuccessEvent implements ViewBinding {
    /**
     * Root of the tree, exposed through getRoot; it is the view passed to bind, not one of the
     * looked-up children.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final FrameLayout logoLayer;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView downloadButton;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final FrameLayout adCard;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Private so that instances come only from bind, after every view has been found; each
     * argument is stored as is.
     */
    private WithdrawSuccessEvent(@NonNull FrameLayout rootView, @NonNull FrameLayout layout, @NonNull FrameLayout logoLayer, @NonNull ImageView logoImage, @NonNull TextView amountText, @NonNull TextView dateText, @NonNull TextView downloadButton, @NonNull FrameLayout adView, @NonNull FrameLayout adCard, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.layout = layout;
        this.logoLayer = logoLayer;
        this.logoImage = logoImage;
        this.amountText = amountText;
        this.dateText = dateText;
        this.downloadButton = downloadButton;
        this.adView = adView;
        this.adCard = adCard;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawSuccessEvent inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawSuccessEvent inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root's layout params for
        // that parent and leaves the adding to the next step; when attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.reward_amount_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawSuccessEvent bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        // Each lookup breaks out of this block at the first absent view. For example, if logoLayer
        // is absent, id still holds R.id.logoLayer and the message names it, even when later views
        // are absent too.
        missingId: {
            id = R.id.layout;
            FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.logoLayer;
            FrameLayout logoLayer = ViewBindings.findChildViewById(rootView, id);
            if (logoLayer == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.downloadButton;
            TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.adCard;
            FrameLayout adCard = ViewBindings.findChildViewById(rootView, id);
            if (adCard == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // A root of any type other than FrameLayout fails on this cast with a
            // ClassCastException rather than the NullPointerException below.
            return new WithdrawSuccessEvent((FrameLayout) rootView, layout, logoLayer, logoImage, amountText, dateText, downloadButton, adView, adCard, adContainer);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
