/*
 * Each constant pairs a relative endpoint path with its own way of filling a LoginInfo tagged with
 * that constant. Callers pick a constant and call makeInfo, then LoginRequest posts the result as
 * JSON to that constant's getEndPoint path. The short makeInfo overload calls the full one,
 * passing null for the existing-consumer credentials, the social source and the auto-create flag.
 */
package co.braviria.sdk.consumer.model;

import android.text.TextUtils;

public enum LoginType {
	USERNAME("/logins") {
		@Override
		public LoginInfo makeInfo(String username, String password, String existingConsumerUsername, String existingConsumerPassword, SocialSource socialSource, Boolean useReturnCrossReferencesProperty, Boolean useReturnConsumerInfoProperty, Boolean useAutoCreateConsumerProperty) {
			final LoginInfo loginInfo = new LoginInfo(this);
			loginInfo.setUsername(username);
			loginInfo.setPassword(password);
			// The social source is cleared here, and the existing-consumer and auto-create
			// arguments are not used for this type.
			loginInfo.setSocialSource(null);
			loginInfo.setReturnCrossReferences(useReturnCrossReferencesProperty);
			loginInfo.setReturnConsumerInfo(useReturnConsumerInfoProperty);
			return loginInfo;
		}
	},
	SOCIAL("/socialLogins") {
		@Override
		public LoginInfo makeInfo(String socialAccessToken, String socialAccessSecret, String existingConsumerUsername, String existingConsumerPassword, SocialSource socialSource, Boolean useReturnCrossReferencesProperty, Boolean useReturnConsumerInfoProperty, Boolean useAutoCreateConsumerProperty) {
			final LoginInfo loginInfo = new LoginInfo(this);
			// The access token goes in the username field and the secret argument is dropped, so
			// the password is an empty string.
			loginInfo.setUsername(socialAccessToken);
			loginInfo.setPassword("");
			loginInfo.setSocialSource(socialSource);
			// Linking needs both existing-consumer fields to be non-empty. TextUtils.isEmpty
			// treats null as empty, so username "a" with a null password gives false.
			loginInfo.setLinkToExistingConsumer((!TextUtils.isEmpty(existingConsumerUsername) && !TextUtils.isEmpty(existingConsumerPassword)));
			loginInfo.setExistingConsumerUsername(existingConsumerUsername);
			loginInfo.setExistingConsumerPassword(existingConsumerPassword);
			loginInfo.setAutoCreateConsumer(useAutoCreateConsumerProperty);
			return loginInfo;
		}
	},
	DEVICE("/DeviceRegistration") {
		@Override
		public LoginInfo makeInfo(String deviceId, String devicePwd, String existingConsumerUserName, String existingConsumerPassword, SocialSource socialSource, Boolean useReturnCrossReferencesProperty, Boolean useReturnConsumerInfoProperty, Boolean useAutoCreateConsumerProperty) {
			// Only the credentials are set here; the social source, link flag and return or
			// auto-create flags are not touched.
			final LoginInfo deviceLoginInfo = new LoginInfo(this);
			deviceLoginInfo.setUsername(deviceId);
			deviceLoginInfo.setPassword(devicePwd);
			return deviceLoginInfo;
		}
	};

	private final String mEndPoint;

	private LoginType(String endPoint) {
		mEndPoint=endPoint;
	}
	
	public LoginInfo makeInfo(String username, String password, Boolean useReturnCrossReferencesProperty, Boolean useReturnConsumerInfoProperty){
		return makeInfo(username, password, null, null, null, useReturnCrossReferencesProperty, useReturnConsumerInfoProperty, null);
	}
	
	public abstract LoginInfo makeInfo(String username, String password, String existingConsumerUserName, String existingConsumerPassword, SocialSource socialSource, Boolean useReturnCrossReferencesProperty, Boolean useReturnConsumerInfoProperty, Boolean useAutoCreateConsumerProperty);

	public String getEndPoint() { return mEndPoint; }
	
}
