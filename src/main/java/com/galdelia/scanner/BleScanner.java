/*
 * Provides the shared half of a periodic iBeacon scanner. A factory picks a platform-specific
 * subclass by SDK level. Subclasses pass raw advertisement bytes to analyzeRawEvent, and matching
 * events are appended to a list guarded by lock. Callers drain that list with clearAndGetEvents,
 * which swaps in a fresh list so the returned one is no longer written by scan callbacks. The
 * static adapter and callback fields are shared by every instance of every subclass.
 */
package com.galdelia.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.os.Build;

import com.galdelia.JBCPManager;
import com.galdelia.service.BeaconEvent;
import com.galdelia.service.BeaconEventManager;
import com.galdelia.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BleScanner
{
    /**
     * Read and written only under lock, and replaced rather than cleared by clearAndGetEvents.
     */
    protected List<BeaconEvent> receivedEvents = new ArrayList<BeaconEvent>();
    protected ScanResultListener scanResultListener;
    protected final Object lock = new Object();

    public static interface ScanResultListener
    {
        boolean needContinue();
    }

    /**
     * Delay in milliseconds after a scan starts before the task stops it, so each scan window
     * lasts about 500 ms.
     */
    protected static final int START_SCAN_INTERVAL = 500;
    /**
     * Delay in milliseconds after a scan stops before the next one starts; with the value above,
     * one full cycle takes about 1.5 s.
     */
    protected static final int STOP_SCAN_INTERVAL = 1000;
    protected static BluetoothAdapter bluetoothAdapter;
    protected static BluetoothAdapter.LeScanCallback leScanCallback;

    protected static ScanCallback scanCallback;
    /**
     * Four-byte iBeacon prefix that analyzeRawEvent compares against offsets 5 to 8 of the scan
     * record.
     */
    protected static final byte[] I_BEACON_ID = new byte[]{0x4C, 0x00, 0x02, 0x15};

    /**
     * Lollipop and later get the BluetoothLeScanner-based subclass, and earlier versions get the
     * LeScanCallback-based one. The listener must not be null, because both subclasses call
     * needContinue without a null check.
     */
    public static BleScanner createBleScanner(ScanResultListener listener)
    {
        BleScanner scanner;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            scanner = new NewBleScanner();
        }
        else
        {
            scanner = new OldBleScanner();
        }
        scanner.scanResultListener = listener;
        return scanner;
    }

    public abstract void start();

    public abstract void stop();


    public void clearEvents()
    {
        synchronized (lock)
        {
            receivedEvents.clear();
        }
    }

    /**
     * Returns the current list and installs a new empty one under the same lock, so later scan
     * results go to the new list and the caller keeps the old one.
     */
    public List<BeaconEvent> clearAndGetEvents()
    {
        synchronized (lock)
        {
            List<BeaconEvent> rs = receivedEvents;
            receivedEvents = new ArrayList<BeaconEvent>();
            return rs;
        }
    }

    /**
     * Returns null when rssi is 0, the record is 30 bytes or shorter, or the prefix does not
     * match. Otherwise bytes 9 to 24 are the UUID, 25 and 26 the big-endian major, 27 and 28 the
     * minor, and 29 the advertised power.
     */
    protected BeaconEvent analyzeRawEvent(int rssi, byte[] scanRecord)
    {
        // iBeacon prefix is expected at a fixed offset of the advertisement
        if (rssi != 0 && scanRecord.length > 30
                && scanRecord[5] == I_BEACON_ID[0]
                && scanRecord[6] == I_BEACON_ID[1]
                && scanRecord[7] == I_BEACON_ID[2]
                && scanRecord[8] == I_BEACON_ID[3])
        {
            String sUuid = Util.bin2hex(Arrays.copyOfRange(scanRecord, 9, 25)).toUpperCase();
            // Splits the 32 hex characters into the dashed 8-4-4-4-12 UUID form.
            String uuid = sUuid.substring(0,8)+"-"+sUuid.substring(8,12)+"-"+sUuid.substring(12,16)+"-"+sUuid.substring(16,20)+"-"+sUuid.substring(20,32);
            // Masking with 0xff keeps signed bytes positive; for example 0x01 and 0x02 give
            // 1*256+2 = 258.
            int major = (scanRecord[25] & 0xff) * 0x100 + (scanRecord[26] & 0xff);
            int minor = (scanRecord[27] & 0xff) * 0x100 + (scanRecord[28] & 0xff);
            // Read as a signed byte, so 0xC5 becomes -59.
            int power = (scanRecord[29]);
            // A configured base power in the range -120 to -20 replaces the advertised value.
            if (JBCPManager.BASE_TX_POWER <= -20 && JBCPManager.BASE_TX_POWER >= -120)
            {
                power = JBCPManager.BASE_TX_POWER;
            }
            BeaconEvent event = new BeaconEvent(uuid, major, minor);
            // Example: power -59 and rssi -79 give 10^(20/20) = 10. When rssi equals power, the
            // result is 1.
            event.distance = Math.pow(10.0, (power - rssi) * 1.0 / 20.0);
            event.signal = BeaconEventManager.distanceToProximity(event.distance);
            event.power = power;
            event.rssi = rssi;
            return event;
        }

        return null;
    }

}
