package app.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ActivityWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final TextView withdrawTab;

    @NonNull
    public final TextView ArticleBtn;

    @NonNull
    public final AdapterViewFlipper messageFlipper;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView coins;

    @NonNull
    public final TextView withdrawPrice;

    @NonNull
    public final RecyclerView withdrawList;

    @NonNull
    public final RecyclerView recycleList;

    @NonNull
    public final TextView btnWithdrawStart;

    @NonNull
    public final TextView btnWithdrawWholeCash;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final View loadingBg;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView loadingText;

    private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull View background, @NonNull TextView withdrawTab, @NonNull TextView ArticleBtn, @NonNull AdapterViewFlipper messageFlipper, @NonNull TextView hintText, @NonNull TextView coins, @NonNull TextView withdrawPrice, @NonNull RecyclerView withdrawList, @NonNull RecyclerView recycleList, @NonNull TextView btnWithdrawStart, @NonNull TextView btnWithdrawWholeCash, @NonNull FrameLayout adContainer, @NonNull View loadingBg, @NonNull ProgressBar progressBar, @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.background = background;
        this.withdrawTab = withdrawTab;
        this.ArticleBtn = ArticleBtn;
        this.messageFlipper = messageFlipper;
        this.hintText = hintText;
        this.coins = coins;
        this.withdrawPrice = withdrawPrice;
        this.withdrawList = withdrawList;
        this.recycleList = recycleList;
        this.btnWithdrawStart = btnWithdrawStart;
        this.btnWithdrawWholeCash = btnWithdrawWholeCash;
        this.adContainer = adContainer;
        this.loadingBg = loadingBg;
        this.progressBar = progressBar;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.withdrawTab;
            TextView withdrawTab = ViewBindings.findChildViewById(rootView, id);
            if (withdrawTab == null) {
                break missingId;
            }

            id = R.id.articleBtn;
            TextView ArticleBtn = ViewBindings.findChildViewById(rootView, id);
            if (ArticleBtn == null) {
                break missingId;
            }

            id = R.id.messageFlipper;
            AdapterViewFlipper messageFlipper = ViewBindings.findChildViewById(rootView, id);
            if (messageFlipper == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.coins;
            TextView coins = ViewBindings.findChildViewById(rootView, id);
            if (coins == null) {
                break missingId;
            }

            id = R.id.withdrawPrice;
            TextView withdrawPrice = ViewBindings.findChildViewById(rootView, id);
            if (withdrawPrice == null) {
                break missingId;
            }

            id = R.id.withdrawList;
            RecyclerView withdrawList = ViewBindings.findChildViewById(rootView, id);
            if (withdrawList == null) {
                break missingId;
            }

            id = R.id.recycleList;
            RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
            if (recycleList == null) {
                break missingId;
            }

            id = R.id.btnWithdrawStart;
            TextView btnWithdrawStart = ViewBindings.findChildViewById(rootView, id);
            if (btnWithdrawStart == null) {
                break missingId;
            }

            id = R.id.btnWithdrawWholeCash;
            TextView btnWithdrawWholeCash = ViewBindings.findChildViewById(rootView, id);
            if (btnWithdrawWholeCash == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.loadingBg;
            View loadingBg = ViewBindings.findChildViewById(rootView, id);
            if (loadingBg == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.loadingText;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            return new ActivityWalletBinding((LinearLayout) rootView, background, withdrawTab, ArticleBtn, messageFlipper, hintText, coins, withdrawPrice, withdrawList, recycleList, btnWithdrawStart, btnWithdrawWholeCash, adContainer, loadingBg, progressBar, loadingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
