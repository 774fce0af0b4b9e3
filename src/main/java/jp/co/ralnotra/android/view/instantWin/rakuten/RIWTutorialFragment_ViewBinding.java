/*
 * Binds RIWTutorialFragment's ViewPager and its indicator container from the inflated layout, and
 * findRequiredViewAsType fails if either id is missing or of the wrong type. unbind nulls both
 * fields and throws if it is called twice.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class RIWTutorialFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RIWTutorialFragment target;

  @UiThread
  public RIWTutorialFragment_ViewBinding(RIWTutorialFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.layoutPagerIndicator = Utils.findRequiredViewAsType(source, R.id.layout_pager_indicator, "field 'layoutPagerIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RIWTutorialFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.layoutPagerIndicator = null;

    super.unbind();
  }
}
