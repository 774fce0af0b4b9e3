package co.braviria.sdk.authentication.model;

import co.braviria.sdk.consumer.model.SocialSource;
import co.braviria.sdk.util.SocialUtils;

import com.google.gson.annotations.SerializedName;

/**
 * This object provides the fields needed by the SDK to connect a social account.
 */
public class SocialConnectionInfo {
    // Object data structure
    @SerializedName("updateConsumerInfo") private boolean mUpdateConsumerInfo = false;
    @SerializedName("social_source") private SocialSource mSocialSource;
    /**
     * Serialized as "credential". It never holds the raw token passed to the Builder, only the
     * value produced by SocialUtils.createSocialAccessToken in create().
     */
    @SerializedName("credential") private String mThirdPartyToken;

    /**
     * Private, so instances come only from Builder, which is what fills the credential field.
     */
    private SocialConnectionInfo() {
    }

    public SocialSource getSocialSource() {
        return mSocialSource;
    }

    public String getThirdPartyToken() {
        return mThirdPartyToken;
    }

    public boolean isUpdateConsumerInfo() {
        return mUpdateConsumerInfo;
    }

    /**
     * Builder class used to construct instances of SocialConnectionInfo.
     * The create method should be called once all data has been set.
     */
    public static class Builder {

        /**
         * The Builder mutates and returns this single instance. A second create() after more
         * setter calls changes the object an earlier create() returned.
         */
        private final SocialConnectionInfo mSocialConnectionInfo = new SocialConnectionInfo();

        private String mThirdPartyToken;
        private String mThirdPartySecret;
        private String mThirdPartyUserId;

        /**
         * Final step of the builder to finish the SocialConnectionInfo.
         *
         * @return The built SocialConnectionInfo.
         */
        public SocialConnectionInfo create() {
            // The social source is read from the instance, so setSocialSource must be called
            // before create(). Token, user id and secret wait in the Builder until here, so their
            // setter order does not matter. User id and secret are never stored on the result,
            // only passed into the credential.
            mSocialConnectionInfo.mThirdPartyToken = SocialUtils.createSocialAccessToken(mSocialConnectionInfo.getSocialSource(), mThirdPartyToken, mThirdPartyUserId, mThirdPartySecret);
            return mSocialConnectionInfo;
        }

        public Builder setIsUpdateConsumerInfo(boolean isUpdateConsumerInfo) {
            mSocialConnectionInfo.mUpdateConsumerInfo = isUpdateConsumerInfo;
            return this;
        }

        /**
         * The social source that was validated by the mobile application.
         */
        public Builder setSocialSource(SocialSource socialSource) {
            mSocialConnectionInfo.mSocialSource = socialSource;
            return this;
        }

        /**
         * The social source secret, if the provider requires it.
         */
        public Builder setThirdPartySecret(String secret) {
            mThirdPartySecret = secret;
            return this;
        }

        /**
         * The third party token received during the social login process.
         */
        public Builder setThirdPartyToken(String token) {
            mThirdPartyToken = token;
            return this;
        }

        /**
         * The third party user Id received during the social login process, if the provider requires it.
         */
        public Builder setThirdPartyUserId(String userId) {
            mThirdPartyUserId = userId;
            return this;
        }
    }
}
