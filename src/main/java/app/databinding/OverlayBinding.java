/*
 * Wraps the reward_ad_overlay layout, a FrameLayout whose one required child is the ProgressBar
 * progressView. Callers get an instance from inflate, which inflates without attaching and adds
 * the root to the parent only on request, or from bind on an existing tree. A missing progressView
 * makes bind throw a NullPointerException with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class OverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressView;

    private OverlayBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because inflate would
        // otherwise return parent instead of the overlay root that bind needs.
        View root = inflater.inflate(R.layout.reward_ad_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout.
            return new OverlayBinding((FrameLayout) rootView, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
