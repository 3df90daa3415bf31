/*
 * Inflates or wraps the home_fragment_web_bridge layout and keeps typed references to its root and
 * two FrameLayout children. Both inflate overloads lead to bind. bind looks up each child by id in
 * a fixed order and builds the instance only when all of them are present, so a returned binding
 * never holds a null view. A missing child ends in a NullPointerException naming the first id that
 * was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout webContainer;

    @NonNull
    public final FrameLayout layout;

    private FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout webContainer, @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.webContainer = webContainer;
        this.layout = layout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than parent, while parent still supplies layout params. Attaching is then done by hand
        // on the next lines. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.home_fragment_web_bridge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webContainer;
            FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }

            id = R.id.layout;
            FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            return new FragmentWebBinding((FrameLayout) rootView, webContainer, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
