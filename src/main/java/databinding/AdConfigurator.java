/*
 * Binds the home_ad_activity layout, a ConstraintLayout root holding a TitleBar, a FrameLayout
 * adContainer, one ImageView and three TextViews, into final fields. inflate feeds the inflated
 * root to bind, which looks up the six children by id in field order. A missing child throws
 * NullPointerException naming it, so a returned instance has no null fields. The class holds view
 * references only and keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.TitleBar;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class AdConfigurator implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar topBar;

    /**
     * FrameLayout with id adContainer; bind checks only that it exists, not whether it has
     * children.
     */
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView closeButton;

    /**
     * openButton, dismissButton and actionButton share the TextView type and are told apart only
     * by id, so the constructor's argument order matters.
     */
    @NonNull
    public final TextView openButton;

    @NonNull
    public final TextView dismissButton;

    @NonNull
    public final TextView actionButton;

    private AdConfigurator(@NonNull ConstraintLayout rootView, @NonNull TitleBar topBar, @NonNull FrameLayout adContainer, @NonNull ImageView closeButton, @NonNull TextView openButton, @NonNull TextView dismissButton, @NonNull TextView actionButton) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.adContainer = adContainer;
        this.closeButton = closeButton;
        this.openButton = openButton;
        this.dismissButton = dismissButton;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdConfigurator inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdConfigurator inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; when a parent is given, its type decides which LayoutParams class the
        // root gets.
        View root = inflater.inflate(R.layout.home_ad_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdConfigurator bind(@NonNull View rootView) {
        int id;
        // On any null lookup, control jumps past the return to the message-building code below,
        // with id still set to the lookup that failed.
        missingId: {
            id = R.id.topBar;
            TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.openButton;
            TextView openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }

            id = R.id.dismissButton;
            TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // All six lookups have succeeded here; the root is cast to ConstraintLayout to match
            // getRoot's return type.
            return new AdConfigurator((ConstraintLayout) rootView, topBar, adContainer, closeButton, openButton, dismissButton, actionButton);
        }
        // getResourceName can itself throw Resources.NotFoundException if the id is unknown to
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
