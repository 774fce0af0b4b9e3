/*
 * Holds one reservation as an ID plus two timestamps, kept as the raw UTC strings that Gson fills
 * from the JSON keys. The Date getters and setters convert through DateTimeUtils on each call.
 * That way the stored value, the JSON form and the parcel form stay the same string. writeToParcel
 * and the Parcel constructor carry the three strings in one fixed order, and CREATOR rebuilds
 * instances from that stream.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.DateTimeUtils;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Offer reservation information
 *
 */
public class OfferReservation implements Parcelable
{
    @SerializedName("offerReserveId")
    private String offerReserveId;

    /**
     * Stored as the server string rather than a Date; getOfferReserveExpiryTime parses it on every
     * call instead of caching a result.
     */
    @SerializedName("offerReserveExpiryTimeUtc")
    private String offerReserveExpiryTimeUtc;

    @SerializedName("offerReservedTimeUtc")
    private String offerReservedTimeUtc;

    /**
     * Gson can build instances through this no-argument constructor before filling the annotated
     * fields.
     */
    protected OfferReservation()
    {
    }

    //region [Reading and Writing]
    protected OfferReservation(Parcel parcel)
    {
        // Reads must follow the order writeToParcel writes in. All three values are strings, so
        // swapping two lines would silently put the expiry string in the reserved-time field.
        offerReserveId = ParcelableUtils.readString(parcel);
        offerReserveExpiryTimeUtc = ParcelableUtils.readString(parcel);
        offerReservedTimeUtc = ParcelableUtils.readString(parcel);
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
        ParcelableUtils.write(dest, offerReserveExpiryTimeUtc);
        ParcelableUtils.write(dest, offerReservedTimeUtc);
    }

    public static final Parcelable.Creator<OfferReservation> CREATOR = new Parcelable.Creator<OfferReservation>()
    {
        @Override
        public OfferReservation createFromParcel(Parcel source)
        {
            return new OfferReservation(source);
        }

        @Override
        public OfferReservation[] newArray(int size)
        {
            return new OfferReservation[size];
        }
    };
    //endregion

    //region [Getters and Setters]
    public Date getOfferReserveExpiryTime()
    {
        return DateTimeUtils.parseUtcServerDateTime(offerReserveExpiryTimeUtc);
    }

    public String getOfferReserveId()
    {
        return offerReserveId;
    }

    public Date getOfferReservedTime()
    {
        return DateTimeUtils.parseUtcServerDateTime(offerReservedTimeUtc);
    }

    /**
     * Only the formatted string is kept, not the Date itself, so a later getOfferReserveExpiryTime
     * returns whatever parsing that string yields.
     */
    public void setOfferReserveExpiryTime(Date offerReserveExpiryTime)
    {
        this.offerReserveExpiryTimeUtc = DateTimeUtils.formatDateInUtcServerDateTimeString(offerReserveExpiryTime);
    }

    public void setOfferReserveId(String offerReserveId)
    {
        this.offerReserveId = offerReserveId;
    }

    public void setOfferReservedTime(Date offerReservedTime)
    {
        // Same conversion as the expiry setter; the Date passed in is not retained.
        this.offerReservedTimeUtc = DateTimeUtils.formatDateInUtcServerDateTimeString(offerReservedTime);
    }
    //endregion
}
