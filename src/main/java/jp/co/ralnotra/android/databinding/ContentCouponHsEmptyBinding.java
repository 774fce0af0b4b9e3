/*
 * Gives typed access to layout content_coupon_hs_empty: a ConstraintLayout root holding an
 * ImageView and a plain View. The inflate overloads inflate detached, attach if asked and pass the
 * root to bind. bind finds both children by id and throws when one is absent. The child ids match
 * those used in ContentCouponBannerBinding, but lookups search only this root.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ContentCouponHsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View bannerTop;

  private ContentCouponHsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull View bannerTop) {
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
  public static ContentCouponHsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCouponHsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, if requested, happens
    // on the next line.
    View root = inflater.inflate(R.layout.content_coupon_hs_empty, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCouponHsEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // If banner_image exists but banner_top does not, the block is left with id equal to
      // R.id.banner_top, and the message names banner_top.
      id = R.id.banner_top;
      View bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ContentCouponHsEmptyBinding((ConstraintLayout) rootView, bannerImage, bannerTop);
    }
    // Builds the message from the resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
