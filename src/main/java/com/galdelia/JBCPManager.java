/*
 * Singleton entry point of a BLE beacon SDK. getManager checks the Bluetooth and location
 * requirements, runs activation and a control-data read through DynamoDbAccess, and only then
 * stores the one instance whose listeners and settings the app configures. Event data is
 * downloaded on AsyncTasks, and bindJbcpService binds JBCPScanService over AIDL. It passes a
 * callback stub that relays fire events, beacon detections, notifications and log results to the
 * registered listeners through a Handler made on the UI thread. A shared busy flag turns away a
 * second start or update while one is running, and scanPending remembers that a scan should begin
 * once the bind completes. The static tuning fields are copied into a JBCPServiceParameter each
 * time a scan starts.
 */
package com.galdelia;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.galdelia.aws.Activation;
import com.galdelia.aws.ActivationInfo;
import com.galdelia.aws.DynamoDbAccess;
import com.galdelia.aws.EventLog;
import com.galdelia.service.BeaconEvent;
import com.galdelia.service.Event;
import com.galdelia.service.JBCPScanService;
import com.galdelia.service.JBCPServiceParameter;
import com.galdelia.util.UtilMessage;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the SDK main class.
 */
public class JBCPManager {

    //----------------------
    // static variables
    //----------------------
    public static final int PROXIMITY_NOSIGNAL = -1;   // No signal
    /**
     * Proximity levels rise from no signal (-1) to immediate (3); the DISTANCE_* fields below give
     * the maximum metres of the immediate, near and far bands.
     */
    public static final int PROXIMITY_UNKNOWN = 0;   // Unknown
    public static final int PROXIMITY_FAR = 1;   // Far
    public static final int PROXIMITY_NEAR = 2;   // Near
    public static final int PROXIMITY_IMMEDIATE = 3;   // Immediate
    /**
     * Region codes reuse the values 1 and 2 that PROXIMITY_FAR and PROXIMITY_NEAR also use, so a
     * bare int only has meaning together with the event it came from.
     */
    public static final int ENTER_REGION = 1;  // Enter Region
    public static final int EXIT_REGION = 2;   // Exit Region
    /**
     * Fully qualified service class name, compared against the running services in both
     * isServiceRunning methods.
     */
    private static final String serviceClassName =
    JBCPScanService.class.getCanonicalName();

    /**
     * Reference signal strength [dBm] for PROXIMITY.
     */
    public static int BASE_TX_POWER = 0;

    /**
     * Maximum distance [m] (default : 0.5) of the PROXIMITY_IMMEDIATE.
     */
    public static double DISTANCE_IMMEDIATE = .5;

    /**
     * Maximum distance [m] (default : 5.0) of the PROXIMITY_NEAR.
     */
    public static double DISTANCE_NEAR = 5.0;

    /**
     * Maximum distance [m] (default : 30.0) of the PROXIMITY_FAR.
     */
    public static double DISTANCE_FAR = 30.0;

    /**
     * BLE beacon scan mode (default : 0).
     * @see android.bluetooth.le.ScanSettings
     */
    public static int SCAN_MODE = 0;

    /**
     * GPS Scan interval [seconds] (default : 30).
     */
    public static int GPS_INTERVAL = 30;

    /**
     * GPS Scan distance [m] (default : 10).
     */
    public static int GPS_DISTANCE = 10;

    /**
     * Distance calculation method (default : 0).
     * @hide
     */
    public static int DISTANCE_CALCULATION_TYPE = 0;

    /**
     * Package name, proxy url and proxy port start as an empty string and port 0. They are read
     * only by buildServiceParameter, so they reach the service when a scan starts.
     */
    private static String packageName = "";
    private static String proxyUrl = "";
    private static int proxyPort = 0;

    /**
     * Single shared manager. getManager(Context, ...) replaces it when it is null or when it is
     * the context-less placeholder, and the callback relays reach listeners through it rather than
     * through a captured this.
     */
    private static JBCPManager instance = null;

