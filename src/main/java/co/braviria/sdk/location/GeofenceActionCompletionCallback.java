package co.braviria.sdk.location;

/**
 * Reports the result of adding or removing geofences.
 */
public interface GeofenceActionCompletionCallback {
    void onSuccess();
    void onFailure();
}
