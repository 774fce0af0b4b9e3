/*
 * Carries out the consumer authentication operations: each method builds a request object and
 * passes it to Network.sendRequest along with a callback. Calls that start a session (sign-up,
 * login, MFA login, social session, social registration, social login) wrap the caller's callback.
 * On success, that wrapper first stores the returned tokens in the shared AccessTokenUtils
 * singleton and creates an FCM cross-reference, and only then reports success. Logout, account
 * deletion and auth-code exchange check the login state first and fail early when it does not fit.
 * The password, MFA and social-link calls pass the caller's callback straight to the network
 * layer. The class keeps no fields: all session state is read and written through AccessTokenUtils
 * and SharedPreferencesUtils.
 */
package co.braviria.sdk.authentication;

import android.database.SQLException;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.VMobValidationException;
import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.authentication.model.AuthCodeExchangeResponse;
import co.braviria.sdk.authentication.model.SocialConnectionInfo;
import co.braviria.sdk.authentication.network.AccountDeleteRequest;
import co.braviria.sdk.authentication.network.AuthCodeExchangeRequest;
import co.braviria.sdk.authentication.network.ConfigureMfaRequest;
import co.braviria.sdk.authentication.network.LoginRequest;
import co.braviria.sdk.authentication.network.LoginWithMfaRequest;
import co.braviria.sdk.authentication.network.PasswordChangeRequest;
import co.braviria.sdk.authentication.network.PasswordForgotRequest;
import co.braviria.sdk.authentication.network.PasswordResetRequest;
import co.braviria.sdk.authentication.network.ResendMfaOtpRequest;
import co.braviria.sdk.authentication.network.SendMfaOtpRequest;
import co.braviria.sdk.authentication.network.SignUpRequest;
import co.braviria.sdk.authentication.network.SocialAccountConnectRequest;
import co.braviria.sdk.authentication.network.SocialAccountDisconnectRequest;
import co.braviria.sdk.authentication.network.SocialLoginRequest;
import co.braviria.sdk.authentication.network.SocialRegistrationRequest;
import co.braviria.sdk.authentication.network.SocialSessionRequest;
import co.braviria.sdk.authentication.network.VerifyTokenRequest;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.consumer.model.LoginInfo;
import co.braviria.sdk.consumer.model.LoginMfaInfo;
import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.consumer.model.SignUpInfo;
import co.braviria.sdk.consumer.model.SignUpResponse;
import co.braviria.sdk.consumer.model.SocialLoginInfo;
import co.braviria.sdk.consumer.model.SocialRegistrationInfo;
import co.braviria.sdk.consumer.model.SocialSessionInfo;
import co.braviria.sdk.consumer.model.SocialSource;
import co.braviria.sdk.fcm.FCMUtils;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.network.Network;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.util.SharedPreferencesUtils;

/**
 * Has no fields, so any instance acts the same. Each method reads the login state and tokens fresh
 * from the AccessTokenUtils singleton when it is called.
 */
public class AuthenticationManager implements IAuthenticationManager {

    @Override
    public boolean isLoggedIn() {
        // Delegates entirely to AccessTokenUtils. The guards in logout, deleteAccount and
        // exchangeAuthCode all depend on this answer, so a change here changes which of those
        // calls are rejected before any request is sent.
        return AccessTokenUtils.getInstance().isLoggedIn();
    }

