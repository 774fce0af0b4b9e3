package jp.co.ralnotra.android.view.qrcampaign.event;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Store;

/**
 * A store chosen from the campaign's store search results.
 */
public class BigMacStoreSearchEvent extends BaseEvent {

    private final Store storeInfo;

    public BigMacStoreSearchEvent(Store storeInfo) {
        this.storeInfo = storeInfo;
    }

    public Store getStoreInfo() {
        return storeInfo;
    }
}
