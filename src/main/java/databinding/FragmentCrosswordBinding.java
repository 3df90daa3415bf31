/*
 * Gives typed access to the eleven child views of the fragment_crossword layout, whose root is a
 * ConstraintLayout. inflate creates the tree and delegates to bind, and bind can also be called on
 * a view that is already inflated. Each child is looked up by id in the same order as the fields,
 * and the binding is built only when every lookup succeeds. Otherwise the first missing id is
 * reported through a NullPointerException. Only the constructor writes the final fields, so the
 * object holds no state beyond these references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.airbnb.lottie.LottieAnimationView;
import com.b.w.mobile.ui.core.R;
import com.mobile.ui.crossword.CrosswordView;

public final class FragmentCrosswordBinding implements ViewBinding {
    /**
     * Private root, typed ConstraintLayout to match the cast in bind; exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView timerTv;

    @NonNull
    public final RecyclerView boardRv;

    @NonNull
    public final RecyclerView answerContainer;

    @NonNull
    public final LottieAnimationView rewardAd;

    /**
     * Declared as CrosswordView and not TextView. bind's lookup for clueTv has the same type, so a
     * plain TextView with that id would fail the cast.
     */
    @NonNull
    public final CrosswordView clueTv;

    @NonNull
    public final TextView replayGameHint;

    @NonNull
    public final TextView replayGameTips;

    @NonNull
    public final TextView replayGameButton;

    @NonNull
    public final TextView coinTv;

    @NonNull
    public final TextView round;

    @NonNull
    public final FrameLayout adContainer;

    private FragmentCrosswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timerTv, @NonNull RecyclerView boardRv, @NonNull RecyclerView answerContainer, @NonNull LottieAnimationView rewardAd, @NonNull CrosswordView clueTv, @NonNull TextView replayGameHint, @NonNull TextView replayGameTips, @NonNull TextView replayGameButton, @NonNull TextView coinTv, @NonNull TextView round, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.timerTv = timerTv;
        this.boardRv = boardRv;
        this.answerContainer = answerContainer;
        this.rewardAd = rewardAd;
        this.clueTv = clueTv;
        this.replayGameHint = replayGameHint;
        this.replayGameTips = replayGameTips;
        this.replayGameButton = replayGameButton;
        this.coinTv = coinTv;
        this.round = round;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCrosswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCrosswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. When it is true, the view is added to
        // parent after inflation, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_crossword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCrosswordBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so when a break leaves the block it still holds the id that
        // was not found.
        int id;
        missingId: {
            id = R.id.timerTv;
            TextView timerTv = ViewBindings.findChildViewById(rootView, id);
            if (timerTv == null) {
                break missingId;
            }

            id = R.id.boardRv;
            RecyclerView boardRv = ViewBindings.findChildViewById(rootView, id);
            if (boardRv == null) {
                break missingId;
            }

            id = R.id.answerContainer;
            RecyclerView answerContainer = ViewBindings.findChildViewById(rootView, id);
            if (answerContainer == null) {
                break missingId;
            }

            id = R.id.rewardAd;
            // As with every step, a null result skips all the lookups after it; for example, round
            // and adContainer are then never checked.
            LottieAnimationView rewardAd = ViewBindings.findChildViewById(rootView, id);
            if (rewardAd == null) {
                break missingId;
            }

            id = R.id.clueTv;
            CrosswordView clueTv = ViewBindings.findChildViewById(rootView, id);
            if (clueTv == null) {
                break missingId;
            }

            id = R.id.replayGameHint;
            TextView replayGameHint = ViewBindings.findChildViewById(rootView, id);
            if (replayGameHint == null) {
                break missingId;
            }

            id = R.id.replayGameTips;
            TextView replayGameTips = ViewBindings.findChildViewById(rootView, id);
            if (replayGameTips == null) {
                break missingId;
            }

            id = R.id.replayGameButton;
            TextView replayGameButton = ViewBindings.findChildViewById(rootView, id);
            if (replayGameButton == null) {
                break missingId;
            }

            id = R.id.coinTv;
            TextView coinTv = ViewBindings.findChildViewById(rootView, id);
            if (coinTv == null) {
                break missingId;
            }

            id = R.id.round;
            TextView round = ViewBindings.findChildViewById(rootView, id);
            if (round == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // All eleven lookups passed. Casting rootView fails with ClassCastException if the
            // root is not a ConstraintLayout.
            return new FragmentCrosswordBinding((ConstraintLayout) rootView, timerTv, boardRv, answerContainer, rewardAd, clueTv, replayGameHint, replayGameTips, replayGameButton, coinTv, round, adContainer);
        }
        // getResourceName gives the full name of the missing id, in package:type/entry form, and
        // that name is appended to the text from StringDecoder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
