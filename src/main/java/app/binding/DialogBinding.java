/*
 * Holds the views of the dialog layout: a percent TextView, a spinner ImageView and a RecyclerView
 * under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks up each
 * child in turn and builds the holder only when all three are found; otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class DialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final ImageView spinnerImage;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView percentText, @NonNull ImageView spinnerImage, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.percentText = percentText;
        this.spinnerImage = spinnerImage;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the tree is added to it in the next step,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // Each step stores the id it is about to look up before the lookup, so after a break id
        // names the first view that was not found. For example, if percentText and spinnerImage
        // are present but recyclerView is not, the exception names recyclerView.
        int id;
        missingId: {
            id = R.id.percentText;
            TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.spinnerImage;
            ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
            if (spinnerImage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root fails here
            // with a ClassCastException.
            return new DialogBinding((ConstraintLayout) rootView, percentText, spinnerImage, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
