/*
 * Wraps the inflated countdown dialog layout in an object whose fields point straight at its root
 * and four named children, so callers look each view up only once. Both inflate overloads end in
 * bind, and bind can also take a root inflated elsewhere. bind resolves the children by id in a
 * fixed order and either returns a complete binding or throws, naming the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ads.overlay2.RollingNumberView;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class CountdownDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout scaleLayer;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final RollingNumberView countText;

    @NonNull
    public final ImageView closeButton;

    private CountdownDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout scaleLayer, @NonNull LinearLayout contentView, @NonNull RollingNumberView countText, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.scaleLayer = scaleLayer;
        this.contentView = contentView;
        this.countText = countText;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountdownDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater give the root layout params suited
        // to that parent; attaching then happens separately, and parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.reward_countdown_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountdownDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it on the first absent child: if
        // countText is missing, id equals R.id.countText when the message is built.
        missingId: {
            id = R.id.scaleLayer;
            FrameLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
            if (scaleLayer == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.countText;
            RollingNumberView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws ClassCastException.
            return new CountdownDialogBinding((FrameLayout) rootView, scaleLayer, contentView, countText, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
