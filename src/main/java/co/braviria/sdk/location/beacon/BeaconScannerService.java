package co.braviria.sdk.location.beacon;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.BeaconRegion;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.util.BroadcastUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BleNotAvailableException;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;

/**
 * The class implementing the service that enables beacon scanning. The service is also responsible for 
 * reporting the {@link BeaconEvent#REGION_ENTRY} and {@link BeaconEvent#REGION_EXIT} events into the exposed API
 * using the broadcast messages covered into {@link BroadcastUtils} class.
 * 
 * Reported beacon regions are kept for up to 5 hours after their entry. The region exit delay is fetched  
 * once in onCreate().
 * 
 * When a beacon region is found nearby, it will be sent as a {@link BeaconEvent#REGION_ENTRY} event to VMob API.
 * Once a region is found, it will be remembered internally in this instance by the means of an in-memory map, and
 * in SharedPreferences through {@link SharedPreferencesUtils#writeReportedBeaconRegion(String, String)} function. 
 * Remembered regions are restored from SharedPreferences in onCreate(), so they are not sent again while they are kept.
 * When there is no beacon advertising the current region, the exit time will be updated by calling 
 * {@link SharedPreferencesUtils#writeReportedBeaconRegion(String, String)} function.
 * 
 * To check if any region is expired, a scheduled thread will run every {@link ConfigurationUtils#getBeaconRegionExitDelay()} / 2
 * seconds. This means that the precision is 1/2 of the exit delay, so sometimes the {@link BeaconEvent#REGION_EXIT} events will
 * be delayed for up to 50% of the exit delay time. 
 */
public class BeaconScannerService extends Service implements BeaconConsumer, MonitorNotifier, RangeNotifier {

