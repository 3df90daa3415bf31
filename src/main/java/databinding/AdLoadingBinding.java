/*
 * Binds ad_loading, a FrameLayout root with two ImageViews (iconView and closeButton) and a
 * FrameLayout adContainer. inflate creates the tree and calls bind, which resolves the three ids
 * in that order. bind either returns a fully filled binding or throws, naming the first id that is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class AdLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * Non-null for any constructed binding, because bind never reaches the constructor after a
     * null lookup result.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout adContainer;

    private AdLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView, @NonNull ImageView closeButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives params built for that parent while leaving
        // the root unattached until the explicit addView.
        View root = inflater.inflate(R.layout.ad_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdLoadingBinding bind(@NonNull View rootView) {
        int id;
        // For example, a layout lacking closeButton passes the iconView check, breaks at
        // closeButton, and throws with that id's resource name.
        missingId: {
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout, matching getRoot.
            return new AdLoadingBinding((FrameLayout) rootView, iconView, closeButton, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
