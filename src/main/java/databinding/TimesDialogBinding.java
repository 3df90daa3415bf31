/*
 * Gives typed access to the novice_award_times_dialog layout, whose root is a LinearLayout holding
 * one TextView found by the id keyDayMode. inflate creates the layout unattached and passes it to
 * bind, which throws a NullPointerException ending with the resource name if keyDayMode is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class TimesDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView keyDayMode;

    private TimesDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView keyDayMode) {
        this.rootView = rootView;
        this.keyDayMode = keyDayMode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, the parent lending only layout parameters; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.novice_award_times_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimesDialogBinding bind(@NonNull View rootView) {
        // Kept outside the block so the failure path after it can name the id that was not found.
        int id;
        missingId: {
            id = R.id.keyDayMode;
            TextView keyDayMode = ViewBindings.findChildViewById(rootView, id);
            if (keyDayMode == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TimesDialogBinding((LinearLayout) rootView, keyDayMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
