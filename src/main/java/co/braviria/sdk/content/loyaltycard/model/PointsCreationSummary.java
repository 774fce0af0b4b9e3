package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A data structure that represents the summary of a particular point addition operation
 */
public class PointsCreationSummary implements Parcelable {

    @SerializedName("pointsBalance")
    private int mPointsBalance;

    @SerializedName("pointsAllocated")
    private int mPointsAllocated;

    /**
     * The JSON key is "instanceId". The field name differs from the key, so the annotation alone
     * controls the mapping.
     */
    @SerializedName("instanceId")
    private String mLoyaltyCardInstanceId;

    /**
     * The JSON key is "offerInstanceUniqueId", while the accessors call this the offer instance
     * id.
     */
    @SerializedName("offerInstanceUniqueId")
    private String mOfferInstanceId;

    /**
     * LoyaltyCardPointsAddRequest treats an outcome code of 2 as a conflict and fails the whole
     * response because of it.
     */
    @SerializedName("outcomeCode")
    private int mOutcomeCode;

    @SerializedName("outcomeDescription")
    private String mOutcomeDescription;

    /**
     * Creates an empty instance
     */
    protected PointsCreationSummary() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the loyalty card instance the points were added to
     *
     * @return the loyalty card instance id
     */
    public String getLoyaltyCardInstanceId() {
        return mLoyaltyCardInstanceId;
    }

    /**
     * Gets the offer the points allocation is associated with
     *
     * @return the offer id
     */
    public String getOfferInstanceId() {
        return mOfferInstanceId;
    }

    /**
     * Gets the outcome code of the operation
     *
     * @return the outcome code
     */
    public int getOutcomeCode() {
        return mOutcomeCode;
    }

    /**
     * Gets the outcome description of the operation
     *
     * @return the operations outcome
     */
    public String getOutcomeDescription() {
        return mOutcomeDescription;
    }

    /**
     * Gets the number of points allocated
     *
     * @return the points allocated
     */
    public int getPointsAllocated() {
        return mPointsAllocated;
    }

    /**
     * Gets the number of points in the loyalty card after the operation has been completed
     *
     * @return the loyalty cards balance
     */
    public int getPointsBalance() {
        return mPointsBalance;
    }

    /**
     * Sets the loyalty card instance id.
     *
     * @param loyaltyCardInstanceId the loyalty card instance id
     */
    public void setLoyaltyCardInstanceId(String loyaltyCardInstanceId) {
        mLoyaltyCardInstanceId = loyaltyCardInstanceId;
    }

    /**
     * Sets the offer instance id
     *
     * @param offerInstanceId the offer instance id
     */
    public void setOfferInstanceId(String offerInstanceId) {
        mOfferInstanceId = offerInstanceId;
    }

    /**
     * Sets the outcome code
     *
     * @param outcomeCode the outcome code
     */
    public void setOutcomeCode(int outcomeCode) {
        mOutcomeCode = outcomeCode;
    }

    /**
     * Sets the outcome description
     *
     * @param outcomeDescription the outcome description
     */
    public void setOutcomeDescription(String outcomeDescription) {
        mOutcomeDescription = outcomeDescription;
    }

    /**
     * Sets the number of points allocated
     *
     * @param pointsAllocated the points allocated
     */
    public void setPointsAllocated(int pointsAllocated) {
        mPointsAllocated = pointsAllocated;
    }

    /**
     * Sets the number of points in the loyalty card.
     *
     * @param pointsBalance the loyalty cards points balance
     */
    public void setPointsBalance(int pointsBalance) {
        mPointsBalance = pointsBalance;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The write order is balance, allocated, card instance id, offer id, outcome code,
        // description. The parcel constructor reads in exactly this order, so any change must be
        // made on both sides.
        parcel.writeInt(mPointsBalance);
        parcel.writeInt(mPointsAllocated);

        // The strings go through ParcelableUtils.write and come back through
        // ParcelableUtils.readString. Keep each write paired with that reader, not with the plain
        // Parcel string methods.
        ParcelableUtils.write(parcel, mLoyaltyCardInstanceId);
        ParcelableUtils.write(parcel, mOfferInstanceId);

        // The outcome code sits between the two id strings and the description, and it must be
        // read at the same position.
        parcel.writeInt(mOutcomeCode);

        ParcelableUtils.write(parcel, mOutcomeDescription);
    }

    /**
     * Reads must mirror writeToParcel field for field. A missing or extra read misaligns every
     * later value.
     */
    protected PointsCreationSummary(final Parcel parcel) {
        mPointsBalance = parcel.readInt();
        mPointsAllocated = parcel.readInt();

        mLoyaltyCardInstanceId = ParcelableUtils.readString(parcel);
        mOfferInstanceId = ParcelableUtils.readString(parcel);

        mOutcomeCode = parcel.readInt();

        mOutcomeDescription = ParcelableUtils.readString(parcel);
    }

    public static final Parcelable.Creator<PointsCreationSummary> CREATOR = new Parcelable.Creator<PointsCreationSummary>() {
        @Override
        public PointsCreationSummary createFromParcel(final Parcel source) {
            return new PointsCreationSummary(source);
        }

        @Override
        public PointsCreationSummary[] newArray(final int size) {
            return new PointsCreationSummary[size];
        }
    };
}
