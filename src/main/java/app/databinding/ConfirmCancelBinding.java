/*
 * Binds the confirm_cancel layout, exposing a message text and two action texts under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which requires all three
 * children and throws at the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ConfirmCancelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    /**
     * Filled from the view with id R.id.Adddd5Ad801, not from an id named confirmButton, so the
     * layout must keep that id on this view.
     */
    @NonNull
    public final TextView confirmButton;

    /**
     * Filled from the view with id R.id.AfA7fff451f.
     */
    @NonNull
    public final TextView cancelButton;

    private ConfirmCancelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText, @NonNull TextView confirmButton, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirm_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up messageText, then R.id.Adddd5Ad801, then R.id.AfA7fff451f. Example: if only the
     * last is absent, id holds R.id.AfA7fff451f and the exception reports its resource name. The
     * root must be a ConstraintLayout.
     */
    @NonNull
    public static ConfirmCancelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.Adddd5Ad801;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.AfA7fff451f;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            return new ConfirmCancelBinding((ConstraintLayout) rootView, messageText, confirmButton, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
