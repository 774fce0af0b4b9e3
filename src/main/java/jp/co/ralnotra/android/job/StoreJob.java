/*
 * Loads store data for the screens and hands most results back by posting events on the default
 * EventBus, each event tagged with the caller's tag. getStore(tag) reads the saved StoreCheckDate
 * to decide whether the local Store table is under a day old. getStore(tag, cached) always posts
 * the local list first. When the data is stale it fetches from ContentsManager, replaces the
 * table, posts again and stores a new check date. Filtering and searching query only the local
 * database, and filterStore and searchStore also log analytics events. Search history is saved by
 * replacing every StoreSearchHistory row, and clearStore deletes both the store rows and their
 * check date.
 */
package jp.co.ralnotra.android.job;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.ralnotra.android.cache.UserPrefsCache;
import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.database.StoreSearchCriteria;
import jp.co.ralnotra.android.event.store.StoreFilterListEvent;
import jp.co.ralnotra.android.event.store.StoreListEvent;
import jp.co.ralnotra.android.event.store.StoreSearchHistoryListEvent;
import jp.co.ralnotra.android.event.store.StoreSearchListEvent;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.model.StoreCheckDate;
import jp.co.ralnotra.android.model.StoreSearchHistory;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.network.common.model.SearchCriteria;
import jp.co.ralnotra.android.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class StoreJob {

    /**
     * Posts the locally stored list at once, with finish set to the cached flag, so a subscriber
     * can show data right away and can tell whether a network result may follow. Only when cached
     * is false does it go on to request the list from the server.
     */
    public static void getStore(final String tag, final boolean cached) {
        List<Store> storeList = DatabaseManager.searchStore(new StoreSearchCriteria());
        StoreListEvent event = new StoreListEvent();
        event.setTag(tag);
        event.setStoreList(storeList);
        event.setFinish(cached);
        EventBus.getDefault().post(event);

        if (cached) {
            return;
        }

        ContentsManager.getStores(new SearchCriteria(0, 500, Integer.MAX_VALUE), new ApiResultCallback<List<Store>>() {
            @Override
            public void onSuccess(List<Store> result) {
                new TinyTask<Void, Void>(null) {
                    @Override
                    protected Void doInBackground(Void criteria) {
                        // Replaces the whole Store table with the server result before posting, so
                        // anything that re-reads the database after the event sees the new list.
                        DatabaseManager.removeAllAndSave(Store.class, result);

                        // This second event carries the server list itself and is posted from
                        // inside the task; finish is not set on it.
                        StoreListEvent event = new StoreListEvent();
                        event.setTag(tag);
                        event.setStoreList(result);
                        EventBus.getDefault().post(event);

                        // The check date is written only on this success path. getStore(tag)
                        // treats the list as fresh for one day from this stamp.
                        StoreCheckDate checkDate = new StoreCheckDate();
                        checkDate.setDate(Calendar.getInstance().getTime());
                        DatabaseManager.removeAllAndSave(StoreCheckDate.class, new StoreCheckDate[]{checkDate});
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                    }
                }.start();
            }

            @Override
            public void onFailure(Exception e) {
                // On failure a null list is posted, so subscribers must handle null. No check date
                // is written, which means the next getStore(tag) tries the network again.
                StoreListEvent event = new StoreListEvent();
                event.setTag(tag);
                event.setStoreList(null);
                EventBus.getDefault().post(event);
                Logger.error("", "", e);
            }
        });
    }

    /**
     * Posts the saved history texts in the order DatabaseManager.load returns the rows.
     */
    public static void getStoreSearchHistory(String tag) {
        List<StoreSearchHistory> storeSearchHistoryList = DatabaseManager.load(StoreSearchHistory.class);
        List<String> historyList = new ArrayList<String>();
        for (StoreSearchHistory history : storeSearchHistoryList) {
            historyList.add(history.getText());
        }
        StoreSearchHistoryListEvent event = new StoreSearchHistoryListEvent();
        event.setTag(tag);
        event.setStoreSearchHistoryList(historyList);
        EventBus.getDefault().post(event);
    }

    /**
     * Same read as the tagged overload, but it returns the texts directly instead of posting an
     * event.
     */
    public static List<String> getStoreSearchHistory() {
        List<StoreSearchHistory> storeSearchHistoryList = DatabaseManager.load(StoreSearchHistory.class);
        List<String> historyList = new ArrayList<String>();

        for (StoreSearchHistory history : storeSearchHistoryList) {
            historyList.add(history.getText());
        }
        return historyList;
    }

    /**
     * Worked example: if it is now 09:00 the cutoff is 09:00 yesterday. A stamp at 10:00 yesterday
     * is on or after the cutoff, so the list is served from the cache. A stamp at 08:00 yesterday
     * is older, so the list is fetched again. A missing row or a null date also counts as stale.
     */
    public static void getStore(final String tag) {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, -1);

        // The local store list counts as fresh if it was fetched within the last day
        StoreCheckDate checkDate = DatabaseManager.loadFirst(StoreCheckDate.class);
        boolean cached = false;
        if (checkDate != null && checkDate.getDate() != null && checkDate.getDate().compareTo(today.getTime()) >= 0) {
            cached = true;
        }
        getStore(tag, cached);
    }

    /**
     * featureTypeList must be non-null, because size() is called on it. The analytics log happens
     * only when at least one feature is chosen, but the local search runs either way.
     */
    public static void filterStore(final String tag, String text, List<Store.FeatureType> featureTypeList) {
        if (featureTypeList.size() > 0) {
            ArrayList<String> value = new ArrayList<String>();
            for (Store.FeatureType type : featureTypeList) {
                // Keeps the part of the enum constant's name after its last underscore, so a
                // constant named A_B_C logs as C. A name with no underscore is kept whole.
                String[] values = type.name().split("_");
                value.add(values[values.length - 1]);
            }

            Bundle params = new Bundle();
            // Joins the parts with commas and puts no separator before the first, so the parts X
            // and Y become "X,Y".
            StringBuilder builder = new StringBuilder();
            String separator = "";
            for (String val : value) {
                builder.append(separator);
                builder.append(val);
                separator = ",";
            }
            String str = builder.toString();
            params.putString("Filter", str);
            ContentsManager.logEvent("Store Search - Filter Used", params);
            new FirebaseEvent(str).logEvent();
        }
        StoreSearchCriteria criteria = new StoreSearchCriteria();
        criteria.setSearchText(text);
        criteria.setFeatureTypeList(featureTypeList);
        List<Store> storeList = DatabaseManager.searchStore(criteria);

        // Uses StoreFilterListEvent rather than the StoreSearchListEvent from searchStoreMain, so
        // subscribers can tell filter results apart from text search results.
        StoreFilterListEvent event = new StoreFilterListEvent();
        event.setTag(tag);
        event.setStoreList(storeList);
        EventBus.getDefault().post(event);
    }

    /**
     * Replaces every stored history row with the given texts, in list order, and posts no event.
     */
    public static void saveStoreSearchHistory(String tag, List<String> stringList) {
        List<StoreSearchHistory> storeSearchHistoryList = new ArrayList<StoreSearchHistory>();

        for (String str : stringList) {
            StoreSearchHistory history = new StoreSearchHistory();
            history.setText(str);
            storeSearchHistoryList.add(history);
        }
        DatabaseManager.removeAllAndSave(StoreSearchHistory.class, storeSearchHistoryList);
    }

    /**
     * Logs the text-search analytics events and then delegates. Call searchStoreMain directly to
     * run the same query without logging.
     */
    public static void searchStore(String tag, String storeSearchText, List<Store.FeatureType> featureTypeList) {
        ContentsManager.logEvent("Store Search - Text Search Used", null);
        new FirebaseEvent(FirebaseEvent.ContentType.screen_store_search, "search_text").logEvent();
        searchStoreMain(tag, storeSearchText, featureTypeList);
    }

    public static void searchStoreMain(String tag, String storeSearchText, List<Store.FeatureType> featureTypeList) {
        StoreSearchCriteria criteria = new StoreSearchCriteria();
        criteria.setSearchText(storeSearchText);
        criteria.setFeatureTypeList(featureTypeList);
        List<Store> storeList = DatabaseManager.searchStore(criteria);
        StoreSearchListEvent event = new StoreSearchListEvent();
        event.setTag(tag);
        event.setStoreList(storeList);
        EventBus.getDefault().post(event);
    }

    /**
     * Drops the cached favorite store ids, so the next read fetches them again.
     */
    public static void clearFavoriteStore() {
        UserPrefsCache.INSTANCE.clear();
    }

    /**
     * Drops the locally stored store list, so the next getStore call fetches it again.
     */
    public static void clearStore() {
        // Both tables are cleared: with only the Store rows gone, a recent check date would make
        // getStore(tag) post the now-empty local list as cached and skip the fetch.
        DatabaseManager.removeAll(Store.class);
        DatabaseManager.removeAll(StoreCheckDate.class);
    }
}
