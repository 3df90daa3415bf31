/*
 * Binds the coin_item layout, a LinearLayout root under which bind finds a container, value, label
 * and tag texts, and a check image. inflate creates the tree and calls bind, which needs all five
 * children and throws at the first one it cannot find.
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

public final class CoinItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up among the root's descendants by R.id.container, so it is a separate view from the
     * one getRoot returns.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView tag;

    @NonNull
    public final ImageView check;

    private CoinItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView value, @NonNull TextView label, @NonNull TextView tag, @NonNull ImageView check) {
        this.rootView = rootView;
        this.container = container;
        this.value = value;
        this.label = label;
        this.tag = tag;
        this.check = check;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against the parent only for layout params and adds the view manually when
     * attachToParent is true. A null parent is allowed only when attachToParent is false.
     */
    @NonNull
    public static CoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks container, value, label, tag and check in that order. Example: a row missing only tag
     * exits with id set to R.id.tag, and the exception names it. The root must be a LinearLayout.
     */
    @NonNull
    public static CoinItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            return new CoinItemBinding((LinearLayout) rootView, container, value, label, tag, check);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
