/*
 * Binds a layout with a ConstraintLayout root holding a NiceImageView and a plain View, exposed as
 * public final fields. Inflation goes through either inflate overload into bind, which checks both
 * ids in order and throws, naming the first absent one.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.NiceImageView;

public final class ContentMenuBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView bannerImage;

  @NonNull
  public final View bannerTop;

  private ContentMenuBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView bannerImage, @NonNull View bannerTop) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerTop = bannerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so parent, if given, only supplies layout params. Attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_menu_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuBannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_image;
      // findChildViewById returns its result as the requested type, so a view of another class
      // under this id fails here with ClassCastException.
      NiceImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_top;
      View bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

      return new ContentMenuBannerBinding((ConstraintLayout) rootView, bannerImage, bannerTop);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null, for
    // example the banner top id when the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
