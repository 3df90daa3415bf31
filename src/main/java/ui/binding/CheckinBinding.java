/*
 * Wraps the home_checkin layout: a root LinearLayout holding two RecyclerViews and an ImageView,
 * exposed as final fields. Both inflate overloads build the tree and pass it to bind, the only
 * path that creates an instance. bind fails with a NullPointerException naming the first view it
 * cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class CheckinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView monthGrid;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final ImageView addButton;

    private CheckinBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView monthGrid, @NonNull RecyclerView recordList, @NonNull ImageView addButton) {
        this.rootView = rootView;
        this.monthGrid = monthGrid;
        this.recordList = recordList;
        this.addButton = addButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckinBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled after inflating so that root is the inflated layout, not
        // parent. When it is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.home_checkin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckinBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss, and id then still holds that
        // view's id. For example, it is R.id.recordList when monthGrid is found but recordList is
        // not.
        missingId: {
            id = R.id.monthGrid;
            RecyclerView monthGrid = ViewBindings.findChildViewById(rootView, id);
            if (monthGrid == null) {
                break missingId;
            }

            id = R.id.recordList;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.addButton;
            ImageView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            // Reached only when all three views exist; rootView must be a LinearLayout or the cast
            // throws.
            return new CheckinBinding((LinearLayout) rootView, monthGrid, recordList, addButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
