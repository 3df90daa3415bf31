/*
 * Binds the item_row layout resource to typed fields: a ConstraintLayout root holding a barrier,
 * check box, frame, image, nested RecyclerView, state label, title, subtitle and divider. inflate
 * builds the tree and passes its root to bind. bind resolves each child by id in a fixed order and
 * stops at the first missing one with a NullPointerException naming it. Only when every lookup
 * succeeds is a binding built, so no field of a returned instance is null.
 */
package ZalneVex;

import app.ads.overlay2.FontTextView;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.mobile.ui.flop.R;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Constraint helper that lines up other views in the layout; it is bound like the others, so
     * removing it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Filled from the leftFrame id, not from an id matching the field name.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Filled from the photoView id.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from the stateLabel id.
     */
    @NonNull
    public final FontTextView stateView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View divider;

    public ItemRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier, @NonNull AppCompatCheckBox checkBox, @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView, @NonNull FontTextView stateView, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the row itself; attachment happens below so bind always gets
        // the row root, and a true attachToParent with a null parent fails on addView.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order, so when several ids are missing only the first one
        // checked, the barrier being first, is named in the exception.
        int barrierId = R.id.barrier;

        Barrier barrier = ViewBindings.findChildViewById(rootView, barrierId);
        if (barrier == null) {
            // getResourceName turns the numeric id into the full resource name that ends the
            // exception message.
            String resName = rootView.getResources().getResourceName(barrierId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resName));
        }

        int checkId = R.id.checkBox;

        AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, checkId);
        if (checkBox == null) {
            String resName = rootView.getResources().getResourceName(checkId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resName));
        }

        // The field is named frameLayout but the layout id is leftFrame; renaming either side must
        // keep this lookup in step.
        int leftId = R.id.leftFrame;

        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, leftId);
        if (frameLayout == null) {
            String resName = rootView.getResources().getResourceName(leftId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resName));
        }

        // The imageView field is filled from the photoView id.
        int photoId = R.id.photoView;

        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, photoId);
        if (imageView == null) {
            String resName = rootView.getResources().getResourceName(photoId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resName));
        }

        int recyclerId = R.id.recyclerView;

        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, recyclerId);
        if (recyclerView == null) {
            String resName = rootView.getResources().getResourceName(recyclerId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resName));
        }

        // The stateView field is filled from the stateLabel id and must be a FontTextView.
        int labelId = R.id.stateLabel;

        FontTextView stateView = ViewBindings.findChildViewById(rootView, labelId);
        if (stateView == null) {
            String resName = rootView.getResources().getResourceName(labelId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resName));
        }

        int titleId = R.id.titleText;

        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, titleId);
        if (titleText == null) {
            String resName = rootView.getResources().getResourceName(titleId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resName));
        }

        int subtitleId = R.id.subtitleText;

        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, subtitleId);
        if (subtitleText == null) {
            String resName = rootView.getResources().getResourceName(subtitleId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resName));
        }

        int dividerId = R.id.divider;

        // Looked up as a plain View, so any view type under this id satisfies the lookup.
        View divider = ViewBindings.findChildViewById(rootView, dividerId);
        if (divider == null) {
            String resName = rootView.getResources().getResourceName(dividerId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resName));
        }

        // The root is cast to ConstraintLayout only after all nine children are found; a different
        // root type throws ClassCastException here.
        return new ItemRowBinding((ConstraintLayout) rootView, barrier, checkBox, frameLayout, imageView, recyclerView, stateView, titleText, subtitleText, divider);
    }
}
