/*
 * Binds the novice_award_intro layout: a FrameLayout root with two ImageViews, ring and icon. The
 * inflate overloads create the tree, optionally attach it to a parent, and call bind. bind finds
 * ring and then icon, and constructs the binding only if both exist.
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

public final class NoviceAwardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ring;

    @NonNull
    public final ImageView icon;

    private NoviceAwardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ring, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.ring = ring;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoviceAwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoviceAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.novice_award_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoviceAwardBinding bind(@NonNull View rootView) {
        int id;
        // The id variable tracks the lookup in progress. If ring is present but icon is not, the
        // break happens with id equal to R.id.icon, and that name ends up in the exception.
        missingId: {
            id = R.id.ring;
            ImageView ring = ViewBindings.findChildViewById(rootView, id);
            if (ring == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // getRoot later returns this same FrameLayout, so the root handed to bind must be a
            // FrameLayout.
            return new NoviceAwardBinding((FrameLayout) rootView, ring, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
