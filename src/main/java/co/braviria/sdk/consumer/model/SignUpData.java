/*
 * Holds the sign-up fields for Gson to serialize. Every field is a reference type, so one never
 * set stays null. The getters and setters only read and write fields, with no checks, so no field
 * is required or validated here.
 */
package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * The registration part of a sign-up request (e-mail or mobile number); each field goes out under
 * the JSON key in its annotation, and unset ones are left out.
 */
public class SignUpData {

    /**
     * Written in whatever date format the Gson instance doing the serializing uses.
     */
    @SerializedName("dateOfBirth")
    private Date mDateOfBirth;

    @SerializedName("emailAddress")
    private String mEmailAddress;

    @SerializedName("extendedData")
    private String mExtendedData;

    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("fullName")
    private String mFullName;

    /**
     * Goes out as the enum's annotated name, such as "Female" for FEMALE, not the constant's Java
     * name.
     */
    @SerializedName("gender")
    private Gender mGender;

    /**
     * Boxed so an unset city stays null rather than going out as 0.
     */
    @SerializedName("homeCity")
    private Integer mHomeCity;

    @SerializedName("lastName")
    private String mLastName;

    @SerializedName("mobileNumber")
    private String mMobileNumber;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("postcode")
    private String mPostcode;

    /**
     * The Java name differs from the JSON key: the tags go out as tagValueAddReferenceCodes.
     */
    @SerializedName("tagValueAddReferenceCodes")
    private List<String> mTags;

    public Date getDateOfBirth() {
        return mDateOfBirth;
    }

    public void setDateOfBirth(Date value) {
        mDateOfBirth = value;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String value) {
        mEmailAddress = value;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public void setExtendedData(String value) {
        mExtendedData = value;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String value) {
        mFirstName = value;
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String value) {
        mFullName = value;
    }

    public Gender getGender() {
        return mGender;
    }

    public void setGender(Gender value) {
        mGender = value;
    }

    public Integer getHomeCity() {
        return mHomeCity;
    }

    public void setHomeCity(Integer value) {
        mHomeCity = value;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String value) {
        mLastName = value;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String value) {
        mMobileNumber = value;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String value) {
        mPassword = value;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public void setPostcode(String value) {
        mPostcode = value;
    }

    public List<String> getTags() {
        return mTags;
    }

    public void setTags(List<String> value) {
        // The caller's list is stored as given, so changes made to it after this call show up in
        // the request.
        mTags = value;
    }
}
