/*
 * Keeps key-value pairs in a process-wide map for tests, returning typed reads that fall back to a
 * default or null when the key or the type does not match.
 */
package co.braviria.sdk.common.model;

import androidx.annotation.Nullable;

import java.util.HashMap;

// Handler to be used for keeping track of a values in a test
public class InMemoryStorageHandler implements IMemoryStorageHandler {
    /**
     * Static, so every handler instance reads and writes the same entries for the life of the
     * process.
     */
    private static HashMap map = new HashMap();

    @Nullable
    @Override
    public Long longForKey(String key) {

        // Missing keys and null values both read as 0L; any value that is not a Long, such as a
        // string from writeStringForKey, reads as null.
        if(!map.containsKey(key)) {
            return 0L;
        }

        Object obj = map.get(key);

        if (obj == null) {
            return 0L;
        }

        if (obj.getClass() == Long.class) {
            return (Long) obj;
        }

        return null;
    }

    @Nullable
    @Override
    public String stringForKey(String key) {
        if (!map.containsKey(key)) {
            return null;
        }

        Object obj = map.get(key);

        if (obj == null) {
            return null;
        }

        if (obj.getClass() == String.class) {
            return (String) obj;
        }

        return null;
    }

    @Override
    public void writeStringForKey(String key, @Nullable String value) {
        map.put(key, value);
    }
}