    //----------------------
    // instance variables
    //----------------------
    public Context context;
    /**
     * Public credentials. checkInitialized treats a null token or secret key as not initialized.
     */
    public String requestToken;
    public String secretKey;
    public Map<String, Object> options;
    /**
     * AIDL proxy of the bound scan service. It is null until onServiceConnected and null again
     * after a stop or disconnect, and most remote calls check it for null first.
     */
    private JBCPServiceAIDL service;
    /**
     * Set when a bind is requested and cleared on stop or disconnect; startJbcpService binds only
     * when both this and service are null.
     */
    private ServiceConnection serviceConnection;
    private FireEventListener fireEventListener;
    private UpdateEventsListener updateEventsListener;
    private UpdateContentsListener updateContentsListener;
    private ShouldUpdateEventsListener shouldUpdateEventsListener;
    private ShouldUpdateContentsListener shouldUpdateContentsListener;
    private BeaconEventListener beaconEventListener;
    /**
     * Kept across binds so that onServiceConnected can hand it to a newly connected service.
     */
    private BeaconEventFilter beaconEventFilter;
    private ServiceNotificationListener serviceNotificationListener;
    private LogEventListener logEventListener;
    /**
     * Created in getManager. It carries the init log, custom logs and the additional log text, and
     * its additional log is pushed to the service on connect.
     */
    private EventLog eventLog;
    /**
     * True when startScan had to bind the service first. onServiceConnected then starts the scan,
     * and stopScan then also stops the service.
     */
    private boolean scanPending;
    /**
     * Millisecond time of the last accepted customLog, used for the one-second rate limit.
     */
    private long lastLogTime;
    /**
     * Static, so it outlives any one instance. The callback relays drop fire events and target
     * detections while it is false.
     */
    private static boolean scanning;
    /**
     * Guards against overlapping update, start and bind operations. Each entry sets it true, and
     * it returns to false when the background work ends or the service connection settles.
     */
    private Boolean busy;

    /**
     * Static, so the AIDL stub and the Handler it posts to stay reachable across instances. Both
     * are created in bindJbcpService's onPostExecute and cleared on stop or disconnect.
     */
    private static JBCPServiceCallbackAIDL serviceCallback;
    private static Handler callbackHandler;

    /**
     * Used only by getManager(Context, ...). context must be non-null, because the application
     * context it yields is dereferenced right after resetState.
     */
    private JBCPManager(Context context, String token, String secretKey, Map<String, Object> options) {
        super();
        resetState(context, token, secretKey, options);
        // The storage directory defaults to the application cache dir. It must be non-null when a
        // scan starts, since buildServiceParameter calls getAbsolutePath on it.
        logStorageDir = this.context.getCacheDir();
        // This byte limit is sent to the service in every scan parameter; setMaxStorageSize can
        // replace it before the next scan start.
        maxStorageSize = 5242480L;
    }

    /**
     * Builds the placeholder returned by getManager(). The context and credentials are null, so
     * checkInitialized rejects it, and the storage fields keep their defaults of 0 and null.
     */
    private JBCPManager() {
        super();
        resetState(null, null, null, null);
    }

    // SDK storage setting
    private long maxStorageSize = 0L;

    public long getMaxStorageSize() {
        return maxStorageSize;
    }

    /**
     * No validation. The new value is read by buildServiceParameter, so it reaches the service
     * only at the next scan start.
     */
    public void setMaxStorageSize(long maxStorageSize) {
        this.maxStorageSize = maxStorageSize;
    }

    /**
     * Null on the placeholder instance until a real constructor or the setter assigns it.
     */
    private File logStorageDir = null;

    public File getLogStorageDir() {
        return logStorageDir;
    }

    /**
     * Must stay non-null while scans may start, because its absolute path goes into every scan
     * parameter.
     */
    public void setLogStorageDir(File logStorageDir) {
        this.logStorageDir = logStorageDir;
    }

    /**
     * Clears the connection and most listener fields, and resets the static scanning flag,
     * callback and handler, which are shared by every instance. The filter, notification and log
     * listeners are not touched here.
     */
    private void resetState(Context context, String token, String secretKey, Map<String, Object> options) {
        // Only the application context is kept, so the manager does not hold on to an Activity
        // after that Activity is destroyed.
        if (context == null) {
            this.context = null;
        } else {
            this.context = context.getApplicationContext();
        }
        this.requestToken = token;
        this.secretKey = secretKey;
        this.options = options;
        this.service = null;
        this.serviceConnection = null;
        this.fireEventListener = null;
        this.updateEventsListener = null;
        this.updateContentsListener = null;
        this.shouldUpdateEventsListener = null;
        this.shouldUpdateContentsListener = null;
        this.beaconEventListener = null;
        this.eventLog = null;
        scanning = false;
        this.scanPending = false;
        serviceCallback = null;
        callbackHandler = null;
        this.lastLogTime = 0L;
        busy = false;
    }

    /**
     * Returns the SDK manager object.
     * If It is not initialized yet, It begins the initialization process.
     * @param context Context
     * @param token Application's token
     * @param secretKey Application's secret key
     * @param options reserved for future use
     * @return The sdk handler
     * @throws JBCPException
     */
    public static JBCPManager getManager(Context context, String token, String secretKey, Map<String, Object> options) throws JBCPException {
        // Delegates with forceTokenUpdate false, so an existing instance is returned without
        // activation running again.
        return getManager(context, token, secretKey, options, false /* forceTokenUpdate */);
    }

