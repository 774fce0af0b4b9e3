/*
 * Supplies the two pages of the coupon tray: MyTrayFragment at position 0 and FavoriteFragment at
 * position 1, with titles taken from string resources. The fragment list and the title array share
 * positions, and getCount follows the titles. The adapter also forwards register-dialog requests
 * to the page at position 1 and logs analytics for whichever page is reported as shown.
 */
package jp.co.ralnotra.android.view.coupon;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.view.BaseFragment;

public class MyTrayPagerAdapter extends FragmentPagerAdapter implements BaseFragment.OnShowRegisterDialogListener {
    /**
     * Each index matches a tab position in tabTitles, so both must keep the same length and order,
     * or getItem and getPageTitle would disagree.
     */
    private List<BaseFragment> _fragments;
    private Context context;
    private String[] tabTitles;

    public MyTrayPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this._fragments = new ArrayList<>();
        this.context = context;
        tabTitles = new String[] {
                context.getString(R.string.mytray_use_title),
                context.getString(R.string.mytray_favorite_title)
        };

        // Both fragments are created once, up front. instantiateItem replaces them with the
        // instances the FragmentManager restores after recreation.
        _fragments.add(MyTrayFragment.newInstance());
        _fragments.add(FavoriteFragment.newInstance());
    }

    @Override
    public int getCount() {
        // The count comes from the titles, two here, so the fragment list needs an entry for every
        // title.
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return _fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns either a new fragment from getItem or one the FragmentManager already
        // holds, and the returned one replaces the list entry.
        Object item = super.instantiateItem(container, position);
        if (item instanceof BaseFragment) {
            _fragments.set(position, (BaseFragment) item);
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public void onShowRegisterDialog(PendingUseCoupon event) {
        // Position 1 holds the FavoriteFragment page, and the request is passed on only if that
        // page implements the listener.
        Fragment fragment = getItem(1);
        if(fragment != null && fragment instanceof BaseFragment.OnShowRegisterDialogListener) {
            ((BaseFragment.OnShowRegisterDialogListener) fragment)
                    .onShowRegisterDialog(event);
        }
    }

    public void sendEvent(Activity activity, int position) {
        // Every position other than 1, including 0, logs the in-use basket view events.
        if(position == 1) {
            ContentsManager.logEvent("Coupon - Favorite basket viewed", null);
            ContentsManager.logPageImpression("coupon basket - favorite", null,null, null, null);
            FirebaseEvent.setCurrentScreen(activity, FirebaseEvent.ContentType.screen_coupon_favorite, null);
        } else {
            ContentsManager.logEvent("Coupon - In-Use basket viewed", null);
            ContentsManager.logPageImpression("coupon basket - claim", null,null, null, null);
            FirebaseEvent.setCurrentScreen(activity, FirebaseEvent.ContentType.screen_coupon_claim, null);
        }
    }
}
