/*
 * View binding for layout wallet_reward_report: inflate builds it, and bind finds seven child
 * views (two images and five text views) and keeps them beside the ConstraintLayout root. A
 * missing child stops bind at the first one absent with a NullPointerException naming its id;
 * otherwise the constructor receives all seven.
 */
package binding;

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

public final class AdReport implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView coinView;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView nicknameView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView confirmButton;

    private AdReport(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView, @NonNull ImageView coinView, @NonNull TextView rewardText, @NonNull TextView nicknameView, @NonNull TextView descriptionView, @NonNull TextView dateView, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.coinView = coinView;
        this.rewardText = rewardText;
        this.nicknameView = nicknameView;
        this.descriptionView = descriptionView;
        this.dateView = dateView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdReport inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are dropped and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdReport inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the next lines add it to parent only when asked, and they need a
        // non-null parent then.
        View root = inflater.inflate(R.layout.wallet_reward_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdReport bind(@NonNull View rootView) {
        // After a break this still holds the lookup that failed.
        int id;
        missingId: {
            id = R.id.iconView;
            // Looks below rootView only; the root itself is never matched, even if its id is the
            // same.
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.coinView;
            ImageView coinView = ViewBindings.findChildViewById(rootView, id);
            if (coinView == null) {
                break missingId;
            }

            id = R.id.rewardText;
            // A view of another class under this id fails the cast to TextView with
            // ClassCastException.
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.nicknameView;
            TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameView == null) {
                break missingId;
            }

            id = R.id.descriptionView;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.dateView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // Needs the layout's top view to be a ConstraintLayout, or the cast throws.
            return new AdReport((ConstraintLayout) rootView, iconView, coinView, rewardText, nicknameView, descriptionView, dateView, confirmButton);
        }
        // For a layout lacking only dateView, this is a name ending in id/dateView, since the five
        // lookups before it succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with that name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
