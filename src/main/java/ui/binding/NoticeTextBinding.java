/*
 * Wraps a layout with a LinearLayout root and a single TextView, exposed as final fields. The
 * one-argument inflate creates a detached view, the three-argument one can attach it, and both
 * rely on bind to locate the TextView and cast the root.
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

public final class NoticeTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public NoticeTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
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
  public static NoticeTextBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    return NoticeTextBinding.inflate(layoutInflater, null, false);
  }

  @NonNull
  public static NoticeTextBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With the parent supplied and attachToRoot false, the root gets layout params suited to the
    // parent without being added. The explicit addView below needs a non-null parent if
    // attachToParent is true.
    final View root = layoutInflater.inflate(R.layout.An904Ann3nn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NoticeTextBinding.bind(root);
  }

  @NonNull
  public static NoticeTextBinding bind(@NonNull final View rootView) {
    final TextView textView;
    int id = R.id.D9Dvvvvv149;
    // Searches the root's descendants for the TextView id. A null result throws a
    // NullPointerException whose message ends with the id's resource name.
    textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    // The cast throws ClassCastException for a root that is not a LinearLayout.
    return new NoticeTextBinding((LinearLayout) rootView, textView);
  }
}
