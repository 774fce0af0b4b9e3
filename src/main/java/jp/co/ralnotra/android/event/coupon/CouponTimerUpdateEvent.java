/*
 * Carries a time string, null until set; nothing here parses or checks its format.
 */
package jp.co.ralnotra.android.event.coupon;

import jp.co.ralnotra.android.event.BaseEvent;

public class CouponTimerUpdateEvent extends BaseEvent {

    private String timeText;

    public String getTimeText() {
        return timeText;
    }
    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

}
