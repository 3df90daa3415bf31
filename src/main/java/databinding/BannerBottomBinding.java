/*
 * Wraps the banner_bottom layout, exposing only its FrameLayout root with no child lookups, so
 * binding never fails for a missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class BannerBottomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private BannerBottomBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no parent-generated layout params and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBottomBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view passed in is not a FrameLayout; no other check is
        // made.
        return new BannerBottomBinding((FrameLayout) rootView);
    }
}
