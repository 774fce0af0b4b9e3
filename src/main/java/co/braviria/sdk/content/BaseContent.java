package co.braviria.sdk.content;

import android.os.Parcel;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.network.UrlUtils;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Base class for all content items.
 * This is an abstract class and cannot be instantiated.
 */
public abstract class BaseContent {

    /**
     * Id and merchant id are primitives, so a missing JSON value becomes 0. The boxed fields below
     * stay null when missing.
     */
    @SerializedName("id") private int mId;
    @SerializedName("title") private String mTitle;
    @SerializedName("description") private String mDescription;
    @SerializedName("merchantId") private int mMerchantId;
    @SerializedName("contentUrl") private String mContentUrl;
    @SerializedName("startDate") private Date mStartDate;
    @SerializedName("endDate") private Date mEndDate;
    @SerializedName("dailyStartTime") private Integer mDailyStartTime;
    @SerializedName("dailyEndTime") private Integer mDailyEndTime;
    @SerializedName("daysOfWeek") private List<Integer> mDaysOfWeekAvailable;
    @SerializedName("image") private String mImageName;
    @SerializedName("imageDescription") private String mImageDescription;
    @SerializedName("contentTagReferenceCodes") private List<String> mTags;
    @SerializedName("isActive") private Boolean mActive;
    @SerializedName("isAvailableAllStores") private Boolean mAvailableInAllVenues;
    @SerializedName("closestVenue") private Venue mClosestVenue;
    @SerializedName("distanceToClosestVenue") private Float mDistanceToClosestVenue;
    @SerializedName("extendedData") private String mExtendedData;

    /**
     * Used by Gson and by subclasses. Every field stays at its default (0 or null) until
     * deserialized or set.
     */
    protected BaseContent() {
    }

    /**
     * Restores the content fields from a parcel, in the order written by {@link #writeToParcel(Parcel, int)}.
     */
    protected BaseContent(Parcel in) {
        // Each read must sit at the same position as its write in writeToParcel. One field out of
        // place shifts every field after it. Id and merchant id use plain readInt because they are
        // primitives and never null.
        mId = in.readInt();
        mTitle = ParcelableUtils.readString(in);
        mDescription = ParcelableUtils.readString(in);
        mMerchantId = in.readInt();
        mContentUrl = ParcelableUtils.readString(in);
        mStartDate = ParcelableUtils.readDate(in);
        mEndDate = ParcelableUtils.readDate(in);
        mDailyStartTime = ParcelableUtils.readInteger(in);
        mDailyEndTime = ParcelableUtils.readInteger(in);
        mDaysOfWeekAvailable = ParcelableUtils.readIntegerList(in);
        mImageName = ParcelableUtils.readString(in);
        mImageDescription = ParcelableUtils.readString(in);
        mTags = ParcelableUtils.readStringList(in);
        mActive = ParcelableUtils.readBoolean(in);
        mAvailableInAllVenues = ParcelableUtils.readBoolean(in);
        // Nested venue, read with its class. This pairs with the write at the same position, which
        // passes the flags on.
        mClosestVenue = ParcelableUtils.readParcelable(in, Venue.class);
        mDistanceToClosestVenue = ParcelableUtils.readFloat(in);
        mExtendedData = ParcelableUtils.readString(in);
    }

    public Venue getClosestVenue() {
        return mClosestVenue;
    }

    public String getContentUrl() {
        return mContentUrl;
    }

    /**
     * Get the daily end time of the content item.
     *
     * @return the daily end time.
     */
    public Integer getDailyEndTime() {
        return mDailyEndTime;
    }

    /**
     * Get the daily start time of the content item.
     *
     * @return the daily start time.
     */
    public Integer getDailyStartTime() {
        return mDailyStartTime;
    }

    /**
     * Get a list of the days of the week that the content item runs for during the start and end dates.
     *
     * @return A list of values representing the days available.
     */
    public List<Integer> getDaysOfWeekAvailable() {
        return mDaysOfWeekAvailable;
    }

    /**
     * Get the description of the content item.
     *
     * @return the free-text description of the content item.
     */
    public String getDescription() {
        return mDescription;
    }

    public Float getDistanceToClosestVenue() {
        return mDistanceToClosestVenue;
    }

