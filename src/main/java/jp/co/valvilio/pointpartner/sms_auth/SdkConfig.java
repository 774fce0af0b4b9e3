package jp.co.valvilio.pointpartner.sms_auth;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import auth.AuthApi;

/**
 * The SMS authentication's configuration: the help page, the point card's authentication service,
 * the thread its results are handed to the screens on, and whether the error screen keeps the
 * toolbar.
 */
public final class SdkConfig {

    public static final SdkConfig config = new SdkConfig();

    private final AuthApi authApi = new AuthApi();
    private final Handler main = new Handler(Looper.getMainLooper());

    private SdkConfig() {
    }

    String getHelpPageUrl() {
        return "https://pointcard.valvilio.co.jp/sp/inc/app_sdk/";
    }

    AuthApi getAuthApi() {
        return authApi;
    }

    Executor getMainExecutor() {
        return main::post;
    }

    boolean keepsToolbarOnError() {
        return true;
    }
}
