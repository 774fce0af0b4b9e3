package jp.co.valvilio.pointpartner.sms_auth;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;

import auth.AuthRequest;

/**
 * What a terms screen is told of its registration with the point card service.
 */
public final class ErrorActions {

    private ErrorActions() {
    }

    public interface ErrorActionListener {
        /** The service answered: its result, and the member's SMS authentication status. */
        void onAuthResult(AuthRequest result);

        void onAuthError(@NonNull VolleyError error);
    }
}
