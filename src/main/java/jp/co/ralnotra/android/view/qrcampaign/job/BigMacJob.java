/*
 * Wraps the campaign's server calls and its JSON files, turning each answer into an event or a
 * callback. A server call builds a request that holds the stored consumer id. It sends the request
 * through a singleton API object to an address from url(), and PostEvent posts one event built
 * from the first element of the answer or from the failure. File reads go through getJsonFiles,
 * which fetches every named file under /json/ from the same root. The tutorial, news-and-title and
 * address methods then read fields and may fetch images before reporting. The class keeps no state
 * of its own; only the root setting is shared, and it is read again on each call.
 */
package jp.co.ralnotra.android.view.qrcampaign.job;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.bigmac.BMMyRanking;
import jp.co.ralnotra.android.model.bigmac.BMNickname;
import jp.co.ralnotra.android.model.bigmac.BMPoint;
import jp.co.ralnotra.android.model.bigmac.BMPref;
import jp.co.ralnotra.android.model.bigmac.BMRanking;
import jp.co.ralnotra.android.model.bigmac.BMSetUser;
import jp.co.ralnotra.android.model.bigmac.BMUser;
import jp.co.ralnotra.android.model.bigmac.BMWinning;
import jp.co.ralnotra.android.model.bigmac.ReqBMMyRanking;
import jp.co.ralnotra.android.model.bigmac.ReqBMNickname;
import jp.co.ralnotra.android.model.bigmac.ReqBMPoint;
import jp.co.ralnotra.android.model.bigmac.ReqBMRanking;
import jp.co.ralnotra.android.model.bigmac.ReqBMSetUser;
import jp.co.ralnotra.android.model.bigmac.ReqBMUser;
import jp.co.ralnotra.android.model.bigmac.ReqBMWinning;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.qrcampaign.BMAddPointApi;
import jp.co.ralnotra.android.network.qrcampaign.BMCheckNicknameApi;
import jp.co.ralnotra.android.network.qrcampaign.BMContentsManager;
import jp.co.ralnotra.android.network.qrcampaign.BMGetMyRankingApi;
import jp.co.ralnotra.android.network.qrcampaign.BMGetRankingApi;
import jp.co.ralnotra.android.network.qrcampaign.BMGetUserApi;
import jp.co.ralnotra.android.network.qrcampaign.BMGetWinningApi;
import jp.co.ralnotra.android.network.qrcampaign.BMSetUserApi;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacMyRankingEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacNicknameEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacPointEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacPrefListEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacRankingEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacSetUserEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacTutorialEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacUserEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacWinningEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The QR campaign's calls: the member's entry on the campaign's server (user, nickname, points,
 * rankings, winning), whose answers are posted as BigMac events, and the campaign's JSON files
 * (news, links, titles, tutorial) with their images, whose results reach the given callback on the
 * main thread.
 */
public class BigMacJob {

    /** The setting that points the campaign's server (its API and its JSON files) at another host. */
    public static final String ROOT_PROPERTY = "bigmac.root";

    /**
     * Used whenever the ROOT_PROPERTY setting is absent; because url() reads the setting on every
     * call, changing it affects only requests made afterwards.
     */
    private static final String ROOT = "https://bigmac-campaign.example";

    /**
     * Receives one address read from info.json; getUrl delivers both outcomes through onMain.
     */
    public interface UrlResultCallback {
        void onSuccess(String url);

        void onFailure(Exception error);
    }

    public interface NewsAndPostTitleResultCallback {
        /**
         * The news headline, the image of the title the new points hold, and whether that title is
         * above the one the old points held.
         */
        void onSuccess(String newsTitle, Bitmap titleImage, boolean rankup);

        /**
         * Reached through onMain when info.json or titles.json fail; a failed title image calls it
         * straight from the image loader's callback.
         */
        void onFailure(Exception error);
    }

    /**
     * Only static calls; no instance is ever made.
     */
    private BigMacJob() {
    }

