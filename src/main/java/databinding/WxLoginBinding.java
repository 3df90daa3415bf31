/*
 * Gives typed access to the wx_login layout: a ConstraintLayout root holding one TextView with the
 * id loginButton. inflate creates the layout without attaching it and passes the root to bind,
 * which throws a NullPointerException ending in the resource name when loginButton cannot be
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class WxLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView loginButton;

    private WxLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loginButton) {
        this.rootView = rootView;
        this.loginButton = loginButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WxLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WxLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a given parent only supplies layout parameters, and attachToParent
        // true requires it to be non-null.
        View root = inflater.inflate(R.layout.wx_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WxLoginBinding bind(@NonNull View rootView) {
        // Set before the lookup so the code after the block can name the missing id.
        int id;
        missingId: {
            id = R.id.loginButton;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new WxLoginBinding((ConstraintLayout) rootView, loginButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
