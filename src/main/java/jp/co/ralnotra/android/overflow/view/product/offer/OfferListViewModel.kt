/*
 * Loads the coupons a store can offer, filters them by meal period, redemption state, stock and
 * product availability, and exposes them as Offer objects through offerList and several LiveData
 * fields for a list screen. loadData starts loadOffers, which fetches CLR coupons and the WMOP
 * stamp and MMR data either in parallel or in an order chosen by ServiceCircuitBreaker. It then
 * merges the results into offerList and into maps keyed by coupon instance id, and sets one error
 * flag per source. checkForRedeemedOneTimeCoupon runs after a list is built to drop one-time
 * offers that are already redeemed or already in the cart. loadDeliveryData is a separate path
 * that builds offerList from the menu's product-list coupons and NGLP coupons.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.Offer
import java.util.concurrent.CancellationException
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.MdsOneTimeOfferCache
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.job.CouponFilterJob
import jp.co.ralnotra.android.job.MaxQtyPerPurchaseJob
import jp.co.ralnotra.android.kotlinx.clampRewardEndDateInPlace
import jp.co.ralnotra.android.kotlinx.isBreakfast
import jp.co.ralnotra.android.kotlinx.isDailyAllDay
import jp.co.ralnotra.android.kotlinx.isDelivery
import jp.co.ralnotra.android.kotlinx.isDinner
import jp.co.ralnotra.android.kotlinx.isKODO
import jp.co.ralnotra.android.kotlinx.isLunch
import jp.co.ralnotra.android.kotlinx.isMOPExclude
import jp.co.ralnotra.android.kotlinx.isPlxOffer
import jp.co.ralnotra.android.kotlinx.markAsClrMMRCoupon
import jp.co.ralnotra.android.mds.toClrOffer
import jp.co.ralnotra.android.mds.toMdsOffer
import jp.co.ralnotra.android.mds.toMopOffer
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.model.clr.CLRCouponConverter
import jp.co.ralnotra.android.model.clr.CLROffer
import jp.co.ralnotra.android.model.clr.isActiveNGLPKodo
import jp.co.ralnotra.android.model.clr.isMMRReward
import jp.co.ralnotra.android.model.mds.isInMdsBreakfast
import jp.co.ralnotra.android.model.mds.isInMopBreakfast
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.isClrEnabled
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.network.repositorys.CouponRepository
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.util.CouponManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.ServiceCircuitBreaker
import jp.co.ralnotra.android.util.SnowplowTracker
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.utils.OffersManager
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.storeUrl
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds state shared between the loading coroutines, the screen and the lookup methods at the
 * bottom. loadOffers or loadDeliveryData fill the list and map fields, and the screen reads them
 * after callUiWhenApiCallFinishedEvent.
 */
open class OfferListViewModel: BaseApiViewModel() {
    /**
     * Filled only by loadDeliveryData, with NGLP coupons first. checkForRedeemedOneTimeCoupon also
     * removes entries whose couponId equals the id of a removed offer.
     */
    var couponList: MutableList<Coupon>? = null
    /**
     * Null until a load completes. Later loads clear and refill the same list instance instead of
     * replacing it.
     */
    var offerList: MutableList<Offer>? = null
    /**
     * Written by the three-argument loadData and by loadDeliveryData. Comparing the old and new
     * values decides whether the next loadOffers round counts as a first load.
     */
    var apiStore: McdApi.Store? = null
    /**
     * prefetchWmop writes couponMenu and userRemainingCouponsOutput into this object, and
     * getStampCoupons and getMMRCoupons read them back.
     */
    var menu: Menu? = null
    /**
     * After a successful round this holds the counter-filtered WMOP MMR coupons followed by
     * clrMMRCouponList, sorted by CouponManager.sortMMRCouponsByEndDate.
     */
    var mmrCouponList: List<Coupon> = listOf<Coupon>()
    var clrCouponList: List<Coupon> = listOf<Coupon>()
    var clrMMRCouponList: List<Coupon> = listOf<Coupon>()
    /**
     * The load methods write this with setValue, so they must be called on the main thread.
     */
    var titleName = MutableLiveData<String>()
    /**
     * Posted with postValue from the load coroutines. When several posts land before the observer
     * runs, only the last value is delivered.
     */
    var isDataEmpty = MutableLiveData<Boolean>()
    val fetchOfferError = MutableLiveData<String>()
    /**
     * Keyed by instanceId. Holds stamp coupons, counter coupons and CLR coupons whose
     * couponGenerator is 0 or 1.
     */
    val couponsMap = HashMap<String, Coupon>()
    val mmrCouponsMap = HashMap<String, Coupon>()
    /**
     * Holds CLR coupons whose couponGenerator is 10 or 11. checkForRedeemedOneTimeCoupon uses it
     * to judge non-PLX offers, and findClrCoupon searches it first.
     */
    val clrCouponsMap = HashMap<String, Coupon>()
    val clrMMRCouponsMap = HashMap<String, Coupon>()
    /**
     * Maps coupon id to how many merged stamp coupons share it, keeping only counts above 1. A
     * coupon held 3 times keeps "id"→3, while one held once is dropped.
     */
    var countMap = HashMap<String, Int>()

    /**
     * While true, loadOffers fetches both sources in parallel without asking the circuit breaker,
     * and prefetchWmop only fetches menu parts that are still null. It is set to false only at the
     * end of a round that reaches the success path.
     */
    private var offerIsFirstLoad = true

    /**
     * Reset at the end of each successful loadOffers round. vMobCouponHasError is always reset to
     * false there.
     */
    var vMobCouponHasError: Boolean = false
    var stampCouponHasError: Boolean = false
    var mmrCouponHasError: Boolean = false
    var clrCouponHasError: Boolean = false

