/*
 * Gives typed access to the auto_dismiss layout: a FrameLayout root and two LottieAnimationView
 * children. A caller either inflates the layout, which then calls bind, or binds an existing root
 * directly; bind resolves both animations before constructing, so neither field can be null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.airbnb.lottie.LottieAnimationView;
import com.b.w.mobile.ui.core.R;

public final class AutoDismissBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView successAnimation;

    @NonNull
    public final LottieAnimationView dismissAnimation;

    private AutoDismissBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView successAnimation, @NonNull LottieAnimationView dismissAnimation) {
        this.rootView = rootView;
        this.successAnimation = successAnimation;
        this.dismissAnimation = dismissAnimation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoDismissBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoDismissBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auto_dismiss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoDismissBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // successAnimation is searched first; if it is missing, the break comes before
            // dismissAnimation is looked up, so only the first absent view is ever reported.
            id = R.id.successAnimation;
            // The generic result is cast on assignment, so a view with this id that is not a
            // LottieAnimationView throws ClassCastException instead of being treated as missing.
            LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
            if (successAnimation == null) {
                break missingId;
            }

            id = R.id.dismissAnimation;
            LottieAnimationView dismissAnimation = ViewBindings.findChildViewById(rootView, id);
            if (dismissAnimation == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a FrameLayout.
            return new AutoDismissBinding((FrameLayout) rootView, successAnimation, dismissAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
