package jp.co.ralnotra.android.mds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorreria.orderandpay.sdk.orders.models.OrderItem;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.List;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.job.AuthJob;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.network.newvmob.AuthFlows;
import jp.co.ralnotra.android.overflow.model.Endpoint;
import jp.co.ralnotra.android.overflow.network.repositorys.AddressRepository;
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity;
import jp.co.ralnotra.android.view.mop.Cart.Cart;
import jp.co.ralnotra.android.model.mds.MdsConfig;
import jp.co.ralnotra.android.wmop.model.proto.McdDir;
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr;
import jp.co.ralnotra.android.wmop.network.Results;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The delivery screen of a logged-in user with saved addresses, against the order backend's replacement: the store that
 * delivers there (service area and availability decided from the address) for an order now or a reservation slot, its
 * delivery menu into the cart, and the rules that stop an order first. The delivery rules read Tokyo's time through Joda's clock, which the tests set.
 */
@RunWith(RobolectricTestRunner.class)
public class MdsMainFragmentTest {

    /** Near the Tokyo Station store; far from any delivery store. */
    static final double[] TOKYO = {35.6840, 139.7690};
    private static final double[] SAPPORO = {43.0621, 141.3544};

    @After
    public void systemClockNoMaintenance() throws Exception {
        DateTimeUtils.setCurrentMillisSystem();
        settings(false);
    }

    /** The remote setting of delivery maintenance, as the Remote Config defaults give it. */
    static void settings(boolean maintenance) throws Exception {
        Task<Void> defaults = FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(Collections.singletonMap("mds_maintenance_mode_enabled", (Object) maintenance));
        while (!defaults.isComplete()) Host.settle(1);
    }

