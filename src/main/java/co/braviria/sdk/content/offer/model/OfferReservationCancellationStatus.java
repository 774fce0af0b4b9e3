/*
 * Holds a reservation ID, a status code and an error message as Gson-mapped strings, with
 * isSuccess reducing the status code to a boolean. The Parcel constructor and writeToParcel move
 * the three strings in one fixed order, so instances can be passed between Android components
 * through CREATOR.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class OfferReservationCancellationStatus implements Parcelable
{
    @SerializedName("offerReserveId")
    private String offerReserveId;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("errorMessage")
    private String errorMessage;

    /**
     * Gson can build instances through this no-argument constructor and then set the fields
     * reflectively.
     */
    protected OfferReservationCancellationStatus()
    {
    }

    //region [Reading and Writing]
    protected OfferReservationCancellationStatus(Parcel parcel)
    {
        // The order must match writeToParcel: ID, then status code, then error message. Since all
        // three are strings, a mismatch would swap values without any error.
        offerReserveId = ParcelableUtils.readString(parcel);
        statusCode = ParcelableUtils.readString(parcel);
        errorMessage = ParcelableUtils.readString(parcel);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelableUtils.write(dest, offerReserveId);
        ParcelableUtils.write(dest, statusCode);
        ParcelableUtils.write(dest, errorMessage);
    }

    public static final Parcelable.Creator<OfferReservationCancellationStatus> CREATOR = new Parcelable.Creator<OfferReservationCancellationStatus>()
    {
        @Override
        public OfferReservationCancellationStatus createFromParcel(Parcel source)
        {
            return new OfferReservationCancellationStatus(source);
        }

        @Override
        public OfferReservationCancellationStatus[] newArray(int size)
        {
            return new OfferReservationCancellationStatus[size];
        }
    };
    //endregion

    //region [Getters and Setters]
    public String getErrorMessage()
    {
        return errorMessage;
    }

    public String getOfferReserveId()
    {
        return offerReserveId;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    /**
     * Compares case-insensitively against the literal, so "SUCCESS" or "success" give true. Any
     * other code, such as "Failed", gives false, and so does a null statusCode, since
     * equalsIgnoreCase returns false for null.
     */
    public boolean isSuccess()
    {
        return "Success".equalsIgnoreCase(statusCode);
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setOfferReserveId(String offerReserveId)
    {
        this.offerReserveId = offerReserveId;
    }

    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }
    //endregion
}
