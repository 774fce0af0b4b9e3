package co.braviria.sdk.location.geofence;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import co.braviria.sdk.common.VMobReceiver;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import java.util.ArrayList;

/**
 * Base class for application defined implementation of geofence events handling.
 *
 * To use it, create ApplicationReceiver in your application and extend it from this base class.
 * Emplace ApplicationReceiver into AndroidManifest as an entry to allow it to receive broadcast.
 * <receiver android:name="<ApplicationReceiver fully qualified type>" android:exported="false"/>
 * Note that in stand-alone module projects you need to specify fully qualified type like com.example.MyApplicationReceiver.
 *
 * Such ApplicationReceiver will receive GeofenceEvent that tells about action that happened and list of VMobGeofence objects to which this action applies.
 */
public class GeofenceBroadcastReceiver extends VMobReceiver {
    private static final String className = GeofenceBroadcastReceiver.class.getName();
    
    @Override
    protected final void onMessageReceived(Context context, Intent intent) {
        GeofenceEvent geofenceEvent;
        try {
            geofenceEvent = (GeofenceEvent) intent.getSerializableExtra("geofence_event");
        } catch (Exception e) {
            // The event could not be read from the intent; ignore the message.
            return;
        }
        ArrayList<Parcelable> parcelables = intent.getParcelableArrayListExtra("geofences_list");
        ArrayList<VMobGeofence> vmobGeofencesList = new ArrayList<>();
        for (Parcelable parcelable : parcelables) {
            vmobGeofencesList.add((VMobGeofence) parcelable);
        }
        onGeofenceEvent(context, geofenceEvent, vmobGeofencesList);
    }
    
    /**
     * Handles a geofence event and the geofences it applies to.
     * @param geofenceEvent Broadcasted geofence event.
     * @param triggeredGeofences List of geofences to which the event applies.
     */
    protected void onGeofenceEvent(Context context, GeofenceEvent geofenceEvent, ArrayList<VMobGeofence> triggeredGeofences) {}
}
