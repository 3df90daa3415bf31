/*
 * Holds typed references to nine children of a player screen whose root is an IdleAdLayout rather
 * than a ConstraintLayout: five images, a permission layer image, a RecyclerView and two texts.
 * inflate creates the layout and passes the root to bind. bind resolves the children in order, two
 * of them through ids from the fully qualified R class, and throws a NullPointerException naming
 * the first id that has no matching view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.overlay2.IdleAdLayout;
import app.util3.Strings;

import neo.android.ctscroge.tjb.R;

public final class VideoPlayerBinding implements ViewBinding {
  /**
   * Typed as IdleAdLayout, so bind only succeeds when the inflated root is that class.
   */
  @NonNull
  public final IdleAdLayout rootView;

  @NonNull
  public final ImageView jcImage;

  @NonNull
  public final ImageView jmImage;

  @NonNull
  public final ImageView permissionLayer;

  @NonNull
  public final ImageView playerPhotoImage;

  @NonNull
  public final ImageView playerVideoImage;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final RecyclerView nativeVideoList;

  @NonNull
  public final TextView nativeVideoText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order puts permissionLayer after settingImage, unlike the field order, and all
   * six leading view arguments are ImageViews. Mixing up positions compiles but binds the wrong
   * views.
   */
  public VideoPlayerBinding(@NonNull IdleAdLayout rootView, @NonNull ImageView jcImage,
      @NonNull ImageView jmImage, @NonNull ImageView playerPhotoImage,
      @NonNull ImageView playerVideoImage, @NonNull ImageView settingImage,
      @NonNull ImageView permissionLayer, @NonNull RecyclerView nativeVideoList,
      @NonNull TextView nativeVideoText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.jcImage = jcImage;
    this.jmImage = jmImage;
    this.permissionLayer = permissionLayer;
    this.playerPhotoImage = playerPhotoImage;
    this.playerVideoImage = playerVideoImage;
    this.settingImage = settingImage;
    this.nativeVideoList = nativeVideoList;
    this.nativeVideoText = nativeVideoText;
    this.titleText = titleText;
  }

  /**
   * Gives callers the root as its concrete IdleAdLayout type without a cast.
   */
  @NonNull
  public IdleAdLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.AAtt5384ttt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.Affff7Af615;
      // Each lookup searches below the root and yields null when nothing has that id, which leaves
      // the block with id unchanged.
      ImageView jcImage = ViewBindings.findChildViewById(rootView, id);
      if (jcImage == null) {
        break missingId;
      }

      id = R.id.Ahhh902hA4h;
      ImageView jmImage = ViewBindings.findChildViewById(rootView, id);
      if (jmImage == null) {
        break missingId;
      }

      id = R.id.Ap9p624Appp;
      ImageView playerPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (playerPhotoImage == null) {
        break missingId;
      }

      id = R.id.AqqqA116q7q;
      ImageView playerVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoImage == null) {
        break missingId;
      }

      id = R.id.ArrArrr6139;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      // This id and the next come from the fully qualified R class, not the imported one.
      id = com.elvevio.jishji.R.id.layer_permission;
      ImageView permissionLayer = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayer == null) {
        break missingId;
      }

      id = com.elvevio.jishji.R.id.rv_native_video;
      RecyclerView nativeVideoList = ViewBindings.findChildViewById(rootView, id);
      if (nativeVideoList == null) {
        break missingId;
      }

      id = R.id.Cq814Cqqq7q;
      TextView nativeVideoText = ViewBindings.findChildViewById(rootView, id);
      if (nativeVideoText == null) {
        break missingId;
      }

      id = R.id.HiiiHii6995;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an IdleAdLayout. Arguments follow the
      // constructor's order, which is also the lookup order.
      return new VideoPlayerBinding((IdleAdLayout) rootView, jcImage, jmImage,
          playerPhotoImage, playerVideoImage, settingImage, permissionLayer, nativeVideoList,
          nativeVideoText, titleText);
    }
    // id is the last one assigned before the break. For example, a missing titleText after eight
    // successful lookups reports the title id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.StringDecoder.decode("", "").concat(missingId));
  }
}
