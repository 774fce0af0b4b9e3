/*
 * Assigns CouponActivity's view fields from a source view and clears them again in unbind. The
 * base binding runs first in the constructor and last in unbind, so this class's fields are set
 * after the base fields and cleared before them.
 */
package jp.co.ralnotra.android.view.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.HomeLayerActivity_ViewBinding;
import jp.co.ralnotra.android.view.common.PointCardButtonRelativeLayout;

/**
 * ButterKnife binding for CouponActivity; the home layer's and the toolbar's views are bound by its bases first.
 */
public class CouponActivity_ViewBinding extends HomeLayerActivity_ViewBinding {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // The window's decor view is the source, so views are only found once the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pointCardButton = Utils.findRequiredViewAsType(source, R.id.point_card_button, "field 'pointCardButton'", PointCardButtonRelativeLayout.class);
    target.newBasket = Utils.findRequiredViewAsType(source, R.id.newBasket, "field 'newBasket'", ConstraintLayout.class);
    target.couponBasketBadge = Utils.findRequiredViewAsType(source, R.id.coupon_basket_badge, "field 'couponBasketBadge'", TextView.class);
    // The badge container is bound as a plain View, so no type is checked for it.
    target.couponBasketBadgeContainer = Utils.findRequiredView(source, R.id.coupon_basket_badge_container, "field 'couponBasketBadgeContainer'");
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.pointCardButton = null;
    target.newBasket = null;
    target.couponBasketBadge = null;
    target.couponBasketBadgeContainer = null;

    super.unbind();
  }
}
