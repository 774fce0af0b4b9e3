/*
 * Gives typed access to the view tree of layout content_base_toolbar_coupon_basket: a
 * RelativeLayout root holding a RelativeLayout selector and an ImageView. Each inflate overload
 * inflates the layout detached, adds it to a parent if asked, and hands the root to bind. bind
 * finds both children by id and throws if either is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * Instances come only from bind, so every field is non-null once the object exists.
 */
public final class ContentBaseToolbarCouponBasketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout couponBasketSelector;

  @NonNull
  public final ImageView couponBasketSelectorImage;

  private ContentBaseToolbarCouponBasketBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout couponBasketSelector, @NonNull ImageView couponBasketSelectorImage) {
    this.rootView = rootView;
    this.couponBasketSelector = couponBasketSelector;
    this.couponBasketSelectorImage = couponBasketSelectorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBaseToolbarCouponBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBaseToolbarCouponBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the returned view stays the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.content_base_toolbar_coupon_basket, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBaseToolbarCouponBasketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    missingId: {
      id = R.id.coupon_basket_selector;
      RelativeLayout couponBasketSelector = ViewBindings.findChildViewById(rootView, id);
      if (couponBasketSelector == null) {
        break missingId;
      }

      id = R.id.coupon_basket_selector_image;
      ImageView couponBasketSelectorImage = ViewBindings.findChildViewById(rootView, id);
      if (couponBasketSelectorImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ContentBaseToolbarCouponBasketBinding((RelativeLayout) rootView, couponBasketSelector,
          couponBasketSelectorImage);
    }
    // Turns the numeric id of the missing child into its resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
