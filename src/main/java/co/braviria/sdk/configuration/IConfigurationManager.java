/*
 * Declares access to server-supplied configuration and SDK feature switches. Extended data arrives
 * asynchronously through a callback while the other getters return directly, and most enable
 * methods pair with a matching is...Enabled query.
 */
package co.braviria.sdk.configuration;

import androidx.annotation.NonNull;

import co.braviria.sdk.VMob;

public interface IConfigurationManager {

	String appStoreUpgradeUrl();

	void getExtendedData(@NonNull VMob.ResultCallback<String> cb);

	String suggestedMinimumVersion();

    String getMobileAppFeatureFlags();

    void enableSSLPinning(boolean enable);
    void enableGeofencesMonitoring(boolean enable);
    void enableActivitiesTracking(boolean enable);
    void enableAutomaticPushNotificationTracking(boolean enable);

    boolean isGeofencesMonitoringEnabled();
    boolean isActivitiesTrackingEnabled();
    boolean isLocationUpdateEnabled();
    boolean isSSLPinningEnabled();
}
