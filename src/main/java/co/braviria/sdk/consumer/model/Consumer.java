/*
 * Represents a consumer profile: Gson maps it to and from the JSON keys named in its annotations,
 * and Parcelable lets it travel between Android components. Fields are plain values with getters
 * and setters; writeToParcel and the Parcel constructor move all thirteen fields through
 * ParcelableUtils in one fixed order, which both must keep in step.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Consumer implements Parcelable {

	@SerializedName("userName")
	private String mUserName;

	@SerializedName("emailAddress")
	private String mEmailAddress;

	@SerializedName("firstName")
	private String mFirstName;

	@SerializedName("lastName")
	private String mLastName;

	@SerializedName("fullName")
	private String mFullName;

	@SerializedName("gender")
	private Gender mGender;

	@SerializedName("dateOfBirth")
	private Date mDateOfBirth;

	/**
	 * The JSON key is homeCity, but the value is an integer identifier, not a city name.
	 */
	@SerializedName("homeCity")
	private Integer mHomeCityId;

	/**
	 * Free-form string passed through unchanged; this class does not interpret its contents.
	 */
	@SerializedName("extendedData")
	private String mExtendedData;

	@SerializedName("mobileNumber")
	private String mMobileNumber;

	@SerializedName("postcode")
	private String mPostcode;

    /**
     * A primitive, so it reads false when the JSON omits the key or when a new Consumer is built.
     */
    @SerializedName("isMfaEnabled")
    private boolean mIsMfaEnabled;

    /**
     * Gson matches keys case-sensitively, so this key with its capital M must be kept exactly as
     * written.
     */
    @SerializedName("MfaChannel")
    private String mMfaChannel;

	public Consumer() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; a Parcel holds no field names,
	 * so adding, removing or reordering a field on one side only shifts every later read.
	 */
	protected Consumer(Parcel in) {
		mUserName = ParcelableUtils.readString(in);
		mEmailAddress = ParcelableUtils.readString(in);
		mFirstName = ParcelableUtils.readString(in);
		mLastName = ParcelableUtils.readString(in);
		mFullName = ParcelableUtils.readString(in);
		// Enum and Date values go through typed ParcelableUtils helpers, so the matching write
		// calls must pass the same types.
		mGender = ParcelableUtils.readEnum(in, Gender.class);
		mDateOfBirth = ParcelableUtils.readDate(in);
		mHomeCityId = ParcelableUtils.readInteger(in);
		mExtendedData = ParcelableUtils.readString(in);
		mMobileNumber = ParcelableUtils.readString(in);
		mPostcode = ParcelableUtils.readString(in);
        mIsMfaEnabled = ParcelableUtils.readBoolean(in);
        mMfaChannel = ParcelableUtils.readString(in);
	}

	public Date getDateOfBirth() {
		return mDateOfBirth;
	}

	public String getEmailAddress() {
		return mEmailAddress;
	}

	public String getExtendedData() {
		return mExtendedData;
	}

    public String getFirstName() {
		return mFirstName;
	}

	public String getFullName() {
		return mFullName;
	}

	public Gender getGender() {
		return mGender;
	}

	public Integer getHomeCityId() {
		return mHomeCityId;
	}

    public String getLastName() {
		return mLastName;
	}

	public String getMobileNumber() {
		return mMobileNumber;
	}

	public String getPostcode() {
		return mPostcode;
	}

	public String getUserName() {
		return mUserName;
	}

    public boolean getIsMfaEnabled(){
        return mIsMfaEnabled;
    }

    public String getMfaChannel(){
        return mMfaChannel;
    }

	public void setDateOfBirth(Date dateOfBirth) {
		mDateOfBirth = dateOfBirth;
	}

	public void setEmailAddress(String emailAddress) {
		mEmailAddress = emailAddress;
	}

	/**
	 * The parameter name differs from the field, but this sets the extended data that
	 * getExtendedData returns.
	 */
	public void setExtendedData(String referenceData) {
		mExtendedData = referenceData;
	}

	public void setFirstName(String firstName) {
		mFirstName = firstName;
	}

	public void setFullName(String fullName) {
		mFullName = fullName;
	}

	public void setGender(Gender gender) {
		mGender = gender;
	}

	public void setHomeCityId(Integer homeCity) {
		mHomeCityId = homeCity;
	}

    public void setIsMfaEnabled(boolean isMfaEnabled){
        mIsMfaEnabled = isMfaEnabled;
    }

    public void setLastName(String lastName) {
		mLastName = lastName;
	}

    public void setMfaChannel(String mfaChannel){
        mMfaChannel = mfaChannel;
    }

	public void setMobileNumber(String mobileNumber) {
		mMobileNumber = mobileNumber;
	}

	public void setPostcode(String postcode) {
		mPostcode = postcode;
	}

	public void setUserName(String userName) {
		mUserName = userName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must mirror the Parcel constructor; any new field goes in the same position
		// in both methods.
		ParcelableUtils.write(dest, mUserName);
		ParcelableUtils.write(dest, mEmailAddress);
		ParcelableUtils.write(dest, mFirstName);
		ParcelableUtils.write(dest, mLastName);
		ParcelableUtils.write(dest, mFullName);
		ParcelableUtils.write(dest, mGender);
		ParcelableUtils.write(dest, mDateOfBirth);
		ParcelableUtils.write(dest, mHomeCityId);
		ParcelableUtils.write(dest, mExtendedData);
		ParcelableUtils.write(dest, mMobileNumber);
		ParcelableUtils.write(dest, mPostcode);
        ParcelableUtils.write(dest, mIsMfaEnabled);
        ParcelableUtils.write(dest, mMfaChannel);



    }

	public static final Creator<Consumer> CREATOR = new Creator<Consumer>() {

		@Override
		public Consumer createFromParcel(Parcel in) {
			return new Consumer(in);
		}

		@Override
		public Consumer[] newArray(int size) {
			return new Consumer[size];
		}
	};
}
