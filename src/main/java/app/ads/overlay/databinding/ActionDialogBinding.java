/*
 * Gives typed access to the message text, dismiss button and action button of the
 * overlay_action_dialog layout, rooted in a LinearLayout. Callers inflate through one of the
 * inflate methods or call bind on an existing root. bind fails at once, naming the first missing
 * id, if the layout lacks any of the three views.
 */
package app.ads.overlay.databinding;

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

public final class ActionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView dismissButton;

    @NonNull
    public final TextView actionButton;

    private ActionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull TextView dismissButton, @NonNull TextView actionButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.dismissButton = dismissButton;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent is used, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.overlay_action_dialog, parent, false);
        // Attaching here rather than in the inflater means bind always receives the layout's own
        // root; parent must be non-null on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionDialogBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block without returning means a lookup came back null, and id holds the id
        // of that view.
        missingId: {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.dismissButton;
            TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActionDialogBinding((LinearLayout) rootView, messageText, dismissButton, actionButton);
        }
        // Resource name of the missing id, used as the tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
