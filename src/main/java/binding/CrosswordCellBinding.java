/*
 * View binding for layout crossword_cell: bind finds two text views, label and number, and two
 * images, check and icon, beneath a ConstraintLayout root, and inflate builds the layout before
 * calling bind. Lookups run in that order, and the first missing one throws a NullPointerException
 * naming its id, so callers never get a binding with a null field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class CrosswordCellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView number;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView icon;

    private CrosswordCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label, @NonNull TextView number, @NonNull ImageView check, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.label = label;
        this.number = number;
        this.check = check;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrosswordCellBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped and the view is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrosswordCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the next lines attach the view, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.crossword_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrosswordCellBinding bind(@NonNull View rootView) {
        // Keeps the latest id, so the failure message names the missing view.
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's top view is not a ConstraintLayout.
            return new CrosswordCellBinding((ConstraintLayout) rootView, label, number, check, icon);
        }
        // E.g. with only icon absent this ends in id/icon, since label, number and check were
        // found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
