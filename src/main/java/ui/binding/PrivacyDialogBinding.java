/*
 * Gives typed access to the views of the privacy_dialog layout: a LinearLayout root holding a text
 * area, an animation view and three text views that act as buttons. The inflate overloads only
 * create the tree, and bind then looks up each child by id: contentText, lottieView, agreeButton,
 * actionButton and then disagreeButton. A binding is built only when all five views are found. The
 * agreeButton id is the same one the app start test looks for in dialogs to accept consent.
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
import com.airbnb.lottie.LottieAnimationView;
import com.b.w.mobile.ui.core.R;

/**
 * The five view fields are final and never null once the constructor has run, because bind checks
 * each lookup before calling it.
 */
public final class PrivacyDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView agreeButton;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView disagreeButton;

    private PrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText, @NonNull LottieAnimationView lottieView, @NonNull TextView agreeButton, @NonNull TextView actionButton, @NonNull TextView disagreeButton) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.lottieView = lottieView;
        this.agreeButton = agreeButton;
        this.actionButton = actionButton;
        this.disagreeButton = disagreeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root by itself. When attachToParent is true, the root is
        // added with addView afterwards, which fails with a NullPointerException if the parent is
        // null.
        View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyDialogBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup breaks out of this block, id is left set to the view that could not be
        // found. Views later in the order are not searched.
        missingId: {
            id = R.id.contentText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.lottieView;
            // The lookup is generic, so the type comes from this declaration. If a view with this
            // id exists but is not a LottieAnimationView, the assignment throws a
            // ClassCastException.
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.agreeButton;
            TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.disagreeButton;
            TextView disagreeButton = ViewBindings.findChildViewById(rootView, id);
            if (disagreeButton == null) {
                break missingId;
            }

            // bind accepts any View, but a root that is not a LinearLayout fails at this cast.
            return new PrivacyDialogBinding((LinearLayout) rootView, contentText, lottieView, agreeButton, actionButton, disagreeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name of the missing id is appended to the decoded prefix, so the exception
        // says which view the layout lacks.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
