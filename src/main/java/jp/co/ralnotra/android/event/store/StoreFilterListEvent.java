/*
 * Carries a store list to the EventBus subscribers; the tag from BaseEvent tells which screen
 * asked for it.
 */
package jp.co.ralnotra.android.event.store;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Store;

/** The stores matching the chosen feature filters. */
public class StoreFilterListEvent extends BaseEvent {

    /**
     * Starts empty, so a reader sees an empty list, not null, until setStoreList is called.
     */
    private List<Store> storeList = new ArrayList<>();

    public List<Store> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<Store> storeList) {
        this.storeList = storeList;
    }
}
