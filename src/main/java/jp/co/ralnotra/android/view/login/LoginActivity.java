/*
 * Runs the account screens: login by mail or Twitter, sign-up, one-time-password (OTP) checks,
 * profile and mail changes, password reset, account deletion and logout, all as one event-driven
 * state machine. On each start, setUpActivity turns the launch extras into flags and a first
 * AuthEvent and hands it to onAuthEvent. That method switches on the event id and then on its
 * type. A none event shows loading and calls an AuthJob step or posts the next event. The matching
 * callback, onSuccess and onFailure events arrive back on the main thread over EventBus and pick
 * the next fragment or event. The launch flags, coupon, deep link and store id decide the activity
 * result and the follow-up actions once login finishes. The AuthJob AuthEvent subscription is
 * paused in onCreate and onPause and resumed in onStart and onResume.
 */
package jp.co.ralnotra.android.view.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.braviria.sdk.VMobException;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.cache.AppCache;
import jp.co.ralnotra.android.cache.StoreCache;
import jp.co.ralnotra.android.event.MMROptInResultEvent;
import jp.co.ralnotra.android.event.RefreshNewsEvent;
import jp.co.ralnotra.android.event.RestrictedModeEvent;
import jp.co.ralnotra.android.event.coupon.CouponToMobileStoreEvent;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.event.login.AuthSuccessEvent;
import jp.co.ralnotra.android.event.login.BackStackEvent;
import jp.co.ralnotra.android.event.login.InitEvent;
import jp.co.ralnotra.android.event.store.StoreLastOrderUpdateEvent;
import jp.co.ralnotra.android.job.AuthJob;
import jp.co.ralnotra.android.job.CouponJob;
import jp.co.ralnotra.android.job.SettingJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.mds.MdsMainActivity;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.network.vmob.model.VMobExceptionNoRetry;
import jp.co.ralnotra.android.overflow.utils.MFAManager;
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks;
import jp.co.ralnotra.android.util.IntentSecurityHelper;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.RemoteConfigManager;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.util.TrackUtil;
import jp.co.ralnotra.android.util.TwitterAuthorizationInfo;
import jp.co.ralnotra.android.view.home.MainActivity;
import jp.co.ralnotra.android.view.home.UserCenterActivity;
import jp.co.ralnotra.android.view.login.Fragments.AccountEditFragment;
import jp.co.ralnotra.android.view.login.Fragments.ChangeMailFragment;
import jp.co.ralnotra.android.view.login.Fragments.MailRegisterFragment;
import jp.co.ralnotra.android.view.login.Fragments.MmrOptInFragment;
import jp.co.ralnotra.android.view.login.Fragments.ReLoginFragment;
import jp.co.ralnotra.android.view.login.Fragments.RequestResetPasswordFragment;
import jp.co.ralnotra.android.view.login.Fragments.TwitterRegisterFragment;
import jp.co.ralnotra.android.view.login.Fragments.VerifyOTPFragment;
import jp.co.ralnotra.android.view.login.views.ChangeEmailFailDialog;
import jp.co.ralnotra.android.view.login.views.OpenOPTDialog;
import jp.co.ralnotra.android.view.login.views.SendOPTOverrunDialog;
import jp.co.ralnotra.android.view.mmr.ConsentTag;
import jp.co.ralnotra.android.view.mmr.MMRConsentManager;
import jp.co.ralnotra.android.view.mop.Cart.Cart;
import jp.co.ralnotra.android.view.mop.SelectedProduct;
import jp.co.ralnotra.android.view.mop.dialog.LoadingMessageDialogFragment;
import jp.co.ralnotra.android.view.webview.WebViewActivity;
import jp.co.ralnotra.android.wmop.util.GsonObj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screens, loading and snackbar helpers used below (showLoading, dismissDialog, loadingOnSuccess,
 * loadingOnFailure, replaceFragment, pushFragment, contextThemeWrapper) come from the
 * TinyToolbarActivity base class, not from this class.
 */
public class LoginActivity extends TinyToolbarActivity {
  /**
   * ButterKnife binding made in onCreate and released in onDestroy.
   */
  private Unbinder unbinder;

  /**
   * Stores the flag that goReLoginMail passes to AuthJob.goReLoginMail on its next none event.
   */
  public void setCleanEmail(boolean cleanEmail) {
    isCleanEmail = cleanEmail;
  }

  /**
   * Keys shared by the launch intent extras and every AuthEvent bundle. eventId holds the ordinal
   * of an AuthEvent.EventId, as written by the newStartActivityBundle helpers and read back in
   * setUpActivity.
   */
  public class BundleKeys {
    public static final String eventId = "EventId";
    public static final String goStart = "goStart";
    public static final String url = "url";
    public static final String title = "title";
    public static final String email = "email";
    public static final String password = "password";
    public static final String oldPassword = "oldPassword";
    public static final String birthDay = "birthDay";
    public static final String childBirthDay = "childBirthDay";
    public static final String numberChild = "numberChild";
    public static final String gender = "gender";
    public static final String memberId = "memberId";
    public static final String firstName = "firstName";
    public static final String lastName = "lastName";
    public static final String nickName = "nickName";
    public static final String zipCode = "zipCode";
    public static final String accessToken = "accessToken";
    public static final String thirdPartySecret = "thirdPartySecret";
    public static final String thirdPartyUserId = "thirdPartyUserId";
    public static final String isFromCheckout = "isFromCheckout";
    public static final String isFromCS = "isFromCS";
    public static final String isRegistered = "isRegistered";
    public static final String isFromVerifyOTP = "isFromVerifyOTP";
    public static final String mfaSourceType = "mfaSourceType";
    public static final String otp = "otp";
    public static final String enableMFA = "enableMFA";
    public static final String mfaErrorCode = "mfaErrorCode";
    public static final String isFromCoupon = "isFromCoupon";
    public static final String coupon = "coupon";
    public static final String deepLinkUrl = "deepLinkUrl";
    public static final String storeId = "storeId";
    public static final String isFromMdsAddress = "isFromMdsAddress";
    public static final String isDelivery = "isDelivery";
  }

  /**
   * Launch flags copied from the intent in setUpActivity. They are read only after a successful
   * login, to set the activity result.
   */
  private boolean isFromCheckout = false;
  private boolean isFromMdsAddAddress = false;
  private boolean isFromCS = false;

  /**
   * isCouponMobileOrder and isDelivery decide in checkCouponOrder whether and where a coupon
   * product is opened after login.
   */
  private boolean isCouponMobileOrder = false;
  private boolean isDelivery = false;
  /**
   * Starts true and can be changed by setCleanEmail. Only the goReLoginMail none step reads it.
   */
  boolean isCleanEmail = true;

  /**
   * Deep link from the launch extras. afterRegisterUserInfo and the registered branch of
   * goRegisterUserInfo open it through ScreenTransitionUtil when it is non-empty.
   */
  private String deepLinkUrl = null;

  /**
   * Coupon parsed from the JSON string under BundleKeys.coupon. It stays null when that extra is
   * absent.
   */
  private Coupon selectedCoupon = null;

  /**
   * Store id from the launch extras. handleStoreFavorite returns it in the result intent.
   */
  private String storeId = null;
  /**
   * AuthEvent that started the current Twitter flow. It is set just before twitterLogin is called,
   * and the launcher callback uses it to rebuild the follow-up or failure event.
   */
  private AuthEvent twitterEvent = null;

  /**
   * Must be registered in onCreate, because the Activity Result API only accepts registration
   * before the activity reaches STARTED.
   */
  ActivityResultLauncher<Intent> twitterActivityResultLauncher;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds before anything else so that views are ready for the fragments shown from onStart.
    unbinder = ButterKnife.bind(this);

    // LoginActivity内でのAuthJobイベントが重複するので当時AuthJobに来ているイベントを止める
    MyApplication.getContext().pauseSubscriber(AuthJob.class.getName(), AuthEvent.class);

