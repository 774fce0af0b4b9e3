package jp.co.ralnotra.android.mds;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The checks of the delivery checkout that stop an order before it is placed: the way of receiving it, and late at
 * night (23:00 to 7:00, Tokyo) the cash payment third-party riders don't take, and a store whose own crew doesn't
 * ride then.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCheckoutRulesTest {

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void theRulesStopACheckoutBeforeTheOrder() throws Exception {
        Activity checkout = DeliveryCheckoutActivityTest.checkout();
        checkout.findViewById(R.id.payPayLayout).performClick();
        checkout.findViewById(R.id.mdsTermCheckbox).performClick();
        // no way of receiving chosen yet
        submit(checkout);
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
                checkout.getString(R.string.mds_checkout_not_select_delivery_method)));

        // late at night, in cash (handed over at the door)
        DeliveryCheckoutActivityTest.dialog(checkout, OkihaiDeliveryMethodDialog.class).findViewById(R.id.tvConfirm).performClick();
        checkout.findViewById(R.id.cashLayout).performClick();
        MdsMainFragmentTest.tokyoAt(23);
        submit(checkout);
        assertTrue(shows(checkout, MdsLateNightCartValidationDialog.class));

        // paid otherwise, still late: the store's own crew doesn't ride at night
        checkout.findViewById(R.id.payPayLayout).performClick();
        submit(checkout);
        assertTrue(shows(checkout, MdsStoreCloseDialog.class));
        assertNull(new ViewModelProvider((FragmentActivity) checkout).get(DeliveryCheckoutViewModel.class).getMcdOrder());
    }

    private static void submit(Activity checkout) throws InterruptedException {
        checkout.findViewById(R.id.btSubmit).performClick();
        Host.settle(3);
    }

    private static boolean shows(Activity screen, Class<?> dialog) {
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream().anyMatch(dialog::isInstance);
    }
}
