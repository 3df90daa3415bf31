/*
 * Wraps a layout whose only bound view is its ConstraintLayout root. inflate builds the view and
 * passes it to bind, which checks for null and wraps it without looking up any children.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.util3.StringDecoder;
import neo.android.ctscroge.tjb.R;

public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;




    public EmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below, so the parent only supplies layout params here and
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.A838ggA4ggg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // With no children to look up, a null root is the only condition bind checks itself; a
        // root that is not a ConstraintLayout fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }

        return new EmptyLayoutBinding((ConstraintLayout) rootView);
    }
}
