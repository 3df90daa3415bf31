/*
 * Binds R.layout.activity_reward, rooted in a FrameLayout, to an ad frame, a coin text, an action
 * button text, a close image, a placeholder view and an ad container. inflate builds the tree and
 * passes it to bind. bind checks the six ids in that order beneath the root and constructs the
 * binding only when every one is found. Otherwise, the first missing id's resource name ends the
 * NullPointerException message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ActivityRewardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * adFrame, adContainer and the root are all FrameLayouts. bind takes adFrame from R.id.adFrame
     * and adContainer from R.id.adContainer, while the root is the view passed to bind itself.
     */
    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView closeButton;

    /**
     * Typed as plain View, so any view class under R.id.placeholderView satisfies bind. Only the
     * absence of that id fails the lookup.
     */
    @NonNull
    public final View placeholderView;

    @NonNull
    public final FrameLayout adContainer;

    private ActivityRewardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrame, @NonNull TextView coinText, @NonNull TextView actionButton, @NonNull ImageView closeButton, @NonNull View placeholderView, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.coinText = coinText;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.placeholderView = placeholderView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the optional parent only lends layout parameters.
        // Attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRewardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adFrame;
            FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missingId;
            }

            id = R.id.coinText;
            TextView coinText = ViewBindings.findChildViewById(rootView, id);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only after all six lookups succeeded. A root of
            // another class throws ClassCastException rather than the missing-view error.
            return new ActivityRewardBinding((FrameLayout) rootView, adFrame, coinText, actionButton, closeButton, placeholderView, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
