/*
 * Provides the views of the item_wallet_v2 layout as final fields: a LinearLayout root, an inner
 * LinearLayout container and three TextViews for amount, unit and subtitle. A caller creates it
 * through inflate or, for an existing view tree, through bind. bind resolves the four children in
 * the order their fields are declared. It constructs the instance only after the last one is
 * found, so a partly bound object is never handed out.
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

public final class ItemWalletV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView subtitle;

    private ItemWalletV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView amountText, @NonNull TextView unitText, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.container = container;
        this.amountText = amountText;
        this.unitText = unitText;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalletV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallet_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletV2Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block replaces a chain of nested ifs: any lookup that returns null jumps
        // past the return straight to the error code, carrying the current id. With container,
        // amountText and unitText present but subtitle absent, id equals R.id.subtitle at the
        // break.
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

            id = R.id.unitText;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            return new ItemWalletV2Binding((LinearLayout) rootView, container, amountText, unitText, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never have to
        // null-check the result of bind.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
