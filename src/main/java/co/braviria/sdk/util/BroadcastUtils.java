/*
 * Registers the SDK's geofence and beacon receivers with the app and sends geofence results to
 * them as broadcasts. Each registration builds an IntentFilter with one action and one category.
 * sendGeofenceBroadcastMessage stamps its Intent with the same geofence pair, so it matches the
 * receiver registered through registerGeofenceBroadcastReceiver. Register and unregister must be
 * called with the same receiver instance.
 */
package co.braviria.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import co.braviria.sdk.location.beacon.BeaconBroadcastReceiver;
import co.braviria.sdk.location.geofence.GeofenceBroadcastReceiver;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import java.util.ArrayList;

/**
 * Helpers for the in-app geofence and beacon broadcasts. The sender and the receiver filter must use the same
 * action and category strings.
 */
public class BroadcastUtils {

    public static void registerGeofenceBroadcastReceiver(Context context,
                                                         GeofenceBroadcastReceiver broadcastReceiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("co.braviria.sdk.location.geofence.ACTION_ALL");
        intentFilter.addCategory("co.braviria.sdk.location.geofence.CATEGORY_GEOFENCE");
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    public static void registerBeaconBroadcastReceiver(Context context,
                                                       BeaconBroadcastReceiver broadcastReceiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BeaconBroadcastReceiver.ACTION_ALL);
        intentFilter.addCategory(BeaconBroadcastReceiver.CATEGORY_BEACON);
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    public static void sendGeofenceBroadcastMessage(Context context,
                                                    GeofenceEvent geofenceEvent,
                                                    ArrayList<VMobGeofence> triggeredGeofencesList) {
        // The intent carries the event under "geofence_event" and the triggered geofences as a
        // parcelable list under "geofences_list", so the receiving side must read those exact
        // keys.
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("co.braviria.sdk.location.geofence.ACTION_ALL");
        broadcastIntent.addCategory("co.braviria.sdk.location.geofence.CATEGORY_GEOFENCE");
        broadcastIntent.putExtra("geofence_event", geofenceEvent);
        broadcastIntent.putParcelableArrayListExtra(
                "geofences_list", triggeredGeofencesList);
        // Setting the package limits delivery to receivers inside this app, so the geofence data
        // does not reach other installed apps.
        broadcastIntent.setPackage(context.getPackageName());
        context.sendBroadcast(broadcastIntent);
    }

    public static void unregisterGeofenceBroadcastReceiver(Context context,
                                                           GeofenceBroadcastReceiver broadcastReceiver) {
        // Android throws IllegalArgumentException if this receiver is not currently registered,
        // for example on a second call.
        context.unregisterReceiver(broadcastReceiver);
    }
}
