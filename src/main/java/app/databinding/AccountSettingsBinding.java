/*
 * Binds the account settings layout, R.layout.account_settings, to its back button and its
 * recycler list under a ConstraintLayout root. inflate builds the view tree and hands it to bind.
 * bind looks up both views beneath the root and builds the binding only when both are found. A
 * missing view ends bind with a NullPointerException whose message ends in that view's resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class AccountSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView recyclerView;

    private AccountSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that the parent, if given, only supplies layout parameters. The addView
        // step below does the attaching, and it needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.account_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id of the first view
        // not found, and the error names that view.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new AccountSettingsBinding((ConstraintLayout) rootView, backButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
