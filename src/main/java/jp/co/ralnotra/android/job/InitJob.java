/*
 * Runs the app's startup sequence and reports each outcome as an InitEvent on the default
 * EventBus. init asks initMain to fetch the server settings, which map to maintenance, error or
 * leaveMaintenance. When leaveMaintenance arrives in init mode, a skip-user registration follows,
 * then a user config sync and a database takeover. After that the user is sent to conversion, to
 * registration or to the start screen. Each network step starts from the callback of the one
 * before, so the callbacks fix the order, and errors travel as InitEvent ids through success-only
 * callbacks.
 */
package jp.co.ralnotra.android.job;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.braviria.sdk.VMobException;

import java.util.List;

import jp.co.ralnotra.android.cache.AppCache;
import jp.co.ralnotra.android.event.RestrictedModeEvent;
import jp.co.ralnotra.android.event.login.InitEvent;
import jp.co.ralnotra.android.model.Setting;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.network.newvmob.AuthFlows;
import jp.co.ralnotra.android.network.vmob.model.VMobExceptionInit;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.TakeoverDatabase.TakeoverDatabaseUtil;

import org.greenrobot.eventbus.EventBus;

public class InitJob {

    static void finishStartup() {
        finish();
    }

    static void postInitEvent(InitEvent initEvent) {
        onSuccess(initEvent);
    }

    /**
     * Marks the stored user as logged in, converted and registered with skip turned off, then
     * sends the update. Success ends startup with goStart, and failure posts initializeError
     * carrying the exception.
     */
    public static void doUpdateUser() {
        JapanUserModel user = ContentsManager.Preference.getUserConfig();
        user.setLoggedIn(true);
        user.setSkip(false);
        user.setConvertedUser(true);
        user.setRegistered(true);
        ContentsManager.updateConsumer4NGLP2(
                true, user, new ApiResultCallback<JapanUserModel>() {
                    @Override
                    public void onSuccess(@Nullable JapanUserModel result) {
                        finishStartup();
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        postInitEvent(new InitEvent(InitEvent.EventId.initializeError, exception));
                    }
                });
    }

    /**
     * Posts goStart with an empty Bundle, the event that closes a successful startup.
     */
    private static void finish() {
        InitEvent finishInitEvent = new InitEvent(InitEvent.EventId.goStart, new Bundle());
        onSuccess(finishInitEvent);
    }


    public static void init(final boolean initMode) {
        initMain(initMode, new ApiSuccessResultCallback<InitEvent>() {
            @Override
            public void onSuccess(@NonNull InitEvent initEvent) {
                // Only a leaveMaintenance result in init mode moves on to skip-user registration.
                // Maintenance and error results, and any result outside init mode, are posted as
                // they are.
                if (initEvent.getEventId() == InitEvent.EventId.leaveMaintenance && initMode) {
                    registrationSkipUser();
                } else {
                    postInitEvent(initEvent);
                }
            }
        });
    }

