/*
 * Pager adapter backed by two parallel lists. add appends a fragment and its tab title at the same
 * index, and the count, items and titles are all read by position from those lists.
 * updateArguments hands a new bundle to the fragment stored at a given position.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EntryPagerAdapter extends FragmentStatePagerAdapter {

    private List<TopFragment> _fragments = new ArrayList<>();
    private List<String> _pageTitles = new ArrayList<>();

    public EntryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return _fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return _fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return _pageTitles.get(position);
    }

    /**
     * Returns the same fragment it was given, so the caller can keep a reference to it.
     */
    public Fragment add(String title, TopFragment fragment) {
        _fragments.add(fragment);
        _pageTitles.add(title);
        return fragment;
    }

    public void updateArguments(int position, Bundle args) {
        // A position outside the list throws IndexOutOfBoundsException.
        _fragments.get(position).updateArguments(args);
    }
}
