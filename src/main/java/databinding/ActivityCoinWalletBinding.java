/*
 * View binding for the coin wallet screen: inflate() builds the layout and bind() fetches fourteen
 * views, namely back and help icons, history and coin amount texts, the withdraw list, withdraw
 * images and tip, the check-in row with its progress bar and day count, a refresh text and the ad
 * container. Binding fails as a whole if any one is missing and reports the first absent id; on
 * success every field is non-null and has its declared type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ActivityCoinWalletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvCoinAmount;

    @NonNull
    public final RecyclerView rvWithdraw;

    @NonNull
    public final ImageView ivWithdraw;

    @NonNull
    public final ImageView ivWithdrawState;

    @NonNull
    public final LinearLayout layoutWithdrawTip;

    @NonNull
    public final TextView tvWithdrawTip;

    @NonNull
    public final LinearLayout layoutCheckIn;

    @NonNull
    public final ProgressBar pbCheckIn;

    @NonNull
    public final TextView tvCheckInDays;

    /**
     * Declared as a TextView, so the refresh control in the layout must be a TextView or subclass.
     */
    @NonNull
    public final TextView btnRefresh;

    @NonNull
    public final FrameLayout flAdContainer;

    /**
     * Private so that every instance passes through bind()'s presence checks.
     */
    private ActivityCoinWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivHelp, @NonNull TextView tvHistory, @NonNull TextView tvCoinAmount, @NonNull RecyclerView rvWithdraw, @NonNull ImageView ivWithdraw, @NonNull ImageView ivWithdrawState, @NonNull LinearLayout layoutWithdrawTip, @NonNull TextView tvWithdrawTip, @NonNull LinearLayout layoutCheckIn, @NonNull ProgressBar pbCheckIn, @NonNull TextView tvCheckInDays, @NonNull TextView btnRefresh, @NonNull FrameLayout flAdContainer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHelp = ivHelp;
        this.tvHistory = tvHistory;
        this.tvCoinAmount = tvCoinAmount;
        this.rvWithdraw = rvWithdraw;
        this.ivWithdraw = ivWithdraw;
        this.ivWithdrawState = ivWithdrawState;
        this.layoutWithdrawTip = layoutWithdrawTip;
        this.tvWithdrawTip = tvWithdrawTip;
        this.layoutCheckIn = layoutCheckIn;
        this.pbCheckIn = pbCheckIn;
        this.tvCheckInDays = tvCheckInDays;
        this.btnRefresh = btnRefresh;
        this.flAdContainer = flAdContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is the inflated layout itself, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityCoinWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root's XML layout params are dropped and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoinWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets layout params resolve; addView then
        // attaches only on request and needs a non-null parent when it does.
        View root = inflater.inflate(R.layout.activity_coin_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoinWalletBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns each failed lookup into a jump past the return; id holds the
        // last id tried, which is the missing one.
        missingId: {
            id = R.id.ivBack;
            // Checks follow field order, so when several views are absent only the first is
            // reported, ivBack before ivHelp and so on.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivHelp;
            ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.tvHistory;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tvCoinAmount;
            TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinAmount == null) {
                break missingId;
            }

            id = R.id.rvWithdraw;
            RecyclerView rvWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (rvWithdraw == null) {
                break missingId;
            }

            id = R.id.ivWithdraw;
            ImageView ivWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdraw == null) {
                break missingId;
            }

            id = R.id.ivWithdrawState;
            ImageView ivWithdrawState = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawState == null) {
                break missingId;
            }

            id = R.id.layoutWithdrawTip;
            // Container layouts are bound like any other view; their own children, such as
            // tvWithdrawTip, are still found because the search covers all descendants.
            LinearLayout layoutWithdrawTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutWithdrawTip == null) {
                break missingId;
            }

            id = R.id.tvWithdrawTip;
            TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawTip == null) {
                break missingId;
            }

            id = R.id.layoutCheckIn;
            LinearLayout layoutCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckIn == null) {
                break missingId;
            }

            id = R.id.pbCheckIn;
            // A ProgressBar is required under this id; a different view type fails with
            // ClassCastException rather than the missing-id error.
            ProgressBar pbCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (pbCheckIn == null) {
                break missingId;
            }

            id = R.id.tvCheckInDays;
            TextView tvCheckInDays = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInDays == null) {
                break missingId;
            }

            id = R.id.btnRefresh;
            TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.flAdContainer;
            FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (flAdContainer == null) {
                break missingId;
            }

            // Argument order must match the constructor; the cast requires the layout's root
            // element to be a ConstraintLayout.
            return new ActivityCoinWalletBinding((ConstraintLayout) rootView, ivBack, ivHelp, tvHistory, tvCoinAmount, rvWithdraw, ivWithdraw, ivWithdrawState, layoutWithdrawTip, tvWithdrawTip, layoutCheckIn, pbCheckIn, tvCheckInDays, btnRefresh, flAdContainer);
        }
        // Only reached through a break; the exception text ends with the resource name of the
        // first id not found, e.g. one ending in id/flAdContainer if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
