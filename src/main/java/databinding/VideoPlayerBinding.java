/*
 * Gives typed access to the home_video_guide layout: a FrameLayout root with a ViewPager2, a
 * LinearLayout, an ImageView and a FrameLayout found under it by id. inflate creates the layout
 * unattached and passes the root to bind, which looks the four views up in turn and stops at the
 * first missing one with a NullPointerException ending in its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout indicators;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout layout;

    private VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager, @NonNull LinearLayout indicators, @NonNull ImageView closeButton, @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.pager = pager;
        this.indicators = indicators;
        this.closeButton = closeButton;
        this.layout = layout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; a non-null parent still supplies the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.home_video_guide, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id of the missing view; with
        // pager and indicators found but closeButton absent, the message names closeButton.
        int id;
        missingId: {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.indicators;
            LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
            if (indicators == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.layout;
            FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new VideoPlayerBinding((FrameLayout) rootView, pager, indicators, closeButton, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
