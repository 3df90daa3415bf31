/*
 * Binds the level_item layout, pairing an amount text view with an arrow image under a
 * LinearLayout root. bind looks both up by id and throws naming whichever is missing first; the
 * inflate overloads only create the tree and delegate to bind.
 */
package databinding;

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

public final class LevelItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView arrow;

    private LevelItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull ImageView arrow) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.arrow = arrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root gets no parent-derived layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.level_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters only for error reporting: amountText is checked first, so a layout
            // lacking both ids reports amountText.
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            // The cast requires the root element of level_item to be a LinearLayout.
            return new LevelItemBinding((LinearLayout) rootView, amountText, arrow);
        }
        // Getting here means a lookup returned null; the name is resolved through the bound view's
        // own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
