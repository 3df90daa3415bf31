/*
 * Wraps a layout whose only looked-up child is a single AppCompatImageView under a
 * ConstraintLayout root. inflate creates the layout and passes it to bind, which finds the image
 * or throws a NullPointerException naming its id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.Strings;

import neo.android.ctscroge.tjb.R;

public final class PagerImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pagerImage;

  /**
   * Stores the root and the image unchanged.
   */
  public PagerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pagerImage) {
    this.rootView = rootView;
    this.pagerImage = pagerImage;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.AccAc6863cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerImageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.Annn6643nAn;
      AppCompatImageView pagerImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PagerImageBinding((ConstraintLayout) rootView, pagerImage);
    }
    // Only this single id can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.StringDecoder.decode("", "").concat(missingId));
  }
}
