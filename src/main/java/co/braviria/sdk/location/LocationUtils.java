/*
 * Turns the SDK's geofence records into Google Play services Geofence objects and selects the
 * records nearest to a location. GeofenceManager uses them in that order: it first selects the
 * closest records, then converts them.
 */
package co.braviria.sdk.location;

import android.location.Location;

import co.braviria.sdk.location.geofence.model.VMobGeofence;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class LocationUtils {
    /**
     * Each geofence fires on both enter and exit and never expires. It uses the record id as its
     * request id, so triggered events can be matched back to the stored record.
     */
    private static void addGeofence(List<Geofence> geofencesList, VMobGeofence vmobGeofence, float radius) {
        Geofence geofence = new Geofence.Builder()
            .setRequestId(vmobGeofence.getId())
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
            .setCircularRegion(vmobGeofence.getLatitude(), vmobGeofence.getLongitude(), radius)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .build();
        geofencesList.add(geofence);
    }
    
    // Falls back to a minimal radius if a geofence can't be built with its own radius.
    public static List<Geofence> convertVMobGeofencesToGeofences(VMobGeofence[] geofences) {
        List<Geofence> geofencesList = new ArrayList<>(geofences.length);
        for (VMobGeofence vmobGeofence : geofences) {
            try {
                addGeofence(geofencesList, vmobGeofence, vmobGeofence.getRadius());
            } catch (Exception e) {
                // If building with the fallback radius also fails, the exception is not caught and
                // propagates to the caller.
                addGeofence(geofencesList, vmobGeofence, 0.01f);
            }
        }
        return geofencesList;
    }
    
    /**
     * Sorts the caller's array in place by straight-line distance in metres from referencePoint,
     * nearest first. It returns that same array, or a copy of the first limit entries when there
     * are more. For example, 150 records with limit 100 give the 100 nearest. referencePoint must
     * not be null.
     */
    public static VMobGeofence[] getClosestGeofences(VMobGeofence[] geofences, final Location referencePoint, int limit) {
        VMobGeofence[] closest = geofences;
        // Distances are computed once per record up front, so the comparator only looks them up
        // instead of recomputing them on every comparison.
        final HashMap<VMobGeofence, Float> distances = new HashMap<>();
        
        for ( VMobGeofence vmobGeofence : geofences) {
            float distanceResult[] = new float[1];
            Location.distanceBetween( referencePoint.getLatitude(), referencePoint.getLongitude(),
                    vmobGeofence.getLatitude(), vmobGeofence.getLongitude(), distanceResult );
            distances.put( vmobGeofence, distanceResult[0] );
        }
        
        Arrays.sort( geofences, new Comparator<VMobGeofence>() {
            @Override
            public int compare( VMobGeofence left, VMobGeofence right )
            {
                float leftValue = distances.get(left);
                float rightValue = distances.get(right);
                return leftValue < rightValue ? -1 : (leftValue > rightValue ? 1 : 0);
            }
        });
        
        if ( geofences.length > limit ) {
            closest = Arrays.copyOfRange( geofences, 0, limit );
        }
        return closest;
    }
}
