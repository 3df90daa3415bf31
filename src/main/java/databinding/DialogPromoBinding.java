/*
 * Binds the dialog_promo layout, exposing an animation LinearLayout, a promo image, and confirm
 * and cancel TextViews under a FrameLayout root. Instances come only from bind, called directly or
 * through inflate after the layout is created. bind checks the four ids in the order
 * animationLayer, promoImage, confirmButton, cancelButton. It throws a NullPointerException naming
 * the first missing one, so a returned binding holds no null view.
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
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class DialogPromoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout animationLayer;

    @NonNull
    public final ImageView promoImage;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView cancelButton;

    /**
     * Private constructor; bind checks every argument is non-null before calling it.
     */
    private DialogPromoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout animationLayer, @NonNull ImageView promoImage, @NonNull TextView confirmButton, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.animationLayer = animationLayer;
        this.promoImage = promoImage;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the dialog root comes back. When attachToParent is true,
     * parent must be non-null because addView is called on it.
     */
    @NonNull
    public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPromoBinding bind(@NonNull View rootView) {
        int id;
        // Example: with promoImage missing, the block is left after the second lookup,
        // confirmButton and cancelButton are not searched, and the message names promoImage.
        missingId: {
            id = R.id.animationLayer;
            LinearLayout animationLayer = ViewBindings.findChildViewById(rootView, id);
            if (animationLayer == null) {
                break missingId;
            }

            id = R.id.promoImage;
            ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
            if (promoImage == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Requires the root to be a FrameLayout; otherwise the cast throws.
            return new DialogPromoBinding((FrameLayout) rootView, animationLayer, promoImage, confirmButton, cancelButton);
        }
        // Converts the numeric id to its resource name only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