    /**
     * mmrCouponHasError is left out, so a failure limited to MMR coupons does not count as an
     * offer error.
     */
    val offerCouponHasError: Boolean
        get() = vMobCouponHasError || stampCouponHasError || clrCouponHasError

    /**
     * Check if coupon is visible for MOP.
     */
    private fun isVisibleForMop(coupon: Coupon, couponRedeemed: List<CouponRedeemed>): Boolean {
        if (coupon.isMOPExclude) {
            return false
        }

        if (coupon.isDelivery) {
            return false
        }

        // A one-time coupon is hidden once any redeemed record has its id. Coupons whose
        // isOneTimeCoupon is false or null stay visible even when redeemed.
        couponRedeemed.forEach {
            if (it.couponId == coupon.couponId && coupon.isOneTimeCoupon == true) {
                return false
            }
        }

        when {
            // The order of branches matters: KODO and daily-all-day coupons pass before the
            // breakfast check. During the MOP breakfast window only breakfast-tagged coupons pass,
            // so a lunch coupon returns false at breakfast. The banner check comes after lunch and
            // dinner here, so a lunch banner coupon is shown by this overload but hidden by the
            // other one.
            coupon.isKODO -> return true
            coupon.isDailyAllDay -> return true
            apiStore?.isInMopBreakfast() == true -> return coupon.isBreakfast
            coupon.isLunch -> return true
            coupon.isDinner -> return true
            coupon.isBanner == true -> return false
        }

        return false
    }

    /**
     * A new store or menu, compared with equals, forces the next round to run as a first load,
     * skipping the circuit breaker plan. Repeating the same store goes through planRound.
     */
    fun loadData(titleName: String, apiStore: McdApi.Store?, menu: Menu?) {
        this.titleName.value = titleName
        // If apiStore or menu changed, the offers list should be reloaded
        if (this.apiStore != apiStore || this.menu != menu) {
            offerIsFirstLoad = true
        }
        this.apiStore = apiStore
        this.menu = menu
        showLoadingSpinnerByEvent()
        loadOffers()
    }

    /**
     * Reuses the current store and menu and leaves offerIsFirstLoad untouched, so after one
     * successful round this call goes through circuit breaker planning.
     */
    fun loadData(titleName: String) {
        this.titleName.value = titleName
        showLoadingSpinnerByEvent()
        loadOffers()
    }

    /**
     * Callers compute the breakfast flag once per list and pass it in. Unlike the other overload,
     * this one ignores redemption records and rejects banners before any meal check.
     */
    private fun isVisibleForMop(coupon: Coupon, isBreakfastTime: Boolean): Boolean {
        // MOP-exclude coupons never shown
        if (coupon.isMOPExclude) return false
        // Delivery-tagged coupons never shown
        if (coupon.isDelivery) return false
        // Banner coupons never shown
        if (coupon.isBanner) return false
        // KODO coupons always shown
        if (coupon.isKODO) return true
        // dailyAllDay always visible
        if (coupon.isDailyAllDay) return true
        // Breakfast window: breakfast-tagged shown, everything else filtered
        if (isBreakfastTime) return coupon.isBreakfast
        // Normal window: show ONLY specific meal period coupons, exclude everything else
        if (coupon.isLunch) return true
        if (coupon.isDinner) return true
        return false
    }

    /**
     * Builds a map of PLX unique id to redeemed from the JSON stored under
     * "COUPON_LIST"/"COUPON_LIST_ITEM". When nothing parseable is stored, data is null and the map
     * stays empty. MdsOneTimeOfferCache supplies a second map of the same shape.
     */
    private fun checkForRedeemedOneTimeCoupon() {
        val redeemedOneTimeCouponDictionary = mutableMapOf<String, Boolean>()
        val context = DorreriaOrderPay.sharedInstance().app.applicationContext
        val preferences = context?.getSharedPreferences("COUPON_LIST", Context.MODE_PRIVATE)
        val jsonString = preferences?.getString("COUPON_LIST_ITEM", "")
        val gson = Gson()
        val type = object : TypeToken<MutableMap<String, Boolean>?>() {}.type
        val data = gson.fromJson<MutableMap<String, Boolean>?>(jsonString, type)
        if (data != null) {
            redeemedOneTimeCouponDictionary.clear()
            redeemedOneTimeCouponDictionary.putAll(data)
        }
        val redeemedOneTimeMDSCouponDictionary = MdsOneTimeOfferCache.getMdsOfferIds()

        val offersToRemove = mutableListOf<Offer>()
        offerList?.let{
            offersToRemove.clear()
            for (offer in it) {
                // A PLX offer is removed when its unique id maps to true in either map, or when
                // the cart already holds it and it is not repeatable.
                if(offer.isPlxOffer) {
                    if (redeemedOneTimeCouponDictionary.containsKey(OffersManager.getUniqId(offer))
                        && redeemedOneTimeCouponDictionary[OffersManager.getUniqId(offer)] == true) {
                        offersToRemove.add(offer)
                    }
                    if (redeemedOneTimeMDSCouponDictionary.containsKey(OffersManager.getUniqId(offer))
                        && redeemedOneTimeMDSCouponDictionary[OffersManager.getUniqId(offer)] == true) {
                        offersToRemove.add(offer)
                    }
                    if (OffersManager.isInOrderItemOfferIdList(offer)
                        && !offer.isRepeatable) {
                        offersToRemove.add(offer)
                    }
                }else{
                    //if clr coupon is already used in cart and not repeatable, remove it
                    val clrCoupon = clrCouponsMap[offer.offerInstanceUniqueId]
                    clrCoupon?.let {
                        if (listOf(10, 11).contains(it.couponGenerator)
                            && OffersManager.isInOrderItemOfferIdList(offer)
                            && !offer.isRepeatable) {
                            offersToRemove.add(offer)
                        }
                    }
                }
            }
            // Removal happens after the loop because removing from the list while iterating over
            // it would throw ConcurrentModificationException.
            if (offersToRemove.isNotEmpty()) {
                for (offerToRemove in offersToRemove) {
                    it.remove(offerToRemove)
                    couponList?.removeIf { coupon ->
                        coupon.couponId == offerToRemove.id
                    }
                }
            }
        }
    }

