/*
 * Holds one merchant record from an external system. Gson fills the private fields from the JSON
 * keys named in each @SerializedName, and plain getters and setters expose them. The class also
 * implements Android's Parcelable so an instance can be passed inside a Parcel. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, and CREATOR is what the
 * platform calls to rebuild an instance.
 */
package co.braviria.sdk.content.merchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class ExternalMerchant implements Parcelable {

    /**
     * JSON keys come from the annotation values, so renaming a Java field leaves the wire format
     * alone, while editing an annotation value changes which key is read.
     */
    @SerializedName("id")
    private int mId;

    @SerializedName("externalId")
    private String mExternalId;

    @SerializedName("name")
    private String mName;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("isHidden")
    private boolean mIsHidden;

    @SerializedName("addressLine1")
    private String mAddressLine1;

    @SerializedName("addressLine2")
    private String mAddressLine2;

    @SerializedName("addressLine3")
    private String mAddressLine3;

    @SerializedName("postCode")
    private String mPostCode;

    @SerializedName("emailAddress")
    private String mEmailAddress;

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    @SerializedName("websiteUrl")
    private String mWebsiteUrl;

    /**
     * Kept as a raw string; nothing in this class parses its contents.
     */
    @SerializedName("extendedData")
    private String mExtendedData;

    /**
     * Protected, so only subclasses and package code call it directly; Gson builds instances
     * through reflection and then sets the fields.
     */
    protected ExternalMerchant() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public String getAddressLine1() {
        return mAddressLine1;
    }

    public String getAddressLine2() {
        return mAddressLine2;
    }

    public String getAddressLine3() {
        return mAddressLine3;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public String getExternalId() {
        return mExternalId;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getPostCode() {
        return mPostCode;
    }

    public String getWebsiteUrl() {
        return mWebsiteUrl;
    }

    public boolean isHidden() {
        return mIsHidden;
    }

    public void setAddressLine1(String addressLine1) {
        mAddressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        mAddressLine2 = addressLine2;
    }

    public void setAddressLine3(String addressLine3) {
        mAddressLine3 = addressLine3;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
    }

    public void setExtendedData(String extendedData) {
        mExtendedData = extendedData;
    }

    public void setExternalId(String externalId) {
        mExternalId = externalId;
    }

    /**
     * Gson writes mIsHidden directly and never calls this setter, so the differing name does not
     * affect JSON parsing.
     */
    public void setHidden(boolean hidden) {
        mIsHidden = hidden;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setPostCode(String postCode) {
        mPostCode = postCode;
    }

    public void setWebsiteUrl(String websiteUrl) {
        mWebsiteUrl = websiteUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: the Parcel constructor reads values back in exactly
        // this sequence, so adding, removing or moving a field in one place without the other
        // shifts every later value onto the wrong field. mId uses Parcel.writeInt directly, while
        // the strings and the boolean go through ParcelableUtils, whose matching read methods are
        // used on the other side.
        dest.writeInt(mId);
        ParcelableUtils.write(dest, mExternalId);
        ParcelableUtils.write(dest, mName);
        ParcelableUtils.write(dest, mDescription);
        ParcelableUtils.write(dest, mIsHidden);
        ParcelableUtils.write(dest, mAddressLine1);
        ParcelableUtils.write(dest, mAddressLine2);
        ParcelableUtils.write(dest, mAddressLine3);
        ParcelableUtils.write(dest, mPostCode);
        ParcelableUtils.write(dest, mEmailAddress);
        ParcelableUtils.write(dest, mPhoneNumber);
        ParcelableUtils.write(dest, mWebsiteUrl);
        ParcelableUtils.write(dest, mExtendedData);
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, taking each value in the same
     * order; CREATOR is its caller.
     */
    protected ExternalMerchant(Parcel source) {
        mId = source.readInt();
        mExternalId = ParcelableUtils.readString(source);
        mName = ParcelableUtils.readString(source);
        mDescription = ParcelableUtils.readString(source);
        mIsHidden = ParcelableUtils.readBoolean(source);
        mAddressLine1 = ParcelableUtils.readString(source);
        mAddressLine2 = ParcelableUtils.readString(source);
        mAddressLine3 = ParcelableUtils.readString(source);
        mPostCode = ParcelableUtils.readString(source);
        mEmailAddress = ParcelableUtils.readString(source);
        mPhoneNumber = ParcelableUtils.readString(source);
        mWebsiteUrl = ParcelableUtils.readString(source);
        mExtendedData = ParcelableUtils.readString(source);
    }

    /**
     * The platform looks this field up by name to unmarshal instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ExternalMerchant> CREATOR = new Parcelable.Creator<ExternalMerchant>() {
        @Override
        public ExternalMerchant createFromParcel(Parcel source) {
            return new ExternalMerchant(source);
        }

        @Override
        public ExternalMerchant[] newArray(int size) {
            // Returns an array whose slots are all null, as the Parcelable contract expects.
            return new ExternalMerchant[size];
        }
    };
}
