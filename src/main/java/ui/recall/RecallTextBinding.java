/*
 * Binds the recall_text layout, a LinearLayout root with title and subtitle TextViews, to typed
 * fields. The inflate overloads inflate the layout, add it to the parent if asked, then call bind.
 * bind casts the root, finds both text views by id and throws a NullPointerException naming the
 * first missing one. rootLayout and innerLayout are the same object, so changing one changes the
 * other.
 */
package ui.recall;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.ui.recall.R;

public final class RecallTextBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This is the same LinearLayout instance as rootLayout, not a separate child.
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public RecallTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootLayout = rootView;
    this.innerLayout = innerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static RecallTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, and a null parent with attachToParent
    // set throws below.
    View root = inflater.inflate(R.layout.recall_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallTextBinding bind(@NonNull View rootView) {
    // The root view doubles as the inner layout
    LinearLayout innerLayout = (LinearLayout) rootView;

    // Holds the id of the latest lookup: first titleText, then subtitleText. The error path names
    // whichever lookup failed.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Both layout arguments are the same root view, already cast above. A root that is not a
      // LinearLayout throws ClassCastException before any lookup.
      return new RecallTextBinding((LinearLayout) rootView, innerLayout, titleText, subtitleText);
    }
    // The resource name of the missing id is appended to the decoded message of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
