/*
 * Event-bus message telling subscribers whether the beacon's loyalty card is treated as expired.
 */
package jp.co.ralnotra.android.view.beacon.event;

import jp.co.ralnotra.android.event.BaseEvent;

public class LoyaltyCardsExpireEvent extends BaseEvent {

    private boolean isExpire;

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }
}
