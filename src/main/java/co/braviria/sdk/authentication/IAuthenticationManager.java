package co.braviria.sdk.authentication;

import co.braviria.sdk.VMob;
import co.braviria.sdk.authentication.model.AuthCodeExchangeResponse;
import co.braviria.sdk.authentication.model.SocialConnectionInfo;
import co.braviria.sdk.consumer.model.LoginInfo;
import co.braviria.sdk.consumer.model.LoginMfaInfo;
import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.consumer.model.SignUpInfo;
import co.braviria.sdk.consumer.model.SignUpResponse;
import co.braviria.sdk.consumer.model.SocialLoginInfo;
import co.braviria.sdk.consumer.model.SocialRegistrationInfo;
import co.braviria.sdk.consumer.model.SocialSessionInfo;
import co.braviria.sdk.consumer.model.SocialSource;

/**
 * IAuthenticationManager is the interface for all VMob authentication related APIs.
 *
 * All APIs defined in the interface represent a single method to be invoked, not order dependant.
 * All methods return nothing and take a ResultCallback to handle asynchronous functionality.
 * The result of these methods will be delivered to any valid ResultCallbacks provided.
 **/
public interface IAuthenticationManager {

    /**
     * Query whether the user is logged in.
     *
     * @return true or false to indicate current login state
     */
    boolean isLoggedIn();

    /**
     * Register the user with the VMob platform.
     *
     * Your apps consumer management system should provide a UI for users to sign up.
     *
     * @param signUpInfo SignUpInfo instance which is the actual input fields in your signup form
     * @param resultCallback Optional callback to process the result of the sign up. It will either be
     *	VMobException on failure, or will contain the SignUpResponse object
     *	on success.
     */
    void signUp(
            SignUpInfo signUpInfo,
            VMob.ResultCallback<SignUpResponse> resultCallback);

    /**
     * Login with a Third Party Social source.
     *
     * @param loginInfo SocialLoginInfo instance which is created by the mobile application once the social login credentials
     *                  have been validated by the social source
     * @param resultCallback Optional callback to process the result of the login. It will either be
     *	VMobException on failure, or will contain the LoginResponse object
     *	on success.
     */
    void loginWithSocialAccount(
            SocialLoginInfo loginInfo,
            VMob.ResultCallback<LoginResponse> resultCallback);

    /**
     * Login with the VMob Platform.
     *
     * @param loginInfo LoginInfo instance which is created by the mobile application for a username (or email) address and password
     * @param resultCallback Optional callback to process the result of the login. It will either be
     *	VMobException on failure, or will contain the LoginResponse object
     *	on success.
     **/
    void login(LoginInfo loginInfo,
            VMob.ResultCallback<LoginResponse> resultCallback);

    /**
     * Login with the VMob Platform when MFA is enabled after successful initial authentication to the server.
     *
     * @param loginMfaInfo LoginMfaInfo instance which is created by the mobile application with the disposable MFA token and the one time passcode.
     * @param resultCallback Optional callback to process the result of the login. It will either be
     *      VMobException on failure, or will contain the LoginResponse object
     *      on success.
     **/
    void loginWithMFAOtp(LoginMfaInfo loginMfaInfo,
            VMob.ResultCallback<LoginResponse> resultCallback);

     /**
     * Sends the MFA token to the MFA channel declared in the MFA settings.
     *
     * @param resultCallback Optional callback to process the result of the request. It will either be
     *      VMobException on failure, or will successfully return.
     */
    void sendMfaToken(
            VMob.ResultCallback<Void> resultCallback);

    /**
     * Connect a social media account to the logged-in consumer account.
     *
     * @param socialConnectionInfo SocialConnectionInfo instance which is created by the mobile application once the social login credentials
     *                             have been validated by the social source
     * @param resultCallback Optional callback to process the result of the request. It will either be
     *                  VMobException on failure, or will successfully return.
     */
    void connectSocialAccount(SocialConnectionInfo socialConnectionInfo,
                              VMob.ResultCallback<Void> resultCallback);

    /**
     * Remove a social media account from the logged-in consumer account.
     *
     * @param socialSource The social source to disconnect
     * @param resultCallback Optional callback to process the result of the request. It will either be
     *                  VMobException on failure, or will successfully return.
     */
    void disconnectSocialAccount(SocialSource socialSource,
                              VMob.ResultCallback<Void> resultCallback);

