/*
 * Stand-in for the point card SDK's authentication error display (package "auth", which no file
 * holds and no registry serves): a dialog naming the error, as MappingError classes a failed request
 * or as the authentication result states it.
 */
package auth;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.mapper.MappingError;

public final class AuthErrorHandler {

    private AuthErrorHandler() {
    }

    public static void showError(Activity activity, VolleyError error) {
        show(activity, new MappingError().getRPSDKErrorFromVolley(error).name());
    }

    public static void showError(Activity activity, AuthRequest result) {
        show(activity, result == null ? null : result.getAuthStatus() != null ? result.getAuthStatus() : result.getResultStatus());
    }

    private static void show(Activity activity, String code) {
        String message = activity.getString(R.string.rpcsdk_sms_auth_error_api_other_errors);
        new AlertDialog.Builder(activity)
                .setMessage(code == null ? message : message + " (" + code + ")")
                .setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, null)
                .show();
    }
}
