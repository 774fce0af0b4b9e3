/*
 * Bundles one coupon with logging data: a Bundle of tags, a category, a list position, and start
 * and end log event ids, all stored by plain accessors without checks. CouponFavoriteEvent extends
 * it and adds no fields, so these accessors are that event's whole state.
 */
package jp.co.ralnotra.android.event.coupon;

import android.os.Bundle;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Coupon;

public class CouponBaseLogEvent extends BaseEvent {

    private Coupon      coupon;
    private Bundle      logEventTags;
    private String      category;
    /**
     * Defaults to 0 when never set, so an unset position reads the same as the first one.
     */
    private int         position;
    private String      startLogEventId;
    private String      endLogEventId;

    public String getCategory() {
        return category;
    }
    public Coupon getCoupon() {
        return coupon;
    }
    public String getEndLogEventId() {
        return endLogEventId;
    }
    public Bundle getLogEventTags() {
        return logEventTags;
    }
    public int getPosition() {
        return position;
    }
    public String getStartLogEventId() {
        return startLogEventId;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
    public void setEndLogEventId(String endLogEventId) {
        this.endLogEventId = endLogEventId;
    }
    public void setLogEventTags(Bundle logEventTags) {
        this.logEventTags = logEventTags;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setStartLogEventId(String startLogEventId) {
        this.startLogEventId = startLogEventId;
    }

}
