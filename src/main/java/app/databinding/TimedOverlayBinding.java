/*
 * Binds the timed_overlay layout, whose FrameLayout root is the only view exposed. No child ids
 * are looked up, so bind cannot fail with a missing-view error and only the root cast can throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class TimedOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private TimedOverlayBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimedOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimedOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.timed_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimedOverlayBinding bind(@NonNull View rootView) {
        // A ClassCastException here means the view passed in, or the layout's root, is not a
        // FrameLayout.
        return new TimedOverlayBinding((FrameLayout) rootView);
    }
}
