package co.braviria.sdk.content.venue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Nearest venue to a given location, with its distance.
 */
public class NearestVenue implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<NearestVenue> CREATOR =
            new Parcelable.Creator<NearestVenue>() {
                public NearestVenue createFromParcel(Parcel output) {
                    return new NearestVenue(output);
                }

                public NearestVenue[] newArray(int size) {
                    return new NearestVenue[size];
                }
            };
    /**
     * ID of the nearest venue.
     */
	@SerializedName("id")
	private int mId;
	
    /**
     * Distance from the given location in meters, may be null.
     */
	@SerializedName("distanceInMeters")
	private Double mDistanceInMeters;	
	
	/**
	 * Reads in the order writeToParcel writes: the id, then a presence byte, then the distance
	 * only if the byte is non-zero.
	 */
	protected NearestVenue(Parcel in) {
        mId = in.readInt();
        // A zero byte means no double follows. Reading one anyway would shift every later read in
        // the parcel.
        if (in.readByte() == 0) {
            mDistanceInMeters = null;
	    } else {
	    	mDistanceInMeters = in.readDouble();
	    }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Distance from the given location in meters, may be null.
     * @return the distance from the given location in meters
     */
	public Double getDistanceInMeters() {
		return mDistanceInMeters;
	}
	
    /**
     * ID of the nearest venue.
     * @return the ID of the nearest venue
     */
	public int getId() {
		return mId;
	}

    /**
     * Set distance from the given location in meters.
     * @param distanceInMeters distance from the given location in meters
     */
	public void setDistanceInMeters(Double distanceInMeters) {
		this.mDistanceInMeters = distanceInMeters;
	}

	/**
     * Set ID of the nearest venue.
     * @param id ID of the nearest venue
     */
	public void setId(int id) {
		this.mId = id;
	}
	
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(String.format("id : %d \n", mId));
		// The ternary avoids calling toString on a null Double.
		s.append(String.format("Distance in meters : %s \n", mDistanceInMeters == null ? "null" : mDistanceInMeters.toString()));
		return s.toString();
	}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mId);
        // The flag byte carries null through the parcel. writeDouble takes a primitive, so
        // unboxing a null distance would throw NullPointerException.
        if (mDistanceInMeters == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(mDistanceInMeters);
        }
    }
}
