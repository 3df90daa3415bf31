/*
 * View binding for layout home_dialog_speed: bind finds fifteen child views by id under a
 * LinearLayout root, and inflate builds the layout before calling bind. The fifteen are a
 * SwitchCompat, a view of class AppConfig and thirteen text views, nine of them the btnSpeed
 * views. Lookups follow field order, and the first one that finds nothing throws a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;
import config.AppConfig;

public final class DialogSpeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView speedValue;

    /**
     * AppConfig has to be a View subclass, since findChildViewById only returns views; the layout
     * supplies it under id appConfig.
     */
    @NonNull
    public final AppConfig appConfig;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView btnDecrease;

    @NonNull
    public final TextView btnReset;

    @NonNull
    public final TextView btnIncrease;

    @NonNull
    public final TextView btnSpeed0_2;

    @NonNull
    public final TextView btnSpeed0_5;

    @NonNull
    public final TextView btnSpeed1;

    @NonNull
    public final TextView btnSpeed1_5;

    @NonNull
    public final TextView btnSpeed2;

    @NonNull
    public final TextView btnSpeed2_5;

    @NonNull
    public final TextView btnSpeed3;

    @NonNull
    public final TextView btnSpeed3_5;

    @NonNull
    public final TextView btnSpeed4;

    private DialogSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView speedValue, @NonNull AppConfig appConfig, @NonNull SwitchCompat switchView, @NonNull TextView btnDecrease, @NonNull TextView btnReset, @NonNull TextView btnIncrease, @NonNull TextView btnSpeed0_2, @NonNull TextView btnSpeed0_5, @NonNull TextView btnSpeed1, @NonNull TextView btnSpeed1_5, @NonNull TextView btnSpeed2, @NonNull TextView btnSpeed2_5, @NonNull TextView btnSpeed3, @NonNull TextView btnSpeed3_5, @NonNull TextView btnSpeed4) {
        this.rootView = rootView;
        this.speedValue = speedValue;
        this.appConfig = appConfig;
        this.switchView = switchView;
        this.btnDecrease = btnDecrease;
        this.btnReset = btnReset;
        this.btnIncrease = btnIncrease;
        this.btnSpeed0_2 = btnSpeed0_2;
        this.btnSpeed0_5 = btnSpeed0_5;
        this.btnSpeed1 = btnSpeed1;
        this.btnSpeed1_5 = btnSpeed1_5;
        this.btnSpeed2 = btnSpeed2;
        this.btnSpeed2_5 = btnSpeed2_5;
        this.btnSpeed3 = btnSpeed3;
        this.btnSpeed3_5 = btnSpeed3_5;
        this.btnSpeed4 = btnSpeed4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped and the caller attaches the
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the next lines add it to parent when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.home_dialog_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpeedBinding bind(@NonNull View rootView) {
        // After a break, id holds the lookup that failed.
        int id;
        // Each lookup that finds nothing jumps past the return to the throw; all fifteen lookups
        // have to succeed to reach the constructor.
        missingId: {
            id = R.id.speedValue;
            // Searches below rootView only, child by child, and returns the first descendant found
            // with this id.
            TextView speedValue = ViewBindings.findChildViewById(rootView, id);
            if (speedValue == null) {
                break missingId;
            }

            id = R.id.appConfig;
            // The assignment casts the found view to AppConfig, so another view class under this
            // id throws ClassCastException.
            AppConfig appConfig = ViewBindings.findChildViewById(rootView, id);
            if (appConfig == null) {
                break missingId;
            }

            id = R.id.switchView;
            // The same holds for the switch: the layout must use SwitchCompat here, and a plain
            // android.widget.Switch would fail the cast.
            SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.btnDecrease;
            TextView btnDecrease = ViewBindings.findChildViewById(rootView, id);
            if (btnDecrease == null) {
                break missingId;
            }

            id = R.id.btnReset;
            TextView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btnIncrease;
            TextView btnIncrease = ViewBindings.findChildViewById(rootView, id);
            if (btnIncrease == null) {
                break missingId;
            }

            id = R.id.btnSpeed0_2;
            // The nine btnSpeed lookups run in the order of their names, from btnSpeed0_2 to
            // btnSpeed4, so the first one missing is the one reported.
            TextView btnSpeed0_2 = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed0_2 == null) {
                break missingId;
            }

            id = R.id.btnSpeed0_5;
            TextView btnSpeed0_5 = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed0_5 == null) {
                break missingId;
            }

            id = R.id.btnSpeed1;
            TextView btnSpeed1 = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed1 == null) {
                break missingId;
            }

            id = R.id.btnSpeed1_5;
            TextView btnSpeed1_5 = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed1_5 == null) {
                break missingId;
            }

            id = R.id.btnSpeed2;
            TextView btnSpeed2 = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed2 == null) {
                break missingId;
            }

            id = R.id.btnSpeed2_5;
            TextView btnSpeed2_5 = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed2_5 == null) {
                break missingId;
            }

            id = R.id.btnSpeed3;
            TextView btnSpeed3 = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed3 == null) {
                break missingId;
            }

            id = R.id.btnSpeed3_5;
            TextView btnSpeed3_5 = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed3_5 == null) {
                break missingId;
            }

            id = R.id.btnSpeed4;
            TextView btnSpeed4 = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed4 == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout.
            return new DialogSpeedBinding((LinearLayout) rootView, speedValue, appConfig, switchView, btnDecrease, btnReset, btnIncrease, btnSpeed0_2, btnSpeed0_5, btnSpeed1, btnSpeed1_5, btnSpeed2, btnSpeed2_5, btnSpeed3, btnSpeed3_5, btnSpeed4);
        }
        // E.g. a layout lacking only btnSpeed1 reports a name ending in id/btnSpeed1, since the
        // eight lookups before it succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with that name, pointing the crash log at the view the layout lacks.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
