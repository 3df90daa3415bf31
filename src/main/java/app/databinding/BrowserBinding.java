/*
 * Binds the home_browser layout, giving typed access to a TitleBar and a content FrameLayout under
 * a ConstraintLayout root. inflate creates the tree and delegates to bind, which throws if either
 * child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.TitleBar;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class BrowserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar toolbar;

    /**
     * Looked up under R.id.content_layout, so a renamed resource id must change the lookup in
     * bind, not this field.
     */
    @NonNull
    public final FrameLayout contentLayout;

    private BrowserBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar toolbar, @NonNull FrameLayout contentLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires toolbar first, then content_layout, and names the first missing one in the thrown
     * message. Example: a layout lacking the TitleBar exits with id equal to R.id.toolbar. The
     * root must be a ConstraintLayout for the constructor cast.
     */
    @NonNull
    public static BrowserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new BrowserBinding((ConstraintLayout) rootView, toolbar, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
