/*
 * Binds the profile_fragment layout, exposing twelve children beneath a ConstraintLayout root: an
 * avatar, several text and button views, a feedback EditText and a NestedScrollView. Inflation in
 * either overload ends in bind. bind looks up each id in field order and builds the holder only
 * when every lookup has returned a view. A returned binding therefore has all twelve fields set,
 * and a layout edit that drops or renames any of these ids shows up as an exception from bind
 * rather than as a null field later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ProfileFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvLevel;

    /**
     * Typed as TextView, so the layout may declare it as TextView or any subclass of it, such as
     * Button.
     */
    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final TextView btnCoin;

    /**
     * Typed ImageView; ImageButton extends ImageView, so either element type satisfies the lookup.
     */
    @NonNull
    public final ImageView btnSettings;

    @NonNull
    public final TextView tvHighlight;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvCoinCount;

    /**
     * The binding only exposes this field; nothing here reads, fills or clears its text.
     */
    @NonNull
    public final EditText etFeedback;

    /**
     * Found among the root's descendants, so the NestedScrollView is a child of the
     * ConstraintLayout rather than the root itself.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Private, so this twelve-argument constructor runs only from bind after every lookup has
     * succeeded. Adding a view means extending the field list, this signature and the call in bind
     * together.
     */
    private ProfileFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvUserId, @NonNull TextView tvLevel, @NonNull TextView btnLogin, @NonNull TextView btnCoin, @NonNull ImageView btnSettings, @NonNull TextView tvHighlight, @NonNull TextView tvHelp, @NonNull TextView tvCoinCount, @NonNull EditText etFeedback, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvUserId = tvUserId;
        this.tvLevel = tvLevel;
        this.btnLogin = btnLogin;
        this.btnCoin = btnCoin;
        this.btnSettings = btnSettings;
        this.tvHighlight = tvHighlight;
        this.tvHelp = tvHelp;
        this.tvCoinCount = tvCoinCount;
        this.etFeedback = etFeedback;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToParent alone decides whether addView
        // runs.
        View root = inflater.inflate(R.layout.profile_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Twelve lookups run in sequence and the first null breaks out. For a layout missing both
        // tvHelp and etFeedback, the message names tvHelp and the remaining lookups are skipped.
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnCoin;
            TextView btnCoin = ViewBindings.findChildViewById(rootView, id);
            if (btnCoin == null) {
                break missingId;
            }

            id = R.id.btnSettings;
            ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.tvHighlight;
            TextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
            if (tvHighlight == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tvCoinCount;
            TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinCount == null) {
                break missingId;
            }

            id = R.id.etFeedback;
            EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
            if (etFeedback == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast requires profile_fragment's top element to be a ConstraintLayout; anything
            // else throws ClassCastException here, after all lookups have passed.
            return new ProfileFragmentBinding((ConstraintLayout) rootView, ivAvatar, tvName, tvUserId, tvLevel, btnLogin, btnCoin, btnSettings, tvHighlight, tvHelp, tvCoinCount, etFeedback, scrollView);
        }
        // id is assigned before every possible break, so it always names the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
