/*
 * Binds the image_row layout resource to typed fields. An inflate overload builds the view tree
 * and hands its root to bind, which looks up the image view by id. A missing view throws a
 * NullPointerException whose message ends with the resource name. getRoot and getRootLayout both
 * return the ConstraintLayout root.
 */
package ZalneVex;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.mobile.ui.flop.R;

public final class ImageRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    public ImageRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand instead of by the inflater, so bind still receives the row's
        // own root; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        int imageId = R.id.imageView;

        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, imageId);
        if (imageView == null) {
            // Resolving the id to its resource name makes the exception say which view is absent.
            String resName = rootView.getResources().getResourceName(imageId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resName));
        }

        // The root is cast only after the child lookup succeeds, so a root that is not a
        // ConstraintLayout fails here with ClassCastException.
        return new ImageRowBinding((ConstraintLayout) rootView, imageView);
    }
}
