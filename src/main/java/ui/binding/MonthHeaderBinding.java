/*
 * Holds typed references to the two text views of one header layout, so callers look them up once
 * instead of on every use. Both inflate methods build the layout and pass its root to bind, and
 * bind can also take a view that was inflated elsewhere. bind finds each child by id in a fixed
 * order and wraps the children together with the root. The first child it cannot find stops the
 * lookup, and a NullPointerException naming that resource is thrown.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.Strings;

import neo.android.ctscroge.tjb.R;

public final class MonthHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView monthNumberText;

  @NonNull
  public final TextView monthStatusText;

  /**
   * Stores the views exactly as given. bind is the usual caller and passes them in the order it
   * looks them up.
   */
  public MonthHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView monthNumberText, @NonNull TextView monthStatusText) {
    this.rootView = rootView;
    this.monthNumberText = monthNumberText;
    this.monthStatusText = monthStatusText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Fulfils the ViewBinding contract by returning the same object as getRootLayout, typed as a
   * plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static MonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, and the attach happens
    // just below. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.AAxxxx822x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.CCq633qq7qq;
      TextView monthNumberText = ViewBindings.findChildViewById(rootView, id);
      if (monthNumberText == null) {
        break missingId;
      }

      id = R.id.Ccc3cCcc581;
      TextView monthStatusText = ViewBindings.findChildViewById(rootView, id);
      if (monthStatusText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new MonthHeaderBinding((ConstraintLayout) rootView, monthNumberText, monthStatusText);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if the
    // number text is found but the status text is not, this names the status text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.StringDecoder.decode("", "").concat(missingId));
  }
}
