/*
 * Gives typed access to the views of the reward_follow_countdown layout: inflate builds that
 * layout and hands its root to bind, which finds six views under the root by id and keeps them in
 * final fields next to the root. A view that cannot be found stops bind with a
 * NullPointerException whose message ends with that view's resource name, so a changed layout
 * fails at bind time rather than at first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ads.overlay2.RollingNumberView;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ThumbnailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout fadeView;

    @NonNull
    public final FrameLayout layer;

    @NonNull
    public final RollingNumberView countView;

    @NonNull
    public final TextView skipView;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final FrameLayout adContainer;

    private ThumbnailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout fadeView, @NonNull FrameLayout layer, @NonNull RollingNumberView countView, @NonNull TextView skipView, @NonNull TextView countdownText, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.fadeView = fadeView;
        this.layer = layer;
        this.countView = countView;
        this.skipView = skipView;
        this.countdownText = countdownText;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached even when a parent is given; the parent only supplies
        // layout parameters for the root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.reward_follow_countdown, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThumbnailBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that on a miss the code after the block can name the
        // first view that was not found.
        int id;
        missingId: {
            id = R.id.fadeView;
            LinearLayout fadeView = ViewBindings.findChildViewById(rootView, id);
            if (fadeView == null) {
                break missingId;
            }

            id = R.id.layer;
            FrameLayout layer = ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = R.id.countView;
            RollingNumberView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.skipView;
            TextView skipView = ViewBindings.findChildViewById(rootView, id);
            if (skipView == null) {
                break missingId;
            }

            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new ThumbnailBinding((FrameLayout) rootView, fadeView, layer, countView, skipView, countdownText, adContainer);
        }
        // Example: if layer is missing, id still holds R.id.layer here, and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
