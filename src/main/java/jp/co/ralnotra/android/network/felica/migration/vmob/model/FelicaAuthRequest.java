/*
 * A Volley POST request whose body is the prepared JSON string. Each request sends the current
 * access token in the Authorization header. On a response, the body is decoded with the charset
 * taken from the response headers, and Gson maps it to FelicaAuthResponse. Malformed JSON or an
 * unknown charset becomes a Volley ParseError, which VolleyResponseListener turns into this
 * module's ParseError. A good parse is delivered together with cache headers taken from the
 * response. The header and content-type methods are called by Volley when it sends the request.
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

import jp.co.ralnotra.android.network.felica.model.FelicaAuthResponse;
import jp.co.ralnotra.android.util.Logger;

public class FelicaAuthRequest extends JsonRequest<FelicaAuthResponse> {

    public FelicaAuthRequest(String url, String requestBody, Response.Listener<FelicaAuthResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, requestBody, listener, errorListener);
    }

    @Override
    protected Response<FelicaAuthResponse> parseNetworkResponse(NetworkResponse response) {
        FelicaAuthResponse authUser = null;
        try {
            // The charset comes from the Content-Type header. When none is given, HttpHeaderParser
            // falls back to its default charset.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // An empty body makes Gson return null, and that null is then passed on as a success.
            authUser = new Gson().fromJson(json, FelicaAuthResponse.class);
            Logger.error("Gson", "FelicaAuthResponse -> " + json);
            Logger.error("Gson", "FelicaAuthResponse -> " + authUser);
        } catch (JsonSyntaxException e) {
            Logger.error("FelicaAuthRequest", "", e);
            return Response.error(new ParseError(e));
        } catch (UnsupportedEncodingException e) {
            Logger.error("FelicaAuthRequest", "", e);
            return Response.error(new ParseError(e));
        }
        // Reached only when both decoding and Gson parsing finished without an exception.
        return Response.success(authUser, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // The token is used as the header value exactly as AccessTokenUtils returns it, and
        // nothing is added to it here.
        params.put("Authorization", AccessTokenUtils.getCurrentToken());
        return params;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=us-ascii";
    }

}
