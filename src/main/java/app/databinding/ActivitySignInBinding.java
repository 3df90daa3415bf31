/*
 * Binds R.layout.activity_sign_in to eleven typed views under a ConstraintLayout root: title,
 * chances, countdown and amount texts; sign-in and check-in button texts; a close image; a
 * day-list RecyclerView; a tip AdapterViewFlipper; a ProgressBar; and a FrameLayout named
 * scrollView. bind looks them up in that order beneath the root and builds the binding only if all
 * are found. The first missing id stops the search, and its resource name ends the
 * NullPointerException message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivitySignInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView chancesText;

    @NonNull
    public final TextView signInButton;

    @NonNull
    public final TextView checkInButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView dayList;

    @NonNull
    public final AdapterViewFlipper tipFlipper;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed FrameLayout, so the view under R.id.scrollView must be a FrameLayout or a subclass of
     * it. Any other class fails the cast at the lookup.
     */
    @NonNull
    public final FrameLayout scrollView;

    /**
     * Six of these arguments are TextViews passed by position: titleText, chancesText,
     * signInButton, checkInButton, countdownText and amountText. This order must match the call
     * inside bind, since a swap compiles but puts a view in the wrong field.
     */
    private ActivitySignInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView chancesText, @NonNull TextView signInButton, @NonNull TextView checkInButton, @NonNull ImageView closeButton, @NonNull RecyclerView dayList, @NonNull AdapterViewFlipper tipFlipper, @NonNull TextView countdownText, @NonNull TextView amountText, @NonNull ProgressBar progressBar, @NonNull FrameLayout scrollView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.chancesText = chancesText;
        this.signInButton = signInButton;
        this.checkInButton = checkInButton;
        this.closeButton = closeButton;
        this.dayList = dayList;
        this.tipFlipper = tipFlipper;
        this.countdownText = countdownText;
        this.amountText = amountText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that any parent only supplies layout parameters. The addView below
        // attaches the view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignInBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, and a null result breaks out of this block. For example, with
        // dayList absent, the break leaves id at R.id.dayList, so tipFlipper and the later views
        // are never looked up and the message names dayList.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.chancesText;
            TextView chancesText = ViewBindings.findChildViewById(rootView, id);
            if (chancesText == null) {
                break missingId;
            }

            id = R.id.signInButton;
            TextView signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.checkInButton;
            TextView checkInButton = ViewBindings.findChildViewById(rootView, id);
            if (checkInButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.dayList;
            RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
            if (dayList == null) {
                break missingId;
            }

            id = R.id.tipFlipper;
            AdapterViewFlipper tipFlipper = ViewBindings.findChildViewById(rootView, id);
            if (tipFlipper == null) {
                break missingId;
            }

            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            FrameLayout scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only once all eleven views were found. A root
            // of another class throws ClassCastException here.
            return new ActivitySignInBinding((ConstraintLayout) rootView, titleText, chancesText, signInButton, checkInButton, closeButton, dayList, tipFlipper, countdownText, amountText, progressBar, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException leaves bind with no binding built. A root that inflate already
        // attached to a parent stays attached.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
