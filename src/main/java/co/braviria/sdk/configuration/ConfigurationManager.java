/*
 * Exposes server configuration values and local feature switches by forwarding each call to static
 * methods of ConfigurationUtils, so the class holds no state of its own. The three plain getters
 * read only the cached ServerConfiguration and return null when nothing is cached; they never
 * start a load. getExtendedData is the one asynchronous path: it asks ConfigurationUtils to load
 * the configuration and hands the extracted value, or the failure, to the caller's callback. The
 * enable and is methods pass straight through, so a value set on one instance is read back
 * wherever ConfigurationUtils keeps it.
 */
package co.braviria.sdk.configuration;

import androidx.annotation.NonNull;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.configuration.model.ServerConfiguration;

/**
 * Configuration Manager for managing server-wide configuration.
 *
 * @see ConfigurationUtils
 * @see ServerConfiguration
 * @see IConfigurationManager
 */
public class ConfigurationManager implements IConfigurationManager {

    @Override
    public String appStoreUpgradeUrl() {
        ServerConfiguration serverConfigurationCached = ConfigurationUtils.getServerConfigCached();
        // No cached configuration yields null rather than a fetch, so callers must handle null
        // until a load has completed elsewhere.
        if (serverConfigurationCached == null) {
            return null;
        }

        return serverConfigurationCached.getAppStoreUpgradeUrl();
    }

    @Override
    public void enableActivitiesTracking(boolean enableActivitiesTracking) {
        ConfigurationUtils.enableActivitiesTracking(enableActivitiesTracking);
    }

    @Override
    public void enableAutomaticPushNotificationTracking(boolean enable) {
        ConfigurationUtils.enableAutomaticPushNotificationActivitiesTracking(enable);
    }

    @Override
    public void enableGeofencesMonitoring(boolean enableGeofences) {
        ConfigurationUtils.enableGeofencesMonitoring(enableGeofences);
    }

    @Override
    public void enableSSLPinning(boolean enableSSLPining) {
        ConfigurationUtils.enableSSLPinningEnabled(enableSSLPining);
    }

    @Override
    public void getExtendedData(@NonNull final VMob.ResultCallback<String> callback) {
        // A raw ResultCallback is used here, so the result arrives as Object and must be cast
        // below.
        ConfigurationUtils.loadServerConfig(true, new VMob.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast assumes loadServerConfig delivers a ServerConfiguration; any other type
                // would throw ClassCastException inside this callback.
                ServerConfiguration serverConfiguration = (ServerConfiguration) result;
                String configExtendedData = serverConfiguration.getExtendedData();

                callback.onSuccess(configExtendedData);
            }

            @Override
            public void onFailure(VMobException exception) {
                // Failures are relayed unchanged, so the caller sees the same VMobException that
                // loading produced.
                callback.onFailure(exception);
            }
        });
    }

    @Override
    public String getMobileAppFeatureFlags() {
        ServerConfiguration serverConfigurationCached = ConfigurationUtils.getServerConfigCached();
        if (serverConfigurationCached == null) {
            return null;
        }

        return serverConfigurationCached.getMobileAppFeatureFlags();
    }

    @Override
    public boolean isActivitiesTrackingEnabled() {
        return ConfigurationUtils.isActivitiesTrackingEnabled();
    }

    @Override
    public boolean isGeofencesMonitoringEnabled() {
        return ConfigurationUtils.isGeofencesMonitoringEnabled();
    }

    @Override
    public boolean isLocationUpdateEnabled() {
        return ConfigurationUtils.isLocationUpdateEnabled();
    }

    @Override
    public boolean isSSLPinningEnabled() {
        return ConfigurationUtils.isSSLPinningEnabled();
    }

    @Override
    public String suggestedMinimumVersion() {
        ServerConfiguration serverConfigurationCached = ConfigurationUtils.getServerConfigCached();
        // Same null rule as the other cached getters: no cached configuration means no suggested
        // version.
        if (serverConfigurationCached == null) {
            return null;
        }

        return serverConfigurationCached.getSuggestedMinimumVersion();
    }
}
