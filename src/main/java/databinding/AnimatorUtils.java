/*
 * Gives typed access to the home_dismiss_dialog layout: a FrameLayout root with one required
 * TextView, keyFirstDay. inflate creates the tree and calls bind, which finds that view by id or
 * throws, so an instance always holds both references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class AnimatorUtils implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView keyFirstDay;

    private AnimatorUtils(@NonNull FrameLayout rootView, @NonNull TextView keyFirstDay) {
        this.rootView = rootView;
        this.keyFirstDay = keyFirstDay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimatorUtils inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is left detached and the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatorUtils inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_dismiss_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatorUtils bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is assigned before the search so the error path below can name it if the view
            // is absent.
            id = R.id.keyFirstDay;
            TextView keyFirstDay = ViewBindings.findChildViewById(rootView, id);
            if (keyFirstDay == null) {
                break missingId;
            }

            return new AnimatorUtils((FrameLayout) rootView, keyFirstDay);
        }
        // Only reached when keyFirstDay is absent; id still holds its id, and the resource name
        // ends the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