    /**
     * Get the end date of the content item.
     *
     * @return Date object representing the end date of the content item.
     */
    public Date getEndDate() {
        return mEndDate;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    /**
     * Get the ID of the content item.
     *
     * @return the ID of the content item.
     */
    public int getId() {
        return mId;
    }

    /**
     * Get the image description.
     *
     * @return the description of associated with the image.
     */
    public String getImageDescription() {
        return mImageDescription;
    }

    /**
     * Get the image name associated with the file name created on the platform.
     *
     * @return the filename of the image
     */
    public String getImageName() {
        return mImageName;
    }

    /**
     * @param width  the required image width
     * @param height the required image height.
     * @param format the required image format.
     *
     * @return the URL for the image
     */
    public String getImageUrl(Integer width, Integer height, ImageFormat format) {
        // Builds the URL from the stored image name each time it is called, using the width,
        // height and format the caller asks for.
        return UrlUtils.createImageUrl(mImageName, width, height, format);
    }

    /**
     * Get the ID that has been assigned to the Merchant account.
     *
     * @return the Merchant Id associated with the content item
     */
    public int getMerchantId() {
        return mMerchantId;
    }

    /**
     * Get the start date of the content item.
     *
     * @return the start date of the content item.
     */
    public Date getStartDate() {
        return mStartDate;
    }

    /**
     * Get a list of tags associated with the piece of content.
     *
     * @return Tags associated with the item for the current item
     */
    public List<String> getTags() {
        return mTags;
    }

    /**
     * Get the title/headline for the content item.
     * <br/>
     * This can be used as a label for the article.
     *
     * @return The title of the content.
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Get the weight of the content item.
     *
     * @return the weight value of the content item
     */
    public abstract Integer getWeight();

    /**
     * Get whether the content item is active.
     *
     * @return true if the content item is active
     */
    public Boolean isActive() {
        return mActive;
    }

    /**
     * Get a value indicating whether this content item is available across all venues for the merchant
     * or whether it is associated with a particular venue.
     *
     * @return true if this content item applies to all venues associated with the merchant. False if it
     * is a certain venue only
     */
    public Boolean isAvailableInAllVenues() {
        return mAvailableInAllVenues;
    }

    public void setActive(Boolean active) {
        mActive = active;
    }

    public void setAvailableInAllVenues(Boolean availableInAllVenues) {
        mAvailableInAllVenues = availableInAllVenues;
    }

    public void setClosestVenue(Venue closestVenue) {
        mClosestVenue = closestVenue;
    }

    public void setContentUrl(String contentUrl) {
        mContentUrl = contentUrl;
    }

    public void setDailyEndTime(Integer dailyEndTime) {
        mDailyEndTime = dailyEndTime;
    }

    public void setDailyStartTime(Integer dailyStartTime) {
        mDailyStartTime = dailyStartTime;
    }

    public void setDaysOfWeekAvailable(List<Integer> daysOfWeekAvailable) {
        mDaysOfWeekAvailable = daysOfWeekAvailable;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDistanceToClosestVenue(Float distanceToClosestVenue) {
        mDistanceToClosestVenue = distanceToClosestVenue;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public void setExtendedData(String extendedData) {
        mExtendedData = extendedData;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setImageDescription(String imageDescription) {
        mImageDescription = imageDescription;
    }

    public void setImageName(String imageName) {
        mImageName = imageName;
    }

    /**
     * Keeps only the image name taken from the URL, not the URL itself. getImageUrl later builds a
     * fresh URL from that name.
     */
    public void setImageUrl(String imageUrl) {
        mImageName = UrlUtils.extractImageNameFromUrl(imageUrl);
    }

    public void setMerchantId(int merchantId) {
        mMerchantId = merchantId;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public void setTags(List<String> tags) {
        mTags = tags;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Weight is not stored or parcelled here. A subclass that keeps a weight must write and read
     * it itself.
     */
    public abstract void setWeight(Integer weight);

    @Override
    public String toString() {
        // Shows only id, title and description. The int id is formatted through %s.
        return String.format("id : %s \ntitle : %s \ndescription : %s \n", mId, mTitle, mDescription);
    }

    /**
     * Not an override, because this class does not implement Parcelable. A subclass that parcels
     * itself must call this and the Parcel constructor at the same point in its own order.
     */
    public void writeToParcel(Parcel out, int flags) {
        // Same field order as the Parcel constructor. Add a new field at the same position in
        // both, or reads after it misalign.
        out.writeInt(mId);
        ParcelableUtils.write(out, mTitle);
        ParcelableUtils.write(out, mDescription);
        out.writeInt(mMerchantId);
        ParcelableUtils.write(out, mContentUrl);
        ParcelableUtils.write(out, mStartDate);
        ParcelableUtils.write(out, mEndDate);
        ParcelableUtils.write(out, mDailyStartTime);
        ParcelableUtils.write(out, mDailyEndTime);
        ParcelableUtils.writeIntegerList(out, mDaysOfWeekAvailable);
        ParcelableUtils.write(out, mImageName);
        ParcelableUtils.write(out, mImageDescription);
        ParcelableUtils.writeStringList(out, mTags);
        ParcelableUtils.write(out, mActive);
        ParcelableUtils.write(out, mAvailableInAllVenues);
        // Flags are passed through to the nested venue's own parcel write.
        ParcelableUtils.write(out, mClosestVenue, flags);
        ParcelableUtils.write(out, mDistanceToClosestVenue);
        ParcelableUtils.write(out, mExtendedData);
    }

}