    /**
     * Appends path to the setting if present, otherwise to ROOT: a root R and "/api/user" give R
     * followed by "/api/user", with no slash added or removed between them.
     */
    private static String url(String path) {
        String root = System.getProperty(ROOT_PROPERTY);
        return (root == null ? ROOT : root) + path;
    }

    /** Posts the event made from the single answer of a campaign API, or from its failure. */
    private abstract static class PostEvent<T> implements ApiResultCallback<List<T>> {
        /**
         * Each caller's anonymous subclass names its own event type here, getting either the first
         * answer or the exception, with the other null.
         */
        abstract BaseEvent event(T response, Exception exception);

        @Override
        public void onSuccess(List<T> response) {
            // An empty answer list yields an event whose response and exception are both null.
            EventBus.getDefault().post(event(response.isEmpty() ? null : response.get(0), null));
        }

        @Override
        public void onFailure(Exception exception) {
            EventBus.getDefault().post(event(null, exception));
        }
    }

    public static void getUser() {
        // Uses the consumer id kept in preferences; the overload below takes any other id.
        getUser(ContentsManager.Preference.getBigMacConsumerId());
    }

    public static void getUser(String consumerId) {
        ReqBMUser request = new ReqBMUser();
        request.consumerid = consumerId;
        // The answer comes back only as an event posted on the default EventBus, so a screen sees
        // it only while it is registered there.
        BMGetUserApi.getInstance().callApi(request, url("/api/user"), new PostEvent<BMUser>() {
            @Override
            BaseEvent event(BMUser response, Exception exception) {
                return new BigMacUserEvent(response, exception);
            }
        });
    }

    public static void checkNickname(String nickname) {
        ReqBMNickname request = new ReqBMNickname();
        request.consumerid = ContentsManager.Preference.getBigMacConsumerId();
        request.nickname = nickname;
        BMCheckNicknameApi.getInstance().callApi(request, url("/api/nickname"), new PostEvent<BMNickname>() {
            @Override
            BaseEvent event(BMNickname response, Exception exception) {
                return new BigMacNicknameEvent(response, exception);
            }
        });
    }

    public static void setUser(String nickname, String prefectureCode, String siteCode) {
        ReqBMSetUser request = new ReqBMSetUser();
        request.consumerid = ContentsManager.Preference.getBigMacConsumerId();
        request.nickname = nickname;
        request.prefecturecode = prefectureCode;
        request.sitecode = siteCode;
        BMSetUserApi.getInstance().callApi(request, url("/api/user/entry"), new PostEvent<BMSetUser>() {
            @Override
            BaseEvent event(BMSetUser response, Exception exception) {
                return new BigMacSetUserEvent(response, exception);
            }
        });
    }

    /** Adds the points of a scanned campaign code (qrCode) or of a share (qrCode null). */
    public static void addPoint(final ReqBMPoint.PointType type, String qrCode) {
        ReqBMPoint request = new ReqBMPoint();
        request.consumerid = ContentsManager.Preference.getBigMacConsumerId();
        request.pointkbn = type;
        request.qrcode = qrCode;
        BMAddPointApi.getInstance().callApi(request, url("/api/point"), new PostEvent<BMPoint>() {
            @Override
            BaseEvent event(BMPoint response, Exception exception) {
                // The event carries the requested type next to the answer, captured from the
                // method's final parameter.
                return new BigMacPointEvent(type, response, exception);
            }
        });
    }

    public static void getMyRanking() {
        ReqBMMyRanking request = new ReqBMMyRanking();
        request.consumerid = ContentsManager.Preference.getBigMacConsumerId();
        BMGetMyRankingApi.getInstance().callApi(request, url("/api/ranking/mine"), new PostEvent<BMMyRanking>() {
            @Override
            BaseEvent event(BMMyRanking response, Exception exception) {
                return new BigMacMyRankingEvent(response, exception);
            }
        });
    }

    public static void getRanking(BMRanking.RankingType type) {
        ReqBMRanking request = new ReqBMRanking();
        request.consumerid = ContentsManager.Preference.getBigMacConsumerId();
        request.rankingkbn = type;
        BMGetRankingApi.getInstance().callApi(request, url("/api/ranking"), new PostEvent<BMRanking>() {
            @Override
            BaseEvent event(BMRanking response, Exception exception) {
                return new BigMacRankingEvent(response, exception);
            }
        });
    }

