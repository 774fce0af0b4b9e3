/*
 * Fetches coupons and uses a card coupon in fire-and-forget coroutines on GlobalScope, reporting
 * back through callbacks or by posting a CouponListEvent on the default EventBus. Each repository
 * call returns a Results value, and each Success payload is cast to the response type expected for
 * that call before conversion to Coupon. Recommended and delivery lookups are chained:
 * getRecommendedCoupons fills the recommendation fields of the event and then passes the same
 * event to getDeliveryCoupons, which posts it. The shared CouponJob.recommendedCoupons list is
 * rewritten on each successful recommendation fetch.
 */
package jp.co.ralnotra.android.job

import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.ralnotra.android.event.coupon.CouponListEvent
import jp.co.ralnotra.android.mds.MdsCouponResponse
import jp.co.ralnotra.android.mds.toCoupon
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.overflow.model.RecommendedCoupon
import jp.co.ralnotra.android.overflow.model.getCards
import jp.co.ralnotra.android.overflow.model.toCoupon
import jp.co.ralnotra.android.overflow.network.repositorys.CouponRepository
import jp.co.ralnotra.android.overflow.network.repositorys.VlscCreditCardRepository
import jp.co.ralnotra.android.overflow.utils.CouponUtil
import jp.co.ralnotra.android.overflow.utils.TimeUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdVlsc
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

object WMopJob {

    /**
     * Makes two calls in order, the generic menu and then the user's remaining coupons; a failure
     * of either ends in onError, and onSuccess gets only the coupons that CouponFilterJob picks
     * for the stamp collection.
     */
    fun getStampCoupon(apiResult: CouponJob.WMopCouponApiResult) {
        GlobalScope.launch {
            val genericCouponMenuResult = CouponRepository.getGenericCouponMenu()
            if (genericCouponMenuResult is Results.Failure) {
                apiResult.onError()
                return@launch
            }

            // The early return above leaves Success as the expected case here, and its data is
            // cast to the menu type.
            val genericCouponMenu = (genericCouponMenuResult as Results.Success).data as McdCoup.GenericCouponMenu
            // The first collection with the stamp static id is taken; if none matches, collection
            // is null and is passed on as null.
            val collection = genericCouponMenu.collectionsList.find { it.staticId == McdCoup.CollectionStaticId.COLLECTION_STATIC_ID_STAMP }

            val userRemainingCouponResult = CouponRepository.getUserRemainingCoupon()
            when (userRemainingCouponResult) {
                is Results.Success -> {
                    val userRemainingCouponOutput = userRemainingCouponResult.data as McdCoup.GetUserRemainingCouponsOutput
                    apiResult.onSuccess(CouponFilterJob.getCollectionCoupons(genericCouponMenu, collection, userRemainingCouponOutput))
                }
                is Results.Failure -> {
                    apiResult.onError()
                }
            }
        }
    }

    @Deprecated("Remove")
    fun getCoupon(apiResult: CouponJob.WMopCouponApiResult) {
        GlobalScope.launch {
            val result = VlscCreditCardRepository.vlscFetchCardsForCouponMenu()
            when (result) {
                is Results.Success -> {
                    var coupones = ArrayList<Coupon>()
                    try {
                        val cards = result.data.getCards()
                        if (cards != null && cards.isNotEmpty()) {
                            for (i in cards.indices) {
                                // Each card gets a negative id from its index, so index 0 becomes
                                // -1 and index 2 becomes -3.
                                val coupon: Coupon = cards[i].toCoupon(-1 - i)
                                coupones.add(coupon)
                            }
                        }
                    } catch (e: Exception) {
                        // a card that cannot be converted leaves the whole list empty
                        coupones = ArrayList()
                    }
                    apiResult.onSuccess(coupones)
                }
                is Results.Failure -> {
                    apiResult.onError()
                }
            }
        }
    }

