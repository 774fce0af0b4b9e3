/*
 * Builds the map of HTTP request headers that describes the device, app, location, network and
 * authorization key for each server call. Device facts that are not expected to change are
 * computed once, on the first call, under a double-checked lock, and cached in static fields.
 * Per-call values are read fresh every time: location, beacons, network type, language, time zone
 * id and auth key. The Boolean overload calls the plain one first, so the cached fields are filled
 * before it builds the User-Agent from them. recalculateTimeOffset is separate: it stores the
 * server-minus-client clock offset and clears the stored encrypted key and its expiration.
 */
package co.braviria.sdk.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import co.braviria.sdk.VMob;
import co.braviria.sdk.beacons.BeaconHandler;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.location.model.LocaleFormatter;
import co.braviria.sdk.util.ContextUtils;
import co.braviria.sdk.util.DateTimeUtils;
import co.braviria.sdk.util.PermissionsUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;
import co.braviria.sdk.util.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class HeadersUtils
{
    /**
     * Recalculates the time offset when the server true time is provided.
     * @param serverRequestTimeUTC server true time
     */
    public static void recalculateTimeOffset( final String serverRequestTimeUTC )
    {
        // The offset is server time minus local time in milliseconds. For example, a server time
        // of 12:00:05 against a local 12:00:00 stores +5000, meaning the local clock is behind.
        final Date trueDate = DateTimeUtils.parseEncryptionTimeStamp( serverRequestTimeUTC );
        final Date clientDate = new Date();
        final long timeOffset = trueDate.getTime() - clientDate.getTime();

        SharedPreferencesUtils.write( SharedPreferencesUtils.Key.API_KEY_TIME_OFFSET, timeOffset );
        // The encrypted key and its expiration are cleared right after a new offset is written, so
        // the stored key and expiration are not left paired with an earlier offset.
        SharedPreferencesUtils.write( SharedPreferencesUtils.Key.API_KEY_ENCRYPTED_KEY, null );
        SharedPreferencesUtils.write( SharedPreferencesUtils.Key.API_KEY_EXPIRATION_KEY, null );
    }

    public static final String KEY_AUTHORIZATION = "Authorization";
    public static final String KEY_USER_AGENT = "User-Agent";
    public static final String CONTENT_TYPE_TEXT = "text";
    public static final String CONTENT_TYPE_VALUE = "application/json";
    public static final String KEY_SERVER_TRUE_TIME = "x-vmob-server-request-time-utc";

    private static final Object lock = new Object();

    /**
     * Volatile is required for the double-checked lock in getHeaders. Without it, a thread could
     * see true here before the cached field writes made under the lock are visible to it.
     */
    private static volatile boolean initialized = false;

    private static String encryptedDeviceId;
    private static String deviceType;
    private static String screenResolution;
    private static String applicationVersion;
    private static String timeZoneOffset;
    private static String networkOperator;
    private static String deviceModel;
    private static String osVersion;
    public static final String REFRESH_TOKEN = "refreshToken";

    public static Map<String, String> getHeaders( Boolean isIncludeUserAgent )
    {
        // The base map is built first, which also runs the one-time initialization. That
        // guarantees networkOperator, osVersion and deviceModel are set before the User-Agent uses
        // them. Example value: "okhttp none/13 (Brand Model) vmob/" followed by the SDK version.
        Map<String, String> headers = getHeaders();
        if ( isIncludeUserAgent )
        {
            String SDK_VERSION = "6.1.0.356";
            headers.put( KEY_USER_AGENT, "okhttp " + networkOperator + "/"
                            + osVersion + " (" + deviceModel + ") vmob/" + SDK_VERSION );
        }

        return headers;
    }

    public static Map<String, String> getHeaders()
    {
        final Context context = ContextUtils.getAppContext();

        // The unlocked check keeps later calls lock-free. The second check inside the lock stops
        // two threads that both saw false from initializing twice.
        if ( !initialized )
        {
            synchronized ( lock )
            {
                if ( !initialized )
                {
                    // These should technically never change. So lets calculate them only once.
                    try
                    {
                        final PackageInfo info = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
                        // The integer versionCode is sent as a decimal string, for example 42
                        // becomes "42".
                        applicationVersion = Integer.toString( info.versionCode );
                    }
                    catch ( PackageManager.NameNotFoundException e )
                    {
                        // This should theoretically never happen. Keep going regardless; the version header is then left out
                        applicationVersion = null;
                    }

                    // Calculate encrypted device id
                    encryptedDeviceId = Utils.getEncryptedDeviceId();

                    final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService( Context.TELEPHONY_SERVICE );
                    networkOperator = telephonyManager.getNetworkOperatorName();
                    // Both a null and an empty operator name become "none", so the header and the
                    // User-Agent always carry a value.
                    if ( TextUtils.isEmpty( networkOperator ) )
                    {
                        networkOperator = "none";
                    }

                    timeZoneOffset = DateTimeUtils.getTimeZoneOffset();

                    final Resources resources = context.getResources();
                    final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    // The value is width by height in pixels, for example "1080x1920". It is
                    // captured at the first call only, so a later rotation or display change does
                    // not alter it.
                    screenResolution = Integer.toString( displayMetrics.widthPixels ) + "x" + Integer.toString( displayMetrics.heightPixels );

                    deviceType = "a" ;
                    deviceModel = Build.BRAND + " " + Build.MODEL;
                    osVersion = Build.VERSION.RELEASE;

                    // The flag is set last, after every cached field. The volatile write then
                    // publishes all of them together to threads that read true.
                    initialized = true;
                }
            }
        }

        // A new map is created on each call, so callers may modify it freely; the Boolean overload
        // adds User-Agent to it.
        final HashMap<String, String> headers = new HashMap<>();

        // Location information
        final Location location = VMob.getInstance().getLocationManager().getLastLocation();
        // When no location is known the three keys are still sent, with empty strings, so the
        // header set has the same keys either way.
        if ( location != null )
        {
            headers.put( "x-vmob-location_longitude", Double.toString( location.getLongitude() ) );
            headers.put( "x-vmob-location_latitude", Double.toString( location.getLatitude() ) );
            headers.put( "x-vmob-location_accuracy", Float.toString( location.getAccuracy() ) );
        }
        else
        {
            // No known location: send blank values
            headers.put( "x-vmob-location_longitude", "" );
            headers.put( "x-vmob-location_latitude", "" );
            headers.put( "x-vmob-location_accuracy", "" );
        }

        // Beacon information
        headers.put( "x-vmob-beacons", BeaconHandler.getBeaconHeader() );

        // Network type
        String networkType = null;
        // Without network-state permission the type is reported as "U" and the ConnectivityManager
        // is never queried.
        if ( !PermissionsUtils.canAccessNetworkState() )
        {
            networkType = "U";
        }
        else
        {
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if ( networkInfo != null )
            {
                // Mobile subtypes map to a generation digit: GPRS or EDGE give "2", UMTS or HSPA
                // give "3", LTE gives "4". Wi-Fi gives "wifi". Every other type, and no active
                // network, give "U".
                switch ( networkInfo.getType() )
                {
                    case ConnectivityManager.TYPE_MOBILE:
                    {
                        // Any subtype not listed maps to "U".
                        switch ( networkInfo.getSubtype() )
                        {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                networkType = "2";
                                break;

                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                networkType = "3";
                                break;

                            case TelephonyManager.NETWORK_TYPE_LTE:
                                networkType = "4";
                                break;

                            default:
                                networkType = "U";
                        }
                        break;
                    }
                    case ConnectivityManager.TYPE_WIFI:
                        networkType = "wifi";
                        break;
                    default:
                        networkType = "U";
                }
            }
            else
            {
                networkType = "U";
            }
        }
        // Every branch above assigns networkType, so this header always has a non-null value.
        headers.put( "x-vmob-device_network_type", networkType );

        // The application version header is left out only when the package lookup failed during
        // initialization.
        if ( applicationVersion != null )
        {
            headers.put( "x-vmob-application_version", applicationVersion );
        }

        // SDK version
        String SDK_VERSION = "6.1.0.356";
        headers.put( "x-vmob-sdk_version", SDK_VERSION );

        headers.put( "Accept-Language", new LocaleFormatter( "Current-Accept-Language").getCurrentAcceptLanguage() );

        // The values from here to the operator come from the first call's cache. The time zone id
        // on the next line is read on every call, while the UTC offset stays as it was first
        // computed.
        headers.put( "x-vmob-uid", encryptedDeviceId );
        headers.put( "x-vmob-device", deviceModel );
        headers.put( "x-vmob-device_type", deviceType );
        headers.put( "x-vmob-device_screen_resolution", screenResolution );
        headers.put( "x-vmob-device_os_version", osVersion );
        headers.put( "x-vmob-device_utc_offset", timeZoneOffset );
        headers.put( "x-vmob-mobile_operator", networkOperator );
        headers.put("x-vmob-device_timezone_id", TimeZone.getDefault().getID());
        headers.put("Accept", "application/json");
        headers.put("x-vmob-cost-center", ConfigurationUtils.getVmobCostCenterHeader());
        String vmobAuthKey = ConfigurationUtils.getAuthKey();
        // A missing auth key is sent as an empty string, so the authorization header is always
        // present.
        if(vmobAuthKey == null)
        {
            vmobAuthKey = "";
        }
        headers.put("x-vmob-authorization", vmobAuthKey);

        return headers;
    }

    /**
     * All members are static; the private constructor prevents instances.
     */
    private HeadersUtils()
    {
    }
}
