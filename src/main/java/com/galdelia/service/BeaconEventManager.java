/*
 * Turns raw BLE beacon readings into smoothed per-beacon distance readings and step-by-step
 * proximity-level enter and leave events. start() launches a BleScanner and a thread whose Timer
 * runs an analysis task every EVENTS_MEASUREMENT_INTERVAL ms. Each tick moves the scanner's events
 * into pendingEvents, a per-beacon buffer keyed by getKey(). For each beacon it drops readings
 * outside the EVENT_MEASUREMENT_TIME window or rejected by the optional remote filter, and reduces
 * the rest with the calculator picked by JBCPManager.DISTANCE_CALCULATION_TYPE. For target
 * beacons, computeAreaChanges compares that result with the state in lastEvents. Results leave
 * only through the three on...Detection hooks, called on the Timer thread while pendingEvents is
 * locked; stop() sets the shared stopped flag that the scanner listener, the task and the report
 * loop all check.
 */
package com.galdelia.service;

import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

import android.os.RemoteException;
import android.util.Log;

import com.galdelia.JBCPBeaconEventFilterAIDL;
import com.galdelia.JBCPManager;
import com.galdelia.scanner.BleScanner;
import com.galdelia.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

public class BeaconEventManager {
	
	/**
	 * Compile-time switch; with the value true, every block it guards runs, including the stopped
	 * checks, the lastEvents reset in start() and the area-change computation.
	 */
	public static final boolean SEQUENTIAL_EVENT = true;

