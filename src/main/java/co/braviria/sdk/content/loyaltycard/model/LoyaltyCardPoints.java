package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A data structure that represents the results of a loyalty card point addition operation
 */
public class LoyaltyCardPoints implements Parcelable {

    @SerializedName("loyaltyCardId")
    private int mLoyaltyCardId;

    @SerializedName("pointsBalance")
    private int mPointsBalance;

    @SerializedName("pointsAllocated")
    private int mPointsAllocated;

    /**
     * Gson leaves this null when the response has no "pointCreationSummary" key, so the getter can
     * return null.
     */
    @SerializedName("pointCreationSummary")
    private List<PointsCreationSummary> mPointCreationSummary;

    /**
     * Creates an empty instance
     */
    protected LoyaltyCardPoints() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the id of the loyalty card points have been added to
     *
     * @return the loyalty card id
     */
    public int getLoyaltyCardId() {
        return mLoyaltyCardId;
    }

    /**
     * Gets the summary of the add points operation
     *
     * @return the summary of the points creation
     */
    public List<PointsCreationSummary> getPointCreationSummary() {
        // This returns the stored list itself. Changes made by the caller are seen by this
        // instance.
        return mPointCreationSummary;
    }

    /**
     * Gets the number of points allocated to the loyalty card
     *
     * @return the number of points
     */
    public int getPointsAllocated() {
        return mPointsAllocated;
    }

    /**
     * Gets the number of remaining points in the loyalty card
     *
     * @return the number of points
     */
    public int getPointsBalance() {
        return mPointsBalance;
    }

    /**
     * Sets the loyalty card id
     *
     * @param loyaltyCardId the loyalty card id
     */
    public void setLoyaltyCardId(int loyaltyCardId) {
        mLoyaltyCardId = loyaltyCardId;
    }

    /**
     * Sets the list of points creation summaries
     *
     * @param pointCreationSummary the point creation summary
     */
    public void setPointCreationSummary(List<PointsCreationSummary> pointCreationSummary) {
        mPointCreationSummary = pointCreationSummary;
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
     * Sets the number of points in the loyalty card
     *
     * @param pointsBalance the loyalty cards points balance
     */
    public void setPointsBalance(int pointsBalance) {
        mPointsBalance = pointsBalance;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(mLoyaltyCardId);
        parcel.writeInt(mPointsBalance);
        parcel.writeInt(mPointsAllocated);

        // A marker byte comes before the list so that null survives the round trip. 0 means null
        // and 1 means a list follows. Without the marker, the reader could not tell a null list
        // from the list data.
        if (mPointCreationSummary == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(mPointCreationSummary);
        }
    }

    protected LoyaltyCardPoints(final Parcel parcel) {
        mLoyaltyCardId = parcel.readInt();
        mPointsBalance = parcel.readInt();
        mPointsAllocated = parcel.readInt();

        // Any marker other than 1 gives null. Reads must follow the write order: card id, balance,
        // allocated, marker, list.
        if (parcel.readByte() == 1) {
            mPointCreationSummary = new ArrayList<>();
            // readList adds the elements to the new list. It needs the PointsCreationSummary class
            // loader to rebuild each element.
            parcel.readList(mPointCreationSummary, PointsCreationSummary.class.getClassLoader());
        } else {
            mPointCreationSummary = null;
        }
    }

    public static final Creator<LoyaltyCardPoints> CREATOR = new Creator<LoyaltyCardPoints>() {
        @Override
        public LoyaltyCardPoints createFromParcel(final Parcel source) {
            return new LoyaltyCardPoints(source);
        }

        @Override
        public LoyaltyCardPoints[] newArray(final int size) {
            return new LoyaltyCardPoints[size];
        }
    };
}
