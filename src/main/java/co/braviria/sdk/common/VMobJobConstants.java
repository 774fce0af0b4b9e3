/*
 * Holds the shared action strings and integer job ids for the SDK's background jobs; the private
 * constructor keeps the class from being instantiated.
 */
package co.braviria.sdk.common;

public class VMobJobConstants {

    private VMobJobConstants() {}

    // Action constants
    private static final String ACTION_BEACON_SERVICE = "vmob.beacon_service";
    public static final String ACTION_START_BEACON_SERVICE = "vmob.beacon_service.start";
    public static final String ACTION_STOP_BEACON_SERVICE = "vmob.beacon_service.stop";

    public static final String ACTION_START_GEOFENCE_REPORT_SERVICE = "vmob.geofence_report_service";
    public static final String ACTION_LOCATION_UPDATE = "vmob.location_update";
    public static final String ACTION_START_AVTIVITY_SERVICE = "vmob.activity_service";

    /**
     * The geofence updating service has a base action plus start and stop variants that append a
     * .start or .stop suffix to it.
     */
    public static final String ACTION_GEOFENCE_UPDATING_SERVICE = "vmob.geofence_updating_service";
    public static final String ACTION_START_GEOFENCE_UPDATING_SERVICE = "vmob.geofence_updating_service.start";
    public static final String ACTION_STOP_GEOFENCE_UPDATING_SERVICE = "vmob.geofence_updating_service.stop";

    // Job Ids
    public static final int JOB_ID_BOOT_SERVICE = 1000;
    /**
     * Job ids are plain ints, and each id in this class differs from the others.
     */
    public static final int JOB_ID_GEOFENCE_SERVICE = 1002;
    public static final int JOB_ID_BEACON_SERVICE = 1003;
    public static final int JOB_ID_ACTIVITY_SERVICE = 10001;
}
