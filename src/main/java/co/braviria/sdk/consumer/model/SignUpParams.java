/*
 * Request body for a sign-up call, serialized by Gson under the annotated keys. It carries the
 * consent request, merchant id, credentials and a registration object for email or for mobile
 * phone. The sign-up type is held in a transient field, so it stays out of the JSON; SignUpInfo
 * reads it to decide which registration object receives the personal fields.
 */
package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

public class SignUpParams {

    @SerializedName("consentRequest")
    private ConsentStatus mConsentRequest;

    /**
     * A primitive, so it defaults to 0 when never set and, unlike the nullable fields, is always
     * present in the serialized body.
     */
    @SerializedName("currentMerchantId")
    private int mCurrentMerchantId;

    @SerializedName("emailRegistration")
    private SignUpData mEmailRegistration;

    @SerializedName("mobilePhoneNumberRegistration")
    private SignUpData mMobilePhoneNumberRegistration;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("username")
    private String mUsername;

    /**
     * Starts as "password" for every instance, and setGrantType can replace it.
     */
    @SerializedName("grant_type")
    private String mGrantType = "password";

    /**
     * Boxed Boolean, so "not set" (null) differs from false; Gson by default leaves null fields
     * out of the JSON.
     */
    @SerializedName("returnCrossReferences")
    private Boolean mReturnCrossReferences = null;

    @SerializedName("returnConsumerInfo")
    private Boolean mReturnConsumerInfo = null;

    /**
     * transient excludes it from Gson serialization; final means the type cannot change after
     * construction.
     */
    private final transient SignUpType mType;

    public SignUpParams(SignUpType type) {
        mType = type;
    }

    public ConsentStatus getConsentStatus() {
        return mConsentRequest;
    }

    public int getCurrentMerchantId() {
        return mCurrentMerchantId;
    }

    public SignUpData getEmailRegistration() {
        return mEmailRegistration;
    }

    public String getGrantType() {
        return mGrantType;
    }

    public SignUpData getMobilePhoneNumberRegistration() {
        return mMobilePhoneNumberRegistration;
    }

    public String getPassword() {
        return mPassword;
    }

    public SignUpType getType() {
        return mType;
    }

    public String getUsername() {
        return mUsername;
    }

    public Boolean isReturnConsumerInfo() {
        return mReturnConsumerInfo;
    }

    public Boolean isReturnCrossReferences() {
        return mReturnCrossReferences;
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        mConsentRequest = consentStatus;
    }

    public void setCurrentMerchantId(int currentMerchantId) {
        mCurrentMerchantId = currentMerchantId;
    }

    public void setEmailRegistration(SignUpData emailRegistration) {
        mEmailRegistration = emailRegistration;
    }

    public void setGrantType(String grantType) {
        mGrantType = grantType;
    }

    public void setMobilePhoneNumberRegistration(SignUpData mobileRegistration) {
        mMobilePhoneNumberRegistration = mobileRegistration;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setReturnConsumerInfo(Boolean returnConsumerInfo) {
        mReturnConsumerInfo = returnConsumerInfo;
    }

    public void setReturnCrossReferences(Boolean returnCrossReferences) {
        mReturnCrossReferences = returnCrossReferences;
    }

    public void setUsername(String username) {
        mUsername = username;
    }
}
