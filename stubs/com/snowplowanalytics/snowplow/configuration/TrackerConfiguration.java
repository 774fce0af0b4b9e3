// Stand-in for the Snowplow tracker v2+ TrackerConfiguration (snowplow-android-tracker 4.x, not
// served at a fitting version): the app id, logging, and which contexts and automatic events the
// tracker adds. The stand-in tracker uses the app id and the logging settings.
package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.tracker.DevicePlatform;
import com.snowplowanalytics.snowplow.tracker.LogLevel;
import com.snowplowanalytics.snowplow.tracker.LoggerDelegate;

public class TrackerConfiguration implements Configuration {

    private final String appId;
    private LogLevel logLevel;
    private LoggerDelegate loggerDelegate;
    private DevicePlatform devicePlatform;
    private boolean base64encoding;
    private boolean sessionContext;
    private boolean screenContext;
    private boolean platformContext;
    private boolean applicationContext;
    private boolean geoLocationContext;
    private boolean deepLinkContext;
    private boolean lifecycleAutotracking;
    private boolean screenViewAutotracking;
    private boolean exceptionAutotracking;
    private boolean installAutotracking;
    private boolean diagnosticAutotracking;

    public TrackerConfiguration(String appId) {
        this.appId = appId;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public LoggerDelegate getLoggerDelegate() {
        return loggerDelegate;
    }

    public TrackerConfiguration logLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public TrackerConfiguration loggerDelegate(LoggerDelegate loggerDelegate) {
        this.loggerDelegate = loggerDelegate;
        return this;
    }

    public TrackerConfiguration devicePlatform(DevicePlatform devicePlatform) {
        this.devicePlatform = devicePlatform;
        return this;
    }

    public TrackerConfiguration base64encoding(boolean base64encoding) {
        this.base64encoding = base64encoding;
        return this;
    }

    public TrackerConfiguration sessionContext(boolean sessionContext) {
        this.sessionContext = sessionContext;
        return this;
    }

    public TrackerConfiguration screenContext(boolean screenContext) {
        this.screenContext = screenContext;
        return this;
    }

    public TrackerConfiguration platformContext(boolean platformContext) {
        this.platformContext = platformContext;
        return this;
    }

    public TrackerConfiguration applicationContext(boolean applicationContext) {
        this.applicationContext = applicationContext;
        return this;
    }

    public TrackerConfiguration geoLocationContext(boolean geoLocationContext) {
        this.geoLocationContext = geoLocationContext;
        return this;
    }

    public TrackerConfiguration deepLinkContext(boolean deepLinkContext) {
        this.deepLinkContext = deepLinkContext;
        return this;
    }

    public TrackerConfiguration lifecycleAutotracking(boolean lifecycleAutotracking) {
        this.lifecycleAutotracking = lifecycleAutotracking;
        return this;
    }

    public TrackerConfiguration screenViewAutotracking(boolean screenViewAutotracking) {
        this.screenViewAutotracking = screenViewAutotracking;
        return this;
    }

    public TrackerConfiguration exceptionAutotracking(boolean exceptionAutotracking) {
        this.exceptionAutotracking = exceptionAutotracking;
        return this;
    }

    public TrackerConfiguration installAutotracking(boolean installAutotracking) {
        this.installAutotracking = installAutotracking;
        return this;
    }

    public TrackerConfiguration diagnosticAutotracking(boolean diagnosticAutotracking) {
        this.diagnosticAutotracking = diagnosticAutotracking;
        return this;
    }
}
