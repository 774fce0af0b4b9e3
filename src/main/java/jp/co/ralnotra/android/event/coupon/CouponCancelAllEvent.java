/*
 * Pairs a list of coupons with logging data: a string map of tags and start and end log event ids.
 * All four fields start null. The setters keep the caller's list and map by reference, so later
 * changes to them show through the getters.
 */
package jp.co.ralnotra.android.event.coupon;

import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Coupon;

public class CouponCancelAllEvent extends BaseEvent {

    private List<Coupon>            couponList;
    /**
     * Tags are a Map of strings here, not the Bundle that CouponBaseLogEvent uses.
     */
    private Map<String, String>     logEventTags;
    private String                  startLogEventId;
    private String                  endLogEventId;

    public List<Coupon> getCouponList() {
        return couponList;
    }
    public String getEndLogEventId() {
        return endLogEventId;
    }
    public Map<String, String> getLogEventTags() {
        return logEventTags;
    }
    public String getStartLogEventId() {
        return startLogEventId;
    }
    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }
    public void setEndLogEventId(String endLogEventId) {
        this.endLogEventId = endLogEventId;
    }
    public void setLogEventTags(Map<String, String> logEventTags) {
        this.logEventTags = logEventTags;
    }
    public void setStartLogEventId(String startLogEventId) {
        this.startLogEventId = startLogEventId;
    }

}
