/*
 * Binds the guide_tip layout: bind finds a LinearLayout and a TextView by id under a FrameLayout
 * root, stores them in final fields, and throws a NullPointerException with the resource name of
 * the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class GuideTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final TextView actionView;

    /**
     * Private; bind calls it only after both children were found.
     */
    private GuideTipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout tipLayout, @NonNull TextView actionView) {
        this.rootView = rootView;
        this.tipLayout = tipLayout;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guide_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideTipBinding bind(@NonNull View rootView) {
        int id;
        // If tipLayout is absent, actionView is not looked up, and the error names tipLayout only.
        missingId: {
            id = R.id.tipLayout;
            LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.actionView;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            // ClassCastException here if the root view is not a FrameLayout.
            return new GuideTipBinding((FrameLayout) rootView, tipLayout, actionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the text from StringDecoder followed by the missing view's resource name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
