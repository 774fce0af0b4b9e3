package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.concurrent.Executor;

import auth.AuthApi;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.error.RPSDKError;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.mapper.MappingError;

/**
 * Runs the SMS authentication of the member's phone against the point card's authentication service:
 * the phone number, a code sent to it by SMS (or by a voice call), and the code's check. A refused
 * call shows the error page, any other failure the error dialog.
 */
public class SmsAuthPresenter {

    /** The request types the terms screens read back: 1 the request as given, 2 and 3 closed at the SMS or voice step. */
    private static final int REQUEST_TYPE_GIVEN = 1;

    private final AuthApi authApi;
    private final SmsAuthCallbacks view;
    private final Executor main;
    private AuthRequest request;
    private String phoneNumber;
    private boolean voice;

    public SmsAuthPresenter(AuthApi authApi, SmsAuthCallbacks view, Executor main) {
        this.authApi = authApi;
        this.view = view;
        this.main = main;
    }

    /**
     * Drops the outcome of an earlier authentication, so the terms screens read this one's.
     */
    static void clearSavedResult(Context context) {
        context.getSharedPreferences("SMS_AUTH_PREF", Context.MODE_PRIVATE).edit()
                .remove("RequestType").remove("AuthStatus").remove("ResultStatus").apply();
    }

    /** The request to authenticate; without one there is nothing to authenticate. */
    void start(AuthRequest authRequest) {
        if (authRequest == null) {
            auth.AuthRequest missing = new auth.AuthRequest();
            missing.setResultStatus("SYSTEM_ERROR");
            request = missing;
            view.saveRequest(request, REQUEST_TYPE_GIVEN);
            view.showErrorState();
            return;
        }
        request = authRequest;
        view.saveRequest(request, REQUEST_TYPE_GIVEN);
        if ("AUTHENTICATED".equals(request.getAuthStatus())) {
            authenticated();
        } else {
            view.showFirstStep();
        }
    }

    /** The member's phone number: a code is sent to it. */
    void submitPhoneNumber(String number) {
        phoneNumber = number;
        voice = false;
        sendCode();
    }

    /** The code again. */
    void resendCode() {
        sendCode();
    }

    /** The code by a voice call instead. */
    void n() {
        voice = true;
        view.showSecondStep();
        sendCode();
    }

    /** The code the member was sent. */
    void submitCode(String code) {
        view.showLoading(true);
        authApi.verifyCode(code, result -> main.execute(() -> {
            view.showLoading(false);
            if ("AUTHENTICATED".equals(result.getAuthStatus())) {
                authenticated();
            } else {
                view.showErrorState();
            }
        }), this::failed);
    }

    /** Starts again from the phone number. */
    void j() {
        view.showFirstStep();
    }

    /** Leaves the authentication. */
    void skip() {
        view.onAuthenticationComplete();
    }

    /** Closed at a step, given as its request type. */
    void close(int requestType) {
        view.saveRequest(request, requestType);
        view.finish();
    }

    private void sendCode() {
        view.showLoading(true);
        authApi.sendCode(phoneNumber, voice, result -> main.execute(() -> view.showLoading(false)), this::failed);
    }

    private void failed(VolleyError error) {
        main.execute(() -> {
            view.showLoading(false);
            if (new MappingError().getRPSDKErrorFromVolley(error) == RPSDKError.RPSDKERROR_INVALID_TOKEN) {
                view.showErrorState();
            } else {
                view.showGenericError();
            }
        });
    }

    private void authenticated() {
        view.setAuthenticated(true);
        view.addAuthenticatedExtra();
        view.showResultPage();
    }
}
