package jp.co.ralnotra.android.mds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.overflow.utils.OverFlowCache;
import jp.co.ralnotra.android.wmop.model.proto.McdOrder;
import kotlin.Unit;

import org.joda.time.DateTimeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import replacement.order.OrderServer;

/** The tracking of a delivery order whose payment went through: the check-in screen the checkout opens. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCheckInActivityTest {

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void aPaidOrderIsTrackedOnTheCheckInScreen() throws Exception {
        Activity checkout = DeliveryCheckoutActivityTest.checkout();
        DeliveryCheckoutActivityTest.dialog(checkout, OkihaiDeliveryMethodDialog.class).findViewById(R.id.tvConfirm).performClick();
        checkout.findViewById(R.id.cashLayout).performClick();
        checkout.findViewById(R.id.mdsTermCheckbox).performClick();
        checkout.findViewById(R.id.btSubmit).performClick();
        Host.settle();
        // this order's payment goes through (set by the test alone)
        OrderServer.payments = order -> true;
        try {
            DeliveryCheckoutActivityTest.dialog(checkout, MdsEdtConfirmDialog.class).findViewById(R.id.okButton).performClick();
            Host.settle(10);
        } finally {
            OrderServer.payments = order -> false;
        }
        Activity checkIn = Host.follow(checkout);
        assertEquals(DeliveryCheckInActivity.class, checkIn.getClass());
        // just placed: a rider is on the way to the store while the meal is cooked
        assertEquals(McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED,
                OverFlowCache.INSTANCE.getDeliveryOrder().getConsumerViewStatus());
        assertTrue(Screens.texts(checkIn.getWindow().getDecorView()).contains(checkIn.getString(R.string.mds_checkin_status_cooking_title)));
        // the photo of where the order was left, out of reach: the screen hears of the failure
        Throwable[] failed = new Throwable[1];
        AnyCarryMgr.INSTANCE.getDropOffImage("http://localhost:1/dropoff.jpg", bytes -> Unit.INSTANCE, e -> {
            failed[0] = e;
            return Unit.INSTANCE;
        }, true);
        Host.settle(3);
        assertNotNull(failed[0]);
        checkIn.finish();
    }
}

