package co.braviria.sdk.location;

import android.location.Location;

/**
 * Lightly abstracts the functionality of Location and Geofencing APIs provided by Google services.
 */
public interface ILocationManager {
    /**
     * Connects to the Google location service and reports the result to the callback.
     */
    void connectGoogleLocationService(LocationServiceConnectionCallback callback);
    
    /**
     * @return last known location, or null if location can't be used or the service is not connected
     */
    Location getLastLocation();
    /**
     * Registers the geofences closest to the current location with the Google location service,
     * taken from the geo tiles around that location that are already stored locally.
     */
    void startGeofenceTracking(GeofenceActionCompletionCallback callback);
    /**
     * Registers an intent that the system triggers upon location updates.
     */
    void startLocationTracking();
    /**
     * Unregisters all geofences from the Google location service.
     */
    void stopGeofenceTracking(GeofenceActionCompletionCallback callback);
    /**
     * Unregisters intent for location updates delivery.
     */
    void stopLocationTracking();
}
