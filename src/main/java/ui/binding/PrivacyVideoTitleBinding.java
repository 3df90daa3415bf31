/*
 * Binds a title bar layout holding a back image and a title text under a ConstraintLayout root.
 * inflate creates the view and passes it to bind. bind finds both children by id and constructs
 * the binding, or throws with the missing id's resource name if either one is absent.
 */
package ui.binding;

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

import app.util3.StringDecoder;
import neo.android.ctscroge.tjb.R;

public final class PrivacyVideoTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBackPrivacyVideo;

    @NonNull
    public final TextView tvTitle;


    public PrivacyVideoTitleBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView ivBackPrivacyVideo,
                                     @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivBackPrivacyVideo = ivBackPrivacyVideo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PrivacyVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only provides layout params; when attachToParent is true
        // the root is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.A803h4Ahhhh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyVideoTitleBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so a failed lookup can be reported by name after
        // leaving the labeled block.
        int id;
        missingId: {
            // The same back-image id PrivacyVideoBinding uses for its ivBackPrivacyVideo field.
            id = R.id.AccAc6863cc;
            ImageView ivBackPrivacyVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivBackPrivacyVideo == null) {
                break missingId;
            }

            id = R.id.HiiiHii6995;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both lookups succeeded here; the cast fails with ClassCastException if the root is
            // not a ConstraintLayout.
            return new PrivacyVideoTitleBinding((ConstraintLayout) rootView, ivBackPrivacyVideo,
                    tvTitle);
        }
        // Reports the absent child by appending its full resource name to the decoded message
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
