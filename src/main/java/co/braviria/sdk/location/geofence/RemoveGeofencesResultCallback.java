/*
 * Handles the result of unregistering geofences. On success every record is unmarked as monitored
 * in the local database. The status then goes to the optional next callback, which during a
 * refresh is the step that adds the new set.
 */
package co.braviria.sdk.location.geofence;

import co.braviria.sdk.db.geofence.GeofenceDBManager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class RemoveGeofencesResultCallback implements ResultCallback {
    final ResultCallback callback;
    RemoveGeofencesResultCallback(GeofenceManager geofenceManager, ResultCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onResult(Result result) {
        Status status = (Status) result;
        if (status.isSuccess()) {
            GeofenceDBManager.unmarkAllMonitored();
        } else {
            status.getStatusMessage();
        }
        if (callback != null) {
            callback.onResult(status);
        }
    }
}
