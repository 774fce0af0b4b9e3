/*
 * Loads the open source license list from a JSON asset bundled with the app. It parses the list
 * with Gson on a background thread and posts the result on the default EventBus under the caller's
 * tag.
 */
package jp.co.ralnotra.android.job;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.information.OpenSourceLicenseListEvent;
import jp.co.ralnotra.android.model.OpenSourceLicense;
import jp.co.ralnotra.android.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class OpenSourceLicenseJob {

    static String getOpenSourceLicenseJson(Context context) {
        return loadJSONFromAsset(context);
    }

    public static void getOpenSourceLicense(String tag, Context context) {
        new AsyncTask<Void, Void, Void>() {
            // Written by doInBackground and read by onPostExecute, which AsyncTask runs on the
            // main thread after the background work finishes.
            List<OpenSourceLicense> openSourceLicenseList;

            @Override
            protected Void doInBackground(Void... voids) {
                // The TypeToken subclass keeps the generic element type, so Gson builds
                // OpenSourceLicense objects instead of untyped maps.
                Type type = new TypeToken<ArrayList<OpenSourceLicense>>() {
                }.getType();
                Gson gson = new GsonBuilder().create();
                openSourceLicenseList = gson.fromJson(OpenSourceLicenseJob.getOpenSourceLicenseJson(context), type);
                return null;
            }

            @Override
            protected void onPostExecute(Void param) {
                super.onPostExecute(param);
                OpenSourceLicenseListEvent event = new OpenSourceLicenseListEvent();
                event.setTag(tag);
                // The list is null when the asset could not be read, since the JSON string is then
                // null and Gson returns null for a null string.
                event.setOpenSourceLicenseList(openSourceLicenseList);
                EventBus.getDefault().post(event);
            }
        }.execute();
    }

    private static String loadJSONFromAsset(Context context) {
        String jsonString = null;
        try {
            AssetManager assets = context.getAssets();
            InputStream open = assets.open("open_source_license.json");
            // The whole asset is read in one call into a buffer sized by available(), then decoded
            // as UTF-8. Any IOException is logged and null is returned.
            int size = open.available();
            byte[] buffer = new byte[size];

            //noinspection ResultOfMethodCallIgnored
            open.read(buffer);
            open.close();
            jsonString = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException exception) {
            Logger.error("OpenSourceLicenseJob", "", exception);
        }
        return jsonString;
    }
}
