/*
 * Robolectric tests of separate coupon rules, each building its own state through Host, Member,
 * the app's singletons or plain model objects, then asserting one outcome. The UI tests find a
 * coupon by title with the static helpers page and position, which ClrCartTest and CouponTabTest
 * also use. The order is always page, then position, then scrollToPosition and a settle, and only
 * then findViewHolderForAdapterPosition, because the list binds a holder only for rows it has laid
 * out. The CLR cart singleton is filled by one test and emptied at its end.
 */
package jp.co.ralnotra.android.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import com.dorreria.orderandpay.sdk.stores.models.Offer;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.Member;
import jp.co.ralnotra.android.model.clr.CLRPromotion;
import jp.co.ralnotra.android.model.clr.CLRReservation;
import jp.co.ralnotra.android.view.clr.CLRCartVariables;
import jp.co.ralnotra.android.view.clr.CLRQrcodeActivity;
import jp.co.ralnotra.android.view.clr.ClrCartCoupon;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.CouponTimer;
import jp.co.ralnotra.android.overflow.view.product.offer.OfferItemViewModel;
import jp.co.ralnotra.android.util.CouponManager;

/**
 * The rules the coupon jobs rest on: the login gate of ordering with a coupon, the redeemed coupons' timer, the
 * CLR QR screen's error state when the CLR service refuses the scan code, a CLR price deal's price, and a store's
 * coupon's daily hours.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {

    @Test
    public void notLoggedInOrderingWithACouponAsksToLogIn() throws Exception {
        Activity main = Host.openMain();
        main.findViewById(R.id.mainTabTvCoupon).performClick();
        // Eight settles give the coupon lists time to load before any page is searched; page
        // returns null if the coupon is not listed yet.
        Host.settle(8);
        RecyclerView page = page(main.findViewById(R.id.pager), "Cheeseburger 100 yen off");
        assertNotNull("no page lists the coupon", page);
        int position = position(page, "Cheeseburger 100 yen off");
        page.scrollToPosition(position);
        Host.settle(1);
        // No member signs up in this test, so the app is a guest, and the order button answers
        // with the login dialog instead of an order screen.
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
        // A single Silver coupon is enough to turn the timer on.
        assertTrue(CouponManager.INSTANCE.isShowTimer(list));
        long expires = CouponManager.INSTANCE.getCouponExpireTime(list);
        // The expiry is thirty minutes, 1,800,000 ms, past the elapsed-realtime clock, with a
        // one-second tolerance for the time the call takes.
        assertEquals(SystemClock.elapsedRealtime() + 30 * 60 * 1000, expires, 1000);
        SystemClock.sleep(5000);
        // After five seconds the same list still gives the first expiry, so asking again does not
        // restart the timer.
        assertEquals(expires, CouponManager.INSTANCE.getCouponExpireTime(list));
        // The expiry is also held in the first CouponTimer row of the database.
        assertEquals(expires, DatabaseManager.loadFirst(CouponTimer.class).getExpireTime());
        // The list holds this same object, so changing its colour changes what isShowTimer sees in
        // the next line.
        redeemed.setOfferTypeColor("Blue");
        assertTrue(!CouponManager.INSTANCE.isShowTimer(list));
        // With no redeemed coupons there is no expiry, and the result is 0.
        assertEquals(0, CouponManager.INSTANCE.getCouponExpireTime(Collections.emptyList()));
    }

    /** A CLR price deal prices each product that its set's codes list, not only a set of one code. */
    @Test
    public void aPriceDealPricesEachCodeOfItsProductSet() {
        CLRPromotion deal = CLRPromotion.Companion.parseFromXML("<Promotion id='p1' type='PriceDeal'><Conditions><ProductSets>"
                + "<ProductSet alias='A' codes='02318|11690'/></ProductSets></Conditions>"
                + "<Actions><SetItemPrice item='A' price='200'/></Actions></Promotion>");
        // 11690 is the second code of the '|'-separated set, and its price of 300 becomes the
        // deal's 200.
        assertEquals(Integer.valueOf(200), deal.getDiscountPrice("11690", 300));
    }

    /** A store's coupon whose daily hours (minutes from midnight) are an hour away is not usable now. */
    @Test
    public void aCouponOutsideItsDailyHoursIsDisabled() {
        int now = new DateTime(new Date()).getMinuteOfDay();
        OfferItemViewModel coupon = new OfferItemViewModel();
        // The start and end are taken modulo the minutes of a day so they stay in range. At 23:20
        // (minute 1400), the window is minutes 20 to 80, past midnight.
        coupon.bind(new Offer(1, "", "", "", "", "", String.valueOf((now + 60) % DateTimeConstants.MINUTES_PER_DAY),
                String.valueOf((now + 120) % DateTimeConstants.MINUTES_PER_DAY), false, "", 0, true, "", ""), null);
        assertTrue(coupon.isOfferDisabled(false));
    }

    /** A cart that the CLR service no longer holds gets no scan code: the QR screen shows its error state. */
    @Test
    public void aScanCodeRefusedByTheClrServiceShowsTheErrorState() throws Exception {
        Host.openMain();
        Member.signUp("clr-gone@example.com");
        CLRReservation reservation = new Gson().fromJson(
                "{id: 'r1', reservationId: 'r1', cartId: 'gone', itemType: 'Offer', itemId: '101', redeemed: false}",
                CLRReservation.class);
        // The coupon and its reservation go into the app-wide cart under the cart id "gone", which
        // the QR screen then reads.
        CLRCartVariables.INSTANCE.addItemReservation("gone", new ClrCartCoupon("101", "", "Offer", "Cheeseburger 100 yen off",
                "", 200, false, Collections.singletonList("1020"), 0, Collections.emptyList()), reservation);
        Activity qr = Host.start(new Intent(RuntimeEnvironment.getApplication(), CLRQrcodeActivity.class)
                .putExtra("VENUE_ID", "13002"));
        // Two settles let the screen ask the CLR service for the scan code and show its refusal.
        Host.settle(2);
        TextView error = qr.findViewById(R.id.tvErrorMessage);
        assertEquals(View.VISIBLE, qr.findViewById(R.id.errorStateContainer).getVisibility());
        assertEquals(qr.getString(R.string.clr_qrcode_error_message), error.getText().toString());
        assertEquals(View.GONE, qr.findViewById(R.id.ivQrcode).getVisibility());
        CLRCartVariables.INSTANCE.clean(); // the process's other tests start with no cart
    }

    /** The coupon page whose list holds the coupon with this title. */
    static RecyclerView page(View view, String title) {
        // A coupon list is not searched inside, because its children are item views. A list
        // without the title yields null, so the search goes on with the next sibling.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CouponAdapter) {
            return position((RecyclerView) view, title) >= 0 ? (RecyclerView) view : null;
        }
        if (view instanceof ViewGroup) {
            // Depth-first over the children; the first page in child order that holds the title
            // wins.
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
            // Adapter positions count the header views before the data. With one header, the
            // coupon at data index 2 is at position 3. The first coupon with the title wins, and
            // -1 means no match.
            if (title.equals(data.get(i).getTitle())) return i + ((CouponAdapter) page.getAdapter()).getHeaderLayoutCount();
        }
        return -1;
    }
}
