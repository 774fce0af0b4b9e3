/*
 * Binds a layout with a ConstraintLayout root containing a NiceImageView, a plain View and a
 * CardView, each kept as a public final field. Both inflate overloads inflate and then call bind.
 * bind looks up the three ids in order and builds the holder, or throws a NullPointerException
 * naming the first missing one.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.NiceImageView;

public final class ContentMenuBannerShadowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView bannerImage;

  @NonNull
  public final View bannerTop;

  @NonNull
  public final CardView cardView;

  /**
   * Private, so the only way in is bind, which passes a non-null reference for every parameter.
   */
  private ContentMenuBannerShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView bannerImage, @NonNull View bannerTop, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerTop = bannerTop;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuBannerShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuBannerShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the third argument is false, parent serves only to generate layout params. The root
    // is attached by addView below when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.content_menu_banner_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuBannerShadowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerImage;
      NiceImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerTop;
      View bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.cardView;
      // A CardView is required here. If only this lookup fails, the message names the cardView id
      // even though the image and top view were found.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      return new ContentMenuBannerShadowBinding((ConstraintLayout) rootView, bannerImage, bannerTop,
          cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
