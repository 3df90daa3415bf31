/*
 * Wraps the views of the daily_stamp_dialog layout, which inflate loads, in a binding with a
 * FrameLayout root. bind finds six children by id, including a nested LinearLayout and a
 * RecyclerView. It fails fast with a NullPointerException naming the first id it cannot find.
 * Callers choose inflate for a new tree or bind for an existing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentRewardDialog2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A LinearLayout child, separate from the FrameLayout root; getRoot returns the outer
     * FrameLayout, not this view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView adButton;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Only bind calls this, after each view has passed its null check.
     */
    private FragmentRewardDialog2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView closeButton, @NonNull TextView countText, @NonNull RecyclerView recyclerView, @NonNull ImageView adButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.adButton = adButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRewardDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRewardDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Loads daily_stamp_dialog, so bind below must find all six ids in that layout.
        View root = inflater.inflate(R.layout.daily_stamp_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so the checks in bind also apply to freshly inflated
        // views.
        return bind(root);
    }

    @NonNull
    public static FragmentRewardDialog2Binding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks to the throw after the block. For example, if recyclerView is
        // absent, adButton and adContainer are never looked up and recyclerView's name is
        // reported.
        missingId: {
            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.adButton;
            ImageView adButton = ViewBindings.findChildViewById(rootView, id);
            if (adButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // ClassCastException here if the root view is not a FrameLayout.
            return new FragmentRewardDialog2Binding((FrameLayout) rootView, rootLayout, closeButton, countText, recyclerView, adButton, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
