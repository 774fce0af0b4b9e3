package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Represents loyalty points that expire on a given date
 */
public class LoyaltyCardExpiryPoints implements Parcelable {

    @SerializedName("loyaltyCardId")
    private int mLoyaltyCardId;

    /**
     * Gson fills this from the "expiryDayUtc" key. The annotation fixes the JSON name, so renaming
     * the field does not change the mapping.
     */
    @SerializedName("expiryDayUtc")
    private Date mExpiryDate;

    @SerializedName("points")
    private int mPoints;

    /**
     * Creates an empty instance
     */
    protected LoyaltyCardExpiryPoints() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the expiry date for the points value
     *
     * @return the expiry date
     */
    public Date getExpiryDate() {
        return mExpiryDate;
    }

    /**
     * Gets the id of the loyalty card the points belong to
     *
     * @return the loyalty card identifier
     */
    public int getLoyaltyCardId() {
        return mLoyaltyCardId;
    }

    /**
     * Gets the number of points expiring on the date
     *
     * @return the points
     */
    public int getPoints() {
        return mPoints;
    }

    /**
     * Sets the expiry date for this instance.
     *
     * @param expiryDate the expiry date to set
     */
    public void setExpiryDate(final Date expiryDate) {
        mExpiryDate = expiryDate;
    }

    /**
     * Sets the loyalty card id the points belong to
     *
     * @param loyaltyCardId the loyalty card id to set
     */
    public void setLoyaltyCardId(final int loyaltyCardId) {
        mLoyaltyCardId = loyaltyCardId;
    }

    /**
     * Sets the value of the points
     *
     * @param points the points to set
     */
    public void setPoints(final int points) {
        mPoints = points;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The write order is card id, then points, then date, and the parcel constructor reads in
        // the same order. Changing the order on one side only shifts every value read back.
        parcel.writeInt(mLoyaltyCardId);
        parcel.writeInt(mPoints);

        ParcelableUtils.write(parcel, mExpiryDate);
    }

    /**
     * Used only by CREATOR to rebuild an instance from the data written by writeToParcel.
     */
    protected LoyaltyCardExpiryPoints(final Parcel parcel) {
        mLoyaltyCardId = parcel.readInt();
        mPoints = parcel.readInt();

        // The date is written with ParcelableUtils.write and read back with
        // ParcelableUtils.readDate. Keep this pair matched, and keep the date last.
        mExpiryDate = ParcelableUtils.readDate(parcel);
    }

    public static final Parcelable.Creator<LoyaltyCardExpiryPoints> CREATOR = new Parcelable.Creator<LoyaltyCardExpiryPoints>() {
        @Override
        public LoyaltyCardExpiryPoints createFromParcel(final Parcel source) {
            return new LoyaltyCardExpiryPoints(source);
        }

        @Override
        public LoyaltyCardExpiryPoints[] newArray(final int size) {
            return new LoyaltyCardExpiryPoints[size];
        }
    };
}