    /**
     * Returns the SDK manager object.
     * If It is not initialized yet, It begins the initialization process.
     * @param context Context
     * @param token Application's token
     * @param secretKey Application's secret key
     * @param options reserved for future use
     * @param forceTokenUpdate_  If true, forcely update aws credential.
     * @return The sdk handler
     * @throws JBCPException
     */
    public static JBCPManager getManager(Context context, String token, String secretKey, Map<String, Object> options, boolean forceTokenUpdate_) throws JBCPException {
        // verify BLE requirements
        JBCPManager.checkRequirements(context);

        // Full initialization runs when no instance exists or only the placeholder is stored.
        // Otherwise the given context, token and keys matter only to a forced activation.
        if (JBCPManager.instance == null || JBCPManager.instance.context == null) {
            // The new manager is built before activation so DynamoDbAccess can be opened with it,
            // but it is published to instance only after every step below succeeds.
            JBCPManager proto = new JBCPManager(context, token, secretKey, options);
            Activation.execute(context, token, secretKey, forceTokenUpdate_);
            DynamoDbAccess.open(context, proto, Activation.getInstance());
            // Control data is read synchronously on the calling thread. A returned error is thrown
            // after the access is closed, leaving instance unchanged.
            JBCPException err = DynamoDbAccess.getControlData();
            DynamoDbAccess.close();

            if (err != null) {
                throw err;
            }

            // EventLog
            proto.eventLog = new EventLog(proto, new EventLog.EventLogListener() {
                @Override
                public void onSend(int results, int senttotal, Exception err) {
                    if (JBCPManager.instance.logEventListener != null) {
                        // A result of 0 counts as success and goes to onLogSend; any other value
                        // passes err to onLogError.
                        if (results == 0) {
                            JBCPManager.instance.logEventListener.onLogSend();
                        } else {
                            JBCPManager.instance.logEventListener.onLogError(err);
                        }
                    }
                }
            }, "App");
            // The log is started, given the init record and stopped again at once; customLog
            // follows the same start, write, stop order.
            proto.eventLog.start();
            proto.eventLog.sdkInitLog();
            proto.eventLog.stop();

            Log.i("JBCPManager", "Galdelia SDK was initialized");
            // Published last, so an exception thrown above never leaves a half-built manager in
            // instance.
            JBCPManager.instance = proto;
        } else {
            // On an existing instance, a forced update runs activation with the new arguments but
            // keeps the stored token, secret and options.
            if (forceTokenUpdate_) {
                Activation.execute(context, token, secretKey, forceTokenUpdate_);
            }
        }

        return JBCPManager.instance;
    }

