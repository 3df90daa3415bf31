/*
 * Binds a settings layout that holds a text button, a back image and an image view for the paper
 * under a ConstraintLayout root. The inflate overloads create the layout and delegate to bind.
 * bind finds the three children in a fixed order and either constructs the binding or throws,
 * naming the first id that was missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.StringDecoder;
import neo.android.ctscroge.tjb.R;

public final class PaperSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView btnSettingPaper;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AppCompatImageView ivPaper;



    public PaperSettingBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TextView btnSettingPaper, @NonNull ImageView ivBack,
                                @NonNull AppCompatImageView ivPaper) {
        this.root = rootView;
        this.btnSettingPaper = btnSettingPaper;
        this.ivBack = ivBack;
        this.ivPaper = ivPaper;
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
    public static PaperSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaperSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only for layout params because attach is false here; the
        // root is added by hand when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.A737llAlll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaperSettingBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. If ivBack is missing, for example, the break leaves id
        // set to the back image's id, and the message below names that view rather than the paper
        // image.
        int id;
        missingId: {
            id = R.id.A7llAl841ll;
            TextView btnSettingPaper = ViewBindings.findChildViewById(rootView, id);
            if (btnSettingPaper == null) {
                break missingId;
            }

            // This back-image id is the same resource id PicturePreviewBinding looks up for its
            // ivBack.
            id = R.id.Acc3c3ccA;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.Ap9A619pppp;
            AppCompatImageView ivPaper = ViewBindings.findChildViewById(rootView, id);
            if (ivPaper == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new PaperSettingBinding((ConstraintLayout) rootView, btnSettingPaper, ivBack,
                    ivPaper);
        }
        // The failed id is turned into its full resource name and appended to the decoded message
        // prefix so the exception tells which child was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