    /**
     * Sends an offline-use request with the coupon's instanceId as the card id; the strings
     * returned by onSuccess and onError are not used.
     */
    fun useCoupon(felicaCoupon: Coupon, onSuccess: () -> String, onError: (Throwable) -> String) {
        GlobalScope.launch {
            val inputBuilder = McdVlsc.UseCardOfflineInput.newBuilder()
            inputBuilder.cardId = felicaCoupon.instanceId
            val input = inputBuilder.build()

            val resultSpending = VlscCreditCardRepository.vlscUseCard(input)
            when (resultSpending) {
                is Results.Success -> {
                    // success
                    onSuccess()
                }
                is Results.Failure -> {
                    // failed
                    onError(resultSpending.error)
                }
            }
        }
    }

    fun getDeliveryCoupons(event: CouponListEvent) {
        // The event is posted on both branches, so listeners get it even when this call fails,
        // with deliveryCouponList left as it was.
        GlobalScope.launch(context = Dispatchers.IO) {
            when (val result = CouponRepository.getDeliveryCoupon()) {
                is Results.Success -> {
                    // A coupon is kept only if showInCouponList is true and both times are present
                    // and now lies strictly between them; for example, a coupon with no expiryTime
                    // is dropped. A null coupons list makes deliveryCouponList null.
                    val deliveryCouponList = (result.data as MdsCouponResponse).coupons?.filter { coupon ->
                        val startTime = coupon.startTime?.let { TimeUtil.toDateTime(it) }
                        val expiryTime = coupon.expiryTime?.let { TimeUtil.toDateTime(it) }
                        val isValid = if (startTime != null && expiryTime != null) {
                            val now = DateTime()
                            now.isAfter(startTime) && now.isBefore(expiryTime)
                        } else {
                            false
                        }
                        coupon.showInCouponList == true && isValid
                    }

                    // The event's list is replaced only when the filtered list is non-null; an
                    // empty result still replaces it with an empty list.
                    deliveryCouponList?.map { it.toCoupon() }?.let { coupons ->
                        event.deliveryCouponList.clear()
                        // Clearing first empties the old list object, which anyone still holding a
                        // reference to it will see.
                        event.deliveryCouponList = coupons as ArrayList<Coupon>
                    }

                    EventBus.getDefault().post(event)
                }
                is Results.Failure -> {
                    EventBus.getDefault().post(event)
                }
            }
        }
    }

    fun getRecommendedCoupons(event: CouponListEvent) {
        // With recommendations switched off, the flow goes straight to delivery coupons so the
        // event is still posted.
        if (!RemoteConfigManager.isEnableRecommendedCoupon()) {
            getDeliveryCoupons(event)
            return
        }
        GlobalScope.launch(context = Dispatchers.IO) {
            when (val result = CouponRepository.getRecommendedCoupon(storeId = "0")) {
                is Results.Success -> {
                    val coupons = (result.data as RecommendedCoupon).coupons.map { it.toCoupon() }

                    // The shared list is fully replaced, so it holds only the latest successful
                    // result.
                    CouponJob.recommendedCoupons.clear()
                    CouponJob.recommendedCoupons.addAll(coupons)

                    // The current coupon list and the recommended coupons go through
                    // CouponUtil.markerRecommendedCoupon; afterwards, every coupon carrying a tag
                    // with value "recommended" is copied into recommendedCouponList.
                    event.couponList = CouponUtil.markerRecommendedCoupon(event.couponList as ArrayList<Coupon>, coupons)
                    event.recommendedCouponList.clear()
                    event.recommendedCouponList.addAll(event
                        .couponList
                        .filter {
                            it.tags.map {tag -> tag.value }.contains("recommended")
                        })

                    // The delivery lookup runs after the recommendation fields are set, so the
                    // posted event carries both.
                    getDeliveryCoupons(event)
                }
                is Results.Failure -> {
                    // Network errors record their code and message, and other errors record their
                    // message only; the event's recommendation fields stay unchanged before the
                    // delivery lookup.
                    when (val err = result.error) {
                        is Errors.NetworkError -> {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Throwable("getRecommendedCoupons Failed code = ${err.code} message = ${err.message}"))
                        }
                        else -> {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Throwable("getRecommendedCoupons Failed errorMessage = ${result.error.message}"))
                        }
                    }

                    getDeliveryCoupons(event)
                }
            }
        }
    }

}
