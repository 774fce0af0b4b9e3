/*
 * Checks permissions against the app context held by ContextUtils, which must be set first. With
 * no context set, hasPermission throws NullPointerException.
 */
package co.braviria.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionsUtils {
    private PermissionsUtils() {
    }

    private static boolean hasPermission(String permission) {
        Context context = ContextUtils.getAppContext();
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canAccessLocation() {
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true;
        }

        return false;
    }

    public static boolean canAccessNetworkState() {
        return hasPermission(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    public static boolean canReadPhoneState() {
        return hasPermission(Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean canUseLocationForGeofencing(int osVersionCode) {
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // VERSION_CODES.P is 28. For osVersionCode 29 or later, fine location alone is not
            // enough and background location must also be granted; for 28 or lower, fine location
            // is enough.
            if (osVersionCode > Build.VERSION_CODES.P) {
                return hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
            return true;
        }

        return false;
    }
}
