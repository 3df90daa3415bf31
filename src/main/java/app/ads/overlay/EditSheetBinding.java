/*
 * Holds typed references to the message text and the two buttons of the overlay_edit_sheet layout,
 * whose root is a LinearLayout. Both inflate methods end in bind, which finds the three views in
 * order and throws, naming the first missing id, if any of them is absent.
 */
package app.ads.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class EditSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    private EditSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView messageView, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params fitted to that
        // parent; the explicit addView then attaches it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.overlay_edit_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditSheetBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a break leaves it on the missing view; if
        // messageView is absent, the error names messageView even when both buttons exist.
        missingId: {
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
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

            // A root that is not a LinearLayout fails on this cast instead.
            return new EditSheetBinding((LinearLayout) rootView, messageView, cancelButton, confirmButton);
        }
        // Resource name of the missing id, appended to the decoded prefix to form the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
