/*
 * Binds the views of the qa_question layout to typed final fields: two answer buttons, a title
 * image, hint and question text, and three background views. The inflate overloads inflate the
 * layout, add it to the parent if asked, then pass the root to bind. bind looks up each child id
 * in turn and builds the binding only when all eight are found. Otherwise it appends the missing
 * view's resource name to a decoded message and throws a NullPointerException.
 */
package ui.qa;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.qa.R;

public final class QaQuestionBinding implements ViewBinding {

  /**
   * The layout root, returned by both getRoot and getRootLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton answerButton0;

  @NonNull
  public final AppCompatButton answerButton1;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final View questionBg0;

  @NonNull
  public final View questionBg1;

  @NonNull
  public final View questionBg2;

  public QaQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAnswer0,
      @NonNull AppCompatButton btnAnswer1, @NonNull AppCompatImageView ivQaTitle,
      @NonNull AppCompatTextView tvQaHint, @NonNull AppCompatTextView tvQuestion,
      @NonNull View vQuestionBg0, @NonNull View vQuestionBg1, @NonNull View vQuestionBg2) {
    this.rootLayout = rootView;
    this.answerButton0 = btnAnswer0;
    this.answerButton1 = btnAnswer1;
    this.titleImage = ivQaTitle;
    this.hintText = tvQaHint;
    this.questionText = tvQuestion;
    this.questionBg0 = vQuestionBg0;
    this.questionBg1 = vQuestionBg1;
    this.questionBg2 = vQuestionBg2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static QaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the layout root and bind would get the wrong view. The parent is still passed so
    // the root gets its layout params.
    View root = inflater.inflate(R.layout.qa_question, parent, false);
    // parent is nullable, so passing true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaQuestionBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so that the error path can name the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below. Only the path where
    // every view is found returns from inside the block.
    missingId: {
      id = R.id.btnAnswer0;
      AppCompatButton btnAnswer0 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer0 == null) {
        break missingId;
      }

      id = R.id.btnAnswer1;
      AppCompatButton btnAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer1 == null) {
        break missingId;
      }

      id = R.id.ivQaTitle;
      AppCompatImageView ivQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivQaTitle == null) {
        break missingId;
      }

      id = R.id.tvQaHint;
      AppCompatTextView tvQaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQaHint == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.vQuestionBg0;
      View vQuestionBg0 = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionBg0 == null) {
        break missingId;
      }

      id = R.id.vQuestionBg1;
      View vQuestionBg1 = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionBg1 == null) {
        break missingId;
      }

      id = R.id.vQuestionBg2;
      View vQuestionBg2 = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionBg2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other type throws
      // ClassCastException.
      return new QaQuestionBinding((ConstraintLayout) rootView, btnAnswer0, btnAnswer1, ivQaTitle,
          tvQaHint, tvQuestion, vQuestionBg0, vQuestionBg1, vQuestionBg2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
