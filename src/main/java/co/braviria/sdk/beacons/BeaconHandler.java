package co.braviria.sdk.beacons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.util.ContextUtils;
import co.braviria.sdk.util.GsonUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * This class listens for local beacon broadcasts and logs region events.
 */
public class BeaconHandler {

    private LocalBroadcastManager localBroadcastManager;  // Local broadcast manager for the application, used for messaging

    /**
     * Static, so all BeaconHandler instances share one header. It stays empty until the first
     * "PLX-Beacon-Change" broadcast, and becomes null if that broadcast lacks "beacons-header".
     */
    private static String beaconHeader = "";

    /**
     * Handles region entry
     * @param intent The intent which is the entry broadcast
     */
    void onRegionEntry(Intent intent) {
        dispatchEvent(intent, true);
    }

    public static String getBeaconHeader() {
        return beaconHeader;
    }

    /**
     * The intent must carry extras with a "beacons-items" entry, otherwise a NullPointerException
     * is thrown. The entry's string form must be a JSON array of beacons.
     */
    private void dispatchEvent(Intent intent, Boolean isEntry) {


        Bundle bundle = intent.getExtras();
        for (String key : bundle.keySet()) {
            Objects.toString(bundle.get(key));
        }

        Serializable s = bundle.getSerializable("beacons-items");
        s.toString();

        Gson gson = GsonUtils.getSimpleGson();
        // JSON keys must match VMobBeacon's serialized names: proximityUuid, majorNumber,
        // minorNumber, signalStrength.
        ArrayList<VMobBeacon> beacons = gson.fromJson(s.toString(), new TypeToken<ArrayList<VMobBeacon>>() {}.getType());
        ActivityUtils.logBeaconEvent(isEntry ? BeaconEvent.REGION_ENTRY : BeaconEvent.REGION_EXIT, beacons);
    }

    /**
     * Registers receivers for beacon region and header broadcasts.
     */
    public BeaconHandler() {
        super();
        // Uses the application context, so the registrations outlive any caller. Nothing here
        // unregisters them, so each new BeaconHandler adds three more receivers and each instance
        // handles every broadcast.
        localBroadcastManager = LocalBroadcastManager.getInstance(ContextUtils.getAppContext());

        // Register for broadcasts:
        // 1) Broadcast for Region Entry
        localBroadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onRegionEntry(intent);
            }
        }, new IntentFilter("PLX-Region-Enter"));

        // 2) Broadcast for Region Exit
        localBroadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onRegionExit(intent);
            }
        }, new IntentFilter("PLX-Region-Exit"));

        // 3) Broadcast for Beacon Header Change
        localBroadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onHeaderUpdate(intent);
            }
        }, new IntentFilter("PLX-Beacon-Change"));
    }

    /**
     * Handles region exit
     * @param intent The intent which is the exit broadcast
     */
    void onRegionExit(Intent intent) {
        dispatchEvent(intent, false);
    }

    /**
     * Overwrites the shared header on every change broadcast. The intent must have extras.
     */
    void onHeaderUpdate(Intent intent) {
        Bundle bundle = intent.getExtras();
        beaconHeader = bundle.getString("beacons-header");
    }

}
