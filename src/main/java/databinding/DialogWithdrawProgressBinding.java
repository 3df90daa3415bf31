/*
 * Binds the dialog_withdraw_progress layout to eight typed view fields under a FrameLayout root.
 * Both inflate overloads end in bind, which looks up the children one by one in a fixed order and
 * builds the binding only when all of them are present. The first missing id aborts with a
 * NullPointerException naming it. The fields are final and set once, so a binding keeps pointing
 * at the same views for its whole life.
 */
package databinding;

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

public final class DialogWithdrawProgressBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same view that was passed to bind, narrowed to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView spinnerView;

    @NonNull
    public final ImageView glowTop;

    @NonNull
    public final ImageView glowMiddle;

    @NonNull
    public final ImageView glowBottom;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView withdrawButton;

    @NonNull
    public final ImageView closeButton;

    /**
     * A FrameLayout like the root and the last lookup in bind, so its absence is reported only
     * when all the other views were found.
     */
    @NonNull
    public final FrameLayout adContainer;

    private DialogWithdrawProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageView spinnerView, @NonNull ImageView glowTop, @NonNull ImageView glowMiddle, @NonNull ImageView glowBottom, @NonNull ImageView badgeView, @NonNull TextView withdrawButton, @NonNull ImageView closeButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.spinnerView = spinnerView;
        this.glowTop = glowTop;
        this.glowMiddle = glowMiddle;
        this.glowBottom = glowBottom;
        this.badgeView = badgeView;
        this.withdrawButton = withdrawButton;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach; the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false in every case, then adds the view by hand when asked; the
        // same view is bound either way.
        View root = inflater.inflate(R.layout.dialog_withdraw_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithdrawProgressBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives an early exit. Every failed lookup breaks out to the throw
        // below, and only a run with all eight views present reaches the return. For example, a
        // layout lacking glowMiddle stops there and never looks up glowBottom.
        missingId: {
            id = R.id.spinnerView;
            // findChildViewById returns a generic type, so a view with this id that is not an
            // ImageView fails here with ClassCastException instead of returning null.
            ImageView spinnerView = ViewBindings.findChildViewById(rootView, id);
            if (spinnerView == null) {
                break missingId;
            }

            id = R.id.glowTop;
            ImageView glowTop = ViewBindings.findChildViewById(rootView, id);
            if (glowTop == null) {
                break missingId;
            }

            id = R.id.glowMiddle;
            ImageView glowMiddle = ViewBindings.findChildViewById(rootView, id);
            if (glowMiddle == null) {
                break missingId;
            }

            id = R.id.glowBottom;
            ImageView glowBottom = ViewBindings.findChildViewById(rootView, id);
            if (glowBottom == null) {
                break missingId;
            }

            id = R.id.badgeView;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.withdrawButton;
            TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            return new DialogWithdrawProgressBinding((FrameLayout) rootView, spinnerView, glowTop, glowMiddle, glowBottom, badgeView, withdrawButton, closeButton, adContainer);
        }
        // Only reached after a break, with id set to the first lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
