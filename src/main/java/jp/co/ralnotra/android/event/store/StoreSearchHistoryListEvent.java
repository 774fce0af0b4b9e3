/*
 * Event object carrying two histories: search strings and previously checked-in Store records.
 * Both lists start empty and are replaced wholesale by their setters. The getters return the
 * stored lists themselves, so changes made through them show up in the event.
 */
package jp.co.ralnotra.android.event.store;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Store;

public class StoreSearchHistoryListEvent extends BaseEvent {

    private List<String> storeSearchHistoryList = new ArrayList<>();
    private List<Store> storeCheckedInHistoryList = new ArrayList<>();

    public List<Store> getStoreCheckedInHistoryList() {
        return storeCheckedInHistoryList;
    }

    public List<String> getStoreSearchHistoryList() {
        return storeSearchHistoryList;
    }

    public void setStoreCheckedInHistoryList(List<Store> storeCheckedInHistoryList) {
        this.storeCheckedInHistoryList = storeCheckedInHistoryList;
    }

    public void setStoreSearchHistoryList(List<String> storeSearchHistoryList) {
        this.storeSearchHistoryList = storeSearchHistoryList;
    }
}
