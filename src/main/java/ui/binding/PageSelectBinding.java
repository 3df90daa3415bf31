/*
 * Gives typed access to the views of the home_page_select layout: a LinearLayout root holding two
 * image views, two text views and a RecyclerView. Both inflate overloads build the view tree and
 * then hand it to bind, which finds each child by id in a fixed order. Because bind only calls the
 * private constructor once all five views are found, every public field of a binding is non-null
 * and never changes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

/**
 * The fields are final and set only in the constructor, so a binding stays tied to the one view
 * tree it was bound from.
 */
public final class PageSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView confirm;

    @NonNull
    public final RecyclerView list;

    private PageSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView selectAll, @NonNull TextView countText, @NonNull ImageView confirm, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.close = close;
        this.selectAll = selectAll;
        this.countText = countText;
        this.confirm = confirm;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build the root's layout params from, so
        // the root's layout_* attributes do not take effect.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params, and the inflater does
        // not attach the root itself. It is added by hand afterwards, so attachToParent set to
        // true needs a non-null parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.home_page_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageSelectBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id that was
        // just searched, so the code after the block reports the first view that was missing.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.selectAll;
            TextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.confirm;
            ImageView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root view must itself be a LinearLayout, or this cast throws a
            // ClassCastException.
            return new PageSelectBinding((LinearLayout) rootView, close, selectAll, countText, confirm, list);
        }
        // The error names the missing view by its full resource name, for example
        // package:id/close, appended to the decoded message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
