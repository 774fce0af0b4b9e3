/*
 * Builds the password-grant login body that Gson serializes: username, password and two optional
 * flags asking for consumer info and cross references.
 */
package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

public class LoginInfo {

	public static class Builder {

		/**
		 * The builder holds one instance, so every create call returns that same object, and later
		 * setter calls change it too.
		 */
		private final LoginInfo mLoginInfo = new LoginInfo();

		public LoginInfo create() {
			return mLoginInfo;
		}

		public Builder setPassword(String password) {
			mLoginInfo.mPassword = password;
			return this;
		}

		public Builder setReturnConsumerInfo(Boolean returnConsumerInfo) {
			mLoginInfo.mReturnConsumerInfo = returnConsumerInfo;
			return this;
		}

		public Builder setReturnCrossReferences(Boolean returnCrossReferences) {
			mLoginInfo.mReturnCrossReferences = returnCrossReferences;
			return this;
		}

		public Builder setUsername(String username) {
			mLoginInfo.mUsername = username;
			return this;
		}
	}

	/**
	 * Fixed at "password" with no setter, so every login body built here uses the password grant.
	 */
	@SerializedName("grant_type")
	private String mGrantType = "password";

	@SerializedName("password")
	private String mPassword;

	/**
	 * Null unless set through the builder, so callers can leave the flag unspecified rather than
	 * false.
	 */
	@SerializedName("returnCrossReferences")
	private Boolean mReturnCrossReferences = null;

	@SerializedName("returnConsumerInfo")
	private Boolean mReturnConsumerInfo = null;

	@SerializedName("username")
	private String mUsername;

	private LoginInfo() {
	}

	public String getPassword() {
		return mPassword;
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
}