    /**
     * Keeps coupons that pass the redemption and meal rules, sorts them by couponId descending,
     * then drops any whose product code is in the menu's outage list. DatabaseManager.load must
     * return a non-null list, or the !! throws.
     */
    private fun filterCLRCoupons(clrCoupons: List<Coupon>): List<Coupon> {
        val couponRedeemed = DatabaseManager.load(CouponRedeemed::class.java)
        val clrCouponList = clrCoupons.filter {
            isVisibleForMop(it, couponRedeemed!!)
        }.sortedByDescending {
            it.couponId
        }

        val mutableList = clrCouponList.toMutableList()
        menu?.productOutage?.let { productOutageWrapper ->
            productOutageWrapper.productCodesList?.takeIf { it.isNotEmpty() }?.let {
                mutableList.removeAll { coupon ->
                    productOutageWrapper.productCodesList.contains(coupon.getProductCode())
                }
            }
        }
        return mutableList
    }

    /**
     * Filter CLR Coupons and Convert to couponModel
     */
    private suspend fun filterCLRCouponsForStore(directSaleProductsResult: CouponManager.RequestProductCodeResult?, coupons: List<Coupon>, clrOffers: List<CLROffer>): List<Coupon> = withContext(Dispatchers.IO) {
        // Reduces to the menu's outage product codes, or an empty list when there is no menu, no
        // outage or no code list.
        val cluOutageProducts = menu?.productOutage?.let { productOutageWrapper ->
            CouponManager.RequestProductCodeResult(productOutageWrapper.productCodesList ?: listOf(), false)
        }?.productCodesList ?: listOf()
        // A null result gives an empty list, and isOfferVisible then rejects every offer.
        val cluDirectSaleProducts = directSaleProductsResult?.productCodesList ?: listOf<String>()
        val isBreakfast = apiStore?.isInMopBreakfast() == true

        // Each offer passes three steps: its product codes are checked against stock and direct
        // sale, it is converted alone (through the KODO converter when it is an active NGLP KODO
        // offer, where an empty conversion drops it), and it is filtered by meal period.
        clrOffers.filter {
            isOfferVisible(it, cluOutageProducts, cluDirectSaleProducts)
        }.mapNotNull {
            if (it.isActiveNGLPKodo()) {
                CLRCouponConverter.convertKODOCLROffersToCoupons(listOf(it)).firstOrNull()
            } else {
                CLRCouponConverter.convertToCoupons(listOf(it)).firstOrNull()
            }
        }.filter {
            isVisibleForMop(it, isBreakfast)
        }
    }

    /**
     * Filter CLR MMR Coupons for store
     */
    private suspend fun filterCLRMMRCouponsForStore(directSaleProductsResult: CouponManager.RequestProductCodeResult?, plxMMRCoupon: List<Coupon>): List<Coupon> = withContext(Dispatchers.IO) {
        // Same inputs as the non-MMR variant, but isRewardCouponVisible only flags out-of-stock
        // coupons through setOutage instead of dropping them.
        val cluOutageProducts = menu?.productOutage?.let { productOutageWrapper ->
            CouponManager.RequestProductCodeResult(productOutageWrapper.productCodesList ?: listOf(), false)
        }?.productCodesList ?: listOf()
        val cluDirectSaleProducts = directSaleProductsResult?.productCodesList ?: listOf()
        val isBreakfast = apiStore?.isInMopBreakfast() == true

        plxMMRCoupon.filter {
            isRewardCouponVisible(it, cluOutageProducts, cluDirectSaleProducts)
        }.filter {
            isVisibleForMop(it, isBreakfast)
        }
    }

    /**
     * Coupons first pass the redemption and meal rules and are sorted by couponId descending. Only
     * those whose product code is in counterCoupons are kept, then any in the outage list are
     * removed. An empty counterCoupons gives an empty result: with counter codes [A] and coupons
     * for A and B, only A remains, and it is dropped too if A is out of stock.
     */
    internal fun filterCoupons(allCoupons: List<Coupon>, counterCoupons: List<String>): List<Coupon> {
        val couponRedeemed = DatabaseManager.load(CouponRedeemed::class.java)
        
        val filteredAllCoupons = allCoupons.filter { isVisibleForMop(it, couponRedeemed!!) }.sortedByDescending { it.couponId }
        
        val couponsInCounter = filteredAllCoupons.filter { coupon ->
            counterCoupons.contains(coupon.getProductCode())
        }
        
        val filterProductOutage = menu?.productOutage
        
        // Exclude coupons whose product is out of stock
        return if (filterProductOutage != null && !filterProductOutage.productCodesList.isNullOrEmpty()) {
            couponsInCounter.filter { coupon ->
                !filterProductOutage.productCodesList.contains(coupon.getProductCode())
            }
        } else {
            couponsInCounter
        }
    }

