/*
 * Loads news and home-screen layers and posts them on the default EventBus. getNews fetches news
 * from the server, flags the first items as personalised and saves the stores they mention, then
 * posts the list at once. After that, on an I/O thread, it replaces the stored news and turns on
 * the news notification when checkNewsUpdate finds a change. getHomeLayer reads the stored layers
 * and passes on only the weather one.
 */
package jp.co.ralnotra.android.job;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.event.news.HomeLayerEvent;
import jp.co.ralnotra.android.event.news.NewsListEvent;
import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.model.Notification;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class NewsJob {
    /**
     * Number of leading news items flagged as personalised: items at positions 0, 1 and 2 get
     * true, and the fourth onward get false.
     */
    public static final int PERSONALIZE_INDEX_RANGE = 3;

    /**
     * Two null lists count as unchanged and exactly one null list as changed. Otherwise the lists
     * differ when their sizes differ or any old id is missing from the new list. Example: old ids
     * [1, 2] against new [2, 1] give false, since order is ignored, while new [2, 3] give true
     * because 1 is missing.
     */
    public static boolean checkNewsUpdate(List<News> orgList, List<News> newList) {
        if (orgList == null && newList != null) {
            return true;
        }
        if (orgList != null && newList == null) {
            return true;
        }
        if (orgList != null && newList != null) {
            if (orgList.size() != newList.size()) {
                return true;
            }
            boolean hitFlag;
            for (News orgItem : orgList) {
                hitFlag = false;
                for (News newItem : newList) {
                    if (orgItem.getId() == newItem.getId()) {
                        hitFlag = true;
                        break;
                    }
                }
                if (!hitFlag) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void getHomeLayer(String tag) {
        List<News> homeLayerList = DatabaseManager.getHomeLayerList();
        // With no stored layers nothing is posted, so subscribers receive no event at all.
        if (homeLayerList == null) {
            return;
        }
        HomeLayerEvent event = new HomeLayerEvent();
        event.setTag(tag);
        // 天気以外の配置コードはイベントに設定しない
        for (News news : homeLayerList) {
            // Only an "HW" entry sets the weather; if several are present, the last one in the
            // list wins.
            if (TextUtils.equals(news.getPlacementCode(), "HC")) {
            } else if (TextUtils.equals(news.getPlacementCode(), "HW")) {
                event.setWeather(news);
            } else if (TextUtils.equals(news.getPlacementCode(), "HL")) {
            } else if (TextUtils.equals(news.getPlacementCode(), "HD")) {
            } else if (TextUtils.equals(news.getPlacementCode(), "HM")) {
            } else if (TextUtils.equals(news.getPlacementCode(), "HP")) {
            }
        }
        EventBus.getDefault().post(event);
    }

    public static void getNews(String tag) {
        ContentsManager.getNews(null, new ApiResultCallback<List<News>>() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(List<News> newsList) {
                // パーソナライズ店舗をStoreマップに保持
                HashMap<Object, Store> selectStoreMap = new HashMap<>();
                int newsStoreCount = 0;
                for (News news : newsList) {
                    news.setPersonalize(newsStoreCount < PERSONALIZE_INDEX_RANGE);
                    if (news.getClosestStore() != null) {
                        Store store = news.getClosestStore();
                        // Stores are keyed by id and the first one seen wins. Each item's closest
                        // store is added before its store list, so the map holds each store once.
                        if (!selectStoreMap.containsKey(store.getId())) {
                            selectStoreMap.put(store.getId(), store);
                        }
                    }
                    if (news.getStores() != null) {
                        for (Store store : news.getStores()) {
                            if (!selectStoreMap.containsKey(store.getId())) {
                                selectStoreMap.put(store.getId(), store);
                            }
                        }
                    }
                    newsStoreCount++;
                }
                // Stores are saved only when at least one was found.
                if (selectStoreMap.values().size() > 0) {
                    DatabaseManager.save(Store.class, new ArrayList<>(selectStoreMap.values()));
                }
                NewsListEvent event = new NewsListEvent();
                event.setTag(tag);
                event.setNewsList(newsList);
                // Subscribers get the fresh list before the database copy is replaced by the
                // background step below.
                EventBus.getDefault().post(event);

                // 今回取得したニュースを保存し、通知あり状態にする
                Observable.just(newsList).observeOn(Schedulers.io()).map(data -> {
                    // The stored list must be read before removeAllAndSave overwrites it, or the
                    // comparison would see the new data on both sides.
                    List<News> dbNewsList = DatabaseManager.getNewsList();
                    // save database
                    DatabaseManager.removeAllAndSave(News.class, data);
                    return NewsJob.checkNewsUpdate(dbNewsList, data);
                }).subscribeOn(Schedulers.io()).subscribe(checkResult -> {
                    // A change turns on notification 0 with show set to true. getNotification runs
                    // either way, so subscribers always receive the current notification state.
                    if (checkResult) {
                        Notification notification = new Notification();
                        notification.setId(0);
                        notification.setShow(true);
                        SettingJob.updateNotification(tag, new Notification[]{notification});
                    }
                    SettingJob.getNotification(tag);
                });
            }

            @Override
            public void onFailure(Exception exception) {
                // On failure a NewsListEvent with a null list is still posted, so subscribers can
                // tell the request has ended.
                NewsListEvent event = new NewsListEvent();
                event.setTag(tag);
                event.setNewsList(null);
                EventBus.getDefault().post(event);
                Logger.error(tag, "", exception);
            }
        });
    }
}
