/*
 * Binds the reward_item layout, rooted at a LinearLayout, to its three identified children: an
 * image view and two text views. inflate creates the tree and passes the root to bind, which looks
 * up the ids in order and either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class RewardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView topBadge;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView rateText;

    private RewardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView topBadge, @NonNull TextView titleText, @NonNull TextView rateText) {
        this.rootView = rootView;
        this.topBadge = topBadge;
        this.titleText = titleText;
        this.rateText = rateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false gives the root layout params from that parent
        // without adding it; addView then runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.reward_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardItemBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each search, so a break leaves it at the failed id; if titleText
        // and rateText are both absent, titleText is reported.
        missingId: {
            id = R.id.topBadge;
            ImageView topBadge = ViewBindings.findChildViewById(rootView, id);
            if (topBadge == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.rateText;
            TextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            // All three lookups succeeded; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new RewardItemBinding((LinearLayout) rootView, topBadge, titleText, rateText);
        }
        // The numeric id is mapped to its resource name, which is appended to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
