/*
 * Supplies the tutorial pager's fragments: a fixed count of two, where every position but the last
 * builds an images page from the stored image paths and the last builds the terms page from the
 * terms text.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;

class MIWTutorialFragmentPagerAdapter extends FragmentPagerAdapter {

    private InstantWinEvent event;
    private String termsString;
    private ArrayList<String> imagePaths;

    MIWTutorialFragmentPagerAdapter(final FragmentManager fm, InstantWinEvent event, String termsString,
                                    final List<String> paths) {
        super(fm);
        this.event = event;
        this.termsString = termsString;
        // Copied into an ArrayList because the images page takes an ArrayList to put in its
        // bundle.
        this.imagePaths = new ArrayList<>(paths);
    }

    @Override
    public int getCount() {
        // Fixed at 2 whatever the number of image paths, so position 0 is always the images page
        // and 1 the terms page.
        return 2;
    }

    @Override
    public Fragment getItem(final int position) {
        // With a count of 2, the last position is 1: position 0 gives MIWTutorialImagesFragment
        // and position 1 gives MIWTutorialTermsFragment, each passed its own position.
        if (this.getCount() - 1 != position) {
            return MIWTutorialImagesFragment.newInstance(event,
                    R.layout.fragment_monst_instant_win_tutorial_images, position, imagePaths);
        }
        return MIWTutorialTermsFragment.newInstance(event,
                R.layout.fragment_monst_instant_win_tutorial_terms, position, termsString);
    }
}