	public BeaconEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
		pendingEvents = new HashMap<String, ArrayList<BeaconEvent>>();
		lastEvents = new HashMap<String, BeaconEvent>();
		scanner = null;
		eventThread = null;
		if (SEQUENTIAL_EVENT) 
		{
			stopped = false;
		}
	}

	public void setJBCPBeaconEventFilterAIDL(
			JBCPBeaconEventFilterAIDL beaconEventFilterAIDL) {
		// filterLock guards only the reference; the report loop reads it once per buffered
		// reading, so a new filter applies from the next reading checked, even mid-pass, and null
		// turns filtering off.
		synchronized (filterLock) {
			filter = beaconEventFilterAIDL;
		}
	}

	public void start() {
		Util.logD("BeaconEventManager", "start()");
		
		// scanner doubles as the running marker: a second start() before stop() changes nothing,
		// while start() after stop() clears stopped and forgets every beacon's area state.
		if (scanner == null) {
			if (SEQUENTIAL_EVENT) 
			{
				stopped = false;
				lastEvents = new HashMap<String, BeaconEvent>();
			}
			
			// needContinue() reads the shared stopped flag on each call, so the scanner sees a
			// stop() as soon as the flag is set.
			scanner = BleScanner
					.createBleScanner(new BleScanner.ScanResultListener() {
						@Override
						public boolean needContinue() {
							return !stopped;
						}
					});
			scanner.start();

			// The thread starts after scanner is assigned, so its first tick, which runs with no
			// initial delay, finds a scanner to drain.
			eventThread = new BeaconEventThread();
			eventThread.start();
		}
	}

	public void stop() {
		Util.logD("BeaconEventManager", "stop()");
		if (SEQUENTIAL_EVENT) 
		{
			// Set first so a tick already running sees it: collectEvents and reportEffectiveEvents
			// clear the buffer and return, and the report loop ends before its next beacon.
			stopped = true;
		}
		
		if (scanner != null) {
			scanner.clearEvents();
			scanner.stop();
			// A tick that already copied the field can still drain this scanner once; later ticks
			// see null and collect nothing.
			scanner = null;
		}

		if (eventThread != null) {
			eventThread.shutdown();
			eventThread = null;
		}
		// Uses the same lock the tick holds while reporting, so this waits for a report pass in
		// progress to finish.
		synchronized (pendingEvents) {
			pendingEvents.clear();
		}
	}

	/**
	 * Owns the Timer and parks on waitLock until shutdown(); the Timer's own thread, not this one,
	 * runs each tick.
	 */
	private class BeaconEventThread extends Thread {
		private Semaphore runGate;
		private BeaconEventAnalyzeTimerTask analyzeTask;
		private final Object waitLock = new Object();
		private Timer timer = null;
		private boolean shutdownRequested = false;

		/*******************************************************************
		 * public API.
		 *******************************************************************/
		public BeaconEventThread() {
			super();
			// One permit taken with tryAcquire: a tick that cannot get it at once is skipped
			// instead of running alongside another.
			runGate = new Semaphore(1, false);
			analyzeTask = new BeaconEventAnalyzeTimerTask();
		}

		/*******************************************************************
		 * Thread override.
		 *******************************************************************/
		@Override
		public void run() {
			synchronized (waitLock) {
				// Checking the flag under waitLock covers a shutdown() that arrives before run()
				// starts; the Timer is then never created.
				if (shutdownRequested) {
					return;
				}
				timer = new Timer();
				// The periodic form of schedule runs the task at once and then with a fixed delay
				// of EVENTS_MEASUREMENT_INTERVAL (1000 ms) between runs.
				timer.schedule(analyzeTask, 0, EVENTS_MEASUREMENT_INTERVAL);
				try {
					while (!shutdownRequested) {
						// wait() releases waitLock so shutdown() can enter, set the flag and
						// notify; the loop condition guards against wakeups without the flag.
						waitLock.wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		/*******************************************************************
		 * private API.
		 *******************************************************************/
		private void shutdown() {
			synchronized (waitLock) {
				shutdownRequested = true;
				if (timer != null) {
					// Cancelling stops future ticks but lets a running tick finish; stop() sets
					// stopped before calling this, so that tick returns early.
					timer.cancel();
					timer = null;
				}
				waitLock.notify();
			}
		}

		/*******************************************************************
		 * internal class.
		 *******************************************************************/
		private class BeaconEventAnalyzeTimerTask extends TimerTask {
			/*******************************************************************
			 * TimerTask override.
			 *******************************************************************/
			public void run() {
				if(SEQUENTIAL_EVENT)
				{
					if(stopped == true)
					{
						return;
					}
				}
				// Collection and reporting run as one unit under the permit, and reporting also
				// holds pendingEvents so stop() cannot clear the buffer mid-pass.
				if (runGate.tryAcquire()) {
					collectEvents();
					synchronized (pendingEvents) {
						reportEffectiveEvents();
					}
					runGate.release();
				}
			}

			/*******************************************************************
			 * private API.
			 *******************************************************************/
			private void collectEvents() {
				ArrayList<BeaconEvent> newEvents = new ArrayList<BeaconEvent>();
				// Reads the field once, since stop() may set it to null on another thread between
				// the check and the call.
				BleScanner currentScanner = scanner;
				if (currentScanner == null) {
					return;
				}
				// Events from clearAndGetEvents() are appended to each beacon's list, not swapped
				// in, so a list keeps readings from earlier ticks until reportEffectiveEvents ages
				// them out.
				newEvents.addAll(currentScanner.clearAndGetEvents());
				BeaconEvent newEvent;
				synchronized (pendingEvents) {
					for (int i = 0; i < newEvents.size(); i++) {
						if (SEQUENTIAL_EVENT) 
						{
							if(stopped == true)
							{
								// A stop() during the loop discards everything buffered, including
								// readings added earlier in this loop.
								pendingEvents.clear();
								return;
							}
						}
						newEvent = newEvents.get(i);
						String beaconKey = newEvent.getKey();
						ArrayList<BeaconEvent> eventList = pendingEvents
								.get(beaconKey);
						// A key's list is created on its first reading, so every key in
						// pendingEvents maps to a non-null list.
						if (eventList == null) {
							eventList = new ArrayList<BeaconEvent>();
							pendingEvents.put(beaconKey, eventList);
						}
						eventList.add(newEvent);
					}
				}
			}

			private void reportEffectiveEvents() {
				// With no beacons buffered the pass does nothing, not even the log line.
				if (pendingEvents.isEmpty()) {
					return;
				}
				
				if(SEQUENTIAL_EVENT)
				{
					if(stopped == true)
					{
						pendingEvents.clear();
						return;
					}
				}

				Util.logD("BeaconEventManager", "getEffectiveEvents()");
				BeaconEvent pendingEvent;
				ArrayList<BeaconEvent> beaconEventList = null;
				ArrayList<BeaconEvent> events;
				
				DecimalFormat formatter;
				Date currentTime = new Date();
				// Readings older than 4000 ms before this pass are dropped below, so each beacon
				// is judged on a sliding window of about the last four ticks.
				long checkBoundaryTime = currentTime.getTime()
						- EVENT_MEASUREMENT_TIME;
				String beaconKey;
				Iterator<String> beaconIterator = pendingEvents.keySet()
						.iterator();
				long intervalSleepTime = 0;
				if(SEQUENTIAL_EVENT)
				{
					int beaconEventSize = pendingEvents.size();
					if(beaconEventSize <= 1)
					{
						intervalSleepTime = 0;
					}
					else
					{
						// Spreads about 500 ms of sleep over the beacons: with 3 keys each sleeps
						// 500 / 3 = 166 ms after its turn, and one key means no sleep. The
						// pendingEvents lock stays held while sleeping.
						intervalSleepTime = 500 / beaconEventSize;
					}
				}
				
				// Checked before each beacon, so stop() ends the pass early; keys are removed
				// through beaconIterator so the map can change while it is walked.
				while (beaconIterator.hasNext() && !stopped) {
					beaconKey = beaconIterator.next();
					beaconEventList = pendingEvents.get(beaconKey);
					Iterator<BeaconEvent> eventIterator = beaconEventList
							.iterator();
					while (eventIterator.hasNext()) {
						pendingEvent = eventIterator.next();
						// Stale readings are removed before the filter is asked, so the filter
						// only sees readings inside the window.
						if (pendingEvent.eventTime < checkBoundaryTime) {
							eventIterator.remove();
						} 
						else 
						{
							JBCPBeaconEventFilterAIDL currentFilter;
							synchronized (filterLock) {
								currentFilter = filter;
							}
							if (currentFilter != null)
							{
								try
								{
									// A false answer removes the reading; a RemoteException only
									// logs, so the reading stays as if it had matched.
									boolean matched = currentFilter.filterBeaconEvent(pendingEvent);
									if (!matched)
									{
										eventIterator.remove();
									}
								}
								catch(RemoteException e)
								{
									Log.e("BeaconEventManager", "filterBeaconEvent call failure", e);
								}
							}
						}
					}

					events = null;
					int nEventSize = beaconEventList.size();
					if (nEventSize > 0) {
						// The calculator runs only on a non-empty list, which keeps its divisions
						// by the list size away from zero; the list is left intact, so its
						// readings count again on later ticks until they age out.
						pendingEvent = calculators[JBCPManager.DISTANCE_CALCULATION_TYPE]
								.calculate(beaconKey, beaconEventList);
						formatter = new DecimalFormat();
						formatter.setMaximumFractionDigits(2);
						formatter.setMinimumFractionDigits(2);
						Util.logV("BeaconEventManager", "beacon event:"
								+ beaconKey + " event count:" + nEventSize
								+ " distance="
								+ formatter.format(pendingEvent.distance)
								+ ",signal=" + proximityLabel(pendingEvent.signal));
						// Only target beacons feed the area state machine; non-target beacons get
						// a reading but never an entry in lastEvents.
						if (eventManager.isTargetBeacon(beaconKey)) {
							onTargetBeaconEventDetection(pendingEvent);
							if (SEQUENTIAL_EVENT) 
							{
								// computeAreaChanges rewrites signal and region of the same object
								// the target hook just received, and may store it in lastEvents.
								events = computeAreaChanges(pendingEvent);
							}
						} else {
							onNonTargetBeaconEventDetection(pendingEvent);
						}
					} else {
						if (nEventSize <= 0) {
							if (SEQUENTIAL_EVENT) {

								// lastEvents is filled only by computeAreaChanges, so this timeout
								// applies only to beacons with a stored area state, and only once
								// that state is more than 10000 ms old; otherwise the empty key
								// stays and is checked again next tick.
								BeaconEvent lastEvent = lastEvents.get(beaconKey);
								if (lastEvent != null
										&& lastEvent.eventTime < (currentTime
												.getTime() - 10000)) {
									Util.logV("BeaconEventManager",
											"beacon event:" + beaconKey
													+ " distance=???,signal=nosignal");
									pendingEvent = new BeaconEvent(beaconKey);
									pendingEvent.distance = -1;
									pendingEvent.region = 2;
									pendingEvent.signal = 0;
									if (eventManager.isTargetBeacon(beaconKey)) {
										onTargetBeaconEventDetection(pendingEvent);
										// Signal -1 sends computeAreaChanges down its leaving
										// branch, which emits exits down to level 0 and deletes
										// the beacon's state.
										pendingEvent.signal = -1;
										events = computeAreaChanges(pendingEvent);
									} else {
										onNonTargetBeaconEventDetection(pendingEvent);
									}
									// For a target beacon the leaving branch has also removed its
									// lastEvents entry, so a later reading starts over as a first
									// sighting.
									beaconIterator.remove();
								}
							}

						}
					}
					// Area changes are reported per beacon, right after that beacon's reading.
					if (events != null && !stopped) {
						onBeaconEventAreaChangeDetection(events);
					}

					if(SEQUENTIAL_EVENT)
					{
						if(intervalSleepTime != 0)
						{
							try {
								Thread.sleep(intervalSleepTime);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}// while end
			}

			/**
			 * Tracks each beacon's level, 0 to 3, where region 1 means a level was entered and
			 * region 2 that it was left. A stored pair maps to a level as signal for region 1 and
			 * signal - 1 for region 2, so (2, region 2) is level 1. Moving up emits an entry for
			 * each level passed, moving down an exit for each, highest first, and signal -1 exits
			 * every level down to (0, region 2) and deletes the state. Returns null for null input
			 * or when the level is unchanged.
			 */
			public ArrayList<BeaconEvent> computeAreaChanges(
					BeaconEvent pendingEvent) {
				ArrayList<BeaconEvent> events = null;
				if (pendingEvent != null) {
					events = new ArrayList<BeaconEvent>();
					String beaconKey = pendingEvent.getKey();
					BeaconEvent lastEvent = lastEvents.get(beaconKey);
					// A first sighting always yields (signal 0, region 1), whatever the measured
					// proximity; a first reading of 2 reaches level 2 only on the next tick, as
					// (1,1) then (2,1).
					if (lastEvent == null) {
						pendingEvent.signal = 0;
						pendingEvent.region = 1;
						lastEvents.put(beaconKey, pendingEvent);
						events.add(pendingEvent);
					} else {
						BeaconEvent newEvent = pendingEvent;
						switch (lastEvent.region==1?lastEvent.signal:lastEvent.signal-1) {
						case 0: // 無訊號
							switch (newEvent.signal) {
							case 0: // 無訊號
								// Unchanged level: the new reading takes over the stored signal
								// and region and becomes the stored state, but no event is
								// emitted.
								newEvent.signal = lastEvent.signal;
								newEvent.region = lastEvent.region;
								break;
							case 1: // 訊號進來 == 進入新訊號
								newEvent.signal = 1;
								newEvent.region = 1;
								events.add(newEvent);
								break;
							case 2: // 連續進來
								// Jumping from level 0 to 2 emits both steps in order; copy()
								// supplies the intermediate event, and the new reading itself is
								// the last one emitted and the one stored.
								BeaconEvent copyEvent2 = newEvent.copy();
								copyEvent2.signal = 1;
								copyEvent2.region = 1;
								events.add(copyEvent2);
								
								newEvent.signal = 2;
								newEvent.region = 1;
								events.add(newEvent);
								break;
							case 3://連續進來
								copyEvent2 = newEvent.copy();
								copyEvent2.signal = 1;
								copyEvent2.region = 1;
								events.add(copyEvent2);
								
								BeaconEvent copyEvent3 = newEvent.copy();
								copyEvent3.signal = 2;
								copyEvent3.region = 1;
								events.add(copyEvent3);

								newEvent.signal = 3;
								newEvent.region = 1;
								events.add(newEvent);
								break;
							case -1: // 訊號移走 == 移出舊訊號
								newEvent.signal = 0;
								newEvent.region = 2;
								events.add(newEvent);
								// Nulling newEvent makes the code after the switch remove the
								// beacon's state.
								newEvent = null;
								break;
							default:
								newEvent = null;
								break;
							}
							break;
						case 1: // 最近1
							switch (newEvent.signal) {
							case 0: // 無訊號
								
								// Going down emits exits only: level 1 with new signal 0 emits
								// (1,2), leaving the stored state at level 0.
								newEvent.signal = 1;
								newEvent.region = 2;
								events.add(newEvent);
								break;
							case 1: // 最近1
								newEvent.signal = lastEvent.signal;
								newEvent.region = lastEvent.region;
								break;
							case 2: // 連續進來
								newEvent.signal = 2;
								newEvent.region = 1;
								events.add(newEvent);
								break;
							case 3: // 連續進來
								BeaconEvent copyEvent2 = newEvent.copy();
								copyEvent2.signal = 2;
								copyEvent2.region = 1;
								events.add(copyEvent2);

								newEvent.signal = 3;
								newEvent.region = 1;
								events.add(newEvent);
								break;
							case -1: // 訊號移走 == 移出舊訊號
								copyEvent2 = newEvent.copy();
								copyEvent2.signal = 1;
								copyEvent2.region = 2;
								events.add(copyEvent2);
								
								newEvent.signal = 0;
								newEvent.region = 2;
								events.add(newEvent);
								newEvent = null;
								break;
							default:
								newEvent = null;
								break;
							}
							break;
						case 2: // 最近2
							switch (newEvent.signal) {
							case 0: // 無訊號
								// Level 2 with new signal 0 emits (2,2) then (1,2) and stores
								// (1,2), which is level 0.
								BeaconEvent copyEvent2 = newEvent.copy();
								copyEvent2.signal = 2;
								copyEvent2.region = 2;
								events.add(copyEvent2);
								
								newEvent.signal = 1;
								newEvent.region = 2;
								events.add(newEvent);
								break;
							case 1: // 1舊訊號
								newEvent.signal = 2;
								newEvent.region = 2;
								events.add(newEvent);
								break;
							case 2: // 最近2
								newEvent.signal = lastEvent.signal;
								newEvent.region = lastEvent.region;
								break;
							case 3: // 訊號進來 === 進入新訊號
								newEvent.signal = 3;
								newEvent.region = 1;
								events.add(newEvent);
								break;
							case -1: // 訊號移走 == 移出舊訊號
								copyEvent2 = newEvent.copy();
								copyEvent2.signal = 2;
								copyEvent2.region = 2;
								events.add(copyEvent2);
								
								BeaconEvent copyEvent3 = newEvent.copy();
								copyEvent3.signal = 1;
								copyEvent3.region = 2;
								events.add(copyEvent3);
								
								newEvent.signal = 0;
								newEvent.region = 2;
								events.add(newEvent);
								newEvent = null;
								break;
							default:
								newEvent = null;
								break;
							}
							break;
						case 3: // 最近3
							switch (newEvent.signal) {
							case 0: // 無訊號
								BeaconEvent copyEvent2 = newEvent.copy();
								copyEvent2.signal = 3;
								copyEvent2.region = 2;
								events.add(copyEvent2);
								
								BeaconEvent copyEvent3 = newEvent.copy();
								copyEvent3.signal = 2;
								copyEvent3.region = 2;
								events.add(copyEvent3);
								
								newEvent.signal = 1;
								newEvent.region = 2;
								events.add(newEvent);
								break;
							case 1: // 2舊訊號
								// Level 3 with new signal 1 emits (3,2) then (2,2) and stores
								// (2,2), which is level 1.
								copyEvent2 = newEvent.copy();
								copyEvent2.signal = 3;
								copyEvent2.region = 2;
								events.add(copyEvent2);
								
								newEvent.signal = 2;
								newEvent.region = 2;
								events.add(newEvent);
								break;
							case 2: // 3舊訊號
								newEvent.signal = 3;
								newEvent.region = 2;
								events.add(newEvent);
								break;
							case 3: 
								newEvent.signal = lastEvent.signal;
								newEvent.region = lastEvent.region;
								break;
							case -1: // 訊號移走 == 移出舊訊號
								copyEvent2 = newEvent.copy();
								copyEvent2.signal = 3;
								copyEvent2.region = 2;
								events.add(copyEvent2);
								copyEvent3 = newEvent.copy();
								copyEvent3.signal = 2;
								copyEvent3.region = 2;
								events.add(copyEvent3);
								BeaconEvent copyEvent4 = newEvent.copy();
								copyEvent4.signal = 1;
								copyEvent4.region = 2;
								events.add(copyEvent4);
								newEvent.signal = 0;
								newEvent.region = 2;
								events.add(newEvent);
								newEvent = null;
								break;
							default:
								newEvent = null;
								break;
							}
							break;
						default:
							// A stored level outside 0 to 3, or a new signal above 3 in an inner
							// switch, drops the beacon's state with no event.
							newEvent = null;
							break;
						}// switch end
						if(newEvent != null)
						{
							// The stored object carries the rewritten signal and region, so the
							// next comparison starts from the level just reached.
							lastEvents.put(beaconKey, newEvent);
						}
						else
						{
							lastEvents.remove(beaconKey);
						}
						
						// Turning an empty list into null means callers only ever get null or at
						// least one event.
						if (events.size() == 0) {
							events = null;
						}
					}// else end
				}
				return events;
			}

		}

	}

	/**
	 * Does nothing in this class; receives a target beacon's combined reading before
	 * computeAreaChanges rewrites it, and the no-signal reading with signal 0.
	 */
	public void onTargetBeaconEventDetection(BeaconEvent event) {
	}

	/**
	 * Does nothing in this class; receives readings for beacons isTargetBeacon() rejects, which
	 * never change lastEvents.
	 */
	public void onNonTargetBeaconEventDetection(BeaconEvent event) {
	}

	/**
	 * Does nothing in this class; receives one beacon's non-empty change list in step order, and
	 * is skipped once stopped is set.
	 */
	public void onBeaconEventAreaChangeDetection(ArrayList<BeaconEvent> events) {
	}

	/**
	 * Returns 3, 2, 1 or 0 by the first JBCPManager threshold the distance does not exceed, tested
	 * as immediate, near, far; a NaN distance fails every test and gives 0.
	 */
	public static int distanceToProximity(double distance) {
        if (distance <= JBCPManager.DISTANCE_IMMEDIATE) {
            return 3;
        } else if (distance <= JBCPManager.DISTANCE_NEAR) {
            return 2;
        } else if (distance <= JBCPManager.DISTANCE_FAR) {
            return 1;
        }
        return 0;
	}

	/**
	 * Negative values, such as the -1 set for a lost beacon, print as unknown; other values index
	 * proximityLabels, so they must be 0 to 3.
	 */
	private String proximityLabel(int prox) {
		if(prox < 0) {
			return "unknown";
		}
		return proximityLabels[prox];
	}
	
	/**
	 * The base returns null; each override takes a non-empty list and builds a new combined
	 * reading.
	 */
	private class DistanceCalculator {
		BeaconEvent calculate(String beaconKey, ArrayList<BeaconEvent> eventList) {
			return null;
		}
	}

	
	/**
	 * Position matters: DISTANCE_CALCULATION_TYPE picks an entry by index, 0 to 5.
	 */
	private DistanceCalculator calculators[] = new DistanceCalculator[] { 
			
			// 平均法，距離、功率、訊號強度 
			// 每次回傳的功率、訊號強度是所有紀錄的平均值，距離由兩者的平均值換算
			new DistanceCalculator() {
				@Override
				BeaconEvent calculate(String beaconKey, ArrayList<BeaconEvent> eventList) {
					int nEventSize = eventList.size();
					double powerSum = 0;
					double signalSum = 0;
					for (BeaconEvent event : eventList) {
						powerSum += event.power;
						signalSum += event.rssi;
					}
					double powerAvg = powerSum / nEventSize;
					double signalAvg = signalSum / nEventSize;
					BeaconEvent pendingEvent = new BeaconEvent(beaconKey);
					// Example: mean power -59 and mean rssi -71 give 10^((-59 + 71) / 20) = 10^0.6
					// ≈ 3.98. The int casts below truncate toward zero, so -59.5 becomes -59.
					pendingEvent.distance = pow(10, (powerAvg - signalAvg) / 20);
					pendingEvent.region = 1;
					pendingEvent.signal = distanceToProximity(pendingEvent.distance);
					pendingEvent.power = (int) powerAvg;
					pendingEvent.rssi = (int) signalAvg;
					
					return pendingEvent;
				}
			},
			// 距離平均法，距離、功率、訊號強度：
			// 距離 = 訊號紀錄的總數 / 全部紀錄的距離倒數總和
			// 功率 = 平均訊號強度 + log10(距離) * 20
			// 訊號強度 = 所有紀錄的平均值
			new DistanceCalculator() {
				@Override
				BeaconEvent calculate(String beaconKey, ArrayList<BeaconEvent> eventList) {
					int nEventSize = eventList.size();
					double distanceSum = 0;
					double signalSum = 0;
					BeaconEvent event;				
					for (int i = 0; i < eventList.size(); i++) {
						event = eventList.get(i);
						distanceSum += (1 / event.distance);
						signalSum += event.rssi;
					}			
					double signalAvg = signalSum / nEventSize;
					BeaconEvent pendingEvent = new BeaconEvent(beaconKey);
					// Distances 1, 2 and 4 give reciprocals summing to 1.75, so 3 / 1.75 ≈ 1.71; a
					// zero distance makes the sum infinite and the result 0.
					pendingEvent.distance = eventList.size() / distanceSum;
					pendingEvent.region = 1;
					pendingEvent.signal = distanceToProximity(pendingEvent.distance);
					pendingEvent.rssi = (int)signalAvg;
					// Power is solved back from the same distance model: mean rssi plus 20 ×
					// log10(distance).
					pendingEvent.power = (int) (signalAvg + 20 * Math.log10(pendingEvent.distance)); 
					return pendingEvent;
				}
			},
			
			
			// 功率倒數平均法，距離、功率、訊號強度：
			// 功率 = 訊號紀錄的總數 / 全部紀錄的功率倒數總合
			// 距離 = 10 ^ ((功率 - 訊號強度) / 20)
			// 訊號強度 = 所有紀錄的平均值
			new DistanceCalculator() {
				@Override
				BeaconEvent calculate(String beaconKey, ArrayList<BeaconEvent> eventList) {
					int nEventSize = eventList.size();
					double powerSum = 0;
					double signalSum = 0;
					BeaconEvent event;
					for (int i = 0; i < eventList.size(); i++) {
						event = eventList.get(i);
						powerSum += (1 / (double) event.power);
						signalSum += event.rssi;
					}
					// Example: powers -60 and -60 give a reciprocal sum of -1/30, so 2 / (-1/30) =
					// -60.
					double powerAvg = eventList.size() / powerSum;
					double signalAvg = signalSum / nEventSize;
					BeaconEvent pendingEvent = new BeaconEvent(beaconKey);
					pendingEvent.distance = pow(10, (powerAvg - signalAvg) / 20);
					pendingEvent.region = 1;
					pendingEvent.signal = distanceToProximity(pendingEvent.distance);
					pendingEvent.power = (int) powerAvg;
					pendingEvent.rssi = (int) signalAvg;
					return pendingEvent;
				}
			},
			
			//差值平均法, 距離、功率、訊號強度：
			// 取得功率值平均及標準差，差值法設定為平均數 ± 1 標準差以內，若無值則擴大標準差範圍 (平均數 ± 2 標準差)
			// 訊號強度 = 所有紀錄的平均值
			// 距離 = 10 ^ ((平均功率 - 訊號強度) / 20) 
			new DistanceCalculator() {
				@Override
				BeaconEvent calculate(String beaconKey, ArrayList<BeaconEvent> eventList) {
					int nEventSize = eventList.size();
					double powerSum = 0;
					double signalSum = 0;
					for (BeaconEvent event : eventList) {
						powerSum += event.power;
						signalSum += event.rssi;
					}
					
					double powerAvg = powerSum / nEventSize;
					double signalAvg = signalSum / nEventSize;					
					double powerStanderdDeviationSum = 0;
					for (BeaconEvent event : eventList) {
						powerStanderdDeviationSum += ((double)event.power - powerAvg) * 
													 ((double)event.power - powerAvg);
					}
					// Divides by n, not n - 1. Powers -60, -60, -60, -72 give mean -63, squared
					// deviations 9, 9, 9, 81 and σ = sqrt(108 / 4) ≈ 5.2.
					double powerStanderdDeviation = sqrt(powerStanderdDeviationSum / nEventSize);
					powerSum = 0;
					int powerSumCount = 0;	
					// Widens the band one σ at a time up to 6σ and stops at the first band holding
					// any power; in the example the ±1σ band [-68.2, -57.8] keeps the three -60
					// values, so -72 is ignored and the power used is -60.
					for (int i = 1; i <= 6; i++) {
						powerSumCount = 0;
						powerSum = 0;
						for (BeaconEvent event : eventList) {
							if (event.power <= (powerAvg + i * powerStanderdDeviation) &&
								event.power >= (powerAvg - i * powerStanderdDeviation)) {
								powerSumCount++;
								powerSum += event.power;
							}
						}
						if (powerSumCount > 0) {
							break;
						}
					}
					
					BeaconEvent pendingEvent = null;
					// If no band held a power, the method returns null.
					if (powerSumCount != 0) {
						powerAvg = powerSum / powerSumCount;
						pendingEvent = new BeaconEvent(beaconKey);
						pendingEvent.distance = pow(10, (powerAvg - signalAvg) / 20);
						pendingEvent.region = 1;
						pendingEvent.signal = distanceToProximity(pendingEvent.distance);
						pendingEvent.power = (int) powerAvg;
						pendingEvent.rssi = (int) signalAvg;
					}
					return pendingEvent;
				}
			},
			
			// 中位數
			// 取功率的中位數紀錄
			new DistanceCalculator() {
				@Override
				BeaconEvent calculate(String beaconKey, ArrayList<BeaconEvent> eventList) {
					BeaconEvent pendingEvent = null;
					int nEventSize = eventList.size();
					// For even sizes this picks the upper median: 4 readings give rank 2, counting
					// from 0.
					int nMiddle = nEventSize / 2;
					pendingEvent = findMedian(eventList, nMiddle);
					// The result keeps the chosen reading's own distance, rssi, signal and region
					// rather than computed values, and is a copy() rather than the instance still
					// in pendingEvents.
					return pendingEvent.copy();
				}
				
				// Partitions by power around the element at nMiddle. Equal powers go to neither
				// side. It recurses into the side that holds the element of rank nMiddle.
				private BeaconEvent findMedian(ArrayList<BeaconEvent> eventList, int nMiddle) {
					BeaconEvent med = eventList.get(nMiddle);
					ArrayList<BeaconEvent> left = new ArrayList<BeaconEvent>(), right = new ArrayList<BeaconEvent>();
					BeaconEvent leftMax = null;
					BeaconEvent rightMin = null;
					for (BeaconEvent val : eventList) {
						if (val.power < med.power) {
							left.add(val);
							if (leftMax == null || val.power > leftMax.power) {
								leftMax = val;
							}
						} else if (val.power > med.power) {
							right.add(val);
							if (rightMin == null || val.power < rightMin.power) {
								rightMin = val;
							}
						}
					}
					// Exactly nMiddle + 1 powers below the pivot means rank nMiddle is the largest
					// of them: powers -70, -60, -65 with nMiddle 1 pivot on -60, left holds -70
					// and -65, and -65 is returned.
					if (left.size() == nMiddle + 1) {
						return leftMax;
					} else if (eventList.size() - right.size() == nMiddle) {
						return rightMin;
					} else if (left.size() > nMiddle + 1) {
						right.clear();
						med = findMedian(left, nMiddle);
						return med;
					} else if (eventList.size() - right.size() < nMiddle) {
						left.clear();
						med = findMedian(right, nMiddle - (eventList.size() - right.size()));
						return med;
					}

					// Only left here: rank nMiddle falls on a reading equal in power to the pivot,
					// so the pivot is the answer.
					return med;
				}
			},
			
			// 直接取距離平均值法
			new DistanceCalculator() {
				@Override
				BeaconEvent calculate(String beaconKey, ArrayList<BeaconEvent> eventList) {
					int nEventSize = eventList.size();
					double distanceSum = 0;
					double signalSum = 0;
					double powerSum = 0;
					for (BeaconEvent event : eventList) {
						distanceSum += event.distance;
						signalSum += event.rssi;
						powerSum += event.power;
					}
					
					BeaconEvent pendingEvent = new BeaconEvent(beaconKey);
					// Plain mean of the readings' own distances, with power and rssi also averaged
					// and truncated by the int casts.
					pendingEvent.distance = distanceSum / nEventSize;
					pendingEvent.region = 1;
					pendingEvent.signal = distanceToProximity(pendingEvent.distance);
					pendingEvent.power = (int) (powerSum / nEventSize);
					pendingEvent.rssi = (int) (signalSum / nEventSize);
					return pendingEvent;
				}
			},

	};
	
	/**
	 * Window length in ms; static and non-final, so a change affects every instance from its next
	 * pass.
	 */
	protected static int EVENT_MEASUREMENT_TIME = 4 * 1000;
	public static final long EVENTS_MEASUREMENT_INTERVAL = 1000;
	private EventManager eventManager;
	/**
	 * Per-beacon buffer, also the lock object for collecting, reporting and clearing.
	 */
	private final HashMap<String, ArrayList<BeaconEvent>> pendingEvents;
	/**
	 * Last area state per target beacon; start() replaces the map, and computeAreaChanges adds and
	 * removes entries.
	 */
	public HashMap<String, BeaconEvent> lastEvents;	
	private BleScanner scanner;
	private BeaconEventThread eventThread;
	/**
	 * Set by stop(), cleared by the constructor and start().
	 */
	private boolean stopped;
	private Object filterLock = new Object();
	private JBCPBeaconEventFilterAIDL filter = null;
	/**
	 * Indexed by the 0 to 3 result of distanceToProximity.
	 */
	private static final String[] proximityLabels = new String[] {"unknown", "far", "near", "immediate"};
}
