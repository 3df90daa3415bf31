/*
 * Binds layout_guide_tip, whose root is a FrameLayout holding an inner LinearLayout and a tip text
 * view. bind resolves both children by id and throws naming the first absent one; both inflate
 * overloads end in bind.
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
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class LayoutGuideTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found among the root's descendants, so this is a child of the root, not the root itself;
     * getRoot returns the outer FrameLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvTip;

    private LayoutGuideTipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuideTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuideTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from the parent's
        // layout params without adding it; addView then attaches it only on request.
        View root = inflater.inflate(R.layout.layout_guide_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuideTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // If the inflated root is not a FrameLayout the cast throws ClassCastException, so the
            // layout's top element must stay a FrameLayout.
            return new LayoutGuideTipBinding((FrameLayout) rootView, rootLayout, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
