/*
 * Supplies the tutorial pages. Every position except the last gets a PIWTutorialImagesFragment
 * built from the image paths and its position. The last position gets a PIWTutorialTermsFragment
 * with the terms text. With the fixed count of two, position 0 is the images page and position 1
 * is the terms page.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;

class PIWTutorialFragmentPagerAdapter extends FragmentPagerAdapter {
    private InstantWinEvent event;
    private String termsString;
    private ArrayList<String> imagePaths;

    PIWTutorialFragmentPagerAdapter(FragmentManager fragmentManager,
                                    InstantWinEvent event,
                                    String termsString,
                                    List<String> imagePaths) {
        super(fragmentManager);
        this.event = event;
        this.termsString = termsString;
        // Copied so later changes to the caller's list do not reach the pages.
        this.imagePaths = new ArrayList<String>(imagePaths);
    }

    @Override
    public int getCount() {
        // 画像ページ1枚 + 利用約款ページ1枚
        return 1 + 1;
    }

    @Override
    public Fragment getItem(int position) {
        int layoutId;
        Fragment fragment;
        // The last index comes from getCount, so the terms page stays last if the count changes;
        // with count 2 it is 1.
        int fragmentIndex = getCount() - 1;
        if (fragmentIndex != position) {
            // indexが最後以外は画像の取り込み
            layoutId = R.layout.fragment_pad_instant_win_tutorial_images;
            fragment = PIWTutorialImagesFragment.newInstance(event, layoutId, position, imagePaths);
        } else {
            // indexが最後の場合は約款
            layoutId = R.layout.fragment_pad_instant_win_tutorial_terms;
            fragment = PIWTutorialTermsFragment.newInstance(event, layoutId, position, termsString);
        }
        return fragment;
    }
}
