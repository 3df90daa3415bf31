/*
 * Binds the home_hint_dialog layout, a LinearLayout root with two TextViews, keyDayMode and
 * keyFirstDay. inflate builds the view tree and delegates to bind, which finds both children by id
 * in that order. If either is missing, bind throws a NullPointerException carrying the resource
 * name of the first missing id, so no instance ever holds a null view.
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

public final class ConfigParser implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView keyDayMode;

    @NonNull
    public final TextView keyFirstDay;

    private ConfigParser(@NonNull LinearLayout rootView, @NonNull TextView keyDayMode, @NonNull TextView keyFirstDay) {
        this.rootView = rootView;
        this.keyDayMode = keyDayMode;
        this.keyFirstDay = keyFirstDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfigParser inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the inflater returns the layout root. A non-null parent only
     * contributes layout params until addView attaches the root, and parent must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static ConfigParser inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_hint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfigParser bind(@NonNull View rootView) {
        int id;
        // keyDayMode is looked up first, so when both views are missing the error names
        // keyDayMode.
        missingId: {
            id = R.id.keyDayMode;
            TextView keyDayMode = ViewBindings.findChildViewById(rootView, id);
            if (keyDayMode == null) {
                break missingId;
            }

            id = R.id.keyFirstDay;
            TextView keyFirstDay = ViewBindings.findChildViewById(rootView, id);
            if (keyFirstDay == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ConfigParser((LinearLayout) rootView, keyDayMode, keyFirstDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
