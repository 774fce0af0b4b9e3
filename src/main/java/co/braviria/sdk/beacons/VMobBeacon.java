/*
 * Holds one beacon's proximity UUID, major and minor numbers and signal strength, filled from JSON
 * by Gson through the serialized names or rebuilt from a Parcel. Two beacons count as equal when
 * UUID, major and minor match; signal strength travels with the object but is left out of equals,
 * hashCode and toString.
 */
package co.braviria.sdk.beacons;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a wrapper for a Beacon to hold meta data for comparisons/etc.
 */
public class VMobBeacon implements Parcelable {
    @SerializedName("proximityUuid") private String mUuid;
    @SerializedName("majorNumber") private int mMajor;
    @SerializedName("minorNumber") private int mMinor;
    @SerializedName("signalStrength") private double mDistance;

    protected VMobBeacon() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (UUID, major, minor, distance);
     * changing one order without the other misaligns every later field.
     */
    protected VMobBeacon(Parcel in) {
        mUuid = ParcelableUtils.readString(in);
        mMajor = in.readInt();
        mMinor = in.readInt();
        mDistance = in.readDouble();
    }

    public static final Creator<VMobBeacon> CREATOR = new Creator<VMobBeacon>() {
        @Override
        public VMobBeacon createFromParcel(Parcel in) {
            return new VMobBeacon(in);
        }

        @Override
        public VMobBeacon[] newArray(int size) {
            return new VMobBeacon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VMobBeacon)) {
            return false;
        }
        VMobBeacon other = (VMobBeacon)object;

        return mUuid.equals(other.mUuid) && mMajor == other.mMajor && mMinor == other.mMinor;
    }

    @Override
    public int hashCode() {
        // Sums the same three fields that equals compares, so equal beacons hash alike; for
        // example a UUID hash h with major 10 and minor 3 gives h + 13.
        return mUuid.hashCode() + mMajor + mMinor;
    }

    @Override
    public String toString() {
        return String.format("%s, %d, %d", mUuid, mMajor, mMinor);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, mUuid);
        dest.writeInt(mMajor);
        dest.writeInt(mMinor);
        dest.writeDouble(mDistance);
    }
}
