/*
 * Binds a MyTrayAdapter.MyTrayHolder to its row view. The constructor looks up six required views
 * by id and stores them in the holder's fields, then wires the cancel button to
 * onCancelButtonClick through a debouncing click listener. unbind clears those fields and that
 * listener, and it may run only once: a second call throws IllegalStateException.
 */
package jp.co.ralnotra.android.view.coupon;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class MyTrayAdapter$MyTrayHolder_ViewBinding implements Unbinder {
  private MyTrayAdapter.MyTrayHolder target;

  /**
   * The cancel button is kept so unbind can remove its click listener.
   */
  private View view7f0a05db;

  @UiThread
  public MyTrayAdapter$MyTrayHolder_ViewBinding(MyTrayAdapter.MyTrayHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.my_tray_coupon_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.my_tray_coupon_subtitle, "field 'subtitle'", TextView.class);
    target.discountValue = Utils.findRequiredViewAsType(source, R.id.my_tray_coupon_discount_value, "field 'discountValue'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.my_tray_coupon_order_number, "field 'orderNumber'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.my_tray_coupon_id, "field 'id'", TextView.class);
    target.couponTypeBackground = Utils.findRequiredViewAsType(source, R.id.my_tray_coupon_type_background, "field 'couponTypeBackground'", RelativeLayout.class);
    // Fails if the row layout has no cancel button; the description string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.my_tray_cancel_button, "method 'onCancelButtonClick'");
    view7f0a05db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrayAdapter.MyTrayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated call is stopped by the check above.
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.discountValue = null;
    target.orderNumber = null;
    target.id = null;
    target.couponTypeBackground = null;

    view7f0a05db.setOnClickListener(null);
    view7f0a05db = null;
  }
}
