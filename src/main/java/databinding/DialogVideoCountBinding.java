/*
 * Holds typed references to the views of the dialog_video_count layout. inflate builds the view
 * tree and passes it to bind, which finds six child views by id and stores them with the root in
 * final fields. If any child is absent, bind throws a NullPointerException carrying that id's
 * resource name, so a returned binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.calendar2.TwoLineButton;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class DialogVideoCountBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; its type is ConstraintLayout because bind casts
     * the root view to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView pulseIcon;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TwoLineButton mainButton;

    @NonNull
    public final TextView laterButton;

    @NonNull
    public final TextView confirmButton;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument
     * before calling here.
     */
    private DialogVideoCountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView pulseIcon, @NonNull TextView countText, @NonNull TwoLineButton mainButton, @NonNull TextView laterButton, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.pulseIcon = pulseIcon;
        this.countText = countText;
        this.mainButton = mainButton;
        this.laterButton = laterButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the check below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_video_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoCountBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was not found.
        int id;
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.pulseIcon;
            ImageView pulseIcon = ViewBindings.findChildViewById(rootView, id);
            if (pulseIcon == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.mainButton;
            TwoLineButton mainButton = ViewBindings.findChildViewById(rootView, id);
            if (mainButton == null) {
                break missingId;
            }

            id = R.id.laterButton;
            TextView laterButton = ViewBindings.findChildViewById(rootView, id);
            if (laterButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogVideoCountBinding((ConstraintLayout) rootView, closeButton, pulseIcon, countText, mainButton, laterButton, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
