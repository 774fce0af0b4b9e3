/*
 * Keeps the user's favourite coupons in the local database and reports them over the default
 * EventBus. Reading loads the favourites, fetches their coupons in sort order and joins the two
 * through CouponJob. It then adds the redeemed coupons and an expiry time before posting one
 * event. Adding and removing first log analytics events, then rewrite the whole Favorite table
 * with the changed list and update the coupon's favorite link so the in-memory object matches the
 * stored state.
 */
package jp.co.ralnotra.android.job;

import io.realm.Sort;

import java.util.List;

import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.event.Favorite.FavoriteCouponListEvent;
import jp.co.ralnotra.android.event.coupon.CouponBaseLogEvent;
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.Favorite;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;

import org.greenrobot.eventbus.EventBus;

public class FavoriteJob {
    private static final String TAG = "FavoriteJob";

    public static void getFavoriteCoupon(String tag) {
        getFavoriteCoupon(tag, null);
    }

    public static void getFavoriteCoupon(String tag, PendingUseCoupon pendingUseCoupon) {
        List<Favorite> favoriteList;
        List<Coupon> couponList;
        List<CouponRedeemed> couponRedeemedList;
        long couponExpireTime;
        // お気に入り一覧の取得
        favoriteList = DatabaseManager.load(Favorite.class);
        // Coupons come back sorted by weight descending, then by subWeight and mergedId ascending,
        // so items with equal weight keep a stable order.
        couponList = DatabaseManager.getCouponList(favoriteList, new String[]{"weight", "subWeight", "mergedId"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING, Sort.ASCENDING});
        // クーポンデータの取得と結合
        CouponJob.margeFavorite(couponList, favoriteList);
        // 使用済みクーポンの取得
        couponRedeemedList = DatabaseManager.load(CouponRedeemed.class);
        couponExpireTime = CouponJob.getCouponExpireTime(couponRedeemedList);

        FavoriteCouponListEvent event = new FavoriteCouponListEvent();
        event.setTag(tag);
        event.setFavoriteCouponList(couponList);
        event.setCouponExpireTime(couponExpireTime);
        event.setCouponRedeemedList(couponRedeemedList);
        // pendingUseCoupon is null when called through the one-argument overload and is handed to
        // subscribers unchanged.
        event.setPendingUseCoupon(pendingUseCoupon);
        EventBus.getDefault().post(event);
    }

    public static void addFavorite(String tag, Coupon coupon, CouponBaseLogEvent eventLog) {
        ContentsManager.logOfferFavorite(coupon, "fav_offer");
        if (eventLog != null) {
            FirebaseEvent firebaseEvent = new FirebaseEvent("favorite_added", eventLog);
            firebaseEvent.logEvent();
        }

        // The start log id is sent before the database write and the end log id after it, so the
        // two events bracket the save.
        if (eventLog != null && eventLog.getStartLogEventId() != null) {
            ContentsManager.logEvent(eventLog.getStartLogEventId(), eventLog.getLogEventTags());
        }

        Favorite favorite = new Favorite();
        favorite.setMergedId(coupon.getMergedId());
        favorite.setCouponId(coupon.getCouponId());
        favorite.setCouponGenerator(coupon.getCouponGenerator());
        // The favourite records the coupon's mergedId, couponId and couponGenerator, while
        // removeFavorite matches on mergedId only.
        coupon.setFavorite(favorite);

        List<Favorite> favoriteList = DatabaseManager.load(Favorite.class);
        favoriteList.add(favorite);
        DatabaseManager.removeAllAndSave(Favorite.class, favoriteList);
        if (eventLog != null && eventLog.getEndLogEventId() != null) {
            ContentsManager.logEvent(eventLog.getEndLogEventId(), eventLog.getLogEventTags());
        }
    }

    public static void removeFavorite(String tag, Coupon coupon, CouponBaseLogEvent eventLog) {
        ContentsManager.logOfferFavorite(coupon, "unfav_offer");

        if (eventLog != null) {
            FirebaseEvent firebaseEvent = new FirebaseEvent("favorite_deleted", eventLog);
            firebaseEvent.logEvent();
        }

        List<Favorite> favoriteList = DatabaseManager.load(Favorite.class);
        for (Favorite favorite : favoriteList) {
            // Only the first favourite with the same mergedId is removed. The break right after
            // remove also stops the for-each from advancing its iterator over the changed list. If
            // nothing matches, the table is rewritten unchanged.
            if (favorite.getMergedId().equals(coupon.getMergedId())) {
                favoriteList.remove(favorite);
                coupon.setFavorite(null);
                break;
            }
        }
        DatabaseManager.removeAllAndSave(Favorite.class, favoriteList);
    }
}
