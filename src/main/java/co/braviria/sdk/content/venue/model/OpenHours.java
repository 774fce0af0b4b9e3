/*
 * Holds one opening-hours entry of a venue as four strings (day, start, end and note), which Gson
 * fills from the matching JSON keys and which travel between Android components as a Parcel.
 * writeToParcel writes the four fields through ParcelableUtils in a fixed order, and the Parcel
 * constructor reads them back in that same order. toString prints the fields one per line.
 */
package co.braviria.sdk.content.venue.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class OpenHours implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<OpenHours> CREATOR =
            new Parcelable.Creator<OpenHours>() {
                public OpenHours createFromParcel(Parcel output) {
                    return new OpenHours(output);
                }

                public OpenHours[] newArray(int size) {
                    return new OpenHours[size];
                }
            };

	@SerializedName("day")
	private String mDay;
	
	@SerializedName("start")
	private String mStart;
	
	@SerializedName("end")
	private String mEnd;
	
	@SerializedName("note")
	private String mNote;	
	
	/**
	 * Constructor
	 */
	protected OpenHours(){
		// Protected no-argument constructor used by Gson; the Parcel constructor also chains to
		// it.
		super();
	}

    protected OpenHours(Parcel in) {
        this();
        // Reads must keep writeToParcel's order of day, start, end and note. All four are strings,
        // so swapping two lines would silently put values into the wrong fields.
        mDay = ParcelableUtils.readString(in);
        mStart = ParcelableUtils.readString(in);
        mEnd = ParcelableUtils.readString(in);
        mNote = ParcelableUtils.readString(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

	public String getDay() {
		return mDay;
	}

	public String getEnd() {
		return mEnd;
	}
	
	public String getNote() {
		return mNote;
	}
	
	public String getStart() {
		return mStart;
	}
	
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(String.format("day : %s \n", mDay));
		s.append(String.format("start : %s \n", mStart));
		s.append(String.format("end : %s \n", mEnd));
		s.append(String.format("note : %s \n", mNote));
		return s.toString();
	}


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelableUtils.write(parcel, mDay);
        ParcelableUtils.write(parcel, mStart);
        ParcelableUtils.write(parcel, mEnd);
        ParcelableUtils.write(parcel, mNote);
    }
}
