/*
 * Binds R.layout.home_activity_main, whose root is a LinearLayout, to a close image, three detail
 * text views, a content text view and an ad FrameLayout. inflate builds the tree and calls bind.
 * bind finds the six views by id in order and constructs the binding only if all of them exist;
 * otherwise it throws, naming the first missing id.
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

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnDetailA;

    @NonNull
    public final TextView btnDetailB;

    @NonNull
    public final TextView btnDetailC;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * btnDetailA, btnDetailB and btnDetailC share a type and sit next to each other in the
     * argument list. Their order here and in the call inside bind must stay matched, or a swap
     * compiles but binds the wrong view.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnDetailA, @NonNull TextView btnDetailB, @NonNull TextView btnDetailC, @NonNull TextView contentView, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDetailA = btnDetailA;
        this.btnDetailB = btnDetailB;
        this.btnDetailC = btnDetailC;
        this.contentView = contentView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the optional parent only lends layout parameters. The
        // addView below does the attaching, and it needs parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.home_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. A null result breaks out with id still set, and the
        // line after the block turns that id into the reported name.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDetailA;
            TextView btnDetailA = ViewBindings.findChildViewById(rootView, id);
            if (btnDetailA == null) {
                break missingId;
            }

            id = R.id.btnDetailB;
            TextView btnDetailB = ViewBindings.findChildViewById(rootView, id);
            if (btnDetailB == null) {
                break missingId;
            }

            id = R.id.btnDetailC;
            TextView btnDetailC = ViewBindings.findChildViewById(rootView, id);
            if (btnDetailC == null) {
                break missingId;
            }

            id = R.id.contentView;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six views were found. A layout whose
            // root is another class throws ClassCastException here.
            return new ActivityMainBinding((LinearLayout) rootView, btnClose, btnDetailA, btnDetailB, btnDetailC, contentView, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
