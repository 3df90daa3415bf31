/*
 * Binds a layout whose root must be a LinearLayout and which must contain one TextView with a
 * fixed id. The inflate methods create the view tree and hand it to bind, which checks both
 * conditions before building the instance.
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

import neo.android.ctscroge.tjb.R;
import app.util3.StringDecoder;

public final class HeaderTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public HeaderTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTextBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    return HeaderTextBinding.inflate(layoutInflater, null, false);
  }

  @NonNull
  public static HeaderTextBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Attaching is done by hand below,
    // so attachToParent true with a null parent throws at addView.
    final View root = layoutInflater.inflate(R.layout.Ann3nn554An, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return HeaderTextBinding.bind(root);
  }

  @NonNull
  public static HeaderTextBinding bind(@NonNull final View rootView) {
    final TextView textView;
    int id = R.id.Fff7fF629ff;
    // Search is over the root's descendants. A null result throws a NullPointerException, and the
    // message ends with the id's resource name.
    textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    // If the root is not a LinearLayout, this cast throws ClassCastException.
    return new HeaderTextBinding((LinearLayout) rootView, textView);
  }
}
