/*
 * Runs background geofence jobs picked by the "action" string in the worker's input data. A report
 * job reads geofence IDs and an event name, looks them up in the geofence database, broadcasts the
 * matches once and logs one activity per match. Start and stop jobs hand off to the location
 * manager and finish only when its callback answers. Each branch sets, cancels or fails the
 * completer passed to doWork.
 */
package co.braviria.sdk.location.geofence;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.NotificationCompat;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import co.braviria.sdk.R;
import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.common.VMobWorker;
import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.location.GeofenceActionCompletionCallback;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.BroadcastUtils;
import co.braviria.sdk.util.ContextUtils;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public class GeofenceWorker extends VMobWorker {

    private final static String TAG = GeofenceWorker.class.getName();

    public GeofenceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Expects "geofence_request_ids" to hold a string array; if it is absent, the length read
     * throws and doWork's catch fails the job. The event text must equal an enum's toString:
     * "geofence-entry" selects ENTRY, "geofence-exit" selects EXIT, and anything else, including
     * null, returns before any lookup.
     */
    private void reportGeofenceEvent() {
        String[] geofenceIds = getInputData().getStringArray("geofence_request_ids");
        GeofenceEvent geofenceEvent = null;

        String geofenceEventString = getInputData().getString("geofence_event");

        int numOfGeofencesHit = geofenceIds.length;

        if (GeofenceEvent.ENTRY.toString().equals(geofenceEventString)) {
            geofenceEvent = GeofenceEvent.ENTRY;
        }
        else if (GeofenceEvent.EXIT.toString().equals(geofenceEventString)) {
            geofenceEvent = GeofenceEvent.EXIT;
        }
        else {
            return;
        }

        // IDs not found in the database are dropped, so three IDs with one unknown give two
        // geofences.
        ArrayList<VMobGeofence> geofences = new ArrayList<VMobGeofence>(geofenceIds.length);

        for (String id : geofenceIds) {
            VMobGeofence vmobGeofence = GeofenceDBManager.getById(id);
            if (vmobGeofence != null)
                geofences.add(vmobGeofence);
        }

        // One broadcast carries every matched geofence; it is skipped when nothing matched or no
        // application context is available.
        if (geofences.size() > 0) {
            Context context = ContextUtils.getAppContext();
            if (context != null)
                BroadcastUtils.sendGeofenceBroadcastMessage(context, geofenceEvent, geofences);
        }

        // Both callback outcomes are handled the same way, and neither changes the job result.
        for (VMobGeofence geofence : geofences) {
            ActivityUtils.logActivity(ActivityFactory.geofenceActivity(geofenceEvent, geofence), new VMob.ResultCallback<Void>() {

                private void logCompletion() {
                    getTag();
                }

                @Override
                public void onSuccess(Void result) {
                    logCompletion();
                }

                @Override
                public void onFailure(VMobException e) {
                    logCompletion();
                }
            });
        }
    }

    // Dispatches the job named by the "action" input and returns a description of what was done.
    @Override
    protected Object doWork(final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {

        String serviceType = getInputData().getString("action");

        // Each branch replaces this; the returned text describes what was attempted, not whether
        // it succeeded.
        String log = "Unknown Geofence job ";
        try {

            // Reporting finishes before the call returns, so success is set right after it.
            if("vmob.geofence_report_service".equals(serviceType)) {
                log = "Reporting geofence event";
                reportGeofenceEvent();
                completer.set(Result.success());
            }
            else if("vmob.geofence_updating_service.start".equals(serviceType)) {
                log = "Starting geofence updating";
                // The result is set later from the location manager's callback, so the future
                // stays pending until tracking has started or failed; the stop branch works the
                // same way.
                VMob.getInstance().getLocationManager().startGeofenceTracking(new GeofenceActionCompletionCallback() {
                    @Override
                    public void onSuccess() {
                        completer.set(Result.success());
                    }

                    @Override
                    public void onFailure() {
                        completer.set(Result.failure());
                    }
                });
            }
            else if("vmob.geofence_updating_service.stop".equals(serviceType)) {
                log = "Stopping geofence updating";
                VMob.getInstance().getLocationManager().stopGeofenceTracking(new GeofenceActionCompletionCallback() {
                    @Override
                    public void onSuccess() {
                        completer.set(Result.success());
                    }

                    @Override
                    public void onFailure() {
                        completer.set(Result.failure());
                    }
                });
            }
            else {
                // An unknown or missing action cancels the future instead of failing it, and the
                // action is appended to the text, e.g. "Unknown Geofence job null".
                completer.setCancelled();
                log = "Unknown Geofence job " + serviceType;
            }

        } catch (Exception e) {
            // Any exception thrown while dispatching, including one from reportGeofenceEvent,
            // fails the future with that exception.
            completer.setException(e);
            log = "Failed to process geofence job";
        }

        return log;
    }

    /**
     * Builds the notification on the "Location Tracking" channel with the SDK icon and geofence
     * title and text, and resolves the future at once.
     */
    @NonNull
    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        return CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<ForegroundInfo>() {

            @Nullable
            @Override
            public Object attachCompleter(@NonNull CallbackToFutureAdapter.Completer<ForegroundInfo> completer) throws Exception {
                Context context = getApplicationContext();
                String CHANNEL_ID = "Location Tracking";
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.vmob_notification_icon)
                        .setContentTitle(context.getString(R.string.vmob_geofence_notification_title))
                        .setContentText(context.getString(R.string.vmob_geofence_notification_text))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);

                completer.set(new ForegroundInfo(2023101700, builder.build()));
                // The returned string only labels the future for debugging; the value comes from
                // completer.set.
                return "ForegroundInfo";
            }
        });
    }
}
