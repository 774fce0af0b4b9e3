/*
 * Two Robolectric tests of the COUPON tab. The first reads every coupon list under the pager and
 * opens one coupon's details. The second replaces the CLR repository with a proxy whose offer
 * search fails, reloads the coupons, and checks that the lists still hold what they held. The
 * static helper listed gathers the titles across all coupon pages. The repository swap is undone
 * in a finally block, so later tests get the repository as it was.
 */
package jp.co.ralnotra.android.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository;
import jp.co.ralnotra.android.util.CLRDataSourceManager;
import jp.co.ralnotra.android.util.CouponManager;
import jp.co.ralnotra.android.wmop.network.Results;

/**
 * J4: the COUPON tab lists the coupon offers that the CLR service (replacement.clr.ClrServer) holds, by daypart, and a
 * coupon's details show its terms from the CRM (replacement.crm.CrmServer).
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTabTest {

    @Test
    public void theCouponTabListsTheOffersOfTheClrService() throws Exception {
        Activity main = Host.openMain();
        main.findViewById(R.id.mainTabTvCoupon).performClick();
        // The pager holds one coupon page per daypart, so the titles are gathered from all pages,
        // not only the one shown.
        Host.settle(8);
        List<String> titles = new ArrayList<>();
        listed(main.findViewById(R.id.pager), titles);
        assertTrue(titles.toString(), titles.contains("Cheeseburger 100 yen off"));
        assertTrue(titles.toString(), titles.contains("Fries L at M price"));
        assertTrue(titles.toString(), titles.contains("Morning set"));

        // A coupon's details show the offer's terms that the CRM holds.
        RecyclerView page = CouponRulesTest.page(main.findViewById(R.id.pager), "Fries L at M price");
        int position = CouponRulesTest.position(page, "Fries L at M price");
        page.scrollToPosition(position);
        // The settle after scrolling binds the row, so findViewHolderForAdapterPosition does not
        // return null.
        Host.settle(1);
        page.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.coupon_info_button).performClick();
        // Host.follow returns the screen that the click started from the main screen.
        Activity detail = Host.follow(main);
        assertEquals(CouponDetailActivity.class, detail.getClass());
        assertEquals("Once per member. Large fries at the price of medium fries.",
                ((TextView) detail.findViewById(R.id.tvNotes)).getText().toString());
    }

    @Test
    public void aFailedOfferSearchKeepsTheCouponsListed() throws Exception {
        Activity main = Host.openMain();
        main.findViewById(R.id.mainTabTvCoupon).performClick();
        Host.settle(8);
        // The CLR service's offer search now fails; its other calls still reach it.
        ICLRRepository clr = CLRDataSourceManager.INSTANCE.getRepository();
        // Every call other than searchOffers is passed on by reflection to the repository saved
        // before the swap. The offer search returns a failure result rather than throwing.
        CLRDataSourceManager.INSTANCE.setCustomRepository((ICLRRepository) Proxy.newProxyInstance(
                ICLRRepository.class.getClassLoader(), new Class<?>[] {ICLRRepository.class},
                (proxy, method, args) -> method.getName().equals("searchOffers")
                        ? Results.Companion.failure(new IOException("offer search failed"))
                        : method.invoke(clr, args)));
        try {
            // This reloads the coupons from the CLR source, so the proxy's failing search is
            // actually called.
            CouponManager.INSTANCE.getCoupon(null, null, null, CouponViewModel.CouponDataSource.CLR, false, false);
            Host.settle(8);
        } finally {
            // The repository is reset in finally so that a failed reload still leaves the normal
            // repository for later tests.
            CLRDataSourceManager.INSTANCE.setCustomRepository(null);
        }
        List<String> titles = new ArrayList<>();
        listed(main.findViewById(R.id.pager), titles);
        // The coupon loaded before the failure is still listed, so a failed search does not empty
        // the lists.
        assertTrue(titles.toString(), titles.contains("Cheeseburger 100 yen off"));
    }

    /** The titles of the coupons that the coupon pages under the view list. */
    static void listed(View view, List<String> titles) {
        // Titles are appended to the caller's list, in child order, from every coupon list found.
        // Coupon lists are not searched inside, because their children are item views.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CouponAdapter) {
            for (Coupon coupon : ((CouponAdapter) ((RecyclerView) view).getAdapter()).getData()) {
                titles.add(coupon.getTitle());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listed(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
