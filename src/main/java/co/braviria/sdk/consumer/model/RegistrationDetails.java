/*
 * Holds a consumer's registration fields under the JSON keys given by the Gson annotations. It is
 * plain state with no logic: each setter stores its argument as given, and Gson reads the fields
 * directly when it serializes. Several Java names differ from their JSON keys, so the annotations
 * decide what the payload contains.
 */
package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Package-private, so only classes in this package can create or fill it.
 */
class RegistrationDetails {

    /**
     * Sent under the key homeCity although the setter is named setCityId; being an Integer, it can
     * stay null when no city was given.
     */
    @SerializedName("homeCity")
    private Integer mCityId;

    @SerializedName("dateOfBirth")
    private String mDateOfBirth;

    @SerializedName("emailAddress")
    private String mEmailAddress;

    /**
     * Like the city id and postcode, this field has a setter but no getter here, so its value
     * leaves the object only through Gson.
     */
    @SerializedName("extendedData")
    private String mExtendedData;

    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("fullName")
    private String mFullName;

    @SerializedName("gender")
    private Gender mGender;

    @SerializedName("lastName")
    private String mLastName;

    /**
     * The two phone fields are independent and go out under separate keys; setting one never fills
     * the other.
     */
    @SerializedName("mobileNumber")
    private String mMobileNumber;

    @SerializedName("mobilePhoneNumber")
    private String mMobilePhoneNumber;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("postcode")
    private String mPostCode;

    /**
     * Sent as tagValueAddReferenceCodes; setTags stores the caller's list reference itself, so
     * later changes to that list show up here too.
     */
    @SerializedName("tagValueAddReferenceCodes")
    private List<String> mTags;

    public String getDateOfBirth() {
        return mDateOfBirth;
    }

    public String getEmailAddress() {
        return mEmailAddress;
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

    public String getLastName() {
        return mLastName;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public String getMobilePhoneNumber() {
        return mMobilePhoneNumber;
    }

    public String getPassword() {
        return mPassword;
    }

    public List<String> getTags() {
        return mTags;
    }

    public void setCityId(Integer cityId) {
        mCityId = cityId;
    }

    public void setDateOfBirth(String dateOfBirth) {
        mDateOfBirth = dateOfBirth;
    }

    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
    }

    public void setExtendedData(String extendedData) {
        mExtendedData = extendedData;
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

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        mMobilePhoneNumber = mobilePhoneNumber;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setPostCode(String postCode) {
        mPostCode = postCode;
    }

    /**
     * The parameter name follows the JSON key, while the field and getter use the shorter name
     * tags.
     */
    public void setTags(List<String> tagValueAddReferenceCodes) {
        mTags = tagValueAddReferenceCodes;
    }
}
