/*
 * Builds the body of a reservation request: a numeric offer ID plus an instance ID, a gift ID and
 * a reservation type, each mapped to a JSON key by Gson. The public constructor sets only the
 * offer ID, and the other fields stay null until their setters run. The Parcel constructor and
 * writeToParcel move the four fields in the same order, offer ID first as a long.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Offer reservation requires request fields
 *
 */
public class ReserveOfferRequestEntity implements Parcelable
{
    @SerializedName("offerId")
    private long offerId;

    @SerializedName("offerInstanceId")
    private String offerInstanceId;

    @SerializedName("giftId")
    private String giftId;

    /**
     * Nullable; when left null, Gson by default omits the key from the serialized JSON. When set,
     * it serializes as "0" or "1" through the OfferReservationType annotations.
     */
    @SerializedName("reserveType")
    @Nullable
    private OfferReservationType reserveType;

    /**
     * Gson can build instances through this no-argument constructor before filling the annotated
     * fields.
     */
    protected ReserveOfferRequestEntity()
    {
    }

    public ReserveOfferRequestEntity(long offerId)
    {
        // Goes through setOfferId rather than assigning the field, so construction and later
        // updates share one path.
        setOfferId(offerId);
    }

    //region [Reading and Writing]
    protected ReserveOfferRequestEntity(Parcel parcel)
    {
        // The long is read first and the enum last, matching the write order. Reading the enum out
        // of place would make the helper interpret string data as an enum.
        offerId = parcel.readLong();
        offerInstanceId = ParcelableUtils.readString(parcel);
        giftId = ParcelableUtils.readString(parcel);
        reserveType = ParcelableUtils.readEnum(parcel, OfferReservationType.class);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(offerId);
        ParcelableUtils.write(dest, offerInstanceId);
        ParcelableUtils.write(dest, giftId);
        ParcelableUtils.write(dest, reserveType);
    }

    public static final Parcelable.Creator<ReserveOfferRequestEntity> CREATOR = new Parcelable.Creator<ReserveOfferRequestEntity>()
    {
        @Override
        public ReserveOfferRequestEntity createFromParcel(Parcel parcel)
        {
            return new ReserveOfferRequestEntity(parcel);
        }

        @Override
        public ReserveOfferRequestEntity[] newArray(int size)
        {
            return new ReserveOfferRequestEntity[size];
        }
    };
    //endregion

    //region [Getters and Setters]
    public String getGiftId()
    {
        return giftId;
    }

    public long getOfferId()
    {
        return offerId;
    }

    public String getOfferInstanceId()
    {
        return offerInstanceId;
    }

    public OfferReservationType getReserveType()
    {
        return reserveType;
    }

    public void setGiftId(String giftId)
    {
        this.giftId = giftId;
    }

    public void setOfferId(long offerId)
    {
        this.offerId = offerId;
    }

    public void setOfferInstanceId(String offerInstanceId)
    {
        this.offerInstanceId = offerInstanceId;
    }

    public void setReserveType(OfferReservationType reserveType)
    {
        this.reserveType = reserveType;
    }
    //endregion
}
