/*
 * Base fragment for coupon pages that tracks whether its page is selected and finds a coupon's
 * list index from a pending-use event.
 */
package jp.co.ralnotra.android.view.coupon;

import java.util.List;

import jp.co.ralnotra.android.event.coupon.PendingUseCoupon;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.view.BaseFragment;

public class CouponBaseFragment extends BaseFragment {
    protected boolean pageSelected = false;

    /**
     * Scans in order and returns the index of the first coupon whose merged id equals either of
     * the event's two ids, or -1 when none matches or the list is empty.
     */
    public int findCoupon(List<Coupon> coupons, PendingUseCoupon event) {
        int found = -1;
        for (int i = 0; i < coupons.size(); i++) {
            Coupon coupon = coupons.get(i);
            if (coupon.getMergedId().equals(event.getMergedId1()) || coupon.getMergedId().equals(event.getMergedId2())) {
                found = i;
                break;
            }
        }
        return found;
    }

    /**
     * The page number is ignored; only the flag changes, and onPageUnSelected clears it.
     */
    public void onPageSelected(int page) {
        this.pageSelected = true;
    }

    public void onPageUnSelected(int page) {
        this.pageSelected = false;
    }
}
