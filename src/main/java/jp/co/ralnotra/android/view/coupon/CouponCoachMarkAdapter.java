/*
 * Supplies the coach mark pager with a fixed number of pages. Each page is a fresh PageFragment
 * that inflates the coach mark layout and takes no arguments.
 */
package jp.co.ralnotra.android.view.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import jp.co.ralnotra.android.databinding.FragmentCouponCoachmarkBinding;

/**
 * The pages of the coupon coach mark: one fragment_coupon_coachmark page per coach mark of the coupon screen
 * (the coachmark_coupon_* entries; this version has one).
 */
public class CouponCoachMarkAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 1;

    public CouponCoachMarkAdapter(FragmentManager fm, Context context) {
        // With this behaviour only the visible page is resumed; pages beside it stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is not used, so every page shows the same layout.
        return new PageFragment();
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    public static class PageFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The binding object is not kept; only its root view is returned.
            return FragmentCouponCoachmarkBinding.inflate(inflater, container, false).getRoot();
        }
    }
}
