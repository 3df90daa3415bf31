/*
 * Binds the function_item layout: a ConstraintLayout root holding a LinearLayout, an ImageView and
 * a TextView. Both inflate overloads end in bind, which resolves the three children in a fixed
 * order. It returns a binding only when every child is found and throws otherwise.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class FunctionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private FunctionItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.function_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunctionItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id last tried, so breaking out of this block leaves it naming the
        // missing view. For example, if container and icon are found but title is not, id is
        // R.id.title when the message is built.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout. Any other view
            // type fails here with a ClassCastException, after the children were already found.
            return new FunctionItemBinding((ConstraintLayout) rootView, container, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is the decoder's result followed by the full resource name of the
        // missing id.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
