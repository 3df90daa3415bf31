/*
 * Binds the overlay_withdraw_dialog layout: a LinearLayout root with five TextViews for an amount,
 * a rate, help text and confirm and cancel buttons. bind looks them up in that order and builds
 * the holder only when all five exist; otherwise it throws a NullPointerException naming the first
 * absent one. The inflate overloads add nothing beyond inflation and optional attachment before
 * handing over to bind.
 */
package app.databinding;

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

public final class WithdrawDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView rateView;

    @NonNull
    public final TextView helpView;

    /**
     * Both buttons are typed as TextView, so callers set their text and listeners as on any
     * TextView.
     */
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView cancelButton;

    private WithdrawDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView amountView, @NonNull TextView rateView, @NonNull TextView helpView, @NonNull TextView confirmButton, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.rateView = rateView;
        this.helpView = helpView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout params; when
        // attachToParent is true the root is added below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.overlay_withdraw_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawDialogBinding bind(@NonNull View rootView) {
        int id;
        // Because id is overwritten before every lookup, after a break it holds exactly the id
        // that returned null; for instance, a missing helpView leaves id as R.id.helpView even
        // though amountView and rateView were found.
        missingId: {
            id = R.id.amountView;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.rateView;
            TextView rateView = ViewBindings.findChildViewById(rootView, id);
            if (rateView == null) {
                break missingId;
            }

            id = R.id.helpView;
            TextView helpView = ViewBindings.findChildViewById(rootView, id);
            if (helpView == null) {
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

            return new WithdrawDialogBinding((LinearLayout) rootView, amountView, rateView, helpView, confirmButton, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives a package:id/name string for the id, which is appended to
        // StringDecoder's result.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
