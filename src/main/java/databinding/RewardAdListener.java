/*
 * Binds the eight identified child views of the overlay_coin_reward_dialog2 layout, whose root is
 * a FrameLayout, into final public fields; the class implements ViewBinding and holds no
 * callbacks. Both inflate overloads end in bind, which looks up each id under the root, stops at
 * the first one not found and otherwise builds the instance. Callers can also call bind directly
 * on a tree they inflated themselves, as long as it carries all eight ids and a FrameLayout root.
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
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class RewardAdListener implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout layer;

    @NonNull
    public final ImageView starLeft;

    @NonNull
    public final ImageView starRight;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final TextView rewardButton;

    @NonNull
    public final ImageView dismissButton;

    @NonNull
    public final FrameLayout adContainer;

    private RewardAdListener(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout, @NonNull FrameLayout layer, @NonNull ImageView starLeft, @NonNull ImageView starRight, @NonNull TextView coinText, @NonNull TextView rewardButton, @NonNull ImageView dismissButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.layer = layer;
        this.starLeft = starLeft;
        this.starRight = starRight;
        this.coinText = coinText;
        this.rewardButton = rewardButton;
        this.dismissButton = dismissButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardAdListener inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach set to false, so the returned root has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardAdListener inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here so the inflater returns the layout root rather than the
        // parent; any attaching is done by addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.overlay_coin_reward_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardAdListener bind(@NonNull View rootView) {
        int id;
        // id is assigned before every search, so when a lookup fails and breaks out, id holds that
        // failed id; with both starLeft and coinText absent, starLeft is reported because it is
        // looked up first.
        missingId: {
            id = R.id.rootLayout;
            FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.layer;
            FrameLayout layer = ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = R.id.starLeft;
            ImageView starLeft = ViewBindings.findChildViewById(rootView, id);
            if (starLeft == null) {
                break missingId;
            }

            id = R.id.starRight;
            ImageView starRight = ViewBindings.findChildViewById(rootView, id);
            if (starRight == null) {
                break missingId;
            }

            id = R.id.coinText;
            TextView coinText = ViewBindings.findChildViewById(rootView, id);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.rewardButton;
            TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
            if (rewardButton == null) {
                break missingId;
            }

            id = R.id.dismissButton;
            ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the layout root is not a FrameLayout.
            return new RewardAdListener((FrameLayout) rootView, rootLayout, layer, starLeft, starRight, coinText, rewardButton, dismissButton, adContainer);
        }
        // The numeric id is turned into its full resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
