/*
 * Binds the cash_prompt layout: three images, a cash text, and confirm and cancel texts under a
 * FrameLayout root. inflate builds the tree and calls bind, which finds all six children before
 * building the instance. Code using the binding can then reach each view through a public final
 * field without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class CashPromptBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView glowView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView cashTextView;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView cancelButton;

    /**
     * Private; instances come only from bind, which supplies non-null views.
     */
    private CashPromptBinding(@NonNull FrameLayout rootView, @NonNull ImageView glowView, @NonNull ImageView badgeView, @NonNull ImageView arrowView, @NonNull TextView cashTextView, @NonNull TextView confirmButton, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.glowView = glowView;
        this.badgeView = badgeView;
        this.arrowView = arrowView;
        this.cashTextView = cashTextView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches manually; passing parent lets the inflater
     * build layout params for the root. When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static CashPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cash_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's subtree for each id in turn; a null result breaks out with id still
     * holding that child's id. Example: glowView and badgeView are found and arrowView is missing,
     * so the exception names arrowView and the last three are never searched.
     */
    @NonNull
    public static CashPromptBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.glowView;
            ImageView glowView = ViewBindings.findChildViewById(rootView, id);
            if (glowView == null) {
                break missingId;
            }

            id = R.id.badgeView;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.arrowView;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = R.id.cashTextView;
            TextView cashTextView = ViewBindings.findChildViewById(rootView, id);
            if (cashTextView == null) {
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

            return new CashPromptBinding((FrameLayout) rootView, glowView, badgeView, arrowView, cashTextView, confirmButton, cancelButton);
        }
        // Converts the int id into its resource name so the exception says which view the layout
        // lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
