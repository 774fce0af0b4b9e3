package jp.co.ralnotra.android.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.CouponTimer;
import jp.co.ralnotra.android.util.CouponManager;

/** The rules the coupon jobs rest on: the login gate of ordering with a coupon, and the redeemed coupons' timer. */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {

    @Test
    public void notLoggedInOrderingWithACouponAsksToLogIn() throws Exception {
        Activity main = Host.openMain();
        main.findViewById(R.id.mainTabTvCoupon).performClick();
        Host.settle(8);
        RecyclerView page = page(main.findViewById(R.id.pager), "Cheeseburger 100 yen off");
        assertNotNull("no page lists the coupon", page);
        int position = position(page, "Cheeseburger 100 yen off");
        page.scrollToPosition(position);
        Host.settle(1);
        page.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mobileOrder).performClick();
        Host.settle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertNotNull("not the login dialog", dialog.findViewById(R.id.reLoginButton));
    }

    @Test
    public void aRedeemedSilverCouponRunsAThirtyMinuteTimerThatARedeemingAgainKeeps() {
        CouponRedeemed redeemed = new CouponRedeemed();
        redeemed.setMergedId("10:101");
        redeemed.setOfferTypeColor("Silver");
        List<CouponRedeemed> list = Collections.singletonList(redeemed);
        assertTrue(CouponManager.INSTANCE.isShowTimer(list));
        long expires = CouponManager.INSTANCE.getCouponExpireTime(list);
        assertEquals(SystemClock.elapsedRealtime() + 30 * 60 * 1000, expires, 1000);
        SystemClock.sleep(5000);
        assertEquals(expires, CouponManager.INSTANCE.getCouponExpireTime(list));
        assertEquals(expires, DatabaseManager.loadFirst(CouponTimer.class).getExpireTime());
        redeemed.setOfferTypeColor("Blue");
        assertTrue(!CouponManager.INSTANCE.isShowTimer(list));
        assertEquals(0, CouponManager.INSTANCE.getCouponExpireTime(Collections.emptyList()));
    }

    /** The coupon page whose list holds the coupon with this title. */
    static RecyclerView page(View view, String title) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CouponAdapter) {
            return position((RecyclerView) view, title) >= 0 ? (RecyclerView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView page = page(((ViewGroup) view).getChildAt(i), title);
                if (page != null) return page;
            }
        }
        return null;
    }

    static int position(RecyclerView page, String title) {
        List<Coupon> data = ((CouponAdapter) page.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(data.get(i).getTitle())) return i + ((CouponAdapter) page.getAdapter()).getHeaderLayoutCount();
        }
        return -1;
    }
}
