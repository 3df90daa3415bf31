/*
 * Provides typed view access for the home_item_history layout: a root LinearLayout with two
 * TextViews and an ImageView. inflate creates the tree and calls bind, which finds every child by
 * id. bind either returns a complete binding or throws a NullPointerException naming the missing
 * id.
 */
package ui.binding;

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

public final class ItemHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView movieNameText;

    @NonNull
    public final ImageView deleteImage;

    private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText, @NonNull TextView movieNameText, @NonNull ImageView deleteImage) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.movieNameText = movieNameText;
        this.deleteImage = deleteImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that root is the LinearLayout bind expects. parent, when
        // given, still supplies layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.home_item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go dateText, movieNameText, deleteImage and stop at the first null, with id
        // keeping that view's id. For example, id is R.id.deleteImage if only the two TextViews
        // exist.
        missingId: {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.movieNameText;
            TextView movieNameText = ViewBindings.findChildViewById(rootView, id);
            if (movieNameText == null) {
                break missingId;
            }

            id = R.id.deleteImage;
            ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new ItemHistoryBinding((LinearLayout) rootView, dateText, movieNameText, deleteImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