    public static void getWinning() {
        ReqBMWinning request = new ReqBMWinning();
        request.consumerid = ContentsManager.Preference.getBigMacConsumerId();
        BMGetWinningApi.getInstance().callApi(request, url("/api/winning"), new PostEvent<BMWinning>() {
            @Override
            BaseEvent event(BMWinning response, Exception exception) {
                return new BigMacWinningEvent(response, exception);
            }
        });
    }

    /**
     * Posts the prefectures in their code order ("01" Hokkaido to "47" Okinawa), from the main thread's next turn, when
     * the screen that asks in its view's creation has started to listen.
     */
    public static void getPrefList(String tag, Context context) {
        // One name per prefecture, and the array's order fixes the codes built below.
        String[] names = context.getResources().getStringArray(R.array.bm_prefectures);
        List<BMPref> prefList = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Codes count from one and keep two digits: the first name gets "01", the tenth "10";
            // Locale.US keeps the digits ASCII whatever the device language.
            prefList.add(new BMPref(String.format(Locale.US, "%02d", i + 1), names[i]));
        }
        BigMacPrefListEvent event = new BigMacPrefListEvent();
        // The tag lets the asking screen pick its own list event out of others posted on the same
        // bus.
        event.setTag(tag);
        event.setPrefList(prefList);
        onMain(() -> EventBus.getDefault().post(event));
    }

    /** Posts the tutorial's images and its terms (tutorial.json), or the failure. */
    public static void getTutorialContents() {
        // A single file, so files.get(0) below is safe: getJsonFiles reports a failure instead
        // when it is missing.
        getJsonFiles(Collections.singletonList("tutorial"), new ApiResultCallback<List<JSONObject>>() {
            @Override
            public void onSuccess(List<JSONObject> files) {
                // A missing terms field does not fail the load.
                final String terms = files.get(0).optString("terms");
                JSONArray images = files.get(0).optJSONArray("images");
                List<String> imageUrls = new ArrayList<>();
                // A missing images array leaves the list empty, and the image request is still
                // made with it.
                for (int i = 0; images != null && i < images.length(); i++) {
                    imageUrls.add(images.optString(i));
                }
                BMContentsManager.getInstance().getImageContents(imageUrls, new ApiResultCallback<List<Bitmap>>() {
                    @Override
                    public void onSuccess(List<Bitmap> bitmaps) {
                        BigMacTutorialEvent event = new BigMacTutorialEvent();
                        event.setImages(bitmaps);
                        event.setMessage(terms);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Posts the same failure event as a failed file, so listeners cannot tell
                        // which stage failed.
                        EventBus.getDefault().post(new BigMacTutorialEvent(e));
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                EventBus.getDefault().post(new BigMacTutorialEvent(e));
            }
        });
    }

    /**
     * The top news headline (info.json), and from the titles (titles.json, each from its points up)
     * the image of the one newPoint holds and whether it is above the one oldPoint held.
     */
    public static void getTopNewsAndPostTitle(final int newPoint, final int oldPoint, final NewsAndPostTitleResultCallback callback) {
        // info arrives as files.get(0) and titles as files.get(1), in the order of this list.
        getJsonFiles(Arrays.asList("info", "titles"), new ApiResultCallback<List<JSONObject>>() {
            @Override
            public void onSuccess(List<JSONObject> files) {
                // A missing news object makes this throw while inside getJsonFiles's try, which
                // turns it into onFailure.
                final String headline = files.get(0).optJSONObject("news").optString("headline");
                JSONArray titles = files.get(1).optJSONArray("titles");
                // Example: titles at 0, 100 and 300 points, with newPoint 320 and oldPoint 150,
                // give indexes 2 and 1, so rankup is true; equal indexes give false even when the
                // points rose.
                final int newTitle = titleIndex(titles, newPoint);
                final boolean rankup = newTitle > titleIndex(titles, oldPoint);
                // Only the new title's image is fetched; an empty titles array makes optJSONObject
                // return null and this line throw, which ends in onFailure.
                BMContentsManager.getInstance().getImageContents(
                        Collections.singletonList(titles.optJSONObject(newTitle).optString("image")),
                        new ApiResultCallback<List<Bitmap>>() {
                            @Override
                            public void onSuccess(List<Bitmap> bitmaps) {
                                callback.onSuccess(headline, bitmaps.get(0), rankup);
                            }

                            @Override
                            public void onFailure(Exception e) {
                                callback.onFailure(e);
                            }
                        });
            }

            @Override
            public void onFailure(Exception e) {
                // A file failure reaches the caller on the main thread through onMain.
                onMain(() -> callback.onFailure(e));
            }
        });
    }

    /** The page shared for the title the given points hold (info.json's share page). */
    public static void getSNS(final int point, UrlResultCallback callback) {
        // Example: point 120 gives the share page followed by "?point=120"; a missing share field
        // makes getString throw JSONException, which getUrl reports as a failure.
        getUrl(callback, info -> info.getString("share") + "?point=" + point);
    }

    public static void getNewsSite(UrlResultCallback callback) {
        getUrl(callback, info -> info.getJSONObject("news").getString("url"));
    }

    public static void getOverview(UrlResultCallback callback) {
        getUrl(callback, info -> info.getString("overview"));
    }

    /**
     * Picks one address out of info.json and may throw; getUrl turns any exception into onFailure.
     */
    private interface UrlOf {
        String of(JSONObject info) throws Exception;
    }

    private static void getUrl(final UrlResultCallback callback, final UrlOf urlOf) {
        getJsonFiles(Collections.singletonList("info"), new ApiResultCallback<List<JSONObject>>() {
            @Override
            public void onSuccess(List<JSONObject> files) {
                try {
                    // Read inside the try so that a missing or mistyped field fails the callback
                    // instead of escaping.
                    String url = urlOf.of(files.get(0));
                    onMain(() -> callback.onSuccess(url));
                } catch (Exception e) {
                    // Goes through this callback's own onFailure, so the error too reaches the
                    // caller on the main thread.
                    onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                onMain(() -> callback.onFailure(e));
            }
        });
    }

    /** The index of the last title whose points the given points reach (the first, below them all). */
    private static int titleIndex(JSONArray titles, int point) {
        // Starts at the first title, which is also the result when no title's points are reached
        // or the array is empty.
        int index = 0;
        for (int i = 0; i < titles.length(); i++) {
            // Reaching is inclusive, and a title without a point field counts as 0: with titles at
            // 0, 100 and 300, points 100 and 150 both give index 1.
            if (titles.optJSONObject(i).optInt("point") <= point) {
                // Keeps overwriting, so the last reached index wins; with titles in ascending
                // points, that is the highest one reached.
                index = i;
            }
        }
        return index;
    }

    /** Loads the named JSON files of the campaign, all of them or a failure. */
    private static void getJsonFiles(final List<String> names, final ApiResultCallback<List<JSONObject>> callback) {
        // Each name maps to /json/<name>.json under the same root as the API, kept in the order
        // given.
        List<String> urls = new ArrayList<>();
        for (String name : names) {
            urls.add(url("/json/" + name + ".json"));
        }
        BMContentsManager.getInstance().getJsonContents(urls, new ApiResultCallback<List<JSONObject>>() {
            @Override
            public void onSuccess(List<JSONObject> files) {
                // Fewer files than names counts as a failure: asking for info and titles and
                // receiving one lists the names past the count received, here [titles].
                if (files.size() < names.size()) {
                    callback.onFailure(new IOException("Campaign files missing: " + names.subList(files.size(), names.size())));
                    return;
                }
                try {
                    // Passes a copy. A RuntimeException thrown while the caller's onSuccess runs
                    // goes to the caller's onFailure, which turns bad JSON read in callers into
                    // failures.
                    callback.onSuccess(new ArrayList<>(files));
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    private static void onMain(Runnable runnable) {
        // A new Handler on the main looper each time; the runnable runs on the main thread's next
        // turn, even when this is called from there.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
