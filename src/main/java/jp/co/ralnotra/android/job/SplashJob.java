/*
 * Fetches the startup splash-ad JSON, merges it into the splash info kept in ContentsManager
 * preferences, and hands the merged result to a caller's callback. update requests the JSON
 * through ConfigManager and runs DoNext as an AsyncTask to parse and merge it off the main thread.
 * On success it stores the merged CmsSplash back in preferences before passing it on. For each of
 * the six meal slots, a slot that SplashUtils.isNeedReset judges changed is replaced and given
 * fresh impression counters. An unchanged slot keeps its cached counters and only takes the new
 * display limit.
 */
package jp.co.ralnotra.android.job;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.ralnotra.android.event.splash.ADS;
import jp.co.ralnotra.android.event.splash.CmsSplash;
import jp.co.ralnotra.android.event.splash.Splash;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.config.ConfigManager;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.MenuTypeTime;
import jp.co.ralnotra.android.util.SplashUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;
import org.json.JSONObject;

public class SplashJob {

    /**
     * The given callback receives the merged splash info, null, or the exception from the fetch.
     */
    public static void update(ApiResultCallback<CmsSplash> apiResultCallback) {
        ApiResultCallback<CmsSplash> wrapApiResultCallback = new ApiResultCallback<CmsSplash>() {

            @Override
            public void onSuccess(CmsSplash result) {
                // A null result is passed on without being stored, so a preference cleared inside
                // DoNext when the ads object is missing stays cleared.
                if (result != null) {
                    ContentsManager.Preference.setSplashInfo(result);
                }
                apiResultCallback.onSuccess(result);
            }

            @Override
            public void onFailure(Exception exception) {
                apiResultCallback.onFailure(exception);
            }
        };

        ApiResultCallback<JSONObject> delegate = new ApiResultCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A new DoNext is built for each response, since an AsyncTask instance can be
                    // executed only once. Anything thrown while starting it is reported through
                    // this callback's own onFailure.
                    new DoNext(wrapApiResultCallback).execute(result);
                } catch (Exception exception) {
                    onFailure(exception);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                Logger.error("~!APP(SPLASH)", "onFailure... ", exception);
                // Fetch and start failures skip the preference write and go straight to the
                // caller.
                wrapApiResultCallback.onFailure(exception);
            }
        };

        ConfigManager.getInstance().getJsonContent("https://www.burger-app.example/api/v1/startup_ads.json", delegate);
    }

    /**
     * Package-private so that DoNext can reset a newly adopted slot.
     */
    static void prepareSplash(Splash splash, Date newImpressionDate) {
        handleData(splash, newImpressionDate);
    }

    private static void handleData(Splash splash, Date newImpressionDate) {
        // The cache path comes from the image string's hash, so the same image string always maps
        // to the same file name. An empty or null image maps to 0, giving
        // "__splash__cache__image__0.png" in the cache directory.
        splash.cache = MyApplication.getContext().getCacheDir() + File.separator + "__splash__cache__image__" + Math.abs(TextUtils.isEmpty(splash.image) ? 0 : splash.image.hashCode()) + ".png";
        splash.newImpressionDate = newImpressionDate;
        // The working limit starts at the server's display_limit, and impressions and the
        // impression flag start fresh, so a replaced slot is counted from zero.
        splash.limit = splash.display_limit;
        splash.impressions = 0;
        splash.isImpression = false;
    }

    /**
     * Parses and merges on a background thread, then delivers the result to the callback from
     * onPostExecute, which AsyncTask runs on the main thread.
     */
    static class DoNext extends AsyncTask<JSONObject, Void, Object> {

        final ApiResultCallback<CmsSplash> apiResultCallback;

        DoNext(ApiResultCallback<CmsSplash> apiResultCallback) {
            this.apiResultCallback = apiResultCallback;
        }

        /**
         * Returns the text after the last dot, for example "png" for "a/b.png", or null when there
         * is no dot.
         */
        private String getSuffix(String url) {
            int splitIndex = url.lastIndexOf(".");
            if (splitIndex != -1) {
                return url.substring(splitIndex + 1);
            }
            return null;
        }

        @Override
        protected Object doInBackground(JSONObject... params) {
            try {
                final DateTimeZone tokyo = DateTimeZone.forID("Asia/Tokyo");
                DateTime now = DateTime.now(tokyo);
                // The impression date is five hours before the current Tokyo time, truncated to
                // midnight. At 03:00 Tokyo this gives midnight of the previous day; at 06:00 it
                // gives midnight of the same day.
                DateTime newImpressionDate = now.minusHours(5).withTime(0, 0, 0, 0);

                Logger.error("~!APP(SPLASH)", "now >> " + ISODateTimeFormat.dateTimeNoMillis().print(now));
                Logger.error("~!APP(SPLASH)", "newImpressionDate >> " + ISODateTimeFormat.dateTimeNoMillis().print(newImpressionDate));

                now.toDate();

                List<Splash> newSplashes = new ArrayList<>();
                // params[0] is the JSON object delivered by ConfigManager, which Gson maps onto
                // CmsSplash.
                CmsSplash splashInfo = new Gson().fromJson(params[0].toString(), CmsSplash.class);

                CmsSplash splashCached = ContentsManager.Preference.getSplashInfo();
                // With no ads object, the stored splash info is cleared and null is returned,
                // which onPostExecute delivers as a success with no data.
                if (splashInfo.getAds() == null) {
                    ContentsManager.Preference.setSplashInfo(null);
                    return null;
                }

                // Placeholders are created when nothing is cached, so the merge below always
                // writes into a non-null CmsSplash and ADS.
                if (splashCached == null) {
                    splashCached = new CmsSplash(null, null, null, null);
                }

                // Update date and version are overwritten only when the server sends them, so an
                // omitted field keeps its cached value.
                if (splashInfo.getUpdate_date() != null) {
                    splashCached.setUpdate_date(splashInfo.getUpdate_date());
                }
                if (splashInfo.getVersion() != null) {
                    splashCached.setVersion(splashInfo.getVersion());
                }
                if (splashCached.getAds() == null) {
                    splashCached.setAds(new ADS(null, null, null, null, null, null));
                }

                // A slot missing from the response is cleared in the cache, and its null value is
                // still added to newSplashes.
                if (splashInfo.getAds().getBreakfast() == null) {
                    splashCached.getAds().setBreakfast(null);
                    newSplashes.add(splashCached.getAds().getBreakfast());
                } else {
                    // When isNeedReset reports a change, the incoming entry replaces the cached
                    // one, is tagged with its meal type and is reset through prepareSplash with
                    // the impression date computed above.
                    if (SplashUtils.INSTANCE.isNeedReset(splashCached.getAds().getBreakfast(), splashInfo.getAds().getBreakfast())) {
                        splashCached.getAds().setBreakfast(splashInfo.getAds().getBreakfast());
                        splashCached.getAds().getBreakfast().menuTypeTime = MenuTypeTime.BREAKFAST;
                        SplashJob.prepareSplash(splashCached.getAds().getBreakfast(), newImpressionDate.toDate());
                        newSplashes.add(splashCached.getAds().getBreakfast());
                    } else {
                        // An unchanged slot keeps its impressions and cache path; only its limit
                        // follows the server's current display_limit.
                        if (splashCached.getAds().getBreakfast() != null) {
                            splashCached.getAds().getBreakfast().limit = splashInfo.getAds().getBreakfast().display_limit;
                            newSplashes.add(splashCached.getAds().getBreakfast());
                        }
                    }
                }

                // The lunch, regular, dinner, snack and all-day slots repeat the breakfast merge,
                // each with its own MenuTypeTime.
                if (splashInfo.getAds().getLunch() == null) {
                    splashCached.getAds().setLunch(null);
                    newSplashes.add(splashCached.getAds().getLunch());
                } else {
                    if (SplashUtils.INSTANCE.isNeedReset(splashCached.getAds().getLunch(), splashInfo.getAds().getLunch())) {
                        splashCached.getAds().setLunch(splashInfo.getAds().getLunch());
                        splashCached.getAds().getLunch().menuTypeTime = MenuTypeTime.LUNCH;
                        SplashJob.prepareSplash(splashCached.getAds().getLunch(), newImpressionDate.toDate());
                        newSplashes.add(splashCached.getAds().getLunch());
                    } else {
                        if (splashCached.getAds().getLunch() != null) {
                            splashCached.getAds().getLunch().limit = splashInfo.getAds().getLunch().display_limit;
                            newSplashes.add(splashCached.getAds().getLunch());
                        }
                    }
                }

                if (splashInfo.getAds().getRegular() == null) {
                    splashCached.getAds().setRegular(null);
                    newSplashes.add(splashCached.getAds().getRegular());
                } else {
                    if (SplashUtils.INSTANCE.isNeedReset(splashCached.getAds().getRegular(), splashInfo.getAds().getRegular())) {
                        splashCached.getAds().setRegular(splashInfo.getAds().getRegular());
                        splashCached.getAds().getRegular().menuTypeTime = MenuTypeTime.REGULAR;
                        SplashJob.prepareSplash(splashCached.getAds().getRegular(), newImpressionDate.toDate());
                        newSplashes.add(splashCached.getAds().getRegular());
                    } else {
                        if (splashCached.getAds().getRegular() != null) {
                            splashCached.getAds().getRegular().limit = splashInfo.getAds().getRegular().display_limit;
                            newSplashes.add(splashCached.getAds().getRegular());
                        }
                    }
                }

                if (splashInfo.getAds().getDinner() == null) {
                    splashCached.getAds().setDinner(null);
                    newSplashes.add(splashCached.getAds().getDinner());
                } else {
                    if (SplashUtils.INSTANCE.isNeedReset(splashCached.getAds().getDinner(), splashInfo.getAds().getDinner())) {
                        splashCached.getAds().setDinner(splashInfo.getAds().getDinner());
                        splashCached.getAds().getDinner().menuTypeTime = MenuTypeTime.DINNER;
                        SplashJob.prepareSplash(splashCached.getAds().getDinner(), newImpressionDate.toDate());
                        newSplashes.add(splashCached.getAds().getDinner());
                    } else {
                        if (splashCached.getAds().getDinner() != null) {
                            splashCached.getAds().getDinner().limit = splashInfo.getAds().getDinner().display_limit;
                            newSplashes.add(splashCached.getAds().getDinner());
                        }
                    }
                }

                if (splashInfo.getAds().getSnack() == null) {
                    splashCached.getAds().setSnack(null);
                    newSplashes.add(splashCached.getAds().getSnack());
                } else {
                    if (SplashUtils.INSTANCE.isNeedReset(splashCached.getAds().getSnack(), splashInfo.getAds().getSnack())) {
                        splashCached.getAds().setSnack(splashInfo.getAds().getSnack());
                        splashCached.getAds().getSnack().menuTypeTime = MenuTypeTime.SNACK;
                        SplashJob.prepareSplash(splashCached.getAds().getSnack(), newImpressionDate.toDate());
                        newSplashes.add(splashCached.getAds().getSnack());
                    } else {
                        if (splashCached.getAds().getSnack() != null) {
                            splashCached.getAds().getSnack().limit = splashInfo.getAds().getSnack().display_limit;
                            newSplashes.add(splashCached.getAds().getSnack());
                        }
                    }
                }

                if (splashInfo.getAds().getAllDay() == null) {
                    splashCached.getAds().setAllDay(null);
                    newSplashes.add(splashCached.getAds().getAllDay());
                } else {
                    if (SplashUtils.INSTANCE.isNeedReset(splashCached.getAds().getAllDay(), splashInfo.getAds().getAllDay())) {
                        splashCached.getAds().setAllDay(splashInfo.getAds().getAllDay());
                        splashCached.getAds().getAllDay().menuTypeTime = MenuTypeTime.ALLDAY;
                        SplashJob.prepareSplash(splashCached.getAds().getAllDay(), newImpressionDate.toDate());
                        newSplashes.add(splashCached.getAds().getAllDay());
                    } else {
                        if (splashCached.getAds().getAllDay() != null) {
                            splashCached.getAds().getAllDay().limit = splashInfo.getAds().getAllDay().display_limit;
                            newSplashes.add(splashCached.getAds().getAllDay());
                        }
                    }
                }

                // The list is empty only when no slot added an entry. Because a missing slot adds
                // a null entry, this requires every incoming slot to be present, with none needing
                // a reset and none already cached.
                if (newSplashes.isEmpty()) {
                    return null;
                }

                // newSplashes serves only this log line and the empty check above; the returned
                // object is the whole merged splashCached.
                Logger.error("~!APP(SPLASH)", "config >> " + new Gson().toJson(newSplashes));

                // The cached object was changed in place, so the returned object holds every slot,
                // including the ones kept from before.
                return splashCached;
            } catch (Throwable throwable) {
                // Any throwable during parsing or merging is logged and turned into null, so the
                // caller sees a success with no data rather than a failure.
                Logger.error("~!APP(SPLASH)", "doInBackground... ", throwable);
                return null;
            }
        }

        @Override
        protected void onPostExecute(final Object result) {
            // Null and CmsSplash results both go to onSuccess, an Exception result goes to
            // onFailure, and any other type is reported as onFailure with null.
            if (result == null || result instanceof CmsSplash) {
                apiResultCallback.onSuccess((CmsSplash) result);
            } else if (result instanceof Exception) {
                apiResultCallback.onFailure((Exception) result);
            } else {
                apiResultCallback.onFailure(null);
            }
        }
    }
}
