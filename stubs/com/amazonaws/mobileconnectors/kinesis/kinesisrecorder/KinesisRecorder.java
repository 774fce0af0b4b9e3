/*
 * Stand-in for the AWS Mobile SDK's Kinesis recorder (com.amazonaws:aws-android-sdk-kinesis, not
 * served at the SDK version this tree uses). It keeps saved records in a file under its directory,
 * up to the configured size, as the recorder does; submitting them needs the vendor's Kinesis
 * stream, which is not reachable here, so submitAllRecords keeps them and fails.
 */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class KinesisRecorder {

    private final File recordsFile;
    private final KinesisRecorderConfig config;

    public KinesisRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider, KinesisRecorderConfig config) {
        directory.mkdirs();
        this.recordsFile = new File(directory, "records");
        this.config = config;
    }

    public synchronized void saveRecord(String data, String streamName) {
        String line = streamName + "\t" + data.replace('\n', ' ') + "\n";
        if (recordsFile.length() + line.length() > config.getMaxStorageSize()) {
            return;
        }
        try (FileWriter writer = new FileWriter(recordsFile, true)) {
            writer.write(line);
        } catch (IOException e) {
            throw new AmazonClientException("Failed to save the record", e);
        }
    }

    public synchronized void submitAllRecords() {
        if (recordsFile.length() > 0) {
            throw new AmazonClientException("The Kinesis service cannot be reached");
        }
    }
}
