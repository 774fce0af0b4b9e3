/*
 * Models a beacon event parsed from JSON: a list of triggers, each with optional signal, region,
 * time-of-day and date-time filters plus a list of beacons, and an optional condition tree that
 * combines triggers by id. evaluate(BeaconEvent) stores the incoming beacon event and the
 * evaluation time in fields of the Event. The inner Trigger and TriggerCondition objects read
 * those fields through the outer instance while they decide whether the event fires. Evaluation
 * leaves hit flags, hitBeacon and firstHitTrigger on the shared objects, and makeHitEvent and
 * getMatchedBeaconJson then serialize them, so both describe the most recent evaluate call.
 */
package com.galdelia.service;

import android.location.Location;
import android.text.format.DateFormat;

import com.galdelia.JBCPManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Event {

	/**
	 * These defaults stay only when the constructor gets null JSON; optInt yields 0 for a missing
	 * key, so a parsed event without event_id or priority gets 0.
	 */
	public Integer cEvent_id = -1;
	public Trigger[] cTriggers = null;
	public TriggerCondition cTriggerCondition = null;
	public int cPriority = 1;
	public JSONObject cJsonEvent = null;
	public JSONObject cJsonActionData = null;

	private Event() {
		// do nothing.
	}
	
	public JSONObject getJson() {
		return cJsonEvent;
	}
	
	public Event(JSONObject jsonEvent) {
		this();
		
		if (jsonEvent != null) {
			this.cEvent_id = jsonEvent.optInt("event_id");

			JSONArray jsonTriggers = jsonEvent.optJSONArray("triggers");
			this.cTriggers = new Trigger[jsonTriggers.length()];
			for (int i = 0; i < jsonTriggers.length(); i++) {
				cTriggers[i] = new Trigger(jsonTriggers.optJSONObject(i));
			}
			
			// Built after cTriggers is filled because leaf nodes of the condition tree resolve
			// trigger ids by scanning Event.this.cTriggers; a missing trigger_condition leaves
			// null, and evaluate then falls back to the first trigger alone.
			JSONObject jsonTriggerCondition = jsonEvent.optJSONObject("trigger_condition");
			this.cTriggerCondition = (jsonTriggerCondition != null) ? new TriggerCondition(jsonTriggerCondition) : null;
			
			this.cPriority = jsonEvent.optInt("priority");
			
			this.cJsonEvent = jsonEvent;
			this.cJsonActionData = jsonEvent.optJSONObject("action_data");
		}
	}
	
	/**
	 * The copy shares the trigger array, the condition tree and the JSON objects with this event,
	 * so hit flags later set on those objects are seen through both.
	 */
	public Event copy() {
		Event copyEvent = new Event();
		
		copyEvent.cEvent_id = this.cEvent_id;
		copyEvent.cTriggers = this.cTriggers;
		copyEvent.cTriggerCondition = this.cTriggerCondition;
		copyEvent.cPriority = this.cPriority;
		copyEvent.cJsonEvent = this.cJsonEvent;
		copyEvent.cJsonActionData = this.cJsonActionData;
		copyEvent.beaconEvent = this.beaconEvent;
		copyEvent.evaluationDate = this.evaluationDate;
		copyEvent.evaluationSeconds = this.evaluationSeconds;
		copyEvent.firstHitTrigger = this.firstHitTrigger;
		
		return copyEvent;
	}
	
	// beacon event
	private BeaconEvent beaconEvent;
	private Date evaluationDate;
	private long evaluationSeconds;
	public Trigger firstHitTrigger;

	/**
	 * Each call overwrites the shared evaluation state before any trigger runs: the beacon event,
	 * the current time as a Date for time-of-day checks and as whole epoch seconds for date-time
	 * and GPS-age checks (5999 ms gives 5 s), and a cleared firstHitTrigger. Without a condition
	 * tree only cTriggers[0] is evaluated and any other triggers are ignored.
	 */
	public boolean evaluate(BeaconEvent beaconEvent) {
		boolean result = false;
		this.beaconEvent = beaconEvent;
		evaluationDate = new Date();
		evaluationSeconds = evaluationDate.getTime() / 1000;
		firstHitTrigger = null;
		
		if (this.cTriggerCondition != null) {
			result = this.cTriggerCondition.evaluate();
		} else {
			if (this.cTriggers != null && this.cTriggers.length > 0 && this.cTriggers[0] != null && this.cTriggers[0].evaluate()) {
				result = true;
			}
		}
		
		return result;
	}

	/**
	 * Call only after evaluate, because the listed triggers come from the hit flags and
	 * firstHitTrigger left by that call; returns null when a put fails.
	 */
	public JSONObject makeHitEvent() {
		JSONObject hitEvent = null;
		
		try {
			hitEvent = new JSONObject();
			hitEvent.put("event_id", this.cEvent_id);
			JSONArray hitTriggers = new JSONArray();
			// Without a condition, firstHitTrigger is listed when a successful evaluate set it.
			// With one, only triggers flagged as hit are listed.
			if (this.cTriggerCondition == null) {
				if (firstHitTrigger != null) {
					hitTriggers.put(firstHitTrigger.makeHitJson());
				}
			} else {
				hitEvent.put("trigger_condition", this.cTriggerCondition.makeJson());
				// makeHitJson returns null for triggers not flagged isEventHit, so those are left
				// out.
				for (Trigger trigger : cTriggers) {
					JSONObject hitTrigger = trigger.makeHitJson();
					if (hitTrigger != null) {
						hitTriggers.put(hitTrigger);
					}
				}
			}
			hitEvent.put("triggers", hitTriggers);
			hitEvent.put("priority", this.cPriority);
			// With a null action_data, put removes the key, so the output then has no action_data
			// entry.
			hitEvent.put("action_data", this.cJsonActionData);
		} catch (JSONException e) {
			e.printStackTrace();
			hitEvent = null;				
		}
		
		return hitEvent;
	}

	/**
	 * Lists firstHitTrigger first when a beacon hit set it. With a condition, every trigger with a
	 * hit beacon is appended after the first hit, so that trigger appears twice.
	 */
	public JSONArray getMatchedBeaconJson(BeaconEvent beaconEvent) {
		Trigger firstTrigger = firstHitTrigger;
		JSONArray matchedBeacons = new JSONArray();
		if (firstTrigger != null) {
			matchedBeacons.put(makeBeaconJson(beaconEvent, firstTrigger, firstTrigger.hitBeacon));
		}

		if (this.cTriggerCondition != null) {
			for (int i = 0; i < cTriggers.length; i++) {
				Trigger trigger = cTriggers[i];
				// hitBeacon is set only when a trigger's own evaluate matched a beacon that passed
				// the location check, so triggers marked hit by condition propagation alone have
				// none and are skipped here.
				if (trigger.hitBeacon != null) {
					matchedBeacons.put(makeBeaconJson(beaconEvent, trigger, trigger.hitBeacon));
				}
			}
		}
		
		return matchedBeacons;
	}

	private JSONObject makeBeaconJson(BeaconEvent beaconEvent, Trigger trigger,
			Beacon beacon) {
		JSONObject matchedBeacon = new JSONObject();
		try {
			matchedBeacon.put("trigger_id", trigger.cTrigger_id);
			matchedBeacon.put("beacon_id", beacon.cBeaconId);
			matchedBeacon.put("detect_type", makeTriggerTypeJson(trigger.cTriggerType));
			matchedBeacon.put("region", beaconEvent.strRegion());
			matchedBeacon.put("signal", beaconEvent.strSignal());
			// eventTime is read as milliseconds and written as seconds with six decimals, e.g.
			// 1500 becomes "1.500000".
			matchedBeacon.put("beacon_timestamp",
					decimalFormat.format((double) beaconEvent.eventTime / 1000.0));
			matchedBeacon.put("gps", makeLocationJson(beacon));
		} catch (JSONException e) {
			matchedBeacon = null;
		}
		return matchedBeacon;
	}

	private JSONObject makeTriggerTypeJson(TriggerType triggerType) {
		JSONObject type = new JSONObject();
		try {
			// Flags are written as the strings "true" and "false" here, whereas
			// TriggerType.makeJson writes JSON booleans.
			type.put("signal", triggerType.cSignal ? "true" : "false");
			type.put("region", triggerType.cRegion ? "true" : "false");
			type.put("time", triggerType.cTime ? "true" : "false");
			type.put("datetime", triggerType.cDatetime ? "true" : "false");
		} catch (JSONException e) {
			type = null;
		}
		return type;
	}

	private JSONObject makeLocationJson(Beacon beacon) {
		JSONObject location = new JSONObject();
		try {
			// A beacon without a parsed location gets null coordinates, and put with null removes
			// the key, so latitude and longitude are then absent.
			location.put("latitude",  (beacon.cLocation != null ? beacon.cLocation.cStrLatitude : null));
			location.put("longitude", (beacon.cLocation != null ? beacon.cLocation.cStrLongitude : null));
			location.put("location_check", beacon.cLocationCheckType);
		} catch (JSONException e) {
			location = null;
		}
		return location;
	}
	
	public class TriggerType {

		public Boolean	cSignal    = false;
		public boolean	cRegion    = false;
		public boolean	cTime      = false;
		public boolean	cDatetime  = false;
		
		/**
		 * optBoolean yields false for a missing key, and null JSON leaves every flag false, so the
		 * trigger then relies only on its beacon match.
		 */
		public TriggerType(JSONObject jsonTriggerType) {
			if (jsonTriggerType != null) {
				this.cSignal    = jsonTriggerType.optBoolean("signal");
				this.cRegion    = jsonTriggerType.optBoolean("region");
				this.cTime      = jsonTriggerType.optBoolean("time");
				this.cDatetime  = jsonTriggerType.optBoolean("datetime");
			}
		}

		public JSONObject makeJson() {
			JSONObject jsonTriggerType = new JSONObject();
			
			try {
				jsonTriggerType.put("signal", cSignal);
				jsonTriggerType.put("region", cRegion);
				jsonTriggerType.put("time", cTime);
				jsonTriggerType.put("datetime", cDatetime);
			} catch (JSONException e) {
				jsonTriggerType = null;
			}
			
			return jsonTriggerType;
		}
	}

	public class Beacon {
		public int cBeaconId;
		public String cUuid = null;
		public int cMajor = 0;
		public int cMinor = 0;
		public int cLocationCheckType = 0;
		public int cDistance = 0;
		public int cTermOfValidity = 0;
		public LocationRange cLocation = null;
		public boolean isEventHit;
		
		public Beacon(JSONObject jsonBeacon) {
			if (jsonBeacon != null) {
				// json format.
				// { beacon_id: <INTEGER>, major : <INTEGER>, minor: <INTEGER>, uuid: <STRING>,
				// location_check: { type: <INTEGER>, distance: <INTEGER>, term_of_validity: <INTEGER> }
				// location: { latitude: <STRING> or null, longitude <STRING> or null, } }

				this.cBeaconId = jsonBeacon.optInt("beacon_id");
				this.cMajor = jsonBeacon.optInt("major");
				this.cMinor = jsonBeacon.optInt("minor");
				// The uuid is upper-cased once here and Trigger.evaluate compares with equals, so
				// a beaconEvent uuid in lower case never matches.
				this.cUuid = jsonBeacon.optString("uuid").toUpperCase();

				JSONObject locationCheck = jsonBeacon.optJSONObject("location_check");
				// The location block is read only when location_check exists; without it cLocation
				// stays null and the check type stays 0.
				if (locationCheck != null) {
					this.cLocationCheckType = locationCheck.optInt("type");
					this.cDistance = locationCheck.optInt("distance");
					this.cTermOfValidity = locationCheck.optInt("term_of_validity");

					JSONObject locationJson = jsonBeacon.optJSONObject("location");
					this.cLocation =  new LocationRange(locationJson);
					
					// With either coordinate null no distance check is possible, so the type is
					// reset to 0, which makes checkLocation pass without GPS.
					if (this.cLocation.cStrLatitude == null || this.cLocation.cStrLongitude == null) {
						this.cLocationCheckType = 0;
					}
				}
			}
		}

		/**
		 * Needs cLocation, which exists only when location_check was present; checkLocation calls
		 * this only for non-zero check types, which the constructor keeps only when both
		 * coordinates are set.
		 */
		public boolean isInRange(Location location) {
			return this.cLocation.isInRange(location, this.cDistance);
		}

		public JSONObject makeJson() {
			JSONObject beaconJson = null;
			try {
				beaconJson = new JSONObject();
				beaconJson.put("beacon_id", this.cBeaconId);
				beaconJson.put("major", this.cMajor);
				beaconJson.put("minor", this.cMinor);
				beaconJson.put("uuid", this.cUuid);
				JSONObject locationCheck = new JSONObject();
				locationCheck.put("type", this.cLocationCheckType);
				locationCheck.put("distance", this.cDistance);
				locationCheck.put("term_of_validity", this.cTermOfValidity);
				beaconJson.put("location_check", locationCheck);
				beaconJson.put("location", this.cLocation.makeJson());
			} catch (JSONException e) {
				beaconJson = null;
			}
			return beaconJson;
		}
	}

	public class Trigger {
		public int cTrigger_id;
		public TriggerType cTriggerType;
		public Beacon[] cBeacon;
		public int cSignalCondition;
		public int cRegionCondition;
		public TimeRange cTimeRange;
		public DateTimeRange cDatetimeRange;
		public boolean isEventHit;
		public Beacon hitBeacon;

		public Trigger(JSONObject jsonTrigger) {
			if (jsonTrigger != null) {
				this.cTrigger_id = jsonTrigger.optInt("trigger_id");
				JSONObject jsonTriggerType = jsonTrigger.optJSONObject("type");
				this.cTriggerType = new TriggerType(jsonTriggerType);

				JSONArray jsonBeacons = jsonTrigger.optJSONArray("beacons");
				List<Beacon> beaconList = new ArrayList<Beacon>();
				// Non-object entries are dropped before the array is sized, so cBeacon holds only
				// parsed beacons, e.g. [{...}, 5, {...}] gives two.
				for (int i = 0; i < jsonBeacons.length(); i++) {
					JSONObject jsonBeacon = jsonBeacons.optJSONObject(i);
					if (jsonBeacon != null) {
						beaconList.add(new Beacon(jsonBeacon));
					}
				}
				this.cBeacon = new Beacon[beaconList.size()];
				for (int i = 0; i < beaconList.size(); i++) {
					this.cBeacon[i] = beaconList.get(i);
				}

				// Unrecognised or missing signal_condition text leaves cSignalCondition at 0, the
				// same value as "area".
				if (this.cTriggerType.cSignal) {
					String cond = jsonTrigger.optString("signal_condition");
					if (cond.equalsIgnoreCase("immediate")) {
						this.cSignalCondition = 3;
					} else if (cond.equalsIgnoreCase("near")) {
						this.cSignalCondition = 2;
					} else if (cond.equalsIgnoreCase("far")) {
						this.cSignalCondition = 1;
					} else if (cond.equalsIgnoreCase("area")) {
						this.cSignalCondition = 0;
					}
				}

				if (this.cTriggerType.cRegion) {
					String cond = jsonTrigger.optString("region_condition");
					// Any other text gives -1, which matches only a beaconEvent.region of -1.
					this.cRegionCondition = cond.equalsIgnoreCase("IN") ? 1
							: cond.equalsIgnoreCase("OUT") ? 2
									: -1;
				}

				if (this.cTriggerType.cTime) {
					JSONObject time = jsonTrigger.optJSONObject("time");
					this.cTimeRange = new TimeRange(time);
				}

				if (this.cTriggerType.cDatetime) {
					JSONObject datetime = jsonTrigger.optJSONObject("datetime");
					this.cDatetimeRange = new DateTimeRange(datetime);
				}
			}
		}

		/**
		 * Clears the previous result flags first, then applies the enabled filters in the order
		 * signal, region, time of day, date-time, skipping the rest once one fails; the time
		 * filters use the evaluation time stored by Event.evaluate.
		 */
		public boolean evaluate() {
			boolean isTriggerHit = true;
			
			this.isEventHit = false;
			this.hitBeacon  = null;
			for (Beacon beacon : this.cBeacon) {
				beacon.isEventHit = false;
			}

			if (this.cTriggerType.cSignal) {
				if (this.cSignalCondition != beaconEvent.signal) {
					isTriggerHit = false;
				}
			}

			if (isTriggerHit && this.cTriggerType.cRegion) {
				if (this.cRegionCondition != beaconEvent.region) {
					isTriggerHit = false;
				}
			}

			if (isTriggerHit && this.cTriggerType.cTime) {
				if (!this.cTimeRange.containsTime(evaluationDate)) {
					isTriggerHit = false;
				}
			}

			if (isTriggerHit && this.cTriggerType.cDatetime) {
				if (!this.cDatetimeRange.containsTime(evaluationSeconds)) {
					isTriggerHit = false;
				}
			}
			
			if (isTriggerHit) {
				// A trigger with no beacons passes on its filters alone but leaves isEventHit
				// false, so makeHitJson returns null for it and it never becomes firstHitTrigger.
				if (this.cBeacon.length == 0) {
					isTriggerHit = true;
				} else {
					// Only the first beacon whose uuid, major and minor equal the event's is
					// checked; the loop breaks after it whether or not its location check passes.
					// Example: beacons A and B share one identity and A fails the location check,
					// so B is never tried and the trigger misses.
					for (Beacon beacon : this.cBeacon) {
						if (beaconEvent.uuid.equals(beacon.cUuid) &&
							beaconEvent.major == beacon.cMajor &&
						    beaconEvent.minor == beacon.cMinor)
						{
							if (checkLocation(beacon)) {
								this.isEventHit = true;
								beacon.isEventHit = true;
								if (this.hitBeacon == null) {
									this.hitBeacon = beacon;	// first hit beacon in the trigger.
								}
								// firstHitTrigger is an Event field shared by all triggers, so it
								// keeps the earliest matching trigger of this evaluation unless a
								// TriggerCondition miss clears it.
								if (firstHitTrigger == null) {
									firstHitTrigger = this;	// first hit trigger in the condition.
								}
								isTriggerHit = true;
							} else {
								isTriggerHit = false;	// location check failed
							}
							break;
						}
					}
					// The result is the beacon match alone, replacing the per-branch assignments
					// above.
					isTriggerHit = this.isEventHit;
				}
			}

			return isTriggerHit;
		}

		/**
		 * Types other than 0, 1 and 2 fail, as does any non-zero type when no GPS fix is
		 * available.
		 */
		private boolean checkLocation(Beacon beacon) {
			boolean isLocationTriggerHit = true;
			
			if (beacon.cLocationCheckType != 0) {
				isLocationTriggerHit = false;
				Location gpsLastLocation = GpsManager.getlastGpsLocation();
				if (gpsLastLocation != null) {
					// Fix age is compared in whole seconds; e.g. evaluation at 1000 s, fix at 940
					// s and a term of 60 give an age of 60, which passes, while a term of 59
					// fails.
					long locationTime = gpsLastLocation.getTime() / 1000;
					switch (beacon.cLocationCheckType) {
					case 1:
						// latest location only
						isLocationTriggerHit = beacon.isInRange(gpsLastLocation);
						break;
					case 2:
						// location must still be within its term of validity
						isLocationTriggerHit = (evaluationSeconds - locationTime <= beacon.cTermOfValidity) &&
							beacon.isInRange(gpsLastLocation);
						break;
					}
				}
			}
			
			return isLocationTriggerHit;
		}

		public JSONObject makeHitJson() {
			// A trigger counts as hit here either by its own beacon match or by TriggerCondition
			// propagation.
			if (!this.isEventHit) {
				return null;
			}

			JSONObject json = new JSONObject();
			try {
				json.put("trigger_id", this.cTrigger_id);
				json.put("type", this.cTriggerType.makeJson());
				JSONArray beaconsJson = new JSONArray();
				// Each evaluate flags at most one beacon, and only the first flagged beacon is
				// written.
				for (Beacon beacon : this.cBeacon) {
					if (beacon.isEventHit) {
						beaconsJson.put(beacon.makeJson());
						break;
					}
				}

				// beacons save only hit one.
				json.put("beacons", beaconsJson.length() <= 0 ? null : beaconsJson);

				String cond = null;
				// Without a signal filter cond stays null, and put with null omits
				// signal_condition.
				if (this.cTriggerType.cSignal) {
					switch (this.cSignalCondition) {
					case JBCPManager.PROXIMITY_IMMEDIATE:
						cond = "immediate";
						break;
					case JBCPManager.PROXIMITY_NEAR:
						cond = "near";
						break;
					case JBCPManager.PROXIMITY_FAR:
						cond = "far";
						break;
					default:
						cond = "area";
						break;
					}
				}
				json.put("signal_condition", cond);
				
				// Any region value other than ENTER_REGION, including -1 and triggers with no
				// region filter, is written as "out".
				cond = (this.cRegionCondition == JBCPManager.ENTER_REGION) ? "in" : "out";
				json.put("region_condition", cond);
				
				json.put("time", (this.cTimeRange != null) ? this.cTimeRange.makeJson() : null);
				json.put("datetime", (this.cDatetimeRange != null) ? this.cDatetimeRange.makeJson() : null);
			} catch (JSONException e) {
				json = null;
				e.printStackTrace();
			}

			return json;
		}
	}

	/**
	 * Node of the condition tree: operator nodes hold children, a leaf (type NOT) holds the
	 * position in cTriggers of the trigger it names, and type NON marks an empty node.
	 */
	class TriggerCondition {
		public final static int NON 	= -1;
		public final static int NOT 	= 0;
		public final static int AND 	= 1;
		public final static int OR 		= 2;
		public final static int SEQ 	= 3;

		public int type  				= NON;
		public int triggerIndex;
		public TriggerCondition[] subConditions = null;
		public TriggerCondition left  = null;
		public TriggerCondition right = null;

		public TriggerCondition(Object node) {
			if (node == null) {
				return;
			}
			// Numbers, strings and other non-object nodes are swapped for an empty object so every
			// has check fails and the node is built as a leaf.
			JSONObject json = node instanceof JSONObject ? (JSONObject) node : new JSONObject();
			
			if (json.has("$and")) {
				this.type = AND;
				JSONArray leftRight = json.optJSONArray("$and");
				// Only the first two array elements are used; a missing one becomes a NON node,
				// which evaluates false.
				Object leftJson = leftRight.opt(0);
				this.left = new TriggerCondition(leftJson);
				Object rightJson = leftRight.opt(1);
				this.right = new TriggerCondition(rightJson);
			} else  if (json.has("$or")) {
				this.type = OR;
				JSONArray leftRight = json.optJSONArray("$or");
				Object leftJson = leftRight.opt(0);
				this.left = new TriggerCondition(leftJson);
				Object rightJson = leftRight.opt(1);
				this.right = new TriggerCondition(rightJson);
			} else if (json.has("$seq")) {
				this.type = SEQ;
				JSONArray seq = json.optJSONArray("$seq");
				if (seq != null) {
					this.subConditions = new  TriggerCondition[seq.length()];
					for (int i = 0; i < seq.length(); i++) {
						this.subConditions[i] = new TriggerCondition(seq.opt(i));
					}
				}
			} else {
				this.type = NOT;
				
				// triggerIndex stays -1 when no trigger has the id or cTriggers is empty, and
				// evaluate then returns false for this leaf.
				triggerIndex = -1;
				for (int i = 0; i < Event.this.cTriggers.length; i++) {
					// A leaf is the trigger id itself, as the arrays hold it; any other text throws
					// NumberFormatException.
					int triggerId = Integer.parseInt(node.toString());
					if (Event.this.cTriggers[i].cTrigger_id == triggerId) {
						triggerIndex = i;
						break;
					}
				}
			}
		}

		public boolean hit;
		
		/**
		 * Sets hit on this node, then pushes the node's result down its subtree, overwriting the
		 * flags its children set. Example: for {"$and":[1,2]}, trigger 1 matching and trigger 2
		 * missing makes the node false, clears firstHitTrigger and marks both triggers not hit, so
		 * makeHitEvent lists none.
		 */
		public boolean evaluate() {
			hit = false;
			switch (this.type) {
			case AND:
				// && and || short-circuit, so the right child is not evaluated when the left
				// already decides; for OR a left hit then marks the unevaluated right trigger as
				// hit through propagation.
				hit = left.evaluate() && right.evaluate();
				break;
			case OR:
				hit = left.evaluate() || right.evaluate();
				break;
			case SEQ:
				// Stops at the first failing step and returns false directly, without clearing
				// firstHitTrigger or propagating from this node.
				for (TriggerCondition subCondition : subConditions) {
					if (!subCondition.evaluate()) {
						return false;
					}
				}
				hit = true;
				break;
			case NOT:
				if (triggerIndex >= 0 && triggerIndex <= Event.this.cTriggers.length - 1) {
					hit = Event.this.cTriggers[triggerIndex].evaluate();
				} else {
					return false;
				}
				break;
			default:
				hit = false;
				break;
			}
			
			// A miss that reaches this point clears firstHitTrigger, even when a trigger in
			// another branch set it.
			if (!hit) {
				firstHitTrigger = null;	// not first hit trigger.
			}
			
			propagateEventHit(hit);
			
			return hit;
		}
		
		private void propagateEventHit(boolean hit) {
			this.hit = hit;

			switch (this.type) {
			case AND:
			case OR:
				left.propagateEventHit(hit);
				right.propagateEventHit(hit);
				break;
			// Sequence steps get only their own hit field set; their triggers' isEventHit is left
			// unchanged.
			case SEQ:
				for (TriggerCondition subCondition : subConditions) {
					subCondition.hit = hit;
				}
				break;
			case NOT:
				Event.this.cTriggers[triggerIndex].isEventHit = hit;
				break;
			default:
				break;
			}
		}
		
		/**
		 * Returns null for a leaf or an empty node; leaf operands are written as their
		 * triggerIndex in cTriggers, not as the trigger id the constructor read. Example: with
		 * cTriggers ids [7, 9], {"$or":[9,7]} is written as {"$or":[1,0]}.
		 */
		public JSONObject makeJson() {
			JSONObject json = null;

			try {
				json = new JSONObject();
				JSONArray leftRight = null;
				switch (this.type) {
				case AND:
					leftRight = new JSONArray();
					leftRight.put(this.left.type == NOT ? this.left.triggerIndex : left.makeJson());
					leftRight.put(this.right.type == NOT ? this.right.triggerIndex : right.makeJson());
					json.put("$and", leftRight);
					break;
				case OR:
					leftRight = new JSONArray();
					leftRight.put(this.left.type == NOT ? this.left.triggerIndex : left.makeJson());
					leftRight.put(this.right.type == NOT ? this.right.triggerIndex : right.makeJson());
					json.put("$or", leftRight);
					break;
				case SEQ:
					JSONArray triggers = new JSONArray();
					for (TriggerCondition triggerCondition : subConditions) {
						triggers.put(triggerCondition.type == NOT ? triggerCondition.triggerIndex : triggerCondition.makeJson());
					}
					json.put("$seq", triggers);
					break;
				default:
					json = null;
					break;
				}
			} catch (JSONException e) {
				json = null;
			}

			return json;
		}
	}

	class DateTimeRange {
		public long start = 0;
		public long end = 0;

		/**
		 * start and end are read as text and parsed as longs; they are compared with
		 * evaluationSeconds, so they are epoch seconds. Missing keys give empty text, which
		 * Long.valueOf rejects with NumberFormatException.
		 */
		public DateTimeRange(JSONObject jsonDateTime) {
			if (jsonDateTime != null) {
				this.start = Long.valueOf(jsonDateTime.optString("start"));
				this.end = Long.valueOf(jsonDateTime.optString("end"));
			}
		}

		/**
		 * Both ends are inclusive; null JSON leaves 0 to 0, which contains only time 0.
		 */
		public boolean containsTime(long time) {
			return (this.start <= time && time <= this.end);
		}

		public JSONObject makeJson() {
			JSONObject json = null;

			try {
				json = new JSONObject();
				json.put("start", this.start);
				json.put("end", this.end);
			} catch (JSONException e) {
				json = null;
			}

			return json;
		}
	}

	class TimeRange {
		/**
		 * These defaults stay only when the constructor gets null JSON.
		 */
		public String start = "00:00";
		public String end = "24:00";

		public TimeRange(JSONObject jsonDateTime) {
			if (jsonDateTime != null) {
				String strStart = jsonDateTime.optString("start");
				String strEnd   = jsonDateTime.optString("end");
				if (strStart != null) {
					// Spaces are removed and each part is zero-padded to two digits, e.g. " 9:5"
					// becomes "09:05" and "18" becomes "18:00", so the strings compare in clock
					// order.
					String[] start = strStart.replaceAll(" ", "").split(":");
					int h = start.length > 0 ? Integer.parseInt(start[0]) : 0;
					int m = start.length > 1 ? Integer.parseInt(start[1]) : 0;
					this.start = String.format("%1$02d:%2$02d", h, m);
				}
				if (strEnd != null) {
					String[] end = strEnd.replaceAll(" ", "").split(":");
					int h = end.length > 0 ? Integer.parseInt(end[0]) : 0;
					int m = end.length > 1 ? Integer.parseInt(end[1]) : 0;
					this.end = String.format("%1$02d:%2$02d", h, m);
				}
			}
		}

		/**
		 * Compares text lexically and inclusively; this follows clock order because both sides are
		 * zero-padded HH:mm, e.g. "08:30" lies within "08:00" to "17:00". A start later than the
		 * end matches no time.
		 */
		public boolean containsTime(Date date) {
			String str = DateFormat.format("kk:mm", date).toString();
			return str.compareTo(this.start) >= 0 && str.compareTo(this.end) <= 0;
		}

		public JSONObject makeJson() {
			JSONObject json = null;

			try {
				json = new JSONObject();
				json.put("start", this.start);
				json.put("end", this.end);
			} catch (JSONException e) {
				json = null;
			}

			return json;
		}
	}

	public class LocationRange {
		public String cStrLatitude = null;
		public String cStrLongitude = null;
		/**
		 * These values remain when the JSON coordinate is null; isInRange is reached only when
		 * both were parsed.
		 */
		public Double cLatitude = -99999.0;
		public Double cLongitude = -99999.0;

		public LocationRange(JSONObject jsonLocation) {
			if (jsonLocation != null) {
				this.cStrLatitude = jsonLocation.isNull("latitude") ? null : jsonLocation.optString("latitude");
				this.cStrLongitude = jsonLocation.isNull("longitude") ? null : jsonLocation.optString("longitude");
				if (this.cStrLatitude != null) this.cLatitude = Double.valueOf(this.cStrLatitude);
				if (this.cStrLongitude != null)	this.cLongitude = Double.valueOf(this.cStrLongitude);
			}
		}

		/**
		 * Converts degree differences to metres at 40000 km per 360 degrees, about 111111 m per
		 * degree on both axes, then requires the point within distance metres along x, along y and
		 * by straight-line distance. Example: a latitude offset of 0.001 degrees is about 111 m,
		 * outside a distance of 100.
		 */
		public boolean isInRange(Location location, double distance) {
			double lL = location.getLatitude();
			double llL = location.getLongitude();
			double dX = (llL - cLongitude) * 40000.0 * 1000.0 / 360.0;
			double dY = (lL - cLatitude) * 40000.0 * 1000.0 / 360.0;
			boolean isInRangeX = Math.abs(dX) <= distance;
			boolean isInRangeY = Math.abs(dY) <= distance;
			double dXY = dX * dX + dY * dY;
			boolean isInRangeXY = dXY <= distance * distance;
			return isInRangeX && isInRangeY && isInRangeXY;
		}

		public JSONObject makeJson() {
			JSONObject json = null;

			try {
				json = new JSONObject();
				json.put("latitude", this.cStrLatitude);
				json.put("longitude", this.cStrLongitude);
			} catch (JSONException e) {
				json = null;
			}

			return json;
		}
	}

	/**
	 * Shared formatter giving six decimal places for beacon_timestamp.
	 */
	private static final DecimalFormat decimalFormat = new DecimalFormat("0.000000");
}
