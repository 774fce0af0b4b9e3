/*
 * Handles the result of a coupon-use API call. On success it works on the IO dispatcher inside
 * CouponManager's scope. It stamps the returned redeemed records with the order number and merges
 * them with the stored ones. It drops expired coupons, saves both sets, and reloads and filters
 * the coupon list against store product data. It then sorts the coupons into categories and posts
 * a CouponUseCompleteEvent on EventBus. On failure it posts an ErrorEvent instead. Both paths
 * first clear CouponManager.checkUseCouponProcess.
 */
package jp.co.ralnotra.android.util

import android.text.TextUtils
import co.braviria.sdk.network.error.ServerApiException
import co.braviria.sdk.network.error.ServerError
import io.realm.Sort
import java.util.Date
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.event.ErrorEvent
import jp.co.ralnotra.android.event.coupon.CouponBaseLogEvent
import jp.co.ralnotra.android.event.coupon.CouponUseCompleteEvent
import jp.co.ralnotra.android.kotlinx.isKODO
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.network.common.ApiResultCallback
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.overflow.model.getStoreUrl
import jp.co.ralnotra.android.view.coupon.CouponViewModel
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * dataSource decides whether direct-sale products are fetched and whether coupons are fetched
 * again at the end. felicaCoupon picks how the expiry time is computed. orderNumber is written
 * onto every redeemed record from the response. tag is copied onto each posted event.
 */
