/*
 * Holds the views of the novice_award_day_item layout: a root LinearLayout with a TextView, an
 * ImageView and a RecyclerView found by id. inflate creates the tree unattached, adds it to parent
 * if asked, then calls bind. bind looks up the three children in order and either returns a
 * binding holding all of them or throws naming the first one that is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class NoviceAwardDayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final RecyclerView recyclerView;

    private NoviceAwardDayBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView lockIcon, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.title = title;
        this.lockIcon = lockIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoviceAwardDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoviceAwardDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is given, so parent only shapes the layout
        // params; attaching happens on the next lines.
        View root = inflater.inflate(R.layout.novice_award_day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoviceAwardDayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run title, lockIcon, recyclerView; id is reassigned before each, so a break
            // leaves it naming the first absent view.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.lockIcon;
            ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new NoviceAwardDayBinding((LinearLayout) rootView, title, lockIcon, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
