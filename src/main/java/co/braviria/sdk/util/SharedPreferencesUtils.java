/*
 * Reads and writes the SDK's key-value settings. Most live in the file VMOB_PREFERENCES, and
 * beacon regions go in REPORTED_BEACONS and a separate beacon file. Every accessor goes through
 * getSharedPreferences, which moves a file's plain entries into EncryptedSharedPreferences on
 * first use and falls back to the plain file when encryption cannot be set up. Encrypted instances
 * are cached per file name, and each write makes its edit while holding a lock on the instance it
 * received. Without a context in ContextUtils, most getters return a fallback value and writes do
 * nothing.
 */
package co.braviria.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SharedPreferencesUtils {
    /**
     * Maps each file name to its encrypted instance, storing null when creation failed, so a
     * failed creation is not retried until the process restarts. getEncryptedPreferences is
     * synchronized, which guards access to this map.
     */
    private static HashMap<String, SharedPreferences> encryptedPrefsCache = new HashMap<>();

    /**
     * Each constant is stored under its toString() text, so renaming one leaves any value already
     * saved under the old name unreachable.
     */
    public enum Key {
        APP_INSTALL_ACTIVITY, APP_STARTUP_ACTIVITY_LAST_TIME, DEVICE_TOKEN, CURRENT_TOKEN, JWT_CURRENT_TOKEN,
        JWT_DEVICE_TOKEN, JWT_REFRESH_TOKEN, JWT_MFA_JWT_TOKEN, JWT_DEVICE_ACCESS_TOKEN, JWT_DEVICE_REFRESH_TOKEN,
        JWT_CONSUMER_ACCESS_TOKEN, JWT_CONSUMER_REFRESH_TOKEN, JWT_CONSUMER_MFA_REFRESH_TOKEN,
        JWT_ACTIVITY_ACCESS_TOKEN, JWT_ACTIVITY_REFRESH_TOKEN, SERVER_CONFIGURATION, SERVER_CONFIG_LAST_UPDATE_TIME,
        SSL_PINNING_ENABLED, ACTIVITIES_TRACKING_ENABLED, GEOFENCES_MONITORING_ENABLED, BEACONS_MONITORING_ENABLED,
        PUSH_NOTIFICATION_ACTIVITY_TRACKING_ENABLED, HEADER_COST_CENTER, SITE_ID, AUTH_KEY,
        TENANT_ID, FCM_REGISTRATION_TOKEN, FCM_CROSS_REFERENCE_LAST_UPDATE_TIME, GEO_TILES_LAST_UPDATE_TIME,
        ACTIVITY_SEND_INTERVAL_VALUE_MINUTES,  API_KEY_ENCRYPTED_KEY, API_KEY_EXPIRATION_KEY, API_KEY_TIME_OFFSET,
        KEY_ENDPOINT_TEMPLATE, STARTUP_ACTIVITY_TRACKING_ENABLED
    }

    /**
     *
     * @param fileName the file name to write to
     */
    private static void writeStringToFile(String fileName, String key, String value) {
        final SharedPreferences preferences = getSharedPreferences(fileName);
        if (preferences == null) {
            return;
        }

        // Locking the instance serializes this edit with the other helpers, which lock the same
        // object because encrypted instances come from the per-file cache.
        synchronized (preferences) {
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * Has three outcomes: false when there is no context, null when the key was never written, and
     * otherwise the stored value.
     */
    public static Boolean getBoolean(Key key) {
        final SharedPreferences preferences = getSharedPreferences("VMOB_PREFERENCES");
        if (preferences == null) {
            return false;
        }

        String keyName = key.toString();
        if (!preferences.contains(keyName)) {
            return null;
        }

        return preferences.getBoolean(keyName, false);
    }

    public static long getLong(Key key, long defValue) {
        String keyName = key.toString();
        // Returns 0, not defValue, when no context is available; the String overload below behaves
        // the same way.
        return getSharedPreferences("VMOB_PREFERENCES") == null ? 0 : getSharedPreferences("VMOB_PREFERENCES").getLong(keyName, defValue);
    }

    public static SharedPreferences getSharedPreferences(String fileName) {
        Context context = ContextUtils.getAppContext();
        if (context == null) {
            return null;
        }

        SharedPreferences unencryptedPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences encryptedPreferences;
        // The marker is stored in the same file as the encrypted data, so a value of 2 or more
        // means migration already happened. A missing marker reads as 1, which sends a fresh or
        // old plain file through migration.
        if (unencryptedPrefs.getInt("key_preferences_version", 1) >= 2) {
            encryptedPreferences = getEncryptedPreferences(fileName);
        } else  {
            // The entries are captured before the file is cleared, because clearing destroys the
            // only plain copy.
            Map<String, ?> entries = unencryptedPrefs.getAll();
            // no need to save these
            entries.remove("__androidx_security_crypto_encrypted_prefs_key_keyset__");
            entries.remove("__androidx_security_crypto_encrypted_prefs_value_keyset__");

            SharedPreferences.Editor unencryptedEditor = unencryptedPrefs.edit();
            // Clearing the file and writing marker 3 with a synchronous commit removes the plain
            // values from disk before the encrypted copies are written. It also makes later calls
            // skip this branch.
            unencryptedEditor.clear();
            unencryptedEditor.putInt("key_preferences_version", 3);
            unencryptedEditor.commit();

            encryptedPreferences = getEncryptedPreferences(fileName);
            if (encryptedPreferences == null) {
                // Put the plain values back without the marker, so the data stays and the
                // migration runs again on a later start.
                restorePlainEntries(unencryptedPrefs, entries);
                return unencryptedPrefs;
            }
            // The lock is held on the encrypted instance so the copy cannot interleave with writes
            // from the other helpers.
            synchronized (encryptedPreferences) {
                SharedPreferences.Editor encryptedPreferencesEditor = encryptedPreferences.edit();
                // only String, Long and Boolean values are migrated
                for (String key : entries.keySet()) {
                    if (entries.get(key) instanceof String) {
                        encryptedPreferencesEditor.putString(key, String.valueOf(entries.get(key))).apply();
                    } else if (entries.get(key) instanceof Long) {
                        // Going through String.valueOf and parseLong keeps the value unchanged;
                        // for example, 42 becomes "42" and then 42 again.
                        encryptedPreferencesEditor.putLong(key, Long.parseLong(String.valueOf(entries.get(key)))).apply();
                    } else if (entries.get(key) instanceof Boolean) {
                        encryptedPreferencesEditor.putBoolean(key, (Boolean) entries.get(key)).apply();
                    }
                }
                encryptedPreferencesEditor.commit();
            }
        }

        // On the already-migrated branch, a failed encrypted setup leaves encryptedPreferences
        // null and the plain view of the file is returned. After a successful migration, the
        // encrypted instance is returned.
        return encryptedPreferences != null
                ? encryptedPreferences
                : unencryptedPrefs;
    }

    @SuppressWarnings("unchecked")
    private static void restorePlainEntries(SharedPreferences prefs, Map<String, ?> entries) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("key_preferences_version");
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(entry.getKey(), (Set<String>) value);
            }
        }
        editor.commit();
    }

    public static String getString(Key key) {
        return getString(key.toString());
    }

    public static void write(Key key, String value) {
        write(key.toString(), value);
    }

    /**
     * Returns null both when no context is available and when the key is missing.
     */
    public static String getString(String key) {
        final SharedPreferences preferences = getSharedPreferences("VMOB_PREFERENCES");
        if (preferences == null) {
            return null;
        }

        return preferences.getString(key, null);
    }

    public static void write(String key, String value) {
        writeStringToFile("VMOB_PREFERENCES", key, value);
    }

    public static void write(Key key, boolean value) {
        write(key.toString(), value);
    }

    public static long getLong(String name, long defValue) {
        return getSharedPreferences("VMOB_PREFERENCES") == null ? 0 : getSharedPreferences("VMOB_PREFERENCES").getLong(name, defValue);
    }

    public static void write(String name, boolean value) {
        final SharedPreferences preferences = getSharedPreferences("VMOB_PREFERENCES");
        if (preferences == null) {
            return;
        }

        synchronized (preferences) {
            preferences.edit().putBoolean(name, value).apply();
        }
    }

    /**
     * Returns the cached instance for the file, or builds one with a MasterKeys AES256 alias and
     * caches it. Failures in either step are swallowed, which leaves a null result that is also
     * cached.
     */
    private static synchronized SharedPreferences getEncryptedPreferences(String fileName) {
        if (encryptedPrefsCache.containsKey(fileName)) {
            return encryptedPrefsCache.get(fileName);
        }

        Context context = ContextUtils.getAppContext();
        if (context == null) {
            return null;
        }

        SharedPreferences preferences = null;

        String masterKeyAlias = null;
        try {
            masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        } catch (GeneralSecurityException | IOException e) {
            // encrypted preferences creation will fail, but allow app to work
        }

        try {
            preferences = EncryptedSharedPreferences.create(
                    fileName,
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            // encrypted preferences creation will fail, but allow app to work
        }

        encryptedPrefsCache.put(fileName, preferences);
        return preferences;
    }

    public static boolean getBoolean(Key name, boolean defValue) {
        return getBoolean(name.toString(), defValue);
    }

    /**
     * Returns false, not defValue, when no context is available.
     */
    public static boolean getBoolean(String name, boolean defValue) {
        final SharedPreferences preferences = getSharedPreferences("VMOB_PREFERENCES");
        if (preferences == null) {
            return false;
        }

        return preferences.getBoolean(name, defValue);
    }

    /**
     * The value is stored under the Key's toString() name, which is the name getLong(Key, long)
     * reads.
     */
    public static void write(Key key, long value) {
        final SharedPreferences preferences = getSharedPreferences("VMOB_PREFERENCES");
        if (preferences == null) {
            return;
        }

        synchronized (preferences) {
            preferences.edit().putLong(key.toString(), value).apply();
        }
    }

    /**
     * this method writes a String set to the default file.
     */
    public static void write(String k, Set<String> v) {
        final SharedPreferences preferences = getSharedPreferences("VMOB_PREFERENCES");
        if (preferences == null) {
            return;
        }

        synchronized (preferences) {
            preferences.edit().putStringSet(k, v).apply();
        }
    }

    public static void write(String k, long v) {
        final SharedPreferences preferences = getSharedPreferences("VMOB_PREFERENCES");
        if (preferences == null) {
            return;
        }

        synchronized (preferences) {
            preferences.edit().putLong(k, v).apply();
        }
    }

    /**
     * Returns the default file after migration, or its plain view when encryption could not be set
     * up.
     */
    public static SharedPreferences getSharedPreferences() {
        return getSharedPreferences("VMOB_PREFERENCES");
    }

    public static boolean contains(String key) {
        final SharedPreferences preferences = getSharedPreferences("VMOB_PREFERENCES");
        if (preferences == null) {
            return false;
        }

        return preferences.contains(key);
    }

    public static String[] getReportedBeaconRegions() {
        // Needs ContextUtils to hold a context, because this result is used without a null check.
        final SharedPreferences preferences = getSharedPreferences("REPORTED_BEACONS");
        Map<String, ?> beaconsMap = preferences.getAll();
        // Keys are ignored and only String values are copied, in the map's iteration order. The
        // array is sized for every entry and then trimmed by copyOf to the count actually taken;
        // for example, three entries with one non-String value give a two-element array.
        String[] regions = new String[beaconsMap.entrySet().size()];
        int i = 0;
        for (Map.Entry<String, ?> entry : beaconsMap.entrySet()) {
            if (!(entry.getValue() instanceof String)) {
                continue;
            }
            regions[i] = (String) entry.getValue();
            i++;
        }
        return Arrays.copyOf(regions, i);
    }

    /**
     * get a string set from the default shared preferences file.
     */
    public static Set<String> getStringSet(String key) {
        final SharedPreferences preferences = getSharedPreferences("VMOB_PREFERENCES");
        if (preferences == null) {
            return null;
        }

        // Returns null when there is no context or no set is stored under key.
        return preferences.getStringSet(key, null);
    }

    public static void remove(Key key) {
        final SharedPreferences preferences = getSharedPreferences("VMOB_PREFERENCES");
        if (preferences == null) {
            return;
        }

        synchronized (preferences) {
            preferences.edit().remove(key.toString()).apply();
        }
    }

    public static void removeReportedBeaconRegion(String region) {
        final SharedPreferences preferences = getSharedPreferences("REPORTED_BEACONS");
        if (preferences == null) {
            return;
        }

        synchronized (preferences) {
            preferences.edit().remove(region).apply();
        }
    }

    public static void writeActiveBeaconRegions(Set<String> persistableRegions) {
        // Active regions are kept in their own file under the single key "active-beacons", and
        // each call replaces the previous set.
        SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences("dorreriaBeacons");
        if (sharedPreferences == null) {
            return;
        }

        synchronized (sharedPreferences) {
            sharedPreferences.edit().putStringSet("active-beacons", persistableRegions).apply();
        }
    }

    public static void writeReportedBeaconRegion(String k, String v) {
        // Uses writeStringToFile's locking and no-context behaviour, and targets the file that
        // getReportedBeaconRegions and removeReportedBeaconRegion read.
        writeStringToFile("REPORTED_BEACONS", k, v);
    }
}
