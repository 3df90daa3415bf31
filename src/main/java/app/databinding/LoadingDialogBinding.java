/*
 * Wraps the loading_dialog layout, a ConstraintLayout whose single required child is the ImageView
 * keyDayMode. inflate produces the view tree and passes its root to bind. bind returns a binding
 * when keyDayMode is present and otherwise throws a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView keyDayMode;

    private LoadingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView keyDayMode) {
        this.rootView = rootView;
        this.keyDayMode = keyDayMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            // parent.addView runs only when attachToParent is true, and in that case parent must
            // be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the break can only be reached for keyDayMode, so the message
        // always names that id.
        missingId: {
            id = R.id.keyDayMode;
            ImageView keyDayMode = ViewBindings.findChildViewById(rootView, id);
            if (keyDayMode == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout for this cast to succeed.
            return new LoadingDialogBinding((ConstraintLayout) rootView, keyDayMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
