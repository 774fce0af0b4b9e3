/*
 * Builds JSON log records of three kinds (SDK init, custom text and fired events) and hands them
 * to a Kinesis recorder on a dedicated handler thread, which stores them under a log directory and
 * uploads them later. start creates the recorder and unpauses; stop only sets the paused flag,
 * after which new records are dropped. Each record carries an incrementing sequence number, the
 * activation's token and user, a timestamp in seconds, and the last known location when one
 * exists. The first record saved after an idle period schedules an upload 10 seconds later, and a
 * failed upload notifies the listener and retries every 10 seconds.
 */
package com.galdelia.aws;

import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig;
import com.amazonaws.regions.Regions;
import com.galdelia.JBCPLogException;
import com.galdelia.JBCPManager;
import com.galdelia.service.BeaconEvent;
import com.galdelia.service.Event;
import com.galdelia.service.GpsManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLog {
    /**
     * Seconds with six decimals; for example 1500000000123 ms divided by 1000.0 formats as
     * "1500000000.123000".
     */
    private static final DecimalFormat timestampFormat = new DecimalFormat("0.000000");

    private Activation activation;
    private JBCPManager manager;

    private HandlerThread logThread;
    private Handler handler;

    /**
     * Incremented before each record is built, so the first record is numbered 1; start and stop
     * never reset it.
     */
    private long logSequence;
    private KinesisRecorder recorder;
    private String additionalLog;

    /**
     * Volatile so that a change made inside start or stop is seen by threads calling
     * enqueueRecord.
     */
    private volatile Boolean paused; // Pause logging.

    EventLogListener listener;

    String subDir;

    /**
     * The log thread starts here, and every save and upload runs serially on its looper.
     */
    public EventLog(JBCPManager manager, EventLogListener listener, String subDir) {
        this.manager = manager;
        this.logSequence = 0;
        this.activation = Activation.getInstance();
        this.recorder = null;
        this.paused = false;
        this.additionalLog = null;

        this.logThread = new HandlerThread("LogThread");
        this.logThread.start();
        this.handler = new Handler(logThread.getLooper());
        this.listener = listener;

        this.subDir = subDir;
    }

    /**
     * Enable logging.<br>
     */
    public void start() {
        // Locks on this, as stop does, so the flag and the recorder change together.
        synchronized (this) {
            paused = false;

            CustomCredentialProvider credentialsProvider = new CustomCredentialProvider();
            ClientConfiguration clientConfig = new ClientConfiguration();
            if (manager.getProxyUrl() != null) {
                clientConfig.setProxyHost(manager.getProxyUrl());
            }
            if (manager.getProxyPort() > 0) {
                clientConfig.setProxyPort(manager.getProxyPort());
            }
            clientConfig.setConnectionTimeout(12000);
            // Records persist in subDir under the manager's log storage directory, capped at the
            // manager's maximum storage size.
            File directory = new File(manager.getLogStorageDir(), subDir);
            recorder = new KinesisRecorder(directory, Regions.AP_NORTHEAST_1, credentialsProvider,
                    new KinesisRecorderConfig(clientConfig).withMaxStorageSize(manager.getMaxStorageSize()));
        }
    }

    /**
     * Disable logging.<br>
     */
    public void stop() {
        synchronized (this) {
            paused = true;
        }
    }

    /**
     * True while an upload is pending; it is read and written only by runnables on the log thread,
     * so no lock is used.
     */
    boolean sending = false;
    Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Uploads everything stored, then reports code 0 and clears sending so that the
                // next saved record schedules a new upload.
                recorder.submitAllRecords();
                if (listener != null) {
                    listener.onSend(0, 0, null);
                }
                sending = false;
            } catch (Exception e) {
                if (listener != null) {
                    JBCPLogException ex = new JBCPLogException(500);
                    ex.initCause(e);
                    listener.onSend(500, 0, ex);
                }
                // On failure sending stays true, so new records do not queue extra uploads while
                // this retry waits 10 seconds.
                handler.postDelayed(flushRunnable, 10000);
            }
        }
    };

    /**
     * Records are dropped until start has created a recorder and after stop; a record taken before
     * stop is still saved, as JBCPManager logs between start and stop.
     */
    private void enqueueRecord(final String record) {
        // Checked on the caller's thread; the recorder is checked again on the log thread before
        // saving.
        if (recorder != null && !paused) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (recorder != null) {
                        recorder.saveRecord(record, activation.kinesis_stream);
                        if (!sending) {
                            // Records saved during the 10-second wait go out in the same upload.
                            handler.postDelayed(flushRunnable, 10000);
                            sending = true;
                        }
                    }
                }
            });
        }
    }


    /**
     * Type 2 record; putting null for "option" removes the key in org.json, so the field is
     * absent.
     */
    public void sdkInitLog() {
        String jsonObject = "";

        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("version", "1.2");
            jsonData.put("request_token", activation.requestToken);
            jsonData.put("log_sequence", ++logSequence);
            jsonData.put("os", "android");
            jsonData.put("type", 2);
            jsonData.put("user_identifier", activation.user_id);
            // Milliseconds divided by 1000 and formatted with six decimals.
            jsonData.put("timestamp", timestampFormat.format((double) (new Date().getTime()) / 1000.0));
            jsonData.put("option", null);

            // GPS情報
            JSONObject gpsInfo = buildDeviceInfo();
            if (gpsInfo != null) {
                jsonData.put("device_info", gpsInfo);
            }

            jsonObject = jsonData.toString();
            Log.i("EventLog", "sdkInitLog: " + jsonObject);
        } catch (JSONException e) {
            Log.e("EventLog", "JSON FORMAT ERROR");
        }
        // After a JSONException the record stays the empty string and is still passed on.
        enqueueRecord(jsonObject);
    }

    /**
     * Set Log for userData in eventFireLog().<br>
     *
     * @param data Input string.
     */
    public void setAdditionalLog(String data) {
        // Kept until replaced; every later eventFireLog call puts it in "option".
        this.additionalLog = data;
    }

    public String getAdditionalLog() {
        return this.additionalLog;
    }

    /**
     * Type 256 record with the caller's text as "option"; the null beacons and event id leave
     * those keys absent.
     */
    public void customLog(String logSource) {
        String jsonObject = "";
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("version", "1.2");
            jsonData.put("request_token", activation.requestToken);
            jsonData.put("log_sequence", ++logSequence);
            jsonData.put("os", "android");
            jsonData.put("type", 256);
            jsonData.put("user_identifier", activation.user_id);
            jsonData.put("detected_beacons", null);
            jsonData.put("event_id", null);
            jsonData.put("timestamp", timestampFormat.format((double) (new Date().getTime()) / 1000.0));
            jsonData.put("option", logSource);

            // GPS情報
            JSONObject gpsInfo = buildDeviceInfo();
            if (gpsInfo != null) {
                jsonData.put("device_info", gpsInfo);
            }

            jsonObject = jsonData.toString();
            Log.i("EventLog", "customLog: " + jsonObject);
        } catch (JSONException e) {
            Log.e("EventLog", "JSON FORMAT ERROR");
        }
        enqueueRecord(jsonObject);

    }

    /**
     * Type 1 record with the beacons matched by the event and its event id; "option" carries the
     * text from setAdditionalLog.
     */
    public void eventFireLog(BeaconEvent beacon, Event event) {
        String jsonObject = "";
        try {
            JSONObject jsonData = new JSONObject();

            jsonData.put("version", "1.2");
            jsonData.put("request_token", activation.requestToken);
            jsonData.put("log_sequence", ++logSequence);
            jsonData.put("os", "android");
            jsonData.put("type", 1);
            jsonData.put("user_identifier", activation.user_id);
            jsonData.put("detected_beacons", event.getMatchedBeaconJson(beacon));
            jsonData.put("event_id", event.cEvent_id);
            jsonData.put("timestamp", timestampFormat.format((double) (new Date().getTime()) / 1000.0));
            jsonData.put("option", additionalLog);

            // GPS情報
            JSONObject gpsInfo = buildDeviceInfo();
            if (gpsInfo != null) {
                jsonData.put("device_info", gpsInfo);
            }

            jsonObject = jsonData.toString();
            Log.i("EventLog", "onEvent: " + jsonObject);
        } catch (JSONException e) {
            Log.e("EventLog", "JSON FORMAT ERROR");
        }
        enqueueRecord(jsonObject);
    }

    private JSONObject buildDeviceInfo() throws JSONException {
        // Prefers GpsManager's last fix and falls back to the manager's location; the device_info
        // block is omitted when neither exists.
        Location lastLocation = GpsManager.getlastGpsLocation();
        if (lastLocation == null && manager != null) {
            lastLocation = manager.getLastLocationOnManager();
        }
        if (lastLocation != null) {
            JSONObject gpsInfo = new JSONObject();
            // Coordinates and the fix time are written as strings, not JSON numbers.
            gpsInfo.put("longitude", String.valueOf(lastLocation.getLongitude()));
            gpsInfo.put("latitude", String.valueOf(lastLocation.getLatitude()));
            gpsInfo.put("gps_timestamp",
                    timestampFormat.format((double) (lastLocation.getTime()) / 1000.0).toString());

            return gpsInfo;
        } else {
            return null;
        }
    }

    /**
     * This class calls onSend with (0, 0, null) on success and (500, 0, cause) on failure, so
     * remaining is always 0 here.
     */
    public interface EventLogListener {
        void onSend(int errorCode, int remaining, Exception e);
    }

}
