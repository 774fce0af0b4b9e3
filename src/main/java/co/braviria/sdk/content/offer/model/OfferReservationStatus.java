/*
 * Holds one reservation result: a numeric offer ID, instance and reservation IDs, an optional
 * expiry, a promotion XML string, and a status code with an error message. The expiry is kept as
 * the raw UTC string and converted through DateTimeUtils only in its getter and setter. isSuccess
 * derives a boolean from the status code. The Parcel constructor and writeToParcel move the seven
 * fields in one fixed order, starting with the long offer ID.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import co.braviria.sdk.util.DateTimeUtils;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class OfferReservationStatus implements Parcelable
{
    @SerializedName("offerId")
    private long offerId;

    @SerializedName("offerInstanceId")
    private String offerInstanceId;

    @SerializedName("offerReserveId")
    private String offerReserveId;

    /**
     * Marked nullable, so callers must expect no expiry. Gson leaves the field null when the key
     * is absent from the JSON, and what getOfferReserveExpiryTime then returns rests on
     * DateTimeUtils.parseUtcServerDateTime.
     */
    @SerializedName("offerReserveExpiryTimeUtc")
    @Nullable
    private String offerReserveExpiryTimeUtc;

    /**
     * Kept as an unparsed string; nothing in this class reads its XML content.
     */
    @SerializedName("promotionXml")
    private String promotionXml;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("errorMessage")
    private String errorMessage;

    /**
     * Gson can build instances through this no-argument constructor before filling the annotated
     * fields.
     */
    protected OfferReservationStatus()
    {
    }

    //region [Reading and Writing]
    protected OfferReservationStatus(Parcel parcel)
    {
        // The long comes first because writeToParcel writes it first. The six strings follow in
        // the written order; a mismatch would shift each string into the wrong field without any
        // error.
        offerId = parcel.readLong();
        offerInstanceId = ParcelableUtils.readString(parcel);
        offerReserveId = ParcelableUtils.readString(parcel);
        offerReserveExpiryTimeUtc = ParcelableUtils.readString(parcel);
        promotionXml = ParcelableUtils.readString(parcel);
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
        // Raw Parcel call for the primitive long; the nullable and object fields go through
        // ParcelableUtils.
        dest.writeLong(offerId);
        ParcelableUtils.write(dest, offerInstanceId);
        ParcelableUtils.write(dest, offerReserveId);
        ParcelableUtils.write(dest, offerReserveExpiryTimeUtc);
        ParcelableUtils.write(dest, promotionXml);
        ParcelableUtils.write(dest, statusCode);
        ParcelableUtils.write(dest, errorMessage);
    }

    public static final Parcelable.Creator<OfferReservationStatus> CREATOR = new Parcelable.Creator<OfferReservationStatus>()
    {
        @Override
        public OfferReservationStatus createFromParcel(Parcel source)
        {
            return new OfferReservationStatus(source);
        }

        @Override
        public OfferReservationStatus[] newArray(int size)
        {
            return new OfferReservationStatus[size];
        }
    };
    //endregion

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public long getOfferId()
    {
        return offerId;
    }

    public String getOfferInstanceId()
    {
        return offerInstanceId;
    }

    /**
     * Parses the stored string on every call rather than caching a Date, so a setter call is
     * reflected at once.
     */
    public Date getOfferReserveExpiryTime()
    {
        return DateTimeUtils.parseUtcServerDateTime(offerReserveExpiryTimeUtc);
    }

    public String getOfferReserveId()
    {
        return offerReserveId;
    }

    public String getPromotionXml()
    {
        return promotionXml;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    /**
     * Case-insensitive comparison against "Success": for example, "success" gives true, while
     * "Error" or a null statusCode gives false, because equalsIgnoreCase returns false for null.
     */
    public boolean isSuccess()
    {
        return "Success".equalsIgnoreCase(statusCode);
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setOfferId(long offerId)
    {
        this.offerId = offerId;
    }

    public void setOfferInstanceId(String offerInstanceId)
    {
        this.offerInstanceId = offerInstanceId;
    }

    /**
     * Replaces the stored string with the formatted form of the given Date; the Date object itself
     * is not kept.
     */
    public void setOfferReserveExpiryTime(Date offerReserveExpiryTime)
    {
        this.offerReserveExpiryTimeUtc = DateTimeUtils.formatDateInUtcServerDateTimeString(offerReserveExpiryTime);
    }

    public void setOfferReserveId(String offerReserveId)
    {
        this.offerReserveId = offerReserveId;
    }

    public void setPromotionXml(String promotionXml)
    {
        this.promotionXml = promotionXml;
    }

    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }
}
