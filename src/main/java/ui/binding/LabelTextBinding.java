/*
 * Keeps a LinearLayout root and one TextView from it, obtained by inflating the layout or by
 * binding an existing view. Each inflate call ends in bind, which looks up the TextView and casts
 * the root before the constructor runs.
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

public final class LabelTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public LabelTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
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
  public static LabelTextBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    return LabelTextBinding.inflate(layoutInflater, null, false);
  }

  @NonNull
  public static LabelTextBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent while not attaching gives layout params matching that parent. addView
    // then adds the view explicitly, which requires a non-null parent when attachToParent is true.
    final View root = layoutInflater.inflate(R.layout.Aqqqq7qA441, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LabelTextBinding.bind(root);
  }

  @NonNull
  public static LabelTextBinding bind(@NonNull final View rootView) {
    final TextView textView;
    int id = R.id.DDdd408d5dd;
    // The TextView is looked up among the root's descendants. If it is absent, the thrown message
    // ends with that id's resource name.
    textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    // Throws ClassCastException when the given root is not a LinearLayout.
    return new LabelTextBinding((LinearLayout) rootView, textView);
  }
}
