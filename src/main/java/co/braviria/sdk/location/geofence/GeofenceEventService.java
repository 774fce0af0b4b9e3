/*
 * Handles geofence transition intents delivered as queued background work. handleWork decodes the
 * Play services GeofencingEvent and drops events that carry an error or a transition other than
 * enter or exit. It then maps each triggering geofence's request ID to a geofence stored in the
 * local database, using the IDs GeofenceService registered. When at least one stored geofence
 * matches, it sends a single broadcast with the whole list. It then logs one geofence activity per
 * matched geofence through ActivityUtils.
 */
package co.braviria.sdk.location.geofence;

import support.text.message.util.MessageBuilder;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.common.VMobJobService;
import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.BroadcastUtils;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

public class GeofenceEventService extends VMobJobService {
    private static final String TAG = GeofenceEventService.class.getName();

    /**
     * Job ID 1002 identifies this service's work queue, and every enqueue for this class must use
     * the same ID.
     */
    public static void enqueueEvent(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, GeofenceEventService.class, 1002, intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void handleWork(Intent intent) {
        final GeofencingEvent event = GeofencingEvent.fromIntent(intent);

        // An errored event has no usable transition or geofence list, so it is skipped before
        // anything is read from it.
        if (event.hasError()) {
            MessageBuilder.create("Skipping geofence event because it has an error, error code: ")
                    .append(event.getErrorCode());
            return;
        }

        GeofenceEvent geofenceEvent;
        int transitionType = event.getGeofenceTransition();

        // Only enter and exit map to a GeofenceEvent; any other value, such as dwell, ends the
        // work here.
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                geofenceEvent = GeofenceEvent.ENTRY;
                break;

            case Geofence.GEOFENCE_TRANSITION_EXIT:
                geofenceEvent = GeofenceEvent.EXIT;
                break;

            default:
                new StringBuilder().append("Skipping geofence event because the transition is invalid: ")
                        .append(transitionType);
                return;
        }
        List<Geofence> geofences = event.getTriggeringGeofences();

        MessageBuilder.create("Triggering geofences, list size: ").append(geofences.size());
        ArrayList<VMobGeofence> geofenceList = new ArrayList<>(geofences.size());
        for (Geofence geofence : geofences) {
            // The request ID is the geofence ID set when the geofence was registered. IDs no
            // longer in the database return null and are skipped.
            VMobGeofence vmobGeofence = GeofenceDBManager.getGeofence(geofence.getRequestId());

            if (vmobGeofence != null) {
                geofenceList.add(vmobGeofence);
            }
        }

        // No broadcast is sent when none of the triggering geofences are found locally.
        if (geofenceList.size() > 0) BroadcastUtils.sendGeofenceBroadcastMessage(this, geofenceEvent, geofenceList);

        for (VMobGeofence geofence : geofenceList) {
            new StringBuilder().append("Sending \"").append(geofenceEvent).append("\" event for geofence ")
                    .append(geofence.toString());
            // Each matched geofence produces its own activity entry, built from the same
            // transition type.
            ActivityUtils.logActivity(ActivityFactory.geofenceActivity(geofenceEvent, geofence),
                    new VMob.ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            finish();
                        }

                        @Override
                        public void onFailure(VMobException e) {

                        }

                        private void finish() {

                        }
                    });
        }
    }
}
