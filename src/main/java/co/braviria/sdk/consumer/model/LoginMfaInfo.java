/*
 * Builds the one-time-password login body that Gson serializes, with the same two optional flags
 * as LoginInfo but no username, password or grant type.
 */
package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

public class LoginMfaInfo {

    public static class Builder {

        /**
         * One shared instance: repeated create calls return the same object, and setters used
         * after create still modify it.
         */
        private final LoginMfaInfo mLoginMfaInfo = new LoginMfaInfo();

        public LoginMfaInfo create() {
            return mLoginMfaInfo;
        }

        public Builder setOtp(String otp) {
            mLoginMfaInfo.otp = otp;
            return this;
        }

        public Builder setReturnConsumerInfo(Boolean returnConsumerInfo) {
            mLoginMfaInfo.mReturnConsumerInfo = returnConsumerInfo;
            return this;
        }

        public Builder setReturnCrossReferences(Boolean returnCrossReferences) {
            mLoginMfaInfo.mReturnCrossReferences = returnCrossReferences;
            return this;
        }
    }

    /**
     * Unlike the other fields, this one has no m prefix; the SerializedName key sets the JSON name
     * either way.
     */
    @SerializedName("otp")
    private String otp;

    @SerializedName("returnCrossReferences")
    private Boolean mReturnCrossReferences = null;

    @SerializedName("returnConsumerInfo")
    private Boolean mReturnConsumerInfo = null;

    private LoginMfaInfo() {
    }

    public String getOtp() {
        return otp;
    }

    public Boolean isReturnConsumerInfo() {
        return mReturnConsumerInfo;
    }

    public Boolean isReturnCrossReferences() {
        return mReturnCrossReferences;
    }
}
