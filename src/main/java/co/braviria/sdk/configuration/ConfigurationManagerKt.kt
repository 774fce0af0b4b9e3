/*
 * Exposes SDK configuration to callers by combining three sources: the cached server configuration
 * from ConfigurationReader, flags held in ConfigurationUtils, and a fresh server fetch through
 * SetupManager. Setters forward straight to ConfigurationUtils. Flag getters first touch the
 * injected reader, whose construction loads the local config. Only getExtendedData is
 * asynchronous: it launches on the main dispatcher and reports through a callback.
 */
package co.braviria.sdk.configuration

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ConfigurationManagerKt : IConfigurationManager, KoinComponent {

    private val configurationReader: ConfigurationReader by inject()
    private val setupManager: SetupManager by inject()
    /**
     * Main-dispatcher scope, so getExtendedData's callbacks run on the main thread; nothing here
     * cancels it, so launched work is not tied to any caller.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Null when nothing is cached or the cached JSON fails to parse, and likewise for the other
     * cached-configuration getters.
     */
    override fun appStoreUpgradeUrl(): String? = configurationReader.readCachedConfiguration()?.appStoreUpgradeUrl

    override fun enableActivitiesTracking(enableActivitiesTracking: Boolean) =
        ConfigurationUtils.enableActivitiesTracking(enableActivitiesTracking)

    override fun enableAutomaticPushNotificationTracking(enableTracking: Boolean) =
        ConfigurationUtils.enableAutomaticPushNotificationActivitiesTracking(enableTracking)

    override fun enableGeofencesMonitoring(enableGeofencesMonitoring: Boolean) =
        ConfigurationUtils.enableGeofencesMonitoring(enableGeofencesMonitoring)

    override fun enableSSLPinning(enableSSLPinning: Boolean) = ConfigurationUtils.enableSSLPinningEnabled(
        enableSSLPinning
    )

    override fun getExtendedData(callback: VMob.ResultCallback<String?>) {
        scope.launch {
            val result = setupManager.getServerConfiguration(true)
            result.onSuccess { callback.onSuccess(it.extendedData) }
            // A failure that is not a VMobException reaches onFailure as null, so callers must
            // accept a null exception.
            result.exceptionOrNull()?.let { callback.onFailure(it as? VMobException) }
        }
    }

    override fun getMobileAppFeatureFlags(): String? = configurationReader.readCachedConfiguration()?.mobileAppFeatureFlags

    // The reader is touched first so that the local configuration has been loaded.
    override fun isActivitiesTrackingEnabled(): Boolean =
        configurationReader.let { ConfigurationUtils.isActivitiesTrackingEnabled() }

    override fun isGeofencesMonitoringEnabled(): Boolean =
        configurationReader.let { ConfigurationUtils.isGeofencesMonitoringEnabled() }
    override fun isLocationUpdateEnabled(): Boolean =
        configurationReader.let { ConfigurationUtils.isLocationUpdateEnabled() }

    override fun isSSLPinningEnabled(): Boolean =
        configurationReader.let { ConfigurationUtils.isSSLPinningEnabled() }

    override fun suggestedMinimumVersion(): String? = configurationReader.readCachedConfiguration()?.suggestedMinimumVersion
}
