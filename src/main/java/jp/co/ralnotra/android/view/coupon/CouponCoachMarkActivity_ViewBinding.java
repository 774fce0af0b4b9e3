/*
 * Assigns the coach mark activity's close button, pager and indicator from a source view, and
 * nulls them in unbind. It extends no base binding, so it is the whole binding chain.
 */
package jp.co.ralnotra.android.view.coupon;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import jp.co.ralnotra.android.R;

/**
 * ButterKnife binding for CouponCoachMarkActivity; ButterKnife.bind returns it as the activity's Unbinder.
 */
public class CouponCoachMarkActivity_ViewBinding implements Unbinder {
  private CouponCoachMarkActivity target;

  @UiThread
  public CouponCoachMarkActivity_ViewBinding(CouponCoachMarkActivity target) {
    // Uses the decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCoachMarkActivity_ViewBinding(CouponCoachMarkActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails binding with an exception naming the field.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", Button.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCoachMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.pager = null;
    target.indicator = null;
  }
}
