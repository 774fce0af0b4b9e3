package com.galdelia.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewBleScannerTest {

    @Test
    public void aBeaconSeenWhileTheEventsAreTakenGoesToTheNewList() throws Exception {
        BleScanner scanner = BleScanner.createBleScanner(() -> true);
        scanner.start();
        scanner.stop();
        ScanCallback callback = BleScanner.scanCallback;
        // An iBeacon advertisement: flags, the 4C 00 02 15 prefix, a zero UUID, major 1, minor 2 and power -59.
        byte[] record = new byte[62];
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        record[26] = 1;
        record[28] = 2;
        record[29] = (byte) 0xC5;
        ScanResult result = new ScanResult(null, ScanRecord.parseFromBytes(record), -70, 0);
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        scanner.clearEvents();

        // The event thread holds the lock while it takes the list; a result that comes then waits for the new one.
        Thread scan = new Thread(() -> callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
        synchronized (scanner.lock) {
            scan.start();
            while (scan.getState() != Thread.State.BLOCKED && scan.getState() != Thread.State.TERMINATED) {
                Thread.sleep(1);
            }
            assertTrue(scanner.receivedEvents.isEmpty());
        }
        scan.join();
        assertEquals(1, scanner.clearAndGetEvents().size());
    }
}
