/*
 * On each tab selection, hides the keyboard of whichever view holds focus, then moves the pager to
 * the tab's position; leaving or reselecting a tab does nothing.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the SMS authentication's pages with its tabs, putting away the keyboard of the page left.
 */
class SmsAuthTabListener implements TabLayout.OnTabSelectedListener {

    private final Activity activity;
    private final ViewPager viewPager;

    SmsAuthTabListener(Activity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so hiding is
        // skipped, as it is when the system service is absent.
        if (activity.getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        // The keyboard is hidden first, using the focus as it stands when the tab is selected,
        // before the pager changes page.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
