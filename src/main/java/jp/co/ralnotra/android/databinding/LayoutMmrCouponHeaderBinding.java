/*
 * Binds the layout_mmr_coupon_header layout, whose whole content is a single TextView root, so the
 * binding exposes nothing beyond getRoot.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

public final class LayoutMmrCouponHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutMmrCouponHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMmrCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMmrCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent without being attached, and is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mmr_coupon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMmrCouponHeaderBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the child lookups this layout does not need. A root that is
    // not a TextView fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;
    return new LayoutMmrCouponHeaderBinding(view);
  }
}
