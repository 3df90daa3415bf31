/*
 * Gives typed access to the calculator_activity layout: a LinearLayout root with twenty-three
 * required child views, among them an EditText, a hint row and many TextView keys. inflate builds
 * the tree and calls bind, which looks up each view by id in declaration order and throws on the
 * first one missing, so a constructed instance never has a null field. Callers reach the views
 * through the public fields and place the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class CalculatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as EditText, so the view under this id must be an EditText or subclass, otherwise
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText calculatorInput;

    /**
     * hintLayout, hintText and hintCloseKey are looked up second to fourth, right after
     * calculatorInput.
     */
    @NonNull
    public final LinearLayout hintLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView hintCloseKey;

    /**
     * inputKey1 through inputKey11 are eleven separate required fields rather than an array; bind
     * fills them in numeric order.
     */
    @NonNull
    public final TextView inputKey1;

    @NonNull
    public final TextView inputKey2;

    @NonNull
    public final TextView inputKey3;

    @NonNull
    public final TextView inputKey4;

    @NonNull
    public final TextView inputKey5;

    @NonNull
    public final TextView inputKey6;

    @NonNull
    public final TextView inputKey7;

    @NonNull
    public final TextView inputKey8;

    @NonNull
    public final TextView inputKey9;

    @NonNull
    public final TextView inputKey10;

    @NonNull
    public final TextView inputKey11;

    /**
     * operatorKey1 through operatorKey5 come after all input keys in the lookup order, and each
     * must be present.
     */
    @NonNull
    public final TextView operatorKey1;

    @NonNull
    public final TextView operatorKey2;

    @NonNull
    public final TextView operatorKey3;

    @NonNull
    public final TextView operatorKey4;

    @NonNull
    public final TextView operatorKey5;

    /**
     * clearKey, deleteKey and equalsKey are the final three lookups; equalsKey is the last id bind
     * checks.
     */
    @NonNull
    public final TextView clearKey;

    @NonNull
    public final TextView deleteKey;

    @NonNull
    public final TextView equalsKey;

    /**
     * Receives the root and the twenty-three views positionally; since twenty-one of them are
     * TextView, swapping two arguments here or in bind's call compiles and silently binds keys to
     * the wrong fields.
     */
    private CalculatorBinding(@NonNull LinearLayout rootView, @NonNull EditText calculatorInput, @NonNull LinearLayout hintLayout, @NonNull TextView hintText, @NonNull TextView hintCloseKey, @NonNull TextView inputKey1, @NonNull TextView inputKey2, @NonNull TextView inputKey3, @NonNull TextView inputKey4, @NonNull TextView inputKey5, @NonNull TextView inputKey6, @NonNull TextView inputKey7, @NonNull TextView inputKey8, @NonNull TextView inputKey9, @NonNull TextView inputKey10, @NonNull TextView inputKey11, @NonNull TextView operatorKey1, @NonNull TextView operatorKey2, @NonNull TextView operatorKey3, @NonNull TextView operatorKey4, @NonNull TextView operatorKey5, @NonNull TextView clearKey, @NonNull TextView deleteKey, @NonNull TextView equalsKey) {
        this.rootView = rootView;
        this.calculatorInput = calculatorInput;
        this.hintLayout = hintLayout;
        this.hintText = hintText;
        this.hintCloseKey = hintCloseKey;
        this.inputKey1 = inputKey1;
        this.inputKey2 = inputKey2;
        this.inputKey3 = inputKey3;
        this.inputKey4 = inputKey4;
        this.inputKey5 = inputKey5;
        this.inputKey6 = inputKey6;
        this.inputKey7 = inputKey7;
        this.inputKey8 = inputKey8;
        this.inputKey9 = inputKey9;
        this.inputKey10 = inputKey10;
        this.inputKey11 = inputKey11;
        this.operatorKey1 = operatorKey1;
        this.operatorKey2 = operatorKey2;
        this.operatorKey3 = operatorKey3;
        this.operatorKey4 = operatorKey4;
        this.operatorKey5 = operatorKey5;
        this.clearKey = clearKey;
        this.deleteKey = deleteKey;
        this.equalsKey = equalsKey;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind received, the view to add to a window or parent.
        return rootView;
    }

    @NonNull
    public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent generate the root's layout params
        // while returning the layout root itself; addView then attaches it and requires parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.calculator_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalculatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each search is what lets the code after the block report which
            // view was absent; the break leaves id at the last value assigned, which is the failed
            // lookup.
            id = R.id.calculatorInput;
            EditText calculatorInput = ViewBindings.findChildViewById(rootView, id);
            if (calculatorInput == null) {
                break missingId;
            }

            id = R.id.hintLayout;
            // hintLayout is typed LinearLayout, the same class as the root, but it is a separate
            // child found by id.
            LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
            if (hintLayout == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.hintCloseKey;
            TextView hintCloseKey = ViewBindings.findChildViewById(rootView, id);
            if (hintCloseKey == null) {
                break missingId;
            }

            // Example: if inputKey1 is absent, the four earlier views resolve, id is
            // R.id.inputKey1 at the break, and none of the remaining eighteen lookups run.
            id = R.id.inputKey1;
            TextView inputKey1 = ViewBindings.findChildViewById(rootView, id);
            if (inputKey1 == null) {
                break missingId;
            }

            id = R.id.inputKey2;
            TextView inputKey2 = ViewBindings.findChildViewById(rootView, id);
            if (inputKey2 == null) {
                break missingId;
            }

            id = R.id.inputKey3;
            TextView inputKey3 = ViewBindings.findChildViewById(rootView, id);
            if (inputKey3 == null) {
                break missingId;
            }

            id = R.id.inputKey4;
            TextView inputKey4 = ViewBindings.findChildViewById(rootView, id);
            if (inputKey4 == null) {
                break missingId;
            }

            id = R.id.inputKey5;
            TextView inputKey5 = ViewBindings.findChildViewById(rootView, id);
            if (inputKey5 == null) {
                break missingId;
            }

            id = R.id.inputKey6;
            TextView inputKey6 = ViewBindings.findChildViewById(rootView, id);
            if (inputKey6 == null) {
                break missingId;
            }

            id = R.id.inputKey7;
            TextView inputKey7 = ViewBindings.findChildViewById(rootView, id);
            if (inputKey7 == null) {
                break missingId;
            }

            id = R.id.inputKey8;
            TextView inputKey8 = ViewBindings.findChildViewById(rootView, id);
            if (inputKey8 == null) {
                break missingId;
            }

            id = R.id.inputKey9;
            TextView inputKey9 = ViewBindings.findChildViewById(rootView, id);
            if (inputKey9 == null) {
                break missingId;
            }

            id = R.id.inputKey10;
            TextView inputKey10 = ViewBindings.findChildViewById(rootView, id);
            if (inputKey10 == null) {
                break missingId;
            }

            id = R.id.inputKey11;
            TextView inputKey11 = ViewBindings.findChildViewById(rootView, id);
            if (inputKey11 == null) {
                break missingId;
            }

            // Operator keys are typed TextView too, so a Button under these ids also binds, as
            // Button extends TextView.
            id = R.id.operatorKey1;
            TextView operatorKey1 = ViewBindings.findChildViewById(rootView, id);
            if (operatorKey1 == null) {
                break missingId;
            }

            id = R.id.operatorKey2;
            TextView operatorKey2 = ViewBindings.findChildViewById(rootView, id);
            if (operatorKey2 == null) {
                break missingId;
            }

            id = R.id.operatorKey3;
            TextView operatorKey3 = ViewBindings.findChildViewById(rootView, id);
            if (operatorKey3 == null) {
                break missingId;
            }

            id = R.id.operatorKey4;
            TextView operatorKey4 = ViewBindings.findChildViewById(rootView, id);
            if (operatorKey4 == null) {
                break missingId;
            }

            id = R.id.operatorKey5;
            TextView operatorKey5 = ViewBindings.findChildViewById(rootView, id);
            if (operatorKey5 == null) {
                break missingId;
            }

            id = R.id.clearKey;
            TextView clearKey = ViewBindings.findChildViewById(rootView, id);
            if (clearKey == null) {
                break missingId;
            }

            id = R.id.deleteKey;
            TextView deleteKey = ViewBindings.findChildViewById(rootView, id);
            if (deleteKey == null) {
                break missingId;
            }

            // equalsKey is checked last, so a layout missing only this key still performs
            // twenty-two successful lookups before throwing.
            id = R.id.equalsKey;
            TextView equalsKey = ViewBindings.findChildViewById(rootView, id);
            if (equalsKey == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null; the cast requires the
            // layout root to be a LinearLayout.
            return new CalculatorBinding((LinearLayout) rootView, calculatorInput, hintLayout, hintText, hintCloseKey, inputKey1, inputKey2, inputKey3, inputKey4, inputKey5, inputKey6, inputKey7, inputKey8, inputKey9, inputKey10, inputKey11, operatorKey1, operatorKey2, operatorKey3, operatorKey4, operatorKey5, clearKey, deleteKey, equalsKey);
        }
        // Only the first missing view is named; if several are absent, fixing one exposes the next
        // on the following bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
