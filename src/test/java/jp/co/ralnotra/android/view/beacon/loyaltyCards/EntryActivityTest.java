package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.beacon.util.BarCodeEvent;
import jp.co.ralnotra.android.view.beacon.util.BluetoothStateChangeReceiver;
import jp.co.ralnotra.android.view.mmr.MymTabTest;
import replacement.crm.CrmServer;

/**
 * The beacon stamp card (EntryActivity) on the CRM's loyalty cards: a member agrees to its terms and checks in; no
 * beacon is seen, so after the search's time the screen offers the store's QR code, whose scan stamps the card.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    @Test
    public void aCheckInThatSeesNoBeaconStampsTheCardByTheStoresQrCode() throws Exception {
        Activity main = Host.openMain();
        MymTabTest.register("beacon@example.com", "Passw0rd!");
        Activity entry = Host.start(new Intent(main, EntryActivity.class));
        MaterialDialog terms = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) terms.findViewById(R.id.md_promptCheckbox)).setChecked(true);
        terms.getActionButton(DialogAction.POSITIVE).performClick();
        Host.settle(1);

        // The check-in asks for the location, which the member allows; the beacon search sees none in its time.
        entry.findViewById(R.id.check_in_auto).performClick();
        Host.settle(1);
        Shadows.shadowOf(entry.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest location = Shadows.shadowOf(entry).getLastRequestedPermission();
        entry.onRequestPermissionsResult(location.requestCode, location.requestedPermissions,
                new int[location.requestedPermissions.length]);
        Host.settle(1);
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        Host.settle(1);

        // The store's QR code instead (a device with a back camera): its scan gives the day's stamp.
        Host.addBackCamera(entry);
        entry.findViewById(R.id.check_in_qrcode).performClick();
        Host.settle(1);
        BarCodeEvent scan = new BarCodeEvent();
        scan.setActionType(BarCodeEvent.ActionType.QrCode);
        scan.setEvent(BluetoothStateChangeReceiver.BEACON_URL);
        EventBus.getDefault().post(scan);
        Host.settle(3);

        assertEquals(1, CrmServer.loyaltyCardPoints(CrmServer.consumerId("beacon@example.com"), 4501));
        assertEquals(1, ((ViewPager) entry.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Dialog loyalty cards check in"));
    }
}
