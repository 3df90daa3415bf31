/*
 * Binds the music_item row, a ConstraintLayout root with a cover image and title and time text
 * views. Either inflate overload creates the row, and bind validates the three ids in order. It
 * returns a holder whose public fields can be used directly, or throws naming the first missing
 * id.
 */
package databinding;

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
import com.b.w.mobile.ui.core.R;

/**
 * Unlike the LinearLayout-rooted bindings above, getRoot here returns a ConstraintLayout, so
 * bind's cast needs the layout's top element to be one.
 */
public final class MusicItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    private MusicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover, @NonNull TextView titleText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.cover = cover;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; passing attachToParent true with a non-null
        // parent adds the row at once.
        View root = inflater.inflate(R.layout.music_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicItemBinding bind(@NonNull View rootView) {
        int id;
        // With cover present and titleText absent, the break leaves id at R.id.titleText and
        // timeText is never looked up.
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new MusicItemBinding((ConstraintLayout) rootView, cover, titleText, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
