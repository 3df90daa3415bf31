/*
 * Binds the crossword_item layout, a ConstraintLayout root with a TextView and a FrameLayout named
 * container. bind looks up textView and then container, and builds the binding only when both
 * exist. Otherwise it throws a NullPointerException with the missing id's resource name. The
 * inflate methods are shortcuts that create the layout and pass its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class CrosswordItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout container;

    private CrosswordItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.textView = textView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrosswordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The three-argument form lets callers supply a parent for layout params without attaching;
     * attachToParent true requires a non-null parent because addView is called on it.
     */
    @NonNull
    public static CrosswordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.crossword_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrosswordItemBinding bind(@NonNull View rootView) {
        int id;
        // textView is checked first; if it is missing, container is never looked up and the error
        // names textView.
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Requires the inflated root to be a ConstraintLayout, or the cast throws.
            return new CrosswordItemBinding((ConstraintLayout) rootView, textView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