    @Override
    public void signUp(final SignUpInfo info, final VMob.ResultCallback<SignUpResponse> callback) {
        // The info object goes into the request as given; nothing is validated locally before
        // sending.
        SignUpRequest request = new SignUpRequest(info);
        Network.sendRequest(request, new VMob.ResultCallback<SignUpResponse>() {
            @Override
            public void onSuccess(SignUpResponse response) {
                // Tokens are stored before the caller's onSuccess runs, so code inside the
                // callback already sees the new session. The response's token type is passed to
                // both the JWT access getter and the JWT refresh getter.
                AccessTokenUtils accessTokenUtils = AccessTokenUtils.getInstance();
                accessTokenUtils.handleSignup(
                        response.getAccessToken(),
                        response.getJwtAccessToken(response.getTokenType()),
                        response.getJwtRefreshToken(response.getTokenType()));
                // The MFA and activity tokens are updated after the main tokens, on every
                // successful sign-up, whatever values the response holds.
                accessTokenUtils.updateJwtMfaToken(response.getJwtMfaToken());
                accessTokenUtils.handleJWTActivityTokenWithType(response.getJwtActivityToken());
                // A null callback means the cross-reference result is never reported, so a failure
                // there does not turn the sign-up into a failure.
                FCMUtils.createFcmCrossReference(false, null);
                // The callback is optional. When it is null, only the notification is skipped; the
                // token and FCM side effects above still happen.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(VMobException exception) {
                if (callback != null) {
                    // On failure no token state is touched; the exception is forwarded unchanged.
                    callback.onFailure(exception);
                }
            }
        });
    }

