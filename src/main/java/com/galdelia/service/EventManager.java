/*
 * Loads event definitions from JSON, indexes them by the beacon key each trigger names, and, for
 * each batch of beacon events, fires the matching events to a listener in priority order. Data
 * flows from the JSON text into the events array, then into beaconIndexMap, and from there through
 * getMatchEventList, which evaluates each candidate, into scanEventDefinition, which orders the
 * matches and calls fireEventListener. parseJsonEvents must succeed before isTargetBeacon,
 * getMatchEventList or scanEventDefinition are used, since all three read beaconIndexMap.
 */
package com.galdelia.service;

import android.util.SparseIntArray;

import com.galdelia.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventManager {
	/**
	 * Maps a key from BeaconEvent.makeKey(uuid, major, minor) to a SparseIntArray used as a list:
	 * its keys run 0, 1, 2 and its values are positions in events.
	 */
	private HashMap<String, SparseIntArray> beaconIndexMap;
	private Event [] events;

	protected FireEventListener fireEventListener;

	public EventManager(FireEventListener fireEventListener) {
		Util.logD("EventManager","EventManager()");
		beaconIndexMap = null;
		events = null;
		this.fireEventListener = fireEventListener;
	}

	/**
	 * Builds a new map on every call and returns it empty when nothing has been loaded.
	 */
	public Map<String, List<Event>> getBeaconEventMap(){
		Map<String, List<Event>> result = new HashMap<String, List<Event>>();
		if(beaconIndexMap != null && events != null){
			for (Map.Entry<String , SparseIntArray> indexes : beaconIndexMap.entrySet()) {
				List<Event> indexEvents = new ArrayList<Event>();
				SparseIntArray values = indexes.getValue();
				for(int i=0; i < values.size(); i++){
					int value = values.valueAt(i);
					// An event is listed once per beacon entry that names the key, so an event
					// whose two triggers name the same beacon appears twice in that beacon's list.
					indexEvents.add(events[value]);
				}
				result.put(indexes.getKey(), indexEvents);
			}
		}
		return result;
	}

	public boolean parseJsonEvents(String json){
		boolean result = false;
		if(loadEvents(json)) {
			extractBeaconId();
			result = true;
		}
		return result;
	}

	public void extractBeaconId(){
		beaconIndexMap = new HashMap<String, SparseIntArray>();

		for(int ei=0; ei < events.length; ei++) {
			Event event = events[ei];
			for(int ti=0; ti < event.cTriggers.length; ti++){
				Event.Trigger trigger = event.cTriggers[ti];
				for(int bi=0; bi < trigger.cBeacon.length; bi++) {
					Event.Beacon beacon = trigger.cBeacon[bi];
					String key = BeaconEvent.makeKey(beacon.cUuid, beacon.cMajor, beacon.cMinor);
					SparseIntArray indexes = beaconIndexMap.get(key);
					if(indexes == null) {
						indexes = new SparseIntArray();
						beaconIndexMap.put(key, indexes);
					}
					// Using the current size as the key appends, and SparseIntArray keeps keys
					// ascending, so the first match goes under key 0 and the next under key 1, and
					// event order is preserved.
					indexes.put(indexes.size(), ei);
				}
			}
		}
	}
	public ArrayList<UUID> getBeaconUUids(){
		ArrayList<UUID> uuids = new ArrayList<UUID>();
		for(int ei=0; ei < events.length; ei++) {
			Event event = events[ei];
			for(int ti=0; ti < event.cTriggers.length; ti++){
				Event.Trigger trigger = event.cTriggers[ti];
				for(int bi=0; bi < trigger.cBeacon.length; bi++) {
					Event.Beacon beacon = trigger.cBeacon[bi];
					// UUID.fromString throws IllegalArgumentException when cUuid is not in UUID
					// form.
					UUID uuid = UUID.fromString(beacon.cUuid);
					// Linear search against the UUIDs already collected, so each UUID appears
					// once, in the order it was first met.
					if(!uuids.contains(uuid)){
						uuids.add(uuid);
					}
				}
			}
		}
		return uuids;
	}

	public boolean isTargetBeacon(String bic){
		SparseIntArray indexes = beaconIndexMap.get(bic);
		return indexes != null;
	}
	private boolean loadEvents(String jsonf){
		boolean result = false;
		// Events and the beacon index are cleared before parsing, so after a failed parse events
		// stays null and getBeaconEventMap returns an empty map.
		events = null;
		beaconIndexMap = new HashMap<String, SparseIntArray>();
		String json = jsonf;
		// A bare array such as [{...}] is wrapped as {"events":[...]}, while object input must
		// carry its own "events" key.
		if(json.startsWith("{") == false) {
			json = "{\"events\":"+json+"}";
		}
		JSONObject jo = null;
		try {
			jo = new JSONObject(json);
		} catch(JSONException e) {
			return result;
		}
		// optJSONArray yields null when "events" is missing or is not an array, and loadEvents
		// then reports failure.
		JSONArray ja = jo.optJSONArray("events");
		if(ja != null) {
			events = new Event[ja.length()];
			for(int i=0; i < ja.length(); i++) {
				// optJSONObject yields null for an entry that is not an object, and that null is
				// handed to the Event constructor as is.
				JSONObject entry = ja.optJSONObject(i);
				Event event = new Event(entry);
				events[i] = event;
			}
			result = true;
		}
		return result;
	}

	public ArrayList<Event> getMatchEventList(BeaconEvent bEvent){
		ArrayList<Event> eventList = new ArrayList<Event>();

		// The lookup only succeeds when getKey builds the same string that makeKey built during
		// indexing.
		String bic = bEvent.getKey();
		SparseIntArray indexes = beaconIndexMap.get(bic);
		for(Integer i=0; i < indexes.size(); i++) {
			int eidx = indexes.valueAt(i);
			if(events[eidx].evaluate(bEvent)) {
				// The list holds what copy() returns, not the definition stored in events.
				eventList.add(events[eidx].copy());
			}
		}
		return eventList;
	}

	public void scanEventDefinition(ArrayList<BeaconEvent> eventList){
		if(eventList != null) {
			for(int i=0; i < eventList.size(); i++){
				BeaconEvent beaconEvent = eventList.get(i);
				ArrayList<Event> matchEventList = getMatchEventList(beaconEvent);
				SparseIntArray indexes = new SparseIntArray();
				int index = 0;
				for(int ei=0; ei < matchEventList.size(); ei++) {
					Event matchEvent = matchEventList.get(ei);
					// SparseIntArray iterates keys in ascending order, so events fire by ascending
					// priority and, within a priority, in match order. For example, priorities 2,
					// 1 and 2 give keys 200001, 100002 and 200003, and the events fire second,
					// first, third. This ordering holds while fewer than 100000 events match.
					int key = matchEvent.cPriority * 100000 + ++index;
					indexes.put(key, ei);
				}
				for(int ti=0; ti < indexes.size(); ti++){
					Event matchEvent = matchEventList.get(indexes.valueAt(ti));
					Util.logD("EventManager", "Event Fired:"+"event_id="+matchEvent.cEvent_id+" beacon="+beaconEvent.getKey());
					if(fireEventListener != null){
						fireEventListener.onEvent(beaconEvent, matchEvent);
					}
				}
			}
		}
	}
}
