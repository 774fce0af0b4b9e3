package jp.co.ralnotra.android.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Date;
import java.util.List;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.ConverterManager;
import org.joda.time.convert.InstantConverter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.Member;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.order.OrderCheckoutTest;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.overflow.view.store.StoreFinderTest;
import jp.co.ralnotra.android.view.clr.CLRQrcodeActivity;
import jp.co.ralnotra.android.view.home.MainActivity;
import replacement.clr.ClrServer;

/**
 * J4, the CLR coupon cart: a member picks the coupon store in the coupon store finder, puts two coupons into the CLR
 * cart (replacement.clr.ClrServer) and confirms it; the QR screen shows the cart's coupons and the scan code, which
 * the till's scan redeems.
 */
@RunWith(RobolectricTestRunner.class)
public class ClrCartTest {

    /**
     * The coupon rules read the time as a Date of now (TimeUtil.currentTime); this hands such a Date the app's clock
     * that OrderCheckoutTest.at fixes, so that the breakfast hours of the wall clock don't take the lunch coupons.
     */
    private static final class AppClockNow extends AbstractConverter implements InstantConverter {
        @Override
        public long getInstantMillis(Object date, Chronology chronology) {
            long millis = ((Date) date).getTime();
            return Math.abs(millis - System.currentTimeMillis()) < 60_000 ? DateTimeUtils.currentTimeMillis() : millis;
        }

        @Override
        public Class<?> getSupportedType() {
            return Date.class;
        }
    }

    private final InstantConverter dates = ConverterManager.getInstance().addInstantConverter(new AppClockNow());

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
        ConverterManager.getInstance().addInstantConverter(dates);
    }

    @Test
    public void aCartOfTwoCouponsGetsAScanCodeThatTheTillRedeems() throws Exception {
        StoreFinderTest.at(RuntimeEnvironment.getApplication(), 35.6590, 139.7010);
        OrderCheckoutTest.at(12); // the app's clock at noon in Tokyo, when the store is open
        MainActivity main = (MainActivity) Host.openMain();
        Member.signUp("clr-cart@example.com");
        main.findViewById(R.id.mainTabTvCoupon).performClick();
        Host.settle(3);
        main.findViewById(R.id.mainTabTvMym).performClick();
        Host.settle(1);
        // A coupon to use at a store sends the member to the coupon tab's store finder.
        Bundle toCoupon = new Bundle();
        toCoupon.putBoolean(MainActivity.EX_TO_COUPON, true);
        main.navigateToCouponFromInternal(toCoupon);
        Host.settle(5);
        assertEquals("[渋谷駅前店, 7:00, 東京都渋谷区道玄坂2-1, 123m]", Screens.texts(main.findViewById(R.id.storeLayout)).toString());
        RecyclerView stores = Host.find(main.findViewById(R.id.storeLayout), RecyclerView.class);
        stores.getChildAt(0).performClick();
        Host.settle(6);

        for (String title : new String[] {"Cheeseburger 100 yen off", "Fries L at M price"}) {
            RecyclerView page = CouponRulesTest.page(main.findViewById(R.id.pager), title);
            int position = CouponRulesTest.position(page, title);
            page.scrollToPosition(position);
            Host.settle(1);
            page.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.useButton).performClick();
            Host.settle(2);
        }
        main.findViewById(R.id.clrBtnUseCoupon).performClick();
        Host.settle(1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) confirm.findViewById(R.id.tvCouponCount)).getText().toString());
        confirm.findViewById(R.id.btnOk).performClick();

        Activity qr = Screens.opened(CLRQrcodeActivity.class);
        Host.settle(2);
        List<String> texts = Screens.texts(qr.findViewById(R.id.rvCouponList));
        assertTrue(texts.toString(), texts.contains("渋谷駅前店") && texts.stream().anyMatch(t -> t.matches("2\\d:\\d\\d")));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivQrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String token = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // under the code, a row for each coupon of the cart
        for (int row = 1; row <= 2; row++) {
            ((RecyclerView) qr.findViewById(R.id.rvCouponList)).scrollToPosition(row);
            texts.addAll(Screens.texts(qr.findViewById(R.id.rvCouponList)));
        }
        assertTrue(texts.toString(), texts.contains("Cheeseburger 100 yen off") && texts.contains("Fries L at M price"));
        assertTrue("the till does not know the code " + token, ClrServer.scan(token));
    }
}
