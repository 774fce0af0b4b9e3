/*
 * Handles consumer sign-up, login, logout, account deletion, social linking and password calls by
 * sending requests through Network and reporting results to a ResultCallback. Login state is held
 * in AccessTokenUtils: while no consumer is logged in, the current token equals the device token,
 * and login, logout and deletion swap the current token to match. After a login or a consumer
 * deletion, a GCM cross reference is created again. Sign-up can chain a cross-reference request to
 * an external system once the account exists. The deprecated overloads only adapt their arguments
 * and forward them to the builder-based or info-based methods.
 */
package co.braviria.sdk.consumer;

import android.util.Log;

import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.VMobRuntimeException;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.consumer.model.Gender;
import co.braviria.sdk.consumer.model.LoginInfo;
import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.consumer.model.LoginType;
import co.braviria.sdk.consumer.model.SignUpInfo;
import co.braviria.sdk.consumer.model.SignUpType;
import co.braviria.sdk.consumer.model.SocialLoginInfo;
import co.braviria.sdk.consumer.model.SocialSource;
import co.braviria.sdk.consumer.network.ChangePasswordRequest;
import co.braviria.sdk.consumer.network.ConnectSocialAccountRequest;
import co.braviria.sdk.consumer.network.DeleteAccountRequest;
import co.braviria.sdk.consumer.network.DisconnectSocialAccountRequest;
import co.braviria.sdk.consumer.network.LoginRequest;
import co.braviria.sdk.consumer.network.ResetPasswordRequest;
import co.braviria.sdk.consumer.network.SendPasswordResetRequest;
import co.braviria.sdk.consumer.network.SignUpRequest;
import co.braviria.sdk.crossreference.model.ExternalSystem;
import co.braviria.sdk.crossreference.network.CreateCrossReferenceRequest;
import co.braviria.sdk.gcm.GCMUtils;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.network.HeadersUtils;
import co.braviria.sdk.network.Network;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;

import java.util.Date;

public class AuthorizationManager implements IAuthorizationManager {

  private final static String tag = AuthorizationManager.class.getName();

  @Override
  @Deprecated
  public void signUp(SignUpType signUpType, String emailAddressOrPhoneNumber, String password, String firstName, String lastName,
                     String fullName, Gender gender, Date dateOfBirth, Integer homeCityId, String extendedData, ResultCallback<Void> callback) {
    // Sends no username, no verification token and no external system.
    signUpWith(signUpType, emailAddressOrPhoneNumber, null, password, firstName, lastName, fullName, gender, dateOfBirth, homeCityId,
        extendedData, null, null, null, callback);
  }

  @Override
  @Deprecated
  public void signUp(SignUpType signUpType, String emailAddressOrPhoneNumber, String password, String firstName,
                     String lastName, String fullName, Gender gender, Date dateOfBirth, Integer homeCityId, String verificationToken,
                     String extendedData, ResultCallback<Void> callback) {
    // signUpWith takes extendedData before verificationToken, so these two are passed in the
    // reverse order of this signature.
    signUpWith(signUpType, emailAddressOrPhoneNumber, null, password, firstName, lastName, fullName, gender, dateOfBirth, homeCityId,
        extendedData, verificationToken, null, null, callback);
  }

  @Override
  @Deprecated
  public void signUpAndLinkToExternalSystem(SignUpType signUpType, String emailAddressOrPhoneNumber, String username, String password,
                                            String firstName, String lastName, String fullName, Gender gender, Date dateOfBirth, Integer homeCityId, String extendedData,
                                            ExternalSystem externalSystem, String externalSystemUserId, ResultCallback<Void> callback) {
    // Links to an external system but sends no verification token.
    signUpWith(signUpType, emailAddressOrPhoneNumber, username, password, firstName, lastName, fullName, gender, dateOfBirth,
        homeCityId, extendedData, null, externalSystem, externalSystemUserId, callback);
  }

