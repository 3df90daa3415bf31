/*
 * Binds the views of the withdraw_item layout so callers reach them through fields instead of
 * repeated lookups. inflate builds the layout from a LayoutInflater and hands the root to bind.
 * bind finds the four child views by id and stores them in final fields. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package app.databinding;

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

public final class WithdrawItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cashView;

    @NonNull
    public final TextView remainView;

    @NonNull
    public final ImageView withdrawButton;

    @NonNull
    public final ImageView badgeView;

    private WithdrawItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cashView, @NonNull TextView remainView, @NonNull ImageView withdrawButton, @NonNull ImageView badgeView) {
        this.rootView = rootView;
        this.cashView = cashView;
        this.remainView = remainView;
        this.withdrawButton = withdrawButton;
        this.badgeView = badgeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the call returns the new root rather than the
        // parent; the root is then added by hand, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.withdraw_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawItemBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a failed lookup that breaks out of the
        // labelled block leaves that id for the error message.
        int id;
        missingId: {
            id = R.id.cashView;
            TextView cashView = ViewBindings.findChildViewById(rootView, id);
            if (cashView == null) {
                break missingId;
            }

            id = R.id.remainView;
            TextView remainView = ViewBindings.findChildViewById(rootView, id);
            if (remainView == null) {
                break missingId;
            }

            // The withdraw button is looked up under R.id.C9Crr293rrr, not under an id matching
            // its field name.
            id = R.id.C9Crr293rrr;
            ImageView withdrawButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawButton == null) {
                break missingId;
            }

            id = R.id.badgeView;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; a root of any other type fails here
            // with a ClassCastException.
            return new WithdrawItemBinding((LinearLayout) rootView, cashView, remainView, withdrawButton, badgeView);
        }
        // Turns the missing id into its resource name and puts it in the thrown
        // NullPointerException, so a layout lacking any of the four views fails at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