    /**
     * Keeps only coupons whose product code is in counterCoupons. Out-of-stock coupons stay in the
     * list but are flagged with setOutage, unlike filterCoupons, which removes them.
     */
    internal fun filterMMRCoupons(mmrCoupons: List<Coupon>, counterCoupons: List<String>): List<Coupon> {
        val couponModels: MutableList<Coupon> = mmrCoupons.filter {
            counterCoupons.contains(it.getProductCode())
        } as MutableList<Coupon>

        val productOutage = menu?.productOutage
        // The outage flag is only written when the outage list is non-empty, so any earlier flag
        // on a coupon is otherwise left as it was.
        if(productOutage?.productCodesList?.isNotEmpty() == true) {
            val outageProductCodes = productOutage.productCodesList
            couponModels.forEach {
                it.setOutage(outageProductCodes.contains(it.getProductCode()))
            }
        }


        return couponModels
    }

    /**
     * Get CLR Coupons
     */
    internal suspend fun getCLRCoupons(): Results<Pair<List<Coupon>, List<Coupon>>> {
        return withContext(Dispatchers.IO) {
            try {
                //Check if CLR is enabled
                if (apiStore?.store?.toStore()?.isClrEnabled() == true) {
                    // A store id that is not a number makes parseInt throw before the async
                    // starts. The outer catch turns that into a failure.
                    val storeIds = apiStore?.store?.id?.let { Integer.parseInt(it) }?.let { listOf(it) }
                    // The reward fetch runs while the CLR coupon call is in flight. Every failure
                    // path cancels it, because withContext waits for its child coroutines before
                    // returning.
                    val storeCountMapDeferred = async {
                        fetchClrRewards()
                    }
                    try {
                        val couponResult = CouponManager.getCouponsFromCLR(
                            storeIds,
                            false,
                            ServiceCircuitBreaker.Service.OFFER_MOP
                        )

                        if (couponResult.isError) {
                            storeCountMapDeferred.cancel()
                            return@withContext Results.failure(Throwable("CLR API error"))
                        }

                        // Regular offers are active NGLP KODO offers, or non-MMR offers whose
                        // redemptionFlowType is not "Sng". An active NGLP KODO offer that is also
                        // an MMR reward ends up in both lists.
                        val clrOffers = couponResult.originalOffers.filter {
                            it.isActiveNGLPKodo() || (!it.isMMRReward() && it.redemptionFlowType != "Sng")
                        }
                        val clrMMROffers = couponResult.originalOffers.filter {
                            it.isMMRReward()
                        }
                        // Separate MMR coupon covert to coupons and mark as clrMMRCoupon
                        val clrMMRCoupons = CLRCouponConverter.convertToCoupons(clrMMROffers).map {
                            it.markAsClrMMRCoupon()
                        }

                        // Direct-sale products are only fetched when the store has a non-empty
                        // storeUrl. Otherwise this stays null, and both filters below return no
                        // coupons, because an empty direct-sale list rejects everything.
                        var directSaleProductsResult: CouponManager.RequestProductCodeResult? = null
                        apiStore?.store?.let{
                            val storeUrl = storeUrl(it)
                            if(!storeUrl.isNullOrEmpty()) {
                                directSaleProductsResult = getDirectSaleProducts(storeUrl)
                            }
                        }
                        val clrCoupons = filterCLRCouponsForStore(directSaleProductsResult, couponResult.coupons, clrOffers)
                        val clrMMRCoupon = filterCLRMMRCouponsForStore(directSaleProductsResult, clrMMRCoupons)
                        // The counts are awaited only after filtering, so filtering overlaps with
                        // the reward fetch. A null result is treated as an empty map before each
                        // MMR coupon is adjusted in place.
                        val counts = storeCountMapDeferred.await() ?: emptyMap()
                        clrMMRCoupon.forEach { it.clampRewardEndDateInPlace(counts) }

                        return@withContext Results.success(clrCoupons to clrMMRCoupon)
                    } catch (e: Exception) {
                        storeCountMapDeferred.cancel()
                        return@withContext Results.failure(e)
                    }
                } else {
                    return@withContext Results.success(Pair(emptyList(), emptyList()))
                }
            } catch (e: Exception) {
                return@withContext Results.failure(e)
            }
        }
    }

    /**
     * No store gives an empty list. A failed call throws its error, which loadOffers catches to
     * set the stamp and MMR error flags. Success data of another type also gives an empty list.
     */
    private suspend fun getCounterCoupons(): List<String> {
        val store = apiStore ?: return arrayListOf()
        return when (val result = StoreRepository.getCounterCoupons(store.store)) {
            is Results.Success<*> -> {
                (result.data as? McdApi.CounterCoupons)?.productCodesList ?: arrayListOf<String>()
            }
            is Results.Failure -> throw result.error
        }
    }

    /**
     * Never throws. Any failure or exception gives an empty list with the error flag set to true.
     */
    private suspend fun getDirectSaleProducts(storeUrl: String): CouponManager.RequestProductCodeResult {
        try{
            return when (val result = StoreRepository.getDirectSaleProducts(storeUrl)) {
                is Results.Success<*> -> {
                    val list = (result.data as? McdApi.DirectSaleProducts)?.productCodesList ?: arrayListOf<String>()
                    CouponManager.RequestProductCodeResult(list, false)
                }
                is Results.Failure -> {
                    CouponManager.RequestProductCodeResult(arrayListOf(), true)
                }
            }
        }catch (e: Exception){
            return CouponManager.RequestProductCodeResult(arrayListOf(), true)
        }
    }

    /**
     * Get MMR Coupons
     */
    internal suspend fun getMMRCoupons(): Results<List<Coupon>> {
        return withContext(Dispatchers.IO) {
            if (AuthenticationManager.isLoggedIn()) {
                if(menu?.userRemainingCouponsOutput == null || menu?.couponMenu == null) {
                    return@withContext Results.failure(Throwable())
                } else {
                    return@withContext Results.success(CouponFilterJob.getStoreMMRCoupon(menu))
                }
            } else {
                return@withContext Results.success(emptyList())
            }
        }
    }

