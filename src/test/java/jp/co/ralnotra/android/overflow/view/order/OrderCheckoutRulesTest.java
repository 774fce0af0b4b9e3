package jp.co.ralnotra.android.overflow.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.overflow.utils.OverFlowCache;

/** The rules checkout rests on: the store's hours and the most of one product an order takes (Shibuya: 7:00-23:00, 5). */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckoutRulesTest {

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** At 3:00 the store is closed: the submitted checkout says so, and no order goes to the server. */
    @Test
    public void aClosedStoreTakesNoOrder() throws Exception {
        Activity checkout = OrderCheckoutTest.checkout(OrderCheckoutTest.details(35.6590, 139.7010, "closed@example.com", "4000000000000077"));
        checkout.findViewById(R.id.receiveCounterLayout).performClick();
        checkout.findViewById(R.id.cardLayout).performClick();
        OrderCheckoutTest.at(3);
        checkout.findViewById(R.id.btSubmit).performClick();
        Host.settle(3);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString(),
                Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(checkout.getString(R.string.checkout_invalid_daypart)));
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent().getClassName(), i.getComponent().getClassName().equals(OrderCheckInActivity.class.getName()));
        }
        assertNull(OverFlowCache.INSTANCE.getOverFlowOrder());
    }

    /** The quantity of the fries' details goes up to the store's most of one product, and no further. */
    @Test
    public void theQuantityStopsAtTheStoresMost() throws Exception {
        Activity details = OrderCheckoutTest.details(35.6590, 139.7010, "most@example.com", "4000000000000010");
        TextView quantity = (TextView) OrderCheckoutTest.find(details.getWindow().getDecorView(), "1");
        // the layout's plus image follows the quantity
        ViewGroup row = (ViewGroup) quantity.getParent();
        View plus = row.getChildAt(row.indexOfChild(quantity) + 1);
        for (int i = 0; i < 7; i++) {
            plus.performClick();
            Host.settle(1);
        }
        assertEquals("5", quantity.getText().toString());
    }
}
