/*
 * Builds a typed holder for the home_item_image layout: a FrameLayout root, an inner FrameLayout
 * named itemLayout and an ImageView named icon. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind finds itemLayout and then icon,
 * and fails with a NullPointerException carrying the resource name of whichever is missing first.
 */
package app.databinding;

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

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout itemLayout;

    @NonNull
    public final ImageView icon;

    private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemLayout, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itemLayout;
            // Only views beneath rootView are matched, so a root that itself carries the
            // itemLayout id does not satisfy this lookup.
            FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Reaching this line means both lookups succeeded. The root is cast to FrameLayout, so
            // bind must be given a FrameLayout.
            return new ItemImageBinding((FrameLayout) rootView, itemLayout, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
