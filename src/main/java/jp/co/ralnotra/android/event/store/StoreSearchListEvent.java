/*
 * Carries the stores of a text search to the EventBus subscribers; the BaseEvent tag tells which
 * screen asked.
 */
package jp.co.ralnotra.android.event.store;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Store;

/** The stores matching a text search. */
public class StoreSearchListEvent extends BaseEvent {

    /**
     * Starts empty, so a reader sees an empty list until setStoreList is called.
     */
    private List<Store> storeList = new ArrayList<>();

    public List<Store> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<Store> storeList) {
        this.storeList = storeList;
    }
}
