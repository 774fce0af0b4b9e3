/*
 * Event-bus message carrying the new real-time scan setting, posted after LoyaltyCardsJob stores
 * it in preferences.
 */
package jp.co.ralnotra.android.view.beacon.event;

import jp.co.ralnotra.android.event.BaseEvent;

public class RealTimeScanUpdateEvent extends BaseEvent {

    private boolean realTimeScan;

    public boolean isRealTimeScan() {
        return realTimeScan;
    }

    public void setRealTimeScan(boolean realTimeScan) {
        this.realTimeScan = realTimeScan;
    }
}
