/*
 * Keeps the point card login state as one RPCSession that is swapped whole on setAccessToken and
 * logout, with every read going through the synchronized getSession. Login, sign-up and barcode
 * intents point at their screens. The barcode, point and terms calls answer at once with a
 * not-logged-in error, a thrown RPCNotLoggedInException or false, and the Volley queue is built
 * lazily from the configured context.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import jp.co.valvilio.pointpartner.partnersdk.api.model.GetPointResult;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.BarcodeNumberListener;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.TermsAndConditionListener;
import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;

/**
 * The configured point card manager. The member logs in through the SDK's start-up screen, which
 * opens the point card vendor's sign-in page (a sign-in service that is not part of this tree), or
 * through setAccessToken; no barcode or balance is read from the service.
 */
class RPCManagerImpl extends RPCManager {

    private final RPCManager.Configuration configuration;
    /**
     * Starts with no token, so isLoggedIn and isAccessTokenValid are false until setAccessToken
     * succeeds.
     */
    private RPCSession session = new RPCSession(null, null);
    private RequestQueue requestQueue;

    RPCManagerImpl(RPCManager.Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public Intent newLoginIntent(@NonNull Context fromContext) {
        return new Intent(fromContext, RPCInitActivity.class);
    }

    /**
     * The point card is signed up for on the vendor's sign-in page.
     */
    @Override
    public Intent newSignupIntent(@NonNull Context fromContext) {
        // The sign-up intent comes from LoginWebViewActivity's e_2 chain, given the card title
        // string from resources.
        return new LoginWebViewActivity.e_2(fromContext).a()
                .a(fromContext.getString(R.string.rpcsdk_r_point_card_title))
                .b();
    }

    @Override
    public Intent newBarcodeIntent(@NonNull Context fromContext) {
        return new Intent(fromContext, RPCBarcodeActivity.class);
    }

    @Override
    synchronized RPCSession getSession() {
        return session;
    }

    @Override
    Request requestBarcodeNumber(Response.Listener listener) {
        return null;
    }

    @Override
    Request requestPointInfo(Response.Listener<GetPointResult> listener, Response.ErrorListener onPointError) {
        return null;
    }

    /**
     * Created once, on the first call, from configuration.appContext; synchronized so concurrent
     * first calls share one queue.
     */
    @Override
    synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(configuration.appContext);
        }
        return requestQueue;
    }

    /**
     * A null or empty token throws before the session changes, so an existing login survives
     * setAccessToken("", id). Any other token replaces the whole session, which leaves the new
     * session with no barcode number.
     */
    @Override
    public synchronized void setAccessToken(String accessToken, String accountIdentifier) throws RPCNotLoggedInException {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new RPCNotLoggedInException();
        }
        session = new RPCSession(accessToken, accountIdentifier);
    }

    @Override
    synchronized String getAccessToken() {
        return session.accessToken;
    }

    @Override
    public boolean isAccessTokenValid() {
        return getSession().isLoggedIn();
    }

    @Override
    public void getBarcodeNumberWithoutCache(BarcodeNumberListener callback) {
        // The error is delivered synchronously on the caller's thread; BarcodeFragment reacts by
        // sending the member back to the start-up screens.
        callback.onError(new RPCNotLoggedInException());
    }

    @Override
    public String getCurrentBarcodeNumber() {
        return getSession().getBarcodeNumber();
    }

    @Override
    public void getCurrentBarcodeNumberWithoutCache(RPCBarcodeListener listener) throws RPCNotLoggedInException {
        throw new RPCNotLoggedInException();
    }

    @Override
    public boolean isLoggedIn() {
        return getSession().isLoggedIn();
    }

    @Override
    public boolean isTermsAndConditionsAccepted() {
        return false;
    }

    @Override
    public synchronized void logout() {
        session = new RPCSession(null, null);
    }

    /**
     * The listener runs after the session is cleared, on the calling thread; a null listener is
     * skipped.
     */
    @Override
    public void logout(RPCLogoutListener listener) {
        logout();
        if (listener != null) {
            listener.onLogout();
        }
    }

    @Override
    public void cancelGetCurrentBarcodeNumber() {
    }

    /**
     * True only while the session holds a barcode number; a new session starts with none.
     */
    @Override
    public boolean isBarcodeReady() {
        return getCurrentBarcodeNumber() != null;
    }

    /**
     * Reports false at once, matching isTermsAndConditionsAccepted.
     */
    @Override
    public void showTermsAndCondition(Context context, TermsAndConditionListener listener) {
        listener.onResult(false);
    }

    @NonNull
    @Override
    public RPCPointRequest getPointInformation(@NonNull RPCPointRequest.OnPointListener callback) throws RPCNotLoggedInException {
        // PointsFragment catches this and shows the start-up screens.
        throw new RPCNotLoggedInException();
    }

    @NonNull
    @Override
    public RPCPointRequest getPointInformationWithoutCache(@NonNull RPCPointRequest.OnPointListener callback) throws RPCNotLoggedInException {
        throw new RPCNotLoggedInException();
    }
}
