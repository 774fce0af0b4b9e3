/*
 * Returns a fresh handler per call: in-memory under unit tests, otherwise disk-backed; in-memory
 * instances still share one static map.
 */
package co.braviria.sdk.common.model;

import co.braviria.sdk.util.Utils;

public class StorageHandlerFactory {
    public IMemoryStorageHandler getHandler()
    {
        if (Utils.isRunningInUnitTest()) {
            return new InMemoryStorageHandler();
        }

        return new OnDiskStorageHandler();
    }
}
