/*
 * Builds the analytics context for one coupon on one screen and applies it to coupon log events.
 * The constructor fixes the screen id, the list position and a Bundle of tags, and derives a
 * category from the screen. Each on...Event method copies these onto the given event through
 * updateEvent, sets screen-specific start or end event ids, and returns the same event.
 */
package jp.co.ralnotra.android.view.coupon;

import android.os.Bundle;

import java.util.Arrays;

import jp.co.ralnotra.android.event.coupon.CouponBaseLogEvent;
import jp.co.ralnotra.android.event.coupon.CouponCancelEvent;
import jp.co.ralnotra.android.event.coupon.CouponFavoriteEvent;
import jp.co.ralnotra.android.event.coupon.CouponUseEvent;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.RealmString;
import jp.co.ralnotra.android.view.coupon.CouponPagerAdapter.Category;

public class CouponLogEvent {
    /**
     * Screen ids that the switch statements below compare as literals 1 to 4; any other id gives
     * no category and no event ids.
     */
    public static final int home = 1;
    public static final int coupon = 2;
    public static final int favorite = 3;
    public static final int myTray = 4;

    /**
     * Null when the screen id is unknown, or on screen 2 when the sub-category is null or maps to
     * no category.
     */
    private String category;
    private int position;
    private int screenId;
    private Bundle eventTags;

    public CouponLogEvent(int screenId, int position, Coupon coupon, String subCategory) {
        this.screenId = screenId;
        this.eventTags = new Bundle();
        this.position = position;
        this.eventTags.putInt("Position", position);
        this.eventTags.putInt("id", coupon.getCouponId());
        // Only screen 2 takes its category from subCategory: "breakfast" gives "morning" plus a
        // Category tag, while "lunch" gives null and no tag.
        switch (screenId) {
            case 1:
                this.category = "home";
                return;
            case 2:
                if (subCategory != null) {
                    this.category = convertCategory(subCategory);
                    if (this.category != null) {
                        this.eventTags.putString("Category", convertCategory(subCategory));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                this.category = "favorite";
                return;
            case 4:
                this.category = "claim";
                return;
            default:
                return;
        }
    }

    /**
     * The analytics category of a coupon: that of the first of its tags that names one of the
     * categories, or null.
     */
    public static String convertCategory(Coupon coupon) {
        if (coupon.getTags() != null) {
            for (RealmString tag : coupon.getTags()) {
                String category = convertCategory(tag.getValue());
                if (category != null) {
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * Only these five categories are checked, in this order. A sub-category that matches none of
     * them, or a null one, returns null, because equals is called on the enum's value and not on
     * the argument.
     */
    private static String convertCategory(String subCategory) {
        for (Category category : Arrays.asList(new Category[]{Category.HAPPY_MEAL, Category.BREAKFAST, Category.REGULAR, Category.SNACK, Category.MY})) {
            if (category.getSubCategory().equals(subCategory)) {
                return category.getFlurrySubTag();
            }
        }
        return null;
    }

    /**
     * Shared by every on...Event method; each event built from this object receives the same
     * Bundle instance.
     */
    private void updateEvent(CouponBaseLogEvent event) {
        event.setPosition(this.position);
        event.setCategory(this.category);
        event.setLogEventTags(this.eventTags);
    }

    public String getCategory() {
        return this.category;
    }

    public int getPosition() {
        return this.position;
    }

    public CouponCancelEvent onCouponCancelEvent(CouponCancelEvent event) {
        updateEvent(event);
        // Screen ids outside 1 to 4 leave the end event id unset.
        switch (this.screenId) {
            case 1:
                event.setEndLogEventId("Home - Coupon cancelled");
                break;
            case 2:
                event.setEndLogEventId("Coupon - Coupon cancelled");
                break;
            case 3:
                event.setEndLogEventId("Coupon - Favorite Basket - Coupon cancelled");
                break;
            case 4:
                event.setEndLogEventId("Coupon - In-Use Basket - Coupon cancelled");
                break;
        }
        return event;
    }

    public CouponFavoriteEvent onFavoriteLogEvent(CouponFavoriteEvent event) {
        updateEvent(event);
        // Screen 4 gets no liked id, unlike the cancel case.
        switch (this.screenId) {
            case 1:
                event.setEndLogEventId("Home - Coupon liked");
                break;
            case 2:
                event.setEndLogEventId("Coupon - Coupon liked");
                break;
            case 3:
                event.setEndLogEventId("Coupon - Favorite Basket - Coupon liked");
                break;
        }
        return event;
    }

    /**
     * Sets only the shared fields; no start or end event id is set for any screen.
     */
    public CouponFavoriteEvent onUnFavoriteLogEvent(CouponFavoriteEvent event) {
        updateEvent(event);
        return event;
    }

    public CouponUseEvent onUseButtonLogEvent(CouponUseEvent event) {
        updateEvent(event);
        // Screen 4 and unknown screens get neither a start nor an end id.
        switch (this.screenId) {
            case 1:
                event.setStartLogEventId("Home - Coupon used");
                event.setEndLogEventId("Home - Coupon confirmed");
                break;
            case 2:
                event.setStartLogEventId("Coupon - Coupon used");
                event.setEndLogEventId("Coupon - Coupon redeemed");
                break;
            case 3:
                event.setStartLogEventId("Coupon - Favorite Basket - Coupon used");
                event.setEndLogEventId("Coupon - Favorite Basket - Coupon redeemed");
                break;
        }
        return event;
    }
}
