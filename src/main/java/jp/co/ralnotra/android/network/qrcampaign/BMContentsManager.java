/*
 * Fetches a list of JSON files one after another and downloads a list of images, reporting each
 * batch through a callback. getJsonContents resets a shared result list, and getJsonContent then
 * walks the URLs in order through BMJsonFileApi, with each success starting the next fetch.
 * DownloadImages loads bitmaps with Picasso on a TinyTask. Both paths report partial results as
 * success when at least one item arrived.
 */
package jp.co.ralnotra.android.network.qrcampaign;

import android.graphics.Bitmap;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.TinyTask;

import org.json.JSONObject;

public class BMContentsManager {
    private static BMContentsManager _instance;

    public static BMContentsManager getInstance() {
        if(_instance == null) {
            _instance = new BMContentsManager();
        }
        return _instance;
    }

    private BMContentsManager() {}

    private Semaphore _callMutex = new Semaphore(1, true);
    protected Semaphore getSemaphore() { return _callMutex; }

    /**
     * Holds the results of the current getJsonContents run. Each call replaces it, so one run
     * should finish before another starts.
     */
    private List<JSONObject> jsonObjects;

    private void getJsonContent(final int index, final List<String> urlStrings, final ApiResultCallback<List<JSONObject>> resultCallback) {
        // index is the next URL to fetch and always equals the count already collected. Once it
        // reaches the URL count, the collected list is reported as success.
        if(urlStrings.size() > index) {
            BMJsonFileApi.getInstance().callApi(null, urlStrings.get(index), new ApiResultCallback<List<JSONObject>>() {
                @Override
                public void onSuccess(List<JSONObject> jsonObject) {
                    if(jsonObject.size() > 0) {
                        jsonObjects.add(jsonObject.get(0));
                        getJsonContent(jsonObjects.size(), urlStrings, resultCallback);
                    } else {
                        resultCallback.onFailure(new IOException());
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    // A failure after at least one file has loaded ends the walk with the partial
                    // list. For example, with three URLs and the second failing, the caller gets
                    // one object as success.
                    if(jsonObjects.size() > 0) {
                        resultCallback.onSuccess(jsonObjects);
                    } else {
                        resultCallback.onFailure(exception);
                    }
                }
            });
        } else {
            resultCallback.onSuccess(jsonObjects);
        }
    }

    private class DownloadImages extends TinyTask<List<String>, List<Bitmap>> {
        private ApiResultCallback<List<Bitmap>> _resultCallback;

        public DownloadImages(List<String> param, ApiResultCallback<List<Bitmap>> callback) {
            super(param);
            _resultCallback = callback;
        }

        @Override
        protected List<Bitmap> doInBackground(List<String> strings) {
            List<Bitmap> bmImages = new ArrayList<>();
            try {
                for(String urlString : strings) {
                    // Picasso's get() blocks until the image loads, so it has to run inside
                    // doInBackground.
                    Bitmap bmImage = Picasso.get().load(Uri.parse(urlString)).get();
                    // An IOException, including this null case, stops the loop but keeps the
                    // bitmaps already loaded.
                    if(bmImage == null) {
                        throw new IOException();
                    }
                    bmImages.add(bmImage);
                }
            } catch(IOException e) {
            }
            return bmImages;
        }

        protected void onPostExecute(List<Bitmap> bmImages) {
            // Success needs at least one bitmap. An empty URL list, or a failure on the first
            // image, yields an IOException.
            if(bmImages.size() > 0) {
                _resultCallback.onSuccess(bmImages);
            } else {
                _resultCallback.onFailure(new IOException());
            }
        }
    }

    public void getImageContents(List<String> param, ApiResultCallback<List<Bitmap>> resultCallback) {
        new DownloadImages(param, resultCallback).start();
    }

    public void getJsonContents(List<String> param, ApiResultCallback<List<JSONObject>> resultCallback) {
        // A fresh list starts the walk at index 0. An empty URL list reports success with an empty
        // list.
        jsonObjects = new ArrayList<>();
        getJsonContent(jsonObjects.size(), param, resultCallback);
    }

}
