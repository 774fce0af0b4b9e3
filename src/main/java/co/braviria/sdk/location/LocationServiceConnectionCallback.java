package co.braviria.sdk.location;

/**
 * Reports the result of connecting to the location service.
 */
public interface LocationServiceConnectionCallback {
    void onSuccess(ILocationManager locationManager);
    void onFailure(ILocationManager locationManager);
}