    /**
     * Builds delivery coupons for the current meal period, limits them to the store's counter
     * products when that list is usable, and removes out-of-stock products.
     */
    internal suspend fun getNGLPCoupons(): List<Coupon> {
        // 1) Fetch NGLP coupons
        val couponResult = CouponManager.getCouponsFromPLX()
        // The breakfast window comes from the schedule time in the cart's current menu MDS config,
        // not from the MOP breakfast check used elsewhere.
        var isBreakFastMenu = false
        apiStore?.let {
            isBreakFastMenu = it.isInMdsBreakfast(
                Cart.sharedInstance().currentMenu?.mdsConfig?.scheduleOrderEdt
            )
        }
        // Keep delivery coupons that match the current meal period
        var filteredCoupons = couponResult.coupons
            ?.sortedByDescending { it.couponId }
            ?.filter { coupon ->
                val visibleForMop = coupon
                    .tags
                    .map { it.value }
                    .let { tags ->
                        if (isBreakFastMenu) {
                            // Only tag values count. During breakfast a coupon needs both
                            // "Delivery" and "breakfast"; otherwise it needs "Delivery" plus
                            // "lunch" or "dinner". Tags [Delivery, lunch] pass at lunchtime and
                            // fail at breakfast.
                            tags.contains("Delivery") && tags.contains("breakfast")
                        } else {
                            tags.contains("Delivery") && (tags.contains("lunch") || tags.contains("dinner"))
                        }
                    }
                visibleForMop
            }

        if (filteredCoupons == null) {
            filteredCoupons = emptyList()
        }

        //Counter coupon api
        val couponCounterResult = CouponManager.getCounterCoupons(apiStore?.store?.let { storeUrl(it) } ?: "")
        if (couponCounterResult != null && couponCounterResult.isError.not() &&
            !couponCounterResult.productCodesList.isNullOrEmpty()) {
            filteredCoupons = filteredCoupons.filter { coupon ->
                couponCounterResult.productCodesList.contains(coupon.getProductCode())
            }
        }

        // An empty or missing outage list returns the coupons unchanged.
        menu?.productOutage?.let {
            it.productCodesList?.let {
                if (it.isNotEmpty()) return filteredCoupons.filter{ item -> !it.contains(item.getProductCode()) }
            }
        }
        return filteredCoupons
    }

    /**
     * Get Stamp Coupons
     */
    internal suspend fun getStampCoupons(): Results<List<Coupon>> {
        return withContext(Dispatchers.IO) {
            if (AuthenticationManager.isLoggedIn()) {
                if (menu?.userRemainingCouponsOutput == null || menu?.couponMenu == null) {
                    return@withContext Results.failure(Throwable())
                }
                return@withContext Results.success(
                    CouponFilterJob.getStoreStampCoupon(
                        menu
                    )
                )
            } else {
                return@withContext Results.failure(Throwable())
            }
        }
    }

    /**
     * Reads product codes from the offer's displayConfiguration JSON. The offer is visible only
     * when none of its codes is out of stock and every code is a direct-sale product. A parse
     * error or an absent code list makes it invisible.
     */
    private fun isOfferVisible(offer: CLROffer, cluOutageProducts: List<String>, cluDirectSaleProducts: List<String>): Boolean {
        //we need to get product code from clrOffer, there are two possible cases:
        // 1. productCode is a single code
        // 2. productCodes is an array of String
        val displayConfig = offer.displayConfiguration
        val productCodes = mutableListOf<String>()
        try {
            // The patterns are the literal backslash sequences as they appear in the JSON text,
            // not real control characters.
            val safeDisplayConfig = displayConfig.replace("\\r\\n", "").replace("\\t", "")
            // Parse the JSON string into a DisplayConfiguration
            val gson = Gson()
            val dc = gson.fromJson(safeDisplayConfig, CLROffer.DisplayConfiguration::class.java)
            // A non-zero single productCode wins, and the productCodes array is only used when the
            // single code is 0.
            if(dc.productCode.toInt() != 0) {
                productCodes.add(dc.productCode.toString())
            } else if (!dc.productCodes.isNullOrEmpty()) {
                productCodes.addAll(dc.productCodes)
            }
        } catch (e: Exception) {
            // If JSON parsing fails, return false
            return false
        }
        // If no product codes found, return false
        if (productCodes.isEmpty()) {
            return false
        }
        // Step 1: Remove out-of-stock products
        // All must be NOT in outage products
        if (cluOutageProducts.isNotEmpty()) {
            val productCodeSet = productCodes.toSet()
            val outageProductCodeSet = cluOutageProducts.toSet()
            // If there's any intersection between productCodes and outageProducts, return false
            if (!productCodeSet.intersect(outageProductCodeSet).isEmpty()) {
                return false
            }
        }

        // Step 2: Filter by direct sale products
        // All must be in directSaleProducts
        if (cluDirectSaleProducts.isEmpty()) {
            return false
        }

        val productCodeSet = productCodes.toSet()
        val directSaleProductCodeSet = cluDirectSaleProducts.toSet()
        
        // Check if all product codes are in the direct sale products list
        for (productCode in productCodeSet) {
            if (!directSaleProductCodeSet.contains(productCode)) {
                return false
            }
        }
        
        return true
    }

