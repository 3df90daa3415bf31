/*
 * Maps the fragment_withdraw2 layout onto eight typed view fields under a ConstraintLayout root.
 * inflate inflates that layout and passes it to bind, which looks up each child by id in field
 * order. The binding is constructed only when all of them are found. A missing id ends the lookups
 * and raises a NullPointerException naming it, so code holding a binding can use every field
 * without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class FragmentWithdrawBinding implements ViewBinding {
    /**
     * The binding's root, returned by getRoot and cast to ConstraintLayout in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnHistory;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvCash;

    @NonNull
    public final RecyclerView rvWallet;

    @NonNull
    public final TextView btnWatchAd;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Parameter order matches the lookup order in bind. The only caller is bind, after all null
     * checks pass.
     */
    private FragmentWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView btnClose, @NonNull TextView btnHistory, @NonNull TextView tvCoins, @NonNull TextView tvCash, @NonNull RecyclerView rvWallet, @NonNull TextView btnWatchAd, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.btnClose = btnClose;
        this.btnHistory = btnHistory;
        this.tvCoins = tvCoins;
        this.tvCash = tvCash;
        this.rvWallet = rvWallet;
        this.btnWatchAd = btnWatchAd;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a container; the caller
        // attaches getRoot wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled after inflation and not by the inflater, so a true flag with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_withdraw2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithdrawBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the throw below can name it.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnHistory;
            TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.tvCoins;
            TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.tvCash;
            TextView tvCash = ViewBindings.findChildViewById(rootView, id);
            if (tvCash == null) {
                break missingId;
            }

            id = R.id.rvWallet;
            RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
            if (rvWallet == null) {
                break missingId;
            }

            // Second-to-last lookup; a null btnWatchAd skips the adContainer check and reports
            // btnWatchAd.
            id = R.id.btnWatchAd;
            TextView btnWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchAd == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // ClassCastException if the root view passed in is not a ConstraintLayout.
            return new FragmentWithdrawBinding((ConstraintLayout) rootView, ivBack, btnClose, btnHistory, tvCoins, tvCash, rvWallet, btnWatchAd, adContainer);
        }
        // getResourceName converts the int id into its resource name, and the result from
        // StringDecoder is concatenated with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
