package co.braviria.sdk.consumer.model;

import co.braviria.sdk.util.SocialUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Request body for a social sign-up, sent through Gson field names. The constructor is private, so
 * callers go through Builder.
 */
public class SocialRegistrationInfo {

    // authorisation parameters
    @SerializedName("grantType") private String mGrantType = "password";
    /**
     * These flags default to null. Gson leaves null fields out by default, so a flag that is never
     * set is not sent at all.
     */
    @SerializedName("returnCrossReferences") private Boolean mReturnCrossReferences = null;
    @SerializedName("returnConsumerInfo") private Boolean mReturnConsumerInfo = null;

    // social parameters
    @SerializedName("socialSource") private SocialSource mSocialSource;
    /**
     * Holds the value that create() builds from the source, token, user id and secret. It is not
     * the raw third-party token.
     */
    @SerializedName("authToken") private String mThirdPartyToken;

    // signup parameters
    @SerializedName("preferredUsername") private String preferredUsername;
    @SerializedName("preferredPassword") private String preferredPassword;

    /**
     * Stays null unless the builder was made with consentGranted true. It is then left out of the
     * request.
     */
    @SerializedName("consentRequest") private ConsentStatus mConsentRequest;
    @SerializedName("registrationDetails") private RegistrationDetails mRegistrationDetails;

    /**
     * Only Builder and Gson (through reflection) create instances.
     */
    private SocialRegistrationInfo() {
    }

    public ConsentStatus getConsentRequest() {
        return mConsentRequest;
    }

    public String getPreferredPassword() {
        return preferredPassword;
    }

    public String getPreferredUsername() {
        return preferredUsername;
    }

    public RegistrationDetails getRegistrationDetails() {
        return mRegistrationDetails;
    }

    public Boolean getReturnConsumerInfo() {
        return mReturnConsumerInfo;
    }

    public Boolean getReturnCrossReferences() {
        return mReturnCrossReferences;
    }

    public SocialSource getSocialSource() {
        return mSocialSource;
    }

    public String getThirdPartyToken() {
        return mThirdPartyToken;
    }

    public void setConsentRequest(ConsentStatus consentRequest) {
        mConsentRequest = consentRequest;
    }

    /**
     * Replaces the whole details object. Anything set on the previous one is dropped.
     */
    public void setSignUpData(RegistrationDetails registrationDetails) {
        mRegistrationDetails = registrationDetails;
    }

    /**
     * Every setter writes straight into one shared instance. create() returns that same instance
     * rather than a copy, so calling a setter after create() changes the object already returned.
     */
    public static class Builder {

        private final SocialRegistrationInfo mSocialRegistrationInfo;

        /**
         * These three parts stay on the builder and are never serialized. create() only uses them
         * to build the authToken value.
         */
        private String mThirdPartySecret;
        private String mThirdPartyToken;
        private String mThirdPartyUserId;

        /**
         * @param consentGranted Whether a consent request is created for this registration.
         */
        public Builder(boolean consentGranted) {
            // Details are created up front so the detail setters (city, email, names and so on)
            // always have an object to write to.
            mSocialRegistrationInfo = new SocialRegistrationInfo();
            mSocialRegistrationInfo.setSignUpData(new RegistrationDetails());

            // Consent is only created when granted. With false, getConsentRequest() stays null, so
            // setConsentForServices and setIsConsentGranted throw NullPointerException.
            if (consentGranted) {
                mSocialRegistrationInfo.setConsentRequest(new ConsentStatus());
            }
        }

        public SocialRegistrationInfo create() {
            // The source is read here, at create time, so setSocialSource must be called before
            // create(). Other setters can come in any order. Calling create() again rebuilds the
            // token from the current builder values.
            mSocialRegistrationInfo.mThirdPartyToken = SocialUtils.createSocialAccessToken(
                    mSocialRegistrationInfo.mSocialSource, mThirdPartyToken, mThirdPartyUserId, mThirdPartySecret);

            return mSocialRegistrationInfo;
        }

        public Builder setCityId(Integer cityId) {
            mSocialRegistrationInfo.getRegistrationDetails().setCityId(cityId);
            return this;
        }

        /**
         * @param ids A list of key value pairs detailing additional services that the user would like to receive marketing
         *            info from, in addition to the services selected in the initial service request.
         */
        public Builder setConsentForServices(HashMap<String, Boolean> ids) {
            // Requires the builder to have been created with consentGranted true, or this
            // dereferences null.
            mSocialRegistrationInfo.getConsentRequest().setConsentServices(ids);
            return this;
        }

        /**
         * @param dateOfBirth The date of birth of the consumer.
         */
        public Builder setDateOfBirth(String dateOfBirth) {
            mSocialRegistrationInfo.getRegistrationDetails().setDateOfBirth(dateOfBirth);
            return this;
        }