    /**
     * Coupons without product codes, or with any code not sold directly, are hidden. Stock only
     * sets the outage flag, and only when an outage list exists.
     */
    private fun isRewardCouponVisible(coupon: Coupon, outageProducts: List<String>, directSaleProducts: List<String>): Boolean {
        // Extract product codes from coupon
        val productCodes = coupon.getProductCodes()?.map{ it.value }.orEmpty()
        
        if (productCodes.isEmpty()) {
            return false
        }

        // Mark the coupon as outage when any of its products is out of stock
        if (outageProducts.isNotEmpty()) {
            val productCodeSet = productCodes.toSet()
            val outageSet = outageProducts.toSet()
            val isOutage = !productCodeSet.intersect(outageSet).isEmpty()
            
            coupon.setOutage(isOutage)
        }

        if (directSaleProducts.isEmpty()) {
            return false
        }

        // All product codes must be direct sale products
        val productCodeSet = productCodes.toSet()
        val directSaleSet = directSaleProducts.toSet()
        return productCodeSet.isEmpty() || directSaleSet.containsAll(productCodeSet)
    }

    private fun loadOffers() {
        // Every path ends by hiding the spinner. Rounds that finish normally or are skipped also
        // call callUiWhenApiCallFinishedEvent, and the catch posts fetchOfferError instead.
        viewModelScope.launch {
            try {
                val clrService = ServiceCircuitBreaker.Service.OFFER_MOP
                val wmopService = ServiceCircuitBreaker.Service.OFFER_WMOP

                var clrDeferred: Deferred<Boolean>? = null
                var wmopDeferred: Deferred<Boolean>? = null
                var clrResult: Results<Pair<List<Coupon>, List<Coupon>>>? = null
                var stampResult: Results<List<Coupon>>? = null
                var mmrResult: Results<List<Coupon>>? = null

                // Loads CLR coupons and tells whether the call succeeded
                suspend fun loadClr(): Boolean {
                    val result = getCLRCoupons()
                    clrResult = result
                    return result is Results.Success<*>
                }
                // Prefetches WMOP data, then loads stamp and MMR coupons
                suspend fun loadWmop(): Boolean {
                    // The Boolean result only reflects the prefetch. Stamp and MMR results are
                    // stored either way and judged later.
                    val prefetched = prefetchWmop()
                    stampResult = getStampCoupons()
                    mmrResult = getMMRCoupons()
                    return prefetched
                }

                // A first load fetches both sources in parallel without asking the circuit
                // breaker.
                if (offerIsFirstLoad) {
                    clrDeferred = async { loadClr() }
                    wmopDeferred = async { loadWmop() }
                } else {
                    // The circuit breaker decides which services are called and in which order
                    val breakerService = ServiceCircuitBreaker
                    when (breakerService.shared.planRound(clrService, wmopService)) {
                        // A skipped round keeps the lists, maps and error flags from the previous
                        // round and leaves offerIsFirstLoad unchanged.
                        ServiceCircuitBreaker.RoundPlan.SKIP -> {
                            callUiWhenApiCallFinishedEvent()
                            hideLoadingSpinnerByEvent()
                            return@launch
                        }
                        ServiceCircuitBreaker.RoundPlan.PROBE_PRIMARY_FIRST -> {
                            // CLR is probed alone first. If it fails, the round ends without
                            // calling WMOP and the previous data stays; if it succeeds, WMOP runs.
                            if (!loadClr()) {
                                callUiWhenApiCallFinishedEvent()
                                hideLoadingSpinnerByEvent()
                                return@launch
                            }
                            wmopDeferred = async { loadWmop() }
                        }
                        ServiceCircuitBreaker.RoundPlan.PROBE_SECONDARY_FIRST -> {
                            // Same as the primary probe with the roles swapped. Failure here means
                            // the WMOP prefetch failed, even when stamp or MMR results were
                            // stored.
                            if (!loadWmop()) {
                                callUiWhenApiCallFinishedEvent()
                                hideLoadingSpinnerByEvent()
                                return@launch
                            }
                            clrDeferred = async { loadClr() }
                        }
                        ServiceCircuitBreaker.RoundPlan.PARALLEL -> {
                            clrDeferred = async { loadClr() }
                            wmopDeferred = async { loadWmop() }
                        }
                    }
                }

                // A source that never ran leaves its result null, and that is treated as a failure
                // below.
                clrDeferred?.await()
                wmopDeferred?.await()

                val clrCouponsResult: Results<Pair<List<Coupon>, List<Coupon>>> =
                    clrResult ?: Results.failure(Throwable("clr result missing"))
                val stampCouponsResult: Results<List<Coupon>> =
                    stampResult ?: Results.failure(Throwable("stamp result missing"))
                val mmrCouponsResult: Results<List<Coupon>> =
                    mmrResult ?: Results.failure(Throwable("mmr result missing"))

                val vmobCoupons = emptyList<Coupon>()
                val stampCoupons: List<Coupon> = when (stampCouponsResult) {
                    is Results.Failure -> emptyList()
                    is Results.Success -> stampCouponsResult.data
                }
                mmrCouponList = when (mmrCouponsResult) {
                    is Results.Failure -> emptyList()
                    is Results.Success -> mmrCouponsResult.data
                }
                when (clrCouponsResult) {
                    is Results.Failure -> {
                        clrCouponList = emptyList()
                        clrMMRCouponList = emptyList()
                    }
                    is Results.Success -> {
                        clrCouponList = clrCouponsResult.data.first
                        clrMMRCouponList = clrCouponsResult.data.second
                    }
                }
                vMobCouponHasError = false
                stampCouponHasError = stampCouponsResult is Results.Failure
                clrCouponHasError = clrCouponsResult is Results.Failure
                // Only opted-in users get an MMR error, and a CLR failure also counts, because CLR
                // supplies part of the MMR list.
                mmrCouponHasError = MMRState.isOptedIn() &&
                    (mmrCouponsResult is Results.Failure || clrCouponHasError)

                // Counts are written into the existing countMap before filtering, so ids from
                // earlier rounds with counts above 1 stay in it.
                val mergedStampCoupons = CouponManager.mergeSameCoupon(stampCoupons.toMutableList())
                mergedStampCoupons.forEach { countMap[it.couponId.toString()] = it.count }
                // Only coupons held more than once keep a count
                countMap = countMap.filterTo(LinkedHashMap<String, Int>()) { it.value > 1 }
                val stampOffers = mergedStampCoupons.map {
                    couponsMap[it.instanceId] = it
                    it.toMopOffer(true)
                }

                // CancellationException is rethrown so cancelling the coroutine is not swallowed.
                // Any other failure marks stamp and MMR as failed and uses an empty list, so the
                // counter-based filters below return nothing.
                val counterCoupons: List<String> = try {
                    getCounterCoupons()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    stampCouponHasError = true
                    mmrCouponHasError = true
                    emptyList()
                }

                val filteredCoupons = withContext(Dispatchers.IO) {
                    filterCoupons(vmobCoupons, counterCoupons)
                }
                // WMOP MMR coupons are limited to counter products, and CLR MMR coupons are then
                // appended without that check.
                mmrCouponList = withContext(Dispatchers.IO) {
                    filterMMRCoupons(mmrCouponList, counterCoupons)
                }.toMutableList().apply {
                    addAll(clrMMRCouponList)
                }
                // The sort is done in place on the same instance that was just assigned, so
                // mmrCouponList ends up sorted.
                val sortedMmrCoupons = mmrCouponList.toMutableList()
                mmrCouponList = sortedMmrCoupons
                CouponManager.sortMMRCouponsByEndDate(sortedMmrCoupons)

                mmrCouponList.forEach { mmrCouponsMap[it.instanceId] = it }
                clrMMRCouponList.forEach { clrMMRCouponsMap[it.instanceId] = it }
                // CLR coupons with any other couponGenerator go into neither map and are dropped
                // from clrOffers below.
                for (coupon in clrCouponList) {
                    when (coupon.couponGenerator) {
                        0, 1 -> couponsMap[coupon.instanceId] = coupon
                        10, 11 -> clrCouponsMap[coupon.instanceId] = coupon
                    }
                }

                var counterOffers: List<Offer> = filteredCoupons.map {
                    couponsMap[it.instanceId] = it
                    it.toMopOffer()
                }
                // Drop offers whose coupon is a delivery coupon
                counterOffers = counterOffers.filter { offer ->
                    val coupon = vmobCoupons.firstOrNull { it.instanceId == offer.offerInstanceUniqueId }
                    !(coupon != null && coupon.isDelivery)
                }

                // A conversion error leaves out all CLR offers instead of failing the whole round.
                val clrOffers: List<Offer> = try {
                    clrCouponList.mapNotNull {
                        when (it.couponGenerator) {
                            0, 1 -> it.toMopOffer()
                            10, 11 -> it.toClrOffer()
                            else -> null
                        }
                    }
                } catch (e: Exception) {
                    emptyList()
                }

                // The offer order is stamp, then counter, then CLR.
                val allOffers = ArrayList<Offer>()
                allOffers.addAll(stampOffers)
                allOffers.addAll(counterOffers)
                allOffers.addAll(clrOffers)
                // Reuses the existing list instance so any holder of that reference sees the new
                // contents.
                offerList = (offerList ?: ArrayList()).apply {
                    clear()
                    addAll(allOffers)
                }

                // Emptiness is posted before and after pruning. Because of postValue, the observer
                // may only see the final value.
                isDataEmpty.postValue(offerList.isNullOrEmpty())
                if (!offerList.isNullOrEmpty()) {
                    checkForRedeemedOneTimeCoupon()
                    isDataEmpty.postValue(offerList.isNullOrEmpty())
                } else {
                    isDataEmpty.postValue(true)
                }
                callUiWhenApiCallFinishedEvent()
                hideLoadingSpinnerByEvent()
                // The flag is cleared only here, so a round that throws keeps the next call on the
                // first-load path.
                offerIsFirstLoad = false
                SnowplowTracker.setOfferList(offerList)

            } catch (e: Exception) {
                // Any exception, including one from awaiting a source, marks MMR and CLR as
                // failed. The stamp flag keeps whatever value it had.
                mmrCouponHasError = true
                clrCouponHasError = true
                FirebaseCrashlytics.getInstance().recordException(Throwable("loadOffers Failed with error: ${e.message}"))
                fetchOfferError.postValue(MopUtil.getString(R.string.common_error_response))
                hideLoadingSpinnerByEvent()
            }
        }
    }

