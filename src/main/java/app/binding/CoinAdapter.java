/*
 * Holds the views of the coin-task overlay layout. inflate builds the view tree, and bind looks up
 * its one required child, a FrameLayout, and wraps it together with the root. The layout's root
 * must itself be a FrameLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class CoinAdapter implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rechargeRes;

    private CoinAdapter(@NonNull FrameLayout rootView, @NonNull FrameLayout rechargeRes) {
        this.rootView = rootView;
        this.rechargeRes = rechargeRes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinAdapter inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinAdapter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply, but attaching is left to the next step,
        // so it happens only when asked for.
        View root = inflater.inflate(R.layout.overlay_coin_task_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinAdapter bind(@NonNull View rootView) {
        int id;
        // The block is left by break as soon as a lookup fails; id then still holds the missing
        // view's id, and the exception names that view.
        missingId: {
            id = R.id.rechargeRes;
            FrameLayout rechargeRes = ViewBindings.findChildViewById(rootView, id);
            if (rechargeRes == null) {
                break missingId;
            }

            return new CoinAdapter((FrameLayout) rootView, rechargeRes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
