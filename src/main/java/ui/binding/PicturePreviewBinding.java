/*
 * Binds a picture preview layout with a back image, the preview image and a title text under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the three children by
 * id and builds the binding. If any child is missing, bind throws with the resource name of the
 * first one it could not find.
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

public final class PicturePreviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPicturePreview;

    @NonNull
    public final TextView tvPlayerTitle;

    public PicturePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                  @NonNull ImageView ivPicturePreview,
                                  @NonNull TextView tvPlayerTitle) {
        this.root = rootView;
        this.ivBack = ivBack;
        this.ivPicturePreview = ivPicturePreview;
        this.tvPlayerTitle = tvPlayerTitle;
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
    public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the root is added by addView only when
        // attachToParent asks for it; the parent must then be non-null.
        View root = inflater.inflate(R.layout.A7llAl841ll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicturePreviewBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break out of the labeled block it names
        // the child that was not found.
        int id;
        missingId: {
            id = R.id.Acc3c3ccA;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.Ap9Apppp141;
            ImageView ivPicturePreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPicturePreview == null) {
                break missingId;
            }

            // The title id here is the same resource id PrivacyVideoBinding uses for its
            // tvPlayerTitle.
            id = R.id.Cxxx4C97xx;
            TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerTitle == null) {
                break missingId;
            }

            // Only reached when all three views were found; the cast requires the inflated root to
            // be a ConstraintLayout.
            return new PicturePreviewBinding((ConstraintLayout) rootView, ivBack,
                    ivPicturePreview, tvPlayerTitle);
        }
        // Builds the exception message from the decoded prefix plus the full resource name of the
        // id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
