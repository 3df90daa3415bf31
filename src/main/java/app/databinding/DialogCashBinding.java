/*
 * Gives typed access to the cash dialog layout: a FrameLayout root, a LinearLayout card and two
 * text views for the message and the confirm action. Callers get it from inflate, or from bind on
 * a root they inflated themselves. bind checks the three children in the order card, messageText,
 * confirmButton and throws on the first one missing, so a returned binding never holds a null
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class DialogCashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout card;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmButton;

    private DialogCashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout card, @NonNull TextView messageText, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.card = card;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCashBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the result is a detached root that the
        // caller must place itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCashBinding bind(@NonNull View rootView) {
        int id;
        // Example: if messageText is absent, card is found, the second lookup returns null, the
        // break skips confirmButton and the exception names messageText.
        missingId: {
            id = R.id.card;
            LinearLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new DialogCashBinding((FrameLayout) rootView, card, messageText, confirmButton);
        }
        // The message is the decoded prefix followed by the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
