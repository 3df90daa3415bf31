/*
 * View binding for layout dialog_ad_reward: inflate builds the layout and passes its root to bind,
 * which finds seven child views by id and stores them, with the FrameLayout root, in final fields.
 * bind checks the children one after another and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id, so a binding is either complete or not made at all. Use
 * inflate for a new view and bind for a view already inflated from this layout.
 */
package app.wallet.databinding;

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
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class DialogAdRewardBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the bound view, so the layout's top view has
     * to be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout animationLayer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView handView;

    @NonNull
    public final ImageView waveView;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout adContainer;

    private DialogAdRewardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout animationLayer, @NonNull ImageView iconView, @NonNull ImageView handView, @NonNull ImageView waveView, @NonNull TextView confirmButton, @NonNull ImageView closeButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.animationLayer = animationLayer;
        this.iconView = iconView;
        this.handView = handView;
        this.waveView = waveView;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so parent only supplies layout params; the view is
        // added by hand below, and bind sees the same tree either way.
        View root = inflater.inflate(R.layout.dialog_ad_reward, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdRewardBinding bind(@NonNull View rootView) {
        // Holds the id looked up last, so after a break it names the view that was not found.
        int id;
        // Labeled block: each null lookup breaks out to the throw after it, and only a full set of
        // views reaches the return.
        missingId: {
            id = R.id.animationLayer;
            // findChildViewById searches below rootView, not rootView itself. Its generic result
            // is cast to the local's type, so a view of another class under this id throws
            // ClassCastException.
            LinearLayout animationLayer = ViewBindings.findChildViewById(rootView, id);
            if (animationLayer == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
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

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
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

            // The cast makes a root other than a FrameLayout throw ClassCastException instead of
            // binding.
            return new DialogAdRewardBinding((FrameLayout) rootView, animationLayer, iconView, handView, waveView, confirmButton, closeButton, adContainer);
        }
        // Turns the id into its full resource name, of the form package:id/entry, e.g. one ending
        // in id/closeButton when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with that resource name, so the crash log shows which view the layout
        // lacks.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
