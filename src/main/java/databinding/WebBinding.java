/*
 * Gives typed access to the home_web layout: a ConstraintLayout root holding a TitleBar and an
 * IdleAdLayout. inflate creates the layout unattached and hands it to bind, which looks both views
 * up by id and throws a NullPointerException ending in the missing view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ads.overlay2.IdleAdLayout;
import app.ui.TitleBar;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class WebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final IdleAdLayout webView;

    private WebBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar titleBar, @NonNull IdleAdLayout webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; attachToParent true adds it afterwards and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.home_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The IdleAdLayout is found under the id fragment_container and kept in the field
            // webView, so a layout edit must keep that id on a view of that type.
            id = R.id.fragment_container;
            IdleAdLayout webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a ConstraintLayout.
            return new WebBinding((ConstraintLayout) rootView, titleBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
