/*
 * Gives typed access to layout content_coupon_banner: a LinearLayout root with a NiceImageView, a
 * plain View and a TextView. The inflate overloads inflate detached, attach on request, and
 * delegate to bind. bind looks the three children up by id in a fixed order and throws, naming the
 * first one missing, if any is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.NiceImageView;

public final class ContentCouponBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView bannerImage;

  /**
   * Typed only as View, so any widget class carrying this id is accepted.
   */
  @NonNull
  public final View bannerTop;

  @NonNull
  public final TextView tvStampDesc;

  private ContentCouponBannerBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView bannerImage, @NonNull View bannerTop, @NonNull TextView tvStampDesc) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerTop = bannerTop;
    this.tvStampDesc = tvStampDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCouponBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCouponBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_coupon_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCouponBannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    missingId: {
      id = R.id.banner_image;
      // The result is assigned to NiceImageView without a check, so a view of another class under
      // this id throws ClassCastException rather than being reported missing.
      NiceImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_top;
      View bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

      // Reached only after both earlier lookups succeed; if this one fails, id still holds
      // R.id.tvStampDesc and the error names that child.
      id = R.id.tvStampDesc;
      TextView tvStampDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStampDesc == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new ContentCouponBannerBinding((LinearLayout) rootView, bannerImage, bannerTop,
          tvStampDesc);
    }
    // Converts the id left by the failed lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
