package jp.co.ralnotra.android.view.instantWin.common;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

/**
 * The dots under a tutorial's pager: one dot a page in the given container (the dots of an earlier load removed), the
 * selected page's dot drawn with the selected image and the others with the normal one.
 */
public class IWTutorialFragmentPagerIndicator implements ViewPager.OnPageChangeListener {
    private final ImageView[] dots;
    private final int normalResId;
    private final int selectedResId;

    public IWTutorialFragmentPagerIndicator(Context context, LinearLayout container, int count,
                                            @DrawableRes int normalResId, @DrawableRes int selectedResId) {
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        container.removeAllViews();
        dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageResource(normalResId);
            container.addView(dots[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(i == position ? selectedResId : normalResId);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
