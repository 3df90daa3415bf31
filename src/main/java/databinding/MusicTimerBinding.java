/*
 * Binds the music_timer layout, collecting six children under a ConstraintLayout root; two of them
 * are custom views from the musictimer package. Both inflate overloads produce the tree and pass
 * it to bind. bind resolves each id in declaration order and builds the holder only if all six
 * resolve, so no field is ever null. A missing id aborts with an exception naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;
import com.mob.ui.musictimer.MusicProgressView;
import com.mob.ui.musictimer.MusicTitleBar;

public final class MusicTimerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Custom view type: the layout must declare this id on a MusicTitleBar or a subclass,
     * otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final MusicTitleBar titleBar;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final MusicProgressView progressView;

    @NonNull
    public final FrameLayout keyDayMode;

    private MusicTimerBinding(@NonNull ConstraintLayout rootView, @NonNull MusicTitleBar titleBar, @NonNull ImageView coverImage, @NonNull TextView titleText, @NonNull ImageView playButton, @NonNull MusicProgressView progressView, @NonNull FrameLayout keyDayMode) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.playButton = playButton;
        this.progressView = progressView;
        this.keyDayMode = keyDayMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the root is returned detached, and the caller has to add it to
        // a container itself.
        View root = inflater.inflate(R.layout.music_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicTimerBinding bind(@NonNull View rootView) {
        int id;
        // If progressView is absent, the four earlier lookups have already succeeded and id holds
        // R.id.progressView when control leaves the block; keyDayMode is then never searched.
        missingId: {
            id = R.id.titleBar;
            MusicTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.progressView;
            // As with titleBar, this custom type is checked at the assignment, so a mismatched
            // view under this id throws ClassCastException instead of reaching the missing-id
            // path.
            MusicProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.keyDayMode;
            FrameLayout keyDayMode = ViewBindings.findChildViewById(rootView, id);
            if (keyDayMode == null) {
                break missingId;
            }

            return new MusicTimerBinding((ConstraintLayout) rootView, titleBar, coverImage, titleText, playButton, progressView, keyDayMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the decoded prefix and the missing id name,
        // never as a partially filled binding.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