        /**
         * @param emailAddress The email address of the consumer.
         */
        public Builder setEmailAddress(String emailAddress) {
            mSocialRegistrationInfo.getRegistrationDetails().setEmailAddress(emailAddress);
            return this;
        }

        public Builder setExtendedData(String extendedData) {
            mSocialRegistrationInfo.getRegistrationDetails().setExtendedData(extendedData);
            return this;
        }

        /**
         * @param firstName The first name of the consumer.
         */
        public Builder setFirstName(String firstName) {
            mSocialRegistrationInfo.getRegistrationDetails().setFirstName(firstName);
            return this;
        }

        /**
         * @param fullName The full name of the consumer.
         */
        public Builder setFullName(String fullName) {
            mSocialRegistrationInfo.getRegistrationDetails().setFullName(fullName);
            return this;
        }

        /**
         * @param gender The gender of the consumer.
         */
        public Builder setGender(Gender gender) {
            mSocialRegistrationInfo.getRegistrationDetails().setGender(gender);
            return this;
        }

        /**
         * @param consentGranted Whether the consumer has consented to marketing.
         */
        public Builder setIsConsentGranted(Boolean consentGranted) {
            // Same precondition as setConsentForServices: there must be a consent request, or this
            // throws.
            mSocialRegistrationInfo.getConsentRequest().setConsentGranted(consentGranted);
            return this;
        }

        /**
         * @param lastName The last name of the consumer.
         */
        public Builder setLastName(String lastName) {
            mSocialRegistrationInfo.getRegistrationDetails().setLastName(lastName);
            return this;
        }

        /**
         * @param mobileNumber The mobile number of the consumer.
         */
        public Builder setMobileNumber(String mobileNumber) {
            mSocialRegistrationInfo.getRegistrationDetails().setMobileNumber(mobileNumber);
            return this;
        }

        /**
         * @param postCode The postal code of the consumer.
         */
        public Builder setPostCode(String postCode) {
            mSocialRegistrationInfo.getRegistrationDetails().setPostCode(postCode);
            return this;
        }

        /**
         * @param preferredPassword The password the consumer would like to use for logging in via a username and password.
         */
        public Builder setPreferredPassword(String preferredPassword) {
            mSocialRegistrationInfo.preferredPassword = preferredPassword;
            return this;
        }

        /**
         * @param preferredUserName The username the consumer would like to use for logging in
         *                          via a username and password.
         */
        public Builder setPreferredUserName(String preferredUserName) {
            mSocialRegistrationInfo.preferredUsername = preferredUserName;
            return this;
        }

        /**
         * @param returnConsumerInfo Whether detailed consumer information should be returned.
         */
        public Builder setReturnConsumerInfo(Boolean returnConsumerInfo) {
            mSocialRegistrationInfo.mReturnConsumerInfo = returnConsumerInfo;
            return this;
        }

        /**
         * @param returnCrossReferences Whether cross references to consumer identifiers used by other platforms should be returned.
         */
        public Builder setReturnCrossReferences(Boolean returnCrossReferences) {
            mSocialRegistrationInfo.mReturnCrossReferences = returnCrossReferences;
            return this;
        }

        /**
         * @param signUpData The registration details and information that is being submitted as part of a signup/registration request.
         */
        public Builder setSignUpData(RegistrationDetails signUpData) {
            // Replaces the details object made in the constructor, so detail setters called
            // earlier are lost. Call this first. Passing null makes any later detail setter throw
            // NullPointerException.
            mSocialRegistrationInfo.mRegistrationDetails = signUpData;
            return this;
        }

        /**
         * @param socialSource The social source e.g. FACEBOOK_ACCESS_TOKEN or TWITTER.
         */
        public Builder setSocialSource(SocialSource socialSource) {
            mSocialRegistrationInfo.mSocialSource = socialSource;
            return this;
        }

        /**
         * @param tags The tags that have been selected by the consumer.
         */
        public Builder setTags(List<String> tags) {
            mSocialRegistrationInfo.getRegistrationDetails().setTags(tags);
            return this;
        }

        /**
         * @param thirdPartySecret The secret string for logging in to a third party social platform.
         */
        public Builder setThirdPartySecret(String thirdPartySecret) {
            // The secret only goes into createSocialAccessToken. It is never a request field of
            // its own.
            mThirdPartySecret = thirdPartySecret;
            return this;
        }

        /**
         * @param thirdPartyToken The access token received from a third party social platform.
         */
        public Builder setThirdPartyToken(String thirdPartyToken) {
            mThirdPartyToken = thirdPartyToken;
            return this;
        }

        /**
         * @param thirdPartyUserId The user id received from the third party social platform, used when building the access token.
         */
        public Builder setThirdPartyUserId(String thirdPartyUserId) {
            mThirdPartyUserId = thirdPartyUserId;
            return this;
        }
    }

}
