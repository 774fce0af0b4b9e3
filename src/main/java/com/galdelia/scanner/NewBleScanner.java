/*
 * Scans with BluetoothLeScanner on a one-thread scheduler that alternates between starting and
 * stopping a low-latency scan, giving roughly 500 ms windows separated by 1000 ms pauses. Each
 * result goes through analyzeRawEvent, and iBeacon events are queued in the shared list under
 * lock. The toggle task and stop both synchronize on the instance, so stop cannot interleave with
 * a half-finished toggle. Stop shuts the scheduler down, and a later start creates a new one.
 */
package com.galdelia.scanner;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.galdelia.service.BeaconEvent;
import com.galdelia.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class NewBleScanner extends BleScanner
{
    private BluetoothAdapter adapter;
    private BluetoothLeScanner leScanner = null;
    private boolean scanning;
    private Runnable scanTask;
    /**
     * A single thread means toggle runs never overlap; start replaces this scheduler once it is
     * shut down.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    protected NewBleScanner()
    {
        // Clears the static callback shared across instances; start assigns a new one.
        NewBleScanner.scanCallback = null;
        scanning = false;
    }

    @SuppressLint("NewApi")
    @Override
    public void start()
    {
        Util.logD("NewBleScanner", "start()");
        // Stop calls shutdownNow, and a shut-down executor rejects new tasks, so a restart needs a
        // fresh one.
        if (scheduler.isShutdown())
        {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        adapter = BluetoothAdapter.getDefaultAdapter();
        // If this is null, the task neither scans nor reschedules itself, so no cycle runs.
        leScanner = adapter.getBluetoothLeScanner();

        // An empty filter list lets every advertisement through, and iBeacon matching happens in
        // analyzeRawEvent.
        final List<ScanFilter> filters = new ArrayList<ScanFilter>();
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);

        final ScanSettings settings = builder.build();

        scanCallback = new ScanCallback()
        {
            @Override
            public void onScanResult(int callbackType, ScanResult result)
            {
                // Once needContinue returns false, results are dropped, even if a scan is still
                // running.
                if (scanResultListener.needContinue() && result != null && result.getScanRecord() != null)
                {
                    BeaconEvent event = analyzeRawEvent(result.getRssi(), result.getScanRecord().getBytes());
                    if (event != null)
                    {
                        synchronized (lock)
                        {
                            receivedEvents.add(event);
                        }
                    }
                }
            }

            @Override
            public void onScanFailed(int errorCode)
            {
                super.onScanFailed(errorCode);
            }
        };

        // Each run flips scanning and schedules the next run. The chain ends when needContinue
        // returns false or leScanner is null, and only another start call begins a new one.
        scanTask = new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (NewBleScanner.this)
                {
                if (scanResultListener.needContinue() && leScanner != null)
                {
                    if (scanning)
                    {
                        leScanner.stopScan(scanCallback);
                        scheduler.schedule(scanTask, STOP_SCAN_INTERVAL, TimeUnit.MILLISECONDS);
                    }
                    else
                    {
                        leScanner.startScan(filters, settings, scanCallback);
                        scheduler.schedule(scanTask, START_SCAN_INTERVAL, TimeUnit.MILLISECONDS);
                    }
                    scanning = !scanning;
                }
                }
            }
        };
        // The first run has no delay and starts the first scan window.
        scheduler.schedule(scanTask, 0, TimeUnit.MICROSECONDS);
    }

    @SuppressLint("NewApi")
    @Override
    public void stop()
    {
        Util.logD("NewBleScanner", "stop()");
        synchronized (this)
        {
        if (leScanner != null)
        {
            // Stops scanning, then asks the controller to flush any batched results to the same
            // callback.
            leScanner.stopScan(scanCallback);
            leScanner.flushPendingScanResults(scanCallback);
        }
        scanning = false;
        // With leScanner null, any task run that still gets the monitor skips scanning and does
        // not reschedule.
        leScanner = null;
        adapter = null;
        // Cancels the pending toggle run. Because scanning was reset, the next start begins with
        // startScan.
        scheduler.shutdownNow();
        }
    }

}
