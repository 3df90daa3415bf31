/*
 * Binds activity_withdraw_v2, a ConstraintLayout root with eleven children: a TitleBar from
 * app.ui, three TextViews, four ImageViews, an AdapterViewFlipper, a RecyclerView and a
 * FrameLayout. inflate inflates the layout, optionally attaches it, then calls bind, which
 * resolves each child by id in the order the fields are declared. The first id that resolves to
 * null stops binding with a NullPointerException carrying that id's resource name. So any instance
 * that exists has all eleven fields non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.TitleBar;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ActivityWithdrawBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * If the view with this id is not a TitleBar, the implicit cast at the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView historyButton;

    @NonNull
    public final TextView ruleButton;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final AdapterViewFlipper messageFlipper;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * watchAdButton, pulseView and withdrawButton are all ImageViews, told apart only by the id
     * bind finds them with.
     */
    @NonNull
    public final ImageView watchAdButton;

    @NonNull
    public final ImageView pulseView;

    @NonNull
    public final ImageView withdrawButton;

    @NonNull
    public final FrameLayout adContainer;

    private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView historyButton, @NonNull TextView ruleButton, @NonNull TextView balanceText, @NonNull ImageView coinIcon, @NonNull AdapterViewFlipper messageFlipper, @NonNull RecyclerView recyclerView, @NonNull ImageView watchAdButton, @NonNull ImageView pulseView, @NonNull ImageView withdrawButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.historyButton = historyButton;
        this.ruleButton = ruleButton;
        this.balanceText = balanceText;
        this.coinIcon = coinIcon;
        this.messageFlipper = messageFlipper;
        this.recyclerView = recyclerView;
        this.watchAdButton = watchAdButton;
        this.pulseView = pulseView;
        this.withdrawButton = withdrawButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, this returns a detached root whose XML layout_ attributes were not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_withdraw_v2, parent, false);
        // Because the view is added after inflating, a null parent with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        int id;
        // All eleven lookups share one id variable. It is overwritten before each search so that,
        // on a break, it names the lookup that failed.
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.historyButton;
            TextView historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }

            id = R.id.ruleButton;
            TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
            if (ruleButton == null) {
                break missingId;
            }

            id = R.id.balanceText;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.coinIcon;
            ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinIcon == null) {
                break missingId;
            }

            id = R.id.messageFlipper;
            AdapterViewFlipper messageFlipper = ViewBindings.findChildViewById(rootView, id);
            if (messageFlipper == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.watchAdButton;
            ImageView watchAdButton = ViewBindings.findChildViewById(rootView, id);
            if (watchAdButton == null) {
                break missingId;
            }

            id = R.id.pulseView;
            ImageView pulseView = ViewBindings.findChildViewById(rootView, id);
            if (pulseView == null) {
                break missingId;
            }

            id = R.id.withdrawButton;
            ImageView withdrawButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null. The argument order must
            // match the private constructor's parameter order, since several parameters share a
            // type and a swap would still compile.
            return new ActivityWithdrawBinding((ConstraintLayout) rootView, titleBar, historyButton, ruleButton, balanceText, coinIcon, messageFlipper, recyclerView, watchAdButton, pulseView, withdrawButton, adContainer);
        }
        // The resource name of the failing id is appended to the decoded prefix to form the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
