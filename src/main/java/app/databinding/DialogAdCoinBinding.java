/*
 * Holds typed references to the ad coin dialog layout: a LinearLayout root plus two images, two
 * text views and a FrameLayout ad container. The short inflate overload delegates to the long one
 * with no parent. The long one inflates, optionally attaches and hands the root to bind, which is
 * the only caller of the private constructor. If any of the five children is missing, bind throws
 * rather than return a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class DialogAdCoinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView coinImage;

    @NonNull
    public final ImageView watchAdButton;

    @NonNull
    public final TextView openLinkButton;

    @NonNull
    public final TextView collectButton;

    @NonNull
    public final FrameLayout adContainer;

    private DialogAdCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinImage, @NonNull ImageView watchAdButton, @NonNull TextView openLinkButton, @NonNull TextView collectButton, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.coinImage = coinImage;
        this.watchAdButton = watchAdButton;
        this.openLinkButton = openLinkButton;
        this.collectButton = collectButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_dialog_ad_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdCoinBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out of this block on null, so later children are not searched once
        // one is missing, and id keeps the failing one's value.
        missingId: {
            id = R.id.coinImage;
            ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }

            id = R.id.watchAdButton;
            ImageView watchAdButton = ViewBindings.findChildViewById(rootView, id);
            if (watchAdButton == null) {
                break missingId;
            }

            id = R.id.openLinkButton;
            TextView openLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (openLinkButton == null) {
                break missingId;
            }

            id = R.id.collectButton;
            TextView collectButton = ViewBindings.findChildViewById(rootView, id);
            if (collectButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's top element has to be one.
            return new DialogAdCoinBinding((LinearLayout) rootView, coinImage, watchAdButton, openLinkButton, collectButton, adContainer);
        }
        // getResourceName converts the numeric id to its package:type/entry name, which is
        // concatenated after the decoded prefix to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
