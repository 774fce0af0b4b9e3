package co.braviria.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import co.braviria.sdk.configuration.ConfigurationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Device identity and small helpers of the SDK.
 */
public class Utils {

    private static final String DEVICE_PREFERENCES = "co.braviria.sdk.device";
    private static final String KEY_INSTALLATION_ID = "installation_id";

    private Utils() {
    }

    /**
     * @return the device's Android id, or an id made once for this installation when the device
     * has none
     */
    @SuppressLint("HardwareIds")
    public static synchronized String getDeviceId() {
        Context context = ContextUtils.getAppContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        SharedPreferences preferences = context.getSharedPreferences(DEVICE_PREFERENCES, Context.MODE_PRIVATE);
        String installationId = preferences.getString(KEY_INSTALLATION_ID, null);
        if (installationId == null) {
            installationId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_INSTALLATION_ID, installationId).apply();
        }
        return installationId;
    }

    /**
     * @return a stable one-way form of the device id, safe to send as the user key
     */
    public static String getEncryptedDeviceId() {
        return sha256Hex(getDeviceId());
    }

    /**
     * The device account's user name: the encrypted device id.
     */
    public static String getEncryptedDeviceUsername() {
        return getEncryptedDeviceId();
    }

    /**
     * The device account's password, bound to the device and to the app's auth key.
     */
    public static String getEncryptedDevicePassword() {
        String authKey = ConfigurationUtils.getAuthKey();
        return sha256Hex(getDeviceId() + ":" + (authKey == null ? "" : authKey));
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnectedToInternet() {
        ConnectivityManager manager = (ConnectivityManager) ContextUtils.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True on a plain JVM unit test: JUnit is present and no Android application context was set.
     */
    public static boolean isRunningInUnitTest() {
        if (ContextUtils.getAppContext() != null) {
            return false;
        }
        try {
            Class.forName("org.junit.Test");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * @return the values' strings joined by commas, each once, in their first order; null entries
     * are skipped
     */
    public static String convertObjectsArrayToStringWithoutDuplicates(Object[] objects) {
        if (objects == null) {
            return "";
        }
        Set<String> values = new LinkedHashSet<>();
        for (Object object : objects) {
            if (object != null) {
                values.add(object.toString());
            }
        }
        return String.join(",", values);
    }

    private static String sha256Hex(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
