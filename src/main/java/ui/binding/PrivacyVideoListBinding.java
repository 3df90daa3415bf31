/*
 * Holds typed references to ten children of a screen layout: an add button, two Groups, two
 * ImageViews, two RecyclerViews and three TextViews. The layout and several ids come from one
 * generated R class, and the remaining ids come from the R class imported at the top. inflate
 * builds the layout and passes the root to bind. bind resolves each child in a fixed order and
 * stops at the first missing one, throwing a NullPointerException with that id's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.Strings;

import com.elvevio.jishji.R;

public final class PrivacyVideoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ImageView permissionLayer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView nativeVideoList;

  @NonNull
  public final RecyclerView privacyVideoList;

  @NonNull
  public final TextView bdspText;

  @NonNull
  public final TextView smspText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order: emptyImage comes before permissionLayer
   * here, while the fields declare them the other way round. Both are ImageViews, so a swapped
   * argument would compile and silently bind the wrong view.
   */
  public PrivacyVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull ImageView emptyImage, @NonNull ImageView permissionLayer,
      @NonNull RecyclerView nativeVideoList, @NonNull RecyclerView privacyVideoList,
      @NonNull TextView bdspText, @NonNull TextView smspText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.permissionLayer = permissionLayer;
    this.emptyImage = emptyImage;
    this.nativeVideoList = nativeVideoList;
    this.privacyVideoList = privacyVideoList;
    this.bdspText = bdspText;
    this.smspText = smspText;
    this.titleText = titleText;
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
  public static PrivacyVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from a different R class than the unqualified R imported above. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(neo.android.ctscroge.tjb.R.layout.AAnn3nnn804, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyVideoListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The unqualified R here is the imported one, while fully qualified ids below come from the
      // other generated class. Each lookup searches below the root and returns null when nothing
      // has the id.
      id = R.id.btn_privacy_video_add;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = neo.android.ctscroge.tjb.R.id.AAnn3nnn804;
      // Group is a ConstraintLayout helper, so it is found by id like any child.
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = neo.android.ctscroge.tjb.R.id.AAtt5384ttt;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.iv_video_list_nothings;
      // Looked up before permissionLayer, matching the constructor's argument order.
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.layer_permission;
      ImageView permissionLayer = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayer == null) {
        break missingId;
      }

      id = R.id.rv_native_video;
      RecyclerView nativeVideoList = ViewBindings.findChildViewById(rootView, id);
      if (nativeVideoList == null) {
        break missingId;
      }

      id = R.id.rv_privacy_video;
      RecyclerView privacyVideoList = ViewBindings.findChildViewById(rootView, id);
      if (privacyVideoList == null) {
        break missingId;
      }

      id = neo.android.ctscroge.tjb.R.id.Cm697mmCm7m;
      TextView bdspText = ViewBindings.findChildViewById(rootView, id);
      if (bdspText == null) {
        break missingId;
      }

      id = neo.android.ctscroge.tjb.R.id.CyyCy3y660y;
      TextView smspText = ViewBindings.findChildViewById(rootView, id);
      if (smspText == null) {
        break missingId;
      }

      id = neo.android.ctscroge.tjb.R.id.HiiiHii6995;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments go in the constructor's order, not the field order. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new PrivacyVideoListBinding((ConstraintLayout) rootView, addButton, firstGroup,
          secondGroup, emptyImage, permissionLayer, nativeVideoList, privacyVideoList, bdspText,
          smspText, titleText);
    }
    // id is whatever value was set last before the break. For example, if the first seven children
    // resolve but bdspText is missing, its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.StringDecoder.decode("", "").concat(missingId));
  }
}
