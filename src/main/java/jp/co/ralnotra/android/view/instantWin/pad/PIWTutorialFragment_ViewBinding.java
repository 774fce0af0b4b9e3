/*
 * Binds PIWTutorialFragment's ViewPager and page indicator layout from the inflated view, throwing
 * if either id is missing or of the wrong type. unbind nulls both fields. It throws
 * IllegalStateException on a second call and hands off to the base binding at the end.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class PIWTutorialFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PIWTutorialFragment target;

    @UiThread
    public PIWTutorialFragment_ViewBinding(PIWTutorialFragment target, View source) {
        super(target, source);

        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);

        target.layoutPagerIndicator = Utils.findRequiredViewAsType(source, R.id.layout_pager_indicator, "field 'layoutPagerIndicator'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PIWTutorialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a repeated unbind hits the check above.
        this.target = null;

        target.viewPager = null;
        target.layoutPagerIndicator = null;

        super.unbind();
    }
}
