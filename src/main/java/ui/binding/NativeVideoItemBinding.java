/*
 * Holds typed references to a list item's two thumbnail images and its name and time texts.
 * inflate creates the layout and passes the root to bind. bind resolves the four children in a
 * fixed order: both images, then both texts. It returns a binding only when all four are found;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.Strings;

import neo.android.ctscroge.tjb.R;

public final class NativeVideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView thumbnailVideoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * The parameters follow the lookup order in bind; swapping the two ImageView or the two TextView
   * arguments would still compile but would bind the wrong views.
   */
  public NativeVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbnailImage, @NonNull ImageView thumbnailVideoImage,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailVideoImage = thumbnailVideoImage;
    this.nameText = nameText;
    this.timeText = timeText;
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
  public static NativeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent has to be non-null, because it is dereferenced for
    // addView.
    View root = inflater.inflate(R.layout.Acc3c3ccA, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeVideoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.AmmmAm475m7;
      // findChildViewById searches below the root and returns null when no view has this id, which
      // ends the block early.
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.An43nAnnn3;
      ImageView thumbnailVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideoImage == null) {
        break missingId;
      }

      id = R.id.Cqq950qq7Cq;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.Cqqqq7Cq400;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new NativeVideoItemBinding((ConstraintLayout) rootView, thumbnailImage,
          thumbnailVideoImage, nameText, timeText);
    }
    // id is the last value assigned before the break. For example, a missing time text after three
    // successful lookups reports the time text's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.StringDecoder.decode("", "").concat(missingId));
  }
}
