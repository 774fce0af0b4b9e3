/*
 * Reads configuration from two places: the server configuration cached as JSON in shared
 * preferences, and an update interval from an integer resource. Constructing it loads the local
 * config into ConfigurationUtils.
 */
package co.braviria.sdk.configuration

import android.content.Context
import co.braviria.sdk.R
import co.braviria.sdk.configuration.model.ServerConfiguration
import co.braviria.sdk.util.SharedPreferencesUtils
import com.google.gson.Gson
import timber.log.Timber

class ConfigurationReader(
    private val context: Context
) {

    private val defaultUpdateInterval = 3600

    init {
        ConfigurationUtils.loadLocalConfig(context)
    }

    fun readCachedConfiguration(): ServerConfiguration? {
        return try {
            // A missing key and malformed JSON both yield null. A parse failure is logged together
            // with the raw JSON.
            SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.SERVER_CONFIGURATION)?.let { json ->
                runCatching { Gson().fromJson(json, ServerConfiguration::class.java) }
                    .onFailure { Timber.e(it, "Failed to parse JSON: $json") }
                    .getOrNull()
            }
        } catch (ex: Throwable) {
            Timber.e(ex, "Failed to loadCachedServerConfiguration")
            null
        }
    }

    /**
     * The resource value is in seconds. If it cannot be read, the 3600 default gives 3600 * 1000 =
     * 3,600,000 ms.
     */
    fun getUpdateIntervalMillis(): Long {
        return (runCatching { context.resources.getInteger(R.integer.vmob_config_update_interval) }
            .getOrNull()
                ?: defaultUpdateInterval) * 1000L
    }

    fun isGcmEnabled(): Boolean = ConfigurationUtils.isGcmEnabled()
}