    /**
     * Circuit-breaker guarded prefetch of the WMOP data (coupon menu and stamp coupons).
     */
    internal suspend fun prefetchWmop(): Boolean {
        return withContext(Dispatchers.IO) {
            if (!AuthenticationManager.isLoggedIn()) {
                return@withContext true
            }

            val store = apiStore?.store ?: return@withContext true
            // On a first load, only parts still missing from the menu are fetched. Later rounds
            // always fetch both.
            val needOffers = !offerIsFirstLoad || menu?.couponMenu == null
            val needStamp = !offerIsFirstLoad || menu?.userRemainingCouponsOutput == null
            if (!needOffers && !needStamp) {
                return@withContext true
            }

            val wmopService = ServiceCircuitBreaker.Service.OFFER_WMOP

            // A failed coupon menu call reports failure at once and skips the stamp call.
            val offersResult = if (needOffers) StoreRepository.getStoreCouponMenu(store) else null
            if (offersResult != null &&
                ServiceCircuitBreaker.classify(offersResult) == ServiceCircuitBreaker.Outcome.FAILURE) {
                ServiceCircuitBreaker.shared.onFailure(wmopService)
                return@withContext false
            }
            if (offersResult is Results.Success<*>) {
                menu?.couponMenu = offersResult.data as? McdCoup.StoreCouponMenu
            }

            val stampResult = if (needStamp) CouponRepository.getUserRemainingCoupon() else null

            // Only results that classify as FAILURE count. Any other classification, including a
            // partial fetch, reports success.
            val wasFailure = listOfNotNull(offersResult, stampResult).any {
                ServiceCircuitBreaker.classify(it) == ServiceCircuitBreaker.Outcome.FAILURE
            }

            if (wasFailure) {
                ServiceCircuitBreaker.shared.onFailure(wmopService)
            } else {
                ServiceCircuitBreaker.shared.onSuccess(wmopService)
            }

            // The stamp output is stored only on success, after the coupon menu has already been
            // written.
            if (stampResult is Results.Success<*>) {
                menu?.userRemainingCouponsOutput = stampResult.data as McdCoup.GetUserRemainingCouponsOutput
            }

            return@withContext !wasFailure
        }
    }

