/*
 * Holds one beacon sighting: identity (uuid, major, minor) plus measured distance, proximity
 * class, region state, transmit power and RSSI. It can travel between components as a Parcelable.
 * The key joins the identity fields as uuid:major:minor with five-digit zero-padded numbers, and
 * the key constructor parses that same form back. Parcel reading and writing must keep the same
 * field order.
 */
package com.galdelia.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdelia.JBCPManager;

import java.util.Date;

public class BeaconEvent implements Parcelable
{
	public String uuid;
	public int major;
	public int minor;
	
	public long eventTime;
	public double distance;
	public int signal;
	public int region;
	public int power;
	public int rssi;

	/**
	 * Set by both public constructors and restored from a Parcel. getKey rebuilds it if it is
	 * null.
	 */
	private String key;
	
	public BeaconEvent(String sUuid, int sMajor, int sMinor) 
	{
		eventTime = System.currentTimeMillis();
		uuid = sUuid;
		major = sMajor;
		minor = sMinor;
		key = makeKey(uuid, major, minor);
		// Starts at -1; analyzeRawEvent overwrites it from power and RSSI.
		distance = -1;
		signal = JBCPManager.PROXIMITY_UNKNOWN;
		region = JBCPManager.EXIT_REGION;
		power = 0;
		rssi = 0;
	}
	
	/**
	 * Expects the makeKey form. Fewer than three colon-separated parts throws
	 * ArrayIndexOutOfBoundsException, and a non-numeric major or minor throws
	 * NumberFormatException. Power and rssi keep their field default of 0.
	 */
	public BeaconEvent(String sKey)
	{
		eventTime = new Date().getTime();
		key = sKey;
		String[] keyParts = key.split(":");
		uuid = keyParts[0];
		major = Integer.parseInt(keyParts[1]);
		minor = Integer.parseInt(keyParts[2]);
		// Distance starts at 1000 here, unlike -1 in the identity constructor.
		distance = 1000;
		signal = JBCPManager.PROXIMITY_UNKNOWN;
		region = JBCPManager.EXIT_REGION;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so a change to one requires the
	 * same change to the other.
	 */
	protected BeaconEvent(Parcel in) {
		key = in.readString();
		eventTime = in.readLong();
		uuid = in.readString();
		major = in.readInt();
		minor = in.readInt();
		distance = in.readDouble();
		signal = in.readInt();
		region = in.readInt();
		power = in.readInt();
		rssi = in.readInt();
	}

	public static final Creator<BeaconEvent> CREATOR = new Creator<BeaconEvent>() {
		@Override
		public BeaconEvent createFromParcel(Parcel in) {
			return new BeaconEvent(in);
		}

		@Override
		public BeaconEvent[] newArray(int size) {
			return new BeaconEvent[size];
		}
	};

	public String getKey()
	{
		// Falls back to rebuilding the key from the identity fields, for example when a parcel
		// carried a null key.
		return key != null ? key : BeaconEvent.makeKey(uuid, major, minor);
	}
	
	/**
	 * Goes through the identity constructor, so the key is recomputed, then copies every measured
	 * field.
	 */
	public BeaconEvent copy()
	{
		BeaconEvent copy = new BeaconEvent(uuid, major, minor);
		copy.eventTime = eventTime;
		copy.distance = distance;
		copy.signal = signal;
		copy.region = region;
		copy.power = power;
		copy.rssi = rssi;
		return copy;
	}

	public static String makeKey(String uuid, int major, int minor)
	{
		// Example: uuid "U", major 258 and minor 7 give "U:00258:00007". Majors parsed from a scan
		// record are at most 65535, so they fit in five digits.
		return String.format("%1$s:%2$05d:%3$05d", uuid, major, minor);
	}
	
	public String strSignal()
	{
		String rs;
		// Only immediate, near and far have names; any other value reads as "area".
		switch (signal)
		{
		case JBCPManager.PROXIMITY_IMMEDIATE:
			rs = "immediate";
			break;
		case JBCPManager.PROXIMITY_NEAR:
			rs = "near";
			break;
		case JBCPManager.PROXIMITY_FAR:
			rs = "far";
			break;			
		default:
			rs = "area";
			break;
		}
		return rs;
	}
	
	public String strRegion()
	{
		// Only ENTER_REGION is "in"; EXIT_REGION, the default, reads "out".
		return region == JBCPManager.ENTER_REGION ? "in" : "out";
	}

	@Override
	public int describeContents() {
		// The parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(key);
		parcel.writeLong(eventTime);
		parcel.writeString(uuid);
		parcel.writeInt(major);
		parcel.writeInt(minor);
		parcel.writeDouble(distance);
		parcel.writeInt(signal);
		parcel.writeInt(region);
		parcel.writeInt(power);
		parcel.writeInt(rssi);
	}
}
