/*
 * Wraps the list of per-offer reservation cancellation statuses read from the "offers" JSON key
 * and makes it Parcelable. The getter and setter copy the list, so callers never share the stored
 * list. The Parcel constructor and writeToParcel pass the list through ParcelableUtils list
 * helpers, and the element class is given on read.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CancelOfferReservationResponse implements Parcelable{

    @SerializedName("offers")
    private List<OfferReservationCancellationStatus> cancellations;

    protected CancelOfferReservationResponse() {}

    protected CancelOfferReservationResponse(Parcel in) {
        cancellations = ParcelableUtils.readParcelableList(in, OfferReservationCancellationStatus.class);
    }

    public static final Creator<CancelOfferReservationResponse> CREATOR = new Creator<CancelOfferReservationResponse>() {
        @Override
        public CancelOfferReservationResponse createFromParcel(Parcel in) {
            return new CancelOfferReservationResponse(in);
        }

        @Override
        public CancelOfferReservationResponse[] newArray(int size) {
            return new CancelOfferReservationResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a copy of the list of canceled reservations.
     * @return The list of canceled reservations, or null if none was set
     */
    public List<OfferReservationCancellationStatus> getCancellations() {
        // A null list stays null here. Otherwise a shallow copy is returned, so adding or removing
        // items on the result leaves this object unchanged, though the elements themselves are
        // shared.
        if(cancellations != null) {
            return new ArrayList<OfferReservationCancellationStatus>(cancellations);
        } else {
            return null;
        }
    }

    /**
     * Sets the offer reservation cancellation response with given list of cancellation.
     * @param cancellations a list of offer reservation cancellations.
     */
    public void setCancellations(List<OfferReservationCancellationStatus> cancellations) {
        // Null is replaced by an empty list, so after any setter call getCancellations returns a
        // list and never null.
        if (cancellations == null) {
            this.cancellations = new ArrayList<OfferReservationCancellationStatus>();
        } else {
            this.cancellations = new ArrayList<OfferReservationCancellationStatus>(cancellations);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the list, matching the single read in the Parcel constructor.
        ParcelableUtils.writeParcelableList(dest, cancellations, flags);
    }
}
