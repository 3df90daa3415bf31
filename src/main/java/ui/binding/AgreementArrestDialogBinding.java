/*
 * Holds typed references to a dialog layout's views under a ConstraintLayout root: agree and
 * disagree text buttons, a Lottie animation view, and content and title text views. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated view to
 * bind. Both paths end in bind, which looks up each child by id in a fixed order and hands all of
 * them to the constructor. The fields are final and set once, so a binding reflects the view tree
 * as bind found it and is not refreshed if children are later replaced.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.StringDecoder;
import com.airbnb.lottie.LottieAnimationView;

import neo.android.ctscroge.tjb.R;

public final class AgreementArrestDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView btnAgreementArrestDialogAgree;

    @NonNull
    public final AppCompatTextView btnAgreementArrestDialogDisagree;

    @NonNull
    public final LottieAnimationView lottieAgreementArrestDialogAgree;

    @NonNull
    public final AppCompatTextView tvAgreementArrestDialogContent;

    @NonNull
    public final AppCompatTextView tvAgreementArrestDialogTitle;


    public AgreementArrestDialogBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatTextView btnAgreementArrestDialogAgree,
                                         @NonNull AppCompatTextView btnAgreementArrestDialogDisagree,
                                         @NonNull LottieAnimationView lottieAgreementArrestDialogAgree,
                                         @NonNull AppCompatTextView tvAgreementArrestDialogContent,
                                         @NonNull AppCompatTextView tvAgreementArrestDialogTitle) {
        this.root = rootView;
        this.btnAgreementArrestDialogAgree = btnAgreementArrestDialogAgree;
        this.btnAgreementArrestDialogDisagree = btnAgreementArrestDialogDisagree;
        this.lottieAgreementArrestDialogAgree = lottieAgreementArrestDialogAgree;
        this.tvAgreementArrestDialogContent = tvAgreementArrestDialogContent;
        this.tvAgreementArrestDialogTitle = tvAgreementArrestDialogTitle;
    }

    /**
     * Returns the same object as getRoot below, but typed as ConstraintLayout so callers can use
     * layout-specific methods without casting; getRoot exists to satisfy the ViewBinding
     * interface.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AgreementArrestDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater builds no layout params from a container and
        // nothing is attached; whoever adds the root later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementArrestDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build layout
        // params for the root from it; attaching is done by hand below, so when attachToParent is
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.AA475ppppp9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementArrestDialogBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here before searching, so when a lookup returns null and
        // breaks out of the labeled block, id still holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.A5ddddd560A;
            AppCompatTextView btnAgreementArrestDialogAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgreementArrestDialogAgree == null) {
                break missingId;
            }

            id = R.id.A5iii330iiA;
            AppCompatTextView btnAgreementArrestDialogDisagree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgreementArrestDialogDisagree == null) {
                break missingId;
            }

            // The Lottie view is looked up like any other child; findChildViewById only searches
            // the direct children of rootView, and a match must also be a LottieAnimationView or
            // the assignment fails with a ClassCastException.
            id = R.id.C505kkCkk9k;
            LottieAnimationView lottieAgreementArrestDialogAgree = ViewBindings.findChildViewById(rootView, id);
            if (lottieAgreementArrestDialogAgree == null) {
                break missingId;
            }

            id = R.id.Ce3e440eeeC;
            AppCompatTextView tvAgreementArrestDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementArrestDialogContent == null) {
                break missingId;
            }

            id = R.id.Cee3e668Cee;
            AppCompatTextView tvAgreementArrestDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementArrestDialogTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; the cast throws
            // ClassCastException if the root of the inflated layout is not a ConstraintLayout.
            return new AgreementArrestDialogBinding((ConstraintLayout) rootView,
                    btnAgreementArrestDialogAgree, btnAgreementArrestDialogDisagree,
                    lottieAgreementArrestDialogAgree, tvAgreementArrestDialogContent,
                    tvAgreementArrestDialogTitle);
        }
        // The id left by the failed lookup is turned into its full resource name and appended to a
        // decoded message prefix, so the exception names the missing view; for example, if the
        // title view is absent, id holds the title's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