internal class CouponUseCallback(
        private val dataSource: CouponViewModel.CouponDataSource,
        private val felicaCoupon: Coupon,
        private val couponBaseLogEvent: CouponBaseLogEvent,
        private val tag: String,
        private val orderNumber: Int
) : ApiResultCallback<List<CouponRedeemed>> {

    /**
     * A null response is treated as an empty list, so the stored data is still rewritten and the
     * event is still posted.
     */
    override fun onSuccess(objects: List<CouponRedeemed>?) {
        CouponManager.managerScope.launch(Dispatchers.IO) {
            // The flag is cleared before any database or network work, matching onFailure, so it
            // does not stay set if a later step throws.
            CouponManager.checkUseCouponProcess = false
            val redeemedList = objects ?: ArrayList()
            // These loads use the same constraints as the saves below, so the rows they match are
            // the ones the saves replace.
            val couponList = DatabaseManager.loadConstraint(Coupon::class.java, CouponManager.couponWhereConstraint4Vmob)
            val couponRedeemedList = DatabaseManager.loadConstraint(CouponRedeemed::class.java, CouponManager.couponRedeemedWhereConstraint4Vmob)
            // Records from the response get the order number before they join the stored list.
            for (redeemed in redeemedList) {
                redeemed.orderNumber = orderNumber
            }
            couponRedeemedList.addAll(redeemedList)
            val availableCoupon = ArrayList<Coupon>()
            val now = Date()
            // If no coupons are stored, availableCoupon stays empty and an empty list is saved
            // under the coupon constraint.
            if (couponList != null) {
                for (coupon in couponList) {
                    // A coupon that ended yesterday gives compareTo < 0 and is skipped. A null
                    // endDate, or one equal to now, is kept.
                    if (coupon.endDate != null && coupon.endDate.compareTo(now) < 0) {
                        continue
                    }
                    availableCoupon.add(coupon)
                }
            }
            CouponManager.mergeCoupon(couponList, availableCoupon, couponRedeemedList)

            // The redeemed records are saved before the coupons.
            DatabaseManager.removeConstraintAndSave(CouponRedeemed::class.java, couponRedeemedList, CouponManager.couponRedeemedWhereConstraint4Vmob)
            DatabaseManager.removeConstraintAndSave(Coupon::class.java, availableCoupon, CouponManager.couponWhereConstraint4Vmob)

            // Reloads every coupon with no constraint, sorted by weight descending, then subWeight
            // ascending, then mergedId ascending. A null result becomes an empty list.
            var couponArrayList = DatabaseManager.loadConstraint(Coupon::class.java, null,
                    arrayOf("weight", "subWeight", "mergedId"), arrayOf(Sort.DESCENDING, Sort.ASCENDING, Sort.ASCENDING)) ?: ArrayList()
            val couponRedeemedArrayList = DatabaseManager.load(CouponRedeemed::class.java)

            // With no store URL, filtering gets two empty results flagged true and a null allergy
            // result.
            val storeId = StoreCache.couponStore?.getStoreUrl() ?: ""
            var requestProductCodeResult = CouponManager.RequestProductCodeResult(ArrayList(), true)
            var requestProductOutageResult = CouponManager.RequestProductCodeResult(ArrayList(), true)
            var requestProductOutageForAllergyResult: CouponManager.RequestProductCodeResult? = null
            /* 店舗URLがある場合のみ店舗ごとの商品情報を取得 */
            if (storeId.isNotEmpty()) {
                requestProductCodeResult = CouponManager.getCounterCoupons(storeId)
                requestProductOutageResult = CouponManager.getProductOutage(storeId)
                // Only the CLR source fetches direct-sale products.
                if (dataSource == CouponViewModel.CouponDataSource.CLR) {
                    requestProductOutageForAllergyResult = CouponManager.getDirectSaleProducts(storeId)
                }
            }

            couponArrayList = CouponManager.filterCouponList(couponArrayList, requestProductCodeResult, requestProductOutageResult, requestProductOutageForAllergyResult, dataSource)

            // A missing map or collection entry passes null into handleMMROutage. Each of the
            // three meal collections is filtered against the same store results.
            val mmrBreakfastList = CouponManager.handleMMROutage(
                    CouponManager.mmrCouponsMap
                            ?.get(McdCoup.CollectionStaticId.COLLECTION_STATIC_ID_BREAKFAST)
                            ?.coupons
                            ?.toMutableList(),
                    requestProductCodeResult,
                    requestProductOutageResult)
            val mmrLunchList = CouponManager.handleMMROutage(
                    CouponManager.mmrCouponsMap
                            ?.get(McdCoup.CollectionStaticId.COLLECTION_STATIC_ID_LUNCH)
                            ?.coupons
                            ?.toMutableList(),
                    requestProductCodeResult,
                    requestProductOutageResult)
            val mmrDinnerList = CouponManager.handleMMROutage(
                    CouponManager.mmrCouponsMap
                            ?.get(McdCoup.CollectionStaticId.COLLECTION_STATIC_ID_DINNER)
                            ?.coupons
                            ?.toMutableList(),
                    requestProductCodeResult,
                    requestProductOutageResult)

            CouponManager.sortMMRCouponsByEndDate(mmrBreakfastList)
            CouponManager.sortMMRCouponsByEndDate(mmrLunchList)
            CouponManager.sortMMRCouponsByEndDate(mmrDinnerList)

            CouponManager.mergeFavorite(couponArrayList)
            // TextUtils.equals compares safely with a null color. "Silver" or "Gold" resets and
            // saves a new expiry time. Any other color derives it from the reloaded redeemed
            // records.
            val couponExpireTime: Long = if (TextUtils.equals(felicaCoupon.offerTypeColor, "Silver")
                    || TextUtils.equals(felicaCoupon.offerTypeColor, "Gold")) {
                CouponManager.initAndSaveCouponExpireTime()
            } else {
                CouponManager.getCouponExpireTime(couponRedeemedArrayList)
            }
            // Both analytics events are sent only after the data has been saved.
            ContentsManager.logEvent(couponBaseLogEvent.endLogEventId, couponBaseLogEvent.logEventTags)
            FirebaseEvent("redeemed", couponBaseLogEvent).logEvent()

            // categorizeCoupon fills these ten lists from the banner-filtered coupon list.
            val regulerCouponArrayList = ArrayList<Coupon>()
            val hamburgerCouponArrayList = ArrayList<Coupon>()
            val breakfastCouponArrayList = ArrayList<Coupon>()
            val snakeCouponArrayList = ArrayList<Coupon>()
            val myCouponArrayList = ArrayList<Coupon>()
            val kodoCouponArrayList = ArrayList<Coupon>()
            val lunchCouponArrayList = ArrayList<Coupon>()
            val dinnerCouponArrayList = ArrayList<Coupon>()
            val stampCouponArrayList = ArrayList<Coupon>()
            val recommendCouponArrayList = ArrayList<Coupon>()

            CouponManager.categorizeCoupon(CouponManager.filterCouponBanner(couponArrayList),
                    null,
                    regulerCouponArrayList,
                    hamburgerCouponArrayList,
                    breakfastCouponArrayList,
                    snakeCouponArrayList,
                    myCouponArrayList,
                    kodoCouponArrayList,
                    lunchCouponArrayList,
                    dinnerCouponArrayList,
                    stampCouponArrayList,
                    recommendCouponArrayList
            )

            val couponUseCompleteEvent = CouponUseCompleteEvent()
            couponUseCompleteEvent.tag = tag

            // couponList holds the full filtered list, not the banner-filtered one the categories
            // were built from.
            couponUseCompleteEvent.couponListEvent.couponList = couponArrayList
            val filteredRedeemedList = ArrayList<CouponRedeemed>()
            // Keeps only redeemed records whose coupon survived filtering. For example, a record
            // for a coupon removed by the outage filter is dropped here before the data-source
            // check.
            for (redeemed in couponRedeemedArrayList!!) {
                if (couponArrayList.any { it.couponId == redeemed.couponId }) {
                    filteredRedeemedList += redeemed
                }
            }
            val couponRedeemedListToDisplay = ArrayList<CouponRedeemed>()
            for (redeemed in filteredRedeemedList) {
                if (CouponManager.shouldDisplayCouponForDataSource(redeemed, couponArrayList, dataSource)) {
                    couponRedeemedListToDisplay += redeemed
                }
            }
            couponUseCompleteEvent.couponListEvent.couponRedeemedList = couponRedeemedListToDisplay
            couponUseCompleteEvent.couponListEvent.happyMealCouponList = hamburgerCouponArrayList
            couponUseCompleteEvent.couponListEvent.breakfastCouponList = breakfastCouponArrayList
            couponUseCompleteEvent.couponListEvent.regularCouponList = regulerCouponArrayList
            couponUseCompleteEvent.couponListEvent.snackCouponList = snakeCouponArrayList
            couponUseCompleteEvent.couponListEvent.myCouponList = myCouponArrayList
            couponUseCompleteEvent.couponListEvent.kodoCouoponList = kodoCouponArrayList
            couponUseCompleteEvent.couponListEvent.lunchCouponList = lunchCouponArrayList
            couponUseCompleteEvent.couponListEvent.dinnerCouponList = dinnerCouponArrayList
            // Only the stamp list is passed through mergeSameCoupon before it is sent.
            couponUseCompleteEvent.couponListEvent.stampCouponList = CouponManager.mergeSameCoupon(stampCouponArrayList)
            couponUseCompleteEvent.couponListEvent.recommendedCouponList = recommendCouponArrayList
            couponUseCompleteEvent.couponListEvent.couponExpireTime = couponExpireTime
            couponUseCompleteEvent.couponListEvent.mmrBreakfastCouponList = mmrBreakfastList
            couponUseCompleteEvent.couponListEvent.mmrLunchCouponList = mmrLunchList
            couponUseCompleteEvent.couponListEvent.mmrDinnerCouponList = mmrDinnerList
            couponUseCompleteEvent.couponListEvent.mmrHasError = CouponManager.mmrCouponIsError

            // The event is posted from the IO coroutine, not the main thread.
            EventBus.getDefault().post(couponUseCompleteEvent)

            // After posting, a CLR use of a non-KODO coupon starts another coupon fetch under the
            // same tag.
            if (dataSource == CouponViewModel.CouponDataSource.CLR) {
                if (!isKODO(felicaCoupon)) {
                    CouponManager.getCoupon(tag, null, null, dataSource)
                }
            }
        }
    }

    /**
     * Runs on the caller's thread with no coroutine. Nothing is saved, and only an ErrorEvent is
     * posted.
     */
    override fun onFailure(exception: Exception) {
        CouponManager.checkUseCouponProcess = false

        Logger.error(tag, "", exception)
        val errorEvent = ErrorEvent()
        // Every failure defaults to the coupon-use message. A maintenance error switches to a
        // dialog with the common warning. Any ServerApiException also carries its status code,
        // while other exceptions leave it unset.
        var msgId = R.string.coupon_use_error
        if (exception is ServerApiException) {
            if (exception.error == ServerError.MAINTENANCE) {
                errorEvent.dialog = true
                msgId = R.string.common_warning_msg
            }
            errorEvent.statusCode = exception.statusCode
        }

        errorEvent.tag = tag
        errorEvent.message = msgId
        EventBus.getDefault().post(errorEvent)
    }
}
