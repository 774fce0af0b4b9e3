/*
 * Refreshes the geofences registered with Google Play services from locally stored geo tiles, and
 * unregisters them. A refresh is an asynchronous chain: removeGeofences reports to
 * RemoveGeofencesResultCallback, which on success hands over to AddGeofencesAfterRemovalCallback,
 * which calls addGeofences2. Its AddGeofencesResultCallback marks the records as monitored and
 * then reports to the caller's handler. The throttle time and the PendingIntent are static, so the
 * short-lived instances that LocationManager creates for each call share them.
 */
package co.braviria.sdk.location.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import co.braviria.sdk.common.VMobJobReceiver;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.location.GeofenceActionCompletionCallback;
import co.braviria.sdk.location.LocationManager;
import co.braviria.sdk.location.LocationUtils;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.ContextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.List;

public final class GeofenceManager {
    /**
     * Elapsed-realtime milliseconds of the last refresh that found a location. A value of 0 means
     * there has been none since start or since stopMonitoring.
     */
    private static long lastUpdateTime;
    /**
     * Cached so that add and remove use the same PendingIntent; removal is keyed by that
     * PendingIntent.
     */
    private static PendingIntent geofencePendingIntent;
    
    private LocationManager locationManager;
    
    public GeofenceManager(LocationManager locationManager) {
        this.locationManager = locationManager;
    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance. The broadcast goes to
     * the job receiver with the report action and request code 3.
     */
    private static synchronized PendingIntent getGeofencePendingIntent() {
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }
        Context context = ContextUtils.getAppContext();
        Intent intent = new Intent(context, VMobJobReceiver.class);
        intent.setAction("vmob.geofence_report_service");
        geofencePendingIntent = PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return geofencePendingIntent;
    }
    
    private static final long LOCATION_CHANGE_TRACKING_INTERVAL = 5 * 60 * 1000; // 5 minutes
    
    /*
     * Registers up to 100 geofences closest to the given location.
     */
    static void addGeofences2(GeofenceManager geofenceManager, GoogleApiClient apiClient, VMobGeofence[] vmobGeofences, Location geotileCheckLocation, ResultCallback resultListener) {
        // An empty set is neither registered nor reported, so the result listener is not called.
        if (vmobGeofences.length == 0) {
            return;
        }
        int geofencesLimit = 100;
        // Also reorders vmobGeofences in place, as a side effect of picking the nearest records.
        VMobGeofence[] vmobGeofencesOfInterest = LocationUtils.getClosestGeofences(vmobGeofences, geotileCheckLocation, geofencesLimit);
        List<Geofence> geofences = LocationUtils.convertVMobGeofencesToGeofences(vmobGeofencesOfInterest);
        
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder()
            .setInitialTrigger(0) // No initial trigger
            .addGeofences(geofences);
        GeofencingRequest geofencingRequest = builder.build();
        PendingIntent geofencePendingIntent = getGeofencePendingIntent();
        LocationServices.GeofencingApi.addGeofences(apiClient, geofencingRequest, geofencePendingIntent).setResultCallback(
            new AddGeofencesResultCallback(geofenceManager, vmobGeofencesOfInterest, resultListener)
        );
    }
    
    /**
     * At most once per tracking interval, takes the last known location and, if all geo tiles around it are stored locally,
     * unregisters the current geofences and registers the closest geofences of those tiles.
     * @param callback Is told whether registering succeeded, may be null
     */
    public void startMonitoring(GoogleApiClient apiClient, final GeofenceActionCompletionCallback callback) {
        // Translates the Play services status into the SDK callback. A null callback is allowed.
        ResultCallback<Status> resultHandler = new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
                if (callback != null) {
                    if (status.isSuccess()) {
                        callback.onSuccess();
                        return;
                    }
                    callback.onFailure();
                }
            }
        };

        long nowMillis = SystemClock.elapsedRealtime();
        Location geotileCheckLocation = null;
        // At most one refresh runs per five minutes: a call four minutes after the last one leaves
        // the location null and returns. The callback is not called on this return, including when
        // no server config is cached or no last location is known.
        if ((lastUpdateTime == 0 || (nowMillis - lastUpdateTime > LOCATION_CHANGE_TRACKING_INTERVAL))
                && ConfigurationUtils.getServerConfigCached() != null) {
            geotileCheckLocation = locationManager.getLastLocation();
        }
        if (geotileCheckLocation == null) {
            return;
        }
        // The time is set only once a location exists, so a call without a fix does not delay the
        // next attempt.
        lastUpdateTime = SystemClock.elapsedRealtime();
        
        // Passes a cutoff 24 hours (86400000 ms) before the current wall-clock time.
        GeofenceDBManager.deleteGeofencesOfExpiredTiles(System.currentTimeMillis() - 24*60*60*1000);
        
        String[] geotileIds = GeoTilesManager.getTileIdsToMonitor(geotileCheckLocation.getLatitude(), geotileCheckLocation.getLongitude());
        // The refresh goes ahead only when every surrounding tile is stored. Otherwise the
        // registered geofences stay as they are and nothing is reported.
        if (GeofenceDBManager.allGeoTilesExist(geotileIds)) {
            VMobGeofence[] vmobGeofences = GeofenceDBManager.getByGeoTileIds(geotileIds);
            
            int geofencesNumber = vmobGeofences.length;

            AddGeofencesAfterRemovalCallback addGeofencesHandler =
                new AddGeofencesAfterRemovalCallback(this, apiClient, vmobGeofences, geotileCheckLocation, resultHandler);

            PendingIntent geofencePendingIntent = getGeofencePendingIntent();
            // Removal comes first, so the registered set is replaced rather than added to; the add
            // step waits for its result.
            LocationServices.GeofencingApi.removeGeofences(apiClient, geofencePendingIntent)
                .setResultCallback(new RemoveGeofencesResultCallback(this, addGeofencesHandler));
        }
    }
    
    /**
     * Unregisters all geofences and resets the time of the last update.
     * @param callback Is told whether unregistering succeeded, may be null
     */
    public void stopMonitoring(GoogleApiClient apiClient, final GeofenceActionCompletionCallback callback) {
        ResultCallback<Status> resultHandler = new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
                if (callback != null) {
                    if (status.isSuccess()) {
                        callback.onSuccess();
                        return;
                    }
                    callback.onFailure();
                }
            }
        };
        
        PendingIntent geofencePendingIntent = getGeofencePendingIntent();
        LocationServices.GeofencingApi.removeGeofences(apiClient, geofencePendingIntent)
            .setResultCallback(new RemoveGeofencesResultCallback(this, resultHandler));
        
        // Reset at once, without waiting for the removal result, so the next startMonitoring call
        // is not throttled.
        GeofenceManager.lastUpdateTime = 0;
    }
}
