/*
 * Wraps the activity_withdraw2 layout in typed view references. inflate builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind finds seven required children
 * by id and stores them with the root in a new instance. If any child is absent, bind throws at
 * the first missing id rather than return a partial object.
 */
package app.databinding;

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

public final class ActivityWithdrawBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts it to ConstraintLayout and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView helpButton;

    @NonNull
    public final TextView recordButton;

    @NonNull
    public final TextView coinValue;

    /**
     * Held as found; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView adButton;

    @NonNull
    public final FrameLayout adContainer;

    private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView helpButton, @NonNull TextView recordButton, @NonNull TextView coinValue, @NonNull RecyclerView recyclerView, @NonNull ImageView adButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.recordButton = recordButton;
        this.coinValue = coinValue;
        this.recyclerView = recyclerView;
        this.adButton = adButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the inflated root is returned rather than the parent,
     * while the parent still supplies layout params. The view is then added by hand.
     * attachToParent true needs a non-null parent, or addView runs on null.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_withdraw2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order and stores each id before its lookup, so a break leaves id
     * pointing at the first missing one. Example: with backButton present and helpButton absent,
     * id is R.id.helpButton when the block exits. rootView must be a ConstraintLayout for the
     * final cast to succeed.
     */
    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.helpButton;
            ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.recordButton;
            TextView recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.coinValue;
            TextView coinValue = ViewBindings.findChildViewById(rootView, id);
            if (coinValue == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.adButton;
            ImageView adButton = ViewBindings.findChildViewById(rootView, id);
            if (adButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            return new ActivityWithdrawBinding((ConstraintLayout) rootView, backButton, helpButton, recordButton, coinValue, recyclerView, adButton, adContainer);
        }
        // Reached only through a break; getResourceName turns the int id into a package:type/entry
        // name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
