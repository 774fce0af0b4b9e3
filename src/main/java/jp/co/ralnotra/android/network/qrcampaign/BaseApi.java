/*
 * Generic base for the campaign endpoints, running each call through Volley and worker threads.
 * callApi copies the argument and URL onto a fresh instance from createInstance and runs doCallApi
 * on a new thread. doCallApi asks the subclass's getObjects for raw T2 items, which it obtains
 * through one of three request helpers. On success, OnSuccessTask maps each item to T1 with
 * convertObject and the list is delivered on a new thread. On failure the call is retried after a
 * pause while attempts remain; otherwise the failure is delivered on a new thread.
 */
package jp.co.ralnotra.android.network.qrcampaign;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T0 is the concrete subclass, T1 the type handed to the caller, T2 the type getObjects produces
 * and convertObject consumes, and T3 the argument passed to callApi.
 */
public class BaseApi<T0 extends BaseApi, T1, T2, T3> {
    /**
     * Set only by callApi on the per-call copy, so the instance from getInstance keeps these null;
     * read through getUrlString and getCallApiArg.
     */
    private String _urlString;
    private T3 _callApiArg;

    /**
     * Subclasses override this to fetch items, normally through a request helper, and must invoke
     * resultCallback. The base version never calls back.
     */
    protected void getObjects(ApiResultCallback<List<T2>> resultCallback) { }

    /**
     * Maps one fetched item to the delivered type. The base version yields null, so subclasses
     * override it.
     */
    protected T1 convertObject(T2 object) { return null; }

    /**
     * callApi runs every call on the object returned here, so a subclass must return a new
     * instance of itself. The base version returns null.
     */
    protected T0 createInstance() { return null; }

    /**
     * Converts each T2 on a background task into this task's own list, then reports that list.
     */
    private class OnSuccessTask extends TinyTask<List<T2>, List<T2>> {
        private ApiResultCallback<List<T1>> _resultCallback;
        /**
         * Filled during the background step and handed over whole in onPostExecute. Each success
         * creates its own task, so this list is never shared between calls.
         */
        private final List<T1> _result = new ArrayList<>();

        OnSuccessTask(List<T2> param, ApiResultCallback<List<T1>> callback) {
            super(param);
            _resultCallback = callback;

        }

        @Override
        protected final List<T2> doInBackground(List<T2> object) {
            for (T2 eachObject : object) {
                _result.add(convertObject(eachObject));
            }
            // Returns the input untouched; the converted values travel through _result, not
            // through this return value.
            return object;
        }

        @Override
        protected void onPostExecute(List<T2> object) {
            // Delivery moves to a new thread in invokeResultSuccessCallback, so the caller's
            // callback does not run inside this completion step.
            invokeResultSuccessCallback(_resultCallback, _result);
        }
    }

