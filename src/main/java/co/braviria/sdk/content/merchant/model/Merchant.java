/*
 * Models a merchant with its id, name, branch venues, sub-categories, last update time and count
 * of active offers. Gson fills the fields from the JSON keys in the SerializedName annotations,
 * and the class also travels between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel stores values by position only.
 */
package co.braviria.sdk.content.merchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.content.offer.model.SubCategory;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Merchant implements Parcelable {

    /**
     * A primitive int: if the JSON has no id, this stays 0.
     */
    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("branches")
    private List<Venue> mBranches;

    @SerializedName("subCategories")
    private List<SubCategory> mSubCategories;

    @SerializedName("lastUpdatedAt")
    private Date mLastUpdateDate;

    /**
     * Boxed, so it stays null when the JSON omits the count; getActiveOffersNumber can therefore
     * return null.
     */
    @SerializedName("numActiveOffers")
    private Integer mNumActiveOffers;

    /**
     * This Class should not be instantiated on runtime
     */
    protected Merchant() {
    }

    public Integer getActiveOffersNumber() {
        return mNumActiveOffers;
    }

    public List<Venue> getBranches() {
        return mBranches;
    }

    public int getId() {
        return mId;
    }

    public Date getLastUpdateDate() {
        return mLastUpdateDate;
    }

    public String getName() {
        return mName;
    }

    public List<SubCategory> getSubCategories() {
        return mSubCategories;
    }

    public void setActiveOffersNumber(Integer activeOffersNumber) {
        mNumActiveOffers = activeOffersNumber;
    }

    public void setBranches(List<Venue> branches) {
        mBranches = branches;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        mLastUpdateDate = lastUpdateDate;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSubCategories(List<SubCategory> subCategories) {
        mSubCategories = subCategories;
    }

    /**
     * Android needs this static CREATOR to rebuild a Merchant from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<Merchant> CREATOR = new Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel parcel) {
            return new Merchant(parcel);
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The id is a primitive and never null, so it is written directly with writeInt.
        parcel.writeInt(mId);
        ParcelableUtils.write(parcel, mName);
        ParcelableUtils.writeParcelableList(parcel, mBranches, flags);
        ParcelableUtils.writeParcelableList(parcel, mSubCategories, flags);
        ParcelableUtils.write(parcel, mLastUpdateDate);
        // The count is boxed and may be null, so it cannot go through writeInt, which would throw
        // on unboxing null.
        ParcelableUtils.write(parcel, mNumActiveOffers);
    }

    protected Merchant(Parcel parcel) {
        // Reads mirror writeToParcel in order: id, name, branches, sub-categories, date, active
        // offers count.
        mId = parcel.readInt();
        mName = ParcelableUtils.readString(parcel);
        mBranches = ParcelableUtils.readParcelableList(parcel, Venue.class);
        mSubCategories = ParcelableUtils.readParcelableList(parcel, SubCategory.class);
        mLastUpdateDate = ParcelableUtils.readDate(parcel);
        mNumActiveOffers = ParcelableUtils.readInteger(parcel);
    }
}
