/*
 * Parcelable carrier for the scan settings that a client passes through setScanParameter across
 * the AIDL boundary, and that applyParameter copies into JBCPManager. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order and with the same types, or every
 * value read after the first mismatch shifts.
 */
package com.galdelia.service;

import android.os.Parcel;
import android.os.Parcelable;

public class JBCPServiceParameter implements Parcelable {

	public int baseTxPower;
	public double distanceImmediate;
	public double distanceNear;
	public double distanceFar;
	/**
	 * Mode 1 or 2 makes the service report target beacons, and mode 2 also reports non-target
	 * beacons.
	 */
	public int scanMode;
	/**
	 * Seconds between GPS updates, multiplied by 1000 in GpsManager.start, where 0 or less
	 * disables GPS at service creation.
	 */
	public int gpsInterval;
	/**
	 * Passed as the minimum distance in metres to requestLocationUpdates.
	 */
	public int gpsDistance;
	public int distanceCalculationType;
	public String packageName;
	public String proxyUrl;
	public int proxyPort;
	/**
	 * Stays 0 unless a caller provides a value.
	 */
	public long maxStorageSize = 0;
	public String logStorageDirPath= null;

	public JBCPServiceParameter(int baseTxPower
			,double distanceImmediate
			,double distanceNear
			,double distanceFar
			,int scanMode
			,int gpsInterval
			,int gpsDistance
			,int distanceCalculationType
			,String packageName
			,String proxyUrl
			,int proxyPort
			, long maxStorage
			, String logStorageDirPath){
		this.baseTxPower = baseTxPower;
		this.distanceImmediate= distanceImmediate;
		this.distanceImmediate= distanceImmediate;
		this.distanceNear = distanceNear;
		this.distanceFar = distanceFar;
		this.scanMode = scanMode;
		this.gpsInterval = gpsInterval;
		this.gpsDistance = gpsDistance;
		this.distanceCalculationType = distanceCalculationType;
		this.packageName = packageName;
		this.proxyUrl = proxyUrl;
		this.proxyPort = proxyPort;
		// The maxStorage argument fills maxStorageSize.
		this.maxStorageSize = maxStorage;
		this.logStorageDirPath = logStorageDirPath;
	}
	/**
	 * Reads the fields in exactly the order writeToParcel writes them, so a new field must be
	 * added at the same position in both.
	 */
	protected JBCPServiceParameter(Parcel in) {
		baseTxPower = in.readInt();
		distanceImmediate = in.readDouble();
		distanceNear = in.readDouble();
		distanceFar = in.readDouble();
		scanMode = in.readInt();
		gpsInterval = in.readInt();
		gpsDistance = in.readInt();
		distanceCalculationType = in.readInt();
		packageName = in.readString();
		proxyUrl = in.readString();
		proxyPort = in.readInt();
		maxStorageSize = in.readLong();
		logStorageDirPath = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(baseTxPower);
		dest.writeDouble(distanceImmediate);
		dest.writeDouble(distanceNear);
		dest.writeDouble(distanceFar);
		dest.writeInt(scanMode);
		dest.writeInt(gpsInterval);
		dest.writeInt(gpsDistance);
		dest.writeInt(distanceCalculationType);
		dest.writeString(packageName);
		dest.writeString(proxyUrl);
		dest.writeInt(proxyPort);
		dest.writeLong(maxStorageSize);
		dest.writeString(logStorageDirPath);
	}

	/**
	 * Android looks up this field by the name CREATOR to rebuild the object on the receiving side.
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<JBCPServiceParameter> CREATOR
			= new Parcelable.Creator<JBCPServiceParameter>() {
		@Override
		public JBCPServiceParameter createFromParcel(Parcel in) {
			return new JBCPServiceParameter(in);
		}

		@Override
		public JBCPServiceParameter[] newArray(int size) {
			return new JBCPServiceParameter[size];
		}
	};
}