    /**
     * Change the password associated with the logged-in account.
     *
     * @param currentPassword The current password associated with the account
     * @param newPassword New account password
     * @param resultCallback Optional callback to process the result of the change password request. It will either be
     *	VMobException on failure, or will successfully return.
     */
    void changePassword(
            String currentPassword,
            String newPassword,
            VMob.ResultCallback<Void> resultCallback);

    /**
     * Logout with the VMob platform.
     *
     * @param resultCallback Optional callback to process the result of the logout request. It will either be
     *	VMobException on failure, or will successfully return and the login state will be changed to false.
     */
    void logout(VMob.ResultCallback<Void> resultCallback);

    /**
     * Equivalent to logout() but without a resultCallback.
     */
    void logoutSilently();

    /**
     * Delete currently logged in consumer account.
     *
     * @param resultCallback Optional callback to process the result of the delete request. It will either be
     *	VMobException on failure, or will successfully return and the login state will be changed to false.
     */
    void deleteConsumerAccount(VMob.ResultCallback<Void> resultCallback);

    /**
     * Verify if the user enters the right password on a password screen.
     *
     * @param password The password to verify against the current consumer.
     * @param resultCallback Optional callback to process the result of the verify. It will either be
     * VMobException on failure, or will successfully return.
     */
    void verifyPasswordWithToken(
            String password, VMob.ResultCallback<Void> resultCallback);

    /**
     * Delete the logged consumer from this device.
     *
     * @param resultCallback Optional callback to process the result of the delete request. It will either be
     * VMobException on failure, or will successfully return and the login state will be changed to false.
     */
    void deleteDeviceAccount(VMob.ResultCallback<Void> resultCallback);

    /**
     * Register a social user with the VMob platform.
     *
     * @param socialRegistrationInfo Social Registration consumer request information.
     * @param resultCallback Optional callback to process the result of the registration. It will either be
     *	VMobException on failure, or will contain the SignUpResponse object
     *	on success.
     */
    void socialRegistrationRequest(
            SocialRegistrationInfo socialRegistrationInfo,
            VMob.ResultCallback<SignUpResponse> resultCallback);

    /**
     * Request a password reset for the given email address.
     *
     * @param emailAddress This is the email address provided by the end consumer.
     * @param resultCallback Optional callback to process the result of the request. It will either be
     *	VMobException on failure, or will successfully return.
     */
    void requestPasswordReset(String emailAddress,
            VMob.ResultCallback<Void> resultCallback);

    /**
     * Verify if the user enters the correct MFA token on a reset password screen and reset the password.
     *
     * @param token The MFA token received via the channel nominated when the request for the password reset was sent.
     * @param newPassword Value for the password to be reset.
     * @param resultCallback Optional callback to process the result of the verify. It will either be
     * VMobException on failure, or will successfully return.
     */
    void resetPassword(String token, String newPassword,
            VMob.ResultCallback<Void> resultCallback);

    /**
     * Verify MFA token on the account configuration screen and enable MFA, or disable MFA.
     *
     * @param token The MFA token.
     * @param numberOfDays Number of days for which MFA is required for a login.
     * @param isMfaEnabled Flag to enable/disable MFA for the account
     * @param resultCallback Optional callback to process the result of the verify. It will either be
     * VMobException on failure, or will successfully return.
     */
    void verifyAndConfigureMfaWithToken(String token, String numberOfDays,
            boolean isMfaEnabled, VMob.ResultCallback<Void> resultCallback);

    /**
     * Provide a social platform Token to initiate a VMob session.
     *
     * @param socialSessionInfo The social source and token
     * @param resultCallback Optional callback to process the result of the session request. It will either be
     *	VMobException on failure, or will contain the SignUpResponse object
     *	on success.
     */
    void socialSessionRequest(
            SocialSessionInfo socialSessionInfo,
            VMob.ResultCallback<SignUpResponse> resultCallback);

    /**
     * Exchanges an authorization code for an AuthCodeExchangeResponse. Unlike the other social
     * methods, the social source is passed as a String rather than a SocialSource. As with every
     * method here, nothing is returned and the outcome is delivered only through resultCallback.
     */
    void exchangeAuthCode(String code, String socialSource,
            VMob.ResultCallback<AuthCodeExchangeResponse> resultCallback);
}
