/*
 * Binds the dialog_countdown layout, a ConstraintLayout with a countdown TextView and an action
 * TextView. inflate builds the view tree and forwards the root to bind, which finds countdownText
 * and then actionButton by id. A missing id stops bind with a NullPointerException naming it, so a
 * returned instance always has both views.
 */
package databinding;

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

public final class DialogCountdownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView actionButton;

    private DialogCountdownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countdownText, @NonNull TextView actionButton) {
        this.rootView = rootView;
        this.countdownText = countdownText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, addView fails; otherwise parent only supplies
     * layout params.
     */
    @NonNull
    public static DialogCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCountdownBinding bind(@NonNull View rootView) {
        int id;
        // Example: if countdownText is present but actionButton is not, id ends as
        // R.id.actionButton and the message names that resource.
        missingId: {
            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout is not checked beforehand and throws if the
            // layout root has another type.
            return new DialogCountdownBinding((ConstraintLayout) rootView, countdownText, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
