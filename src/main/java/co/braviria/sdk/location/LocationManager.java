/*
 * Wraps a single Google API client for fused location and geofencing, connects it lazily and
 * passes the connection result to every caller that asked while the connection was in progress.
 * Each public operation first checks its configuration switch, then goes through
 * connectGoogleLocationService and does its work in the success callback. Geofence start and stop
 * are handed to a new GeofenceManager, while location tracking registers or removes a broadcast
 * PendingIntent with the fused provider. The client, the pending callback list and the connecting
 * flag are read and changed together under the shared lock.
 */
package co.braviria.sdk.location;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import co.braviria.sdk.R;
import co.braviria.sdk.common.VMobJobReceiver;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.location.geofence.GeofenceManager;
import co.braviria.sdk.util.ContextUtils;
import co.braviria.sdk.util.PermissionsUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

/**
 * Lightly abstracts the functionality of Location and Geofencing APIs provided by Google services.
 */
public class LocationManager implements ILocationManager {
    public static final int DEFAULT_CODE = 0;
    
    // Guards the API client, the pending callbacks and the connecting flag.
    private static final Object lock = new Object();
    /**
     * Returns the monitor that guards the connection state, so code elsewhere in this package can
     * synchronise on it.
     */
    static Object getLock() {
        return lock;
    }

    /**
     * Callbacks waiting for a connect that is in progress. Both onConnected and onConnectionFailed
     * notify them and then clear the list, so each one is told once.
     */
    private ArrayList<LocationServiceConnectionCallback> pendingCallbacks = new ArrayList<>();
    /**
     * True from the first connect() call until a success or failure arrives. While it is true,
     * later requests only queue their callbacks and do not call connect() again.
     */
    private boolean connecting = false;
    private GoogleApiClient apiClient;
    
