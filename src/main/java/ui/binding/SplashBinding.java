/*
 * Wraps the home_splash_dialog layout and binds only its LinearLayout root, so the binding gives
 * no typed access to any child view.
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

public final class SplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SplashBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the root. The root is added below, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.home_splash_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // This cast is the only check made: a root of another type throws a ClassCastException
        // instead of the usual missing-view error.
        return new SplashBinding((LinearLayout) rootView);
    }
}
