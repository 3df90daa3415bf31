/*
 * Binds R.layout.home_activity_pin to a hint text, a description text and four EditText fields,
 * pin1 to pin4, under a LinearLayout root. bind looks them up in that order beneath the root and
 * builds the binding once all six are present. The first missing id is reported by a
 * NullPointerException carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ActivityPinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final EditText pin1;

    @NonNull
    public final EditText pin2;

    @NonNull
    public final EditText pin3;

    @NonNull
    public final EditText pin4;

    /**
     * pin1 to pin4 are all EditText and are passed by position. Their order in this signature and
     * in the call inside bind decides which field holds which box, and a swap compiles without
     * complaint.
     */
    private ActivityPinBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText, @NonNull TextView descText, @NonNull EditText pin1, @NonNull EditText pin2, @NonNull EditText pin3, @NonNull EditText pin4) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.descText = descText;
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.pin3 = pin3;
        this.pin4 = pin4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that any parent only lends layout parameters. The attach step below then
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_activity_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPinBinding bind(@NonNull View rootView) {
        int id;
        // The block is left early by the first null lookup, and id keeps that lookup's value. For
        // example, with pin3 missing, the message names pin3 even though pin4 was never searched.
        missingId: {
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.pin1;
            EditText pin1 = ViewBindings.findChildViewById(rootView, id);
            if (pin1 == null) {
                break missingId;
            }

            id = R.id.pin2;
            EditText pin2 = ViewBindings.findChildViewById(rootView, id);
            if (pin2 == null) {
                break missingId;
            }

            id = R.id.pin3;
            EditText pin3 = ViewBindings.findChildViewById(rootView, id);
            if (pin3 == null) {
                break missingId;
            }

            id = R.id.pin4;
            EditText pin4 = ViewBindings.findChildViewById(rootView, id);
            if (pin4 == null) {
                break missingId;
            }

            return new ActivityPinBinding((LinearLayout) rootView, hintText, descText, pin1, pin2, pin3, pin4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
