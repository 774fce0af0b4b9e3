package jp.co.valvilio.pointpartner.sms_auth.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The tabs of the SMS authentication's pages: attachPager makes one tab a page, addTabListener is
 * told of the tab selected, pageTab is the tab of a page, whose select() selects it.
 */
public class SmsAuthTabLayout extends TabLayout {

    public SmsAuthTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }

    public void addTabListener(OnTabSelectedListener listener) {
        addOnTabSelectedListener(listener);
    }

    public PageTab pageTab(int index) {
        return new PageTab(index);
    }

    public final class PageTab {

        private final int index;

        PageTab(int index) {
            this.index = index;
        }

        public void select() {
            Tab tab = getTabAt(index);
            if (tab != null) {
                tab.select();
            }
        }
    }
}
