/*
 * Butter Knife binding that assigns MyStampFragment's top and bottom banner images after the
 * TopFragment binding, and clears them in unbind.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class MyStampFragment_ViewBinding<T extends MyStampFragment> extends TopFragment_ViewBinding<T> {
  @UiThread
  public MyStampFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.check_in_banner1, "field 'bannerTop'", ImageView.class);
    target.bannerBottom = Utils.findRequiredViewAsType(source, R.id.check_in_banner3, "field 'bannerBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is captured before super.unbind(), which clears the binding's own reference to it.
    T target = this.target;

    super.unbind();

    target.bannerTop = null;
    target.bannerBottom = null;
  }
}
