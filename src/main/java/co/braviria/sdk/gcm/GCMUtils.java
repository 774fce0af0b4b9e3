package co.braviria.sdk.gcm;

import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.crossreference.model.CrossReference;
import co.braviria.sdk.util.SharedPreferencesUtils;

/**
 * GCM helper class.
 * 
 */
public class GCMUtils {

    private static final String logTag = GCMUtils.class.getName();

    /**
     * Both fields are loaded from shared preferences once, when the class is first used. Every
     * later change writes the field and the preference together.
     */
    private static String registrationToken = SharedPreferencesUtils.getString(SharedPreferencesUtils.Key.GCM_REGISTRATION_TOKEN);
    /**
     * The default of 0 means no link was ever made, so the first expiry check reports it as
     * expired.
     */
    private static long crossReferenceLastUpdateTime = SharedPreferencesUtils.getLong(SharedPreferencesUtils.Key.GCM_CROSS_REFERENCE_LAST_UPDATE_TIME, 0);

    /**
     * Ensure this installation is registered with GCM and the registration is linked from this device.
     *
     * When the GCM token changes or the last link has expired, it invokes the {@link CrossReferencesManager} to
     * link the token/device.
     *
     * @param callback The callback handler specifying actions to be taken upon success or failure of this call.
     */
    public static void registerGcmAndLinkToVMob(final VMob.ResultCallback<Void> callback) {
        VMob.getInstance().getGCMManager().register(new VMob.ResultCallback<String>() {

            @Override
            public void onSuccess(String token) {
                // This is also true on first registration, when no token is cached yet.
                boolean needToCreateCrossReference = !token.equals(registrationToken);

                if (needToCreateCrossReference) {
                    // The new token must be cached before the link is created, because
                    // createGcmCrossReference reads this field.
                    registrationToken = token;
                    SharedPreferencesUtils.write(SharedPreferencesUtils.Key.GCM_REGISTRATION_TOKEN, registrationToken);
                    crossReferenceLastUpdateTime = 0;
                    SharedPreferencesUtils.write(SharedPreferencesUtils.Key.GCM_CROSS_REFERENCE_LAST_UPDATE_TIME, crossReferenceLastUpdateTime);
                }

                // With an unchanged token, the link is still renewed once the previous one is
                // older than 28 days.
                if (needToCreateCrossReference || isCrossReferenceExpired()) {
                    GCMUtils.createGcmCrossReference(true, new VMob.ResultCallback<Void>() {

                        @Override
                        public void onSuccess(Void result) {
                            Log.d(logTag, "Successfully created GCM cross reference.");
                            // The timestamp advances only on success. A failure leaves the
                            // previous time in place.
                            crossReferenceLastUpdateTime = System.currentTimeMillis();
                            SharedPreferencesUtils.write(SharedPreferencesUtils.Key.GCM_CROSS_REFERENCE_LAST_UPDATE_TIME, crossReferenceLastUpdateTime);

                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }

                        @Override
                        public void onFailure(VMobException exception) {
                            Log.d(logTag, "Error while creating GCM cross reference.", exception);

                            if (callback != null) {
                                callback.onFailure(exception);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        // The token is unchanged and the link is still fresh, so success is
                        // reported with nothing to do.
                        callback.onSuccess(null);
                    }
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

    /**
     * Create a {@link co.braviria.sdk.crossreference.model.CrossReference} to link the GCM token from the current
     * device.
     * 
     * @param allowPreInitRequests
     *            - if true, the request may be sent before the SDK has been initialised.
     * @param callback
     *            Interface that allows response to either a success or a failure of the cross-reference request.
     */
    public static void createGcmCrossReference(boolean allowPreInitRequests, VMob.ResultCallback<Void> callback) {
        // Sends whatever token is currently cached, which is null if none has been obtained.
        CrossReferencesManager.createCrossReference(registrationToken, CrossReference.Type.GCM, allowPreInitRequests, callback);
    }

    /**
     * Return the last registration token obtained. Returns {@code null} when the device has not obtained a token.
     *
     * @return the GCM registration, or {@code null}.
     */
    public static String getGcmRegistrationToken() {
        return registrationToken;
    }

    private static boolean isCrossReferenceExpired() {
        long timeDelta = System.currentTimeMillis() - crossReferenceLastUpdateTime;

        // 28 × 24 × 3600 × 1000 = 2,419,200,000 ms. A negative delta, such as after the clock
        // moves back, also counts as expired.
        long twentyEightDays = 2419200000L;
        return (timeDelta < 0) || (timeDelta >= twentyEightDays);
    }

}
