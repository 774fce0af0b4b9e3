/*
 * Gives the guide pager PAGE_COUNT pages, each a new UserGuideFragment made from its position;
 * that fragment compares the position with PAGE_COUNT to pick its texts.
 */
package jp.co.valvilio.pointpartner.partnersdk.userguide;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the user guide: an introduction, then the agreement.
 */
class UserGuidePagerAdapter extends FragmentPagerAdapter {

    static final int PAGE_COUNT = 2;

    UserGuidePagerAdapter(FragmentManager fm) {
        // Only the page on screen is resumed; the other stays started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return UserGuideFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
