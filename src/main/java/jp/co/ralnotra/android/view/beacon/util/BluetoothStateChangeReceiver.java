/*
 * Tracks Bluetooth, location-provider and activity-resume signals and turns them into beacon
 * scanning that reports check-in results over EventBus. init creates and registers one instance.
 * Each broadcast, and each call to scan, leads into onStateChangeMain. That method stores
 * Bluetooth and location availability in preferences, may send consumer tags, and then starts,
 * stops or refreshes scanning through BeaconManager. BeaconManager keeps one JBCPManager in static
 * fields, runs its operations one at a time under a one-permit semaphore, and relays fired events,
 * failures and a 10-second search timeout to the main thread as BeaconEvent posts. scan does
 * nothing until init has created the instance.
 */
package jp.co.ralnotra.android.view.beacon.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.galdelia.FireEventListener;
import com.galdelia.JBCPException;
import com.galdelia.JBCPManager;
import com.galdelia.ShouldUpdateEventsListener;
import com.galdelia.UpdateEventsListener;

import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeoutException;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks;
import jp.co.ralnotra.android.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BluetoothStateChangeReceiver extends BroadcastReceiver {
    /**
     * Messages carried by TimeoutException inside a BeaconEvent. TIMEOUT_SEARCH means no matching
     * event arrived before the timer ran out. TIMEOUT_DO_NOT_HAVE means scanning was requested but
     * the API level, location availability or BLE support is missing.
     */
    public static final String TIMEOUT_SEARCH = "TIMEOUT_SEARCH";
    public static final String TIMEOUT_DO_NOT_HAVE = "TIMEOUT_DO_NOT_HAVE";

    //JBCPのイベントのkey_valuesに含まれるurlと照合する値
    public static final String BEACON_URL = "examplebrand://45th-anniversary";
    /**
     * Private broadcast action that makes the receiver re-check state whenever an activity
     * resumes; init registers it alongside the two system actions.
     */
    private static final String ON_RESUME = "onResume";
    private static BluetoothStateChangeReceiver _receiver;
    /**
     * init sets this before building the instance, because the constructor already reaches hasGPS
     * through onStateChangeMain.
     */
    private static Application context;
    /**
     * Whether the caller wants scanning, set only by scan; isScanning below tracks what this class
     * last started or reported.
     */
    private boolean isScan;

    /**
     * Persists Bluetooth availability; a change resets sendState to false, so the following
     * sendState.setState(true) in onStateChangeMain sends tags again.
     */
    private State bluetoothState = new State() {
        @Override
        protected void initialize() {
            this.state = ContentsManager.Preference.getConsumerTags4Bluetooth();
        }

        @Override
        protected void onStateChange(boolean state) {
            ContentsManager.Preference.putConsumerTags4Bluetooth(state);
            sendState.setState(false);
        }
    };

    private State locationState = new State() {
        @Override
        protected void initialize() {
            this.state = ContentsManager.Preference.getConsumerTags4locationService();
        }

        @Override
        protected void onStateChange(boolean state) {
            ContentsManager.Preference.putConsumerTags4locationService(state);
            sendState.setState(false);
        }
    };

    /**
     * Gates the sending of consumer tags. Example: the stored flag is false, so the first
     * setState(true) sees a change, marks the flag true and sends with nglp2Initialized false.
     * Later calls with true do nothing until bluetoothState or locationState resets this to false;
     * the next true then sends again, now with nglp2Initialized true.
     */
    private State sendState = new State () {
        @Override
        protected void initialize() {
            state = ContentsManager.Preference.getNGLP2Initialized();;
        }

        @Override
        protected void onStateChange(boolean state) {
            // Read before the flag is overwritten, so the send receives the value from before this
            // change.
            boolean nglp2Initialized = ContentsManager.Preference.getNGLP2Initialized();
            ContentsManager.Preference.putNGLP2Initialized(true);
            if (state == true) {
                ContentsManager.sendConsumerTags(nglp2Initialized, null);
            }
        }
    };

    private OnActivityResumeCallbacks onActivityResumeCallbacks = new OnActivityResumeCallbacks();

    private boolean isScanning = false;

    /**
     * Sends the ON_RESUME broadcast so the registered receiver re-checks Bluetooth and location;
     * the lifecycle callbacks call it for every resumed activity.
     */
    public static void onLocationGranted(Activity activity) {
        activity.sendBroadcast(new Intent(BluetoothStateChangeReceiver.ON_RESUME));
    }

    /**
     * The context is replaced on every call, but the receiver and the lifecycle callbacks are
     * registered only on the first call, so repeated calls return the same instance.
     */
    public static BluetoothStateChangeReceiver init(Application context) {
        BluetoothStateChangeReceiver.context = context;

        if (_receiver == null) {
            _receiver = new BluetoothStateChangeReceiver();
            IntentFilter filter;
            filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            filter.addAction(BluetoothStateChangeReceiver.ON_RESUME);
            context.registerReceiver(_receiver, new IntentFilter(filter));
            context.registerActivityLifecycleCallbacks(_receiver.onActivityResumeCallbacks);
        }
        return _receiver;
    }

    public static void scan(boolean isScan) {
        if (_receiver != null) {
            _receiver.isScan = isScan;
            // The requested flag is mapped to STATE_ON or STATE_OFF and handled on the caller's
            // thread, without the main-thread hop and the try/catch of onStateChange.
            _receiver.onStateChangeMain(_receiver.isScan ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
        }
    }

    public BluetoothStateChangeReceiver() {
        // Evaluates the current adapter state at construction, so preferences and scanning reflect
        // the device before any broadcast arrives.
        if (!isEnabledBLE()) {
            this.onStateChange(BluetoothAdapter.STATE_OFF);
        } else {
            this.onStateChange(BluetoothAdapter.STATE_ON);
        }
    }


    /**
     * True only on API 18 or later when the package manager reports Bluetooth LE and a default
     * adapter exists; an exception leaves it false.
     */
    private boolean hasBLE() {

        boolean retval = false;

        if (Build.VERSION.SDK_INT < 18) {
            Logger.error("ExampleVendor", "BluetoothStateChangeReceiver(対象外のOS)");
        } else if (Build.VERSION.SDK_INT >= 18) {
            try {
                if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                        && BluetoothAdapter.getDefaultAdapter() != null) {
                    retval = true;
                } else {
                    Logger.error("ExampleVendor", "BluetoothStateChangeReceiver(BLE無し)");
                }
            } catch (Exception e) {}
        }

        return retval;
    }

    private boolean hasGPS() {
        boolean retval = false;

        // On API 23 and later, with neither fine nor coarse location granted, location counts as
        // unavailable without querying providers. Otherwise, an enabled GPS provider or an enabled
        // network provider is enough.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //位置情報の権限が無いときはfalseのまま
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            retval = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        return retval;
    }

    private boolean isEnabledBLE() {

        boolean retval = false;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // A missing adapter and an exception both count as disabled.
            retval = (adapter != null && adapter.isEnabled());
        } catch (Exception e) { }

        return retval;
    }


    /**
     * The state argument only drives the switch below; the preference states are re-read from the
     * device.
     */
    private void onStateChangeMain(int state) {
        bluetoothState.setState(isEnabledBLE());
        locationState.setState(hasGPS());
        // Must follow the two calls above: if either of them changed, sendState was just reset to
        // false, so this true triggers a send.
        sendState.setState(true);

        // Scanning decisions need API 18, an available location provider and BLE; otherwise the
        // else branch reports the missing support once per request.
        if (Build.VERSION.SDK_INT >= 18 && hasGPS() && hasBLE()) {
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                case BluetoothAdapter.STATE_TURNING_OFF:
                // Off and transitional states stop a running scan; isScanning is cleared first, so
                // repeated off broadcasts do nothing.
                case BluetoothAdapter.STATE_TURNING_ON:
                    if (isScanning) {
                        isScanning = false;
                        if (hasBLE()) {
                            BeaconManager.stopScan();
                        }
                    }
                    break;

                case BluetoothAdapter.STATE_ON:
                    // With Bluetooth on, a running scan is stopped when location is unavailable or
                    // scan(false) was requested.
                    if (!hasGPS() || !isScan) {
                        if (isScanning) {
                            isScanning = false;
                            if (hasBLE()) {
                                BeaconManager.stopScan();
                            }
                        }
                        break;
                    }

                    // The first start builds a new manager through BeaconManager.init, which also
                    // starts the scan and the timeout. Later ON events while scanning only ask the
                    // manager to refresh its events.
                    if (!isScanning) {
                        isScanning = true;
                        if (hasBLE()) {
                            BeaconManager.init(context);
                        }
                    } else {
                        if (hasBLE()) {
                            BeaconManager.startUpdateEvents();
                        }
                    }
                    break;
                default:
            }
        } else {
            // Example: scan(true) on a device without BLE sets isScanning and posts one
            // TIMEOUT_DO_NOT_HAVE failure. Further events post nothing until scan(false) clears
            // isScanning.
            if (isScan && !isScanning) {
                isScanning = true;
                BeaconManager.apiResultCallback.onFailure(new TimeoutException(TIMEOUT_DO_NOT_HAVE));
            } else if (!isScan && isScanning) {
                isScanning = false;
            }
        }
    }

    /**
     * Errors in state handling are logged rather than thrown, so they do not escape into the
     * broadcast or the posted runnable.
     */
    private void onStateChangeWithTryCatch(int state) {
        try {
            onStateChangeMain(state);
        } catch (Throwable e) {
            Logger.error("ExampleVendor", "BluetoothStateChangeReceiver.onStateChangeWithTryCatch", e);
        }
    }

    private void onStateChange(final int state) {
        // Through this method, state handling runs on the main thread: on that thread it runs at
        // once, otherwise it is posted to a main-looper handler.
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            onStateChangeWithTryCatch(state);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    onStateChangeWithTryCatch(state);
                }
            });
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            onReceiveMain(context, intent);
        } catch (Throwable e) {
            Logger.error("ExampleVendor", "BluetoothStateChangeReceiver.onReceive", e);
        }
    }

    public void onReceiveMain(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // EXTRA_STATE carries the new adapter state, including the turning-on and turning-off
            // steps that onStateChangeMain treats like off.
            int _state = extras.getInt(BluetoothAdapter.EXTRA_STATE);
            onStateChange(_state);
        } else if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) ||
                BluetoothStateChangeReceiver.ON_RESUME.equals(intent.getAction())) {
            // Location changes and resumes carry no Bluetooth state, so the adapter's current
            // enabled flag is mapped to ON or OFF.
            if (!this.isEnabledBLE()) {
                this.onStateChange(BluetoothAdapter.STATE_OFF);
            } else {
                this.onStateChange(BluetoothAdapter.STATE_ON);
            }
        }
    }

    /**
     * Registered once on the application; only resumes act, by broadcasting ON_RESUME.
     */
    private static class OnActivityResumeCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

        @Override
        public void onActivityStarted(Activity activity) { }

        @Override
        public void onActivityResumed(Activity activity) {

            BluetoothStateChangeReceiver.onLocationGranted(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) { }

        @Override
        public void onActivityStopped(Activity activity) { }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        @Override
        public void onActivityDestroyed(Activity activity) { }
    }

    /**
     * Boolean holder that calls onStateChange when a new value differs. It is an inner class so
     * the subclasses can reach the receiver's other states, and initialize loads the stored value
     * from preferences at construction.
     */
    private abstract class State {

        protected Boolean state;

        protected abstract void initialize();
        protected abstract void onStateChange(boolean state);

        private State() {
            initialize();
        }

        public void setState(boolean state) {
            // While the app is not in the foreground, updates are dropped entirely, and neither
            // the stored value nor the callback changes. A null state counts as a change.
            if (DumbActivityLifecycleCallbacks.getInstance().isForeground()) {
                //stateが異なるときにのみイベントを実行
                if (this.state == null || this.state != state) {
                    this.onStateChange(state);
                }
                this.state = state;
            }
        }

        public boolean getState() {
            return state;
        }
    }

    /**
     * Holds the single JBCPManager and its listeners in static fields. Each operation runs as a
     * TinyTask that takes _callMutex in doInBackground and releases it in the finally of
     * onPostExecute. Because the semaphore is fair, operations on the manager run one after
     * another in the order they were requested.
     */
    private static class BeaconManager {
        private static JBCPManager _jbcpManager;

        private static ApiResultCallback<JSONObject> apiResultCallback = new ApiResultCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject event) {
                // Results may arrive on any thread; they are handled on the main thread, so timer
                // changes and EventBus posts happen there.
                if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
                    // メインスレッドからの呼び出し
                    onSuccessMain(event);
                } else {
                    // メインスレッド以外からの呼び出し
                    BeaconManager._handler.post(new Runnable() {

                        @Override
                        public void run() {
                            onSuccessMain(event);
                        }
                    });
                }
            }

            private void onSuccessMain(final JSONObject event) {
                BeaconEvent _event = new BeaconEvent();
                _event.setEventObject(event);

                // Only a custom key-value action whose type is check_in and whose url equals
                // BEACON_URL posts an event and stops the timeout; other events get a type but are
                // not posted.
                JSONObject actionData = event.optJSONObject("action_data");
                String action = actionData.optString("action");

                if ("jbcp_custom_key_value".equals(action)) {
                    _event.setActionType(BeaconEvent.ActionType.Custom);

                    JSONObject keyValues = actionData.optJSONObject("key_values");

                    if (keyValues != null) {
                        String type = keyValues.optString("type");
                        if ("check_in".equals(type)) {
                            //チェックイン
                            String url = keyValues.optString("url");

                            if (url != null) {
                                if (BluetoothStateChangeReceiver.BEACON_URL.equals(url)) {
                                    BeaconManager.stopTimer();
                                    _event.setEvent(url);
                                    EventBus.getDefault().post(_event);
                                }
                            }
                        }
                    }
                } else {
                    _event.setActionType(BeaconEvent.ActionType.Unknown);
                }
            }

            @Override
            public void onFailure(final Exception exception) {
                if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
                    // メインスレッドからの呼び出し
                    onFailureMain(exception);
                } else {
                    // メインスレッド以外からの呼び出し
                    BeaconManager._handler.post(new Runnable() {

                        @Override
                        public void run() {
                            onFailureMain(exception);
                        }
                    });
                }

            }

            private void onFailureMain(final Exception exception) {
                // Any failure, including the timeout itself, cancels the pending timeout before an
                // Exception-type event is posted.
                BeaconManager.stopTimer();

                BeaconEvent _event = new BeaconEvent();
                _event.setException(exception);
                _event.setActionType(BeaconEvent.ActionType.Exception);

                EventBus.getDefault().post(_event);
            }
        };

        /**
         * Fires when no matching check-in arrives within the 10000 ms that start after a scan
         * begins.
         */
        private static final Runnable _timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                BeaconManager.apiResultCallback.onFailure(new TimeoutException(BluetoothStateChangeReceiver.TIMEOUT_SEARCH));
            }
        };

        private static void startTimerMain(long timeInMills) {
            // Clears only the pending timeout on _handler, so at most one
            // timeout is queued. A non-positive time only cancels.
            BeaconManager._handler.removeCallbacks(BeaconManager._timeoutRunnable);
            if (timeInMills > 0) {
                BeaconManager._handler.postDelayed(BeaconManager._timeoutRunnable, timeInMills);
            }
        }

        /**
         * The 10000 ms timeout is scheduled on the main thread, so starts and stops of the timer
         * are ordered on one thread.
         */
        private static void startTimer() {
            if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
                // メインスレッドからの呼び出し
                BeaconManager.startTimerMain(10000);
            } else {
                BeaconManager._handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BeaconManager.startTimerMain(10000);
                    }
                });
            }
        }

        /**
         * Passing -1 makes startTimerMain cancel without rescheduling.
         */
        private static void stopTimer() {
            if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
                // メインスレッドからの呼び出し
                BeaconManager.startTimerMain(-1);
            } else {
                BeaconManager._handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BeaconManager.startTimerMain(-1);
                    }
                });
            }
        }

        /**
         * One permit with fairness: waiting tasks acquire it in arrival order.
         */
        private static Semaphore _callMutex = new Semaphore(1, true);

        private static Handler _handler = new Handler(Looper.getMainLooper());

        private static ShouldUpdateEventsListener shouldUpdateEventsListener = new ShouldUpdateEventsListener() {
            @Override
            public boolean shouldUpdate(Map<String, Object> nearestEvent) {
                // The event map supplies alreadyNewest; an update is requested only when it is
                // false.
                boolean alreadyNewest = (Boolean) nearestEvent.get("alreadyNewest");
                return !alreadyNewest;
            }
        };

        private static UpdateEventsListener updateEventsListener = new UpdateEventsListener() {

            @Override
            public void onProgress(int progress, int totalSize) {
                // nothing to do
            }

            @Override
            public void onFinished(JBCPException exception) {
                // Code 0 is treated as success; any other code is logged and reported through
                // onFailure.
                if (exception.getCode() != 0) {
                    Logger.error("ExampleVendor", "UpdateEventsListener.onFinished:" + exception.getCode());
                    BeaconManager.apiResultCallback.onFailure(exception);
                }
            }
        };

        private static FireEventListener fireEventListener = new FireEventListener() {
            @Override
            public void fireEvent(JSONObject event) {
                BeaconManager.apiResultCallback.onSuccess(event);
            }
        };

        public static void init(final Context context) {
            if (Build.VERSION.SDK_INT >= 18) {

                TinyTask<Context, Object> task = new TinyTask<Context, Object>(context) {

                    @Override
                    protected Object doInBackground(Context params) {

                        // The permit is held until the finally in onPostExecute, which keeps
                        // startScan, stopScan and startUpdateEvents off the manager while it is
                        // being replaced.
                        BeaconManager._callMutex.acquireUninterruptibly();

                        Object instance;
                        try {
                            // A previous manager is stopped if its service is running, then
                            // dropped before a new one is requested.
                            if (BeaconManager._jbcpManager != null) {
                                if (BeaconManager._jbcpManager.isServiceRunning()) {
                                    BeaconManager._jbcpManager.stopJbcpService();
                                }
                                BeaconManager._jbcpManager = null;
                            }
                            instance = JBCPManager.getManager(params, context.getString(R.string.jena_activation_key), context.getString(R.string.jena_secret_key), null);
                        } catch (Exception e) {
                            // The exception is returned rather than thrown, so onPostExecute can
                            // report it on the failure path.
                            instance = e;
                        }

                        return instance;
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        try {
                            if (result instanceof Exception) {
                                Logger.error("ExampleVendor", "getManager", (Exception) result);
                                BeaconManager.apiResultCallback.onFailure((Exception) result);
                            } else if (result instanceof JBCPManager) {
                                ((JBCPManager) result).setShouldUpdateEventsListener(BeaconManager.shouldUpdateEventsListener);
                                ((JBCPManager) result).setUpdateEventsListener(BeaconManager.updateEventsListener);
                                ((JBCPManager) result).setFireEventListener(BeaconManager.fireEventListener);
                                ((JBCPManager) result).startScan();
                                //タイムアウトタイマーを開始
                                BeaconManager.startTimer();
                                // Assigned after the listeners are set and the scan and timer have
                                // started; until then the field stays null, because doInBackground
                                // cleared it.
                                BeaconManager._jbcpManager = (JBCPManager) result;
                            }
                        } finally {
                            BeaconManager._callMutex.release();
                        }
                    }
                };

                task.start();
            }
        }

        public static void startScan() {
            if (Build.VERSION.SDK_INT >= 18) {
                TinyTask<Context, JBCPManager> task = new TinyTask<Context, JBCPManager>(null) {

                    @Override
                    protected JBCPManager doInBackground(Context params) {

                        BeaconManager._callMutex.acquireUninterruptibly();

                        return BeaconManager._jbcpManager;
                    }

                    @Override
                    protected void onPostExecute(JBCPManager result) {
                        try {
                            // Only init assigns a manager, so null means no successful init; the
                            // finally still releases the permit.
                            if (BeaconManager._jbcpManager == null) {
                                return;
                            }

                            try {
                                // Exceptions from the manager are reported as failures, which also
                                // cancel the timeout.
                                BeaconManager._jbcpManager.startScan();
                            } catch (Exception e) {
                                BeaconManager.apiResultCallback.onFailure(e);
                            }
                        } finally {
                            BeaconManager._callMutex.release();
                        }

                    }

                };

                task.start();
            }
        }

        private static void stopScan() {
            if (Build.VERSION.SDK_INT >= 18) {
                TinyTask<Context, JBCPManager> task = new TinyTask<Context, JBCPManager>(null) {

                    @Override
                    protected JBCPManager doInBackground(Context params) {

                        BeaconManager._callMutex.acquireUninterruptibly();

                        return BeaconManager._jbcpManager;
                    }

                    @Override
                    protected void onPostExecute(JBCPManager result) {
                        try {
                            // Same pattern as startScan: with no manager there is nothing to stop,
                            // and the permit is still released.
                            if (BeaconManager._jbcpManager == null) {
                                return;
                            }

                            try {
                                BeaconManager._jbcpManager.stopScan();
                            } catch (Exception e) {
                                BeaconManager.apiResultCallback.onFailure(e);
                            }
                        } finally {
                            BeaconManager._callMutex.release();
                        }
                    }

                };

                task.start();
            }
        }

        private static void startUpdateEvents() {
            if (Build.VERSION.SDK_INT >= 18) {
                TinyTask<Context, JBCPManager> task = new TinyTask<Context, JBCPManager>(null) {

                    @Override
                    protected JBCPManager doInBackground(Context params) {

                        BeaconManager._callMutex.acquireUninterruptibly();

                        return BeaconManager._jbcpManager;
                    }

                    @Override
                    protected void onPostExecute(JBCPManager result) {
                        try {
                            if (BeaconManager._jbcpManager == null) {
                                return;
                            }

                            try {
                                // Asks the existing manager to refresh its events while a scan is
                                // already running; failures go through onFailure.
                                BeaconManager._jbcpManager.startUpdateEvents();
                            } catch (Exception e) {
                                BeaconManager.apiResultCallback.onFailure(e);
                            }
                        } finally {
                            BeaconManager._callMutex.release();
                        }
                    }

                };

                task.start();
            }
        }
    }
}
