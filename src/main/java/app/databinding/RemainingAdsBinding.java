/*
 * Binds the overlay_remaining_ads_dialog layout: a LinearLayout root holding a remainingText
 * TextView and a closeButton ImageView. Callers either inflate through one of the overloads or
 * pass an existing view to bind. bind looks up both children in order and returns a holder with
 * every field set, or throws naming the first child it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class RemainingAdsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView remainingText;

    @NonNull
    public final ImageView closeButton;

    private RemainingAdsBinding(@NonNull LinearLayout rootView, @NonNull TextView remainingText, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.remainingText = remainingText;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemainingAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemainingAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.overlay_remaining_ads_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemainingAdsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.remainingText;
            TextView remainingText = ViewBindings.findChildViewById(rootView, id);
            if (remainingText == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so if remainingText is found but closeButton is
            // not, the break leaves id as R.id.closeButton and the exception names closeButton.
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new RemainingAdsBinding((LinearLayout) rootView, remainingText, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