	private static final String logTag = BeaconScannerService.class.getName();
	private static final Object lock = new Object();
	/**
	 * The same pattern is used both to write and to read the stored region JSON, so saved
	 * timestamps read back into Dates. Locale.US keeps month abbreviations independent of the
	 * device locale.
	 */
	private static final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.US); 
	private static Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
									public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
										return new JsonPrimitive(dateFormat.format(src));
									}
								}).registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
									public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
										Date result = null;
										// A JSON null, an empty string or an unparseable string
										// all give a null Date rather than an exception.
										if(!json.isJsonNull()) {
											String str = json.getAsString();
											if(!TextUtils.isEmpty(str)) {
												try {
													result = dateFormat.parse(str);
												} catch (ParseException e) {
													// unparseable dates are read as null
												}
											}
										}
										
										return result;
									}
								}).create();
	
	/**
	 * Static, so reported regions outlive a single service instance within the process. The report
	 * and exit paths change it only while holding lock.
	 */
	private static HashMap<String, BeaconRegion> regions = new HashMap<>();
	
	/* Used to save battery */
	private BackgroundPowerSaver powerSaver;
	
	private boolean bound = false;
	private BeaconManager beaconManager;
	private String[] beaconUuids;
	private ScheduledThreadPoolExecutor executor;
	private int regionExitDelay;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		/* We need to double check if the VMob SDK is initialized */
		if(!VMob.isInitialized()) {
			Log.w(logTag, "The VMob SDK is not initialized, so there is no way to start beacon service");
						
			stopSelf();
		}
		else {
			/* Get the configuration properties */			
			regionExitDelay = ConfigurationUtils.getBeaconRegionExitDelay();
			
			/* If we already reported or not some regions, let's add them into regions map.
			 * If they are still seen, there is no reason to send them again. If this
			 * is done now, this will avoid useless writes into shared preferences later on.
			 */
			for(String valueJSON : SharedPreferencesUtils.getReportedBeaconRegions()) {
				// Restored before scanning starts, so a region already reported is not broadcast
				// again as a new entry.
				BeaconRegion region = gson.fromJson(valueJSON, BeaconRegion.class);
				regions.put(region.getRegionId(), region);
			}
			 
			/* We continue by initializing beacon service */
			beaconManager = BeaconManager.getInstanceForApplication(getApplicationContext()); 
			// id1 is the 16-byte identifier matched against the configured UUIDs. id2 and id3 are
			// two bytes each and are read as ints in reportRegionEntry.
			beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
						
			try {
				if(!beaconManager.checkAvailability()) {
					stopSelf();
				}
				else {
					powerSaver = new BackgroundPowerSaver(getApplicationContext());
					
					ServerConfiguration configuration = ConfigurationUtils.getServerConfig();
					if(configuration != null) {
						startScanning(configuration.getBeaconRegions());
						
						/* If we had any reported regions before, we schedule their exit checking */
						if(!regions.isEmpty()) {
							// Restored regions need the exit check even if no new entry arrives.
							scheduleExitCheck();
						}
					}
					else {
						stopSelf();
					}
				}
			} catch (BleNotAvailableException e) {
				Log.w(logTag, "Bluetooth LE is not supported by this device", e);
				
				stopSelf();
			}			
		}
	}

	private void scheduleExitCheck() {
		executor = new ScheduledThreadPoolExecutor(1);
		// With no initial delay and a period of regionExitDelay / 2 seconds, a delay of 60 means a
		// check every 30 s. An exit is then broadcast between 60 and 90 s after the region was
		// lost.
		executor.scheduleAtFixedRate(new Runnable() {			
					@Override
					public void run() {
						sendBeaconExits();
					}
				}, 0, regionExitDelay / 2, TimeUnit.SECONDS);
	}
	
	private void cancelExitCheck() {		
		synchronized (lock) {
			if(executor != null) {
				executor.shutdown();
				executor = null;
			}
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// After the process is killed the system recreates the service, and onCreate restores the
		// saved regions.
		return START_STICKY;
	}

	private void startScanning(String uuids) {
		if(!TextUtils.isEmpty(uuids)) {
			Log.d(logTag, "Starting beacons discovery service...");			
			
			// The list is split on commas only. Each piece must be accepted by Identifier.parse in
			// onBeaconServiceConnect.
			beaconUuids = uuids.split(",");
			// The connection is reported later through onBeaconServiceConnect, which reads
			// beaconUuids, so they are set before binding.
			beaconManager.bind(BeaconScannerService.this);
			bound = true;
		}
		else {
			Log.d(logTag, "No beacon UUIDs received, discovery stopped");
			
			stopSelf();
		}		
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onBeaconServiceConnect() {
		Log.d(logTag, "Beacons discovery service is connected");
		
		beaconManager.setRangeNotifier(this);
		beaconManager.setMonitorNotifier(this);

		try {
			for(String uuid : beaconUuids) {
				String regionName = "VMobRegion_" + uuid;
				Log.d(logTag, "Start monitoring beacon region: " + regionName);
				
		        // Only id1 is set, so any id2/id3 within the UUID matches the region.
		        beaconManager.startMonitoringBeaconsInRegion(new Region(regionName, Identifier.parse(uuid), null, null));
			}

	        beaconManager.setForegroundScanPeriod(1100);
	        beaconManager.setForegroundBetweenScanPeriod(2000);		        
	        // Applies the new periods to a scan that may already be running: 1.1 s of scanning
	        // followed by a 2 s pause.
	        beaconManager.updateScanPeriods();
		}
		catch (RemoteException e) {   
			Log.e(logTag, "Error while starting beacon monitoring", e);
		}
	}
	
	@Override
	public void didEnterRegion(Region region) {
		Log.d(logTag, String.format("Entering beacon region \"%s\"", region.toString()));
		
		try {   
	        // Ranging runs only to collect the beacon list for one entry. It is stopped after the
	        // first non-empty result.
	        beaconManager.startRangingBeaconsInRegion(region);
		}
		catch (RemoteException e) {   
			Log.d(logTag, String.format("Error while starting ranging beacons in region \"%s\"", region.toString()), e);
		}
	}

	@Override
	public void didExitRegion(Region region) {
		Log.d(logTag, String.format("Exiting beacon region \"%s\"", region.toString()));
		
		// A monitor exit only stamps the exit time. REGION_EXIT is sent by sendBeaconExits once
		// the exit delay has passed, and a sighting before then clears the stamp.
		reportRegionExit(region.getId1().toString());
		
		try {
			beaconManager.stopRangingBeaconsInRegion(region);
		}
		catch (RemoteException e) {   
			Log.d(logTag, String.format("Error while stopping ranging beacons in region \"%s\"", region.toString()), e);
		}		
	}

	@Override
	public void didDetermineStateForRegion(int state, Region region) {}
	
	@Override
	public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
		// Empty results are ignored and ranging keeps going until a beacon is seen.
		if(!beacons.isEmpty()) {
			/* The region entry event */
			reportRegionEntry(region.getId1().toString(), beacons);
			
			try {
				beaconManager.stopRangingBeaconsInRegion(region);
			}
			catch (RemoteException e) {   
				Log.d(logTag, String.format("Error while stopping ranging beacons in region \"%s\"", region.toString()), e);
			}
		}
	}
	
	private void broadcastBeaconEvent(BeaconEvent event, ArrayList<VMobBeacon> beacons) {
		BroadcastUtils.sendBeaconBroadcastMessage(this, event, beacons);
		
		ActivityUtils.logActivity(ActivityFactory.beaconActivity(
				(event == BeaconEvent.REGION_ENTRY) ? ActivityType.BEACON_ENTRY : ActivityType.BEACON_EXIT, beacons));
	}	
	
	private void reportRegionEntry(String key, Collection<Beacon> beacons) {
		synchronized (lock) {
			// Expiry runs before the lookup, so a region entered more than 5 hours ago is reported
			// as a new entry.
			removeExpiredRegions();
			
			BeaconRegion region = regions.get(key);
			if(region == null) {
				HashSet<VMobBeacon> beaconsSet = new HashSet<>();
				for(Beacon b : beacons) {
					VMobBeacon vmobBeacon = new VMobBeacon(b.getId1().toString(), b.getId2().toInt(), b.getId3().toInt(), b.getDistance());
					beaconsSet.add(vmobBeacon);
				}
							
				// The beacon set is fixed at the first entry. Later sightings only clear the exit
				// time and re-save the region.
				region = new BeaconRegion(key, new Date(), beaconsSet);
				regions.put(key, region);
							
				broadcastBeaconEvent(BeaconEvent.REGION_ENTRY, new ArrayList<>(beaconsSet));		
				
				/* Schedule the exit check */
				if(executor == null) {
					scheduleExitCheck();
				}
			}
			else {
				/* The region is visible again, so clear the exit time */
				region.setExitTimestamp(null);
			}
						
			/* Let's save the region on the system preferences */						
			SharedPreferencesUtils.writeReportedBeaconRegion(key, gson.toJson(region));
		}
	}
	
	private void reportRegionExit(String key) {
		synchronized (lock) {
			removeExpiredRegions();
			
			BeaconRegion region = regions.get(key);
			// An exit for a region that was never ranged is ignored.
			if(region != null) {
				/* Update the exit time */
				region.setExitTimestamp(new Date());
				
				/* Let's save the region on the system preferences */						
				SharedPreferencesUtils.writeReportedBeaconRegion(key, gson.toJson(region));
			}
		}
	}
	
	private void sendBeaconExits() {		
		synchronized (lock) {
			Log.d(logTag, "Trying to send beacon exits");
			
			try {			
				// A region leaves only if its exit stamp is older than regionExitDelay seconds.
				Date latestExitTime = new Date(System.currentTimeMillis() - regionExitDelay * 1000);
				removeExpiredRegions();
				
				/* Iterate over a copy of the keys, since regions may be removed inside the loop */
				String[] keysCopy = regions.keySet().toArray(new String[regions.size()]);
				for(String key : keysCopy) {
					BeaconRegion region = regions.get(key);
					Date exitTime = region.getExitTimestamp();
					if(exitTime != null && exitTime.before(latestExitTime)) {
						// The region object is still held after removal so its beacons can go into
						// the broadcast.
						removeRegion(region);
												
						broadcastBeaconEvent(BeaconEvent.REGION_EXIT, new ArrayList<>(region.getBeacons()));
					}
				}
			}
			catch(Exception e) {
				Log.e(logTag, "Error while sending beacon exit events", e);
			}
					
			/* If we don't have any more regions, cancel the exit check */
			if(regions.isEmpty()) {
				// The next new entry schedules the check again.
				cancelExitCheck();
			}
		}
	}
	
	private void removeExpiredRegions() {
		// 5 × 60 × 60 × 1000 = 18,000,000 ms. This is measured from entry, not exit, so even a
		// region that stays visible is dropped after 5 hours.
		Date expirationDate = new Date(System.currentTimeMillis() - 5 * 60 * 60 * 1000);
		String[] keysCopy = regions.keySet().toArray(new String[regions.size()]);
		for(String key : keysCopy) {
			BeaconRegion region = regions.get(key);
			Date entryDate = region.getEntryTimestamp();
			if(expirationDate.after(entryDate)) {
				Log.d(logTag, "Beacon region expired, removed from store: " + key);
				removeRegion(region);
			}
		}
	}
	
	private void removeRegion(BeaconRegion region) {
		String key = region.getRegionId();
		regions.remove(key);
		SharedPreferencesUtils.removeReportedBeaconRegion(key);
	}
	
	/**
	 * Gets the list of currently visible beacons.
	 * 
	 * @return the list of currently visible beacons.
	 */
	public static List<VMobBeacon> getVisibleBeacons() {
		List<VMobBeacon> list = new ArrayList<>();
		// Includes regions whose exit stamp is set but which have not been sent as exits yet.
		synchronized (lock) {
			for(BeaconRegion region : regions.values()) {
				list.addAll(region.getBeacons());
			}
		}
		
		return list;
	}
	
	@Override
	public void onDestroy() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			getApplication().unregisterActivityLifecycleCallbacks(powerSaver);
		}
		
		// Only true if startScanning called bind.
		if(bound) {
			bound = false;
			beaconManager.unbind(this);
		}
		
		cancelExitCheck();
		
		Log.d(logTag, "Beacons monitoring service has stopped");
	}
}
