/*
 * Bound Android service whose AIDL binder lets a client set a callback and filter, apply scan
 * parameters, start or stop beacon scanning, reload event definitions and read the last GPS fix.
 * Starting a scan reads and decrypts the stored event file, parses it into EventManager, opens an
 * EventLog, and runs a BeaconEventManager whose area changes go to
 * EventManager.scanEventDefinition. Fired events come back through the listener set in onCreate,
 * which logs them and forwards them to the client callback. Scan state, callback and filter
 * changes are serialized on lock. GPS tracking starts in onCreate when GPS_INTERVAL is positive
 * and stops in onDestroy.
 */
package com.galdelia.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.galdelia.JBCPBeaconEventFilterAIDL;
import com.galdelia.JBCPManager;
import com.galdelia.JBCPServiceAIDL;
import com.galdelia.JBCPServiceCallbackAIDL;
import com.galdelia.aws.Activation;
import com.galdelia.aws.ActivationInfo;
import com.galdelia.aws.EventLog;
import com.galdelia.util.Util;
import com.galdelia.util.UtilMessage;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class JBCPScanService extends Service {
	private JBCPManager manager;
	private JBCPServiceCallbackAIDL callback;
	private BeaconEventManager beaconEventManager;
	/**
	 * Guards callback, beaconEventFilter, scanning, beaconEventManager and eventLog across binder
	 * threads and event callbacks.
	 */
	private final Object lock = new Object();
	private EventLog eventLog;
	private EventManager eventManager;
	private GpsManager gpsManager;
	private JBCPBeaconEventFilterAIDL beaconEventFilter= null;
	private boolean scanning;
	/**
	 * Kept so that it can be applied to an EventLog created by a later scan start.
	 */
	private String additionalLog;

	private JBCPServiceAIDL.Stub binder = new JBCPServiceAIDL.Stub() {
		@Override
		public void setBeaconEventFilter(JBCPBeaconEventFilterAIDL filter) throws RemoteException {
			Util.logD("JBCPScanService","setBeaconFilter()");
			synchronized (lock){
				// Stored so that a scan started later also gets the filter in startBeaconScan2.
				beaconEventFilter = filter;
				if(beaconEventManager != null){
					beaconEventManager.setJBCPBeaconEventFilterAIDL(filter);
				}
			}
		}
		@Override
		public void setCallback(JBCPServiceCallbackAIDL callback) throws RemoteException {
			Util.logD("JBCPScanService","setCallback()");
			synchronized (lock){
				JBCPScanService.this.callback = callback;
				sendServiceNotification("JBCPScanService was started");
			}
		}
		@Override
		public void removeCallback() throws RemoteException {
			Util.logD("JBCPScanService","removeCallback()");
			synchronized (lock){
				callback = null;
			}
		}
		@Override
		public void setScanParameter(JBCPServiceParameter parameter) throws RemoteException {
			Util.logD("JBCPScanService","setParameter()");
			// Runs outside lock and only writes JBCPManager settings. GPS values take effect only
			// when GpsManager.start next runs, which in this service happens only in onCreate.
			applyParameter(parameter);

		}
		@Override
		public int startScan() throws RemoteException {
			Util.logD("JBCPScanService","startScan()");
			synchronized (lock) {
				// An active scan is fully stopped first, so the old BeaconEventManager and
				// EventLog are torn down before new ones are created.
				if(scanning) {
					stopBeaconScan();
				}
				// Returns 0 on success, or a UtilMessage code.
				return startBeaconScan2();
			}
		}
		@Override
		public void stopScan() throws RemoteException {
			Util.logD("JBCPScanService","stopScan()");
			synchronized (lock) {
				stopBeaconScan();
			}
		}
		@Override
		public boolean updateEvent() throws RemoteException {
			Util.logD("JBCPScanService","updateEvent()");
			synchronized (lock) {
				return reloadEvents();
			}
		}
		@Override
		public void sendActivationInfo(ActivationInfo actv) throws RemoteException {
			synchronized (lock) {
				// Copies each credential and identifier field into the object returned by
				// Activation.initialize.
				Activation active =		Activation.initialize(getApplicationContext());
				active.aws_access_key_id = actv.awsAccessKeyId;
				active.aws_secret_access_key = actv.awsSecretAccessKey;
				active.aws_session_token = actv.awsSessionToken;
				active.user_id = actv.userId;
				active.kinesis_stream = actv.kinesisStream;
				active.kinesis_hash = actv.kinesisHash;
				active.requestToken = actv.requestToken;
				active.secretToken = actv.secretToken;
			}

		}

		@Override
		public void setAdditionalLog(String additionalLog) throws RemoteException {
			synchronized (lock) {
				JBCPScanService.this.additionalLog = additionalLog;
				if(eventLog != null){
					eventLog.setAdditionalLog(additionalLog);
				}
			}
		}

		@Override
		public Location getLastLocation() {
			// Reads the static GPS fix without taking lock.
			return GpsManager.getlastGpsLocation();
		}
	};

	private void applyParameter(JBCPServiceParameter parameter){
		// Writes static JBCPManager settings that other components read when they next run, for
		// example SCAN_MODE in the detection callbacks below.
		JBCPManager.BASE_TX_POWER = parameter.baseTxPower;
		JBCPManager.DISTANCE_IMMEDIATE= parameter.distanceImmediate;
		JBCPManager.DISTANCE_NEAR = parameter.distanceNear;
		JBCPManager.DISTANCE_FAR = parameter.distanceFar;
		JBCPManager.SCAN_MODE = parameter.scanMode;
		JBCPManager.GPS_INTERVAL = parameter.gpsInterval;
		JBCPManager.GPS_DISTANCE = parameter.gpsDistance;
		JBCPManager.DISTANCE_CALCULATION_TYPE = parameter.distanceCalculationType;
		JBCPManager.setPackageName(parameter.packageName);
		JBCPManager.setProxy(parameter.proxyUrl, parameter.proxyPort);

		JBCPManager manager = JBCPManager.getManager();
		manager.setMaxStorageSize(parameter.maxStorageSize);
		manager.setLogStorageDir(new File(parameter.logStorageDirPath));

	}

	@Override
	public void onCreate() {
		super.onCreate();
		manager = JBCPManager.getManager();
		eventManager = new EventManager(new FireEventListener() {
			@Override
			public void onEvent(BeaconEvent beason, Event event) {
				if(eventLog != null){
					eventLog.eventFireLog(beason, event);
				}

				JSONObject json = event.makeHitEvent();
				// A null hit JSON means nothing is sent to the client, although the log entry has
				// already been written.
				if(json != null){
					synchronized (lock) {
						if (callback != null) {
							try {
								Util.logV("JBCPScanService",json.toString());
								callback.onFireEvent(json.toString());
							} catch (RemoteException e) {
								Log.e("JBCPScanService", String.valueOf(e.getMessage()));
								e.printStackTrace();
							}
						}
					}
				}
			}
		});
		scanning = false;
		callback = null;
		beaconEventManager = null;
		gpsManager = GpsManager.initGpsManager(getApplicationContext());
		// An interval of zero or less leaves GPS tracking off.
		if(JBCPManager.GPS_INTERVAL > 0) {
			gpsManager.start();
		}
		additionalLog = null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		Util.logD("JBCPScanService","JBCPScanService onBind");
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Util.logD("JBCPScanService","JBCPScanService onUnbind");
		super.onUnbind(intent);
		// Returning false tells Android not to call onRebind for later binds.
		return false;
	}

	@Override
	public void onDestroy() {
		// GPS is stopped before the scan, and both happen under lock so that they do not
		// interleave with binder calls.
		synchronized (lock){
			if(gpsManager != null){
				gpsManager.stop();
				gpsManager = null;
			}
			stopBeaconScan();
		}
		Log.i("JBCPScanService","JBCPScanService was stopped");
		super.onDestroy();
	}
	/**
	 * Returns 0 when the scan starts. It returns BLUETOOTH_LE_NOT_SUPPORTED when the manager or
	 * adapter is missing, BLUETOOTH_LE_NOT_ENABLED when Bluetooth is off, and ILLEGAL_EVENT_DATA
	 * when the event file cannot be decrypted or parsed.
	 */
	private int startBeaconScan2(){
		Util.logD("JBCPScanService","startBeaconScan()");
		int result = 0;
		BluetoothManager bluetoothManager = (BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if( bluetoothManager != null && mBluetoothAdapter != null ){
			if (!mBluetoothAdapter.isEnabled()) {
				Log.e("JBCPScanService", "bluetooth adapter is not available");
				result = UtilMessage.BLUETOOTH_LE_NOT_ENABLED.getCode();
			}else {
				// sending event from SDK
				eventLog = new EventLog(manager, new EventLog.EventLogListener() {
					@Override
					public void onSend(int logType, int logCount, Exception e) {
						try {
							// The callback is read into a local once, so a removeCallback that
							// runs between the check and the call cannot turn it into null.
							JBCPServiceCallbackAIDL cb = callback;
							if (cb != null) {
								cb.onLogSend(logType, logCount, e != null ? e.getMessage() : null);
							}
						} catch (RemoteException re) {
							Log.e("JBCPScanService", String.valueOf(re.getMessage()));
							re.printStackTrace();
						}
					}
				}, "Service");
				// The log is started before the event data is checked and is stopped and dropped
				// again below if any check fails.
				eventLog.start();
				eventLog.setAdditionalLog(additionalLog);

				// A null result from decrypt is treated as bad event data.
				String eventFile = Util.decrypt(Util.readFile(getApplicationContext(), "jbcp_events_data"));
				if (eventFile == null) {
					Log.e("JBCPScanService", "illegal Event file");
					result = UtilMessage.ILLEGAL_EVENT_DATA.getCode();
				} else if (!eventManager.parseJsonEvents(eventFile)) {
					Log.e("JBCPScanService", "Event parse failed");
					result = UtilMessage.ILLEGAL_EVENT_DATA.getCode();
				} else {
					beaconEventManager = new BeaconEventManager(eventManager) {
						@Override
						public void onBeaconEventAreaChangeDetection(ArrayList<BeaconEvent> beaconEvents) {
							if(JBCPScanService.this.eventManager != null) {
								JBCPScanService.this.eventManager.scanEventDefinition(beaconEvents);
							}
						}

						@Override
						public void onTargetBeaconEventDetection(BeaconEvent beaconEvent) {
							// SCAN_MODE 1 or 2 reports target beacons, and only mode 2 also
							// reports non-target beacons below.
							if (JBCPManager.SCAN_MODE == 1 || JBCPManager.SCAN_MODE == 2) {
								notifyTargetBeacon(beaconEvent);
							}
						}

						@Override
						public void onNonTargetBeaconEventDetection(BeaconEvent beaconEvent) {
							if (JBCPManager.SCAN_MODE == 2) {
								notifyNonTargetBeacon(beaconEvent);
							}
						}
					};
					beaconEventManager.setJBCPBeaconEventFilterAIDL(beaconEventFilter);
					beaconEventManager.start();
					sendServiceNotification("beacon scan was started");
					// Set only on a successful start, so a failed start leaves scanning false.
					scanning = true;
					Log.i("JBCPScanService", "beacon scan started");
				}
				if (result != 0) {
					eventLog.stop();
					eventLog = null;
				}
			}
		} else {
			Log.e("JBCPScanService", "bluetooth not supported");
			result = UtilMessage.BLUETOOTH_LE_NOT_SUPPORTED.getCode();
		}

		return result;
	}

	/**
	 * Always sends the stopped notification and clears scanning, even when no scan was running.
	 */
	private void stopBeaconScan(){
		if(beaconEventManager != null) {
			beaconEventManager.stop();
			beaconEventManager = null;
			Log.i("JBCPScanService","beacon scan stopped");
		}
		if(eventLog != null){
			eventLog.stop();
			eventLog = null;
		}
		sendServiceNotification("beacon scan was stopped");
		scanning = false;
	}
	private void notifyTargetBeacon(BeaconEvent event){
		synchronized (lock) {
			if (callback != null && event != null) {
				try {
					callback.targetBeaconDetected(event);
				} catch (RemoteException e) {
					Log.e("JBCPScanService", String.valueOf(e.getMessage()));
					e.printStackTrace();
				}
			}
		}
	}
	private void notifyNonTargetBeacon(BeaconEvent event){
		synchronized (lock) {
			if (callback != null && event != null) {
				try {
					callback.nonTargetBeaconDetected(event);
				} catch (RemoteException e) {
					Log.e("JBCPScanService", String.valueOf(e.getMessage()));
					e.printStackTrace();
				}
			}
		}
	}

	private boolean reloadEvents(){
		boolean result = false;
		// If the file cannot be read or decrypted, the running scan is left untouched and false is
		// returned.
		String eventFile = Util.decrypt(Util.readFile(getApplicationContext(), "jbcp_events_data"));
		if(eventFile != null){
			boolean restart = false;
			if(scanning){
				stopBeaconScan();
				restart = true;
			}
			// If parsing fails after an active scan was stopped, the scan stays stopped and false
			// is returned.
			if(eventManager.parseJsonEvents(eventFile)){
				if(restart) {
					startBeaconScan2();
				}
				result = true;
			}
		}
		return result;
	}
	/**
	 * Holds the service's own monitor rather than lock while calling the client.
	 */
	private synchronized void sendServiceNotification(String message){
		if(callback != null){
			try {
				callback.serviceNotification(message);
			} catch (RemoteException e) {
				Log.e("JBCPScanService", String.valueOf(e.getMessage()));
				e.printStackTrace();
			}
		}
	}

}
