/*
 * Binds the overlay_coins_received_dialog layout: a LinearLayout, an image, count and hint texts,
 * a close image and an ad FrameLayout under a FrameLayout root. inflate creates the tree and
 * passes it to bind, which resolves all six children or throws naming the first missing one. The
 * resulting object only holds references and changes no view state.
 */
package app.databinding;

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
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class CoinDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout scaleView;

    @NonNull
    public final ImageView rotatingView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView closeButton;

    /**
     * Exposed as found; this class adds no children to it.
     */
    @NonNull
    public final FrameLayout adContainer;

    private CoinDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout scaleView, @NonNull ImageView rotatingView, @NonNull TextView countText, @NonNull TextView hintText, @NonNull ImageView closeButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.scaleView = scaleView;
        this.rotatingView = rotatingView;
        this.countText = countText;
        this.hintText = hintText;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the returned root is not in any container
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.overlay_coins_received_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in constructor order, setting id before each search so a failure reports
     * the right one. Example: if scaleView is present but rotatingView is missing, id is
     * R.id.rotatingView when the block exits. The root cast requires a FrameLayout.
     */
    @NonNull
    public static CoinDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.scaleView;
            LinearLayout scaleView = ViewBindings.findChildViewById(rootView, id);
            if (scaleView == null) {
                break missingId;
            }

            id = R.id.rotatingView;
            ImageView rotatingView = ViewBindings.findChildViewById(rootView, id);
            if (rotatingView == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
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

            return new CoinDialogBinding((FrameLayout) rootView, scaleView, rotatingView, countText, hintText, closeButton, adContainer);
        }
        // Only reached by a break; getResourceName gives the package:type/entry name of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
