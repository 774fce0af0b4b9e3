package co.braviria.sdk.common.model;

import androidx.annotation.Nullable;

// Storage Handler to be used for keeping track of a value change
public interface IMemoryStorageHandler {

    /**
     * May return null; a missing key gives 0 or null depending on the implementation.
     */
    @Nullable
    Long longForKey(String key);

    @Nullable
    String stringForKey(String key);

    void writeStringForKey(String key, @Nullable String value);
}
