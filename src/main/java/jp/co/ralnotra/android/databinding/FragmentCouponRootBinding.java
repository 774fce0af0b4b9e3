/*
 * Binds the coupon root layout: a LinearLayout root holding a divider view and a FrameLayout
 * container. Both inflate methods inflate the layout unattached and pass it to bind. bind looks up
 * the two children, fails with a NullPointerException naming the first one missing, and otherwise
 * returns a holder of the three views.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentCouponRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View couponTopDivider;

  @NonNull
  public final FrameLayout flContainer;

  private FragmentCouponRootBinding(@NonNull LinearLayout rootView,
      @NonNull View couponTopDivider, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.couponTopDivider = couponTopDivider;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root; attaching,
    // when asked for, happens through addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponRootBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.couponTopDivider;
      View couponTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponTopDivider == null) {
        break missingId;
      }

      // The resource is fl_container while the field is flContainer; the lookup has to use the id
      // exactly as the layout declares it.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a root of another
      // class surfaces as a ClassCastException rather than a missing-view error.
      return new FragmentCouponRootBinding((LinearLayout) rootView, couponTopDivider, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
