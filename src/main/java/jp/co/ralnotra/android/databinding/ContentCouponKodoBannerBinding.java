/*
 * Gives typed access to layout content_coupon_kodo_banner: a FrameLayout root with one required
 * ImageView. Each inflate overload inflates detached, attaches on request and delegates to bind.
 * bind looks the image up by id and throws a NullPointerException naming it if it is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ContentCouponKodoBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivKodoBanner;

  private ContentCouponKodoBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivKodoBanner) {
    this.rootView = rootView;
    this.ivKodoBanner = ivKodoBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCouponKodoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCouponKodoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; parent contributes only layout params.
    View root = inflater.inflate(R.layout.content_coupon_kodo_banner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCouponKodoBannerBinding bind(@NonNull View rootView) {
    // Leaves the block when the child is missing; id then names that child.
    int id;
    missingId: {
      id = R.id.ivKodoBanner;
      // A view with this id that is not an ImageView throws ClassCastException on assignment
      // rather than being reported missing.
      ImageView ivKodoBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivKodoBanner == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a different root type throws ClassCastException.
      return new ContentCouponKodoBannerBinding((FrameLayout) rootView, ivKodoBanner);
    }
    // With a single lookup, id here is always R.id.ivKodoBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
