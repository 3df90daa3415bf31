/*
 * Binds a privacy video list layout under a ConstraintLayout root: an add button, a back image, an
 * empty-state image, a warning image, a RecyclerView for the list and two text views. The layout
 * and five of the ids come through the fully qualified R class; the add button and the
 * RecyclerView ids come from the imported R class. Both inflate overloads delegate to bind. bind
 * checks the seven children in order and throws naming the first one missing, so every id must
 * resolve to a view of the matching type inside this one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.StringDecoder;
import com.elvevio.jishji.R;

// Ids come from both the library's and the app's resource classes.
public final class PrivacyVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView btnPrivacyVideoAdd;

    @NonNull
    public final ImageView ivBackPrivacyVideo;

    @NonNull
    public final ImageView ivPrivacyVideoNothings;

    @NonNull
    public final ImageView ivPrivacyVideoWarning;

    @NonNull
    public final RecyclerView rvPrivacyVideo;

    @NonNull
    public final TextView tvPlayerTitle;

    @NonNull
    public final TextView tvVideoChoose;

    public PrivacyVideoBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView btnPrivacyVideoAdd,
                                @NonNull ImageView ivBackPrivacyVideo,
                                @NonNull ImageView ivPrivacyVideoNothings,
                                @NonNull ImageView ivPrivacyVideoWarning,
                                @NonNull RecyclerView rvPrivacyVideo,
                                @NonNull TextView tvPlayerTitle,
                                @NonNull TextView tvVideoChoose) {
        this.root = rootView;
        this.btnPrivacyVideoAdd = btnPrivacyVideoAdd;
        this.ivBackPrivacyVideo = ivBackPrivacyVideo;
        this.ivPrivacyVideoNothings = ivPrivacyVideoNothings;
        this.ivPrivacyVideoWarning = ivPrivacyVideoWarning;
        this.rvPrivacyVideo = rvPrivacyVideo;
        this.tvPlayerTitle = tvPlayerTitle;
        this.tvVideoChoose = tvVideoChoose;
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
    public static PrivacyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyVideoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Only this layout reference decides which view tree bind searches; an id from either R
        // class is found only if a view in this layout carries it.
        View root = inflater.inflate(neo.android.ctscroge.tjb.R.layout.A7q432qqqqA, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyVideoBinding bind(@NonNull View rootView) {
        // Set before each of the seven lookups so that, after a break, it holds the id of the
        // child that was not found.
        int id;
        missingId: {
            // Taken from the imported R class, like the RecyclerView id below; the other five ids
            // use the fully qualified class.
            id = R.id.btn_privacy_video_add;
            ImageView btnPrivacyVideoAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacyVideoAdd == null) {
                break missingId;
            }

            id = neo.android.ctscroge.tjb.R.id.AccAc6863cc;
            ImageView ivBackPrivacyVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivBackPrivacyVideo == null) {
                break missingId;
            }

            id = neo.android.ctscroge.tjb.R.id.Aqqqq7qA441;
            ImageView ivPrivacyVideoNothings = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivacyVideoNothings == null) {
                break missingId;
            }

            id = neo.android.ctscroge.tjb.R.id.ArAr4739rrr;
            ImageView ivPrivacyVideoWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivacyVideoWarning == null) {
                break missingId;
            }

            // The RecyclerView is bound only as a view reference; setting its adapter and layout
            // manager is left to the caller.
            id = R.id.rv_privacy_video;
            RecyclerView rvPrivacyVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvPrivacyVideo == null) {
                break missingId;
            }

            // The same title id PicturePreviewBinding looks up, so both layouts expose their title
            // text under one id.
            id = neo.android.ctscroge.tjb.R.id.Cxxx4C97xx;
            TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerTitle == null) {
                break missingId;
            }

            id = neo.android.ctscroge.tjb.R.id.Hk2419kHkkk;
            TextView tvVideoChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoChoose == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new PrivacyVideoBinding((ConstraintLayout) rootView, btnPrivacyVideoAdd,
                    ivBackPrivacyVideo, ivPrivacyVideoNothings, ivPrivacyVideoWarning,
                    rvPrivacyVideo, tvPlayerTitle, tvVideoChoose);
        }
        // The failed id is resolved to its full resource name through the root's resources and
        // appended to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
