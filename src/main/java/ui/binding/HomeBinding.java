/*
 * Binds the home_activity layout: a root LinearLayout with two FrameLayouts, a ViewPager2 and a
 * TabLayout. inflate builds the tree, and bind resolves each view by id. The binding is
 * constructed only after all four are found, so every public field is non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;
import com.google.android.material.tabs.TabLayout;

public final class HomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final TabLayout tabLayout;

    private HomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout header, @NonNull ViewPager2 viewPager, @NonNull FrameLayout layout, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.header = header;
        this.viewPager = viewPager;
        this.layout = layout;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps root as the layout's own root, which bind casts
        // to LinearLayout. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first sets id, so the break carries the missing view's id out of the block.
        // For example, if header and viewPager exist but layout does not, id is R.id.layout.
        missingId: {
            id = R.id.header;
            FrameLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.layout;
            FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new HomeBinding((LinearLayout) rootView, header, viewPager, layout, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the id into its package:type/name text for the exception message.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
