/*
 * Wraps the views of the coin_task layout so callers reach them as typed fields instead of
 * repeated lookups. Callers either inflate the layout through one of the inflate methods, which
 * hand the new root to bind, or pass an already inflated root straight to bind. bind looks up each
 * of the sixteen child views by id in a fixed order and builds the instance only when all of them
 * are found. The first missing id ends the lookup with a NullPointerException naming that id. All
 * fields are final, so an instance keeps referring to the views it was built with.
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

public final class CoinTaskBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed only through getRoot. bind casts the passed
     * view to ConstraintLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView rulesButton;

    @NonNull
    public final TextView recordButton;

    @NonNull
    public final TextView coinValueText;

    @NonNull
    public final TextView counterView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView collectButton;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LinearLayout successBlock;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout container;

    /**
     * Private, so the only way to obtain an instance is bind, which passes only views it has
     * checked to be non-null.
     */
    private CoinTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TextView rulesButton, @NonNull TextView recordButton, @NonNull TextView coinValueText, @NonNull TextView counterView, @NonNull RecyclerView recyclerView, @NonNull ImageView collectButton, @NonNull ImageView statusIcon, @NonNull LinearLayout amountLayout, @NonNull TextView amountText, @NonNull LinearLayout successBlock, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView shareButton, @NonNull FrameLayout adContainer, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.rulesButton = rulesButton;
        this.recordButton = recordButton;
        this.coinValueText = coinValueText;
        this.counterView = counterView;
        this.recyclerView = recyclerView;
        this.collectButton = collectButton;
        this.statusIcon = statusIcon;
        this.amountLayout = amountLayout;
        this.amountText = amountText;
        this.successBlock = successBlock;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.shareButton = shareButton;
        this.adContainer = adContainer;
        this.container = container;
    }

    /**
     * Returns the narrower ConstraintLayout type rather than View, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
     * not added to any view group.
     */
    @NonNull
    public static CoinTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is passed to the inflater only to supply layout params; the actual
     * attaching is done by addView afterwards.
     */
    @NonNull
    public static CoinTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout's own root
        // rather than the parent, and that root is the view bind must receive.
        View root = inflater.inflate(R.layout.coin_task, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built after attaching, so if a child id is missing the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static CoinTaskBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, so after a break it names exactly
        // the first one that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; execution
        // reaches the return inside it only when all sixteen views were found. Example: if
        // closeButton and rulesButton are found but recordButton is not, id is R.id.recordButton
        // when the block is left, and the exception names that resource.
        missingId: {
            id = R.id.closeButton;
            // findChildViewById searches the views below rootView and returns null when nothing
            // matches, which is what each null check tests.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.rulesButton;
            TextView rulesButton = ViewBindings.findChildViewById(rootView, id);
            if (rulesButton == null) {
                break missingId;
            }

            id = R.id.recordButton;
            TextView recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.coinValueText;
            TextView coinValueText = ViewBindings.findChildViewById(rootView, id);
            if (coinValueText == null) {
                break missingId;
            }

            id = R.id.counterView;
            TextView counterView = ViewBindings.findChildViewById(rootView, id);
            if (counterView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.collectButton;
            ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
            if (collectButton == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.amountLayout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.successBlock;
            LinearLayout successBlock = ViewBindings.findChildViewById(rootView, id);
            if (successBlock == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.shareButton;
            TextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // All lookups succeeded; the cast of rootView is the last check and fails if the root
            // is not a ConstraintLayout.
            return new CoinTaskBinding((ConstraintLayout) rootView, closeButton, rulesButton, recordButton, coinValueText, counterView, recyclerView, collectButton, statusIcon, amountLayout, amountText, successBlock, progressBar, progressText, shareButton, adContainer, container);
        }
        // Turns the numeric id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix followed by the resource name; throwing here means a
        // partly filled binding is never returned.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
