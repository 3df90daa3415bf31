/*
 * Holds typed references to the three text views of the novice award choice item layout, found
 * once in bind so callers skip repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. Bind checks each required id in turn and fails fast with the name of the
 * missing resource, and getRoot returns the LinearLayout that the layout starts with.
 */
package DialogBindings;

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

public final class AwardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView actionView;

    private AwardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView hintView, @NonNull TextView actionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.hintView = hintView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AwardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
        // params, and the attaching is done by hand below, so an attachToParent of true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.novice_award_choice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AwardItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to one shared error path while id still
        // holds the resource that was not found; a missing hintView reports hintView even though
        // titleView was found.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.hintView;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.actionView;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            return new AwardItemBinding((LinearLayout) rootView, titleView, hintView, actionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
