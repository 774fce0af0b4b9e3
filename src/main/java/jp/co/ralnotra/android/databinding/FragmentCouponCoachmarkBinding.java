/*
 * Wraps the fragment_coupon_coachmark layout, whose whole tree is a single ImageView. bind does no
 * child lookup: it casts the root and stores it both as rootView and as couponCoachmarkImage, so
 * the two fields always refer to the same view.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

public final class FragmentCouponCoachmarkBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView couponCoachmarkImage;

  private FragmentCouponCoachmarkBinding(@NonNull ImageView rootView,
      @NonNull ImageView couponCoachmarkImage) {
    this.rootView = rootView;
    this.couponCoachmarkImage = couponCoachmarkImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails on the addView call below.
    View root = inflater.inflate(R.layout.fragment_coupon_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponCoachmarkBinding bind(@NonNull View rootView) {
    // An explicit check, because with no child lookups nothing else rejects a null root before the
    // cast; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with a ClassCastException.
    ImageView couponCoachmarkImage = (ImageView) rootView;

    return new FragmentCouponCoachmarkBinding((ImageView) rootView, couponCoachmarkImage);
  }
}
