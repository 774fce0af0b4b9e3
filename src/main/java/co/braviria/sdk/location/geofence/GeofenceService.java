/*
 * Keeps the set of geofences registered with Play services matched to the device's surroundings.
 * handleWork first builds the broadcast PendingIntent and connects to Play services, then stores
 * the client in fields that removeAllGeofences and registerGeofences rely on. The stop action
 * removes every registered geofence and resets the refresh throttle; any other action refreshes. A
 * refresh runs at most once per five minutes, shared through a static timestamp. It needs a last
 * known location and a cached server configuration, prunes expired database rows and picks the
 * tiles around the location. It uses stored geofences for those tiles or downloads the current
 * tile, then removes all registered geofences and registers up to the 100 nearest.
 */
package co.braviria.sdk.location.geofence;

import support.text.message.util.MessageBuilder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.common.VMobJobConstants;
import co.braviria.sdk.common.VMobJobReceiver;
import co.braviria.sdk.common.VMobJobService;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.location.LocationUtils;
import co.braviria.sdk.location.geofence.model.GeoTile;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.location.geofence.network.GeoTilesGetRequest;
import co.braviria.sdk.network.Network;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class GeofenceService extends VMobJobService {
    private static final String TAG = GeofenceService.class.getName();
    /**
     * 5 × 60 × 1000 = 300,000 ms, the minimum gap between two refreshes.
     */
    private static final long FIVE_MINUTES_MS = 5 * 60 * 1000;
    private static final Gson GSON = new GsonBuilder().create();
    /**
     * Static so the throttle is shared by every instance in the process; 0 means no refresh has
     * run since start or since the last stop.
     */
    private static long lastUpdateTime = 0;

    private PendingIntent pendingIntent;
    private GoogleApiClient googleApiClient;

    private void refreshGeofences() {
        Location location = LocationUtils.getLastLocation();
        if (location == null) {
            return;
        }

        // elapsedRealtime is monotonic, so wall-clock changes do not affect the throttle. Example:
        // last update at 100,000 and now 350,000 gives 250,000, which is under 300,000, so the
        // method returns.
        final long timestamp = SystemClock.elapsedRealtime();
        long difference = timestamp - lastUpdateTime;

        // The timestamp is stored before the config check and the network request, so a refresh
        // that stops later still blocks the next one for five minutes.
        if (difference > FIVE_MINUTES_MS || lastUpdateTime == 0) {
            lastUpdateTime = timestamp;
        } else {
            return;
        }

        if (ConfigurationUtils.getServerConfigCached() == null) {
            return;
        }

        // The cutoff is 86,400,000 ms (one day) before the current wall-clock time.
        long oneDayBefore = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
        GeofenceDBManager.deleteExpired(oneDayBefore);

        final String[] tileIdsToMonitor = GeoTilesManager.getTileIdsToMonitor(location.getLatitude(),
                location.getLongitude());

        // When the database already holds the tiles to monitor, no network request is made.
        if (GeofenceDBManager.hasTiles(tileIdsToMonitor)) {
            replaceGeofences(GeofenceDBManager.getGeofences(tileIdsToMonitor), location);
        } else {
            // Only the single tile containing the current position is requested, not every tile to
            // monitor.
            String disposableTileId = GeoTilesManager.calculateTileId(location.getLatitude(), location.getLongitude());

            Network.sendRequest(new GeoTilesGetRequest(disposableTileId), new VMob.ResultCallback<GeoTile[]>() {
                @Override
                public void onSuccess(GeoTile[] geoTiles) {
                    if (geoTiles.length > 0) {
                        // The set keeps a geofence listed in several tiles only once, by its
                        // equals and hashCode.
                        final HashSet<VMobGeofence> set = new HashSet<>();

                        for (GeoTile geoTile : geoTiles) {
                            List<VMobGeofence> geofences = geoTile.getGeofences();
                            if (geofences != null) {
                                set.addAll(geofences);
                            }
                        }

                        // Tiles are saved before registration so a later refresh can find them
                        // through hasTiles.
                        GeofenceDBManager.saveTiles(geoTiles);

                        replaceGeofences(set.toArray(new VMobGeofence[set.size()]), location);
                    } else {
                        // An empty response and a failed request both fall back to whatever
                        // geofences are stored for the monitored tiles.
                        loadStoredGeofences(tileIdsToMonitor, location);
                    }
                }

                @Override
                public void onFailure(VMobException e) {
                    loadStoredGeofences(tileIdsToMonitor, location);
                }
            });
        }
    }

    /**
     * The action string is what handleWork checks to choose between stopping and refreshing.
     */
    public static void enqueueWork(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        JobIntentService.enqueueWork(context, GeofenceService.class, VMobJobConstants.JOB_ID_GEOFENCE_SERVICE, intent);
    }

    /**
     * New geofences are registered only after removal succeeds. On failure the previously
     * registered set stays in place.
     */
    private void replaceGeofences(final VMobGeofence[] geofences, final Location location) {
        MessageBuilder.create("Total number of downloaded geofences: ").append(geofences.length);

        removeAllGeofences(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
                if (status.isSuccess()) {
                    registerGeofences(geofences, location);
                }
            }
        });
    }

    @Override
    protected void handleWork(final Intent intent) {
        Intent loggerIntent = new Intent(this, VMobJobReceiver.class);
        loggerIntent.setAction("vmob.geofence_report_service");
        // A fixed request code and the same intent yield the same PendingIntent each time, which
        // removeGeofences needs to match geofences added in an earlier run.
        pendingIntent = PendingIntent.getBroadcast(this, 3,
                loggerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        LocationUtils.connectToGooglePlayServices(new LocationUtils.GooglePlayServicesConnectCallback() {
            @Override
            public void onSuccess(GoogleApiClient apiClient) {
                GeofenceService.this.googleApiClient = apiClient;

                if ("vmob.geofence_updating_service.stop".equals(intent.getAction())) {
                    removeAllGeofences(new ResultCallback() {
                        @Override
                        public void onResult(@NonNull Result result) {
                            Status status = (Status) result;
                            finish();
                        }

                        private void finish() {

                        }
                    });
                    // Resetting the timestamp lets the next refresh run immediately instead of
                    // waiting out the five minutes.
                    lastUpdateTime = 0;
                } else {
                    refreshGeofences();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void loadStoredGeofences(String[] tileIdsToRetrieve, Location location) {
        replaceGeofences(GeofenceDBManager.getGeofences(tileIdsToRetrieve), location);
    }

    /**
     * Local rows are deleted only when Play services confirms the removal. The optional callback
     * receives the status whether removal succeeded or failed.
     */
    private void removeAllGeofences(final ResultCallback<Status> logic) {
        LocationServices.GeofencingApi.removeGeofences(googleApiClient, pendingIntent).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        if (status.isSuccess()) {
                            GeofenceDBManager.deleteAllGeofences();
                        } else {
                            MessageBuilder.create("Geofences removal from Google Play location services failed with message: \"")
                                    .append(status.getStatusMessage()).append("\"");
                        }

                        if (logic != null) {
                            logic.onResult(status);
                        }
                    }
                }
        );
    }

    /**
     * Registers at most 100 geofences, keeping the nearest to the location when there are more.
     * Only those registered are saved locally.
     */
    private void registerGeofences(final VMobGeofence[] geofences, final Location location) {
        VMobGeofence[] registeredGeofences = geofences;
        if (geofences.length > 0) {

            if (geofences.length > 100) {
                // Distances are computed once per geofence so the comparator only looks them up;
                // lookups rely on the geofence's equals and hashCode.
                final HashMap<VMobGeofence, Float> distances = new HashMap<>();

                for (VMobGeofence geofence : geofences) {
                    float[] dist = new float[1];
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                            geofence.getLatitude(), geofence.getLongitude(), dist);
                    distances.put(geofence, dist[0]);
                }

                // Sorts the caller's array in place by ascending distance. Example: with 150
                // geofences the nearest 100 are kept and the 50 farthest are dropped.
                Arrays.sort(geofences, new Comparator<VMobGeofence>() {
                    @Override
                    public int compare(VMobGeofence o1, VMobGeofence o2) {
                        float value1 = distances.get(o1);
                        float value2 = distances.get(o2);

                        if (value1 < value2) {
                            return -1;
                        } else if (value1 > value2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });

                registeredGeofences = Arrays.copyOfRange(geofences, 0, 100);
            }

            // An initial trigger of 0 requests no trigger at registration, so a geofence already
            // containing the device does not fire until a later transition.
            GeofencingRequest.Builder builder = new GeofencingRequest.Builder().setInitialTrigger(0);
            final List<Geofence> list = new ArrayList<>(registeredGeofences.length);

            for (VMobGeofence geofence : registeredGeofences) {
                try {
                    // If building with the geofence's own radius throws, the geofence is added
                    // again with a 0.01 m radius.
                    addGeofenceToList(list, geofence, geofence.getRadius());
                } catch (Exception e) {
                    // Fall back to a minimal radius when the geofence's own radius cannot be used
                    addGeofenceToList(list, geofence, 0.01f);
                }
            }

            builder.addGeofences(list);

            final VMobGeofence[] finalRegisteredGeofences = registeredGeofences;
            LocationServices.GeofencingApi.addGeofences(googleApiClient, builder.build(), pendingIntent)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            if (status.isSuccess()) {
                                // Only the registered subset is saved, so the event service finds
                                // just these geofences by request ID.
                                GeofenceDBManager.saveGeofences(finalRegisteredGeofences);
                            } else {
                                MessageBuilder.create("Adding geofences failed, status message: ")
                                        .append(status.getStatusMessage()).append(" ").append(status.toString());
                            }
                        }
                    });
        }
    }

    /**
     * The request ID is the geofence ID, which the event service looks up again. Both enter and
     * exit are monitored, and the geofence never expires until removed.
     */
    private void addGeofenceToList(List<Geofence> list, VMobGeofence geofence, float radius) {
        list.add(new Geofence.Builder()
                .setRequestId(geofence.getId())
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .setCircularRegion(geofence.getLatitude(), geofence.getLongitude(), radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .build());
    }
}