    @Override
    public void login(LoginInfo info, final VMob.ResultCallback<LoginResponse> callback) {
        // Follows the same success path as signUp, except that handleLogin takes the place of
        // handleSignup.
        LoginRequest request = new LoginRequest(info);
        Network.sendRequest(request, new VMob.ResultCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                AccessTokenUtils accessTokenUtils = AccessTokenUtils.getInstance();
                accessTokenUtils.handleLogin(
                        response.getAccessToken(),
                        response.getJwtAccessToken(response.getTokenType()),
                        response.getJwtRefreshToken(response.getTokenType()));
                accessTokenUtils.updateJwtMfaToken(response.getJwtMfaToken());
                accessTokenUtils.handleJWTActivityTokenWithType(response.getJwtActivityToken());
                FCMUtils.createFcmCrossReference(false, null);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(VMobException exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
    }

    @Override
    public void loginWithMFAOtp(LoginMfaInfo info, final VMob.ResultCallback<LoginResponse> callback) {
        // Sends the login through the MFA request type. On success the tokens are handled exactly
        // as in login, including the MFA token update, which may replace the token that
        // sendMfaToken checks.
        LoginWithMfaRequest request = new LoginWithMfaRequest(info);
        Network.sendRequest(request, new VMob.ResultCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                AccessTokenUtils accessTokenUtils = AccessTokenUtils.getInstance();
                accessTokenUtils.handleLogin(
                        response.getAccessToken(),
                        response.getJwtAccessToken(response.getTokenType()),
                        response.getJwtRefreshToken(response.getTokenType()));
                accessTokenUtils.updateJwtMfaToken(response.getJwtMfaToken());
                accessTokenUtils.handleJWTActivityTokenWithType(response.getJwtActivityToken());
                FCMUtils.createFcmCrossReference(false, null);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(VMobException exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
    }

    @Override
    public void socialSessionRequest(SocialSessionInfo info, final VMob.ResultCallback<SignUpResponse> callback) {
        // Stores tokens through handleSignup, not handleLogin, even though this is a session
        // request.
        SocialSessionRequest request = new SocialSessionRequest(info);
        Network.sendRequest(request, new VMob.ResultCallback<SignUpResponse>() {
            @Override
            public void onSuccess(SignUpResponse response) {
                AccessTokenUtils accessTokenUtils = AccessTokenUtils.getInstance();
                accessTokenUtils.handleSignup(
                        response.getAccessToken(),
                        response.getJwtAccessToken(response.getTokenType()),
                        response.getJwtRefreshToken(response.getTokenType()));
                accessTokenUtils.updateJwtMfaToken(response.getJwtMfaToken());
                accessTokenUtils.handleJWTActivityTokenWithType(response.getJwtActivityToken());

                // Unlike the password flows, the FCM cross-reference is created only when a
                // registration token is already stored, and true is passed as the first argument.
                // With no stored token, no FCM call is made at all.
                String registrationToken = SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN);
                if (registrationToken != null) {
                    FCMUtils.createFcmCrossReference(true, null);
                }

                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(VMobException exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
    }

    @Override
    public void socialRegistrationRequest(final SocialRegistrationInfo info, final VMob.ResultCallback<SignUpResponse> callback) {
        SocialRegistrationRequest request = new SocialRegistrationRequest(info);
        Network.sendRequest(request, new VMob.ResultCallback<SignUpResponse>() {
            @Override
            public void onSuccess(SignUpResponse response) {
                // Token handling runs only when both the response and the submitted info are
                // non-null. The success callback runs in either case.
                if (response != null && info != null) {
                    String jwtToken;
                    AccessTokenUtils accessTokenUtils = AccessTokenUtils.getInstance();
                    // The token type is read once and reused for both JWT getters. It selects the
                    // same values the other flows get by calling getTokenType twice.
                    jwtToken = response.getTokenType();
                    accessTokenUtils.handleSignup(
                            response.getAccessToken(),
                            response.getJwtAccessToken(jwtToken),
                            response.getJwtRefreshToken(jwtToken));
                    accessTokenUtils.updateJwtMfaToken(response.getJwtMfaToken());
                    accessTokenUtils.handleJWTActivityTokenWithType(response.getJwtActivityToken());
                    //Register FCM-token after registration is complete
                    String registrationToken = SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN);
                    if(registrationToken != null) {
                        FCMUtils.createFcmCrossReference(true, null);
                    }
                }

                if (callback != null) {
                    // The response passed on here may be null. In that case the token handling
                    // above was skipped entirely.
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(VMobException exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
    }

    @Override
    public void loginWithSocialAccount(SocialLoginInfo info, final VMob.ResultCallback<LoginResponse> callback) {
        try {
            // Locally stored activities are deleted before the social login request goes out, so
            // they are gone even if the login then fails. A SQLException from the delete is
            // swallowed so that the login still proceeds.
            ActivityUtils.deleteAllActivities();
        } catch (SQLException ignored) {
        }
        SocialLoginRequest request = new SocialLoginRequest(info);
        Network.sendRequest(request, new VMob.ResultCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                AccessTokenUtils accessTokenUtils = AccessTokenUtils.getInstance();
                accessTokenUtils.handleLogin(
                        response.getAccessToken(),
                        response.getJwtAccessToken(response.getTokenType()),
                        response.getJwtRefreshToken(response.getTokenType()));
                accessTokenUtils.updateJwtMfaToken(response.getJwtMfaToken());
                accessTokenUtils.handleJWTActivityTokenWithType(response.getJwtActivityToken());
                FCMUtils.createFcmCrossReference(false, null);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(VMobException exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
    }

    @Override
    public void logout(final VMob.ResultCallback<Void> callback) {
        // When the consumer is not logged in, the call fails at once with a CONFLICT
        // ServerApiException and sends nothing.
        if (!isLoggedIn()) {
            callback.onFailure(new ServerApiException(ServerError.CONFLICT, "You can't logout from a consumer account without being logged in"));

        } else {
            // The legacy token is captured before handleLogout so that the failure branch below
            // can put it back.
            final String legacyToken = AccessTokenUtils.getInstance().getLegacyCurrentToken();
            AccessTokenUtils.getInstance().handleLogout();
            // The logout is applied locally before the FCM call. The FCM cross-reference result
            // then decides which of the caller's callbacks fires.
            FCMUtils.createFcmCrossReference(false, new VMob.ResultCallback<Void>() {
                @Override
                public void onSuccess(Void input) {
                    // Only after a successful cross-reference do installs that have migrated to
                    // JWT also request a new activity token.
                    if(AccessTokenUtils.getInstance().hasMigratedToJWTAuthentication()){
                        Network.refreshActivityToken();
                    }
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public void onFailure(VMobException exception) {
                    // revert the logout changes that were set above
                    AccessTokenUtils.getInstance().updateLegacyCurrentToken(legacyToken);
                    if (callback != null) {
                        callback.onFailure(exception);
                    }
                }
            });

        }
    }

    @Override
    public void logoutSilently() {
        // Performs the same local logout as logout, but without the login check, callback or
        // rollback. The activity token refresh runs straight away instead of waiting for the FCM
        // cross-reference to succeed.
        AccessTokenUtils.getInstance().handleLogout();
        if(AccessTokenUtils.getInstance().hasMigratedToJWTAuthentication()){
            Network.refreshActivityToken();
        }
        FCMUtils.createFcmCrossReference(false, null);
    }

    @Override
    public void deleteConsumerAccount(final VMob.ResultCallback<Void> callback) {
        // Deleting the consumer account is valid only while logged in.
        deleteAccount(false, "Trying to delete consumer account without being logged in, so ignoring call...", "You can't delete a consumer account without being logged in", callback);
    }

    @Override
    public void deleteDeviceAccount(final VMob.ResultCallback<Void> callback) {
        // Deleting the device account is valid only while logged out of any consumer account.
        deleteAccount(true, "Trying to delete device account being logged in as a consumer, so ignoring call...", "You can't delete the device account without logging out from the consumer account first", callback);
    }

    /**
     * Shared path for both kinds of deletion. The callback is used without a null check on every
     * branch, so callers must pass one.
     */
    private void deleteAccount(final boolean isDeviceAccount, final String notLoggedInLogMessage, final String loggedInErrorMessage, final VMob.ResultCallback<Void> callback) {
        final boolean isLoggedIn = isLoggedIn();
        // Cases: device while logged in is invalid; consumer while logged out is invalid; device
        // while logged out and consumer while logged in send the request. Each account kind
        // therefore accepts exactly one login state.
        final boolean invalidRequest = (isDeviceAccount && isLoggedIn) || (!isDeviceAccount && !isLoggedIn);

        if (invalidRequest) {
            callback.onFailure(new ServerApiException(ServerError.CONFLICT, loggedInErrorMessage));

        } else {
            // The same argument-free request is built for both account kinds; only the success
            // handling differs by kind.
            AccountDeleteRequest request = new AccountDeleteRequest();
            Network.sendRequest(request, new VMob.ResultCallback<Void>() {
                @Override
                public void onSuccess(Void input) {
                    AccessTokenUtils accessTokenUtils = AccessTokenUtils.getInstance();
                    // Token state is updated according to the account kind before any FCM or
                    // service follow-up.
                    accessTokenUtils.handleDeleteAccountAndIsDeviceAccount(isDeviceAccount);
                    // Deleting the device account also clears the stored FCM registration token
                    // and stops background services. Deleting a consumer account instead refreshes
                    // the FCM cross-reference, as happens after a login or logout.
                    if (isDeviceAccount) {
                        FCMUtils.clearFcmRegistrationToken();
                        ConfigurationUtils.stopBackgroundServices();
                    } else {
                        FCMUtils.createFcmCrossReference(false, null);
                    }
                    callback.onSuccess(null);
                }

                @Override
                public void onFailure(VMobException exception) {
                    callback.onFailure(exception);
                }
            });
        }
    }

    @Override
    public void requestPasswordReset(String username, final VMob.ResultCallback<Void> callback) {
        // The second body field is a fixed literal. The caller's callback goes straight to the
        // network layer with no local state change.
        PasswordForgotRequest.RequestBody body = new PasswordForgotRequest.RequestBody(username, "emailPasswordReset");
        PasswordForgotRequest request = new PasswordForgotRequest(body);
        Network.sendRequest(request, callback);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, final VMob.ResultCallback<Void> callback) {
        // The old and new passwords are sent as given, with no local comparison or check.
        PasswordChangeRequest.RequestBody body = new PasswordChangeRequest.RequestBody(oldPassword, newPassword);
        PasswordChangeRequest request = new PasswordChangeRequest(body);
        Network.sendRequest(request, callback);
    }

    @Override
    public void resetPassword(String token, String password, final VMob.ResultCallback<Void> callback) {
        // A pure pass-through: the token and password go into the body in that order, and no
        // session state is touched.
        PasswordResetRequest.RequestBody body = new PasswordResetRequest.RequestBody(token, password);
        PasswordResetRequest request = new PasswordResetRequest(body);
        Network.sendRequest(request, callback);
    }

    @Override
    public void sendMfaToken(VMob.ResultCallback<Void> callback) {
        // The stored MFA JWT picks the endpoint. When it is null, a SendMfaOtpRequest is sent;
        // otherwise a ResendMfaOtpRequest is sent. Both use the caller's callback unchanged.
        String mfaToken = AccessTokenUtils.getInstance().getMfaJwtToken();
        if (mfaToken == null) {
            SendMfaOtpRequest request = new SendMfaOtpRequest();
            Network.sendRequest(request, callback);
        } else {
            ResendMfaOtpRequest resendMfaOtpRequest = new ResendMfaOtpRequest();
            Network.sendRequest(resendMfaOtpRequest, callback);
        }
    }

    @Override
    public void verifyAndConfigureMfaWithToken(String tokenValue, String token, boolean isEnabled, VMob.ResultCallback<Void> callback) {
        // The body receives the three arguments in the same order they arrive, and isEnabled is
        // forwarded without interpretation.
        ConfigureMfaRequest.RequestBody body = new ConfigureMfaRequest.RequestBody(tokenValue, token, isEnabled);
        ConfigureMfaRequest request = new ConfigureMfaRequest(body);
        Network.sendRequest(request, callback);
    }

    @Override
    public void verifyPasswordWithToken(String tokenValue, VMob.ResultCallback<Void> callback) {
        // Only the token value is sent; the result goes straight to the caller's callback.
        VerifyTokenRequest.RequestBody body = new VerifyTokenRequest.RequestBody(tokenValue);
        VerifyTokenRequest request = new VerifyTokenRequest(body);
        Network.sendRequest(request, callback);
    }

    @Override
    public void connectSocialAccount(SocialConnectionInfo info, final VMob.ResultCallback<Void> callback) {
        // The connection info is passed through unchanged, and no local token state changes on
        // success.
        SocialAccountConnectRequest request = new SocialAccountConnectRequest(info);
        Network.sendRequest(request, callback);
    }

    @Override
    public void disconnectSocialAccount(SocialSource info, final VMob.ResultCallback<Void> callback) {
        // The social source alone identifies what to disconnect; the result goes to the caller's
        // callback unchanged.
        SocialAccountDisconnectRequest request = new SocialAccountDisconnectRequest(info);
        Network.sendRequest(request, callback);
    }

    @Override
    public void exchangeAuthCode(String authCode, String codeVerifier, final VMob.ResultCallback<AuthCodeExchangeResponse> callback) {

        //Creating a validation error for when there is no consumer sign in for the event this code exchange is being called.
        VMobValidationException noConsumerSignInError = !isLoggedIn() ? new VMobValidationException("unauthorized_consumer", "Require consumer sign in to exchange auth code.") : null;
        // When the consumer is not logged in, the error is reported (if a callback exists) and the
        // method returns before any request is built.
        if (noConsumerSignInError != null) {
            if (callback != null) {
                callback.onFailure(noConsumerSignInError);
            }
            return;
        }

        // The first two fields are fixed literals and the third is an empty string; only the auth
        // code and the code verifier come from the caller.
        AuthCodeExchangeRequest.RequestBody body =
                new AuthCodeExchangeRequest.RequestBody("authorization_code", "code", "", authCode, codeVerifier);
        // The wrapper only forwards each outcome behind a null check. Nothing from the exchange
        // response is stored in AccessTokenUtils.
        Network.sendRequest(new AuthCodeExchangeRequest(body), new VMob.ResultCallback<AuthCodeExchangeResponse>() {
            @Override
            public void onFailure(VMobException exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }

            @Override
            public void onSuccess(AuthCodeExchangeResponse input) {
                if (callback != null) {
                    callback.onSuccess(input);
                }
            }
        });
    }
}
