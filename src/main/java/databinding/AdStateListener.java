/*
 * Gives typed access to the views of the reward_coin_result_dialog layout. inflate builds the view
 * tree and hands its root to bind, which finds seven child views by id and only then constructs
 * the object, so every public field is non-null once an instance exists. The root is kept
 * privately and exposed through getRoot so the caller can place it in a window or parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class AdStateListener implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView handView;

    @NonNull
    public final ImageView waveView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Private, so bind is the only way to create an instance and none can exist with a view
     * missing.
     */
    private AdStateListener(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout, @NonNull ImageView handView, @NonNull ImageView waveView, @NonNull TextView hintView, @NonNull TextView coinText, @NonNull ImageView closeButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.handView = handView;
        this.waveView = waveView;
        this.hintView = hintView;
        this.coinText = coinText;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdStateListener inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdStateListener inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent generate the root's layout
        // params while the root itself is returned; addView then attaches it, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.reward_coin_result_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdStateListener bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first absent
        // view; if waveView is missing, rootLayout and handView are found, id holds R.id.waveView
        // and the four later lookups never run.
        missingId: {
            id = R.id.rootLayout;
            FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.handView;
            ImageView handView = ViewBindings.findChildViewById(rootView, id);
            if (handView == null) {
                break missingId;
            }

            id = R.id.waveView;
            ImageView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.hintView;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.coinText;
            TextView coinText = ViewBindings.findChildViewById(rootView, id);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws ClassCastException if
            // the inflated root is not a FrameLayout.
            return new AdStateListener((FrameLayout) rootView, rootLayout, handView, waveView, hintView, coinText, closeButton, adContainer);
        }
        // Converts the numeric id into its package:type/entry resource name so the exception
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
