/*
 * Binds the reward_ad_dialog layout: a FrameLayout root with an inner root layout, a fade panel, a
 * RollingNumberView, a countdown text, a bottom bar, a close area and a close button. inflate
 * creates the tree and calls bind, which resolves all seven children before constructing the
 * object. Every public field is therefore non-null once an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ads.overlay2.RollingNumberView;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class AdDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Child found by R.id.rootLayout and distinct from rootView; getRoot returns the inflated top
     * view, not this field.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout fadeView;

    /**
     * Custom view type; the assignment in bind fails with ClassCastException if the view under
     * this id has another type.
     */
    @NonNull
    public final RollingNumberView progressView;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final FrameLayout closeArea;

    @NonNull
    public final ImageView closeButton;

    private AdDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout, @NonNull LinearLayout fadeView, @NonNull RollingNumberView progressView, @NonNull TextView countdownText, @NonNull LinearLayout bottomBar, @NonNull FrameLayout closeArea, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.fadeView = fadeView;
        this.progressView = progressView;
        this.countdownText = countdownText;
        this.bottomBar = bottomBar;
        this.closeArea = closeArea;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reward_ad_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves children in field order. id is reassigned before each lookup, so the failure path
     * reports exactly the child that stopped the chain. Example: if the six before closeButton are
     * found and it is not, the message names closeButton.
     */
    @NonNull
    public static AdDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rootLayout;
            FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.fadeView;
            LinearLayout fadeView = ViewBindings.findChildViewById(rootView, id);
            if (fadeView == null) {
                break missingId;
            }

            id = R.id.progressView;
            RollingNumberView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.closeArea;
            FrameLayout closeArea = ViewBindings.findChildViewById(rootView, id);
            if (closeArea == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new AdDialogBinding((FrameLayout) rootView, rootLayout, fadeView, progressView, countdownText, bottomBar, closeArea, closeButton);
        }
        // The message joins the result of StringDecoder.decode with the resource name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