    /**
     * Hex MD5 of the UTF-8 bytes of s. BigInteger with signum 1 reads the 16 digest bytes as a
     * positive number, and toString(16) writes it without leading zeros, so the text has at most
     * 32 hex digits.
     */
    private String md5(String s) {
        try {
            byte[] bytes = s.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] digest = md.digest();
            BigInteger bigInt = new BigInteger(1, digest);
            return bigInt.toString(16);
        } catch(Exception e) { }
        // Any exception from encoding or digest lookup falls through to this empty result.
        return "";
    }

    protected Map<String, String> getCommonHeaders() {
        Map<String, String> result = new HashMap<>();
        // Both POST helpers send this Authorization header, the MD5 hex of a fixed string; the GET
        // helper does not add it.
        result.put("Authorization", md5("YOUR_AUTH_SECRET"));
        return result;
    }

    protected String getUrlString() { return _urlString; }
    protected T3 getCallApiArg() { return _callApiArg; }

    private void semaphoreRelease() {
        // Only logs an end marker tagged with this instance's hash code, pairing with the start
        // line logged in callApi.
        Logger.error(getClass().getSimpleName(), "end(" + hashCode() + ")");
    }

    private void invokeResultFailureCallback(final ApiResultCallback<List<T1>> resultCallback, final Exception e) {
        Logger.error(this.getClass().getSimpleName(), "onFailure", e);
        // The failure callback runs on a fresh thread, not on the thread that reported the error.
        // A null callback drops the result after logging.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                semaphoreRelease();
                if(resultCallback != null) {
                    resultCallback.onFailure(e);
                }
            }
        });
        thread.start();
    }

    private void invokeResultSuccessCallback(final ApiResultCallback<List<T1>> resultCallback, final List<T1> list) {
        // The list size is read for the log before the thread starts; the callback then runs on
        // its own new thread.
        Logger.error(this.getClass().getSimpleName(), "onSuccess(" + list.size() + ")");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                semaphoreRelease();
                if(resultCallback != null) {
                    resultCallback.onSuccess(list);
                }
            }
        });
        thread.start();
    }

    /**
     * Attempts per call, including the first; with the default of 1, a failure is reported at
     * once. A subclass returning 3 would get up to three attempts with two 500 ms pauses between
     * them.
     */
    protected int getRetryMax() { return 1; }
    /**
     * Attempts left on the per-call copy, seeded from getRetryMax in callApi.
     */
    private int _retryCount;

    private void doCallApi(final ApiResultCallback<List<T1>> resultCallback) {
        getObjects(new ApiResultCallback<List<T2>>() {
            @Override
            public void onFailure(Exception exception) {
                // Example with getRetryMax 2: the first failure sees 2 > 1, drops the count to 1
                // and retries; a second failure sees 1 and is reported.
                if(_retryCount > 1) {
                    --_retryCount;
                    new TinyTask<Void, Void>(null) {
                        @Override
                        protected Void doInBackground(Void object) {
                            try {
                                // Fixed 500 ms pause before the next attempt; an interrupt or any
                                // other throwable just ends the pause early.
                                Thread.sleep(500);
                            } catch(Throwable e) {
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void object) {
                            semaphoreRelease();
                            if(resultCallback != null) {
                                // Starts the next attempt on this same instance, so the argument,
                                // URL and remaining count carry over. With a null callback no
                                // retry happens and nothing is reported.
                                doCallApi(resultCallback);
                            }
                        }
                    }.start();
                } else {
                    invokeResultFailureCallback(resultCallback, exception);
                }
            }

            @Override
            public void onSuccess(List<T2> value) {
                // Conversion runs in OnSuccessTask rather than in this callback, and that task
                // delivers the converted list.
                new OnSuccessTask(value, resultCallback).start();
            }
        });
    }

    /**
     * Stores the argument and URL on a new instance from createInstance, with its own attempt
     * budget, then starts it on a new thread. Results arrive later on yet another thread.
     */
    public void callApi(final T3 callApiArg, final String urlString, final ApiResultCallback<List<T1>> resultCallback) {
        final BaseApi<T0, T1, T2, T3> api = createInstance();
        Logger.error(this.getClass().getSimpleName(), "start(" + api.hashCode() + ")");
        // getRetryMax is read from the instance callApi was invoked on, while the counter is set
        // on the new copy.
        api._retryCount = getRetryMax();
        api._callApiArg = callApiArg;
        api._urlString = urlString;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                api.doCallApi(resultCallback);
            }
        });
        thread.start();
    }

    /**
     * GET to the stored URL with no body and no common headers; the parsed response becomes a
     * one-element list.
     */
    protected void request(final ApiResultCallback<List<JSONObject>> resultCallBack) {
        RequestQueue requestQueue = ContentsManager.getRequestQueue();
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                getUrlString(),
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        List<JSONObject> list = new ArrayList<>();
                        list.add(response);
                        resultCallBack.onSuccess(list);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        resultCallBack.onFailure(error);
                    }
                }
        );
        // Timeouts and transport-level retries come from ContentsManager's default policy,
        // separate from the attempt count in doCallApi.
        jsonObjectRequest.setRetryPolicy(ContentsManager.getDefaultRetryPolicy());
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * POST whose body is the form-encoded param map, with the common headers. The reply text must
     * parse as a JSON object, or the callback gets the JSONException.
     */
    protected void request(final Map<String, String> param, final ApiResultCallback<List<JSONObject>> resultCallBack) {
        RequestQueue requestQueue = ContentsManager.getRequestQueue();
        Request<String> stringRequest = new StringRequest(
                Request.Method.POST,
                getUrlString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String string) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            List<JSONObject> list = new ArrayList<>();
                            list.add(jsonObject);
                            resultCallBack.onSuccess(list);
                        }
                        catch(JSONException e) {
                            resultCallBack.onFailure(e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        resultCallBack.onFailure(error);
                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                // Matches the form encoding Volley applies to getParams, with the charset taken
                // from getParamsEncoding.
                return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Volley's own headers go in first, so a common header with the same name replaces
                // them.
                headers.putAll(super.getHeaders());
                headers.putAll(getCommonHeaders());
                return headers;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Copied into a new map, so Volley receives its own map rather than the caller's.
                Map<String, String> merged = new HashMap<>();
                merged.putAll(param);
                return merged;
            }

        };
        stringRequest.setRetryPolicy(ContentsManager.getDefaultRetryPolicy());
        requestQueue.add(stringRequest);
    }

    /**
     * POST sending param as a JSON body with the common headers; the parsed JSON reply becomes a
     * one-element list.
     */
    protected void request(final JSONObject param, final ApiResultCallback<List<JSONObject>> resultCallBack) {
        RequestQueue requestQueue = ContentsManager.getRequestQueue();
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                getUrlString(),
                param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        List<JSONObject> list = new ArrayList<>();
                        list.add(response);
                        resultCallBack.onSuccess(list);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        resultCallBack.onFailure(error);
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                // Added before the common headers, so the Authorization value wins on a name
                // clash.
                headers.putAll(super.getHeaders());
                headers.putAll(getCommonHeaders());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(ContentsManager.getDefaultRetryPolicy());
        requestQueue.add(jsonObjectRequest);
    }
}
