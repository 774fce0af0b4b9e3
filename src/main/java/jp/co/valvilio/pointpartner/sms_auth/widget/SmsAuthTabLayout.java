package jp.co.valvilio.pointpartner.sms_auth.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The tabs of the SMS authentication's pages: a(pager) makes one tab a page, a(listener) is told of
 * the tab selected, a(index) is the tab of a page, whose c() selects it.
 */
public class SmsAuthTabLayout extends TabLayout {

    public SmsAuthTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }

    public void a(OnTabSelectedListener listener) {
        addOnTabSelectedListener(listener);
    }

    public PageTab a(int index) {
        return new PageTab(index);
    }

    public final class PageTab {

        private final int index;

        PageTab(int index) {
            this.index = index;
        }

        public void c() {
            Tab tab = getTabAt(index);
            if (tab != null) {
                tab.select();
            }
        }
    }
}
