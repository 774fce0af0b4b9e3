package jp.co.ralnotra.android.overflow.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.Member;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.overflow.model.Endpoint;
import jp.co.ralnotra.android.overflow.utils.OverFlowCache;
import jp.co.ralnotra.android.overflow.view.product.StoreMenuActivity;
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity;
import jp.co.ralnotra.android.overflow.view.store.StoreFinderActivity;
import jp.co.ralnotra.android.overflow.view.store.StoreFinderTest;
import jp.co.ralnotra.android.view.mop.ProductManager;
import jp.co.ralnotra.android.view.mop.cardAdd.CardManageTest;
import jp.co.ralnotra.android.wmop.model.proto.McdOrder;
import replacement.order.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class OrderCheckoutTest {

    @After
    public void unpaidAgain() {
        OrderServer.payments = order -> false;
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * A side put in the cart from its details goes to checkout with the store's price; submitted at the counter with
     * the member's card, the order server stores it, and at the store the payment step answers unpaid: the check-in
     * screen shows the payment's failure, the order stays failed on the server, and no pickup screen opens.
     */
    @Test
    public void anUnpaidOrderEndsInThePaymentsFailure() throws Exception {
        Activity checkIn = checkIn("unpaid@example.com", "4242424242424242");
        McdOrder.Order order = serverOrder(OverFlowCache.INSTANCE.getOverFlowOrder().getOrderToken());
        assertEquals(McdOrder.Order.ConsumerViewStatus.CVS_STORED, order.getConsumerViewStatus());
        assertEquals("2010", order.getProducts(0).getProductCode());
        assertEquals(350, (int) order.getTotalAmount());
        assertTrue(order.getPaymentMethod().hasCreditCard() || order.getPaymentMethod().hasCreditCardWithThreeDs());

        arrive(checkIn);
        Dialog failure = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(failure.getWindow().getDecorView()).contains("The payment was not completed."));
        assertEquals(McdOrder.Order.ConsumerViewStatus.CVS_ORDER_FAILURE, serverOrder(order.getOrderToken()).getConsumerViewStatus());
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(OrderPickupActivity.class.getName(), i.getComponent().getClassName());
        }
    }

    /** The same order paid (the payment set paid by this test) opens the pickup screen with the order's number. */
    @Test
    public void aPaidOrderShowsItsNumberForPickup() throws Exception {
        OrderServer.payments = order -> true;
        Activity checkIn = checkIn("paid@example.com", "5555555555554444");
        String number = OverFlowCache.INSTANCE.getOverFlowOrder().getDisplayOrderNumber();
        arrive(checkIn);
        Activity pickup = Screens.opened(OrderPickupActivity.class);
        Host.settle(3);
        List<String> texts = Screens.texts(pickup.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(number));
    }

    /** Fries from the 24-hour store at Tokyo Station checked out at the counter with the member's card, to check-in. */
    private static Activity checkIn(String member, String card) throws Exception {
        Activity checkout = checkout(details(35.6812, 139.7671, member, card));
        assertEquals("350", ((TextView) checkout.findViewById(R.id.tvTotalAmount)).getText().toString().replaceAll("[^0-9]", ""));
        checkout.findViewById(R.id.receiveCounterLayout).performClick();
        checkout.findViewById(R.id.cardLayout).performClick();
        checkout.findViewById(R.id.btSubmit).performClick();
        Host.settle(4);
        Activity checkIn = Screens.opened(OrderCheckInActivity.class);
        Host.settle(3);
        return checkIn;
    }

    /**
     * The details of the fries of the store nearest to the given place, reached from the store finder and the menu,
     * for a new member with a saved card. The app's clock (Joda) reads noon in Tokyo today, when the stores are open.
     */
    static Activity details(double latitude, double longitude, String member, String card) throws Exception {
        StoreFinderTest.at(RuntimeEnvironment.getApplication(), latitude, longitude);
        Activity main = Host.openMain();
        Member.signUp(member);
        CardManageTest.saveCard(card);
        at(12);
        ProductManager.INSTANCE.checkOrder(main, null, false, false, false, false);
        Activity finder = Screens.opened(StoreFinderActivity.class);
        Host.settle(3);
        ViewGroup rows = (ViewGroup) ((ViewGroup) finder.findViewById(R.id.storeLayout)).getChildAt(0);
        Screens.texts(rows);
        ((jp.co.ralnotra.android.databinding.StoreListItemOverflowBinding) androidx.databinding.DataBindingUtil.getBinding(rows.getChildAt(0))).cardView.performClick();
        Host.settle(2);
        Activity menu = Screens.opened(StoreMenuActivity.class);
        Host.settle(3);
        List<String> texts = Screens.texts(menu.getWindow().getDecorView());
        ((androidx.viewpager.widget.ViewPager) menu.findViewById(R.id.viewPager)).setCurrentItem(texts.indexOf("Sides") - texts.indexOf("Meals"));
        Host.settle(2);
        Screens.texts(menu.getWindow().getDecorView());
        View row = find(menu.getWindow().getDecorView(), "Fries M");
        while (!(row instanceof androidx.cardview.widget.CardView)) row = (View) row.getParent();
        row.performClick();
        Host.settle(2);
        Activity details = Screens.opened(ProductDetailsActivity.class);
        Host.settle(3);
        return details;
    }

    /** The app's clock (Joda) at the given hour in Tokyo, today. */
    public static void at(int hour) {
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().atTime(hour, 0).atZone(ZoneId.of("Asia/Tokyo")).toInstant().toEpochMilli());
    }

    /** The product put in the cart from its details, straight to checkout. */
    static Activity checkout(Activity details) throws Exception {
        details.findViewById(R.id.btGoToCartScreen).performClick();
        Host.settle(3);
        Activity checkout = Screens.opened(OrderCheckoutActivity.class);
        Host.settle(3);
        return checkout;
    }

    /** At the store: the arrival confirmed, the payment step runs. */
    private static void arrive(Activity checkIn) throws Exception {
        checkIn.findViewById(R.id.btArrivedStore).performClick();
        Host.settle(3);
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (confirm.findViewById(R.id.arriveCheckLayout).getVisibility() == View.VISIBLE) {
            confirm.findViewById(R.id.ivArriveStoreCheck).performClick();
        }
        confirm.findViewById(R.id.btArrived).performClick();
        Host.settle(6);
    }

    /** The order as the order server holds it. */
    private static McdOrder.Order serverOrder(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(Endpoint.ROOT_PROPERTY)
                + "ord/app/mcdord.UserOrderService/GetOrder").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(McdOrder.GetOrderInput.newBuilder().setOrderToken(token).build().toByteArray());
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return McdOrder.GetOrderOutput.parseFrom(bytes.toByteArray()).getOrder();
        }
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
