/*
 * Holds one loyalty-card points transaction as a data model. Gson fills each field from the JSON
 * key in its SerializedName annotation, getters and setters expose the fields, and the Parcelable
 * methods let an instance be passed between Android components. The Parcel constructor and
 * writeToParcel share one fixed field order, so a field that is added, removed or moved must
 * change in both places at the same position, or later reads will pick up the wrong values.
 */
package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PointsTransaction implements Parcelable {
    @SerializedName("loyaltyCardId")
    private int mLoyaltyCardId;

    @SerializedName("loyaltyCardInstance")
    private String mLoyaltyCardInstance;

    @SerializedName("dateRequested")
    private Date mDateRequested;

    @SerializedName("pointsRequested")
    private int mPointsRequested;

    @SerializedName("pointsAllocated")
    private int mPointsAllocated;

    /**
     * Stored as a primitive even though the getter and setter use Boolean, so it is false until
     * set.
     */
    @SerializedName("isPointsExpiry")
    private boolean mIsPointsExpiry;

    @SerializedName("transactionId")
    private String mId;

    @SerializedName("extendedData")
    private String mExtendedData;

    /**
     * This is a boxed Integer, unlike the int card id, so it may be null; a plain writeInt could
     * not carry that, so the ParcelableUtils Integer helpers are used for it.
     */
    @SerializedName("activatedOfferId")
    private Integer mActivatedOfferId;

    @SerializedName("isInitialPointsAllocation")
    private boolean mIsInitialPointsAllocation;

    @SerializedName("venueId")
    private Integer mVenueId;

    @SerializedName("externalVenueId")
    private String mExternalVenueId;

    /**
     * Leaves every field at its Java default (0, false or null) for callers that fill it
     * afterwards through setters or field mapping.
     */
    protected PointsTransaction() { }

    /**
     * Reads fields in exactly the order writeToParcel writes them: card id, card instance, date,
     * points requested, points allocated, expiry flag, transaction id, extended data, offer id,
     * initial-allocation flag, venue id, external venue id.
     */
    protected PointsTransaction(Parcel in) {
        mLoyaltyCardId = in.readInt();
        mLoyaltyCardInstance = ParcelableUtils.readString(in);
        mDateRequested = ParcelableUtils.readDate(in);
        mPointsRequested = in.readInt();
        mPointsAllocated = in.readInt();
        mIsPointsExpiry = ParcelableUtils.readBoolean(in);
        mId = ParcelableUtils.readString(in);
        mExtendedData = ParcelableUtils.readString(in);
        mActivatedOfferId = ParcelableUtils.readInteger(in);
        mIsInitialPointsAllocation = ParcelableUtils.readBoolean(in);
        mVenueId = ParcelableUtils.readInteger(in);
        mExternalVenueId = ParcelableUtils.readString(in);
    }

    /**
     * Lets Android rebuild instances from a Parcel; newArray only allocates a null-filled array of
     * the requested size.
     */
    public static final Creator<PointsTransaction> CREATOR = new Creator<PointsTransaction>() {
        @Override
        public PointsTransaction createFromParcel(Parcel in) {
            return new PointsTransaction(in);
        }

        @Override
        public PointsTransaction[] newArray(int size) {
            return new PointsTransaction[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    public Integer getActivatedOfferId() {
        return mActivatedOfferId;
    }

    public Date getDateRequested() {
        return mDateRequested;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public String getExternalVenueId() {
        return mExternalVenueId;
    }

    public String getId() {
        return mId;
    }

    public int getLoyaltyCardId() {
        return mLoyaltyCardId;
    }

    public String getLoyaltyCardInstance() {
        return mLoyaltyCardInstance;
    }

    public int getPointsAllocated() {
        return mPointsAllocated;
    }

    public int getPointsRequested() {
        return mPointsRequested;
    }

    public Integer getVenueId() {
        return mVenueId;
    }

    public boolean isInitialPointsAllocation() {
        return mIsInitialPointsAllocation;
    }

    /**
     * Wraps the primitive field, so the result is never null.
     */
    public Boolean isPointsExpiry() {
        return mIsPointsExpiry;
    }

    public void setActivatedOfferId(Integer activatedOfferId) {
        mActivatedOfferId = activatedOfferId;
    }

    public void setDateRequested(Date dateRequested) {
        mDateRequested = dateRequested;
    }

    public void setExtendedData(String extendedData) {
        mExtendedData = extendedData;
    }

    public void setExternalVenueId(String externalVenueId) {
        mExternalVenueId = externalVenueId;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setIsInitialPointsAllocation(boolean initialPointsAllocation) {
        mIsInitialPointsAllocation = initialPointsAllocation;
    }

    /**
     * pointExpiry must be non-null because it is unboxed into the primitive field.
     */
    public void setIsPointExpiry(Boolean pointExpiry) {
        mIsPointsExpiry = pointExpiry;
    }

    public void setLoyaltyCardId(int loyaltyCardId) {
        mLoyaltyCardId = loyaltyCardId;
    }

    public void setLoyaltyCardInstance(String loyaltyCardInstance) {
        mLoyaltyCardInstance = loyaltyCardInstance;
    }

    public void setPointsAllocated(int pointsAllocated) {
        mPointsAllocated = pointsAllocated;
    }

    public void setPointsRequested(int pointsRequested) {
        mPointsRequested = pointsRequested;
    }

    public void setVenueId(Integer venueId) {
        mVenueId = venueId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive ints are written directly. Strings, dates, flags and nullable Integers go
        // through ParcelableUtils so that the matching readers in the Parcel constructor can
        // decode them.
        dest.writeInt(mLoyaltyCardId);
        ParcelableUtils.write(dest, mLoyaltyCardInstance);
        ParcelableUtils.write(dest, mDateRequested);
        dest.writeInt(mPointsRequested);
        dest.writeInt(mPointsAllocated);
        ParcelableUtils.write(dest, mIsPointsExpiry);
        ParcelableUtils.write(dest, mId);
        ParcelableUtils.write(dest, mExtendedData);
        ParcelableUtils.write(dest, mActivatedOfferId);
        ParcelableUtils.write(dest, mIsInitialPointsAllocation);
        ParcelableUtils.write(dest, mVenueId);
        ParcelableUtils.write(dest, mExternalVenueId);
    }
}
