/*
 * Supplies an accept-language string that callers can override and persist under the key given at
 * construction, falling back to the device locale.
 */
package co.braviria.sdk.location.model;

import co.braviria.sdk.common.model.IMemoryStorageHandler;
import co.braviria.sdk.common.model.StorageHandlerFactory;

import java.util.Locale;

public class LocaleFormatter {

    private String mStoredValueKey;
    private IMemoryStorageHandler mMemoryStorageHandler;

    public LocaleFormatter(String storedValueKey) {
        mStoredValueKey = storedValueKey;
        StorageHandlerFactory factory = new StorageHandlerFactory();
        mMemoryStorageHandler = factory.getHandler();
    }

    public String getCurrentAcceptLanguage() {
        String storedLanguage = mMemoryStorageHandler.stringForKey(mStoredValueKey);
        if (storedLanguage != null) {
            return storedLanguage;
        }
        else {
            // With no stored value, language and country are joined by a hyphen, e.g. "en-NZ"; a
            // locale without a country yields "en-".
            Locale defaultLocale = Locale.getDefault();
            return defaultLocale.getLanguage() + "-" + defaultLocale.getCountry();
        }
    }

    public void setCurrentAcceptLanguage(String language) {
        mMemoryStorageHandler.writeStringForKey(mStoredValueKey, language);
    }

}
