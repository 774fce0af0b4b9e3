/*
 * Feeds the tutorial ViewPager a fixed two pages: every position before the last gets an image
 * fragment built from the image paths, and the last position gets the terms fragment built from
 * the terms text. The event and position are passed to each page fragment.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;

class SIWTutorialFragmentPagerAdapter extends FragmentPagerAdapter {

    InstantWinEvent event;
    private String termsString;
    private ArrayList<String> imagePaths;

    public SIWTutorialFragmentPagerAdapter(FragmentManager fm, InstantWinEvent event,
            String termsString, List<String> imagePaths) {
        super(fm);
        this.event = event;
        this.termsString = termsString;
        // Copies the caller's list, so later changes to it do not alter the pages; a null list
        // makes this constructor throw NullPointerException.
        this.imagePaths = new ArrayList<>(imagePaths);
    }

    @Override
    public int getCount() {
        // The count is fixed at 2 whatever the number of image paths, so position 0 is the image
        // page and position 1 the terms page.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        if ((getCount() - 1) != position) {
            return SIWTutorialImagesFragment.newInstance(event,
                    R.layout.fragment_sqexdq_instant_win_tutorial_images, position,
                    imagePaths);
        }
        return SIWTutorialTermsFragment.newInstance(event,
                R.layout.fragment_sqexdq_instant_win_tutorial_terms, position,
                termsString);
    }
}
