/*
 * Stores the five views of a winning row on its holder and connects the coupon button to
 * onVideo2Click through a debouncing listener, which drops rapid repeat taps. Every lookup is
 * required, so a missing id fails while binding. unbind clears the fields and the listener and may
 * run only once.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class SIWRewordAdapter$ResultHolder_ViewBinding implements Unbinder {
  private SIWRewordAdapter.ResultHolder target;

  private View goCouponButtonView;

  @UiThread
  public SIWRewordAdapter$ResultHolder_ViewBinding(final SIWRewordAdapter.ResultHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.couponImage, "field 'couponImage'", ImageView.class);
    target.descImage = Utils.findRequiredViewAsType(source, R.id.descImage, "field 'descImage'", ImageView.class);
    View view;
    // The button view is kept separately in goCouponButtonView so its listener can be removed in
    // unbind even after the holder's field is cleared.
    view = Utils.findRequiredView(source, R.id.goCouponButton, "field 'goCouponButton' and method 'onVideo2Click'");
    target.goCouponButton = Utils.castView(view, R.id.goCouponButton, "field 'goCouponButton'", ImageButton.class);
    goCouponButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo2Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SIWRewordAdapter.ResultHolder target = this.target;
    // Clearing target here means a repeated unbind throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.headerImage = null;
    target.couponImage = null;
    target.descImage = null;
    target.goCouponButton = null;

    // Removing the listener drops its reference to the holder, which the anonymous listener
    // captured as target.
    goCouponButtonView.setOnClickListener(null);
    goCouponButtonView = null;
  }
}
