/*
 * Binds the level_bottom_sheet layout, gathering its seven named children (text, progress, image
 * and button views) under a LinearLayout root. Both inflate overloads create the tree and delegate
 * to bind. bind looks up each id in field order and stops at the first one it cannot find,
 * throwing with that id's name. Only when all seven resolve does it call the private constructor,
 * so any binding a caller holds has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class LevelBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView slashText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final ImageView fadeView;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ImageView closeButton;

    /**
     * The constructor is private, so instances come only from bind after all seven lookups have
     * succeeded.
     */
    private LevelBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView countText, @NonNull TextView slashText, @NonNull ProgressBar progressBar, @NonNull ImageView arrowView, @NonNull ImageView fadeView, @NonNull TextView confirmButton, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.countText = countText;
        this.slashText = slashText;
        this.progressBar = progressBar;
        this.arrowView = arrowView;
        this.fadeView = fadeView;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is decided here rather than by the inflater, so with attachToParent false the
        // caller gets a detached root that still carries the parent's layout params.
        View root = inflater.inflate(R.layout.level_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run top to bottom and stop at the first null. A sheet missing both
        // fadeView and closeButton reports only fadeView, because the break happens before
        // closeButton is checked.
        missingId: {
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.slashText;
            TextView slashText = ViewBindings.findChildViewById(rootView, id);
            if (slashText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The generic result is checked against ProgressBar at this assignment; a view with
            // this id of another type fails here with ClassCastException.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.arrowView;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = R.id.fadeView;
            ImageView fadeView = ViewBindings.findChildViewById(rootView, id);
            if (fadeView == null) {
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

            return new LevelBottomSheetBinding((LinearLayout) rootView, countText, slashText, progressBar, arrowView, fadeView, confirmButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id is set to the failing lookup; getResourceName gives
        // its package:type/entry form for the message.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
