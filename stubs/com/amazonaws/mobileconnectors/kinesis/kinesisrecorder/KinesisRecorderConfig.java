// Stand-in for the AWS Kinesis recorder's KinesisRecorderConfig (aws-android-sdk-kinesis, not
// served here): the client settings and the most bytes of records the recorder keeps on disk.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.ClientConfiguration;

public class KinesisRecorderConfig {

    final ClientConfiguration clientConfiguration;
    long maxStorageSize = 5L * 1024 * 1024;

    public KinesisRecorderConfig(ClientConfiguration clientConfiguration) {
        this.clientConfiguration = clientConfiguration;
    }

    public KinesisRecorderConfig withMaxStorageSize(long maxStorageSize) {
        this.maxStorageSize = maxStorageSize;
        return this;
    }
}
