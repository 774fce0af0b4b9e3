/*
 * Connects Volley's success and error callbacks to an ApiResultCallback. A parsed response goes
 * straight to onSuccess. A VolleyError is first mapped to one of this module's ApiException
 * subclasses and then passed to onFailure. Exactly one callback method runs for each Volley
 * callback.
 */
package jp.co.ralnotra.android.network.felica.migration.vmob.helper;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.exception.ApiException;
import jp.co.ralnotra.android.network.felica.migration.vmob.error.AuthError;
import jp.co.ralnotra.android.network.felica.migration.vmob.error.DataError;
import jp.co.ralnotra.android.network.felica.migration.vmob.error.NoConnectionError;
import jp.co.ralnotra.android.network.felica.migration.vmob.error.ParseError;
import jp.co.ralnotra.android.network.felica.migration.vmob.error.ServerError;
import jp.co.ralnotra.android.network.felica.migration.vmob.error.TimeoutError;

public class VolleyResponseListener<T> implements Response.ErrorListener, Response.Listener<T> {

    ApiResultCallback<T> mListener;

    public VolleyResponseListener(ApiResultCallback<T> listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(T response) {
        mListener.onSuccess(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        ApiException exception;
        // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested first.
        // If the order were swapped, connection failures would be reported as a plain DataError.
        if (error instanceof com.android.volley.NoConnectionError) {
            exception = new NoConnectionError(error.getCause());
        } else if (error instanceof NetworkError) {
            exception = new DataError(error.getCause());
        } else if (error instanceof com.android.volley.ServerError) {
            exception = new ServerError();
        } else if (error instanceof com.android.volley.TimeoutError) {
            exception = new TimeoutError();
        } else if (error instanceof com.android.volley.ParseError) {
            exception = new ParseError(error.getCause());
        } else if (error instanceof com.android.volley.AuthFailureError) {
            exception = new AuthError();
        } else {
            // Any other VolleyError is wrapped as the cause itself, not through getCause(), so the
            // original Volley error is kept.
            exception = new DataError(error);
        }

        mListener.onFailure(exception);
    }
}