    // Handles the result of TwitterLoginActivity. RESULT_OK carries the authorization info and
    // whether the flow is a sign-up. RESULT_CANCELED may carry the exception that made the login
    // fail.
    twitterActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
              TwitterAuthorizationInfo authorizationInfo = null;
              boolean isTwitterRegister = false;
              if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                  // With no result data, authorizationInfo stays null and isTwitterRegister stays
                  // false, so the re-login branch below is taken.
                  authorizationInfo = (TwitterAuthorizationInfo) data.getSerializableExtra("authorizationInfo");
                  isTwitterRegister = data.getBooleanExtra("isTwitterRegister", false);
                }
                // The loading dialog stays up until the job's reply reaches the doReLoginTwitter
                // or doRegisterTwitter handler, and those handlers take it down.
                showLoading(getString(R.string.login_job_loading_title));
                // Sign-up goes to goRegisterTwitter and login to doReLoginTwitter. Both receive
                // twitterEvent so that their replies keep its bundle and ids.
                if(isTwitterRegister){
                  AuthJob.goRegisterTwitter(authorizationInfo, twitterEvent);
                }else{
                  AuthJob.doReLoginTwitter(authorizationInfo, twitterEvent);
                }
                // Cleared once handed to the job, so a later cancel result does not post a failure
                // for a flow that already went on.
                twitterEvent = null;
              } else if (result.getResultCode() == RESULT_CANCELED) {
                Intent data = result.getData();
                if (data != null) {
                  Exception exception = (Exception) data.getSerializableExtra("loginFailed");
                  if (exception != null && twitterEvent != null) {
                    boolean isMaintenance = false;
                    // Marks the failure as maintenance only for the SDK ServerApiException with
                    // ServerError.MAINTENANCE. Every other exception is posted with isMaintenance
                    // false.
                    if (exception instanceof ServerApiException && (((ServerApiException) exception).getError() == ServerError.MAINTENANCE)) {
                      isMaintenance = true;
                    }

                    // The failure is rebuilt from the stored twitterEvent, so its event id and
                    // caller match the branch that launched the login. doReLoginTwitter or
                    // goRegisterTwitter sets twitterEvent beforehand, and a cancel does not clear
                    // it; in an activity recreated meanwhile it is null and nothing is posted, as
                    // for a cancel with no loginFailed extra.
                    EventBus.getDefault().post(new AuthEvent(twitterEvent.getEventId(), twitterEvent.getCallerEventId(), AuthEvent.EventType.onFailure, twitterEvent.getBundle(), exception, isMaintenance));
                  }

                }
              }
            });
  }

  /**
   * Unbinds ButterKnife and then releases the AuthJob subscriber hold taken in onCreate and
   * onPause.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();

    // ButterKnife's Unbinder throws IllegalStateException when its bindings are already cleared.
    // That case is ignored so that destruction always reaches releaseSubscriber.
    try {
      if (unbinder != null) {
        unbinder.unbind();
      }
    } catch (IllegalStateException e) {

    }
    MyApplication.getContext().releaseSubscriber(AuthJob.class.getName());
  }

  /**
   * Mirrors the resume in onResume, so the AuthJob subscription is paused whenever this activity
   * leaves the foreground.
   */
  @Override
  public void onPause() {
    super.onPause();
    MyApplication.getContext().pauseSubscriber(AuthJob.class.getName(), AuthEvent.class);
  }

  /**
   * Reacts only when restricted mode is on and a user is logged in. The activity finishes once the
   * dialog is dismissed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRestrictedModeEvent(RestrictedModeEvent event) {
    if (event.isRestrictedMode() && ContentsManager.isLoggedIn()) {

      showRestrictedModeDialog(new OnRestrictedModeDialogDismissListener() {
        @Override
        public void onRestrictedModeDialogDismiss() {
          finish();
        }
      });
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // LoginActivity内でのAuthJobイベントが重複するので当時AuthJobに来ているイベントを流す
    MyApplication.getContext().resumeSubscriber(AuthJob.class.getName());
  }

  /**
   * Resumes the AuthJob subscription before setUpActivity runs, so the first event dispatched
   * there and its replies are not held.
   */
  @Override
  public void onStart() {
    super.onStart();
    // LoginActivity内でのAuthJobイベントが重複するので当時AuthJobに来ているイベントを流す
    MyApplication.getContext().resumeSubscriber(AuthJob.class.getName());
    // Runs on every start, including a return from another activity. The back-stack check inside
    // keeps it from restarting the flow once a fragment is showing.
    setUpActivity();
  }

  /**
   * Builds and dispatches the first AuthEvent of the session from the launch extras. It does
   * nothing when the fragment back stack already has entries, which is the state after any
   * pushFragment.
   */
  private void setUpActivity() {
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      return;
    }

    // Used when there are no extras or the eventId extra is out of range.
    AuthEvent.EventId startEventId = AuthEvent.EventId.goReLoginMail;
    Bundle causedBundle = new Bundle();
    if (getIntent().getExtras() != null) {
      // Copies every extra, so the first event's bundle carries the caller's keys, such as email
      // or goStart, to the later steps.
      causedBundle.putAll(getIntent().getExtras());
      // A missing eventId extra reads as -1, which the range check below rejects.
      int irrIndex = causedBundle.getInt(LoginActivity.BundleKeys.eventId, -1);


      isFromCheckout = causedBundle.getBoolean(LoginActivity.BundleKeys.isFromCheckout);
      isFromMdsAddAddress = causedBundle.getBoolean(BundleKeys.isFromMdsAddress);
      isDelivery = causedBundle.getBoolean(BundleKeys.isDelivery);
      isFromCS = causedBundle.getBoolean(LoginActivity.BundleKeys.isFromCS);

      isCouponMobileOrder = causedBundle.getBoolean(LoginActivity.BundleKeys.isFromCoupon);
      deepLinkUrl = causedBundle.getString(LoginActivity.BundleKeys.deepLinkUrl);
      storeId = causedBundle.getString(LoginActivity.BundleKeys.storeId);

      // Gson returns null for a null JSON string, so a launch without a coupon extra leaves
      // selectedCoupon null.
      selectedCoupon = GsonObj.INSTANCE.getGson().fromJson(causedBundle.getString(LoginActivity.BundleKeys.coupon), Coupon.class);

      // Only an ordinal inside EventId.values() is used. For example, an extra of 0 selects the
      // first EventId, while -1 or a value at or past values().length keeps goReLoginMail.
      if (irrIndex != -1 && irrIndex >= 0 && irrIndex < (AuthEvent.EventId.values().length)) {
        startEventId = (AuthEvent.EventId.values()[irrIndex]);
      }
    }
    // Overwrites eventId with the ordinal of the id actually chosen, so an out-of-range extra ends
    // up as goReLoginMail's ordinal in the bundle.
    causedBundle.putAll(LoginActivity.newStartActivityBundle(startEventId));

    // Called directly instead of posted, so the first step runs synchronously inside onStart with
    // type none.
    onAuthEvent(new AuthEvent(startEventId, AuthEvent.EventType.none, causedBundle, null));
  }

  /**
   * Requests fresh notification settings and local user config, tagged with this class's simple
   * name. Both logout outcomes call it.
   */
  private void setupMenu() {
    // Refresh View
    SettingJob.getNotification(LoginActivity.class.getSimpleName());
    SettingJob.getLocalUserConfig(LoginActivity.class.getSimpleName());
  }

  /**
   * Central dispatcher for every AuthEvent, run on the main thread at priority 290. Each id
   * usually cycles through none, which starts a step, then callback, onSuccess or onFailure as
   * replies. Inside anonymous callbacks the parameter named event shadows this event, which is why
   * those callbacks use the captured bundle.
   */
  @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
  public void onAuthEvent(final AuthEvent event) {
    // Hides the soft keyboard first, so it is not left over the loading dialog or the next
    // fragment.
    View v = getCurrentFocus();
    if (v != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    // One Bundle instance is passed along the chain. Several callbacks add keys such as
    // mfaSourceType or mfaErrorCode to it before forwarding it, so later steps see those writes.
    final Bundle bundle = event.getBundle();

    // A return ends handling. A break inside an inner switch, used for the restricted-mode cases,
    // leaves only that switch and then reaches the break after it. A type with no inner case does
    // the same and so does nothing.
    switch (event.getEventId()) {
      case openUrl: {
        // Opens the page given by BundleKeys.url, titled with BundleKeys.title, in
        // WebViewActivity. The title and url bundle values are passed as-is, without checks.
        Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(this, WebViewActivity.class);
        intent.putExtra("WEB_APP_TITLE", bundle.getString(BundleKeys.title));
        intent.putExtra("webAppUrl", bundle.getString(BundleKeys.url));
        startActivity(intent);
      }
      return;

      // none asks AuthJob to prepare the mail login. Any reply type then shows ReLoginFragment
      // once the loading snackbar is dismissed.
      case goReLoginMail: {
        switch (event.getEventType()) {
          case none: {
            // Uses the event's log id when it has one. Otherwise it logs under the generic
            // existing-user name.
            String logEventName = (event.getLogId() != null) ? event.getLogId() : "Sign Up - Existing user";
            ContentsManager.logEvent(logEventName, null);

            showLoading(getString(R.string.login_job_loading_title));

            AuthJob.goReLoginMail(event, isCleanEmail);
          }
          return;

          default: {
            final LoginActivity loginActivity = this;
            loadingOnSuccess(null, new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                // Tags the bundle with ReLoginMail so that, after OTP, doMFA routes its success
                // back to doReLoginMail. setStartOTP(false) marks that no OTP screen is in
                // progress.
                bundle.putSerializable(BundleKeys.mfaSourceType, MFAManager.MfaSourceType.ReLoginMail);
                AppCache.INSTANCE.setStartOTP(false);
                loginActivity.replaceFragment(new ReLoginFragment(), bundle);
              }
            });
          }
          return;
        }
      }

      // none submits the mail login. callback continues it after OTP success, which the
      // ReLoginMail branch of doMFA onSuccess posts. onSuccess shows a message and then moves on
      // to goRegisterUserInfo.
      case doReLoginMail: {
        switch (event.getEventType()) {
          case none: {
            ContentsManager.logEvent("Login - McID login attempted", null);

            new FirebaseEvent(FirebaseEvent.ContentType.user, "login_id_start").logEvent();
            showLoading(getString(R.string.login_job_loading_title));

            AuthJob.doReLoginMail(event);
          }
          return;

          case callback: {
            AuthJob.reLoginMailAfterMFA(event);
          }
          return;

          case onSuccess: {
            dismissDialog(DialogId.Loading);
            ContentsManager.logEvent("Login - McID login completed", null);
            TrackUtil.INSTANCE.loginSuccess(TrackUtil.UserMethodType.EMAIL);
            new FirebaseEvent(FirebaseEvent.ContentType.user, "login_id_completed").logEvent();

            // The next step is posted only when the completion dialog is dismissed, so the user
            // sees the message before the profile check starts.
            LoadingMessageDialogFragment.Companion.show(getSupportFragmentManager(), true,
                    getString(R.string.auth_complete_login_message),
                    new DialogInterface.OnDismissListener() {
                      @Override
                      public void onDismiss(DialogInterface e) {
                        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goRegisterUserInfo, AuthEvent.EventType.none, bundle, null));
                      }
                    }
            );
          }
          return;

          case onFailure: {
            ContentsManager.logEvent("Login - McID login failure", null);
            new FirebaseEvent(FirebaseEvent.ContentType.user, "login_id_failed").logEvent();

            // In restricted mode only the loading dialog is removed and the restricted dialog
            // shown. The break skips the error snackbar below.
            if (event.isRestrictedMode()) {
              dismissDialog(DialogId.Loading);
              showRestrictedModeDialog();
              break;
            }

            Exception exception = event.getException();
            // Walks two levels of causes: a VMobExceptionNoRetry whose cause's cause is an SDK
            // ServerApiException with the Locked MFA error code means too many OTP sends. That
            // case shows SendOPTOverrunDialog instead of the generic error. A shorter chain falls
            // through to the generic error.
            if (exception instanceof VMobExceptionNoRetry) {
              Throwable throwable =  exception.getCause();
              if (throwable != null) {
                Throwable errorCausedBy = throwable.getCause();
                if (errorCausedBy instanceof ServerApiException) {
                  ServerApiException serviceException = (ServerApiException) errorCausedBy;
                  if (Objects.equals(serviceException.getErrorCode(), MFAManager.ErrorType.Locked.getValue())) {
                    dismissDialog(DialogId.Loading);
                    SendOPTOverrunDialog.Companion.show(getSupportFragmentManager());
                    break;
                  }
                }
              }
            }


            // Title and body are joined with a newline into one snackbar text. Only the body is
            // sent to tracking.
            String defaultMessage = getString(R.string.login_error_title) +  "\n" +
                    getString(R.string.login_error_message);
            TrackUtil.INSTANCE.loginFail(getString(R.string.login_error_message));
            loadingOnFailure(defaultMessage, null, exception);
          }
          return;
        }
      }
      break;

      // none asks AuthJob to prepare the Twitter login. Any reply then starts the actual Twitter
      // login by posting doReLoginTwitter none with the same bundle.
      case goReLoginTwitter: {
        switch (event.getEventType()) {
          case none: {
            showLoading(getString(R.string.login_job_loading_title));
            AuthJob.goReLoginTwitter(event);
          }
          return;

          default: {
            loadingOnSuccess(null, new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doReLoginTwitter, AuthEvent.EventType.none, bundle, null));
              }

            });
          }
          return;
        }
      }

      // none remembers the event and launches TwitterLoginActivity. The launcher callback turns
      // the result into an AuthJob call or a failure event, whose reply lands in the cases below.
      case doReLoginTwitter: {
        switch (event.getEventType()) {
          case none: {
            ContentsManager.logEvent("Login - Twitter login attempted", null);
            new FirebaseEvent(FirebaseEvent.ContentType.user, "login_twitter_start").logEvent();

            // Must be set before twitterLogin. The launcher callback reads it to build the failure
            // event, and only a successful result clears it.
            twitterEvent = event;
            twitterLogin(false);
          }
          return;

          case onSuccess: {
            dismissDialog(DialogId.Loading);
            ContentsManager.logEvent("Login - Twitter login completed", null);
            TrackUtil.INSTANCE.loginSuccess(TrackUtil.UserMethodType.TWITTER);
            new FirebaseEvent(FirebaseEvent.ContentType.user, "login_twitter_completed").logEvent();

            LoadingMessageDialogFragment.Companion.show(getSupportFragmentManager(), true,
                    getString(R.string.auth_complete_login_message),
                    new DialogInterface.OnDismissListener() {
              @Override
              public void onDismiss(DialogInterface e) {
                EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goRegisterUserInfo, AuthEvent.EventType.none, bundle, null));
              }
            }
          );
          }
          return;

          case onFailure: {
            ContentsManager.logEvent("Login - Twitter login failure", null);
            new FirebaseEvent(FirebaseEvent.ContentType.user, "login_twitter_failed").logEvent();

            // This is the app's own ServerApiException in network.common.exception, not the SDK
            // class handled elsewhere. A social-account conflict gets its own message and returns
            // before the restricted-mode check.
            if (event.getException() instanceof jp.co.ralnotra.android.network.common.exception.ServerApiException) {
              jp.co.ralnotra.android.network.common.exception.ServerApiException serverApiException = (jp.co.ralnotra.android.network.common.exception.ServerApiException) event.getException();
              if (serverApiException.getReason() == jp.co.ralnotra.android.network.common.exception.ServerApiException.ExceptionReason.LOGIN_WITH_SOCIAL_ACCOUNT_CONFLICT) {
                loadingOnFailure(getString(R.string.login_job_do_relogin_twitter_failure_not_regist), null, event.getException());
                TrackUtil.INSTANCE.loginFail(getString(R.string.login_job_do_relogin_twitter_failure_not_regist));
                return;
              }
            }

            if (event.isRestrictedMode()) {
              dismissDialog(DialogId.Loading);
              showRestrictedModeDialog();
              break;
            }

            loadingOnFailure(getString(R.string.login_job_do_relogin_twitter_failure), null, event.getException());
            TrackUtil.INSTANCE.loginFail(getString(R.string.login_job_do_relogin_twitter_failure));
          }
          return;
        }
      }
      break;

      // Sign-up by mail: none prepares it through AuthJob. Any reply shows MailRegisterFragment
      // once the loading snackbar is dismissed.
      case goRegisterMail: {
        switch (event.getEventType()) {
          case none: {
            ContentsManager.logEvent("Sign Up - New user", null);

            showLoading(getString(R.string.login_job_loading_title));
            AuthJob.goRegisterMail(event);
          }
          return;

          default:
          {
            final LoginActivity loginActivity = this;
            loadingOnSuccess(null, new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                // Tags the bundle with RegisterMail. goMFA then opens OTP without the confirm
                // dialog, and doMFA onSuccess routes back to doRegisterMail.
                bundle.putSerializable(BundleKeys.mfaSourceType, MFAManager.MfaSourceType.RegisterMail);
                AppCache.INSTANCE.setStartOTP(false);
                loginActivity.replaceFragment(new MailRegisterFragment(), bundle);
              }
            });
          }
          return;
        }
      }

      // callback arrives after OTP success and completes the sign-up through mailSignupAfterMFA.
      // none submits the form. onSuccess moves on to goRegisterUserInfo.
      case doRegisterMail: {
        switch (event.getEventType()) {
          case callback: {
            AuthJob.mailSignupAfterMFA(event);
          }
          return;

          case none: {
            ContentsManager.logEvent("Sign Up - Mail registration", null);
            new FirebaseEvent(FirebaseEvent.ContentType.user, "subscribe_id_start").logEvent();

            showLoading(getString(R.string.login_job_loading_title));
            AuthJob.doRegisterMail(event);
          }
          return;

          case onSuccess: {
            ContentsManager.logEvent("Sign Up - Mail registration completed", null);
            TrackUtil.INSTANCE.signUpSuccess(TrackUtil.UserMethodType.EMAIL);
            new FirebaseEvent(FirebaseEvent.ContentType.user, "subscribe_id_completed").logEvent();

            EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goRegisterUserInfo, AuthEvent.EventType.none, bundle, null));
            TrackUtil.INSTANCE.trackRegisterSuccess(TrackUtil.UserMethodType.EMAIL);
          }
          return;

          // The loading dialog is removed first, for every failure kind. The sign-up conflict and
          // fraud reasons of the app's ServerApiException and restricted mode each end with a
          // break.
          case onFailure: {
            dismissDialog(DialogId.Loading);

            ContentsManager.logEvent("Sign Up - Mail Login failure", null);
            ContentsManager.logEvent("Sign Up - Abandoned Screen", null);

            new FirebaseEvent(FirebaseEvent.ContentType.user, "subscribe_id_failed").logEvent();

            if (event.getException() instanceof jp.co.ralnotra.android.network.common.exception.ServerApiException) {
              jp.co.ralnotra.android.network.common.exception.ServerApiException exception = (jp.co.ralnotra.android.network.common.exception.ServerApiException) event.getException();
              if (exception.getReason() == jp.co.ralnotra.android.network.common.exception.ServerApiException.ExceptionReason.SIGINUP_CONFLICT
                      || exception.getReason() == jp.co.ralnotra.android.network.common.exception.ServerApiException.ExceptionReason.SIGNUP_FRAUD) {
                break;
              }
            }

            if (event.isRestrictedMode()) {
              dismissDialog(DialogId.Loading);
              showRestrictedModeDialog();
              break;
            }

          }
          return;
        }
      }
      break;

      // none stores the event and launches TwitterLoginActivity in sign-up mode. A successful
      // reply pushes TwitterRegisterFragment after the loading snackbar closes.
      case goRegisterTwitter: {
        switch (event.getEventType()) {
          case none: {
            ContentsManager.logEvent("Sign Up - Twitter registration", null);
            new FirebaseEvent(FirebaseEvent.ContentType.user, "subscribe_twitter_start").logEvent();

            twitterEvent = event;
            twitterLogin(true);
          }
          return;

          case onSuccess: {
            loadingOnSuccess(null, new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                pushFragment(new TwitterRegisterFragment(), bundle);
              }
            });
          }
          return;

          case onFailure: {
            ContentsManager.logEvent("Sign Up - Twitter Login failure", null);
            ContentsManager.logEvent("Sign Up - Abandoned Screen", null);

            new FirebaseEvent(FirebaseEvent.ContentType.user, "subscribe_twitter_failed").logEvent();

            if (event.isRestrictedMode()) {
              dismissDialog(DialogId.Loading);
              showRestrictedModeDialog();
              break;
            }

            loadingOnFailure(getString(R.string.social_register_tw_error_message), null, event.getException());
            TrackUtil.INSTANCE.singUpFail(getString(R.string.social_register_tw_error_message));
          }
          return;
        }
      }
      break;

      // none submits the Twitter sign-up details, shown by the password-setting step in the log
      // name. onSuccess moves on to goRegisterUserInfo with the same bundle.
      case doRegisterTwitter: {
        switch (event.getEventType()) {
          case none: {
            ContentsManager.logEvent("Sign Up - Password setting completed (Twitter user)", null);
            new FirebaseEvent(FirebaseEvent.ContentType.user, "subscribe_twitter_next").logEvent();

            showLoading(getString(R.string.login_job_loading_title));
            AuthJob.doRegisterTwitter(event);
          }
          return;

          case onSuccess: {
            ContentsManager.logEvent("Sign Up - Twitter registration completed", null);
            TrackUtil.INSTANCE.signUpSuccess(TrackUtil.UserMethodType.TWITTER);
            TrackUtil.INSTANCE.trackRegisterSuccess(TrackUtil.UserMethodType.TWITTER);
            new FirebaseEvent(FirebaseEvent.ContentType.user, "subscribe_twitter_completed").logEvent();

            EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goRegisterUserInfo, AuthEvent.EventType.none, bundle, null));
          }
          return;

          case onFailure: {
            ContentsManager.logEvent("Sign Up - Twitter Login failure", null);
            ContentsManager.logEvent("Sign Up - Abandoned Screen", null);

            new FirebaseEvent(FirebaseEvent.ContentType.user, "subscribe_twitter_failed").logEvent();

            if (event.isRestrictedMode()) {
              dismissDialog(DialogId.Loading);
              showRestrictedModeDialog();
              break;
            }

            loadingOnFailure(getString(R.string.social_register_tw_error_message), null, event.getException());
          }
          return;
        }
      }
      break;

      // Decides how to open the OTP screen. Mail sign-up, or an account with MFA on, opens
      // VerifyOTPFragment at once. Otherwise a confirm dialog comes first and opens it from its
      // callback.
      case goMFA: {
        switch (event.getEventType()) {
          case none: {
            MFAManager.MfaSourceType mfaSourceType = (MFAManager.MfaSourceType)bundle.getSerializable(BundleKeys.mfaSourceType);
            // When the bundle has no enableMFA key, MFA counts as on exactly when the SDK holds an
            // MFA JWT token. For example, no key and a stored token give true, so the OTP screen
            // opens directly.
            boolean enableMFA = bundle.getBoolean(LoginActivity.BundleKeys.enableMFA, AccessTokenUtils.getInstance().getMfaJwtToken() != null);

            if (mfaSourceType == MFAManager.MfaSourceType.RegisterMail || enableMFA) {
              openOTP(bundle);
            } else {
              dismissDialog(DialogId.Loading);
              // Marked as started before the dialog, since the loading dialog is already gone
              // while the user decides.
              AppCache.INSTANCE.setStartOTP(true);
              OpenOPTDialog.Companion.show(getSupportFragmentManager(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                  openOTP(bundle);
                  return null;
                }
              });
            }
          }
          return;
        }
      }
      break;

      // none verifies the OTP entered for a login through MFAManager. callback verifies it while
      // turning on email MFA. The results come back as doMFA onSuccess or onFailure, and onSuccess
      // routes by mfaSourceType.
      case doMFA: {
        switch (event.getEventType()) {
          case none: {
            showLoading(getString(R.string.login_job_loading_title));
            // An absent otp key reads as an empty string, which is still sent to MFAManager.
            String otp = event.getBundle().getString(LoginActivity.BundleKeys.otp, "");
            MFAManager.Companion.getShared().loginWithMFAOtp(otp,
                    new Function0<Unit>() {
                      @Override
                      public Unit invoke() {
                        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doMFA, AuthEvent.EventType.onSuccess, bundle, null));
                        return null;
                      }
                    },
                    new Function1<VMobException, Unit>() {
                      @Override
                      public Unit invoke(VMobException vMobException) {
                        // Stays empty unless the failure is an SDK ServerApiException, so a
                        // non-server error posts onFailure with an empty mfaErrorCode.
                        String errorCode = "";
                        if (vMobException instanceof ServerApiException) {
                          ServerApiException serviceException = (ServerApiException) vMobException;
                          Integer code = serviceException.getStatusCode();
                          errorCode = serviceException.getErrorCode();
                          // A 401 ends the session: a logout is posted instead of onFailure, with
                          // isFromVerifyOTP set so that doLogout onSuccess returns to a login
                          // screen instead of finishing.
                          if (code == 401) {
                            AuthEvent.EventId eventType = AuthEvent.EventId.doLogout;
                            // This fresh bundle shadows the event bundle and has no mfaSourceType.
                            // The logout success therefore takes its fallback branch and shows
                            // ReLoginFragment tagged ReLoginMail.
                            Bundle bundle = LoginActivity.newStartActivityBundle(eventType);
                            bundle.putBoolean(LoginActivity.BundleKeys.isFromVerifyOTP, true);
                            EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doLogout, AuthEvent.EventType.none,  bundle, null));
                            return null;
                          }
                        }

                        // Written into the shared bundle before onFailure is posted, so any
                        // handler of the failure event can read the server error code.
                        bundle.putString(LoginActivity.BundleKeys.mfaErrorCode, errorCode);
                        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doMFA, AuthEvent.EventType.onFailure, bundle, null));

                        return null;
                      }
                    });
          }
          return;
          case callback: {
            showLoading(getString(R.string.login_job_loading_title));
            String otp = event.getBundle().getString(LoginActivity.BundleKeys.otp, "");
            ContentsManager.Preference.getUserConfig();
            // Same success and failure handling as the none case. Only the MFAManager call
            // differs: it verifies the code with the email method and turns MFA on.
            MFAManager.Companion.getShared().verifyAndConfigureMfaWithToken(otp, "email", true,
                    new Function0<Unit>() {
                      @Override
                      public Unit invoke() {
                        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doMFA, AuthEvent.EventType.onSuccess, bundle, null));
                        return null;
                      }
                    },
                    new Function1<VMobException, Unit>() {
                      @Override
                      public Unit invoke(VMobException vMobException) {
                        String errorCode = "";
                        if (vMobException instanceof ServerApiException) {
                          ServerApiException serviceException = (ServerApiException) vMobException;
                          Integer code = serviceException.getStatusCode();
                          errorCode = serviceException.getErrorCode();
                          if (code == 401) {
                            AuthEvent.EventId eventType = AuthEvent.EventId.doLogout;
                            Bundle bundle = LoginActivity.newStartActivityBundle(eventType);
                            bundle.putBoolean(LoginActivity.BundleKeys.isFromVerifyOTP, true);
                            EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doLogout, AuthEvent.EventType.none,  bundle, null));
                            return null;
                          }
                        }

                        bundle.putString(LoginActivity.BundleKeys.mfaErrorCode, errorCode);
                        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doMFA, AuthEvent.EventType.onFailure, bundle, null));

                        return null;
                      }
                    }
            );
          }
          return;
          // Ends the OTP phase and hands control back to the flow that opened it, as tagged in the
          // bundle. A source type with no case here only resets the OTP flag.
          case onSuccess: {
            AppCache.INSTANCE.setStartOTP(false);

            MFAManager.MfaSourceType mfaSourceType = (MFAManager.MfaSourceType)bundle.getSerializable(BundleKeys.mfaSourceType);
            switch (mfaSourceType) {
              case ReLoginMail: {
                // Re-enters the mail login at its callback step, which runs
                // AuthJob.reLoginMailAfterMFA.
                EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doReLoginMail, AuthEvent.EventType.callback, bundle, null));
              }
              break;
              case RegisterMail: {
                EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doRegisterMail, AuthEvent.EventType.callback, bundle, null));
              }
              break;
              // Mail change has no further job step: a confirmation dialog is shown and its
              // dismissal returns to AccountEditFragment.
              case ChangeMail: {
                dismissDialog(DialogId.Loading);

                final LoginActivity loginActivity = this;
                LoadingMessageDialogFragment.Companion.show(getSupportFragmentManager(), true
                        , getString(R.string.mfa_updated_email)
                        , new DialogInterface.OnDismissListener() {
                          @Override
                          public void onDismiss(DialogInterface e) {
                            loginActivity.replaceFragment(new AccountEditFragment(), bundle);
                          }
                        }
                );
              }
              break;
            }
            return;
          }
          // Only the loading dialog is removed here. The OTP screen stays up with mfaErrorCode now
          // in the bundle.
          case onFailure:
            dismissDialog(DialogId.Loading);
            return;
        }
      }
      break;

      // none re-posts the event as a callback under its caller id. callback asks AuthJob whether
      // the user profile is registered. onSuccess either finishes the login or asks for the
      // missing profile.
      case goRegisterUserInfo: {
        switch (event.getEventType()) {
          case none: {
            EventBus.getDefault().post(new AuthEvent(event.getCallerEventId(), event.getCallerEventId(), AuthEvent.EventType.callback, bundle, null));
          }
          return;

          case callback: {
            AuthJob.goRegisterUserInfo(event);
            return;
          }

          // The snackbar callback names its parameter dismissEvent so that event still refers to
          // this AuthEvent, whose bundle is forwarded in the unregistered branch.
          case onSuccess:
            loadingOnSuccess(null, new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int dismissEvent) {
                if (isFromCS) {
                  // Activity.setResult keeps only the last call. handleStoreFavorite and
                  // checkIsFromMdsAddAddress run later in the registered branch and replace this
                  // result when they apply.
                  LoginActivity.this.setResult(RESULT_OK, new Intent());
                }

                if (isFromCheckout) {
                  LoginActivity.this.setResult(RESULT_OK, new Intent());
                }

                // A registered profile completes the login much like afterRegisterUserInfo, except
                // that no StoreLastOrderUpdateEvent is posted and goStart is not checked.
                // Otherwise the profile form step doRegisterUserInfo starts.
                if (bundle.getBoolean(BundleKeys.isRegistered, false)) {
                  EventBus.getDefault().post(new AuthSuccessEvent());
                  checkCouponOrder();
                  handleStoreFavorite();
                  EventBus.getDefault().post(new BackStackEvent(BackStackEvent.EventId.close));
                  if (!TextUtils.isEmpty(deepLinkUrl)) {
                    ScreenTransitionUtil.onClickThroughUrl(deepLinkUrl, false, null);
                  }
                  EventBus.getDefault().post(new RefreshNewsEvent());
                  checkIsFromMdsAddAddress();
                } else {
                  EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doRegisterUserInfo, AuthEvent.EventType.none, event.getBundle(), null));
                }
              }
            });
          return;

          case onFailure: {
            if (event.isRestrictedMode()) {
              dismissDialog(DialogId.Loading);
              showRestrictedModeDialog();
              break;
            }

            loadingOnFailure(getString(R.string.setting_password_regist_error_message), null, event.getException());
          }
          return;
        }
      }
      break;

      // none submits the profile through AuthJob, with no loading dialog started here. onSuccess
      // finishes a returning mail login directly, while any other source goes through the MMR
      // consent step.
      case doRegisterUserInfo: {
        switch (event.getEventType()) {
          case none: {
            AuthJob.doRegisterUserInfo(event);
          }
          return;

          case onSuccess: {
            dismissDialog(DialogId.Loading);
            ContentsManager.logEvent("Sign Up - Mandatory information completed", null);
            new FirebaseEvent(FirebaseEvent.ContentType.user, "register_profile_completed").logEvent();

            MFAManager.MfaSourceType mfaSourceType = (MFAManager.MfaSourceType)bundle.getSerializable(BundleKeys.mfaSourceType);
            if (mfaSourceType == MFAManager.MfaSourceType.ReLoginMail) {
              afterRegisterUserInfo(event);
            } else {
              // Both tags are sent through MMRConsentManager.agreeAsync, and the next line posts
              // goMMR right after, without a callback from that call.
              List<ConsentTag> tags = Arrays.asList(ConsentTag.termsAndServices, ConsentTag.privacyPolicy);
              MMRConsentManager.INSTANCE.agreeAsync(tags);
              EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goMMR, AuthEvent.EventType.none, event.getBundle(), null));
            }
          }
          return;

          case onFailure: {
            // Restricted mode here leads to the maintenance screen through InitEvent, not the
            // restricted-mode dialog used by the other steps.
            if(event.isRestrictedMode()){
              dismissDialog(DialogId.Loading);
              EventBus.getDefault().post(new InitEvent(InitEvent.EventId.goMaintenance, event.getBundle()));
              break;

            }

            loadingOnFailure(getString(R.string.setting_mail_regist_error_message), null, event.getException());
            TrackUtil.INSTANCE.singUpFail(getString(R.string.setting_mail_regist_error_message));
          }
          return;
        }
      }
      break;

      // When remote config puts MMR in restricted mode, the opt-in screen is skipped and doMMR is
      // posted as declined. Otherwise MmrOptInFragment is shown with the current bundle.
      case goMMR: {
        switch (event.getEventType()) {
          case none: {
            boolean isDisabled = RemoteConfigManager.INSTANCE.isMMRRestrictedMode();
            if (isDisabled) {
              // Works on a copy, so the flags added next do not change the bundle held by earlier
              // callbacks. A null bundle gets a new empty one.
              Bundle new_bundle = (bundle != null) ? new Bundle(bundle) : new Bundle();
              new_bundle.putBoolean("isAgreeMMR", false);
              // Records whether UserCenterActivity is among the live activities. doMMR uses this
              // to return to MainActivity instead of just finishing.
              new_bundle.putBoolean("fromSettings", DumbActivityLifecycleCallbacks.getInstance().contains(UserCenterActivity.class));

              EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doMMR, AuthEvent.EventType.none, new_bundle, null));

              return;
            }

            replaceFragment(MmrOptInFragment.Companion.newInstance(), bundle);
          }
          return;
        }
      }
      break;

      // none turns straight into onSuccess with the same bundle. onSuccess completes the login,
      // publishes the MMR choice and leaves this activity.
      case doMMR: {
        switch (event.getEventType()) {
          case none:
          EventBus.getDefault().post(new AuthEvent(event.getEventId(), AuthEvent.EventType.onSuccess, event.getBundle(), null));
          return;

          case onSuccess: {
            // Both flags read as false when absent from the bundle.
            final boolean isAgreeMMR = bundle.getBoolean("isAgreeMMR");
            final boolean fromSettings = bundle.getBoolean("fromSettings");
            afterRegisterUserInfo(event);

            // Posted sticky, so a subscriber that registers after this activity closes still
            // receives the opt-in result.
            EventBus.getDefault().postSticky(new MMROptInResultEvent(isAgreeMMR));

            if (fromSettings) {
              // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and closes
              // the activities above it, this one included.
              Intent intent = new Intent(this, MainActivity.class);
              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(intent);
            } else {
              finish();
            }
          }
          return;
        }
      }
      break;

      // none loads the account data through AuthJob. Any reply shows AccountEditFragment in place
      // of the current fragment after the loading snackbar closes.
      case goAccountEdit: {
        switch (event.getEventType()) {
          case none: {
            showLoading(getString(R.string.login_job_loading_title));
            AuthJob.goAccountEdit(event);
          }
          return;

          default:
            loadingOnSuccess(null, new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                LoginActivity.this.replaceFragment(new AccountEditFragment(), bundle);
              }
            });
          return;
        }
      }

      // The job receives this activity as well as the event. A success shows the profile-changed
      // snackbar and then closes back through BackStackEvent.
      case doAccountEdit: {
        switch (event.getEventType()) {
          case none: {
            showLoading(getString(R.string.login_job_loading_title));
            AuthJob.doAccountEdit(event, this);
          }
          return;

          case onSuccess: {
            loadingOnSuccess(getString(R.string.setting_profile_changed), new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                EventBus.getDefault().post(new BackStackEvent(BackStackEvent.EventId.close));
              }
            });
          }
          return;

          case onFailure: {
            if (event.isRestrictedMode()) {
              dismissDialog(DialogId.Loading);
              showRestrictedModeDialog();
              break;
            }

            loadingOnFailure(getString(R.string.login_job_do_account_edit_failure), null, event.getException());
          }
          return;
        }
      }
      break;

      // none prepares the mail change through AuthJob. Any reply pushes ChangeMailFragment after
      // the loading snackbar closes.
      case goChangeMail: {
        switch (event.getEventType()) {
          case none: {
            showLoading(getString(R.string.login_job_loading_title));
            AuthJob.goChangeMail(event);
          }
          return;

          default:
            loadingOnSuccess(null, new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                LoginActivity.this.pushFragment( new ChangeMailFragment(), bundle);
              }
            });
          return;
        }
      }

      case doChangeMail: {
        switch (event.getEventType()) {
          case none: {
            Bundle eventBundle = event.getBundle();
            // A missing email reads as an empty string. Only an address different from the stored
            // one reaches AuthJob. For example, entering the current address shows the validation
            // error without a server call.
            String email = eventBundle.getString(BundleKeys.email, "");
            String oldEmail = ContentsManager.Preference.getUserConfig().getEmail();
            if (!email.equals(oldEmail)) {
              showLoading(getString(R.string.login_job_loading_title));
              AuthJob.doChangeMail(event);
            } else {
              loadingOnFailure(getString(R.string.setting_mail_validation_error_message), null, event.getException());
            }
          }
          return;

          // The server accepted the new address, so OTP verification follows. The ChangeMail tag
          // makes doMFA onSuccess return to AccountEditFragment.
          case onSuccess: {
            bundle.putSerializable(BundleKeys.mfaSourceType, MFAManager.MfaSourceType.ChangeMail);
            openOTP(bundle);
          }
          return;

          case onFailure: {
            dismissDialog(DialogId.Loading);
            // Loading is removed before either path, so both the restricted dialog and
            // ChangeEmailFailDialog appear over the form.
            if (event.isRestrictedMode()) {
              showRestrictedModeDialog();
              return;
            }

            ChangeEmailFailDialog.Companion.show(getSupportFragmentManager());
          }
          return;
        }
      }
      break;

      // Uses the same AuthJob step as goRequestResetPassword, but any reply opens the
      // reset-password screen through showResetPassword with the event's bundle.
      case goChangePassword: {
        switch (event.getEventType()) {
          case none: {
            showLoading(getString(R.string.login_job_loading_title));
            AuthJob.goRequestResetPassword(event);
          }
          return;

          default:
            loadingOnSuccess(null, new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int dismissEvent) {
                LoginActivity.this.showResetPassword(event.getBundle());
              }
            });
          return;
        }
      }

      // none prepares the reset request through AuthJob. Any reply pushes
      // RequestResetPasswordFragment after the loading snackbar closes.
      case goRequestResetPassword: {
        switch (event.getEventType()) {
          case none: {
            showLoading(getString(R.string.login_job_loading_title));
            AuthJob.goRequestResetPassword(event);
          }
          return;
          default: {
            loadingOnSuccess(null, new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                LoginActivity.this.pushFragment(new RequestResetPasswordFragment(), bundle);
              }
            });
          }
          return;
        }
      }

      // none sends the reset mail request. onSuccess shows the mail-sent dialog and closes back on
      // its dismissal. onFailure shows the reset error unless in restricted mode.
      case doRequestResetPassword: {
        switch (event.getEventType()) {
          case none: {
            showLoading(getString(R.string.login_job_loading_title));
            AuthJob.doRequestResetPassword(event);
          }
          return;

          case onSuccess:
            LoadingMessageDialogFragment.Companion.show(getSupportFragmentManager(), true,
                    getString(R.string.auth_complete_mail_message),
                    new DialogInterface.OnDismissListener() {
                      @Override
                      public void onDismiss(DialogInterface e) {
                        EventBus.getDefault().post(new BackStackEvent(BackStackEvent.EventId.close));
                      }
                    }
            );
          return;

          case onFailure: {
            if (event.isRestrictedMode()) {
              dismissDialog(DialogId.Loading);
              showRestrictedModeDialog();
              break;
            }

            loadingOnFailure(getString(R.string.reset_password_error_message), null, event.getException());
          }
          return;
        }
      }
      break;

      // A reset request made while migrating. Success and failure both end by posting
      // doLogout4Migrate with the same bundle once their snackbar is dismissed.
      case doRequestResetPassword4Migrate: {
        switch (event.getEventType()) {
          case none: {
            showLoading(getString(R.string.login_job_loading_title));
            AuthJob.doRequestResetPassword4Migrate(event);
          }
          return;

          case onSuccess:
            loadingOnSuccess(getString(R.string.auth_complete_mail_message), new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doLogout4Migrate, AuthEvent.EventType.none, bundle, null));
              }
            });
          return;

          case onFailure: {
            loadingOnFailure(getString(R.string.reset_password_error_message), new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doLogout4Migrate, AuthEvent.EventType.none, bundle, null));
              }
            }, event.getException());
          }
          return;
        }
      }
      break;

      // Asks for confirmation first. Only the positive button posts doDeleteAccount none with a
      // new bundle, and cancel only closes the dialog. McdClickGuard wraps both buttons.
      case goDeleteAccount: {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(contextThemeWrapper);
        builder.title(getString(R.string.setting_profile_withdraw_membership_title));
        builder.content(getString(R.string.setting_profile_withdraw_membership_message));
        builder.positiveText(R.string.setting_profile_withdraw_membership_button_title);
        builder.negativeText(R.string.common_cancel);
        final MaterialDialog dialog = builder.show();
        View positiveAction = dialog.getActionButton(DialogAction.POSITIVE);
        positiveAction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();

            final AuthEvent.EventId eventId = AuthEvent.EventId.doDeleteAccount;
            EventBus.getDefault().post(new AuthEvent(eventId, AuthEvent.EventType.none, LoginActivity.newStartActivityBundle(eventId), null));
          }
        });
        McdClickGuard.guard(positiveAction);

        View negativeAction = dialog.getActionButton(DialogAction.NEGATIVE);
        negativeAction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
        McdClickGuard.guard(negativeAction);
      }
      return;

      // none deletes coupons through AuthJob. A failure still posts callback to the caller, such
      // as doDeleteAccount or doLogout, so the caller's own step runs even when coupon deletion
      // fails.
      case doDeleteCoupon: {
        switch (event.getEventType()) {
          case none: {
            AuthJob.doDeleteCoupon(event);
          }
          return;

          case onFailure:
            EventBus.getDefault().post(new AuthEvent(event.getCallerEventId(), event.getCallerEventId(), AuthEvent.EventType.callback, bundle, null));
          return;
        }
      }
      break;

      // Account deletion runs in stages: none shows loading and starts coupon deletion with this
      // id as caller, and callback then calls AuthJob.doDeleteAccount. onSuccess clears the local
      // order state and closes back.
      case doDeleteAccount: {
        switch (event.getEventType()) {
          case none: {
            showLoading(getString(R.string.login_job_loading_title));

            final AuthEvent.EventId eventId = AuthEvent.EventId.doDeleteCoupon;
            // The bundle is new, holding only doDeleteCoupon's ordinal, and doDeleteAccount
            // becomes the caller id that the coupon step's callback returns to.
            EventBus.getDefault().post(new AuthEvent(eventId, event.getEventId(), AuthEvent.EventType.none, newStartActivityBundle(eventId), null));
          }
          return;

          case callback: {
            AuthJob.doDeleteAccount(event);
          }
          return;

          case onSuccess: {

            MyApplication.getContext().setAccountProcessing(false);
            // Clears the last-order stores and the cart's payment type, then posts
            // StoreLastOrderUpdateEvent so subscribers refresh, before the success message shows.
            StoreCache.INSTANCE.clearLastOrderStores();
            Cart.Companion.sharedInstance().clearOrderPaymentType();
            EventBus.getDefault().post(new StoreLastOrderUpdateEvent());
            loadingOnSuccess(getString(R.string.setting_profile_withdraw_membership_done_title) + "\n" +
                    getString(R.string.setting_profile_withdraw_membership_done_message), new Snackbar.Callback() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                EventBus.getDefault().post(new BackStackEvent(BackStackEvent.EventId.close));
              }
            });
          }
          return;

          case onFailure: {
            if (event.isRestrictedMode()) {
              dismissDialog(DialogId.Loading);
              showRestrictedModeDialog();
              break;
            }

            loadingOnFailure(getString(R.string.setting_profile_withdraw_membership_error_message), null, event.getException());
          }
          return;
        }
      }
      break;

      // Same as doDeleteCoupon under its own id, used by the migration logout. A failure still
      // returns a callback to the caller id.
      case doDeleteCoupon4Migrate: {
        switch (event.getEventType()) {
          case none: {
            AuthJob.doDeleteCoupon(event);
          }
          return;

          case onFailure:
            EventBus.getDefault().post(new AuthEvent(event.getCallerEventId(), event.getCallerEventId(), AuthEvent.EventType.callback, bundle, null));
          return;
        }
      }
      break;

      // Migration logout: none shows loading and starts coupon deletion with this id as caller,
      // and callback then logs out through AuthJob. Either outcome posts InitEvent goStart with an
      // empty bundle.
      case doLogout4Migrate: {
        switch (event.getEventType()) {
          case none: {
            showLoading(getString(R.string.login_job_loading_title));

            final AuthEvent.EventId eventId = AuthEvent.EventId.doDeleteCoupon4Migrate;
            EventBus.getDefault().post(new AuthEvent(eventId, event.getEventId(), AuthEvent.EventType.none, event.getBundle(), null));
          }
          return;

          case callback: {
            AuthJob.doLogout(event);
          }
          return;

          case onSuccess: {
            EventBus.getDefault().post(new InitEvent(InitEvent.EventId.goStart, new Bundle()));
          }
          return;

          case onFailure: {
            EventBus.getDefault().post(new InitEvent(InitEvent.EventId.goStart, new Bundle()));
          }
          return;
        }
      }
      break;

      // none flags the account as processing and starts coupon deletion with doLogout as caller.
      // callback then logs out through AuthJob. Both outcomes reset the processing flag.
      case doLogout: {
        switch (event.getEventType()) {
          case none: {
            MyApplication.getContext().setAccountProcessing(true);

            EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doDeleteCoupon, event.getEventId(), AuthEvent.EventType.none, event.getBundle(), null));
          }
          return;

          case callback: {
            AuthJob.doLogout(event);
          }
          return;

          case onSuccess: {
            // After logout, coupons are fetched again with a null argument and the menu data is
            // refreshed.
            CouponJob.getCoupon(null);

            setupMenu();

            MyApplication.getContext().setAccountProcessing(false);

            // Set only by the 401 handling in doMFA. Then the user goes back to a login form
            // chosen from mfaSourceType instead of leaving the activity.
            boolean isFromVerifyOTP = bundle.getBoolean(LoginActivity.BundleKeys.isFromVerifyOTP, false);
            if (isFromVerifyOTP) {
              MFAManager.MfaSourceType mfaSourceType = (MFAManager.MfaSourceType) bundle.getSerializable(BundleKeys.mfaSourceType);
              AppCache.INSTANCE.setStartOTP(false);
              if (mfaSourceType == MFAManager.MfaSourceType.RegisterMail) {
                replaceFragment(new MailRegisterFragment(), event.getBundle());
              } else if (mfaSourceType == MFAManager.MfaSourceType.ReLoginMail) {
                replaceFragment(new ReLoginFragment(), event.getBundle());
              } else {
                // The bundle is the event's own bundle, so the ReLoginMail tag written here
                // reaches ReLoginFragment through event.getBundle() on the next line.
                bundle.putSerializable(BundleKeys.mfaSourceType, MFAManager.MfaSourceType.ReLoginMail);
                replaceFragment(new ReLoginFragment(), event.getBundle());
              }
            } else {
              finish();
            }
          }
          return;

          case onFailure: {
            // Runs before the restricted check, so menu data is refreshed on every logout failure.
            setupMenu();

            if (event.isRestrictedMode()) {
              showRestrictedModeDialog();

              MyApplication.getContext().setAccountProcessing(false);
              break;
            }

            final MaterialDialog.Builder builder = new MaterialDialog.Builder(contextThemeWrapper);
            builder.title(getString(R.string.setting_logout_error_dialog_title));
            builder.content(getString(R.string.setting_logout_error_dialog_body));
            builder.positiveText(getString(R.string.setting_dialog_ok_button));
            final MaterialDialog dialog = builder.show();
            View positiveAction = dialog.getActionButton(DialogAction.POSITIVE);
            positiveAction.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                dialog.dismiss();
              }
            });
            McdClickGuard.guard(positiveAction);

            MyApplication.getContext().setAccountProcessing(false);
          }
          return;
        }
      }
      break;
    }
  }

  /**
   * Marks OTP as started, removes any loading dialog and shows VerifyOTPFragment in place of the
   * current fragment. The bundle's mfaSourceType decides where doMFA onSuccess goes next.
   */
  private void openOTP(Bundle bundle) {
    AppCache.INSTANCE.setStartOTP(true);
    dismissDialog(DialogId.Loading);
    replaceFragment(new VerifyOTPFragment(), bundle);
  }

  private void checkCouponOrder() {
    if (isCouponMobileOrder && (selectedCoupon != null) && !TextUtils.isEmpty(selectedCoupon.getProductCode())) {
      SelectedProduct product = new SelectedProduct(Integer.parseInt(selectedCoupon.getProductCode()),
              selectedCoupon.getTitle(),null, selectedCoupon.getTypeText().replace("\uffe5", ""), true, selectedCoupon.getInstanceId(), false,"");
      if (isDelivery) {
        MdsMainActivity.Companion.start(this, product, true, null);
      } else {
        EventBus.getDefault().post(new CouponToMobileStoreEvent(product));
      }
    }
  }

  /**
   * Sets a plain RESULT_OK with no data when the launch came from the MDS address screen.
   */
  private void checkIsFromMdsAddAddress() {
    if (isFromMdsAddAddress) {
      setResult(RESULT_OK);
    }
  }

  /**
   * Returns RESULT_OK with the storeId extra when a store id came in. Because it calls setResult,
   * it replaces any result set earlier.
   */
  private void handleStoreFavorite() {
    if (TextUtils.isEmpty(storeId)) {
      return;
    }

    Intent intent = new Intent();
    intent.putExtra("storeId", storeId);
    setResult(RESULT_OK, intent);
  }

  /**
   * Completes a login: sets results, refreshes news, announces AuthSuccessEvent, handles coupon
   * and store, updates last orders and opens the deep link. The final step depends on goStart:
   * true restarts through InitEvent, and false or absent closes back through BackStackEvent.
   */
  private void afterRegisterUserInfo(AuthEvent event) {
    checkIsFromMdsAddAddress();
    EventBus.getDefault().post(new RefreshNewsEvent());

    EventBus.getDefault().post(new AuthSuccessEvent());
    checkCouponOrder();
    handleStoreFavorite();

    Bundle bundle = event.getBundle();
    EventBus.getDefault().post(new StoreLastOrderUpdateEvent());

    if (!TextUtils.isEmpty(deepLinkUrl)) {
      ScreenTransitionUtil.onClickThroughUrl(deepLinkUrl, false, null);
    }

    if (bundle.getBoolean(LoginActivity.BundleKeys.goStart, false)) {
      EventBus.getDefault().post(new InitEvent(InitEvent.EventId.goStart, new Bundle()));
    } else {
      EventBus.getDefault().post(new BackStackEvent(BackStackEvent.EventId.close));
    }
  }

  /**
   * Encodes the start event as its enum ordinal, which setUpActivity decodes with
   * EventId.values(). The ordinals depend on declaration order, so the encoder and decoder must
   * use the same enum.
   */
  public static Bundle newStartActivityBundle(AuthEvent.EventId eventId) {
    Bundle bundle = new Bundle();
    bundle.putInt(BundleKeys.eventId, eventId.ordinal());
    return bundle;
  }

  /**
   * Same as newStartActivityBundle plus isFromCheckout. That flag makes a successful login return
   * RESULT_OK.
   */
  public static Bundle newStartActivityBundleFromCheckout(AuthEvent.EventId eventId) {
    Bundle bundle = new Bundle();
    bundle.putInt(BundleKeys.eventId, eventId.ordinal());
    bundle.putBoolean(BundleKeys.isFromCheckout, true);
    return bundle;
  }

  /**
   * Same as newStartActivityBundle plus isFromMdsAddress, which checkIsFromMdsAddAddress turns
   * into RESULT_OK.
   */
  public static Bundle newStartActivityBundleFromMdsAddress(AuthEvent.EventId eventId) {
    Bundle bundle = new Bundle();
    bundle.putInt(BundleKeys.eventId, eventId.ordinal());
    bundle.putBoolean(BundleKeys.isFromMdsAddress, true);
    return bundle;
  }

  /**
   * Starts TwitterLoginActivity through the launcher registered in onCreate, with the mode flag
   * that the result handler reads back. When the launcher is null, nothing is launched and
   * twitterEvent stays set.
   */
  private void twitterLogin(boolean isTwitterRegister) {
    Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(this, TwitterLoginActivity.class);
    intent.putExtra("isTwitterRegister", isTwitterRegister);
    if (twitterActivityResultLauncher != null) {
      twitterActivityResultLauncher.launch(intent);
    }
  }
}
