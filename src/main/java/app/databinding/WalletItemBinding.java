/*
 * Binds the wallet_item_v2 layout, a LinearLayout root with a nested LinearLayout named container
 * and amount and status TextViews. bind finds the three children in order and builds the holder,
 * and the first one not found aborts with a NullPointerException naming its resource. The holder
 * is immutable, so reusing a view means keeping its holder or calling bind again on the same root.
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

public final class WalletItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout child distinct from the root, reached through the container id.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    private WalletItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView amountText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.container = container;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to create layout params for the root; attaching happens below when
        // requested and requires parent to be non-null.
        View root = inflater.inflate(R.layout.wallet_item_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            // statusText is checked last; if both amountText and statusText are missing, the break
            // at amountText means only amountText is reported.
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new WalletItemBinding((LinearLayout) rootView, container, amountText, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
