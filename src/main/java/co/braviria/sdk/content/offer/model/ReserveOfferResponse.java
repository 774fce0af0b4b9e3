/*
 * Carries the reservation statuses that Gson fills from the JSON key "offers", and moves them
 * between Android components as a Parcel. The list is the only state. writeToParcel hands the list
 * to ParcelableUtils, and the Parcel constructor, reached through CREATOR, reads it back with the
 * matching helper. The getter and setter copy the list, so callers do not share the stored one.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReserveOfferResponse implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ReserveOfferResponse> CREATOR =
            new Parcelable.Creator<ReserveOfferResponse>() {
                public ReserveOfferResponse createFromParcel(Parcel output) {
                    return new ReserveOfferResponse(output);
                }

                public ReserveOfferResponse[] newArray(int size) {
                    return new ReserveOfferResponse[size];
                }
            };

    @SerializedName("offers")
    private List<OfferReservationStatus> reservationStatusList;

    /**
     * Protected no-argument constructor lets Gson create the object before it sets the list.
     */
    protected ReserveOfferResponse() {
        super();
    }

    protected ReserveOfferResponse(Parcel in) {
        super();
        // Must use the same list helper as writeToParcel, because the Parcel keeps values only in
        // the order they were written.
        reservationStatusList = ParcelableUtils.readParcelableList(in, OfferReservationStatus.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The list of offer reservation statuses.
     * 
     * @return the list of offer reservation statuses
     */
    public List<OfferReservationStatus> getReservationStatus() {
        // A null list stays null here; only the setter turns null into an empty list.
        if (reservationStatusList != null) {
            //Return a copy of the list
            return new ArrayList<OfferReservationStatus>(reservationStatusList);
        } else {
            return null;
        }
    }

    /**
     * Set the list of offer reservation statuses
     * 
     * @param reservationStatus
     */
    public void setReservationStatus(List<OfferReservationStatus> reservationStatus) {
        if (reservationStatus == null) {
            // After the setter is called with null, the getter returns an empty copy rather than
            // null.
            this.reservationStatusList = new ArrayList<OfferReservationStatus>();
        } else {
            //Hold a copy of the list
            this.reservationStatusList = new ArrayList<OfferReservationStatus>(reservationStatus);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelableUtils.writeParcelableList(parcel, reservationStatusList, flags);
    }

}
