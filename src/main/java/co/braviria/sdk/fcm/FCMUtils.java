/*
 * Keeps the FCM registration token and the time of the last successful cross reference update.
 * Both are loaded from shared preferences when the class initialises and written back whenever
 * they change. registerFcmAndLinkToVMob drives the flow: it registers with the FCM manager, then
 * asks shouldRefreshCrossReference whether the token is new or the last update is stale. If so, it
 * creates a forced cross reference, and CrossReferenceUpdateCallback records that request's
 * success. When GCM is disabled in configuration, both public entry points report success at once
 * and send no request.
 */
package co.braviria.sdk.fcm;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.crossreference.model.CrossReference;
import co.braviria.sdk.util.SharedPreferencesUtils;

public class FCMUtils {
    public static final int defaultValue = 0;
    private static String registrationToken = SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN);
    /**
     * Holds zero when no update has been stored, which makes the elapsed time so large that the
     * next check finds the update due.
     */
    private static long crossReferenceLastUpdateTime = SharedPreferencesUtils.getLong(SharedPreferencesUtils.Key.FCM_CROSS_REFERENCE_LAST_UPDATE_TIME, 0L);

    static void recordCrossReferenceUpdate() {
        crossReferenceLastUpdateTime = System.currentTimeMillis();
        SharedPreferencesUtils.write(SharedPreferencesUtils.Key.FCM_CROSS_REFERENCE_LAST_UPDATE_TIME, crossReferenceLastUpdateTime);
    }

    private static boolean saveRegistrationToken(String token) {
        boolean tokenChanged = true;
        // A token equal to the stored one changes nothing. A new token is stored and the last
        // update time is reset to zero, so if the next cross reference request fails, the same
        // token still counts as due next time.
        if (token.equals(registrationToken)) {
            tokenChanged = false;
        } else {
            SharedPreferencesUtils.write(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN, token);
            registrationToken = SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN);
            crossReferenceLastUpdateTime = 0L;
            SharedPreferencesUtils.write(SharedPreferencesUtils.Key.FCM_CROSS_REFERENCE_LAST_UPDATE_TIME, crossReferenceLastUpdateTime);
        }
        return tokenChanged;
    }

    static boolean shouldRefreshCrossReference(String token) {
        boolean shouldRefreshCrossReference = saveRegistrationToken(token);
        if (!shouldRefreshCrossReference) {
            // Example: an update 10 days ago gives 864,000,000 ms, which is below the limit and
            // not negative, so there is no refresh; 30 days gives 2,592,000,000 ms and triggers a
            // refresh.
            long timeSinceLastCrossReferenceUpdate = System.currentTimeMillis() - crossReferenceLastUpdateTime;
            // Refresh when the last update is 28 days old or more, or lies in the future
            boolean updateDue = true;
            if (timeSinceLastCrossReferenceUpdate < 2419200000L && timeSinceLastCrossReferenceUpdate >= 0L) {
                updateDue = false;
            }
            shouldRefreshCrossReference = updateDue;
        }
        return shouldRefreshCrossReference;
    }

    public static void createFcmCrossReference(boolean forceCreation, final VMob.ResultCallback<Void> callback) {
        boolean shouldMakeRequest = true;
        if (!ConfigurationUtils.isGcmEnabled()) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            shouldMakeRequest = false;
        }
        if (shouldMakeRequest) {
            // Uses the token held in memory, which is null after clearFcmRegistrationToken until a
            // new token is saved.
            CrossReferencesManager.createCrossReference(CrossReference.Type.GCM, registrationToken, forceCreation, callback);
        }
    }

    static void notifyFailure(VMob.ResultCallback<Void> callback, VMobException e) {
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    static void notifySuccess(VMob.ResultCallback<Void> callback, Void aVoid) {
        if (callback != null) {
            callback.onSuccess(aVoid);
        }
    }

    /**
     * Clears memory and storage together, so a later registration treats any token as new and
     * refreshes the cross reference.
     */
    public static void clearFcmRegistrationToken() {
        registrationToken = null;
        crossReferenceLastUpdateTime = 0L;
        SharedPreferencesUtils.remove(SharedPreferencesUtils.Key.FCM_REGISTRATION_TOKEN);
        SharedPreferencesUtils.remove(SharedPreferencesUtils.Key.FCM_CROSS_REFERENCE_LAST_UPDATE_TIME);
    }

    public static String getFcmRegistrationToken() {
        return registrationToken;
    }

    public static void registerFcmAndLinkToVMob(final VMob.ResultCallback<Void> callback) {
        boolean shouldMakeRequest = true;
        if (!ConfigurationUtils.isGcmEnabled()) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            shouldMakeRequest = false;
        }
        if (shouldMakeRequest) {
            VMob.getInstance().getFCMManager().register(new VMob.ResultCallback<String>() {
                @Override // co.braviria.sdk.VMob.ResultCallback
                public void onSuccess(String fcmRegistrationToken) {
                    // The forced creation is wrapped so that its success records the update time;
                    // when no refresh is due, the caller gets success without a request.
                    if (FCMUtils.shouldRefreshCrossReference(fcmRegistrationToken)) {
                        FCMUtils.createFcmCrossReference(true, new CrossReferenceUpdateCallback(callback));
                    } else if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override // co.braviria.sdk.VMob.ResultCallback
                public void onFailure(VMobException exception) {
                    if (callback != null) {
                        callback.onFailure(exception);
                    }
                }
            });
        }
    }
}
