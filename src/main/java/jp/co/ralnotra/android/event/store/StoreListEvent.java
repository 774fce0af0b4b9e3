/*
 * Event object carrying a list of Store records and an isFinish flag. The list starts empty and
 * the flag starts true, so a freshly made event reads as finished with no stores until setters
 * change it.
 */
package jp.co.ralnotra.android.event.store;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Store;

public class StoreListEvent extends BaseEvent {

    private List<Store> storeList = new ArrayList<>();
    private boolean isFinish = true;

    public List<Store> getStoreList() {
        return storeList;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setStoreList(List<Store> storeList) {
        this.storeList = storeList;
    }
}
