/*
 * Process-wide singleton that runs one HandlerThread per enabled location provider. Each thread
 * requests updates on its own looper and stores the newest fix in lastLocation, which
 * getlastGpsLocation exposes statically. initGpsManager must run first, because start, stop and
 * the listeners all go through the static instance. start reads the interval and distance from
 * JBCPManager when it is called. stop posts a cancel message to each thread, which removes its
 * updates and quits its looper, and then joins all the threads.
 */
package com.galdelia.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.galdelia.JBCPManager;
import com.galdelia.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GpsManager{

	private static final int MESSAGE_GPS_CANCEL = 900;

	/**
	 * Shared by the static accessors, the handler and every listener thread.
	 */
	private static GpsManager instance = null;
	public LocationManager locationManager;

	private Context context;
	private ArrayList<GpsListner> listeners;
	private int intervalMs;
	private int distanceMeters;

	/**
	 * Overwritten by whichever provider reports last, with no comparison of time or accuracy.
	 */
	private Location lastLocation;

	public synchronized void onLocationchanged(Location location){
		instance.lastLocation =location;
	}

	/**
	 * Checked in onLocationChanged so that fixes still arriving after stop() are dropped.
	 */
	private boolean stopped;

	private GpsManager(Context pContext) {
		context = pContext;
		locationManager =null;
		listeners = null;
		// Defaults that start replaces with the JBCPManager values.
		intervalMs = 10*1000;
		distanceMeters = 20;
		lastLocation = null;
		stopped = false;
	}

	/**
	 * The context is kept from the first call only, and later calls return the existing instance.
	 */
	public static GpsManager initGpsManager(Context pContext){
		if(instance==null){
			instance = new GpsManager(pContext);
		}
		return instance;
	}

	public void start(){
		instance.stopped = false;
		// GPS_INTERVAL is in seconds, so for example 30 becomes 30000 ms.
		instance.intervalMs = JBCPManager.GPS_INTERVAL*1000;
		instance.distanceMeters = JBCPManager.GPS_DISTANCE;
		instance.locationManager = (LocationManager) instance.context.getSystemService(Context.LOCATION_SERVICE);
		// Only enabled providers are listed, so if none are enabled the listener list is empty and
		// stop() later does nothing.
		List<String> providers = instance.locationManager.getProviders(true);
		instance.listeners = new ArrayList<GpsListner>();
		for (int i = 0; i < providers.size(); i++) {
			String provider = providers.get(i);
			GpsListner listener = new GpsListner(provider);
			listener.start();
			instance.listeners.add(listener);
		}
		Util.logD("GpsManager","started");
	}

	public void stop(){
		// The stopped flag is set only when there are listeners to stop.
		if(instance != null && instance.listeners != null && instance.listeners.size() > 0){
			instance.stopped = true;

			// Every stop request is sent before any join, so the threads wind down together rather
			// than one after another.
			for (GpsListner listener : instance.listeners) {
				listener.requestStop();
			}
			for (GpsListner listener : instance.listeners) {
				try {
					listener.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Clearing the list makes a second stop() a no-op.
			instance.listeners = null;
			Util.logD("GpsManager","stoped");
			Log.i("JBCPService","GpsListner was stopped");
		}
	}


	public static Location getlastGpsLocation() {
		return instance == null?null:instance.lastLocation;
	}

	/**
	 * Created in GpsListner.run after Looper.prepare, so it handles messages on that listener's
	 * own thread.
	 */
	private static class GpsListnerHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			GpsListner listener = (GpsListner)msg.obj;
			switch(msg.what){
				case MESSAGE_GPS_CANCEL: {
					// Updates are removed before the looper quits, so no callback is left
					// registered against a dead looper.
					if (instance.locationManager != null) {
						try {
							if (Build.VERSION.SDK_INT >= 23) { // api23以上の場合のみの処理
								if ((instance.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
										|| (instance.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
									// パーミッションが許可されているかの確認
									instance.locationManager.removeUpdates(listener);
								} else {
									// 不許可ならルーパーを止めずに終了
									break;
								}
							} else {
								instance.locationManager.removeUpdates(listener);
							}
						} catch (Exception e){
							e.printStackTrace();
						}
					}
					// myLooper here is the listener thread's looper, and quitting it ends
					// Looper.loop in run, which lets join in stop() return.
					Looper looper = Looper.myLooper();
					looper.quit();
				}
				break;
			}
		}
	}
	private class GpsListner extends HandlerThread  implements LocationListener {
		private String provider;
		private Handler handler;
		/**
		 * Records a stop that arrives before run has created the handler.
		 */
		private boolean stopRequested;

		private GpsListner(String pProvider) {
			super(pProvider);
			Util.logD("GpsListner", "GpsListner(" + pProvider + ")");
			Log.i("JBCPService","GpsListner("+pProvider+") was started");
			provider = pProvider;
		}

		/**
		 * Synchronized with the block in run: either the handler already exists and a cancel
		 * message is posted, or the flag is set and run returns before requesting updates.
		 */
		private synchronized void requestStop(){
			if (handler == null) {
				stopRequested = true;
				return;
			}
			Message m = new Message();
			m.what = MESSAGE_GPS_CANCEL;
			m.obj = this;
			handler.sendMessage(m);
		}

		@Override
		public void run() {
			Util.logD("GpsListner","run("+this.provider+")");
			// Prepares a looper on this thread so that the handler created next, and the location
			// callbacks, are bound to it.
			Looper.prepare();
			synchronized (this) {
				handler = new GpsListnerHandler();
				if (stopRequested) {
					// Returning without looping ends the thread, so join in stop() completes.
					return;
				}
			}
			// If neither location permission is granted, run returns without looping and the
			// thread ends at once.
			if (Build.VERSION.SDK_INT >= 23) { // api23以上の場合のみの処理
				if ((instance.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
						|| (instance.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
					// パーミッションが許可されているかの確認
					locationManager.requestLocationUpdates(provider, intervalMs, distanceMeters, this, Looper.myLooper());
					// Blocks until the cancel message quits this looper.
					Looper.loop();
				}
			} else {
				// Passing this thread's looper makes onLocationChanged run on this thread.
				locationManager.requestLocationUpdates(provider, intervalMs, distanceMeters, this, Looper.myLooper());
				Looper.loop();
			}
		}

		@Override
		public void onLocationChanged(Location location) {
			// Fixes that arrive after stop() has set the flag are ignored.
			if(GpsManager.instance.stopped == false) {
				Util.logD("GpsListner", "onLocationChanged(" + this.provider + ")");
				String longstr = String.valueOf(location.getLongitude());        //経度
				String latstr = String.valueOf(location.getLatitude());          //緯度
				String timestamp = new Date(location.getTime()).toString();        //時刻
				Log.i("GpsListner", "LocationChanged:" + timestamp + ":" + latstr + "," + longstr);
				Util.logD("GpsListner", "LocationChanged:" + timestamp + ":" + latstr + "," + longstr);
				GpsManager.instance.onLocationchanged(location);
			}
		}

		@Override
		public void onProviderDisabled(String str) {

		}

		@Override
		public void onProviderEnabled(String str) {
		}

		@Override
		public void onStatusChanged(String str, int status, Bundle bundle) {

		}
	}
}
