/*
 * Changes the user's push-message and mascot settings, and reads local settings and notifications,
 * reporting each outcome by posting an event on the default EventBus. Each change method first
 * fetches the user config through ContentsManager.syncUserConfig, edits fields on the returned
 * model and sends it back with updateConsumer. On success the push-message methods also save
 * notification settings through FirebaseManager before posting an event that carries the caller's
 * tag and the returned model. Results are never returned directly, so callers must subscribe to
 * the matching event type and pick out their own tag. A failed sync posts nothing, because its
 * callback only handles success.
 */
package jp.co.ralnotra.android.job;

import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;

import java.util.List;

import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.event.setting.NotificationUpdateEvent;
import jp.co.ralnotra.android.event.setting.PushMessageUpdateEvent;
import jp.co.ralnotra.android.event.setting.SettingUpdateEvent;
import jp.co.ralnotra.android.model.Notification;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.util.FirebaseManager;
import jp.co.ralnotra.android.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class SettingJob {

    /**
     * Sets only the Ketchup push flag: true enables it and false disables it. The same value picks
     * which analytics event names are logged after the server accepts the update.
     */
    public static void changeKetchupPushMessage(final String tag, final boolean isOn) {
        ContentsManager.syncUserConfig(false, new ApiSuccessResultCallback<JapanUserModel>() {
            @Override
            public void onSuccess(JapanUserModel model) {
                // The model from the sync is edited in place and sent back whole, so all its other
                // fields go to the server exactly as the sync returned them.
                model.setReceiveKetchupPushNotifications(isOn);
                ContentsManager.updateConsumer(true, model, new ApiResultCallback<JapanUserModel>() {
                    @Override
                    public void onSuccess(JapanUserModel model) {
                        if (isOn) {
                            ContentsManager.logEvent("Setting - Ketchup Push Messages Enabled", null);
                            new FirebaseEvent(FirebaseEvent.ContentType.screen_push_setting, "clicked_enable").logEvent();
                        } else {
                            ContentsManager.logEvent("Setting - Ketchup Push Messages Disabled", null);
                            new FirebaseEvent(FirebaseEvent.ContentType.screen_push_setting, "clicked_disable").logEvent();
                        }
                        // Runs before the event is posted, so subscribers see the event only after
                        // device notification settings were saved with the server's returned
                        // model.
                        FirebaseManager.INSTANCE.saveNotificationForDevices(model);
                        PushMessageUpdateEvent event = new PushMessageUpdateEvent();
                        event.setTag(tag);
                        event.setUserConfig(model);
                        // False marks a normal result, in which subscribers receive the updated
                        // model.
                        event.setRestrictedMode(false);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        // Every failure is logged, but only a server maintenance error produces an
                        // event; other failures leave subscribers with no reply.
                        Logger.error("", "", exception);
                        if (exception instanceof ServerApiException && (((ServerApiException) exception).getError() == ServerError.MAINTENANCE)) {
                            PushMessageUpdateEvent event = new PushMessageUpdateEvent();
                            event.setTag(tag);
                            // A null config with restricted mode true tells subscribers there is
                            // no updated model because the server reported maintenance.
                            event.setUserConfig(null);
                            event.setRestrictedMode(true);
                            EventBus.getDefault().post(event);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets both the Ketchup flag and the deprecated push flag to the same value in a single
     * update. Unlike the two single-flag methods, it logs no analytics events.
     */
    public static void changeKetchupPushMessageAndPushMessage(final String tag, final boolean isOn) {
        ContentsManager.syncUserConfig(false, new ApiSuccessResultCallback<JapanUserModel>() {
            @Override
            public void onSuccess(JapanUserModel model) {
                model.setReceiveKetchupPushNotifications(isOn);
                model.setDeprecatedPushMessage(isOn);
                ContentsManager.updateConsumer(true, model, new ApiResultCallback<JapanUserModel>() {
                    @Override
                    public void onSuccess(JapanUserModel model) {
                        FirebaseManager.INSTANCE.saveNotificationForDevices(model);
                        PushMessageUpdateEvent event = new PushMessageUpdateEvent();
                        event.setTag(tag);
                        event.setUserConfig(model);
                        event.setRestrictedMode(false);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        Logger.error("", "", exception);
                        if (exception instanceof ServerApiException && (((ServerApiException) exception).getError() == ServerError.MAINTENANCE)) {
                            PushMessageUpdateEvent event = new PushMessageUpdateEvent();
                            event.setTag(tag);
                            event.setUserConfig(null);
                            event.setRestrictedMode(true);
                            EventBus.getDefault().post(event);
                        }
                    }
                });
            }
        });
    }

    /**
     * Unlike the other change methods, it starts the sync on a new background thread, and each
     * call starts its own thread. The sync and update callbacks then run wherever ContentsManager
     * delivers them.
     */
    public static void changeMascot(final String tag, final int mascotId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ContentsManager.syncUserConfig(false, new ApiSuccessResultCallback<JapanUserModel>() {
                    @Override
                    public void onSuccess(JapanUserModel model) {
                        model.setMascotId(mascotId);
                        ContentsManager.updateConsumer(true, model, new ApiResultCallback<JapanUserModel>() {
                            @Override
                            public void onSuccess(JapanUserModel model) {
                                // Posts a SettingUpdateEvent rather than a PushMessageUpdateEvent.
                                // A failed update is only logged, with no maintenance event.
                                SettingUpdateEvent event = new SettingUpdateEvent();
                                event.setTag(tag);
                                event.setUserConfig(model);
                                EventBus.getDefault().post(event);
                            }

                            @Override
                            public void onFailure(Exception exception) {
                                Logger.error("", "", exception);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Follows the same steps as changeKetchupPushMessage, but toggles the deprecated push flag and
     * logs analytics under the plain push-message names.
     */
    public static void changePushMessage(final String tag, final boolean isOn) {
        ContentsManager.syncUserConfig(false, new ApiSuccessResultCallback<JapanUserModel>() {
            @Override
            public void onSuccess(JapanUserModel model) {
                model.setDeprecatedPushMessage(isOn);
                ContentsManager.updateConsumer(true, model, new ApiResultCallback<JapanUserModel>() {
                    @Override
                    public void onSuccess(JapanUserModel model) {
                        if (isOn) {
                            ContentsManager.logEvent("Setting - Push Messages Enabled", null);
                            new FirebaseEvent(FirebaseEvent.ContentType.screen_push_setting, "clicked_enable").logEvent();
                        } else {
                            ContentsManager.logEvent("Setting - Push Messages Disabled", null);
                            new FirebaseEvent(FirebaseEvent.ContentType.screen_push_setting, "clicked_disable").logEvent();
                        }
                        FirebaseManager.INSTANCE.saveNotificationForDevices(model);
                        PushMessageUpdateEvent event = new PushMessageUpdateEvent();
                        event.setTag(tag);
                        event.setUserConfig(model);
                        event.setRestrictedMode(false);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        Logger.error("", "", exception);
                        if (exception instanceof ServerApiException && (((ServerApiException) exception).getError() == ServerError.MAINTENANCE)) {
                            PushMessageUpdateEvent event = new PushMessageUpdateEvent();
                            event.setTag(tag);
                            event.setUserConfig(null);
                            event.setRestrictedMode(true);
                            EventBus.getDefault().post(event);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the config through ContentsManager.getLocalUserConfig instead of syncing, and posts it
     * as a SettingUpdateEvent. Nothing is posted unless that callback reports success.
     */
    public static void getLocalUserConfig(final String tag) {
        ContentsManager.getLocalUserConfig(new ApiSuccessResultCallback<JapanUserModel>() {
            @Override
            public void onSuccess(JapanUserModel model) {
                SettingUpdateEvent event = new SettingUpdateEvent();
                event.setTag(tag);
                event.setUserConfig(model);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread: every stored Notification row is loaded from
     * DatabaseManager and posted in one NotificationUpdateEvent.
     */
    public static void getNotification(final String tag) {
        List<Notification> notificationList = DatabaseManager.load(Notification.class);
        NotificationUpdateEvent notificationUpdateEvent = new NotificationUpdateEvent();
        notificationUpdateEvent.setTag(tag);
        notificationUpdateEvent.setNotificationList(notificationList);
        EventBus.getDefault().post(notificationUpdateEvent);
    }

    /**
     * Posts the same event type as getLocalUserConfig, but the model comes from
     * ContentsManager.syncUserConfig.
     */
    public static void syncUserConfig(final String tag) {
        ContentsManager.syncUserConfig(false, new ApiSuccessResultCallback<JapanUserModel>() {
            @Override
            public void onSuccess(JapanUserModel model) {
                SettingUpdateEvent event = new SettingUpdateEvent();
                event.setTag(tag);
                event.setUserConfig(model);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Saves the given notifications and posts no event. Call getNotification afterwards to
     * broadcast the stored list.
     */
    public static void updateNotification(final String tag, Notification... notifications) {
        DatabaseManager.save(Notification.class, notifications);
    }
}
