/*
 * Supplies the three ranking pages to the pager, each built from one of the results held by this
 * adapter and given the same page-change listener.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import jp.co.ralnotra.android.model.bigmac.BMRankingResult;

public class BMRankingFragmentPagerAdapter extends FragmentPagerAdapter {

    private BMRankingContentFragment.OnRequestChangePageListener listener;
    private BMRankingResult nationalRankResult;
    private BMRankingResult prefectureRankResult;
    private BMRankingResult storeRankResult;

    public BMRankingFragmentPagerAdapter(FragmentManager fm, BMRankingResult nationalRankResult,
                                         BMRankingResult prefectureRankResult, BMRankingResult storeRankResult,
                                         BMRankingContentFragment.OnRequestChangePageListener listener) {
        super(fm);
        this.nationalRankResult = nationalRankResult;
        this.prefectureRankResult = prefectureRankResult;
        this.storeRankResult = storeRankResult;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Fixed at three, the same bound that onNextPage and onPrevPage assume.
        return 3;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter asks for a page only when no fragment exists yet for that position;
        // the first argument numbers the pages 1 to 3, matching the kind values used by the
        // ranking fragment.
        switch (i) {
            case 0:
                return BMRankingContentFragment.newInstance(1, nationalRankResult, listener);
            case 1:
                return BMRankingContentFragment.newInstance(2, prefectureRankResult, listener);
            case 2:
                return BMRankingContentFragment.newInstance(3, storeRankResult, listener);
            default:
                // Not reached while getCount returns 3.
                return null;
        }
    }
}
