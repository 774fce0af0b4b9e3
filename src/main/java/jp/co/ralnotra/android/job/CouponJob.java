/*
 * Keeps the app's coupon state in the local Realm store through DatabaseManager and turns it into
 * the category lists that the UI receives over EventBus. A redemption starts in useCoupon. It
 * raises the static checkUseCouponProcess flag, sends the coupon through
 * ContentsManager.postCouponRedeemed and, when the reply arrives, merges the returned pending
 * entries with the stored VMOB coupons in mergeCoupon. It then saves and reloads both tables,
 * attaches favorites, picks the timer value, filters by daypart, splits the coupons in
 * categorizeCoupon and posts one CouponUseCompleteEvent, or an ErrorEvent on failure. A single
 * CouponTimer row holds a 30-minute expiry on the SystemClock.elapsedRealtime base for Silver and
 * Gold redemptions.
 */
package jp.co.ralnotra.android.job;

import android.os.SystemClock;
import android.text.TextUtils;

import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.event.ErrorEvent;
import jp.co.ralnotra.android.event.coupon.CouponBaseLogEvent;
import jp.co.ralnotra.android.event.coupon.CouponUseCompleteEvent;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.Coupon4InHouseHSBanner;
import jp.co.ralnotra.android.model.Coupon4InHouseHSEmpty;
import jp.co.ralnotra.android.model.Coupon4InHouseKODOBanner;
import jp.co.ralnotra.android.model.CouponBanner;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.CouponTimer;
import jp.co.ralnotra.android.model.Favorite;
import jp.co.ralnotra.android.model.RealmString;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.overflow.OverflowConfig;
import jp.co.ralnotra.android.overflow.utils.VsConfig;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.MenuTypeTime;
import jp.co.ralnotra.android.util.TimeUtil;
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponJob {

    /**
     * Pairs a coupon list with an error flag so that a Single can report failure through onSuccess
     * instead of ending the stream with an error.
     */
    static class SingleApiResult4Coupon {
        boolean isError;
        List<Coupon> coupons;

        SingleApiResult4Coupon(List<Coupon> coupons, boolean isError) {
            this.coupons = coupons;
            this.isError = isError;
        }
    }

    static class SingleApiResult4SecretSauceCoupon {
        boolean isError;
        List<Coupon> coupons;

        SingleApiResult4SecretSauceCoupon(List<Coupon> coupons, boolean isError) {
            this.coupons = coupons;
            this.isError = isError;
        }
    }

    static class SingleApiResult4Json {
        boolean isError;
        JSONObject jsonObject;

        SingleApiResult4Json(JSONObject jsonObject, boolean isError) {
            this.jsonObject = jsonObject;
            this.isError = isError;
        }
    }

    /**
     * Adapts a callback-style API call to an RxJava Single. Subclasses only implement callApi and
     * report through the callback they are given.
     */
    abstract static class SingleApi<T> {

        abstract void callApi(final ApiResultCallback<T> apiResultCallback);

        /**
         * Each subscription calls callApi again, so subscribing twice makes two API calls. The
         * callback's onSuccess and onFailure map straight onto the emitter's onSuccess and
         * onError.
         */
        Single<? extends T> createSingle() {
            return Single.create(new SingleOnSubscribe<T>() {
                @Override
                public void subscribe(final SingleEmitter<T> singleEmitter) throws Exception {
                    try {
                        callApi(new ApiResultCallback<T>() {
                            @Override
                            public void onSuccess(T result) {
                                singleEmitter.onSuccess(result);
                            }

                            @Override
                            public void onFailure(Exception error) {
                                singleEmitter.onError(error);
                            }
                        });
                    } catch (Throwable throwable) {
                        // Catches an exception thrown synchronously by callApi before any callback
                        // fires, so it reaches subscribers as onError instead of escaping from
                        // subscribe.
                        singleEmitter.onError(throwable);
                    }
                }
            });
        }
    }

    /**
     * Static flag shared by all callers. useCoupon sets it to true, and both of its server
     * callbacks set it back to false through resetCheckUseCouponProcess.
     */
    private static boolean checkUseCouponProcess = false;
    /**
     * Each is one shared instance with no state, handed out by getCouponRedeemedConstraint and
     * getCouponConstraint, so the read and the replace in useCoupon are scoped by the same
     * generator filter.
     */
    private static DatabaseManager.WhereConstraint<CouponRedeemed> couponRedeemedWhereConstraint4Vmob = new WhereConstraint4Vmob<>();
    private static DatabaseManager.WhereConstraint<Coupon> couponWhereConstraint4Vmob = new WhereConstraint4Vmob<>();
    private static DatabaseManager.WhereConstraint<Coupon> couponWhereConstraintInHouse = new WhereConstraintInHouse<>();
    public static boolean isLoadCouponBanner = false;
    public static List<Coupon> recommendedCoupons = new ArrayList<>();
    public static boolean isShowingStampTab = false;

    /**
     * abstract out common criteria into this class
     * @param <E>
     */
    private static class WhereConstraint4Vmob<E extends RealmModel> extends DatabaseManager.WhereConstraint<E> {
        @Override public RealmQuery<E> constraint(RealmQuery<E> query) {
            // Keeps only rows whose couponGenerator is VMOB_NORMAL or VMOB_REWARD. It is used for
            // both Coupon and CouponRedeemed queries, so both tables are filtered on a field named
            // couponGenerator.
            return query.in("couponGenerator", new Integer[] {Coupon.CouponGenerator.VMOB_NORMAL, Coupon.CouponGenerator.VMOB_REWARD});
        }
    }

    /**
     * Selects only IN_HOUSE_HS_BANNER. IN_HOUSE_HS_EMPTY, which categorizeCoupon also treats as
     * in-house, matches neither constraint.
     */
    private static class WhereConstraintInHouse<E extends RealmModel> extends DatabaseManager.WhereConstraint<E> {
        @Override public RealmQuery<E> constraint(RealmQuery<E> query) {
            return query.in("couponGenerator", new Integer[] {Coupon.CouponGenerator.IN_HOUSE_HS_BANNER});
        }
    }

    /**
     *  Remove all coupon from Database
     *  @param tag sender (support identification of successful Event at later stage)
     */
    public static void cancelAllCoupon(final String tag) {
        // Passes a null log event, so no end log event is sent after the cancel.
        cancelAllCoupon(tag, null);
    }

    public static void getCoupon(final String tag) {

    }

    /**
     * cancel Coupon
     * @param tag //
     * @param couponBaseLogEvent couponBaseLogEvent
     */
    public static void cancelAllCoupon(final String tag, final CouponBaseLogEvent couponBaseLogEvent) {
        // The end event is logged only when both the log event and its end id are non-null.
        cancelAllCouponWithCallback(tag, new ApiSuccessResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (couponBaseLogEvent != null && couponBaseLogEvent.getEndLogEventId() != null) {
                    ContentsManager.logEvent(couponBaseLogEvent.getEndLogEventId(), couponBaseLogEvent.getLogEventTags());
                }
            }
        });
    }

    /**
     * Clears every CouponRedeemed and CouponTimer row, whatever its generator, and leaves the
     * Coupon rows alone. The callback runs synchronously, with a null result, after both removals.
     * Without a callback the rows are still removed.
     */
    static void cancelAllCouponWithCallback(final String tag, final ApiSuccessResultCallback<Void> apiSuccessResultCallback) {
        // （保留中クーポン）一覧を削除
        DatabaseManager.removeAll(CouponRedeemed.class);
        // タイマーを削除
        DatabaseManager.removeAll(CouponTimer.class);

        // cancel
        if (apiSuccessResultCallback != null) {
            apiSuccessResultCallback.onSuccess(null);
        }
    }

    /**
     * Only the Silver and Gold offer colours take part in the 30-minute timer. A null entry gives
     * false.
     */
    public static boolean isShowTimer(CouponRedeemed couponRedeemed) {
        if (couponRedeemed == null) {
            return false;
        }
        return TextUtils.equals(couponRedeemed.getOfferTypeColor(), "Silver")
                || TextUtils.equals(couponRedeemed.getOfferTypeColor(), "Gold");
    }

    /**
     * True as soon as any entry has a Silver or Gold colour. A null or empty list gives false.
     */
    public static boolean isShowTimer(List<CouponRedeemed> couponRedeemedList) {
        if (couponRedeemedList != null) {
            for (CouponRedeemed couponRedeemed : couponRedeemedList) {
                if (TextUtils.equals(couponRedeemed.getOfferTypeColor(), "Silver")
                        || TextUtils.equals(couponRedeemed.getOfferTypeColor(), "Gold")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 期限切れチェック
     */
    public static long getCouponExpireTime(final List<CouponRedeemed> couponRedeemedList) {
        // With no pending coupons there is no timer to show, and 0 is returned without touching
        // the stored timer.
        if (couponRedeemedList==null || couponRedeemedList.isEmpty()) {
            return 0;
        }
        // Only one CouponTimer row is expected, because initAndSaveCouponExpireTime replaces all
        // rows with a single one.
        CouponTimer couponTimer = DatabaseManager.loadFirst(CouponTimer.class);
        // A remaining time over 30 minutes cannot come from initAndSaveCouponExpireTime under the
        // same elapsedRealtime base, for example after a restart resets that clock, so a new timer
        // is saved. Otherwise the stored absolute expiry is returned, even if it has already
        // passed. Example: expiry 5,000,000 and now 3,500,000 leave 1,500,000 ms, which is not
        // over 1,800,000, so 5,000,000 is returned.
        if (couponTimer == null || couponTimer.getExpireTime() - SystemClock.elapsedRealtime() > 30*60*1000) {
            // 登録する
            return initAndSaveCouponExpireTime();
        } else {
            // 残り時間を返す
            return couponTimer.getExpireTime();
        }
    }

    public static Coupon getFirstCoupon(final String mergedId) {
        return DatabaseManager.loadFirstConstraint(Coupon.class, new DatabaseManager.WhereConstraint<Coupon>() {
            @Override
            public RealmQuery<Coupon> constraint(RealmQuery<Coupon> query) {
                // This is a substring match on mergedId, not an equality test, and the first
                // matching row is returned.
                return query.contains("mergedId", mergedId);
            }
        });
    }

    private static Single<SingleApiResult4Coupon> getWMopCouponSingle(final boolean isStampTab) {
        return new SingleApi<SingleApiResult4Coupon>() {
            @Override
            void callApi(final ApiResultCallback<SingleApiResult4Coupon> apiResultCallback) {
                if (OverflowConfig.INSTANCE.usingOverflow()
                        && AuthenticationManager.Companion.isLoggedIn()
                        && VsConfig.INSTANCE.checkStampIsEnable()
                        && isStampTab
                ) {
                    WMopJob.INSTANCE.getStampCoupon(new WMopCouponApiResult() {
                        @Override
                        public void onSuccess(List<Coupon> result) {
                            apiResultCallback.onSuccess(new SingleApiResult4Coupon(result, result == null));
                        }

                        @Override
                        public void onError() {
                            apiResultCallback.onSuccess(new SingleApiResult4Coupon(null, true));
                        }
                    });
                } else {
                    apiResultCallback.onSuccess(new SingleApiResult4Coupon(null, true));
                }
            }
        }.createSingle().map(new Function<SingleApiResult4Coupon, SingleApiResult4Coupon>() {
            @Override
            public SingleApiResult4Coupon apply(SingleApiResult4Coupon coupon) throws Exception {
                if (coupon.coupons == null) {
                    coupon.coupons = new ArrayList<Coupon>();
                }
                return coupon;
            }
        });
    }

    /**
     * Loads every stored Favorite and merges only when at least one exists. With none, the coupons
     * keep their current favorite values.
     */
    private static void margeFavorite(final List<Coupon> couponList) {
        // read all favorites from Realm
        List<Favorite> favoriteList = DatabaseManager.load(Favorite.class);

        // marge & delete
        if (favoriteList != null && !favoriteList.isEmpty()) {
            margeFavorite(couponList, favoriteList);
        }
    }

    /**
     * Attaches each favorite to the first coupon with the same mergedId. The favorite list passed
     * in is then reduced to the matched favorites only. Example: favorites A, B and C with coupons
     * A and C leave [A, C] in favoriteList. An empty or null coupon list leaves favoriteList
     * empty.
     */
    static void margeFavorite(final List<Coupon> couponList, List<Favorite> favoriteList) {
        // The copy starts as "all favorites". Matched ones are taken out, so what remains is the
        // set of unmatched favorites.
        List<Favorite> deleteFavoriteList = new ArrayList<>(favoriteList);

        if (couponList != null && !couponList.isEmpty()) {
            for (Favorite favorite : favoriteList) {
                for (Coupon coupon : couponList) {
                    // The favorite must have a non-null mergedId here, because equals is called on
                    // it.
                    if (favorite.getMergedId().equals(coupon.getMergedId())) {
                        coupon.setFavorite(favorite);
                        deleteFavoriteList.remove(favorite);
                        break;
                    }
                }
            }
        }

        // Removes the unmatched favorites from the caller's list in place.
        favoriteList.removeAll(deleteFavoriteList);
    }

    private static boolean checkCouponUpdate(final List<Coupon> oldCouponList, final List<Coupon> newCouponList) {
        if (oldCouponList == null && newCouponList != null) {
            return true;
        }
        if (oldCouponList != null && newCouponList == null) {
            return true;
        }
        if (oldCouponList != null && newCouponList != null) {
            if (oldCouponList.size() != newCouponList.size()) {
                return true;
            }
            for (Coupon oldCoupon : oldCouponList) {
                boolean found = false;
                for (Coupon newCoupon : newCouponList) {
                    if (oldCoupon.getMergedId().equals(newCoupon.getMergedId())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void handleCouponBanner(final ArrayList<Coupon> couponList, final JSONObject jsonObject, final String key) throws JSONException {
        if (jsonObject == null || !jsonObject.has(key) || "null".equals(jsonObject.getString(key))) {
            return;
        }

        Gson gson = new Gson();
        Type listType = new TypeToken<List<CouponBanner>>(){}.getType();
        List<CouponBanner> couponBannerList = gson.fromJson(jsonObject.getString(key), listType);
        int index = 1;
        for (CouponBanner couponBanner : couponBannerList) {
            couponList.add(new Coupon4InHouseHSBanner(couponBanner, index++, "all".equals(key) ? "regular" : key).getCoupon());
        }
    }

    /**
     * Builds a new list and leaves the input unchanged. A coupon is kept when its daypart suits
     * the current menu time, checked case by case below.
     */
    private static ArrayList<Coupon> filterCouponBanner(final List<Coupon> couponList) {
        ArrayList<Coupon> rtn = new ArrayList<>();
        for (Coupon coupon : couponList) {
            // Coupons with daypart "24h", and every coupon with a non-zero couponId, always pass.
            // Only couponId 0 entries are filtered by time of day.
            if ("24h".equals(coupon.getDaypart()) || coupon.getCouponId() != 0) {
                rtn.add(coupon);
            } else {
                // Each daypart matches its own menu time, but "regular" also passes during LUNCH.
                // Example: a couponId 0 coupon with daypart "regular" is kept at LUNCH, while one
                // with daypart "lunch" is dropped at REGULAR. Any other daypart is dropped.
                if ("breakfast".equals(coupon.getDaypart()) && TimeUtil.INSTANCE.getMenuTypeTime() == MenuTypeTime.BREAKFAST) {
                    rtn.add(coupon);
                } else {
                    if ("regular".equals(coupon.getDaypart()) && (TimeUtil.INSTANCE.getMenuTypeTime() == MenuTypeTime.REGULAR
                            || TimeUtil.INSTANCE.getMenuTypeTime() == MenuTypeTime.LUNCH)) {
                        rtn.add(coupon);
                    } else {
                        if ("lunch".equals(coupon.getDaypart()) && TimeUtil.INSTANCE.getMenuTypeTime() == MenuTypeTime.LUNCH) {
                            rtn.add(coupon);
                        } else {
                            if ("dinner".equals(coupon.getDaypart()) && TimeUtil.INSTANCE.getMenuTypeTime() == MenuTypeTime.DINNER) {
                                rtn.add(coupon);
                            }
                        }
                    }
                }
            }
        }
        return rtn;
    }

    /**
     * Returns an absolute time on the SystemClock.elapsedRealtime base, not a duration. Example:
     * with elapsedRealtime at 1,000,000, the saved expiry is 1,000,000 + 1,800,000 = 2,800,000.
     */
    public static long initAndSaveCouponExpireTime() {
        // expireTime設定
        final long expireTime = SystemClock.elapsedRealtime() + 30*60*1000;

        // 保存する
        CouponTimer couponTimer = new CouponTimer();
        // Saving replaces every existing CouponTimer row, so getCouponExpireTime's loadFirst
        // always sees this latest timer.
        couponTimer.setExpireTime(expireTime);
        DatabaseManager.removeAllAndSave(CouponTimer.class, couponTimer);
        Logger.debug("createCouponTimerTask", "save time =  " + expireTime);

        return expireTime;
    }

    public static boolean isCheckUseCouponProcess() {
        return checkUseCouponProcess;
    }

    public static void setCheckUseCouponProcess(boolean val) {
        checkUseCouponProcess = val;
    }

    /**
     * The flag stays true until the server replies, and both callbacks clear it. On success, the
     * pending list and Coupon rows of the VMOB generators are rebuilt, then every coupon is reloaded.
     * The whole state is posted as a CouponUseCompleteEvent.
     */
    public static void useCoupon(final String tag, Coupon coupon, final int orderNumber, final CouponBaseLogEvent couponBaseLogEvent) {
        // Set before the request, so while the server reply is pending, isCheckUseCouponProcess
        // reports true.
        checkUseCouponProcess = true;
        ContentsManager.postCouponRedeemed(coupon, new ApiResultCallback<List<CouponRedeemed>>() {
            @Override public void onSuccess(List<CouponRedeemed> result) {
                // Clearing the flag first means an exception later in this callback cannot leave
                // it stuck at true.
                resetCheckUseCouponProcess(false);
                if (result==null) {
                    result = new ArrayList<CouponRedeemed>();
                }

                // 全件読み込み
                List<Coupon> couponList = DatabaseManager.loadConstraint(Coupon.class, getCouponConstraint());
                List<CouponRedeemed> couponRedeemedList = DatabaseManager.loadConstraint(CouponRedeemed.class, getCouponRedeemedConstraint());

                // 保留中クーポンリスト作成
                CouponRedeemed couponRedeemed;
                // Only the entries returned by this redemption get the order number. Pending
                // entries already stored keep their own.
                for (Iterator<CouponRedeemed> i = result.iterator(); i.hasNext();) {
                    couponRedeemed = i.next();
                    couponRedeemed.setOrderNumber(orderNumber);
                }
                // The stored VMOB pending entries and the new ones form one list, which
                // mergeCoupon then checks against the coupons.
                couponRedeemedList.addAll(result);

                // merge
                List<Coupon> couponListAfterMerge = new ArrayList<>();
                Date now = new Date();

                // Coupons whose end date has passed are dropped. Those with no end date, or with a
                // start date still in the future, are kept.
                if (couponList != null) {
                    for (Coupon couponInList : couponList) {
                        if (couponInList.getEndDate() != null) {
                            // 有効期限切れは除外する
                            if (couponInList.getEndDate().compareTo(now) < 0) {
                                continue;
                            }
                        }

                        couponListAfterMerge.add(couponInList);
                    }
                }

                // The full stored list acts as the old list and the unexpired copy as the new one.
                // mergeCoupon may append coupons to the copy and remove pending entries that match
                // no coupon.
                mergeCoupon(couponList, couponListAfterMerge, couponRedeemedList);

                // save
                DatabaseManager.removeConstraintAndSave(CouponRedeemed.class, couponRedeemedList, getCouponRedeemedConstraint());
                // Both saves are scoped by the same VMOB generator constraint that limited the
                // reads above.
                DatabaseManager.removeConstraintAndSave(Coupon.class, couponListAfterMerge, getCouponConstraint());

                // 全てのクーポンリストを取得（優先度順）
                couponList = DatabaseManager.loadConstraint(Coupon.class, null, new String[]{"weight", "subWeight", "mergedId"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING, Sort.ASCENDING});
                // The reload sorts by weight descending, then subWeight and mergedId ascending.
                // Coupons re-added by mergeCoupon have subWeight Integer.MIN_VALUE, so they lead
                // their weight group. Example: at weight 10, a coupon with subWeight MIN_VALUE
                // comes before one with subWeight 0.
                if (couponList == null) {
                    couponList = new ArrayList<>();
                }

                // 対象外クーポン（保留中クーポン）リストを取得
                couponRedeemedList = DatabaseManager.load(CouponRedeemed.class);

                // マージ
                margeFavoriteCoupons(couponList);

                // Timer
                long expireTime = 0;
                // Redeeming a Silver or Gold coupon always starts a fresh 30-minute window. Other
                // colours reuse the current window, or get 0 when nothing is pending.
                if (TextUtils.equals(coupon.getOfferTypeColor(), "Silver") || TextUtils.equals(coupon.getOfferTypeColor(), "Gold")) {
                    // expireTime設定
                    expireTime = initAndSaveCouponExpireTime();
                } else {
                    // 期限切れチェック
                    expireTime = getCouponExpireTime(couponRedeemedList);
                }

                // google analytics
                ContentsManager.logEvent(couponBaseLogEvent.getEndLogEventId(), couponBaseLogEvent.getLogEventTags());

                // google analytics
                FirebaseEvent firebaseEvent = new FirebaseEvent("redeemed", couponBaseLogEvent);
                // couponBaseLogEvent is dereferenced without a null check on this path, so callers
                // of useCoupon must pass one.
                firebaseEvent.logEvent();

                // カテゴリーごとにクーポンを分ける
                ArrayList<Coupon> regularList = new ArrayList<>();
                ArrayList<Coupon> hmList = new ArrayList<>();
                ArrayList<Coupon> breakfastList = new ArrayList<>();
                ArrayList<Coupon> snackList = new ArrayList<>();
                ArrayList<Coupon> myCouponList = new ArrayList<>();
                ArrayList<Coupon> kodoList = new ArrayList<>();
                ArrayList<Coupon> lunchList = new ArrayList<>();
                ArrayList<Coupon> dinnerList = new ArrayList<>();
                ArrayList<Coupon> stampList = new ArrayList<>();
                ArrayList<Coupon> recommendedList = new ArrayList<>();
                // Daypart filtering comes before categorizing. allCouponList is null here, so no
                // Happy Meal placeholder is created on this path, although the KODO banner can
                // still be inserted.
                categorizeCoupon(filterCouponBannerList(couponList), null, regularList, hmList, breakfastList, snackList, myCouponList, kodoList
                        , lunchList, dinnerList, stampList, recommendedList);

                // 完了イベント作成
                CouponUseCompleteEvent completeEvent = new CouponUseCompleteEvent();
                // The event carries the full sorted list, the reloaded pending list, every
                // category list and the expiry time, so subscribers can redraw the whole coupon
                // screen from it.
                completeEvent.setTag(tag);
                completeEvent.getCouponListEvent().setCouponList(couponList);
                completeEvent.getCouponListEvent().setCouponRedeemedList(couponRedeemedList);
                completeEvent.getCouponListEvent().setHappyMealCouponList(hmList);
                completeEvent.getCouponListEvent().setBreakfastCouponList(breakfastList);
                completeEvent.getCouponListEvent().setRegularCouponList(regularList);
                completeEvent.getCouponListEvent().setSnackCouponList(snackList);
                completeEvent.getCouponListEvent().setMyCouponList(myCouponList);
                completeEvent.getCouponListEvent().setKodoCouoponList(kodoList);
                completeEvent.getCouponListEvent().setLunchCouponList(lunchList);
                completeEvent.getCouponListEvent().setDinnerCouponList(dinnerList);
                completeEvent.getCouponListEvent().setStampCouponList(stampList);
                completeEvent.getCouponListEvent().setRecommendedCouponList(recommendedList);
                completeEvent.getCouponListEvent().setCouponExpireTime(expireTime);

                // 完了通知
                EventBus.getDefault().post(completeEvent);
            }

            @Override public void onFailure(Exception error) {
                resetCheckUseCouponProcess(false);
                Logger.error(tag, "", error);

                // Every failure gets the generic coupon_use_error message, except a
                // ServerApiException carrying ServerError.MAINTENANCE, which switches to the
                // common warning message shown as a dialog.
                int resourceId = R.string.coupon_use_error;
                boolean isDialog = false;

                if (error instanceof ServerApiException) {
                    ServerError serverError = ((ServerApiException)error).getError();
                    if (serverError == ServerError.MAINTENANCE) {
                        resourceId = R.string.common_warning_msg;
                        isDialog = true;
                    }
                }

                // イベントバスへ通知
                ErrorEvent errorEvent = new ErrorEvent();
                if (isDialog) {
                    errorEvent.setDialog(true);
                }
                errorEvent.setTag(tag);
                errorEvent.setMessage(resourceId);
                EventBus.getDefault().post(errorEvent);
            }
        });
    }

    /**
     * The parameter shadows the static field, so the class name is needed to write the field.
     */
    static void resetCheckUseCouponProcess(boolean checkUseCouponProcess) {
        CouponJob.checkUseCouponProcess = checkUseCouponProcess;
    }

    static DatabaseManager.WhereConstraint getCouponRedeemedConstraint() {
        return couponRedeemedWhereConstraint4Vmob;
    }

    static DatabaseManager.WhereConstraint getCouponConstraint() {
        return couponWhereConstraint4Vmob;
    }

    static ArrayList filterCouponBannerList(final List couponList) {
        return filterCouponBanner(couponList);
    }

    /**
     * Returns the first stored coupon whose productCode equals the given code, from the whole
     * Coupon table without a generator constraint.
     */
    public static Coupon accessLocalCoupon(String productCode) {
        return DatabaseManager.loadFirstByField(Coupon.class, "productCode", productCode);
    }

    static void margeFavoriteCoupons(final List couponList) {
        margeFavorite(couponList);
    }

    /**
     * Sorts each coupon into every list whose tag it carries, so one coupon can appear in several
     * lists, and twice in one list if a tag repeats. Any list argument may be null to skip it.
     * Coupons that are Used, have no tags or carry the exclusion tag are skipped. A start date in
     * the future keeps a coupon out of every category list, but not out of allCouponList.
     */
    static void categorizeCoupon(
            final List<Coupon> couponList,
            final List<Coupon> allCouponList,
            final List<Coupon> regularCouponList,
            final List<Coupon> hmCouponList,
            final List<Coupon> breakfastCouponList,
            final List<Coupon> snackCouponList,
            final List<Coupon> myCouponList,
            final List<Coupon> kodoCouoponList,
            final List<Coupon> lunchCouponList,
            final List<Coupon> dinnerCouponList,
            final List<Coupon> stampCouoponList,
            final List<Coupon> recommendedCouponList
    ) {
        Coupon coupon = null;
        Iterator it = couponList.iterator();
        boolean hasHappyMeal = false;
        Date now = new Date();
        // Tracks the lowest weight among in-house (HS banner or HS empty) "hm" coupons. It stays
        // MAX_VALUE if there is none, which puts the placeholders below at MAX_VALUE - 1.
        int hmWeight = Integer.MAX_VALUE;
        // The loop runs once over the input list. hmWeight and hasHappyMeal gather values across
        // all coupons and are only used after the loop.
        while (it.hasNext()) {
            coupon = (Coupon) it.next();

            if (coupon.getCouponstate()==Coupon.CouponState.Used) {
                continue;
            }

            // Untagged coupons cannot be placed in any category, so they are skipped early. This
            // also keeps the later tag loops and get(0) off a null list.
            if (coupon.getTags() == null) {
                continue;
            }

            boolean hasErrorTag = false;
            for (RealmString tag : coupon.getTags()) {
                if (TextUtils.equals(tag.getValue(), "Coupon_Type_NGLP_exclude")) {
                    hasErrorTag = true;
                }
            }

            if (hasErrorTag) {
                continue;
            }

            // 有効
            boolean isValidTime = true;

            // Only a start date in the future makes a coupon invalid here. End dates are not
            // checked in this method.
            if (coupon.getStartDate() != null) {
                if (coupon.getStartDate().compareTo(now) > 0) {
                    isValidTime = false;
                }
            }

            // Set when any tag below is a known category. Coupons without such a tag are left out
            // of allCouponList and regularCouponList.
            boolean hasFinded = false;
            // set when this coupon is an in-house (HS banner or HS empty) Happy Meal coupon
            boolean isInHouseHappyMeal = false;
            // The tag tests are independent ifs, not else branches, so a coupon tagged both "hm"
            // and "snack" lands in both lists.
            for (RealmString tag : coupon.getTags()) {
                // In-house "hm" coupons only lower hmWeight. Any other "hm" coupon sets
                // hasHappyMeal, whatever its start date, which stops the placeholder below from
                // being added.
                if (TextUtils.equals(tag.getValue(), "hm")) {
                    if (coupon.getCouponGenerator() == Coupon.CouponGenerator.IN_HOUSE_HS_BANNER || coupon.getCouponGenerator() == Coupon.CouponGenerator.IN_HOUSE_HS_EMPTY) {
                        if (hmWeight > coupon.getWeight()) {
                            hmWeight = coupon.getWeight();
                        }
                        isInHouseHappyMeal = true;
                    } else {
                        hasHappyMeal = true;
                    }

                    if (isValidTime) {
                        if (hmCouponList != null) {
                            hmCouponList.add(coupon);
                        }
                    }
                    hasFinded = true;
                }

                if (TextUtils.equals(tag.getValue(), "breakfast")) {
                    if (isValidTime) {
                        if (breakfastCouponList != null) {
                            breakfastCouponList.add(coupon);
                        }
                    }
                    hasFinded = true;
                }

                // "regular" only marks the coupon as known. Whether it reaches the regular list is
                // decided after the loop.
                if (TextUtils.equals(tag.getValue(), "regular")) {
                    hasFinded = true;
                }

                if (TextUtils.equals(tag.getValue(), "snack")) {
                    if (isValidTime) {
                        if (snackCouponList != null) {
                            snackCouponList.add(coupon);
                        }
                    }
                    hasFinded = true;
                }

                if (TextUtils.equals(tag.getValue(), "mycoupon")) {
                    if (isValidTime) {
                        if (myCouponList != null) {
                            myCouponList.add(coupon);
                        }
                    }
                    hasFinded = true;
                }

                if (TextUtils.equals(tag.getValue(), "Coupon_Type_KODO")) {
                    if (isValidTime) {
                        if (kodoCouoponList != null) {
                            kodoCouoponList.add(coupon);
                        }
                    }
                    hasFinded = true;
                }

                if (TextUtils.equals(tag.getValue(), "lunch")) {
                    if (isValidTime) {
                        if (lunchCouponList != null) {
                            lunchCouponList.add(coupon);
                        }
                    }
                    hasFinded = true;
                }

                if (TextUtils.equals(tag.getValue(), "dinner")) {
                    if (isValidTime) {
                        if (dinnerCouponList != null) {
                            dinnerCouponList.add(coupon);
                        }
                    }
                    hasFinded = true;
                }

                if (TextUtils.equals(tag.getValue(), "stamp")) {
                    if (isValidTime) {
                        if (stampCouoponList != null) {
                            stampCouoponList.add(coupon);
                        }
                    }
                    hasFinded = true;
                }

                if (TextUtils.equals(tag.getValue(), "recommended")) {
                    if (isValidTime) {
                        if (recommendedCouponList != null) {
                            recommendedCouponList.add(coupon);
                        }
                    }
                    hasFinded = true;
                }
            }

            if (!hasFinded) {
                // 一致するクーポンタイプは存在しない場合
                continue;
            }

            // Added even when the start date lies in the future, as long as one known tag matched.
            if (allCouponList != null) {
                allCouponList.add(coupon);
            }

            // 有効
            if (isValidTime) {
                // In-house Happy Meal coupons never reach the regular list. A coupon with a
                // non-zero couponId joins it through any known tag, while a couponId 0 coupon
                // needs "regular" as its first tag. Example: couponId 0 with tags ["snack",
                // "regular"] goes only to the snack list.
                if (regularCouponList != null && !isInHouseHappyMeal) {
                    if (coupon.getCouponId() == 0) {
                        if (TextUtils.equals(coupon.getTags().get(0).getValue(), "regular")) {
                            regularCouponList.add(coupon);
                        }
                    } else {
                        regularCouponList.add(coupon);
                    }
                }
            }
        }

        Logger.error("~!MCD(getCoupon)", "[******]hasHappyMeal >> " + hasHappyMeal);

        // When no Happy Meal coupon from another generator was seen, an in-house empty entry is
        // added just below the lowest in-house weight. Example: in-house "hm" weights 50 and 30
        // give hmWeight 30 and a placeholder weight of 29.
        if (!hasHappyMeal) {
            // create HappyMeal
            if (allCouponList != null) {
                allCouponList.add(new Coupon4InHouseHSEmpty(hmWeight - 1).getCoupon());
            }
        }

        // add embed banner of kodo tab
        if (kodoCouoponList != null && kodoCouoponList.size() > 0) {
            // The KODO banner goes in at index 0, only when the KODO list has at least one coupon.
            // It uses the same hmWeight - 1 weight.
            kodoCouoponList.add(0, new Coupon4InHouseKODOBanner(hmWeight - 1).getCoupon());
        }
    }

    /**
     * Links each pending entry to a coupon with the same mergedId, looking in the new list first
     * and then in the old one. Matched coupons become Activated, and the entry copies their
     * display fields. Entries that match neither list are removed from couponRedeemedList. Returns
     * true if such an entry was found, and false when either required list is null.
     */
    static boolean mergeCoupon(final List<Coupon> oldCouponList, final List<Coupon> couponList, final List<CouponRedeemed> couponRedeemedList) {
        if (couponList == null || couponRedeemedList == null) {
            return false;
        }

        Date now = new Date();

        // For duplicate mergedIds only the first coupon in each list counts, so later duplicates
        // are never linked or activated.
        Map<String, Coupon> newCouponMap = new HashMap<>();
        Map<String, Coupon> oldCouponMap = new HashMap<>();

        // 新マップ作成
        Coupon coupon;
        for (Iterator<Coupon> i = couponList.iterator(); i.hasNext();) {
            coupon = i.next();

            if (newCouponMap.get(coupon.getMergedId()) != null) {
                continue;
            }

            newCouponMap.put(coupon.getMergedId(), coupon);
        }

        // 旧マップ作成
        if (oldCouponList != null) {
            // Old coupons not yet started or already expired are left out of the fallback map, so
            // a pending entry cannot be rescued by them.
            for (Iterator<Coupon> i = oldCouponList.iterator(); i.hasNext();) {
                coupon = i.next();

                if (coupon.getStartDate() != null) {
                    // 有効期限未到達は除外する
                    if (coupon.getStartDate().compareTo(now) > 0) {
                        continue;
                    }
                }

                if (coupon.getEndDate() != null) {
                    // 有効期限切れは除外する
                    if (coupon.getEndDate().compareTo(now) < 0) {
                        continue;
                    }
                }

                if (oldCouponMap.get(coupon.getMergedId()) != null) {
                    continue;
                }

                oldCouponMap.put(coupon.getMergedId(), coupon);
            }
        }

        CouponRedeemed couponRedeemed;
        // temp starts as a copy of every pending entry. Matched entries are taken out, so what is
        // left are the entries that matched no coupon.
        List<CouponRedeemed> temp = new ArrayList<>(couponRedeemedList);
        boolean hasErrorCoupon = false;
        for (Iterator<CouponRedeemed> k = couponRedeemedList.iterator(); k.hasNext();) {
            couponRedeemed = k.next();

            // countDelete counts the lookups that missed: 0 means the new list matched, 1 means
            // only the old list matched, and 2 means neither did.
            int countDelete = 0;
            // 新旧クーポンから一致するものを取得
            Coupon[] couponArray = new Coupon[]{
                    newCouponMap.get(couponRedeemed.getMergedId()),
                    oldCouponMap.get(couponRedeemed.getMergedId())};

            // マージ
            for (Iterator<Coupon> j = Arrays.asList(couponArray).iterator(); j.hasNext();) {
                coupon = j.next();

                // A miss moves on to the next candidate, first new and then old. The break below
                // stops at the first hit, so a coupon in the new list wins over the old one.
                if (coupon == null) {
                    countDelete++;
                    continue;
                }

                // Activated marks the coupon as redeemed or pending. An existing redemption title is
                // kept, but the other display fields are always overwritten from the coupon.
                coupon.setCouponstate(Coupon.CouponState.Activated);
                coupon.setCouponRedeemed(couponRedeemed);

                // クーポンのデーター複製
                if (TextUtils.isEmpty(couponRedeemed.getTitle())) {
                    couponRedeemed.setTitle(coupon.getTitle());
                }
                couponRedeemed.setSubTitle(coupon.getSubTitle());
                couponRedeemed.setTypeText(coupon.getTypeText());
                couponRedeemed.setOfferType(coupon.getOfferType());
                couponRedeemed.setOfferTypeColor(coupon.getOfferTypeColor());
                couponRedeemed.setDescription(coupon.getDescription());

                // 保留済み
                temp.remove(couponRedeemed);

                // A coupon found only in the old list is appended to the new list with the lowest
                // subWeight, so it is saved again and sorts first within its weight. Example: new
                // missing and old present gives countDelete 1, which re-adds the coupon.
                if (countDelete == 1) {
                    coupon.setSubWeight(Integer.MIN_VALUE);
                    couponList.add(coupon);
                }
                break;
            }

            if (countDelete == 2) {
                hasErrorCoupon = true;
            }
        }

        // 異常クーポン除外する
        couponRedeemedList.removeAll(temp);
        // Unmatched pending entries have already been removed from couponRedeemedList, whether or
        // not this returns true.
        return hasErrorCoupon;
    }

    /**
     * Callback for a coupon list request: success carries a list, which may be null, and failure
     * carries no detail.
     */
    public interface WMopCouponApiResult {
        void onSuccess(List<Coupon> couponList);
        void onError();
    }
}
