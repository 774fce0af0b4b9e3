// Stand-in for the AWS Kinesis recorder (aws-android-sdk-kinesis, not served here; Amazon Kinesis
// can't be had). Records are kept in the given directory, one file a stream and one record a line,
// up to the configured storage size; a record that would pass it is dropped. Submitting fails, as
// it does when Kinesis can't be reached, and the records stay for a later submit.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class KinesisRecorder {

    private final File directory;
    private final Regions region;
    private final KinesisRecorderConfig config;

    public KinesisRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider,
                           KinesisRecorderConfig config) {
        this.directory = directory;
        this.region = region;
        this.config = config;
    }

    public synchronized void saveRecord(String data, String streamName) {
        byte[] line = (data.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8);
        if (storedBytes() + line.length > config.maxStorageSize) {
            return;
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new AmazonClientException("Cannot create the record directory " + directory);
        }
        try (OutputStream out = new FileOutputStream(new File(directory, streamName), true)) {
            out.write(line);
        } catch (IOException e) {
            throw new AmazonClientException("Cannot store the record", e);
        }
    }

    public synchronized void submitAllRecords() {
        if (storedBytes() > 0) {
            throw new AmazonClientException("Unable to reach Amazon Kinesis in " + region.getName()
                    + ": the records stay stored");
        }
    }

    private long storedBytes() {
        long total = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                total += file.length();
            }
        }
        return total;
    }
}
