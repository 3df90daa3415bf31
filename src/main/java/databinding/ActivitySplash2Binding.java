/*
 * Wraps the activity_splash2 layout: a FrameLayout root with a ProgressBar, a status TextView and
 * a FrameLayout adContainer. inflate creates the tree and delegates to bind. bind looks up the
 * three children in declaration order and either builds the binding or throws, naming the first id
 * it did not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ActivitySplash2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    /**
     * Non-null once constructed, since bind only reaches the constructor after every lookup has
     * succeeded.
     */
    @NonNull
    public final FrameLayout adContainer;

    private ActivitySplash2Binding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView statusText, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and gets no layout params from the XML
        // root's layout_ attributes; attaching it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplash2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches below rootView, so an id carried only by the root itself
            // would not be found here.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Casting to FrameLayout matches the field type; a root of another class throws
            // ClassCastException here.
            return new ActivitySplash2Binding((FrameLayout) rootView, progressBar, statusText, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
