/*
 * Binds the frame layout resource to typed fields. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up the child view by id and throws a
 * NullPointerException naming the resource if it is absent. The root FrameLayout fills both
 * rootLayout and contentLayout, and getRoot returns that same view.
 */
package ZalneVex;

import app.ads.overlay2.ChildViewBinding;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.mobile.ui.flop.R;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ChildViewBinding childBinding;

    public FrameBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout, @NonNull ChildViewBinding childBinding) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.childBinding = childBinding;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params; when
        // attachToParent is true the root is added here, and parent must then be non-null.
        View root = inflater.inflate(R.layout.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // The root itself is cast and reused as the content layout, so contentLayout and
        // rootLayout end up as the same FrameLayout; a root of another type throws
        // ClassCastException.
        FrameLayout contentLayout = (FrameLayout) rootView;
        int childId = R.id.childView;

        ChildViewBinding childBinding = ViewBindings.findChildViewById(rootView, childId);
        if (childBinding == null) {
            // The id is turned into its full resource name so the exception message identifies
            // which view was missing.
            String resName = rootView.getResources().getResourceName(childId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resName));
        }

        return new FrameBinding((FrameLayout) rootView, contentLayout, childBinding);
    }
}
