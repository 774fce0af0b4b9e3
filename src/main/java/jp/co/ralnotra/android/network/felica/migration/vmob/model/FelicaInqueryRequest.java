/*
 * A Volley POST request for the inquiry call. It sends the prepared JSON body with the current
 * access token in the Authorization header and parses the reply into FelicaInqueryResponse. A JSON
 * syntax error or an unsupported charset becomes a Volley ParseError, which VolleyResponseListener
 * maps to this module's ParseError. A good parse is delivered with cache headers taken from the
 * response. Volley calls getHeaders and getBodyContentType when it sends the request.
 */
package jp.co.ralnotra.android.network.felica.migration.vmob.model;

import co.braviria.sdk.network.AccessTokenUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import jp.co.ralnotra.android.network.felica.model.FelicaInqueryResponse;
import jp.co.ralnotra.android.util.Logger;

public class FelicaInqueryRequest extends JsonRequest<FelicaInqueryResponse> {

	public FelicaInqueryRequest(String url, String params, Response.Listener<FelicaInqueryResponse> listener, Response.ErrorListener errorListener) {
		super(Request.Method.POST, url, params, listener, errorListener);
	}

	@Override
	protected Response<FelicaInqueryResponse> parseNetworkResponse(NetworkResponse response) {
		FelicaInqueryResponse authUser = null;
		try {
			// The response bytes are decoded with the charset named in the headers, or with
			// HttpHeaderParser's default when none is named.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			// An empty body gives a null result, and that null still reaches the caller as a
			// success.
			authUser = new Gson().fromJson(json, FelicaInqueryResponse.class);
			Logger.error("Gson", "FelicaInqueryResponse -> " + json);
			Logger.error("Gson", "FelicaInqueryResponse -> " + authUser);
		} catch (JsonSyntaxException e) {
			Logger.error("FelicaInqueryRequest", "", e);
			return Response.error(new ParseError(e));
		} catch (UnsupportedEncodingException e) {
			Logger.error("FelicaInqueryRequest", "", e);
			return Response.error(new ParseError(e));
		}
		return Response.success(authUser, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> params = new HashMap<>();
		// The header carries the token exactly as returned, in the same way as the auth request.
		params.put("Authorization", AccessTokenUtils.getCurrentToken());
		return params;
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=us-ascii";
	}
}