  @Override
  @Deprecated
  public void signUpAndLinkToExternalSystem(SignUpType signUpType, String emailAddressOrPhoneNumber, String username,
                                            String password, String firstName, String lastName, String fullName, Gender gender, Date dateOfBirth, Integer homeCityId,
                                            String verificationToken, String extendedData, ExternalSystem externalSystem, String externalSystemUserId, ResultCallback<Void> callback) {
    signUpWith(signUpType, emailAddressOrPhoneNumber, username, password, firstName, lastName, fullName, gender, dateOfBirth,
        homeCityId, extendedData, verificationToken, externalSystem, externalSystemUserId, callback);
  }

  /**
   * Routes the single contact argument by type: EMAIL puts it in the email address and leaves the
   * phone null, PHONE_NUMBER does the reverse, and any other type sets neither.
   */
  private void signUpWith(SignUpType signUpType, String emailAddressOrPhoneNumber, String username, String password, String firstName,
                          String lastName, String fullName, Gender gender, Date dateOfBirth, Integer homeCityId, String extendedData,
                          String verificationToken, ExternalSystem externalSystem, String externalSystemUserId, ResultCallback<Void> callback) {

    signUp(new SignUpInfo.Builder(signUpType)
        .setEmailAddress((signUpType == SignUpType.EMAIL) ? emailAddressOrPhoneNumber : null)
        .setPhoneNumber((signUpType == SignUpType.PHONE_NUMBER) ? emailAddressOrPhoneNumber : null)
        .setUsername(username)
        .setPassword(password)
        .setFirstName(firstName)
        .setLastName(lastName)
        .setFullName(fullName)
        .setGender(gender)
        .setDateOfBirth(dateOfBirth)
        .setHomeCityId(homeCityId)
        .setExtendedData(extendedData)
        .setVerificationToken(verificationToken)
        .setExternalSystem(externalSystem, externalSystemUserId)
        .create(),
        callback);
  }

  @Override
  public void signUp(final SignUpInfo signUpInfo, final ResultCallback<Void> callback) {
    // The token is handed to HeadersUtils before the request is sent; a null token skips this
    // call.
    if (signUpInfo.getVerificationToken() != null) {
      HeadersUtils.setEmailVerificationToken(signUpInfo.getVerificationToken());
    }

    ResultCallback<Void> linkCallback = callback;

    // Only when both the external system and its user id are non-null is a cross-reference
    // chained; otherwise the caller's callback gets the sign-up result directly.
    if (signUpInfo.getExternalSystem() != null && signUpInfo.getExternalSystemUserId() != null) {
      linkCallback = new ResultCallback<Void>() {
        // After sign-up succeeds, the cross-reference request is sent and its outcome, not the
        // sign-up's, goes to the caller, so a failed link is reported as a failure even though
        // sign-up succeeded.
        @Override
        public void onSuccess(Void response) {
          // Link cross reference
          Network.sendRequest(new CreateCrossReferenceRequest(signUpInfo.getExternalSystem(), signUpInfo.getExternalSystemUserId(), false), callback);
        }

        @Override
        public void onFailure(VMobException e) {
          // A failed sign-up skips the link step.
          callback.onFailure(e);
        }
      };
    }

    // linkCallback is either the caller's own callback or the chaining wrapper built above.
    Network.sendRequest(new SignUpRequest(signUpInfo.getSignUpParams()), linkCallback);
  }

  @Override
  @Deprecated
  public void deleteAccount(ResultCallback<Void> callback) {
    deleteConsumerAccount(callback);
  }

  @Override
  public void deleteConsumerAccount(ResultCallback<Void> callback) {
    // false means a logged-in consumer is required.
    deleteAccountChecked(false, "Trying to delete consumer account without being logged in, so ignoring call...",
        "You can't delete a consumer account without being logged in", callback);
  }

  @Override
  public void deleteDeviceAccount(ResultCallback<Void> callback) {
    // true means no consumer may be logged in, that is, the current token must still be the device
    // token.
    deleteAccountChecked(true, "Trying to delete device account being logged in as a consumer, so ignoring call...",
        "You can't delete the device account without logging out from the consumer account first", callback);
  }

