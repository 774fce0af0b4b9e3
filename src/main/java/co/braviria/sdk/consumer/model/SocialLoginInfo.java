/*
 * Request body for logging in through a social source, built only through the nested Builder. The
 * Builder keeps the raw third-party token, user id and secret to itself. create() combines them
 * with the social source through SocialUtils.createSocialAccessToken into the field sent as
 * "username". It also turns on linking to an existing consumer when both existing credentials are
 * non-empty. grant_type is "password" and automatic consumer creation starts as true.
 */
package co.braviria.sdk.consumer.model;

import android.text.TextUtils;

import co.braviria.sdk.util.SocialUtils;

import com.google.gson.annotations.SerializedName;

public class SocialLoginInfo {

    @SerializedName("defaultToConsumerPassword")
    private String mExistingConsumerPassword;

    @SerializedName("defaultToConsumerUsername")
    private String mExistingConsumerUsername;

    /**
     * Never set directly; create() derives it from the existing username and password.
     */
    @SerializedName("defaultToConsumer")
    private boolean mLinkToExistingConsumer;

    @SerializedName("social_source")
    private SocialSource mSocialSource;

    /**
     * Sent under the JSON key username, and it holds the combined social token, not a person's
     * username.
     */
    @SerializedName("username")
    private String mThirdPartyToken;

    @SerializedName("grant_type")
    private String mGrantType = "password";

    @SerializedName("allowAutoConsumerCreation")
    private boolean mAutoCreateConsumer = true;

    private SocialLoginInfo() {}

    public String getExistingConsumerPassword() {
        return mExistingConsumerPassword;
    }

    public String getExistingConsumerUsername() {
        return mExistingConsumerUsername;
    }

    public SocialSource getSocialSource() {
        return mSocialSource;
    }

    public String getThirdPartyToken() {
        return mThirdPartyToken;
    }

    public boolean isAutoCreateConsumer() {
        return mAutoCreateConsumer;
    }

    public static class Builder {

        private final SocialLoginInfo mSocialLoginInfo;
        /**
         * These raw parts stay on the Builder and are never serialized; only the token that
         * create() combines from them reaches the request.
         */
        private String mThirdPartySecret;
        private String mThirdPartyToken;
        private String mThirdPartyUserId;

        public Builder() {
            mSocialLoginInfo = new SocialLoginInfo();
        }

        /**
         * Example: with username "u" and password "" the link flag is false, since both must be
         * non-empty (null counts as empty). Set the social source and third-party parts before
         * calling this, because they are read here. Each call recomputes the fields on the same
         * instance and returns it.
         */
        public SocialLoginInfo create() {
            mSocialLoginInfo.mLinkToExistingConsumer =
                    !TextUtils.isEmpty(mSocialLoginInfo.getExistingConsumerUsername()) &&
                    !TextUtils.isEmpty(mSocialLoginInfo.getExistingConsumerPassword());
            mSocialLoginInfo.mThirdPartyToken = SocialUtils.createSocialAccessToken(
                    mSocialLoginInfo.mSocialSource, mThirdPartyToken, mThirdPartyUserId, mThirdPartySecret);
            return mSocialLoginInfo;
        }

        /**
         * Without this call the value stays true.
         */
        public Builder setAutoCreateConsumer(boolean isAutoCreate) {
            mSocialLoginInfo.mAutoCreateConsumer = isAutoCreate;
            return this;
        }

        /**
         * Both values must be non-empty for create() to turn on linking to the existing consumer.
         */
        public Builder setExistingConsumer(String existingConsumerUsername, String existingConsumerPassword) {
            mSocialLoginInfo.mExistingConsumerUsername = existingConsumerUsername;
            mSocialLoginInfo.mExistingConsumerPassword = existingConsumerPassword;
            return this;
        }

        public Builder setSocialSource(SocialSource socialSource) {
            mSocialLoginInfo.mSocialSource = socialSource;
            return this;
        }

        public Builder setThirdPartySecret(String thirdPartySecret) {
            mThirdPartySecret = thirdPartySecret;
            return this;
        }

        public Builder setThirdPartyToken(String thirdPartyToken) {
            mThirdPartyToken = thirdPartyToken;
            return this;
        }

        public Builder setThirdPartyUserId(String thirdPartyUserId) {
            mThirdPartyUserId = thirdPartyUserId;
            return this;
        }
    }
}
