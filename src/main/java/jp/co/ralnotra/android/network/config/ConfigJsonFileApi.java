/*
 * Fetches one JSON object from a URL with a Volley GET request and delivers the result or the
 * error on the Android main thread. callApi copies the URL and a retry budget into a fresh
 * instance from createInstance. A new thread then runs doCallApi on that copy, which sends the
 * request through getObjects. A failure uses up the retry budget, pausing 500 ms between attempts,
 * before the caller's onFailure runs. Start and end markers carrying the instance's hashCode go
 * through Logger.error so one call can be traced.
 */
package jp.co.ralnotra.android.network.config;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.overflow.utils.NetworkUtilKt;
import jp.co.ralnotra.android.util.Logger;

import org.json.JSONObject;

public class ConfigJsonFileApi {

  /**
   * Backs getInstance only; the shown methods that send requests work on the copy made in callApi,
   * never on this object's fields.
   */
  private static ConfigJsonFileApi _instance = null;

  /**
   * URL and remaining attempts for one call, both set in callApi on the copy before its worker
   * thread starts.
   */
  private String _callApiArg;
  private int _retryCount;

  /**
   * Lazily creates the shared instance; each callApi call keeps its own stored URL and retry count.
   */
  public static ConfigJsonFileApi getInstance() {
    if (_instance == null) {
      _instance = new ConfigJsonFileApi();
    }
    return _instance;
  }

  /**
   * Factory for the per-call copy; a subclass can return its own type so that its getObjects
   * override is the one used.
   */
  protected ConfigJsonFileApi createInstance() {
    return new ConfigJsonFileApi();
  }

  public void callApi(final String url, final ApiResultCallback<JSONObject> resultCallback) {
    // A separate object per call keeps concurrent calls from sharing the URL and retry count; its
    // hashCode is the id in the start and end log lines.
    final ConfigJsonFileApi api = createInstance();
    Logger.error(this.getClass().getSimpleName(), "start(" + api.hashCode() + ")");
    // With getRetryMax returning 1, the first failure goes straight to invokeResultFailureCallback
    // and no retry happens.
    api._retryCount = getRetryMax();
    api._callApiArg = url;
    Thread t = new Thread(
      new Runnable() {
        public void run() {
          api.doCallApi(resultCallback);
        }
      }
    );
    t.start();
  }

  private void doCallApi(final ApiResultCallback<JSONObject> resultCallback) {
    getObjects(new ApiResultCallback<JSONObject>() {
      @Override
      public void onSuccess(JSONObject copyResult) {
        invokeResultSuccessCallback(resultCallback, copyResult);
      }

      @Override
      public void onFailure(Exception e) {
        // The budget counts attempts, not retries: a budget of 3 gives the first try plus two
        // retries, each after a 500 ms sleep.
        if (_retryCount > 1) {
          _retryCount--;
          new TinyTask<Void, Void>(null) {
            @Override
            protected Void doInBackground(Void aVoid) {
              try {
                Thread.sleep(500);
              } catch (Throwable t) {
              }
              return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
              // Logs the end marker for the failed attempt before the next one starts.
              semaphoreRelease();
              // With a null callback nothing is retried, so the outcome is discarded.
              if (resultCallback != null) {
                doCallApi(resultCallback);
              }
            }
          }.start();
        } else {
          invokeResultFailureCallback(resultCallback, e);
        }
      }
    });
  }

  private int getRetryMax() {
    return 1;
  }

  protected String getCallApiArg() {
    return _callApiArg;
  }

  /**
   * Sends the request asynchronously through the shared ContentsManager queue; the callback's
   * onSuccess or onFailure is invoked from Volley's listeners.
   */
  protected void getObjects(final ApiResultCallback<JSONObject> resultCallback) {
    final ApiResultCallback<JSONObject> callback = resultCallback;
    RequestQueue queue = ContentsManager.getRequestQueue();
    Request<JSONObject> request = new JsonObjectRequest(
      Request.Method.GET,
      getCallApiArg(),
      null,
      new com.android.volley.Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
          callback.onSuccess(response);
        }
      },
      new com.android.volley.Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          callback.onFailure(error);
        }
      }) {
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        // Volley's default getHeaders returns an immutable empty map, so the headers go into a
        // HashMap before the User-agent entry is added.
        Map<String, String> map = super.getHeaders();
        HashMap<String, String> reqHeader = new HashMap<>();
        reqHeader.putAll(map);
        reqHeader.put("User-agent", NetworkUtilKt.userAgentInfo());
        return reqHeader;
      }
    };
    request.setRetryPolicy(ContentsManager.getDefaultRetryPolicy());
    // Caching is off so every call reads the current file from the network.
    request.setShouldCache(false);
    queue.add(request);
  }

  private void invokeResultSuccessCallback(final ApiResultCallback<JSONObject> resultCallback, final JSONObject copyResult) {
    Logger.error(this.getClass().getSimpleName(), "onSuccess(" + copyResult + ")");
    // Posting to the main looper lets callers touch UI from either callback.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        semaphoreRelease();
        if (resultCallback != null) {
          resultCallback.onSuccess(copyResult);
        }
      }
    });
  }

  private void invokeResultFailureCallback(final ApiResultCallback<JSONObject> resultCallback, final Exception e) {
    Logger.error(this.getClass().getSimpleName(), "onFailure", e);
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        semaphoreRelease();
        if (resultCallback != null) {
          resultCallback.onFailure(e);
        }
      }
    });
  }

  /**
   * Only logs the end marker; it guards nothing.
   */
  private void semaphoreRelease() {
    Logger.error(this.getClass().getSimpleName(), "end(" + this.hashCode() + ")");
  }
}
