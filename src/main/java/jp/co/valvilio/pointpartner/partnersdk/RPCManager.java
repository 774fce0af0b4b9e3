package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import jp.co.valvilio.pointpartner.partnersdk.api.model.GetPointResult;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.BarcodeNumberListener;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.TermsAndConditionListener;

@SuppressWarnings("WeakerAccess")
public class RPCManager {
    /**
     * Volatile, so a thread reading INSTANCE sees the replacement assigned by apply().
     */
    public static volatile RPCManager INSTANCE = new RPCManager();

    /**
     * Returns an {@link Intent} that launches the login screen.
     */
    public Intent newLoginIntent(@NonNull Context fromContext) {
        throwNotInitialized();
        return null;
    }

    public Intent newSignupIntent(@NonNull Context fromContext) {
        throwNotInitialized();
        return null;
    }

    public Intent newBarcodeIntent(@NonNull Context fromContext) {
        throwNotInitialized();
        return null;
    }

    RPCSession getSession() {
        throwNotInitialized();
        return null;
    }

    Request requestBarcodeNumber(Response.Listener listener) {
        throwNotInitialized();
        return null;
    }

    Request requestPointInfo(Response.Listener<GetPointResult> listener, Response.ErrorListener onPointError) {
        throwNotInitialized();
        return null;
    }

    RequestQueue getRequestQueue() {
        throwNotInitialized();
        return null;
    }

    public void setAccessToken(String accessToken, String accountIdentifier) throws RPCNotLoggedInException {
        throwNotInitialized();
    }

    String getAccessToken() {
        throwNotInitialized();
        return null;
    }

    public boolean isAccessTokenValid() {
        throwNotInitialized();
        return false;
    }

    /**
     * Requests the barcode number without using a cached value.
     *
     * @param callback receives the result of the request.
     *
     * @see #getCurrentBarcodeNumber()
     * @see #isBarcodeReady()
     * @see #cancelGetCurrentBarcodeNumber()
     */
    public void getBarcodeNumberWithoutCache(BarcodeNumberListener callback) {
        throwNotInitialized();
    }

    /**
     * Returns the barcode number previously retrieved.
     */
    public String getCurrentBarcodeNumber() {
        throwNotInitialized();
        return null;
    }

    public void getCurrentBarcodeNumberWithoutCache(RPCBarcodeListener listener) throws RPCNotLoggedInException {
        throwNotInitialized();
    }

    public boolean isLoggedIn() {
        throwNotInitialized();
        return false;
    }

    public boolean isTermsAndConditionsAccepted() {
        throwNotInitialized();
        return false;
    }

    public void logout() {
        throwNotInitialized();
    }

    public void logout(RPCLogoutListener listener) {
        throwNotInitialized();
    }

    /**
     * Cancels the barcode number request.
     */
    public void cancelGetCurrentBarcodeNumber() {
        throwNotInitialized();
    }

    /**
     * Checks whether the barcode number has already been received.
     *
     * @return true if the barcode number is available, false otherwise.
     */
    public boolean isBarcodeReady() {
        throwNotInitialized();
        return false;
    }

    public void showTermsAndCondition(Context context, TermsAndConditionListener listener) {
        throwNotInitialized();
    }

    /**
     * Requests the point information.
     *
     * @param callback receives the result of the request.
     * @return request object of the ongoing operation.
     * @throws RPCNotLoggedInException if the user is not logged in.
     *
     * @see #getPointInformationWithoutCache(jp.co.valvilio.pointpartner.partnersdk.RPCPointRequest.OnPointListener)
     */
    @NonNull
    public RPCPointRequest getPointInformation(@NonNull RPCPointRequest.OnPointListener callback)
            throws RPCNotLoggedInException {
        throwNotInitialized();
        return null;
    }

    /**
     * Like {@link #getPointInformation(jp.co.valvilio.pointpartner.partnersdk.RPCPointRequest.OnPointListener)}
     * but does not use a cached value.
     *
     * @param callback receives the result of the request.
     * @return request object of the ongoing operation.
     * @throws RPCNotLoggedInException if the user is not logged in.
     *
     * @see #getPointInformation(jp.co.valvilio.pointpartner.partnersdk.RPCPointRequest.OnPointListener)
     */
    @NonNull
    public RPCPointRequest getPointInformationWithoutCache(@NonNull RPCPointRequest.OnPointListener callback)
            throws RPCNotLoggedInException {
        throwNotInitialized();
        return null;
    }

    /**
     * Every public and package method calls this, so any use before apply() fails with a message
     * pointing at initialize and apply.
     */
    private static void throwNotInitialized() throws IllegalStateException {
        throw new IllegalStateException("Not initialized! Forgot to call " +
                RPCManager.class.getName() + ".initialize(...) and .apply()?");
    }

    /**
     * Creates a configuration object used to set up the manager; finish it with
     * {@link Configuration#apply()}.
     *
     * @param context any context; its application context is kept.
     * @return a configuration object used to set up required parameters and credentials.
     */
    @SuppressWarnings("unused")
    @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
    public static Configuration initialize(Context context) {
        // Only collects settings; INSTANCE is unchanged until apply() is called.
        return new Configuration(context);
    }

    @SuppressWarnings("unused")
    public static class Configuration {
        /**
         * Keeps the application context rather than the passed one, so an activity passed to
         * initialize is not held by the manager.
         */
        final Context appContext;
        /**
         * Flags default to false. Credentials and service id default to null, and apply() rejects
         * null.
         */
        boolean debugEnabled = false;
        boolean stagingEnabled = false;
        boolean signupDisabled = false;
        String appClientId;
        String appClientSecret;
        String barcodeClientId;
        String barcodeClientSecret;
        String serviceIdValue;

        private Configuration(Context appContext) {
            this.appContext = appContext.getApplicationContext();
        }

        @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
        public Configuration debug(boolean x) {
            debugEnabled = x;
            return this;
        }

        @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
        public Configuration staging(boolean x) {
            stagingEnabled = x;
            return this;
        }

        @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
        public Configuration disableSignup(boolean x) {
            signupDisabled = x;
            return this;
        }

        @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
        public Configuration appClient(String clientId, String clientSecret) {
            appClientId = clientId;
            appClientSecret = clientSecret;
            return this;
        }

        @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
        public Configuration barcodeClient(String clientId, String clientSecret) {
            barcodeClientId = clientId;
            barcodeClientSecret = clientSecret;
            return this;
        }

        @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
        public Configuration serviceId(String value) {
            serviceIdValue = value;
            return this;
        }

        /**
         * Checks run in order: already initialized, barcode credentials, app credentials, service
         * id. The first failure throws and leaves INSTANCE unchanged.
         */
        public synchronized RPCManager apply() {
            // A second apply() throws once INSTANCE is an RPCManagerImpl, even from a different
            // Configuration.
            if (INSTANCE instanceof RPCManagerImpl) {
                throw new IllegalStateException("LoginManager already initialized!");
            }
            if ((barcodeClientId == null || barcodeClientSecret == null)) {
                throw new IllegalStateException("Barcode client credentials not set. " +
                        "Did you forget to call barcodeClient()?");
            }
            if ((appClientId == null || appClientSecret == null)) {
                throw new IllegalStateException("Application client credentials not set. " +
                        "Did you forget to call appClient()?");
            }
            if (null == serviceIdValue) {
                throw new IllegalStateException("Service id not set. Did you forget to call serviceId()?");
            }

            // Publishes the new manager through the volatile field and returns that same instance.
            return INSTANCE = new RPCManagerImpl(this);
        }
    }
}