  private void deleteAccountChecked(final boolean deviceAccount, String logMessage, String errorMessage,
                                    final ResultCallback<Void> callback) {
    // Rejects the call locally with CONFLICT when the login state doesn't match the account type:
    // deleting the device account while logged in, or deleting a consumer account while logged
    // out. isLoggedIn throws if there is no current token yet.
    if ((deviceAccount && isLoggedIn()) || (!deviceAccount && !isLoggedIn())) {
      Log.w(tag, logMessage);

      callback.onFailure(new ServerApiException(ServerError.CONFLICT, errorMessage));
    } else {
      // The same request serves both cases; only the token handling after success differs.
      Network.sendRequest(new DeleteAccountRequest(), new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void result) {
          // Deleting the device account clears both stored tokens.
          if (deviceAccount) {
            AccessTokenUtils.updateDeviceToken(null);
            AccessTokenUtils.updateCurrentToken(null);
          } else {
            // Persist the deletion of the consumer account
            AccessTokenUtils.updateCurrentToken(AccessTokenUtils.getDeviceToken());

            // Once the current token falls back to the device token, the GCM cross reference is
            // created again with no callback, so its result has no effect on the success reported
            // next.
            GCMUtils.createGcmCrossReference(false, null);
          }

          callback.onSuccess(null);
        }

        @Override
        public void onFailure(VMobException e) {
          callback.onFailure(e);
        }
      });
    }
  }

  @Override
  public void login(String username, String password, boolean returnCrossReferences, boolean returnConsumerInfo,
                    final ResultCallback<LoginResponse> callback) {
    // Builds username-type login info; loginWithInfo then stores the returned token.
    LoginInfo info = LoginType.USERNAME.makeInfo(username, password, returnCrossReferences, returnConsumerInfo);
    loginWithInfo(info, callback);
  }

  @Override
  public void login(String username, String password, boolean returnCrossReferences, boolean returnConsumerInfo,
                    String verificationToken, ResultCallback<LoginResponse> callback) {
    // The header is set even when the token is null, unlike signUp, which skips a null token.
    HeadersUtils.setEmailVerificationToken(verificationToken);
    login(username, password, returnCrossReferences, returnConsumerInfo, callback);
  }

  @Override
  @Deprecated
  public void loginWithSocialAccount(SocialSource socialSource, String thirdPartyToken, String existingConsumerUsername,
                                     String existingConsumerPassword, ResultCallback<LoginResponse> callback) {
    // Puts the old arguments into SocialLoginInfo with auto-creation turned on.
    SocialLoginInfo socialLoginInfo = new SocialLoginInfo.Builder()
        .setThirdPartyToken(thirdPartyToken)
        .setSocialSource(socialSource)
        .setExistingConsumerUsername(existingConsumerUsername)
        .setExistingConsumerPassword(existingConsumerPassword)
        .setAutoCreateConsumer(true) // true === default value on deprecated method
        .create();

    loginWithSocialAccount(socialLoginInfo, callback);
  }

  @Override
  public void loginWithSocialAccount(SocialLoginInfo socialLoginInfo, ResultCallback<LoginResponse> callback) {
    // Fills LoginType.SOCIAL's eight-argument form from the social info, leaving three slots null.
    LoginInfo info = LoginType.SOCIAL.makeInfo(socialLoginInfo.getThirdPartyToken(), null, socialLoginInfo.getExistingConsumerUsername(),
        socialLoginInfo.getExistingConsumerPassword(), socialLoginInfo.getSocialSource(), null, null, socialLoginInfo.isAutoCreateConsumer());

    loginWithInfo(info, callback);
  }

  /**
   * Shared by both login paths. On success, the response's access token becomes the current token,
   * so isLoggedIn returns true while it differs from the device token. The GCM cross reference is
   * then created again without waiting for its result. The callback may be null, in which case
   * reporting is skipped.
   */
  private static void loginWithInfo(LoginInfo info, final ResultCallback<LoginResponse> callback) {
    Network.sendRequest(new LoginRequest(info), new ResultCallback<LoginResponse>() {
      @Override
      public void onSuccess(LoginResponse response) {
        // Persist the login in the consumer account
        AccessTokenUtils.updateCurrentToken(response.getAccessToken());

        GCMUtils.createGcmCrossReference(false, null);

        if (callback != null) {
          callback.onSuccess(response);
        }
      }

      @Override
      public void onFailure(VMobException e) {
        if (callback != null) {
          callback.onFailure(e);
        }
      }
    });
  }

  @Override
  public void logout(final ResultCallback<Void> callback) {
    // Refuses with CONFLICT while still on the device token; the callback may be null.
    if (!isLoggedIn()) {
      Log.w(tag, "You can't logout from a consumer account without being logged in");

      if (callback != null) {
        callback.onFailure(new ServerApiException(ServerError.CONFLICT, "You can't logout from a consumer account without being logged in"));
      }
    } else {
      // Kept so the logout can be undone if the GCM update fails.
      final String previousToken = AccessTokenUtils.getCurrentToken();

      // Persists the logout
      AccessTokenUtils.updateCurrentToken(AccessTokenUtils.getDeviceToken());

      // The token is switched before this asynchronous step, so isLoggedIn is already false while
      // it runs. With GCM on, success is reported only after the cross reference is created for
      // the device; on failure the previous consumer token is restored and the consumer stays
      // logged in. With GCM off, success is reported at once.
      if (ConfigurationUtils.isGcmEnabled()) {
        GCMUtils.createGcmCrossReference(false, new ResultCallback<Void>() {
          @Override
          public void onSuccess(Void response) {
            if (callback != null) {
              callback.onSuccess(null);
            }
          }

          @Override
          public void onFailure(VMobException e) {
            // Roll back the logout
            AccessTokenUtils.updateCurrentToken(previousToken);
            if (callback != null) {
              callback.onFailure(e);
            }
          }
        });
      } else {
        if (callback != null) {
          callback.onSuccess(null);
        }
      }
    }
  }

  @Override
  public boolean isLoggedIn() {
    // A consumer is logged in when a current token exists and differs from the device token.
    String currentToken = AccessTokenUtils.getCurrentToken();

    if (currentToken == null) {
      // A null current token is taken to mean initialization hasn't finished, so this throws
      // instead of returning false.
      throw new VMobRuntimeException("This method can't be called before the VMob SDK initialization has finished...");
    }

    // Example: when the current token equals the device token this returns false; after a login
    // replaces it with the consumer's token, it returns true.
    return !currentToken.equals(AccessTokenUtils.getDeviceToken());
  }

  @Override
  public void connectSocialAccount(SocialSource socialSource, String thirdPartyToken,
                                   boolean updateConsumerInfo, ResultCallback<Void> callback) {
    // This and the following methods each send one request and pass the caller's callback straight
    // through, with no token changes.
    Network.sendRequest(new ConnectSocialAccountRequest(socialSource, thirdPartyToken, updateConsumerInfo), callback);
  }

  @Override
  public void disconnectSocialAccount(SocialSource socialSource, ResultCallback<Void> callback) {
    Network.sendRequest(new DisconnectSocialAccountRequest(socialSource), callback);
  }

  @Override
  public void changePassword(String currentPassword, String newPassword, ResultCallback<Void> callback) {
    Network.sendRequest(new ChangePasswordRequest(currentPassword, newPassword), callback);
  }

  @Override
  public void requestPasswordReset(String username, ResultCallback<Void> callback) {
    Network.sendRequest(new SendPasswordResetRequest(username), callback);
  }

  @Override
  public void resetPassword(String verificationToken, String newPassword, ResultCallback<Void> callback) {
    // Here the verification token goes inside the request rather than through HeadersUtils.
    Network.sendRequest(new ResetPasswordRequest(verificationToken, newPassword), callback);
  }
}
