/*
 * Scans on pre-Lollipop devices with BluetoothAdapter.startLeScan and stopLeScan, driven by a
 * one-thread scheduler that alternates start and stop using the base-class intervals. Raw
 * callbacks are parsed by analyzeRawEvent, and iBeacon events are appended to the shared list
 * under lock. The adapter and callback sit in static base-class fields, so every instance shares
 * them. The task and stop synchronize on the instance.
 */
package com.galdelia.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.galdelia.service.BeaconEvent;
import com.galdelia.util.Util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class OldBleScanner extends BleScanner
{
    private boolean scanning;
    private Runnable scanTask;
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    protected OldBleScanner()
    {
        // Resets the static callback shared with other instances; start replaces it.
        OldBleScanner.leScanCallback = null;
        scanning = false;
    }

    @Override
    public void start()
    {
        Util.logD("OldBleScanner", "start()");
        // Stop shuts the scheduler down permanently, so a restart needs a new one.
        if (scheduler.isShutdown())
        {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        // getDefaultAdapter returns null on devices without Bluetooth, and the task then neither
        // scans nor reschedules.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        leScanCallback = new BluetoothAdapter.LeScanCallback()
        {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
            {
                // Callbacks that arrive after needContinue turns false are discarded.
                if (scanResultListener.needContinue())
                {
                    BeaconEvent event = analyzeRawEvent(rssi, scanRecord);
                    if (event != null)
                    {
                        synchronized (lock)
                        {
                            receivedEvents.add(event);
                        }
                    }
                }
            }
        };

        scanTask = new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (OldBleScanner.this)
                {
                    // A local copy, so the null check and the scan calls use the same reference
                    // even if the static field is changed.
                    BluetoothAdapter adapter = bluetoothAdapter;
                    if (scanResultListener.needContinue() && adapter != null)
                    {
                        if (scanning)
                        {
                            adapter.stopLeScan(leScanCallback);
                            scheduler.schedule(scanTask, STOP_SCAN_INTERVAL, TimeUnit.MILLISECONDS);
                        }
                        else
                        {
                            adapter.startLeScan(leScanCallback);
                            scheduler.schedule(scanTask, START_SCAN_INTERVAL, TimeUnit.MILLISECONDS);
                        }
                        scanning = !scanning;
                    }
                }
            }
        };
        scheduler.schedule(scanTask, 0, TimeUnit.MICROSECONDS);
    }

    @Override
    public void stop()
    {
        Util.logD("OldBleScanner", "stop()");
        synchronized (this)
        {
            // Calls stopLeScan only while a window is open; the toggle flips scanning after each
            // start or stop, so the flag follows the live state.
            if (bluetoothAdapter != null && scanning)
            {
                bluetoothAdapter.stopLeScan(leScanCallback);
                scanning = false;
            }
            // Nulling the shared static adapter halts the toggle chain for this instance and for
            // any other OldBleScanner that reads the same field.
            bluetoothAdapter = null;
            // Cancels the pending toggle run; start builds a new scheduler.
            scheduler.shutdownNow();
        }
    }
}
