/*
 * Binds the ranking fragment's pager view from the layout and clears it on unbind, which throws if
 * called a second time; parent bindings are set up first and released last.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMRankingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BMRankingFragment target;

  @UiThread
  public BMRankingFragment_ViewBinding(BMRankingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if the layout has no view with this id or that view is not a
    // ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerRanking, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BMRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
