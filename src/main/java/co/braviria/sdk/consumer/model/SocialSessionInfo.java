package co.braviria.sdk.consumer.model;

import co.braviria.sdk.util.SocialUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a social login. It builds the token the same way as SocialRegistrationInfo, but
 * has no sign-up or consent fields.
 */
public class SocialSessionInfo {

    // authorization parameters
    @SerializedName("grantType") private String mGrantType = "password";
    /**
     * Null by default, so Gson omits the flag unless it is set on the builder.
     */
    @SerializedName("returnCrossReferences") private Boolean mReturnCrossReferences = null;
    @SerializedName("returnConsumerInfo") private Boolean mReturnConsumerInfo = null;
    @SerializedName("socialSource") private SocialSource mSocialSource;

    /**
     * Only create() assigns this. It holds the combined token, not the raw third-party token.
     */
    @SerializedName("authToken") private String mThirdPartyToken;

    public String getGrantType() {
        return mGrantType;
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

    public static class Builder {

        private final SocialSessionInfo mSocialSessionInfo;

        private String mThirdPartySecret;
        private String mThirdPartyToken;
        private String mThirdPartyUserId;

        public Builder() {
            mSocialSessionInfo = new SocialSessionInfo();
        }

        /**
         * Reads the source at call time, so setSocialSource must come first. Returns the builder's
         * own instance, so later setter calls still change it.
         */
        public SocialSessionInfo create() {
            mSocialSessionInfo.mThirdPartyToken = SocialUtils.createSocialAccessToken(
                    mSocialSessionInfo.mSocialSource, mThirdPartyToken, mThirdPartyUserId, mThirdPartySecret);

            return mSocialSessionInfo;
        }

        /**
         * @param returnConsumerInfo Whether detailed consumer information should be returned.
         */
        public Builder setReturnConsumerInfo(Boolean returnConsumerInfo) {
            mSocialSessionInfo.mReturnConsumerInfo = returnConsumerInfo;
            return this;
        }

        /**
         * @param returnCrossReferences Whether cross references to consumer identifiers used by other platforms should be returned.
         */
        public Builder setReturnCrossReferences(Boolean returnCrossReferences) {
            mSocialSessionInfo.mReturnCrossReferences = returnCrossReferences;
            return this;
        }

        /**
         * @param socialSource The social source e.g. FACEBOOK_ACCESS_TOKEN or TWITTER.
         */
        public Builder setSocialSource(SocialSource socialSource) {
            mSocialSessionInfo.mSocialSource = socialSource;
            return this;
        }

        /**
         * @param thirdPartySecret The secret string for logging in to a third party social platform.
         */
        public Builder setThirdPartySecret(String thirdPartySecret) {
            // Kept only on the builder and used in create(). The secret is never serialized
            // directly.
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
