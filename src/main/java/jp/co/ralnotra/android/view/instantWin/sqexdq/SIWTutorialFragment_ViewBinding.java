/*
 * Binds SIWTutorialFragment's pager and its indicator layout into the fragment's fields and clears
 * them on unbind, rejecting a second unbind. No listeners are attached here; the fragment attaches
 * its page listeners itself once the contents load.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class SIWTutorialFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SIWTutorialFragment target;

    @UiThread
    public SIWTutorialFragment_ViewBinding(SIWTutorialFragment target, View source) {
        super(target, source);

        this.target = target;
        // Both lookups throw IllegalStateException if the layout lacks the id or the view has the
        // wrong class.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.layoutPagerIndicator = Utils.findRequiredViewAsType(source, R.id.layout_pager_indicator, "field 'layoutPagerIndicator'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SIWTutorialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so a second unbind hits the check above instead of touching
        // fields again.
        this.target = null;
        target.viewPager = null;
        target.layoutPagerIndicator = null;

        super.unbind();
    }
}
