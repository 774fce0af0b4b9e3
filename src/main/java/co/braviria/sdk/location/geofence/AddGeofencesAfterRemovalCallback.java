/*
 * Second step of the geofence refresh chain. It receives the outcome of removing the previous
 * geofences and, only if that succeeded, registers the new set through
 * GeofenceManager.addGeofences2 with the stored client, records and location. On failure the
 * removal status goes straight to the result listener and nothing is added.
 */
package co.braviria.sdk.location.geofence;

import android.location.Location;

import co.braviria.sdk.location.geofence.model.VMobGeofence;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class AddGeofencesAfterRemovalCallback implements ResultCallback {
    final GeofenceManager manager;
    final GoogleApiClient apiClient;
    final VMobGeofence[] vmobGeofences;
    final Location geotileCheckLocation;
    final ResultCallback resultListener;
    AddGeofencesAfterRemovalCallback(GeofenceManager geofenceManager, GoogleApiClient apiClient, VMobGeofence[] vmobGeofences, Location geotileCheckLocation, ResultCallback resultListener) {
        this.manager = geofenceManager;
        this.apiClient = apiClient;
        this.vmobGeofences = vmobGeofences;
        this.geotileCheckLocation = geotileCheckLocation;
        this.resultListener = resultListener;
    }
    
    @Override
    public void onResult(Result result) {
        Status status = (Status) result;
        
        if (status.isSuccess()) {
            // addGeofences2 returns without calling the listener when the record array is empty.
            GeofenceManager.addGeofences2(manager, apiClient, vmobGeofences, geotileCheckLocation, resultListener);
        } else {
            if (resultListener != null) {
                resultListener.onResult(status);
            }
        }
    }
    
}