    public static void initMain(boolean initMode, @NonNull ApiSuccessResultCallback<InitEvent> apiResultCallback) {
        ApiResultCallback<List<jp.co.ralnotra.android.model.Setting>> settingResultCallback = new ApiResultCallback<List<jp.co.ralnotra.android.model.Setting>>() {
            @Override
            public void onSuccess(@Nullable List<jp.co.ralnotra.android.model.Setting> result) {
                boolean isRestrictedModeOn = false;
                // A null or empty settings list skips every check, leaving restricted mode off and
                // ending in leaveMaintenance. Only the first setting is read.
                if (result != null && !result.isEmpty()) {
                    jp.co.ralnotra.android.model.Setting setting = result.get(0);
                    if (setting.isMaintenanceMode()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("webAppUrl", setting.getMaintenanceModeUrl());
                        // Both maintenance returns happen before the restricted-mode preference
                        // and event are updated, so on this path those keep their earlier values.
                        apiResultCallback.onSuccess(new InitEvent(InitEvent.EventId.goMaintenance, bundle));
                        return;
                    }
                    // 制限モード中は登録済みのログインユーザー以外をメンテナンス画面へ遷移させる
                    if (setting.isRestrictedModeOn()) {
                        JapanUserModel user = ContentsManager.Preference.getUserConfig();
                        // Example: with restricted mode on, a LoggedIn user whose registered flag
                        // is null or false goes to maintenance, as does any user who is not
                        // LoggedIn. Only a LoggedIn user with registered true passes.
                        if (ContentsManager.Preference.getLoginType() != ContentsManager.Preference.LoginType.LoggedIn
                                || (ContentsManager.Preference.getLoginType() == ContentsManager.Preference.LoginType.LoggedIn
                                && (user.getRegistered() == null || !user.getRegistered()))) {
                            Bundle bundle = new Bundle();
                            bundle.putString("webAppUrl", setting.getMaintenanceModeUrl());
                            apiResultCallback.onSuccess(new InitEvent(InitEvent.EventId.goMaintenance, bundle));
                            return;
                        }
                    }
                    isRestrictedModeOn = setting.isRestrictedModeOn();
                }
                // The flag is stored in preferences and posted as RestrictedModeEvent before
                // leaveMaintenance is delivered, so listeners learn the mode first.
                ContentsManager.Preference.setRestrictedModeOn(isRestrictedModeOn);
                RestrictedModeEvent event = new RestrictedModeEvent(isRestrictedModeOn);
                EventBus.getDefault().post(event);
                apiResultCallback.onSuccess(new InitEvent(InitEvent.EventId.leaveMaintenance, new Bundle()));
            }

            @Override
            public void onFailure(Exception exception) {
                Logger.error(InitJob.class.getSimpleName(), "getSettingExtendedData.NOOP(Exception)!!",
                        exception);
                // In init mode a VMobException becomes initializeError. Any other failure, or any
                // failure outside init mode, is treated as leaving maintenance so that startup
                // goes on.
                if (initMode && exception != null && exception instanceof VMobException) {
                    apiResultCallback.onSuccess(new InitEvent(InitEvent.EventId.initializeError, exception));
                } else {
                    apiResultCallback.onSuccess(new InitEvent(InitEvent.EventId.leaveMaintenance, new Bundle()));
                }
            }
        };
        ContentsManager.getSettingExtendedData(initMode, settingResultCallback);

    }

    /**
     * The InitEvents this class sends itself are all posted here on the default EventBus.
     */
    private static void onSuccess(@NonNull InitEvent initEvent) {
        EventBus.getDefault().post(initEvent);
    }

    public static void registrationSkipUser() {
        AuthFlows.registrationSkipUser(new ApiResultCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void result) {
                Logger.error("Felica", "registrationSkipUser.onSuccess");
                syncUserConfig();
            }

            // Syncs the user config from the server, moves the old database over, then routes by
            // login state. A LoggedIn user not yet converted is converted by doUpdateUser. A
            // LoggedIn user whose registered flag is null or false goes to goRegisterUserInfo
            // unless OTP has been started. Everyone else gets a subscriber key and goStart.
            private void syncUserConfig() {
                ContentsManager.syncUserConfig(true, new ApiSuccessResultCallback<JapanUserModel>() {
                    @Override
                    public void onSuccess(@NonNull JapanUserModel result) {
                        // データベースの移行処理
                        TakeoverDatabaseUtil.doTakeoverDatabase();

                        // The conversion check runs first, so an unconverted LoggedIn user is
                        // converted even when unregistered.
                        if (ContentsManager.Preference.getLoginType(result) == ContentsManager.Preference.LoginType.LoggedIn && !result.getConvertedUser()) {
                            // 会員だが未変換のユーザー(LoggedIn+convertedUser=false)は自動変換する
                            InitJob.doUpdateUser();
                        } else if (ContentsManager.Preference.getLoginType(result) == ContentsManager.Preference.LoginType.LoggedIn
                                && (result.getRegistered() == null || !result.getRegistered())
                                && !AppCache.INSTANCE.isStartOTP()) {
                            // OTPを起動している場合は飛ばさない
                            // ユーザー未登録(LoggedIn+Registered=false)となった場合
                            // 新ユーザー登録画面へ飛ばす
                            InitJob.postInitEvent(new InitEvent(InitEvent.EventId.goRegisterUserInfo, new Bundle()));
                        } else {
                            ContentsManager.putSubscriberKey(result, null);
                            finishStartup();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Exception exception) {
                Logger.error(InitJob.class.getSimpleName(), "registrationSkipUser.NOOP(Exception)!!", exception);
                // Only a VMobExceptionInit stops startup with initializeError. Any other failure
                // still runs the config sync as if registration had succeeded.
                if (exception != null && exception instanceof VMobExceptionInit) {
                    InitJob.postInitEvent(new InitEvent(InitEvent.EventId.initializeError, exception));
                } else {
                    syncUserConfig();
                }
            }
        });

    }
}
