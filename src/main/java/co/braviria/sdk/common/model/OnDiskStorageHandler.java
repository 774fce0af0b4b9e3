/*
 * Reads and writes values through SharedPreferencesUtils so they persist across app restarts,
 * turning any read failure into null.
 */
package co.braviria.sdk.common.model;

import androidx.annotation.Nullable;

import co.braviria.sdk.util.SharedPreferencesUtils;

// Handler to be used for keeping track of a values normally between app restarts
public class OnDiskStorageHandler implements IMemoryStorageHandler {
    @Nullable
    @Override
    public Long longForKey(String key) {
        try {
            // 0L is passed as the default for an absent key; any exception thrown by the read
            // yields null instead.
            return SharedPreferencesUtils.getLong(key, 0L);
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    @Nullable
    @Override
    public String stringForKey(String key) {
        try {
            return SharedPreferencesUtils.getString(key);
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    @Override
    public void writeStringForKey(String key, @Nullable String value) {
        // Unlike the reads, failures here are not caught and reach the caller.
        SharedPreferencesUtils.write(key, value);
    }
}
