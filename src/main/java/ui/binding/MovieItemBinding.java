/*
 * Holds typed references to a row layout's delete icon, date text and name text. inflate builds
 * the layout and hands the root to bind. bind looks up the three children in order, wraps them
 * with the root, and throws a NullPointerException naming the first id it cannot find.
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

public final class MovieItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView movieNameText;

  /**
   * Argument order is image, then date, then name, matching the order of lookup in bind.
   */
  public MovieItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteImage,
      @NonNull TextView dateText, @NonNull TextView movieNameText) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.dateText = dateText;
    this.movieNameText = movieNameText;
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
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws.
    @NonNull View view = inflater.inflate(R.layout.AAzzzzz3964, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MovieItemBinding bind(@NonNull View view) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.AAzzzzz3964;
      // Each lookup searches below the given root and yields null when nothing has that id, which
      // triggers the break.
      ImageView deleteImage = ViewBindings.findChildViewById(view, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.CCc596cc3cc;
      TextView dateText = ViewBindings.findChildViewById(view, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.CdCd5d461dd;
      TextView movieNameText = ViewBindings.findChildViewById(view, id);
      if (movieNameText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a ConstraintLayout.
      return new MovieItemBinding((ConstraintLayout) view, deleteImage, dateText, movieNameText);
    }
    // id still holds the failing lookup. If the icon and date are found but the name is missing,
    // the message names the name text's resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException(Strings.StringDecoder.decode("", "").concat(missingId));
  }
}
