package co.braviria.sdk.activity.model;

import co.braviria.sdk.beacons.VMobBeacon;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * 
 * <p/>
 * POJO which represents an Activity object
 * <p/>
 */
public class Activity implements Cloneable {

    /**
     * Gson writes and reads these JSON keys, not the field names, so renaming a field is harmless
     * but changing a key changes the wire format.
     */
    @SerializedName("actionCode")
    private String mActionCode;
    /**
     * Only getActivityV2 fills this; on any other instance it stays null and, with Gson's default
     * of omitting nulls, no "actionData" key is written.
     */
    @SerializedName("actionData")
    private ActivityActionData mActionData; // Used in V2, replaces all Action properties

    @SerializedName("actionValue1")
    private String mActionValue1;
    @SerializedName("actionValue2")
    private String mActionValue2;
    @SerializedName("actionValue3")
    private String mActionValue3;
    @SerializedName("beacons")
    private ArrayList<VMobBeacon> mBeacons;
    /**
     * Transient, so Gson neither writes nor reads it. A deserialized Activity has no creation
     * date.
     */
    private transient Date mCreationDate;
    @SerializedName("id")
    private UUID mId = UUID.randomUUID();
    @SerializedName("itemCode")
    private String mItemCode;
    @SerializedName("itemId")
    private Integer mItemId;
    @SerializedName("latitude")
    private Double mLatitude;
    @SerializedName("locationAccuracy")
    private Float mLocationAccuracy;
    @SerializedName("locationSource")
    private String mLocationSource;
    @SerializedName("longitude")
    private Double mLongitude;
    @SerializedName("merchantId")
    private Integer mMerchantId;
    /**
     * Transient like mCreationDate, so the send timestamp stays local and is not serialized.
     */
    private transient Long mSendTimestamp;
    @SerializedName("sourceActivityTime")
    private String mSourceTime;
    @SerializedName("sourceActivityTimeZoneOffset")
    private String mSourceTimeZoneOffset;
    @SerializedName("actionTypeCode")
    private ActivityType mType;

    @SerializedName("venueId")
    private Integer mVenueId;

    /**
     * Object.clone is shallow: the copy shares mBeacons, mCreationDate and mActionData with the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Gets the action code of the activity
     * 
     * @return the action code of the activity
     */
    public String getActionCode() {
        return mActionCode;
    }

    /**
     * Gets the first action value of the activity
     * 
     * @return the first action value of the activity
     */
    public String getActionValue1() {
        return mActionValue1;
    }

    /**
     * Gets the second action value of the activity
     * 
     * @return the second action value of the activity
     */
    public String getActionValue2() {
        return mActionValue2;
    }

    /**
     * Gets the third action value of the activity
     * 
     * @return the third action value of the activity
     */
    public String getActionValue3() {
        return mActionValue3;
    }

    /**
     * Gets a copy of the activity in the format suitable for V2 of the API
     * 
     * @return a copy of the activity in the format suitable for V2 of the API
     */
    public Activity getActivityV2() throws CloneNotSupportedException {
        // The copy shares mutable objects with this instance, so only reassign its fields here.
        // Mutating the beacon list or the Date would change the original too.
        Activity activity = (Activity) this.clone();
        // V2 sends no time zone offset; the original keeps its own.
        activity.mSourceTimeZoneOffset = null;

        // A fresh holder per call, so V2 copies never share action data. As an inner class it is
        // bound to this original, not to the copy.
        activity.mActionData = new ActivityActionData();
        activity.mActionData.mActionCode = this.mActionCode;
        activity.mActionData.mActionValue1 = this.mActionValue1;
        activity.mActionData.mActionValue2 = this.mActionValue2;
        activity.mActionData.mActionValue3 = this.mActionValue3;

        // Cleared so the action values go out only inside "actionData". Gson omits these nulls
        // rather than sending both layouts.
        activity.mActionCode = null;
        activity.mActionValue1 = null;
        activity.mActionValue2 = null;
        activity.mActionValue3 = null;
        // These four have no V2 equivalent and are dropped. Id, type, source time, coordinates,
        // beacons and venue/item ids stay on the copy.
        activity.mMerchantId = null;
        activity.mLocationSource = null;
        activity.mLocationAccuracy = null;
        activity.mItemCode = null;

        // A non-positive item id counts as absent. For example, 0 or -1 becomes null and 42 is
        // kept; null stays null.
        if ((activity.mItemId != null) && (activity.mItemId <= 0)) {
            activity.mItemId = null;
        }

        // Same rule for the venue: values of 0 or below are not sent in V2.
        if ((activity.mVenueId != null) && (activity.mVenueId <= 0)) {
            activity.mVenueId = null;
        }

        return activity;
    }

