/*
 * Binds the home_date_picker layout: a root LinearLayout with an ImageView, an inner LinearLayout,
 * two TextViews and an EditText. inflate builds the tree and hands it to bind, which looks each
 * view up by id. bind constructs the instance only when all five exist; otherwise it throws with
 * the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class NoviceAwardParser implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final TextView saveButton;

    private NoviceAwardParser(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout dateLayout, @NonNull TextView dateText, @NonNull EditText contentInput, @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.contentInput = contentInput;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoviceAwardParser inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoviceAwardParser inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that root is the layout's own LinearLayout, which bind casts.
        // If attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.home_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoviceAwardParser bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names the view not found. For
        // example, if backButton, dateLayout and dateText exist but contentInput does not, id is
        // R.id.contentInput and saveButton is never looked up.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.dateLayout;
            LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.contentInput;
            EditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast throws if the root is not a
            // LinearLayout.
            return new NoviceAwardParser((LinearLayout) rootView, backButton, dateLayout, dateText, contentInput, saveButton);
        }
        // getResourceName gives the package:type/name text that is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