    // check bluetooth status
    private static void checkRequirements(Context context) {
        // The checks go from hardware to permission. A missing BLE feature or a null adapter gives
        // 1005, a disabled adapter gives 1006, and a missing location permission gives 1008.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // Bluetooth Low Energy is not supported
            throw new JBCPException(1005, UtilMessage.BLUETOOTH_LE_NOT_SUPPORTED.getString());
        }

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            // Bluetooth Low Energy is not supported
            throw new JBCPException(1005, UtilMessage.BLUETOOTH_LE_NOT_SUPPORTED.getString());
        }

        if (!mBluetoothAdapter.isEnabled()) {
            // Bluetooth is not enabled.
            throw new JBCPException(1006, UtilMessage.BLUETOOTH_LE_NOT_ENABLED.getString());
        }

        // Either fine or coarse location is enough. GPS_INTERVAL of 0 or less skips the check, and
        // below API 23 permissions are granted at install, so no runtime check is made there.
        if (JBCPManager.GPS_INTERVAL > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new JBCPException(1008, UtilMessage.GPS_NOT_AUTHORIZED.getString());
            }
        }
    }

    /**
     * This creates an instance with a null context and null token. checkInitialized rejects it
     * with 1001, and getManager(context, ...) replaces it with an initialized instance.
     */
    public static JBCPManager getManager() {
        // Whatever instance is stored is returned, initialized or not, so callers cannot assume it
        // has a context.
        if (JBCPManager.instance == null) {
            JBCPManager.instance = new JBCPManager();
        }

        return JBCPManager.instance;
    }

    /**
     * Stored statically and copied into the service parameter only at scan start; a scan already
     * running keeps the old value.
     */
    public static void setPackageName(String x) {
        JBCPManager.packageName = x;
    }

    public static String getPackageName() {
        return JBCPManager.packageName;
    }

    /**
     * Like the package name, proxy settings reach the service only through the parameter built at
     * the next scan start.
     */
    public static void setProxy(String url, int port) {
        JBCPManager.proxyUrl = url;
        JBCPManager.proxyPort = port;
    }

    public static String getProxyUrl() {
        return JBCPManager.proxyUrl;
    }

    public static int getProxyPort() {
        return JBCPManager.proxyPort;
    }

    /**
     * Download control data and events from DynamoDB.
     */
    public void startUpdateEvents() {

        // Throws 1001 before any work when called on the placeholder.
        checkInitialized();

        // A call made while any update, start or bind is running returns silently, and no listener
        // hears about it.
        synchronized (busy) {
            if (busy) {
                return;
            }
            busy = true;
        }

        new AsyncTask<Void, Void, Integer>() {

            private JBCPException ce = null;

            @Override
            protected Integer doInBackground(Void... params) {
                // Runs on a worker thread. Control data is read first and event data only if that
                // succeeded, so ce ends up holding the first failure or null.
                DynamoDbAccess.open(JBCPManager.instance.context, JBCPManager.instance, Activation.getInstance());
                ce = DynamoDbAccess.getControlData();
                if (ce == null) {
                    // fetch event data
                    ce = DynamoDbAccess.getEventData();
                }
                DynamoDbAccess.close();
                // The integer result is unused; the outcome travels in ce.
                return 0;
            }

            @Override
            protected void onPostExecute(Integer results) {
                // busy is cleared before onFinishEventsRead runs, so a listener reacting to
                // onFinished can start a new operation.
                busy = false;
                JBCPManager.instance.onFinishEventsRead(ce);
            }
        }.execute();
    }

    /**
     * Opens the DynamoDB access for contents and closes it again.
     */
    public void startUpdateContents() {

        checkInitialized();

        synchronized (busy) {
            if (busy) {
                return;
            }
            busy = true;
        }

        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... params) {
                // Only opens and closes the access; no content is read here, and no listener is
                // called when it finishes.
                DynamoDbAccess.open(JBCPManager.instance.context, JBCPManager.instance, Activation.getInstance());
                DynamoDbAccess.close();

                return 0;
            }

            @Override
            protected void onPostExecute(Integer results) {
                // Clearing busy is the only work done on the UI thread.
                busy = false;
            }
        }.execute();
    }

    /**
     * Sets the listener of `Fire Event`.
     *
     * @param listener Instance of FireEventListener
     */
    public void setFireEventListener(FireEventListener listener) {
        // Every setter below throws 1001 on the placeholder, so listeners can only be set after
        // getManager(context, ...) has succeeded.
        checkInitialized();
        fireEventListener = listener;
    }

    /**
     * @param listener Instance of UpdateEventsListener
     * @hide
     */
    public void setUpdateEventsListener(UpdateEventsListener listener) {
        checkInitialized();
        // Receives onProgress from onProgressEventsRead and onFinished from onFinishEventsRead.
        updateEventsListener = listener;
    }

    /**
     * @param listener Instance of UpdateContentListener
     * @hide
     */
    public void setUpdateContentsListener(UpdateContentsListener listener) {
        checkInitialized();
        updateContentsListener = listener;
    }

    /**
     * @param listener Instance of ShouldUpdateEventsListener
     * @hide
     */
    public void setShouldUpdateEventsListener(ShouldUpdateEventsListener listener) {
        checkInitialized();
        shouldUpdateEventsListener = listener;
    }

    /**
     * @param listener Instance of ShouldUpdateContentsListener
     * @hide
     */
    public void setShouldUpdateContentsListener(ShouldUpdateContentsListener listener) {
        checkInitialized();
        shouldUpdateContentsListener = listener;
    }

    /**
     * Set the listener of the extra log .
     *
     * @param listener Instance of LogEventListener
     */
    public void setLogEventListener(LogEventListener listener) {
        checkInitialized();
        // Receives results from the manager's own EventLog and from the service's onLogSend
        // callback.
        logEventListener = listener;
    }

    /**
     * The listener `targetBeaconDetected` and `nonTargetBeaconDetected` of a beacon is set.
     *
     * @param listener Instance of BeaconEventListener
     */
    public void setBeaconEventListener(BeaconEventListener listener) {
        checkInitialized();
        // Target detections are delivered only while scanning is true; non-target detections are
        // delivered whenever the service reports them.
        beaconEventListener = listener;
    }

    /**
     * Sets the listener of service Notification.
     *
     * @param listener Instance of ServiceNotificationListener
     */
    public void setServiceNotificationListener(ServiceNotificationListener listener) {
        checkInitialized();
        // Also called by stopJbcpService with a fixed message when the service is stopped.
        serviceNotificationListener = listener;
    }

    /**
     * Sets the filter applied when a Beacon was detected.
     *
     * @param beaconEventFilter Instance of BeaconEventFilter
     */
    public void setBeaconEventFilter(BeaconEventFilter beaconEventFilter) {
        checkInitialized();

        // Stored even when no service is bound, so onServiceConnected can pass it on later.
        this.beaconEventFilter = beaconEventFilter;

        // If Service is started when beaconEventFilter is set, send a message to Service.
        if (this.service != null) {
            try {
                if (this.beaconEventFilter != null) {
                    // The wrapper reads JBCPManager.this.beaconEventFilter each time it is called,
                    // so it always asks the filter currently stored.
                    this.service.setBeaconEventFilter(new JBCPBeaconEventFilterAIDL.Stub() {
                        @Override
                        public boolean filterBeaconEvent(BeaconEvent event) throws RemoteException {
                            return JBCPManager.this.beaconEventFilter.filterBeaconEvent(event);
                        }
                    });
                } else {
                    // A null filter is forwarded as null rather than wrapped.
                    this.service.setBeaconEventFilter(null);
                }
            } catch (RemoteException e) {
                // A failed remote call is only printed; the filter stays stored locally and is
                // sent again on the next connect.
                e.printStackTrace();
            }
        }
    }

    /**
     * Set measured power.
     * @param power measured power. -20 to -120 dBm
     */
    public void setMeasuredPower(int power) {
        // Values outside -120..-20 dBm are ignored and BASE_TX_POWER keeps its old value. For
        // example, -130 or -10 change nothing, while -60 replaces it.
        if (power > -20 || power < -120) {
            // Invalid value.
        } else {
            BASE_TX_POWER = power;
        }
    }

    /**
     * Checks this object's own fields, so a call through an old reference to the placeholder still
     * fails after a real instance exists.
     */
    private void checkInitialized() {
        if (JBCPManager.instance == null || context == null || requestToken == null
                || secretKey == null) {
            // Not initialized yet.
            throw new JBCPException(1001, "");
        }
    }

    public void onProgressEventsRead(int datalength, int total) {

        // Forwards the progress counts only when an update listener is set.
        if (updateEventsListener != null) {
            updateEventsListener.onProgress(datalength, total);
        }
    }

    /**
     * BLE requirements are checked again here. If Bluetooth was turned off in the meantime, the
     * exception is printed, updateEvent does not run and onFinished receives the exception.
     */
    public void onFinishEventsRead(JBCPException err) {

        try {
            JBCPManager.checkRequirements(JBCPManager.instance.context); // verify BLE requirements

            // The service reloads events only when the download succeeded and a service is bound.
            // With no service, onServiceConnected loads the events on the next bind.
            if (err == null && service != null) {
                try {
                    service.updateEvent();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            if (updateEventsListener != null) {
                if (err == null) {
                    // Success is reported as a JBCPException with code 0, so onFinished always
                    // receives a non-null argument.
                    err = new JBCPException(0, "");
                }
                updateEventsListener.onFinished(err);
            }
        } catch (JBCPException ble) {
            ble.printStackTrace();
            if (updateEventsListener != null) {
                updateEventsListener.onFinished(ble);
            }
        }
    }

    /**
     * @hide
     * @param forceUpdate_
     * @throws JBCPException
     */
    @Deprecated
    public void refreshCredentials(boolean forceUpdate_) throws JBCPException {
        // Does nothing if activation has never run.
        Activation activation = Activation.getInstance();
        if (activation != null) {
            activation.refresh(forceUpdate_);
        }
    }

    /**
     * @hide
     * @return
     * @throws JBCPException
     */
    public Map<String, List<Event>> getLatestBeaconEventMap() throws JBCPException {
        // Reads static DynamoDbAccess state and does not check initialization.
        return DynamoDbAccess.getLatestBeaconEventMap();
    }

    /**
     * @hide
     * @return
     */
    public String getDeviceIdentifier() {
        // Reads user_id from the activation result, so activation must have run first.
        Activation ag = Activation.getInstance();
        return ag.user_id;
    }

    /**
     * @hide
     * @return
     */
    public FireEventListener getFireEventListener() {
        return fireEventListener;
    }

    /**
     * @hide
     * @return
     */
    public UpdateEventsListener getUpdateEventsListener() {
        return updateEventsListener;
    }

    /**
     * @hide
     * @return
     */
    public UpdateContentsListener getUpdateContentsListener() {
        return updateContentsListener;
    }

    /**
     * @hide
     * @return
     */
    public ShouldUpdateEventsListener getShouldUpdateEventsListener() {
        return shouldUpdateEventsListener;
    }

    /**
     * @hide
     * @return
     */
    public ShouldUpdateContentsListener getShouldUpdateContentsListener() {
        return shouldUpdateContentsListener;
    }

    /**
     * @hide
     * @return
     */
    public BeaconEventListener getTargetBeaconEventListener() {
        return beaconEventListener;
    }

    /**
     *  The scan service is started
     *
     * <p>Event data is read first; the service is bound once events are available. No scan is started.
     *
     */
    public synchronized void startJbcpService() {
        // Requirements are checked before busy is taken, so an exception here leaves busy
        // untouched.
        checkInitialized();
        JBCPManager.checkRequirements(JBCPManager.instance.context); // verify BLE requirements

        synchronized (busy) {
            if (busy) {
                return;
            }
            busy = true;
        }

        // Binds only when neither a service nor a pending connection exists. In every other case
        // busy is released at once and nothing else happens.
        if (service == null && serviceConnection == null) {
            // False tells onServiceConnected not to start scanning; startScan sets it true
            // instead.
            scanPending = false;  // starts service only
            bindJbcpService();
        } else {
            busy = false;
        }
    }

    /**
     * Callers set busy before calling. It stays true until onServiceConnected,
     * onServiceDisconnected, or the no-events branch below releases it.
     */
    private synchronized void bindJbcpService() {
        Log.i("JBCPManager", "JBCPService is starting");

        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... params) {
                DynamoDbAccess.open(JBCPManager.instance.context, JBCPManager.instance, Activation.getInstance());
                // fetch event data
                DynamoDbAccess.getEventData();
                DynamoDbAccess.close();
                return 0;
            }

            @Override
            protected void onPostExecute(Integer results) {
                // Without event data no bind is attempted. busy is released, scanPending keeps its
                // value, and no listener is called.
                if (DynamoDbAccess.getInstance().eventsJsonStr == null) {
                    busy = false;
                } else {
                    // Created in onPostExecute on the UI thread, so this Handler posts to the main
                    // looper. Every relayed callback below therefore runs there, not on the binder
                    // thread.
                    callbackHandler = new Handler();

                    serviceCallback = new JBCPServiceCallbackAIDL.Stub() {

                        @Override
                        public void onFireEvent(final String jsonFireEvent) throws RemoteException {

                            // The JSON string is parsed on the UI thread; malformed JSON is
                            // printed and the event is dropped.
                            callbackHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Fire events are dropped while scanning is false, for example
                                    // after stopScan or when the service was started without a
                                    // scan.
                                    if (scanning && JBCPManager.instance.fireEventListener != null) {

                                        try {
                                            JSONObject jsonobj = new JSONObject(jsonFireEvent);
                                            JBCPManager.instance.fireEventListener.fireEvent(jsonobj);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void targetBeaconDetected(final BeaconEvent event) throws RemoteException {
                            callbackHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (scanning && JBCPManager.instance.beaconEventListener != null) {
                                        JBCPManager.instance.beaconEventListener.targetBeaconDetected(event);
                                    }
                                }
                            });
                        }

                        @Override
                        public void nonTargetBeaconDetected(final BeaconEvent silentBeaconResult) throws RemoteException {
                            callbackHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Unlike target detections, non-target results are passed on
                                    // whether or not scanning is true.
                                    if (JBCPManager.instance.beaconEventListener != null) {
                                        JBCPManager.instance.beaconEventListener.nonTargetBeaconDetected(silentBeaconResult);
                                    }
                                }
                            });
                        }

                        @Override
                        public void serviceNotification(final String msg) throws RemoteException {
                            callbackHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (JBCPManager.instance.serviceNotificationListener != null) {
                                        JBCPManager.instance.serviceNotificationListener.onNotification(msg);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onLogSend(final int result, final int senttotal, final String errmsg) {

                            callbackHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (JBCPManager.instance.logEventListener != null) {
                                        // Service log results use the same 0-is-success rule as
                                        // the manager's EventLog; failures become a
                                        // JBCPLogException with code 500 and the service's
                                        // message.
                                        if (result == 0) {
                                            JBCPManager.instance.logEventListener.onLogSend();

                                        } else {
                                            JBCPLogException jbcple = new JBCPLogException(500, errmsg);
                                            JBCPManager.instance.logEventListener.onLogError(jbcple);
                                        }
                                    }
                                }
                            });
                        }
                    };

                    serviceConnection = new ServiceConnection() {

                        @Override
                        public void onServiceConnected(ComponentName name, IBinder binder) {
                            Log.i("JBCPManager", "JBCPService was started");
                            // The callback is registered before any event update or scan is
                            // requested. The filter, credentials, events and additional log
                            // follow, and the scan comes last.
                            JBCPManager.this.service = JBCPServiceAIDL.Stub.asInterface(binder);

                            try {
                                JBCPManager.this.service.setCallback(serviceCallback);
                                if (JBCPManager.this.beaconEventFilter != null) {
                                    JBCPManager.this.service.setBeaconEventFilter(new JBCPBeaconEventFilterAIDL.Stub() {
                                        @Override
                                        public boolean filterBeaconEvent(BeaconEvent event) throws RemoteException {
                                            return JBCPManager.this.beaconEventFilter.filterBeaconEvent(event);
                                        }
                                    });
                                } else {
                                    JBCPManager.this.service.setBeaconEventFilter(null);
                                }
                                Activation activation = Activation.getInstance();
                                // The activation's keys, token, user id and stream settings are
                                // copied into an ActivationInfo that is sent over AIDL.
                                ActivationInfo activationInfo = new ActivationInfo(activation.aws_access_key_id, activation.aws_secret_access_key, activation.aws_session_token, activation.user_id, activation.kinesis_stream, activation.kinesis_hash, activation.requestToken, activation.secretToken);
                                JBCPManager.this.service.sendActivationInfo(activationInfo);
                                // fetch event data
                                if (DynamoDbAccess.getInstance().eventsJsonStr != null) {
                                    JBCPManager.this.service.updateEvent();
                                }

                                // Additional log strings
                                JBCPManager.this.service.setAdditionalLog(JBCPManager.this.eventLog.getAdditionalLog());

                                // Only a bind started from startScan begins scanning here. Failure
                                // is logged rather than thrown, because no caller is waiting on
                                // this callback.
                                if (JBCPManager.this.scanPending) {
                                    scanning = startServiceScan();
                                    if (!scanning) {
                                        Log.e("JBCPManager", UtilMessage.START_SCAN_FAILED.getString());
                                    } else {
                                        Log.i("JBCPManager", "scan service is ready");
                                    }
                                }
                            } catch (RemoteException e1) {
                                // A remote failure skips the remaining steps, but busy is still
                                // released below.
                                e1.printStackTrace();
                            }
                            busy = false;
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            Log.i("JBCPManager", "JBCPService was disconnected");
                            // The binding is dropped and every connection field is cleared, which
                            // lets the next startJbcpService or startScan bind again.
                            JBCPManager.this.context.unbindService(serviceConnection);
                            scanning = false;
                            serviceCallback = null;
                            callbackHandler = null;
                            serviceConnection = null;
                            JBCPManager.this.service = null;
                            busy = false;
                        }
                    };

                    // Exceptions from bindService are printed and not rethrown.
                    try {
                        Intent intent = new Intent(JBCPManager.this.context, JBCPScanService.class);
                        JBCPManager.this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    /**
     * Scan for the beacon is start.
     *
     * <p>If the service is not bound yet, it is started first and the scan begins once it is connected.
     * */
    public synchronized void startScan() {
        Log.i("JBCPManager", "scan service is starting");
        checkInitialized();
        JBCPManager.checkRequirements(JBCPManager.instance.context); // verify BLE requirements

        synchronized (busy) {
            if (busy) {
                return;
            }
            busy = true;
        }

        // Three cases. If already scanning, busy is released and nothing happens. With no service,
        // scanPending is set, a bind starts, and the scan starts in onServiceConnected. With a
        // bound service, the scan starts now and 1007 is thrown if it fails.
        if (scanning) {
            busy = false;
        } else if (service == null) {
            scanPending = true;
            bindJbcpService();
        } else {
            scanning = startServiceScan();
            busy = false;
            if (!scanning) {
                throw new JBCPException(1007, UtilMessage.START_SCAN_FAILED.getString());
            }
            Log.i("JBCPManager", "scan service is ready");
        }
    }

    // Start the scan
    private synchronized boolean startServiceScan() {
        // This local variable shadows the static scanning field; callers assign the result to the
        // field themselves.
        boolean scanning = false;
        if (service != null) {
            try {
                // The current static settings are sent before every start, so changes to the
                // distances, scan mode or GPS values take effect at the next start.
                JBCPServiceParameter parameter = buildServiceParameter();
                service.setScanParameter(parameter);
                // The service reports success with 0; any other result, or a RemoteException,
                // yields false.
                scanning = service.startScan() == 0;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return scanning;
    }

    /**
     * Arguments go in the order of the JBCPServiceParameter constructor, and logStorageDir is
     * passed as an absolute path string.
     */
    private JBCPServiceParameter buildServiceParameter() {
        return new JBCPServiceParameter(BASE_TX_POWER
                , DISTANCE_IMMEDIATE
                , DISTANCE_NEAR
                , DISTANCE_FAR
                , SCAN_MODE
                , GPS_INTERVAL
                , GPS_DISTANCE
                , DISTANCE_CALCULATION_TYPE
                , packageName
                , proxyUrl
                , proxyPort
                , maxStorageSize
                , logStorageDir.getAbsolutePath());
    }


    /**
     * Service is stopped.
     *
     * <p>Scan is stopped first, Once it is stopped, the service will be stopped.
     * */
    public synchronized void stopJbcpService() {
        Log.i("JBCPManager", "JBCPService is stopping");
        // When scanPending is set, stopScan calls stopJbcpService again and that inner call
        // unbinds. This outer call then finds service null and skips the block below.
        if (scanning) {
            // stop scanning first.
            stopScan();
        }

        if (service != null) {
            try {
                // removeCallback is called while the service proxy is still valid, before the
                // binding is dropped.
                service.removeCallback();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Unbinding does not trigger onServiceDisconnected, so the connection fields are
            // cleared here by hand.
            JBCPManager.this.context.unbindService(serviceConnection);
            if (JBCPManager.instance.serviceNotificationListener != null) {
                JBCPManager.instance.serviceNotificationListener.onNotification("JBCPScanService was stopped");
            }

            serviceCallback = null;
            callbackHandler = null;
            serviceConnection = null;
            service = null;
        }
    }

    /**
     * Scan for the beacon is stopped.
     * */
    public synchronized void stopScan() {
        Log.i("JBCPManager", "scan service is stopping");
        checkInitialized();
        // With no service bound, this only clears the scanning flag.
        if (service != null) {
            try {
                service.stopScan();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        Log.i("JBCPManager", "scan service was stopped");
        scanning = false;

        // A scan that started the service itself also stops it, so startScan followed by stopScan
        // leaves no binding. A service started by startJbcpService stays bound.
        if (scanPending) {
            stopJbcpService();  // first scan is stopped.
            scanPending = false;
        }
    }

    /**
     * Check whether service is running.
     * @param context Application context
     * @return true:running / false:not running.
     * */
    public static boolean isServiceRunning(Context context) {
        if (context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Since API 26 getRunningServices lists only the caller's own services, which still
            // includes JBCPScanService running in this app.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                // Matches by class name only, so any running instance of the scan service counts,
                // whether or not this manager is bound to it.
                if (service.service.getClassName().equals(serviceClassName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Check whether service is running.
     * @return <code>true</code> if service is running. otherwise <code>false</code>.
     * @see #isServiceRunning(Context)
     */
    public boolean isServiceRunning() {
        // Same search as the static form, using the stored application context; it returns false
        // on the placeholder.
        if (context != null) {
            ActivityManager manager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (service.service.getClassName().equals(serviceClassName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the extra log data.
     *
     * This is seen on EventLog \#setAddtionalLog()
     * @param additionalLog String Up to 1000 bytes
     */
    public void setAdditonalLog(String additionalLog) {
        checkInitialized();

        // Validation comes before anything is stored. An invalid value throws 1009 and leaves both
        // the local log and the service unchanged.
        validateLogValue(additionalLog);

        this.eventLog.setAdditionalLog(additionalLog);

        // The service copy is updated only while bound; otherwise onServiceConnected sends
        // eventLog's value on the next bind.
        if (this.service != null) {
            try {
                this.service.setAdditionalLog(additionalLog);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sending a custom log.
     *
     * To change the string in real-time, use `setAdditonalLog`
     * @param log String Can not be included \ ! " # $ % &amp; ' ( ) - ^ ~ | [ ] { } ` @ * : ; _ ? &gt; &lt; ; 1000 bytes or less
     */
    public void customLog(String log) {
        checkInitialized();

        // Validation runs before the rate check, so an invalid log does not use up the one-second
        // slot.
        validateLogValue(log);

        long nowTime = System.currentTimeMillis();
        // A call within 1000 ms of the last accepted one throws 1010 and leaves lastLogTime alone.
        // For example, with the last log at 5000, a call at 5800 fails and one at 6000 passes.
        if (lastLogTime + 1000 > nowTime) {
            // Logging is not permitted
            throw new JBCPException(1010, UtilMessage.TOO_FREQUENT_LOG.getString());
        }

        lastLogTime = nowTime;

        // Each custom log is written between start and stop of the EventLog, like the init log.
        this.instance.eventLog.start();
        this.instance.eventLog.customLog(log);
        this.instance.eventLog.stop();
    }

    // Checks whether a log value is allowed
    static private boolean isValidLogValue(String log) throws UnsupportedEncodingException {
        // A character class of forbidden ASCII symbols. The pipes between entries are class
        // members too, and the list includes '-', '_', backslash and both angle brackets.
        String RegEx_singlebyte_character = "[\\\\|<|>|!|\\|\"|#|\\$|%|&|'|\\(|\\)|\\-|\\^|~|\\||\\[|\\]|\\{|\\}|`|@|\\*|:|;|_|\\?|>|<]";
        // Wrapping the class in .* with DOTALL makes matches() succeed when a forbidden symbol
        // appears anywhere, even after a newline. For example, "a:b" is rejected while "hello 1"
        // passes this step.
        Pattern p = Pattern.compile(".*" + RegEx_singlebyte_character + ".*", Pattern.MULTILINE | Pattern.DOTALL);
        Matcher m = p.matcher(log);

        // Must not contain any of the forbidden symbols
        if (!m.matches()) {
            // Must not exceed 1000 bytes
            if (log.getBytes("UTF-8").length <= 1000) {
                // Reached only when there is no forbidden symbol and the text is at most 1000
                // UTF-8 bytes. So 1000 ASCII letters pass, while 334 three-byte characters (1002
                // bytes) fail.
                return true;
            }
        }
        return false;
    }

    // Validating the log value
    private void validateLogValue(String log) {
        try {
            // Both an invalid value and an UnsupportedEncodingException end as code 1009; the
            // encoding failure is attached as the cause.
            if (!isValidLogValue(log)) {
                throw new JBCPException(1009, UtilMessage.ILLEGAL_LOG_DATA.getString());
            }
        } catch (UnsupportedEncodingException e) {
            JBCPException mce = new JBCPException(1009, UtilMessage.ILLEGAL_LOG_DATA.getString());
            mce.initCause(e);
            throw mce;
        }
    }

    public Location getLastLocationOnManager() {
        try {
            // Returns null when no service is bound, through the NullPointerException from the
            // null proxy, and also when the remote call fails.
            return service.getLastLocation();
        } catch (RemoteException | NullPointerException e) {
            return null;
        }
    }
}
