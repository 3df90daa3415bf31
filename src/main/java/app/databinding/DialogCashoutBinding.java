/*
 * Binds the cash-out dialog layout to fields for its FrameLayout root, a RecyclerView, a confirm
 * text view and four image views. The two inflate overloads and bind form one chain: inflate
 * creates the view tree and optionally attaches it, then bind pulls out the six children by id.
 * bind returns only when every child is present; otherwise it throws a NullPointerException whose
 * message ends with the missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class DialogCashoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView rewardView;

    private DialogCashoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView confirmButton, @NonNull ImageView closeButton, @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView rewardView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.rewardView = rewardView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCashoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCashoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false keeps parent's layout params on the
        // root while letting this method decide whether to call addView; a true flag with a null
        // parent fails at that call.
        View root = inflater.inflate(R.layout.dialog_cashout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCashoutBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in a fixed order and stop at the first null. For example, with
        // iconOne and rewardView both missing, the error names iconOne because rewardView is never
        // searched.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.rewardView;
            ImageView rewardView = ViewBindings.findChildViewById(rootView, id);
            if (rewardView == null) {
                break missingId;
            }

            // All six children are known to be non-null here; the root itself must be a
            // FrameLayout for the cast to succeed.
            return new DialogCashoutBinding((FrameLayout) rootView, recyclerView, confirmButton, closeButton, iconOne, iconTwo, rewardView);
        }
        // Resolves the failing id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
