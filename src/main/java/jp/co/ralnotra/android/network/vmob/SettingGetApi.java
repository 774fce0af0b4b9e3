/*
 * Loads the app's Setting from the VMob SDK's configuration extended-data string and adds
 * maintenance-mode details fetched from a separate JSON URL. Control moves from the SDK callback
 * to a TinyTask, which runs onSuccessMain. That method builds a Setting4Vmob, resets its
 * maintenance fields to defaults and either delivers it at once or first sends a Volley GET whose
 * listeners fill those fields. Every outcome of that request still delivers the object. The result
 * always reaches the caller as a one-element list through the anonymous callback's private
 * onPostExecute, while SDK failures go straight to the caller's onFailure.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.model.Setting;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.vmob.model.Setting4Vmob;
import jp.co.ralnotra.android.network.vmob.model.SettingMaintenanceModeData4Vmob;
import jp.co.ralnotra.android.util.Logger;

public class SettingGetApi extends BaseApi<SettingGetApi, Setting, Setting4Vmob, Void>
{
    private static SettingGetApi _instance;

    private Semaphore _callMutex;

    public SettingGetApi()
    {
        this._callMutex = new Semaphore(1, true);
    }

    @Override
    protected int getLimitPerCall()
    {
        // Exactly one settings object per call; getTotalLimit returns this same value, so both
        // limits are 1.
        return 1;
    }

    public static SettingGetApi getInstance()
    {
        if(_instance == null)
        {
            _instance = new SettingGetApi();
        }

        return _instance;
    }

    @Override
    protected Semaphore getSemaphore()
    {
        return _callMutex;
    }

    @Override
    protected SettingGetApi createInstance()
    {
        return new SettingGetApi();
    }

    @Override
    protected boolean isStaticInstance()
    {
        return _instance == this;
    }

    @Override
    protected Setting convertObject(Setting4Vmob tobeConvertedObject)
    {
        // Identity conversion: the parsed Setting4Vmob is itself returned as the Setting, which
        // the return type requires it to be.
        return tobeConvertedObject;
    }

    @Override
    protected int getTotalLimit()
    {
        return getLimitPerCall();
    }

    @Override
    protected void getObjects(final VMob.ResultCallback<List<Setting4Vmob>> callback)
    {
        super.getObjects(callback);
        // The SDK's extended-data string is the whole settings payload; parsing it and the
        // follow-up request happen in onSuccessMain.
        VMob.getInstance().getConfigurationManager().getExtendedData(
                new VMob.ResultCallback<String>()
                {
                    @Override
                    public void onSuccess(final String setting)
                    {
                        // Moves parsing and the maintenance request off the SDK callback into a
                        // TinyTask. Its own onPostExecute is empty because results are delivered
                        // by the callback's private onPostExecute instead.
                        new TinyTask<Void, Void>(null)
                        {
                            @Override
                            protected void onPostExecute(Void result)
                            {
                            }

                            @Override
                            protected Void doInBackground(Void args)
                            {
                                onSuccessMain(setting);
                                return null;
                            }
                        }.start();
                    }

                    // Unrelated to TinyTask's onPostExecute: wraps the result in a single-element
                    // list, so a null setting reaches the caller as a list holding one null.
                    private void onPostExecute(Setting4Vmob result)
                    {
                        List<Setting4Vmob> list = new ArrayList<>();
                        list.add(result);
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onFailure(VMobException error)
                    {
                        // SDK failures are passed through unchanged; no maintenance request is
                        // made.
                        callback.onFailure(error);
                    }

                    /**
                     * ワーカースレッド
                     */
                    public void onSuccessMain(String setting)
                    {
                        // A null extended-data string still counts as success, delivered as
                        // [null].
                        if(setting == null)
                        {
                            onPostExecute(null);
                            return;
                        }

                        final Setting4Vmob data = new Setting4Vmob(setting);
                        // The URL is read before the defaults below, because
                        // setMaintenanceModeUrl(null) would otherwise erase it.
                        final String url = data.getMaintenanceModeUrl();

                        // defaults
                        data.setMaintenanceMode(false);
                        data.setMaintenanceModeUrl(null);
                        data.setRestrictedModeOn(false);

                        // Without a maintenance URL the setting is delivered straight away, with
                        // no network call.
                        if(url == null)
                        {
                            onPostExecute(data);
                            return;
                        }

                        // A GET with an empty body; the anonymous subclass supplies
                        // parseNetworkResponse, which JsonRequest leaves to subclasses.
                        JsonRequest<SettingMaintenanceModeData4Vmob> jsonRequest = new JsonRequest<SettingMaintenanceModeData4Vmob>
                                (Request.Method.GET, url, "",
                                        new Response.Listener<SettingMaintenanceModeData4Vmob>()
                                        {
                                            @Override
                                            public void onResponse(SettingMaintenanceModeData4Vmob maintenance)
                                            {
                                                // maintenance is null when parsing failed, in which
                                                // case the defaults stay in place.
                                                if(maintenance != null)
                                                {
                                                    data.setMaintenanceMode(maintenance.isOn());
                                                    data.setMaintenanceModeUrl(maintenance.getUrl());
                                                    data.setRestrictedModeOn(maintenance.isRestrictedModeOn());
                                                }

                                                onPostExecute(data);
                                            }
                                        },
                                        new Response.ErrorListener()
                                        {
                                            @Override
                                            public void onErrorResponse(VolleyError error)
                                            {
                                                // A network error is still reported as success,
                                                // carrying the default maintenance values rather
                                                // than a failure.
                                                onPostExecute(data);
                                            }
                                        })
                                {
                                    @Override
                                    protected Response<SettingMaintenanceModeData4Vmob> parseNetworkResponse(NetworkResponse response)
                                    {
                                        SettingMaintenanceModeData4Vmob maintenance = null;

                                        try
                                        {
                                            // The charset is taken from the response headers
                                            // before decoding the bytes into JSON text.
                                            String jsonStr =
                                                    new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                                            maintenance = new Gson().fromJson(jsonStr, SettingMaintenanceModeData4Vmob.class);
                                        }
                                        catch (JsonSyntaxException e)
                                        {
                                            // Parse and encoding errors are only logged; the null
                                            // result below is still wrapped in Response.success,
                                            // so onResponse runs with null instead of the error
                                            // listener.
                                            Logger.error("SettingGetApi", "", e);
                                        }
                                        catch (UnsupportedEncodingException e)
                                        {
                                            Logger.error("SettingGetApi", "", e);
                                        }

                                        return Response.success(maintenance, HttpHeaderParser.parseCacheHeaders(response));
                                    }
                                };
                        // Uses the shared queue and default retry policy; caching is off so every
                        // call reads the current maintenance state.
                        jsonRequest.setRetryPolicy(ContentsManager.getDefaultRetryPolicy());
                        jsonRequest.setShouldCache(false);
                        ContentsManager.getRequestQueue().add(jsonRequest);
                    }
                });
    }

}
