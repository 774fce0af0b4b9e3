package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.content.Context;
import android.widget.LinearLayout;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.common.IWTutorialFragmentPagerIndicator;

/**
 * The tutorial's page dots: one per page in the given layout, the first page's one selected.
 */
public class BMTutorialFragmentPagerIndicator extends IWTutorialFragmentPagerIndicator {

    public BMTutorialFragmentPagerIndicator(Context context, LinearLayout layout, int count) {
        super(context, layout, count, R.drawable.bm_tutorial_indicator_normal, R.drawable.bm_tutorial_indicator_selected);
        onPageSelected(0);
    }
}
