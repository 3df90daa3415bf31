/*
 * Binds the home_screenshot_toggle layout: a LinearLayout root with two ImageViews looked up by
 * R.id.backBtn and R.id.fullscreenIcon. inflate produces the view tree and passes it to bind,
 * which fails with NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set only from bind's lookup of R.id.backBtn; like fullscreenIcon, it is final and non-null
     * for the whole life of the binding.
     */
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView fullscreenIcon;

    private ActivityVideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull ImageView fullscreenIcon) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.fullscreenIcon = fullscreenIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the layout params here; attaching happens in the next
        // step and requires the parent to be non-null.
        View root = inflater.inflate(R.layout.home_screenshot_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        // backBtn is tried first, so if both ImageViews are absent the exception names backBtn,
        // not fullscreenIcon.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.fullscreenIcon;
            ImageView fullscreenIcon = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenIcon == null) {
                break missingId;
            }

            return new ActivityVideoPlayerBinding((LinearLayout) rootView, backBtn, fullscreenIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
