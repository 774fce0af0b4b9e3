/*
 * Binds the tutorial fragment's pager and indicator layout into its fields when constructed and
 * clears them on unbind, after which the base binding unbinds its own part.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class MIWTutorialFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MIWTutorialFragment target;

  @UiThread
  public MIWTutorialFragment_ViewBinding(MIWTutorialFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the given field name if the view is absent or of another
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.layoutPagerIndicator = Utils.findRequiredViewAsType(source, R.id.layout_pager_indicator, "field 'layoutPagerIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MIWTutorialFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.layoutPagerIndicator = null;

    super.unbind();
  }
}
