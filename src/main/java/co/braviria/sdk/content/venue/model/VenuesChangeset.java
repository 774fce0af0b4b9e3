/*
 * Carries a set of venue changes: the IDs of removed venues and the full Venue objects that were
 * added or changed. Gson fills both lists from the keys DeletedVenueIds and ModifiedVenueList. The
 * changeset travels as a Parcel, with both lists written and read back through ParcelableUtils in
 * the same order. The getters return the stored lists themselves.
 */
package co.braviria.sdk.content.venue.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VenuesChangeset implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<VenuesChangeset> CREATOR =
            new Parcelable.Creator<VenuesChangeset>() {
                public VenuesChangeset createFromParcel(Parcel output) {
                    return new VenuesChangeset(output);
                }

                public VenuesChangeset[] newArray(int size) {
                    return new VenuesChangeset[size];
                }
            };
	
	@SerializedName("DeletedVenueIds")
	private List<Integer> mDeletedVenuesIds;

	@SerializedName("ModifiedVenueList")
	private List<Venue> mAddedAndUpdatedVenues;
 
    /**
     * Constructor
     */
    protected VenuesChangeset(){
    	super();
    }

    protected VenuesChangeset(Parcel in) {
        this();
        // The ID list must be read first, to match the order used in writeToParcel.
        mDeletedVenuesIds = ParcelableUtils.readIntegerList(in);
        mAddedAndUpdatedVenues = ParcelableUtils.readParcelableList(in, Venue.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list directly, so changes made by the caller also change this changeset.
     */
    public List<Venue> getAddedAndUpdatedVenues() {
        return mAddedAndUpdatedVenues;
    }

    public List<Integer> getDeletedVenuesIds() {
        return mDeletedVenuesIds;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelableUtils.writeIntegerList(parcel, mDeletedVenuesIds);
        ParcelableUtils.writeParcelableList(parcel, mAddedAndUpdatedVenues, flags);
    }
}
