/*
 * View binding for the ad activity layout: bind() collects the rate text, back and skip buttons,
 * hint view and the top and bottom ad containers by id, and inflate() builds the layout first. A
 * missing view stops binding with a NullPointerException naming it; otherwise the fields give
 * typed access under the ConstraintLayout root.
 */
package databinding;

import ads.view.HintView;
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
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ActivityAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final HintView hintView;

    @NonNull
    public final FrameLayout topAdContainer;

    @NonNull
    public final FrameLayout bottomAdContainer;

    /**
     * Called only by bind() after all six lookups succeeded.
     */
    private ActivityAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rateText, @NonNull ImageView backButton, @NonNull TextView skipButton, @NonNull HintView hintView, @NonNull FrameLayout topAdContainer, @NonNull FrameLayout bottomAdContainer) {
        this.rootView = rootView;
        this.rateText = rateText;
        this.backButton = backButton;
        this.skipButton = skipButton;
        this.hintView = hintView;
        this.topAdContainer = topAdContainer;
        this.bottomAdContainer = bottomAdContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed so XML layout params resolve against it, but attaching is separate; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null; id is set before each one so it
        // names whichever view was not found.
        missingId: {
            id = R.id.rateText;
            TextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.skipButton;
            TextView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.hintView;
            // The view with this id must be a HintView or subclass, or the assignment throws
            // ClassCastException.
            HintView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.topAdContainer;
            FrameLayout topAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (topAdContainer == null) {
                break missingId;
            }

            id = R.id.bottomAdContainer;
            FrameLayout bottomAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomAdContainer == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a ConstraintLayout.
            return new ActivityAdBinding((ConstraintLayout) rootView, rateText, backButton, skipButton, hintView, topAdContainer, bottomAdContainer);
        }
        // Only reached via break; getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
