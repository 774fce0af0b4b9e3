/*
 * Looks up the coupon tray's pager, back arrow, tab strip and point card button by view id and
 * fails if any of them is absent or of the wrong type. On unbind it clears all four fields, so the
 * fragment must not use them after that.
 */
package jp.co.ralnotra.android.view.coupon;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;
import jp.co.ralnotra.android.view.common.PointCardButtonRelativeLayout;

public class CouponTrayFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CouponTrayFragment target;

  @UiThread
  public CouponTrayFragment_ViewBinding(CouponTrayFragment target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pointCardButton = Utils.findRequiredViewAsType(source, R.id.point_card_button, "field 'pointCardButton'", PointCardButtonRelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponTrayFragment target = this.target;
    // Calling unbind again throws here, and CouponTrayFragment.onDestroy catches that exception.
    // The fields are nulled before the parent bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.ivBack = null;
    target.tabs = null;
    target.pointCardButton = null;

    super.unbind();
  }
}
