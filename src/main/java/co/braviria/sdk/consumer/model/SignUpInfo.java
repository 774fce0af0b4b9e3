/*
 * Collects everything needed for a sign-up request and exposes it through read-only getters;
 * instances come only from the nested Builder. The Builder creates a SignUpParams for the chosen
 * type, adds a ConsentStatus when consent is required, and for EMAIL attaches a SignUpData as the
 * email registration. Personal fields are routed to that SignUpData through getSignUpData, which
 * picks the registration object by sign-up type, while username, password, merchant id and flags
 * live on SignUpParams. create() must run last: it copies the email into the consent status and
 * defaults the username to the email.
 */
package co.braviria.sdk.consumer.model;

import android.text.TextUtils;

import co.braviria.sdk.crossreference.model.ExternalSystem;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SignUpInfo {

    /**
     * The external system and its user id sit beside SignUpParams rather than inside it, so they
     * are not part of that params object.
     */
    private ExternalSystem mExternalSystem;
    private String mExternalSystemUserId;
    private SignUpParams mSignUpParams;

    /**
     * Private so that an instance is reachable only through Builder, which always sets
     * mSignUpParams first.
     */
    private SignUpInfo() {}

    /**
     * EMAIL selects the email registration; any other type reads the mobile phone registration
     * from the params.
     */
    private SignUpData getSignUpData() {
        if (getSignUpType() == SignUpType.EMAIL) {
            return mSignUpParams.getEmailRegistration();
        } else {
            return mSignUpParams.getMobilePhoneNumberRegistration();
        }
    }

    /**
     * Null unless the Builder was created with consentRequired set to true.
     */
    public ConsentStatus getConsentStatus() {
        return mSignUpParams.getConsentStatus();
    }

    public int getCurrentMerchantId() {
        return mSignUpParams.getCurrentMerchantId();
    }

    public Date getDateOfBirth() {
        return getSignUpData().getDateOfBirth();
    }

    public String getEmailAddress() {
        return getSignUpData().getEmailAddress();
    }

    public String getExtendedData() {
        return getSignUpData().getExtendedData();
    }

    public ExternalSystem getExternalSystem() {
        return mExternalSystem;
    }

    public String getExternalSystemUserId() {
        return mExternalSystemUserId;
    }

    public String getFirstName() {
        return getSignUpData().getFirstName();
    }

    public String getFullName() {
        return getSignUpData().getFullName();
    }

    public Gender getGender() {
        return getSignUpData().getGender();
    }

    public Integer getHomeCityId() {
        return getSignUpData().getHomeCity();
    }

    public String getLastName() {
        return getSignUpData().getLastName();
    }

    /**
     * Read from SignUpParams; Builder.setPassword writes the same value into the sign-up data as
     * well.
     */
    public String getPassword() {
        return mSignUpParams.getPassword();
    }

    public String getPhoneNumber() {
        return getSignUpData().getMobileNumber();
    }

    public String getPostcode() {
        return getSignUpData().getPostcode();
    }

    public SignUpParams getSignUpParams() {
        return mSignUpParams;
    }

    public SignUpType getSignUpType() {
        return mSignUpParams.getType();
    }

    public List<String> getTags() {
        return getSignUpData().getTags();
    }

    public String getUsername() {
        return mSignUpParams.getUsername();
    }

    public static class Builder {

        private final SignUpInfo mInfo;

        /**
         * The consent status exists only when consentRequired is true, and that decides whether
         * the consent setters below can be used.
         */
        public Builder(SignUpType type, boolean consentRequired) {
            mInfo = new SignUpInfo();
            mInfo.mSignUpParams = new SignUpParams(type);
            SignUpData signUpData = new SignUpData();
            if (consentRequired) {
                ConsentStatus status = new ConsentStatus();
                mInfo.mSignUpParams.setConsentStatus(status);
            }
            // The new SignUpData is attached only for EMAIL; this is what getSignUpData later
            // returns for every personal-field setter.
            if (type == SignUpType.EMAIL) {
                mInfo.mSignUpParams.setEmailRegistration(signUpData);
            }
        }

        public SignUpInfo create() {
            String username = mInfo.getUsername();
            String emailAddress = mInfo.getEmailAddress();
            if (mInfo.getConsentStatus() != null) {
                mInfo.getConsentStatus().setEmailAddress(emailAddress);
            }
            mInfo.mSignUpParams.setUsername(TextUtils.isEmpty(username) ? emailAddress : username);
            return mInfo;
        }

        /**
         * Goes through getConsentStatus(), which is null when the Builder was made with
         * consentRequired false, so this call then throws NullPointerException.
         */
        public Builder setConsentForServices(final HashMap<String, Boolean> consentForServices) {
            mInfo.getConsentStatus().setConsentServices(consentForServices);
            return this;
        }

        public Builder setCurrentMerchantId(int currentMerchantId) {
            mInfo.mSignUpParams.setCurrentMerchantId(currentMerchantId);
            return this;
        }

        public Builder setDateOfBirth(Date dateOfBirth) {
            mInfo.getSignUpData().setDateOfBirth(dateOfBirth);
            return this;
        }

        public Builder setEmailAddress(String emailAddress) {
            mInfo.getSignUpData().setEmailAddress(emailAddress);
            return this;
        }

        public Builder setExtendedData(String extendedData) {
            mInfo.getSignUpData().setExtendedData(extendedData);
            return this;
        }

        /**
         * The user id is stored together with its system, so the pair is always set in one call.
         */
        public Builder setExternalSystem(ExternalSystem externalSystem, String externalSystemUserId) {
            mInfo.mExternalSystem = externalSystem;
            mInfo.mExternalSystemUserId = externalSystemUserId;
            return this;
        }

        public Builder setFirstName(String firstName) {
            mInfo.getSignUpData().setFirstName(firstName);
            return this;
        }

        public Builder setFullName(String fullName) {
            mInfo.getSignUpData().setFullName(fullName);
            return this;
        }

        public Builder setGender(Gender gender) {
            mInfo.getSignUpData().setGender(gender);
            return this;
        }

        public Builder setHomeCityId(Integer homeCityId) {
            mInfo.getSignUpData().setHomeCity(homeCityId);
            return this;
        }

        /**
         * Has the same precondition as setConsentForServices: consentRequired must have been true.
         */
        public Builder setIsConsentGranted(Boolean isConsentGranted) {
            mInfo.getConsentStatus().setConsentGranted(isConsentGranted);
            return this;
        }

        public Builder setLastName(String lastName) {
            mInfo.getSignUpData().setLastName(lastName);
            return this;
        }

        /**
         * Stored in both places so that the params and the registration data each carry the
         * password.
         */
        public Builder setPassword(String password) {
            mInfo.mSignUpParams.setPassword(password);
            mInfo.getSignUpData().setPassword(password);
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            mInfo.getSignUpData().setMobileNumber(phoneNumber);
            return this;
        }

        public Builder setPostcode(String postcode) {
            mInfo.getSignUpData().setPostcode(postcode);
            return this;
        }

        public Builder setReturnConsumerInfo(Boolean returnConsumerInfo) {
            mInfo.mSignUpParams.setReturnConsumerInfo(returnConsumerInfo);
            return this;
        }

        public Builder setReturnCrossReferences(Boolean returnCrossReferences) {
            mInfo.mSignUpParams.setReturnCrossReferences(returnCrossReferences);
            return this;
        }

        public Builder setTags(List<String> tags) {
            mInfo.getSignUpData().setTags(tags);
            return this;
        }

        /**
         * A non-empty username set here is kept by create(); otherwise create() replaces it with
         * the email address.
         */
        public Builder setUsername(String username) {
            mInfo.mSignUpParams.setUsername(username);
            return this;
        }
    }
}