    /**
     * Checks the cart for the same offer.
     */
    fun checkMdsCouponExceedMaxQuantity(coupon: Coupon): Boolean {
        val offer = coupon.toMdsOffer()
        if (!offer.isRepeatable &&
            Cart.sharedInstance().isOfferIsUsedInCartBefore(offer.id)) {
            return true
        }

        // repeatable: check cart quantity against the max quantity per purchase
        if (offer.isRepeatable) {
            val isExceeds = Cart.sharedInstance().getOfferQuantityByOfferId(offer.id) >=
                MaxQtyPerPurchaseJob.getOfferMaxQty(offer.id, true)
            return isExceeds
        }

        return false
    }

    /**
     * Find CLR coupon by offerInstanceUniqueId from clrCouponsMap, then clrMMRCouponsMap.
     */
    fun findClrCoupon(offerInstanceUniqueId: String): Coupon? {
        return clrCouponsMap[offerInstanceUniqueId]
            ?: clrMMRCouponsMap[offerInstanceUniqueId]
    }

    /**
     * Looks up the coupon in the stamp hidden coupons, then the MMR coupons,
     * and converts it to an offer. Returns null when none is found.
     */
    fun findCouponByOfferId(offerId: String): Offer? {
        val coupon = CouponFilterJob.getStoreStampHiddenCoupon(menu, offerId)
            ?: CouponFilterJob.getStoreMMRCoupon(menu, offerId)
        return coupon?.toMopOffer(true)
    }

    /**
     * An empty code, a missing menu or no matching print code returns a default
     * GetCouponByRedeemCodeResult.
     */
    fun getCouponByRedeemCode(code: String): GetCouponByRedeemCodeResult {
        if (code.isEmpty()) return GetCouponByRedeemCodeResult()

        val menu = this@OfferListViewModel.menu
        menu?.getCouponByPrintCode(code)?.let { return it }

        return GetCouponByRedeemCodeResult()
    }

    /**
     * Replaces store and menu without touching offerIsFirstLoad. The menu coupons and NGLP coupons
     * are fetched one after the other on the IO dispatcher.
     */
    fun loadDeliveryData(titleName: String, apiStore: McdApi.Store?, menu: Menu?) {
        this.titleName.value = titleName
        this.apiStore = apiStore
        this.menu = menu

        showLoadingSpinnerByEvent()
        viewModelScope.launch {
             val couponList = withContext(Dispatchers.IO) {
                 menu?.productListCoupons()
             }
             val nglpCoupons = withContext(Dispatchers.IO) {
                 getNGLPCoupons()
             }
             if(this@OfferListViewModel.couponList == null) {
                 this@OfferListViewModel.couponList = ArrayList()
             }
             if(this@OfferListViewModel.offerList == null) {
                 this@OfferListViewModel.offerList = ArrayList()
             }
            // When the menu or its product-list coupons are null, both lists keep their old
            // contents and isDataEmpty is not posted, but the finish event and spinner hide still
            // fire.
            if (couponList != null) {
                this@OfferListViewModel.couponList?.clear()
                this@OfferListViewModel.couponList?.addAll(couponList)
                // NGLP offers come first, then MDS offers built from the product-list coupons.
                // Inserting the NGLP coupons at index 0 of couponList afterwards gives couponList
                // the same order as offerList.
                this@OfferListViewModel.offerList?.clear()
                this@OfferListViewModel.offerList?.let {offerList ->
                    nglpCoupons.forEach { coupon ->
                        offerList.add(coupon.toMopOffer())
                    }
                }

                this@OfferListViewModel.couponList?.let { couponList ->
                    this@OfferListViewModel.offerList?.let { offerList ->
                        couponList.forEach { coupon ->
                            offerList.add(coupon.toMdsOffer(menu))
                        }
                    }
                }

                this@OfferListViewModel.couponList?.addAll(0, nglpCoupons)

                // Pruning runs before emptiness is posted, so a list that becomes empty after
                // pruning posts true.
                this@OfferListViewModel.offerList?.let{
                    if(it.isNotEmpty()){
                        checkForRedeemedOneTimeCoupon()
                        isDataEmpty.postValue(it.isEmpty())
                    }else{
                        isDataEmpty.postValue(true)
                    }
                } ?: { isDataEmpty.postValue(true) }()
            }
            
            callUiWhenApiCallFinishedEvent()
            hideLoadingSpinnerByEvent()
        }
    }

}