    @Test
    public void anAddressInTheAreaOrdersFromTheNearestStoreNowOrForALaterSlotAndFillsTheCartFromItsMenu() throws Exception {
        MdsMainFragment mds = deliveryScreen(TOKYO);
        Intent menu = order(mds, R.id.startOrderBtn);
        assertEquals(MdsStoreMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("13001", McdDir.Store.parseFrom(menu.getByteArrayExtra("PARAM_MCD_STORE")).getId());
        MdsConfig config = menu.getParcelableExtra("mds_config");
        assertEquals(TOKYO[0], config.getAddress().getLatitude(), 1e-9);
        Intent slots = order(mds, R.id.startScheduledOrder);
        assertEquals(MdsReservationActivity.class.getName(), slots.getComponent().getClassName());
        assertEquals("13001", McdDir.Store.parseFrom(slots.getByteArrayExtra("store")).getId());
        // the store's slots, by day
        List<String> texts = Host.texts(Host.start(slots).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d.*")));

        // the store's delivery menu, with its products; one of them into the cart
        Activity shop = Host.start(menu);
        View fries = find(shop.getWindow().getDecorView(), "Fries M");
        assertNotNull(Host.texts(shop.getWindow().getDecorView()).toString(), fries);
        while (!fries.hasOnClickListeners()) fries = (View) fries.getParent();
        fries.performClick();
        Activity detail = Host.follow(shop);
        assertEquals(ProductDetailsActivity.class, detail.getClass());
        detail.findViewById(R.id.tvAddToOrder).performClick();
        Host.settle();
        List<OrderItem> cart = Cart.Companion.sharedInstance().getOrderItems();
        assertEquals(1, cart.size());
        // the store's price tier: 20 yen over the list price
        assertEquals(2010, cart.get(0).getProductCode());
        assertEquals(350.0, cart.get(0).getUnitPrice(), 0);
    }

    @Test
    public void theRulesStopAnOrderBeforeTheMenu() throws Exception {
        MdsMainFragment mds = deliveryScreen(SAPPORO, TOKYO);
        // the first address: no delivery store reaches it
        assertNull(order(mds, R.id.startOrderBtn));
        assertTrue(shows(mds, MdsNotAvailableDialog.class));

        // the second, late at night, when only third-party riders deliver: its store has its own crew
        ViewGroup addresses = mds.requireView().findViewById(R.id.addressListView);
        addresses.getChildAt(1).findViewById(R.id.addressCheck).performClick();
        tokyoAt(23);
        assertNull(order(mds, R.id.startOrderBtn));
        assertTrue(shows(mds, MdsLateNightNoStoreDialog.class));

        // in the day, with the delivery token's service out of reach: the order stops and the button comes back
        tokyoAt(12);
        AnyCarryMgr.INSTANCE.clearToken();
        String root = System.getProperty(Endpoint.ROOT_PROPERTY);
        System.setProperty(Endpoint.ROOT_PROPERTY, "http://localhost:1/");
        try {
            assertNull(order(mds, R.id.startOrderBtn));
        } finally {
            System.setProperty(Endpoint.ROOT_PROPERTY, root);
        }
        assertTrue(mds.requireView().findViewById(R.id.startOrderBtn).isEnabled());

        // in the day, with delivery under maintenance (a remote setting)
        settings(true);
        assertNull(order(mds, R.id.startOrderBtn));
        assertTrue(shows(mds, MdsMaintenanceDialog.class));
    }

    /** The visible text view showing exactly this text under the view, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(MdsMainFragment mds, Class<? extends Fragment> dialog) {
        return mds.getChildFragmentManager().getFragments().stream().anyMatch(dialog::isInstance);
    }

    /** Taps an order button with the selected address: the screen the app then starts, or null. */
    static Intent order(MdsMainFragment mds, int button) throws Exception {
        mds.requireView().findViewById(button).performClick();
        Host.settle();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Tokyo's time: half past the hour, today. */
    static void tokyoAt(int hour) {
        DateTimeUtils.setCurrentMillisFixed(DateTime.now(DateTimeZone.forID("Asia/Tokyo")).withTime(hour, 30, 0, 0).getMillis());
    }

    /**
     * At noon in Tokyo, with an empty cart: MainActivity open; a new account logged in through the app's mail login (after its sign-up);
     * a delivery address saved at each latitude and longitude given; the delivery screen opened as the app's delivery
     * links open it.
     */
    static MdsMainFragment deliveryScreen(double[]... places) throws Exception {
        tokyoAt(12);
        // the cart an earlier test's order left (a failed order from the delivery menu keeps it)
        Cart.Companion.sharedInstance().clearMdsCart();
        Activity main = Host.openMain();
        // the first start's tutorial, not followed
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JapanUserModel user = new JapanUserModel();
        user.setEmail("mds" + System.nanoTime() + "@example.com");
        user.setPassword("Passw0rd!");
        user.setNickName("Hanako");
        try {
            call(c -> AuthFlows.INSTANCE.signUp(user, false, c));
        } catch (AuthJob.ShouldMFAException e) {
            // sign-up hands over to the MFA step
        }
        boolean mfa = false;
        try {
            call(c -> AuthFlows.INSTANCE.login(user, c));
        } catch (AuthJob.ShouldMFAException e) {
            mfa = e.hasJwtMfaToken;
        }
        boolean withMfa = mfa;
        call(c -> AuthFlows.INSTANCE.reLoginMailAfterMFA(withMfa, c));
        Results<McdDyAddr.GetAddressesOutput> old = call(c -> AddressRepository.INSTANCE.getAddresses(
                McdDyAddr.GetAddressesInput.getDefaultInstance(), c));
        for (McdDyAddr.IdAddress a : ((Results.Success<McdDyAddr.GetAddressesOutput>) old).getData().getIdAddressesList()) {
            call(c -> AddressRepository.INSTANCE.deleteAddress(McdDyAddr.DeleteAddressInput.newBuilder().setId(a.getId()).build(), c));
        }
        for (double[] place : places) {
            McdDyAddr.Address address = McdDyAddr.Address.newBuilder().setPostalCode("100-0005").setPrefecture("東京都")
                    .setCity("千代田区").setAddress1("丸の内1").setAddress2("2-3").setLatitude(place[0])
                    .setLongitude(place[1]).setCustomerName("Hanako").setPhoneNumber("0312345678").build();
            Object saved = call(c -> AddressRepository.INSTANCE.createAddress(
                    McdDyAddr.CreateAddressInput.newBuilder().setAddress(address).build(), c));
            assertTrue(String.valueOf(saved), saved instanceof Results.Success);
        }
        MdsMainActivity.Companion.start(main, null, false, null);
        Activity delivery = Host.follow(main);
        return (MdsMainFragment) ((FragmentActivity) delivery).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MdsMainFragment).findFirst().get();
    }

    /**
     * Runs one of the app's suspending calls on another thread while the main looper runs what it posts back, and
     * returns its result or throws what it threw.
     */
    @SuppressWarnings("unchecked")
    private static <T> T call(Function1<Continuation<? super T>, Object> suspending) throws Exception {
        Object[] result = new Object[1];
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                result[0] = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> suspending.invoke((Continuation<? super T>) c));
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        thread.start();
        while (thread.isAlive()) Host.settle(1);
        if (failure[0] instanceof Exception) throw (Exception) failure[0];
        if (failure[0] != null) throw new AssertionError(failure[0]);
        return (T) result[0];
    }
}
