/*
 * Last step of the add chain. When Play services confirms registration, the registered records are
 * marked as monitored in the local database. The status is then passed to the optional callback,
 * whether or not it succeeded.
 */
package co.braviria.sdk.location.geofence;

import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class AddGeofencesResultCallback implements ResultCallback {
    final VMobGeofence[] vmobGeofences;
    final ResultCallback callback;
    AddGeofencesResultCallback(GeofenceManager geofenceManager, VMobGeofence[] vmobGeofences, ResultCallback callback) {
        this.vmobGeofences = vmobGeofences;
        this.callback = callback;
    }
    
    @Override
    public void onResult(Result result) {
        Status status = (Status) result;
        if (status.isSuccess()) {
            // Remember the geofences that are now monitored
            GeofenceDBManager.markMonitored(vmobGeofences);
        } else {
            status.getStatusMessage();
            status.toString();
        }

        if (callback != null) {
            // Marking happens before forwarding, so the callback sees the database already
            // updated.
            callback.onResult(status);
        }
    }
}
