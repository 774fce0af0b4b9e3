/*
 * Holds the pages and their titles as two arrays that are replaced whole. setPages notifies the
 * pager and setTitles does not, so titles set before the pages are read when setPages notifies.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the SMS authentication, setPages, with their tab titles, setTitles; a page without a
 * title has none.
 */
class SmsAuthPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both start empty, so getCount is 0 until setPages is called.
     */
    private Fragment[] pages = new Fragment[0];
    private String[] titles = new String[0];

    SmsAuthPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    void setPages(Fragment[] pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    void setTitles(String[] titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position must be below pages.length, or the array access throws.
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than pages: with 3 pages and 2 titles, page 2 gets null.
        return position < titles.length ? titles[position] : null;
    }
}