    /**
     * Gets the beacons associated with the activity
     * 
     * @return the beacons associated with the activity
     */
    public ArrayList<VMobBeacon> getBeacons() {
        // Returns the stored list itself, so changes by the caller show up in this activity and in
        // any clone of it.
        return this.mBeacons;
    }

    /**
     * Gets the creation date of the activity
     * 
     * @return the creation date of the activity
     */
    public Date getCreationDate() {
        // The same Date instance is returned and shared with clones; mutating it changes all of
        // them.
        return this.mCreationDate;
    }

    /**
     * Gets the identifier of the activity
     * 
     * @return the identifier of the activity
     */
    public UUID getId() {
        return this.mId;
    }

    /**
     * Gets the item code of the activity
     * 
     * @return the item code of the activity
     */
    public String getItemCode() {
        return this.mItemCode;
    }

    /**
     * Gets the item id of the activity
     * 
     * @return the item id of the activity
     */
    public Integer getItemId() {
        return this.mItemId;
    }

    /**
     * Gets the latitude associated with the activity
     * 
     * @return the latitude associated with the activity
     */
    public Double getLatitude() {
        return this.mLatitude;
    }

    /**
     * Gets the estimated location accuracy associated with the activity
     * 
     * @return the estimated location accuracy associated with the activity
     */
    public Float getLocationAccuracy() {
        return this.mLocationAccuracy;
    }

    /**
     * Gets the source of the location associated with the activity
     * 
     * @return the source of the location associated with the activity
     */
    public String getLocationSource() {
        return this.mLocationSource;
    }

    /**
     * Gets the longitude associated with the activity
     * 
     * @return the longitude associated with the activity
     */
    public Double getLongitude() {
        return this.mLongitude;
    }

    /**
     * Gets the id of the merchant which the activity is associated with
     * 
     * @return the id of the merchant which the activity is associated with
     */
    public Integer getMerchantId() {
        return this.mMerchantId;
    }

    /**
     * Gets the timestamp when the activity was sent to the server
     * 
     * @return the timestamp when the activity was sent to the server
     */
    public Long getSendTimestamp() {
        return this.mSendTimestamp;
    }

    /**
     * Gets the source time of the activity. Typically, this is the time when the activity occurred
     * 
     * @return the source time of the activity
     */
    public String getSourceTime() {
        return this.mSourceTime;
    }

    /**
     * Gets the source time zone of the activity
     * 
     * @return the source time zone of the activity
     */
    public String getSourceTimeZoneOffset() {
        return this.mSourceTimeZoneOffset;
    }

    /**
     * Gets the type of the activity
     * 
     * @return the type of the activity
     */
    public ActivityType getType() {
        return this.mType;
    }

    /**
     * Gets the id of the merchant venue which the activity is associated with
     * 
     * @return the id of the merchant venue which the activity is associated with
     */
    public Integer getVenueId() {
        return this.mVenueId;
    }
    

    /**
     * Attempts to set the action code of the activity
     *
     * @param actionCode
     *            the action code of the activity to set
     */
    public void setActionCode(String actionCode) {
        this.mActionCode = actionCode;
    }

    /**
     * Attempts to set the first action value of the activity
     * 
     * @param actionValue1
     *            the first action value of the activity to set
     */
    public void setActionValue1(String actionValue1) {
        this.mActionValue1 = actionValue1;
    }

    /**
     * Attempts to set the second action value of the activity
     * 
     * @param actionValue2
     *            the second action value of the activity to set
     */
    public void setActionValue2(String actionValue2) {
        this.mActionValue2 = actionValue2;
    }

    /**
     * Attempts to set the third action value of the activity
     * 
     * @param actionValue3
     *            the third action value of the activity to set
     */
    public void setActionValue3(String actionValue3) {
        this.mActionValue3 = actionValue3;
    }

