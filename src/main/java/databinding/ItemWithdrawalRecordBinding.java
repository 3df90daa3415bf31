/*
 * Binds the item_withdrawal_record row layout, keeping the amount, time and status text views next
 * to its LinearLayout root. Callers either use an inflate overload or bind an existing row view.
 * bind checks the three ids in order and builds the holder only when all of them are found.
 */
package databinding;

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

/**
 * Fields are final and set once in the private constructor, so a binding never points at a
 * different view after bind returns.
 */
public final class ItemWithdrawalRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    private ItemWithdrawalRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull TextView timeText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_withdrawal_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithdrawalRecordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run amountText, timeText, statusText in that order. If amountText and timeText
        // are found but statusText is not, id still equals R.id.statusText when the block is left,
        // and that name ends the exception message.
        missingId: {
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new ItemWithdrawalRecordBinding((LinearLayout) rootView, amountText, timeText, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix followed by the missing resource name; a
        // NullPointerException is thrown rather than a partially filled binding being returned.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
