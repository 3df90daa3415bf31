/*
 * Binds the overlay_slider_sheet layout: a value text, a ProgressBar, a label, and cancel and
 * confirm buttons under a LinearLayout root. Either inflate method ends in bind, which checks the
 * five views in order and builds the holder only when all of them are present. The fields stay
 * fixed for the life of the holder.
 */
package app.ads.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class SliderSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    /**
     * Reached only from bind once all five lookups have succeeded, so no field is ever null.
     */
    private SliderSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView valueView, @NonNull ProgressBar progressBar, @NonNull TextView labelView, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.valueView = valueView;
        this.progressBar = progressBar;
        this.labelView = labelView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliderSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliderSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build the root's layout params; attaching happens in
        // the next step and needs parent to be non-null.
        View root = inflater.inflate(R.layout.overlay_slider_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliderSheetBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block turns each failed lookup into a jump to the error path. Because id is
        // set first, the reported name is that of the first missing view in the order valueView,
        // progressBar, labelView, cancelButton, confirmButton.
        missingId: {
            id = R.id.valueView;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.labelView;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new SliderSheetBinding((LinearLayout) rootView, valueView, progressBar, labelView, cancelButton, confirmButton);
        }
        // Maps the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
