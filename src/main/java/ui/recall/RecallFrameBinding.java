/*
 * Wraps the recall_frame layout, whose only bound view is its FrameLayout root, in a ViewBinding.
 * inflate inflates the layout without attaching it, adds it to the parent if asked, and passes the
 * root to bind for the cast.
 */
package ui.recall;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.ui.recall.R;

public final class RecallFrameBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  public RecallFrameBinding(@NonNull FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static RecallFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the call returns the layout root rather than the parent. A
    // null parent with attachToParent set throws below.
    View root = inflater.inflate(R.layout.recall_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallFrameBinding bind(@NonNull View rootView) {
    // A null root is rejected before the cast, and a root that is not a FrameLayout throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }

    return new RecallFrameBinding((FrameLayout) rootView);
  }
}