    /**
     * Attempts to set the beacons associated with the activity
     * 
     * @param beacons
     *            the beacons associated with the activity to set
     */
    public void setBeacons(ArrayList<VMobBeacon> beacons) {
        this.mBeacons = beacons;
    }

    /**
     * Attempts to set the creation date of the activity
     * 
     * @param creationDate
     *            the creation date of the activity to set
     */
    public void setCreationDate(Date creationDate) {
        this.mCreationDate = creationDate;
    }

    /**
     * Attempts to set the identifier of the activity.
     * 
     * @param id
     *            the identifier of the activity to set
     */
    public void setId(UUID id) {
        // Replaces the random id assigned at construction. Clones and V2 copies take whatever id
        // is set here.
        this.mId = id;
    }

    /**
     * Attempts to set the item code of the activity
     * 
     * @param itemCode
     *            the item code of the activity to set
     */
    public void setItemCode(String itemCode) {
        this.mItemCode = itemCode;
    }

    /**
     * Attempts to set the item id of the activity
     * 
     * @param itemId
     *            the item id of the activity to set
     */
    public void setItemId(Integer itemId) {
        this.mItemId = itemId;
    }

    /**
     * Attempts to set the latitude associated with the activity
     * 
     * @param latitude
     *            the latitude associated with the activity to set
     */
    public void setLatitude(Double latitude) {
        this.mLatitude = latitude;
    }

    /**
     * Attempts to set the location accuracy associated with the activity
     * 
     * @param locationAccuracy
     *            the location accuracy associated with the activity to set
     */
    public void setLocationAccuracy(Float locationAccuracy) {
        this.mLocationAccuracy = locationAccuracy;
    }

    /**
     * Attempts to set the source of the location associated with the activity
     * 
     * @param locationSource
     *            the source of the location associated with the activity to set
     */
    public void setLocationSource(String locationSource) {
        this.mLocationSource = locationSource;
    }

    /**
     * Attempts to set the longitude associated with the activity
     * 
     * @param longitude
     *            the longitude associated with the activity to set
     */
    public void setLongitude(Double longitude) {
        this.mLongitude = longitude;
    }

    /**
     * Attempts to set the id of the merchant which the activity is associated with
     * 
     * @param merchantId
     *            the id of the merchant which the activity is associated with to set
     */
    public void setMerchantId(Integer merchantId) {
        this.mMerchantId = merchantId;
    }

    /**
     * Attempts to set the timestamp when the activity was sent to the server.
     * 
     * @param sendTimestamp
     *            the timestamp when the activity was sent to the server
     */
    public void setSendTimestamp(Long sendTimestamp) {
        this.mSendTimestamp = sendTimestamp;
    }

    /**
     * Attempts to set the source time of the activity. Typically, this is the time when the activity occurred
     * 
     * @param sourceTime
     *            the source time of the activity to set
     */
    public void setSourceTime(String sourceTime) {
        this.mSourceTime = sourceTime;
    }

    /**
     * Attempts to set the source time zone of the activity
     * 
     * @param sourceTimeZoneOffset
     *            the source time zone offset of the activity to set
     */
    public void setSourceTimeZoneOffset(String sourceTimeZoneOffset) {
        this.mSourceTimeZoneOffset = sourceTimeZoneOffset;
    }

    /**
     * Attempts to set the type of the activity
     * 
     * @param type
     *            the type of the activity to set
     */
    public void setType(ActivityType type) {
        this.mType = type;
    }

    /**
     * Attempts to set the id of the merchant venue which the activity is associated with
     * 
     * @param venueId
     *            the id of the merchant venue which the activity is associated with to set
     */
    public void setVenueId(Integer venueId) {
        this.mVenueId = venueId;
    }

    /**
     * For example, "OFFER_SHARE 123"; a missing type or action code prints as "null".
     */
    @Override
    public String toString() {
        return this.mType + " " + this.mActionCode;
    }
    
    /**
     * 
     * <p/>
     * Helper class for Activity action data serialisation
     * <p/>
     */
    public class ActivityActionData {
        @SerializedName("actionCode")
        private String mActionCode;

        @SerializedName("actionValue1")
        private String mActionValue1;

        @SerializedName("actionValue2")
        private String mActionValue2;

        @SerializedName("actionValue3")
        private String mActionValue3;
    }
}
