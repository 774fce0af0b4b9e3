// Stand-in for the Marketing Cloud push SDK's ETPushConfig (com.exacttarget.etpushsdk, not served
// here): the settings the app configures the SDK with.
package com.exacttarget.etpushsdk;

import android.content.Context;

public class ETPushConfig {

    final String etAppId;
    final String accessToken;
    final boolean locationEnabled;

    private ETPushConfig(Builder builder) {
        this.etAppId = builder.etAppId;
        this.accessToken = builder.accessToken;
        this.locationEnabled = builder.locationEnabled;
    }

    public static class Builder {
        private String etAppId;
        private String accessToken;
        private String gcmSenderId;
        private boolean cloudPagesEnabled;
        private boolean locationEnabled;
        private boolean analyticsEnabled;
        private boolean wamaEnabled;
        private int logLevel;
        private int notificationResourceId;

        /**
         * The context is ignored here, and only the app id, access token and location switch reach
         * the built config, so in this stub the other settings change nothing, unlike in the SDK.
         */
        public Builder(Context context) {
        }

        public Builder setEtAppId(String etAppId) {
            this.etAppId = etAppId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setGcmSenderId(String gcmSenderId) {
            this.gcmSenderId = gcmSenderId;
            return this;
        }

        public Builder setCloudPagesEnabled(boolean cloudPagesEnabled) {
            this.cloudPagesEnabled = cloudPagesEnabled;
            return this;
        }

        public Builder setLocationEnabled(boolean locationEnabled) {
            this.locationEnabled = locationEnabled;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
            this.analyticsEnabled = analyticsEnabled;
            return this;
        }

        public Builder setWamaEnabled(boolean wamaEnabled) {
            this.wamaEnabled = wamaEnabled;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setNotificationResourceId(int notificationResourceId) {
            this.notificationResourceId = notificationResourceId;
            return this;
        }

        public ETPushConfig build() {
            return new ETPushConfig(this);
        }
    }
}
