package co.braviria.sdk.gcm;

import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.gcm.tasks.GCMRegisterTask;
import co.braviria.sdk.gcm.tasks.GCMUnregisterTask;

/**
 * This class is used for handling registration of this app's installation with Google Cloud Messaging so it can
 * receive push messages.
 * The registration consists of obtaining a GCM registration token.
 * 
 */
public class GCMManager implements IGCMManager {

    private static final String logTag = GCMManager.class.getName();

    /**
     * Registers this app's installation with GCM to allow it to receive push messages.
     * 
     * @param callback
     *            The callback handler specifying actions to be taken upon success or failure of this call.
     */
    @Override
    public void register(final VMob.ResultCallback<String> callback) {
        // Wraps the caller's callback so that success and failure are always logged. The caller's
        // callback is optional and may be null.
        new GCMRegisterTask(new VMob.ResultCallback<String>() {

            @Override
            public void onSuccess(String token) {

                Log.d(logTag, "Successfully registered device with GCM");
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }

            @Override
            public void onFailure(VMobException exception) {

                Log.e(logTag, "Failed to register device with GCM", exception);
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }

        }).execute();
    }

    /**
     * Unregisters this installation with GCM, which means the app will not be able to receive push messages on
     * this device anymore.
     * 
     * @param callback
     *            The callback handler specifying actions to be taken upon success or failure of this call.
     */
    @Override
    public void unregister(VMob.ResultCallback<Void> callback) {
        // The callback is passed straight to the task, which accepts null. No logging happens
        // here.
        new GCMUnregisterTask(callback).execute();
    }

    /**
     * Returns the current GCM registration ID used by this app.
     * 
     * @return The GCM registration ID, or null if there is none.
     * @deprecated
     */
    @Override
    @Deprecated
    public String getRegistrationId() {
        // This deprecated alias returns exactly what getRegistrationToken returns.
        return getRegistrationToken();
    }

    /**
     * Returns the current GCM registration token used by this app/installation.
     * Warning: Returns null if the app/installation is not registered (and did not obtain a token) with GCM.
     *
     * @return The GCM registration token, or null if there is none.
     */
    @Override
    public String getRegistrationToken() {
        // Returns the token cached in GCMUtils. That cache is updated by
        // GCMUtils.registerGcmAndLinkToVMob, not by register in this class.
        return GCMUtils.getGcmRegistrationToken();
    }

}
