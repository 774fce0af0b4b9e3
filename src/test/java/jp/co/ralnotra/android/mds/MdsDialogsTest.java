/*
 * Shows delivery and order dialogs on a bare FragmentActivity, taps their buttons, and checks that
 * the callbacks get the user's choice, also across screen recreation. Each test opens
 * MainActivity, then builds a separate activity to host the dialogs.
 * DeliveryCheckoutActivityTest.dialog finds a shown dialog by its fragment class. Host.settle
 * after each show lets the fragment transaction commit and the dialog be built before it is looked
 * up. Most recreation tests expect the dialog to keep its data and caller; the last expects every
 * dialog it lists to be gone.
 */
package jp.co.ralnotra.android.mds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.mds.Address;
import jp.co.ralnotra.android.overflow.view.product.PlasticBagsFeeDialog;
import jp.co.ralnotra.android.overflow.view.product.details.DialogFragmentWrapper;
import jp.co.ralnotra.android.view.mop.commons.ButtonResource;
import jp.co.ralnotra.android.view.mop.dialog.ButtonData;
import jp.co.ralnotra.android.view.mop.dialog.CustomLayoutDialogFragment;
import jp.co.ralnotra.android.view.mop.dialog.WrapMessageDialogFragment;
import jp.co.ralnotra.android.wmop.model.proto.McdZipCode;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The delivery dialogs that report the user's choice to the screen that shows them (over MainActivity, as in the app), and
 * the order screens' dialogs that a recreated screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MdsDialogsTest {

    @Test
    public void theAddressMapShowsTheAddressAndConfirmsIt() throws Exception {
        Host.openMain();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Address address = new Address();
        address.setPrefecture("東京都");
        address.setCity("千代田区");
        address.setAddress1("丸の内1");
        address.setAddress2("2-3");
        Address[] confirmed = new Address[1];
        // The callback is a Kotlin function, so the Java lambda must return Unit.INSTANCE; the
        // position is the same point as MdsMainFragmentTest.TOKYO.
        MdsAddressMapDialog.Companion.show(screen.getSupportFragmentManager(), address, new LatLng(35.684, 139.769), a -> {
            confirmed[0] = a;
            return Unit.INSTANCE;
        });
        Host.settle(1);
        Dialog dialog = DeliveryCheckoutActivityTest.dialog(screen, MdsAddressMapDialog.class);
        // The shown text joins address1, city and prefecture with full-width commas, the reverse
        // of the order they were set in, then puts address2 on its own line.
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("丸の内1，千代田区，東京都\n2-3"));
        dialog.findViewById(R.id.btConfirm).performClick();
        // assertEquals, not assertSame, so an equal copy of the address passes too.
        assertEquals(address, confirmed[0]);
    }

    @Test
    public void anAddressConfirmedAfterTheScreenIsRecreatedReachesItsCaller() throws Exception {
        Host.openMain();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        Address address = new Address();
        address.setPrefecture("東京都");
        address.setCity("千代田区");
        address.setAddress1("丸の内1");
        address.setAddress2("2-3");
        Address[] confirmed = new Address[1];
        // Unlike the map dialog, this one must still reach the lambda given here after the screen
        // is rebuilt.
        AddressConfirmDialog.Companion.show(screen.get().getSupportFragmentManager(), address, a -> {
            confirmed[0] = a;
            return Unit.INSTANCE;
        });
        Host.settle(1);
        // recreate replaces the activity, so the dialog is looked up again through screen.get() on
        // the new one.
        screen.recreate();
        Host.settle(1);
        DeliveryCheckoutActivityTest.dialog(screen.get(), AddressConfirmDialog.class).findViewById(R.id.btConfirm).performClick();
        assertEquals(address, confirmed[0]);
    }

    /** The delivery delay notice keeps its texts and its OK's caller when the screen is recreated. */
    @Test
    public void theDelayNoticeKeepsItsTextsAndItsCallerWhenTheScreenIsRecreated() throws Exception {
        Host.openMain();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        boolean[] ok = {false};
        // Fully qualified because the unqualified SorryDialogFragment used below resolves to the
        // class of that name in this test's own package, a different class taking a Type.
        jp.co.ralnotra.android.view.mop.dialog.SorryDialogFragment.Companion.show(screen.get().getSupportFragmentManager(),
                "Delivery delayed", "About 20 minutes late", "OK", () -> ok[0] = true);
        Host.settle(1);
        screen.recreate();
        Host.settle(1);
        Dialog notice = DeliveryCheckoutActivityTest.dialog(screen.get(), jp.co.ralnotra.android.view.mop.dialog.SorryDialogFragment.class);
        assertEquals("About 20 minutes late", ((TextView) notice.findViewById(R.id.dialogMessage)).getText().toString());
        // The notice's OK button has the id tvContinueOrder; tapping it must run the lambda given
        // before recreation.
        notice.findViewById(R.id.tvContinueOrder).performClick();
        assertTrue(ok[0]);
    }

    @Test
    public void aDialogIsNotLeftShowingWithoutItsCallerWhenTheScreenIsRecreated() throws Exception {
        Host.openMain();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        MdsStoreCloseDialog.Companion.show(fragments, () -> Unit.INSTANCE);
        // The slots list is shown with null for its first two arguments.
        MdsSlotsListDialog.Companion.show(fragments, null, null, time -> Unit.INSTANCE, next -> Unit.INSTANCE, () -> Unit.INSTANCE);
        SorryDialogFragment.Companion.show(fragments, Type.mdsCreateAdmsFailed, () -> { });
        MdsAddressMapDialog.Companion.show(fragments, new Address(), new LatLng(35.684, 139.769), a -> Unit.INSTANCE);
        MdsEdtEmptyDialog.Companion.show(fragments, () -> Unit.INSTANCE);
        // A zip result holding one default address is enough for both zip dialogs to show.
        McdZipCode.Zipcode zip = McdZipCode.Zipcode.newBuilder().addAddresses(McdZipCode.Address.getDefaultInstance()).build();
        ZipCodeListDialog.Companion.show(fragments, zip, a -> Unit.INSTANCE);
        ZipCodeMapDialog.Companion.show(fragments, zip, new LatLng(35.684, 139.769), (a, l) -> Unit.INSTANCE);
        WrapMessageDialogFragment.show(fragments, "The payment has been canceled", 187);
        PlasticBagsFeeDialog.Companion.show(fragments, () -> Unit.INSTANCE);
        DialogFragmentWrapper.Companion.show(fragments, new Fragment(), () -> Unit.INSTANCE);
        CustomLayoutDialogFragment.showBigTitleMessageDialog(fragments, R.string.checkin_table_service_prompt_title, "123",
                R.string.checkin_table_service_prompt_message,
                Collections.singletonList(new ButtonData("Yes", ButtonResource.YELLOW_BUTTON, v -> { })), false);
        Host.settle(1);
        // Without this check, an empty list after recreation would prove nothing.
        assertFalse(fragments.getFragments().isEmpty());
        // as on rotation: the framework makes the dialogs anew, without the callbacks the old screen gave them
        screen.recreate();
        Host.settle(1);
        // The new activity's fragment manager must hold no fragment at all, so even one dialog
        // kept alive by recreation breaks the test.
        assertEquals(Collections.emptyList(), screen.get().getSupportFragmentManager().getFragments());
    }
}
