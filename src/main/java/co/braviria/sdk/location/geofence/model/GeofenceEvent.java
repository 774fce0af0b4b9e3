/*
 * Two geofence transition kinds whose Gson names and toString text are the same strings, so JSON
 * and plain string comparisons share one spelling.
 */
package co.braviria.sdk.location.geofence.model;

import com.google.gson.annotations.SerializedName;

public enum GeofenceEvent {
    @SerializedName("geofence-entry")
    ENTRY("geofence-entry"),
    @SerializedName("geofence-exit")
    EXIT("geofence-exit");

    private final String mSerializedName;

    private GeofenceEvent(String string) {
        this.mSerializedName = string;
    }

    public String toString() {
        return this.mSerializedName;
    }
}
