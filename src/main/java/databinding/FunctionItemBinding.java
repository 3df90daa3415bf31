/*
 * Binds the function_card_item layout, whose FrameLayout root holds a CardView, two ImageViews and
 * two TextViews. inflate creates the view tree, and bind resolves those five children by id. bind
 * stops with a NullPointerException on the first one it cannot find, so a returned binding has
 * every field set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class FunctionItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView adorn;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView desc;

    /**
     * Private; instances exist only through bind, which passes non-null views.
     */
    private FunctionItemBinding(@NonNull FrameLayout rootView, @NonNull CardView card, @NonNull ImageView icon, @NonNull ImageView adorn, @NonNull TextView title, @NonNull TextView desc) {
        this.rootView = rootView;
        this.card = card;
        this.icon = icon;
        this.adorn = adorn;
        this.title = title;
        this.desc = desc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the result is not attached to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, then adds the root to parent only if attachToParent is true;
        // parent must not be null in that case.
        View root = inflater.inflate(R.layout.function_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunctionItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run card, icon, adorn, title, desc. For example, with title and desc both
        // missing, bind throws after title and never looks up desc.
        missingId: {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.adorn;
            ImageView adorn = ViewBindings.findChildViewById(rootView, id);
            if (adorn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a FrameLayout.
            return new FunctionItemBinding((FrameLayout) rootView, card, icon, adorn, title, desc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
