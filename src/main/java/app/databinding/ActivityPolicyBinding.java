/*
 * Binds R.layout.home_activity_policy to a FrameLayout container and a close image under a
 * ConstraintLayout root. bind finds the container first and then the close button, and builds the
 * binding only when both exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ActivityPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up in bind by R.id.fragment_container, so the layout id and this field name differ,
     * and bind is the only place where the two are tied together.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView closeButton;

    private ActivityPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.container = container;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so any parent only supplies layout parameters. The addView
        // below attaches the view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_activity_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPolicyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new ActivityPolicyBinding((ConstraintLayout) rootView, container, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
