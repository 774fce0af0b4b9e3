/*
 * Stand-in for the AWS Mobile SDK's Kinesis recorder configuration
 * (com.amazonaws:aws-android-sdk-kinesis, not served at the SDK version this tree uses): the
 * client configuration and the cap on the records kept on disk.
 */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.ClientConfiguration;

public class KinesisRecorderConfig {

    private final ClientConfiguration clientConfiguration;
    private long maxStorageSize = 5 * 1024 * 1024;

    public KinesisRecorderConfig(ClientConfiguration clientConfiguration) {
        this.clientConfiguration = clientConfiguration;
    }

    public KinesisRecorderConfig withMaxStorageSize(long maxStorageSize) {
        this.maxStorageSize = maxStorageSize;
        return this;
    }

    public ClientConfiguration getClientConfiguration() {
        return clientConfiguration;
    }

    public long getMaxStorageSize() {
        return maxStorageSize;
    }
}
