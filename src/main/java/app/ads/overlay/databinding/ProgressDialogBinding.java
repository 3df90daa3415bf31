/*
 * Wraps the root of the overlay_progress_dialog layout, which has no views bound by id, so the
 * holder exposes only getRoot.
 */
package app.ads.overlay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ProgressDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the root rather than parent; attaching
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.overlay_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View rootView) {
        // Nothing is looked up, so this cannot fail for missing views; it fails only if the root
        // is not a FrameLayout.
        return new ProgressDialogBinding((FrameLayout) rootView);
    }
}
