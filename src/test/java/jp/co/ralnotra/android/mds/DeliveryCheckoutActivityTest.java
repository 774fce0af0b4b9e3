package jp.co.ralnotra.android.mds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.network.repositorys.DeliveryOrderRepository;
import jp.co.ralnotra.android.view.mop.cardAdd.CardManageTest;
import jp.co.ralnotra.android.wmop.model.proto.McdOrder;
import jp.co.ralnotra.android.wmop.model.proto.McdPay;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The delivery checkout, from a cart over the store's least total: the way of receiving and the payment chosen as the
 * user does, the order placed on the order backend's replacement, and what the app shows of its payment.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCheckoutActivityTest {

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void anOrderLeftAtTheDoorAndPaidByCardIsPlacedAndItsUnpaidPaymentShowsTheFailure() throws Exception {
        Activity checkout = checkout();
        // the leave-at-door notice of a first checkout; a saved card in the holder's name; left at the door, at a
        // place the user names; by that card
        dialog(checkout, OkihaiDeliveryMethodDialog.class).findViewById(R.id.tvConfirm).performClick();
        CardManageTest.saveCard("4111111111111111");
        McdPay.CardInfo card = McdPay.GetCardInfosOutput.parseFrom(CardManageTest.post("/mcdpay.CardService/GetCardInfos",
                new byte[0])).getCardInfos(0);
        CardManageTest.post("/mcdpay.CardService/UpdateCardInfo", McdPay.UpdateCardInfoInput.newBuilder()
                .setCardId(card.getCardId()).setCardExpiry(card.getCardExpiry()).setCardholderName("HANAKO YAMADA").build().toByteArray());
        checkout.findViewById(R.id.cardLayout).performClick();
        Host.settle(2);
        checkout.findViewById(R.id.methodDropOff).performClick();
        ((TextView) checkout.findViewById(R.id.preferredDeliveryLocation)).setText("玄関前");
        checkout.findViewById(R.id.mdsTermCheckbox).performClick();
        checkout.findViewById(R.id.btSubmit).performClick();
        Host.settle();
        // the delivery time, confirmed
        dialog(checkout, MdsEdtConfirmDialog.class).findViewById(R.id.okButton).performClick();
        Host.settle(10);
        // the payment's failure, as the order backend tells it
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The order is not paid"));

        DeliveryCheckoutViewModel vm = new ViewModelProvider((FragmentActivity) checkout).get(DeliveryCheckoutViewModel.class);
        McdOrder.Order order = DeliveryOrderRepository.INSTANCE.getDeliveryOrder(vm.getApiStore(),
                McdOrder.GetDeliveryOrderInput.newBuilder().setOrderToken(vm.getMcdOrder().getOrderToken()).build())
                .blockingFirst().getOrder();
        assertEquals(McdOrder.Order.ConsumerViewStatus.CVS_ORDER_FAILURE, order.getConsumerViewStatus());
        assertTrue(order.getPaymentMethod().hasCreditCard());
        assertEquals("玄関前", order.getDeliveryMethod().getAddressDelivery().getDropOff().getDeliveryLocation());
        assertEquals(MdsMainFragmentTest.TOKYO[0], order.getDeliveryMethod().getAddressDelivery().getAddress().getLatitude(), 1e-9);
        assertEquals(5, order.getProducts(0).getQuantity());
    }

    /** The dialog of the dialog fragment of this class that the screen shows. */
    static Dialog dialog(Activity screen, Class<? extends DialogFragment> type) {
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .map(f -> ((DialogFragment) f).getDialog()).findFirst().orElseThrow(() -> new AssertionError("no " + type));
    }

    /** A new member's cart of five Fries M (1,750 yen) from the Tokyo Station store, at noon, taken to checkout. */
    static Activity checkout() throws Exception {
        MdsMainFragment mds = MdsMainFragmentTest.deliveryScreen(MdsMainFragmentTest.TOKYO);
        Activity shop = Host.start(MdsMainFragmentTest.order(mds, R.id.startOrderBtn));
        View fries = MdsMainFragmentTest.find(shop.getWindow().getDecorView(), "Fries M");
        while (!fries.hasOnClickListeners()) fries = (View) fries.getParent();
        fries.performClick();
        Activity detail = Host.follow(shop);
        // the plus button beside the quantity, four times
        View quantity = MdsMainFragmentTest.find(detail.getWindow().getDecorView(), "1");
        ViewGroup row = (ViewGroup) quantity.getParent();
        View plus = row.getChildAt(row.indexOfChild(quantity) + 1);
        for (int i = 0; i < 4; i++) {
            plus.performClick();
            Host.settle(1);
        }
        detail.findViewById(R.id.tvAddToOrder).performClick();
        Host.settle();
        assertTrue(shop.findViewById(R.id.BtCheckOut).isEnabled());
        shop.findViewById(R.id.BtCheckOut).performClick();
        Host.settle();
        Activity checkout = Host.follow(shop);
        assertEquals(DeliveryCheckoutActivity.class, checkout.getClass());
        return checkout;
    }
}