    /**
     * Builds the client once, with the application context, and returns the same instance on later
     * calls. The two listeners registered here are the only places where pendingCallbacks is
     * drained.
     */
    private GoogleApiClient getOrCreateApiClient() {
        synchronized (lock) {
            if (apiClient == null) {
                apiClient = new GoogleApiClient.Builder(ContextUtils.getAppContext())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle connectionHint) {
                            // Takes the lock so that a concurrent connectGoogleLocationService
                            // cannot add to the list while it is being iterated and cleared.
                            synchronized (lock) {
                                // Notify all callbacks that were waiting for the connection.
                                for (LocationServiceConnectionCallback callback : pendingCallbacks) {
                                    callback.onSuccess(LocationManager.this);
                                }
                                pendingCallbacks.clear();
                                connecting = false;
                            }
                        }
        
                        @Override
                        public void onConnectionSuspended(int cause) {
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            connectionResult.toString();
                            // Resets the flag on failure, so the next connectGoogleLocationService
                            // call starts a new connect() instead of only queueing.
                            synchronized (lock) {
                                // Notify all waiting callbacks of the failure.
                                for (LocationServiceConnectionCallback callback : pendingCallbacks) {
                                    callback.onFailure(LocationManager.this);
                                }
                                pendingCallbacks.clear();
                                connecting = false;
                            }
                        }
                    })
                    .build();
            }
            return apiClient;
        }
    }
    
    /**
     * Handles three cases under the lock. If the client is connected, the callback runs at once on
     * the caller's thread. If a connect is in progress, the callback is queued. Otherwise this
     * caller starts the connect and queues itself. A null callback still starts a connect but is
     * never queued. Callbacks run while the lock is held; Java monitors are reentrant, so they can
     * call back into methods here that take the lock.
     */
    @Override
    public void connectGoogleLocationService(LocationServiceConnectionCallback callback) {
        synchronized (lock) {
            GoogleApiClient client = getOrCreateApiClient();
            if (client.isConnected()) {
                if (callback != null) {
                    callback.onSuccess(LocationManager.this);
                }
            } else {
                if (connecting) {
                    if (callback != null) {
                        pendingCallbacks.add(callback);
                    }
                } else {
                    connecting = true;
                    if (callback != null) {
                        pendingCallbacks.add(callback);
                    }
                    client.connect();
                }
            }
        }
    }
    
    /**
     * Returns null when configuration or permissions forbid location use, or when the client is
     * not connected yet. It does not start a connection itself.
     */
    @Override
    @SuppressLint("MissingPermission") // Permissions are checked in canTrackLocation()
    public Location getLastLocation() {
        if (!canTrackLocation()) {
            return null;
        }
        GoogleApiClient client = getOrCreateApiClient();
        if (client == null || !client.isConnected()) {
            return null;
        }
        return LocationServices.FusedLocationApi.getLastLocation(client);
    }
    
    /**
     * Picks the broadcast by mode. With geofence monitoring enabled, fixes go to the geofence
     * updating action with request code 2; otherwise they go to the plain update action with
     * request code 1010. PendingIntents are matched by intent action and request code, so start
     * and stop must see the same configuration to reach the same one.
     */
    private PendingIntent getLocationPendingIntent(int flags) {
        boolean geofencesMonitoringEnabled = ConfigurationUtils.isGeofencesMonitoringEnabled();
        String intentAction = geofencesMonitoringEnabled ? "vmob.geofence_updating_service.start" : "vmob.location_update";
        int requestCode = geofencesMonitoringEnabled ? 2 : 1010;
        Context appContext = ContextUtils.getAppContext();
        Intent intent = new Intent(appContext, VMobJobReceiver.class);
        intent.setAction(intentAction);
        return PendingIntent.getBroadcast(appContext, requestCode, intent, flags);
    }
    
    /**
     * Throws IllegalStateException unless the client is connected. Any earlier request tied to
     * this PendingIntent is dropped before the new one is registered. From startLocationTracking
     * the fastest interval is 300000 ms and the minimum displacement is 500 m.
     */
    static void requestLocationUpdates(LocationManager manager, PendingIntent pendingIntent, long minimumInterval, float smallestDisplacement) {
        GoogleApiClient client = manager.apiClient;
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("Location service is not available. Google API client is not connected.");
        }
        FusedLocationProviderApi fusedLocationApi = LocationServices.FusedLocationApi;
        fusedLocationApi.removeLocationUpdates(manager.apiClient, pendingIntent);
        
        LocationRequest locationRequest = new LocationRequest()
            .setFastestInterval(minimumInterval)
            .setSmallestDisplacement(smallestDisplacement);
        fusedLocationApi.requestLocationUpdates(manager.apiClient, locationRequest, pendingIntent);
    }
    
    /**
     * With FLAG_NO_CREATE the lookup returns null when no matching PendingIntent exists, and then
     * nothing is done. When one exists, the client must be connected. Errors are swallowed, and
     * cancel() drops the PendingIntent so a later lookup finds nothing.
     */
    static void removeLocationUpdates(LocationManager vmobLocationManager) {
        // Only looks up an existing pending intent, does not create one.
        PendingIntent locationPendingIntent = vmobLocationManager.getLocationPendingIntent(PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (locationPendingIntent != null) {
            GoogleApiClient client = vmobLocationManager.apiClient;
            if (client == null || !client.isConnected()) {
                throw new IllegalStateException("Location service is not available. Google API client is not connected.");
            }
            try {
                LocationServices.FusedLocationApi.removeLocationUpdates(vmobLocationManager.apiClient, locationPendingIntent);
                locationPendingIntent.cancel();
            } catch (Exception e) { /* Ignore it, nothing to do with it */ };
        }
    }
    
    /**
     * Geofence mode takes precedence and checks the geofencing permission for the running SDK
     * level. Plain location updates need only location access. With both switches off, tracking is
     * never allowed.
     */
    private boolean canTrackLocation() {
        if (ConfigurationUtils.isGeofencesMonitoringEnabled()) {
            return PermissionsUtils.canUseLocationForGeofencing(Build.VERSION.SDK_INT);
        } else if (ConfigurationUtils.isLocationUpdateEnabled()) {
            return PermissionsUtils.canAccessLocation();
        }
        return false;
    }
    
    /**
     * The callback must be non-null, because the disabled path and the failed-connection path call
     * it directly. Registration then runs asynchronously in GeofenceManager.startMonitoring, which
     * reports back through the same callback.
     */
    @Override
    public void startGeofenceTracking(GeofenceActionCompletionCallback callback) {
        if (!ConfigurationUtils.isGeofencesMonitoringEnabled()) {
            callback.onFailure();
            return;
        }
        connectGoogleLocationService(new LocationServiceConnectionCallback() {
            @Override
            public void onSuccess(ILocationManager locationManager) {
                new GeofenceManager(LocationManager.this).startMonitoring(apiClient, callback);
            }
            
            @Override
            public void onFailure(ILocationManager locationManager) {
                callback.onFailure();
            }
        });
    }
    
    @Override
    public void stopGeofenceTracking(GeofenceActionCompletionCallback callback) {
        if (!ConfigurationUtils.isGeofencesMonitoringEnabled()) {
            callback.onFailure();
            return;
        }
        connectGoogleLocationService(new LocationServiceConnectionCallback() {
            @Override
            public void onSuccess(ILocationManager locationManager) {
                new GeofenceManager(LocationManager.this).stopMonitoring(apiClient, callback);
            }
            
            @Override
            public void onFailure(ILocationManager locationManager) {
                callback.onFailure();
            }
        });
    }
    
    private static final int DEFAULT_LOCATION_UPDATE_INTERVAL = 5 * 60 * 1000; // 5 minutes
    private static final float DEFAULT_LOCATION_UPDATE_MIN_DISTANCE = 500; // 500 meters
    
    /**
     * Clears any earlier registration, makes sure the notification channel exists, and registers
     * for updates only if permissions allow. On an unconnected client, both the stop step and the
     * new request are queued, and they run in the order they were queued.
     */
    @Override
    public void startLocationTracking() {
        if (!ConfigurationUtils.isLocationUpdateEnabled()) {
            return;
        }
        stopLocationTracking();
        
        // Register the notification channel used for location tracking.
        Context appContext = ContextUtils.getAppContext();
        // NotificationChannel is an Android 8.0 API. Creating a channel with an id that already
        // exists adds no second channel, so repeating this on each start leaves a single one.
        if (appContext != null) {
            String channelId = "Location Tracking";
            String channelName = appContext.getString(R.string.vmob_location_tracking_notification_channel_name);
            String channelDescription = appContext.getString(R.string.vmob_location_tracking_notification_channel_description);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            NotificationManager manager = appContext.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        
        // This check comes after the channel setup, so the channel is registered even when
        // permissions are missing.
        if (!canTrackLocation()) {
            return;
        }
        
        connectGoogleLocationService(new LocationServiceConnectionCallback() {
            @Override
            public void onSuccess(ILocationManager locationManager) {
                // FLAG_UPDATE_CURRENT creates the PendingIntent or reuses the existing one, and
                // removeLocationUpdates later finds that one with FLAG_NO_CREATE.
                PendingIntent locationPendingIntent = getLocationPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                requestLocationUpdates(LocationManager.this, locationPendingIntent, DEFAULT_LOCATION_UPDATE_INTERVAL, DEFAULT_LOCATION_UPDATE_MIN_DISTANCE);
            }
            
            @Override
            public void onFailure(ILocationManager locationManager) {}
        });
    }
    
    /**
     * In geofence mode this also unregisters every geofence, without reporting the result. A
     * connection failure is ignored.
     */
    @Override
    public void stopLocationTracking() {
        if (!ConfigurationUtils.isLocationUpdateEnabled()) {
            return;
        }
        connectGoogleLocationService(new LocationServiceConnectionCallback() {
            @Override
            public void onSuccess(ILocationManager locationManager) {
                removeLocationUpdates(LocationManager.this);
                if (ConfigurationUtils.isGeofencesMonitoringEnabled()) {
                    new GeofenceManager(LocationManager.this).stopMonitoring(apiClient, null);
                }
            }
            
            @Override
            public void onFailure(ILocationManager locationManager) {}
        });
    }
}
