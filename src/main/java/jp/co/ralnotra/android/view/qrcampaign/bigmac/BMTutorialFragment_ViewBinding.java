/*
 * Links BMTutorialFragment to its layout views. The constructor, reached through ButterKnife.bind,
 * looks up view_pager and layout_pager_indicator and assigns them to the fragment, and unbind
 * nulls them again.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMTutorialFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BMTutorialFragment target;


    @UiThread
    public BMTutorialFragment_ViewBinding(BMTutorialFragment target, View source) {
        super(target, source);

        this.target = target;

        // UI
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // findRequiredViewAsType throws if the view is missing or of another type, so the layout
        // must contain both ids.
        target.layoutPagerIndicator = Utils.findRequiredViewAsType(source, R.id.layout_pager_indicator, "field 'layoutPagerIndicator'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BMTutorialFragment target = this.target;
        // A second unbind call throws here, and the fragment's onDestroyView catches that
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The back-reference is cleared before the fields, so the binding no longer holds the
        // fragment.
        this.target = null;

        target.viewPager = null;
        target.layoutPagerIndicator = null;

        super.unbind();
    }
}
