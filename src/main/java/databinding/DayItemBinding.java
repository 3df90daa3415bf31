/*
 * Binds the daily_day_item layout, exposing a LinearLayout, a day label, three stamp images, a
 * money label and a check mark under a FrameLayout root. inflate creates the layout and hands its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind resolves the seven
 * ids in declaration order and builds the instance only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing id. dayRoot is found below the root
 * rather than being the root, so getRoot and dayRoot return different views.
 */
package databinding;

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

public final class DayItemBinding implements ViewBinding {
    /**
     * The FrameLayout returned by getRoot; it is distinct from dayRoot, which bind finds among its
     * descendants.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout dayRoot;

    @NonNull
    public final TextView dayLabel;

    @NonNull
    public final ImageView stampA;

    @NonNull
    public final ImageView stampB;

    @NonNull
    public final ImageView stampC;

    @NonNull
    public final TextView moneyLabel;

    @NonNull
    public final ImageView checkMark;

    /**
     * Private, and reached only from bind after all seven lookups have returned non-null views.
     */
    private DayItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dayRoot, @NonNull TextView dayLabel, @NonNull ImageView stampA, @NonNull ImageView stampB, @NonNull ImageView stampC, @NonNull TextView moneyLabel, @NonNull ImageView checkMark) {
        this.rootView = rootView;
        this.dayRoot = dayRoot;
        this.dayLabel = dayLabel;
        this.stampA = stampA;
        this.stampB = stampB;
        this.stampC = stampC;
        this.moneyLabel = moneyLabel;
        this.checkMark = checkMark;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * An unattached inflate returns the item root; if attachToParent is true, parent must be
     * non-null for addView.
     */
    @NonNull
    public static DayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.daily_day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayItemBinding bind(@NonNull View rootView) {
        int id;
        // The order of checks decides which id is reported. Example: a layout lacking both stampB
        // and checkMark fails at the fourth lookup, stampB, so checkMark is never searched and the
        // message names stampB.
        missingId: {
            id = R.id.dayRoot;
            LinearLayout dayRoot = ViewBindings.findChildViewById(rootView, id);
            if (dayRoot == null) {
                break missingId;
            }

            id = R.id.dayLabel;
            TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
            if (dayLabel == null) {
                break missingId;
            }

            id = R.id.stampA;
            ImageView stampA = ViewBindings.findChildViewById(rootView, id);
            if (stampA == null) {
                break missingId;
            }

            id = R.id.stampB;
            ImageView stampB = ViewBindings.findChildViewById(rootView, id);
            if (stampB == null) {
                break missingId;
            }

            id = R.id.stampC;
            ImageView stampC = ViewBindings.findChildViewById(rootView, id);
            if (stampC == null) {
                break missingId;
            }

            id = R.id.moneyLabel;
            TextView moneyLabel = ViewBindings.findChildViewById(rootView, id);
            if (moneyLabel == null) {
                break missingId;
            }

            id = R.id.checkMark;
            ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
            if (checkMark == null) {
                break missingId;
            }

            // Throws a ClassCastException if the layout root is not a FrameLayout.
            return new DayItemBinding((FrameLayout) rootView, dayRoot, dayLabel, stampA, stampB, stampC, moneyLabel, checkMark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
