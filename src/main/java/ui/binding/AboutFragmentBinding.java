/*
 * Binds the about layout's root LinearLayout and its three TextViews into typed fields. inflate
 * creates the view tree and hands it to bind. bind looks up each child by id and builds the
 * binding only when all three are present; otherwise it throws, naming the first id not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class AboutFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView aboutItem;

    @NonNull
    public final TextView versionItem;

    @NonNull
    public final TextView webItem;

    private AboutFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutItem, @NonNull TextView versionItem, @NonNull TextView webItem) {
        this.rootView = rootView;
        this.aboutItem = aboutItem;
        this.versionItem = versionItem;
        this.webItem = webItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root rather than parent, which
        // bind needs, while parent still supplies layout params. The root is added by hand when
        // asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.home_about_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was not found.
        // For example, it is R.id.versionItem if only aboutItem exists.
        missingId: {
            id = R.id.aboutItem;
            TextView aboutItem = ViewBindings.findChildViewById(rootView, id);
            if (aboutItem == null) {
                break missingId;
            }

            id = R.id.versionItem;
            TextView versionItem = ViewBindings.findChildViewById(rootView, id);
            if (versionItem == null) {
                break missingId;
            }

            id = R.id.webItem;
            TextView webItem = ViewBindings.findChildViewById(rootView, id);
            if (webItem == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new AboutFragmentBinding((LinearLayout) rootView, aboutItem, versionItem, webItem);
        }
        // getResourceName gives the full package:type/name of the id, which is appended to the
        // text from StringDecoder.decode to form the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
