/*
 * Binds the loading layout, keeping a ConstraintLayout root plus six children: a ProgressBar, an
 * ImageView and four views typed only as View. bind checks progressBar, keyDayMode, IntHashHelper,
 * HashHelper, cachedDayMode and pulseView in that order, and both inflate overloads hand their
 * root to it. The first absent id stops the search and goes into the exception message, so the
 * reported id need not be the only one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView keyDayMode;

    /**
     * Typed as plain View, so any widget class in the layout satisfies this field and its lookup.
     * Callers need a cast to use type-specific methods.
     */
    @NonNull
    public final View IntHashHelper;

    @NonNull
    public final View HashHelper;

    @NonNull
    public final View cachedDayMode;

    @NonNull
    public final View pulseView;

    private LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull ImageView keyDayMode, @NonNull View IntHashHelper, @NonNull View HashHelper, @NonNull View cachedDayMode, @NonNull View pulseView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.keyDayMode = keyDayMode;
        this.IntHashHelper = IntHashHelper;
        this.HashHelper = HashHelper;
        this.cachedDayMode = cachedDayMode;
        this.pulseView = pulseView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The no-argument inflate reaches here with a null parent, so the root receives no layout
        // params generated from a parent.
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves the labeled block with id still set to that lookup's id. For
        // example, if progressBar and keyDayMode are found but IntHashHelper is not, the remaining
        // three lookups are skipped and the message names IntHashHelper.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.keyDayMode;
            ImageView keyDayMode = ViewBindings.findChildViewById(rootView, id);
            if (keyDayMode == null) {
                break missingId;
            }

            id = R.id.IntHashHelper;
            View IntHashHelper = ViewBindings.findChildViewById(rootView, id);
            if (IntHashHelper == null) {
                break missingId;
            }

            id = R.id.HashHelper;
            View HashHelper = ViewBindings.findChildViewById(rootView, id);
            if (HashHelper == null) {
                break missingId;
            }

            id = R.id.cachedDayMode;
            View cachedDayMode = ViewBindings.findChildViewById(rootView, id);
            if (cachedDayMode == null) {
                break missingId;
            }

            id = R.id.pulseView;
            View pulseView = ViewBindings.findChildViewById(rootView, id);
            if (pulseView == null) {
                break missingId;
            }

            // All six children are non-null here. The root must be a ConstraintLayout or this cast
            // throws.
            return new LoadingBinding((ConstraintLayout) rootView, progressBar, keyDayMode, IntHashHelper, HashHelper, cachedDayMode, pulseView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
