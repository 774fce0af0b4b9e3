package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import jp.co.ralnotra.android.R;

/**
 * The tutorial's page dots: one per page in the given layout, the current page's one selected.
 */
public class BMTutorialFragmentPagerIndicator implements ViewPager.OnPageChangeListener {

    private final LinearLayout layout;

    public BMTutorialFragmentPagerIndicator(Context context, LinearLayout layout, int count) {
        this.layout = layout;
        layout.removeAllViews();
        for (int i = 0; i < count; i++) {
            layout.addView(new ImageView(context));
        }
        onPageSelected(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            ((ImageView) layout.getChildAt(i)).setImageResource(i == position
                    ? R.drawable.bm_tutorial_indicator_selected : R.drawable.bm_tutorial_indicator_normal);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
