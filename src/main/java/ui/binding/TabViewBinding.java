/*
 * Wraps the tab_view layout, where the view with id rootLayout is the root itself. As a result,
 * both getRoot and the rootLayout field return the same LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class TabViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * rootView and rootLayout are always the same object, because bind passes the root for both
     * arguments.
     */
    private TabViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the parent must be non-null, because the root is added with
        // addView after inflation.
        View root = inflater.inflate(R.layout.tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabViewBinding bind(@NonNull View rootView) {
        // No child lookup is needed, since the rootLayout view is the root. A root that is not a
        // LinearLayout fails on the first cast.
        return new TabViewBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
