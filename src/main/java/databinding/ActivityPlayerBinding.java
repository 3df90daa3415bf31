/*
 * Binds home_activity_player, whose FrameLayout root contains a media3 PlayerView and two
 * TextViews, into an object with one public final field per child. Both inflate overloads end in
 * bind, which resolves playerView, titleView and speedButton in that order. bind throws if any of
 * them is absent, so a returned binding never has a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ActivityPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView speedButton;

    private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView, @NonNull TextView titleView, @NonNull TextView speedButton) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.titleView = titleView;
        this.speedButton = speedButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; with attachToParent false the root stays
        // unattached until the explicit addView below.
        View root = inflater.inflate(R.layout.home_activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayerBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the constructor call and reaches the error path with id still set to the
        // view that was not found, for example R.id.speedButton if only that one is missing.
        missingId: {
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.speedButton;
            TextView speedButton = ViewBindings.findChildViewById(rootView, id);
            if (speedButton == null) {
                break missingId;
            }

            return new ActivityPlayerBinding((FrameLayout) rootView, playerView, titleView, speedButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the decoded prefix with the resource name of the missing id.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
