/*
 * A Volley request base that decodes a response body into the class given at construction, using a
 * Gson picked by the date flag. parseNetworkResponse turns an empty body into a null success and
 * decodes other bodies with the charset from the response headers. Malformed JSON is reported as a
 * ParseError, and cache headers pass through on success.
 */
package co.braviria.sdk.network.request;

import co.braviria.sdk.util.GsonUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.Charset;

/**
 * A request whose JSON response is parsed by Gson into the given class.
 */
public abstract class GsonRequest<T> extends BaseRequest<T> {

    protected final Gson mGson;
    private final Class<T> clazz;

    protected GsonRequest(int method, API api, String url, Class<T> clazz) {
        this(method, api, url, clazz, false);
    }

    /**
     * @param isUTCDate chooses the Gson instance of GsonUtils.getDateGson for the dates of the body
     */
    protected GsonRequest(int method, API api, String url, Class<T> clazz, boolean isUTCDate) {
        super(method, api, url);
        this.clazz = clazz;
        this.mGson = GsonUtils.getDateGson(isUTCDate);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // A null class or an empty body skips Gson entirely, so a request that expects no body
        // still succeeds, with null.
        if (clazz == null || response.data == null || response.data.length == 0) {
            return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
        }
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8 when none is
            // named.
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            return Response.success(mGson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
