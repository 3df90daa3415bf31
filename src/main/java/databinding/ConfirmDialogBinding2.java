/*
 * Binds the overlay_confirm_dialog2 layout, exposing its title, message, cancel and confirm
 * TextViews and a close ImageView as final fields on a LinearLayout root. The inflate overloads
 * create the view tree and pass its root to bind, which is the only path to an instance. bind
 * checks the five ids in the order title, message, cancel, confirm, close and stops at the first
 * one not found. It then throws a NullPointerException whose message ends with that id's resource
 * name.
 */
package databinding;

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

/**
 * Holds view references only; no listeners or text are set here, so callers wire up behaviour
 * through the public fields.
 */
public final class ConfirmDialogBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final ImageView closeView;

    private ConfirmDialogBinding2(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull TextView cancelView, @NonNull TextView confirmView, @NonNull ImageView closeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.closeView = closeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to calling the three-argument form with no parent and no attaching, which leaves
     * the root without layout params from a parent.
     */
    @NonNull
    public static ConfirmDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView. The inflater itself is
     * always told not to attach, so it returns the dialog root.
     */
    @NonNull
    public static ConfirmDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.overlay_confirm_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogBinding2 bind(@NonNull View rootView) {
        // Updated before each lookup so the error path reports the id that was actually missing.
        int id;
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.confirmView;
            TextView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }

            // Example: if all four TextViews resolve but closeView does not, id is R.id.closeView
            // and the thrown message names it.
            id = R.id.closeView;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            // Reached only after all five checks pass; throws a ClassCastException if the root is
            // not a LinearLayout.
            return new ConfirmDialogBinding2((LinearLayout) rootView, titleView, messageView, cancelView, confirmView, closeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
