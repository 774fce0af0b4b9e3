/*
 * Keeps the local Coupon, CouponRedeemed and CouponTimer tables in step with the coupon services,
 * and tells the coupon screens what they should show. getCoupon runs one refresh at a time on an
 * IO scope. It fetches CLR offers or PLX coupons, filters them against the store's counter, outage
 * and direct-sale product lists, and adds banners, recommended coupons and, off the CLR path, the
 * wMop stamp coupons. mergeResults then rewrites the tables, and postCouponList reads them back
 * and posts a CouponListEvent on EventBus. The use, cancel and cancel-all actions change the
 * redemption and timer tables first and then call getCoupon again. The last wMop menu, the
 * remaining-coupon output, the MMR snapshot and the CLR offers are cached here between refreshes.
 */
package jp.co.ralnotra.android.util

import android.content.Context
import android.os.SystemClock
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorreria.orderandpay.sdk.stores.models.Store
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.Sort
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.overflow.model.getStoreUrl
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.event.coupon.CouponBaseLogEvent
import jp.co.ralnotra.android.event.coupon.CouponListEvent
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon
import jp.co.ralnotra.android.job.CouponFilterJob
import jp.co.ralnotra.android.kotlinx.isKODO
import jp.co.ralnotra.android.kotlinx.getRealTags
import jp.co.ralnotra.android.mds.MdsCouponResponse
import jp.co.ralnotra.android.mds.toCoupon as toDeliveryCoupon
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.Coupon4InHouseHSBanner
import jp.co.ralnotra.android.model.Coupon4InHouseHSEmpty
import jp.co.ralnotra.android.model.Coupon4InHouseKODOBanner
import jp.co.ralnotra.android.model.CouponBanner
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.model.CouponTimer
import jp.co.ralnotra.android.model.Favorite
import jp.co.ralnotra.android.model.RealmString
import jp.co.ralnotra.android.model.clr.CLRApplication
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLRCartState
import jp.co.ralnotra.android.model.clr.CLRCouponConverter
import jp.co.ralnotra.android.model.clr.CLROffer
import jp.co.ralnotra.android.model.clr.CLROfferResult
import jp.co.ralnotra.android.model.clr.isReward
import jp.co.ralnotra.android.network.common.ApiResultCallback
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.network.config.ConfigManager
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.model.RecommendedCoupon
import jp.co.ralnotra.android.overflow.model.toCoupon
import jp.co.ralnotra.android.overflow.network.repositorys.CouponRepository
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.overflow.utils.CouponUtil
import jp.co.ralnotra.android.overflow.utils.TimeUtil as OverflowTimeUtil
import jp.co.ralnotra.android.overflow.utils.VsConfig
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.coupon.CouponViewModel
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.utils.OffersManager
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject
import unnamed.storeId
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.coroutines.resume

/**
 * Being an object, every field below is one process-wide value shared by all callers and by the
 * refresh coroutine, with no locking around it.
 */
object CouponManager {

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope. cancel() cancels this job,
     * and getCoupon then replaces both the job and the scope before it launches again.
     */
    private var managerJob: CompletableJob = SupervisorJob()
    private var managerScope = CoroutineScope(Dispatchers.IO+managerJob)

    /**
     * Result of one coupon source. The coupons can be null without an error, for example when
     * getCouponsFromWMob has no stamp collection to read, so only isError marks a failed call.
     */
    data class SingleApiResult4Coupon(
        var coupons: List<Coupon>?,
        var isError: Boolean
    )

    /**
     * Combines the stamp coupons with one list per MMR collection. The map is null when the wMop
     * calls failed, or when overflow is off or the user is logged out.
     */
    data class GenericApiResult4Coupon(
        var wMopCoupons: SingleApiResult4Coupon,
        var mmrCouponsMap: Map<McdCoup.CollectionStaticId, SingleApiResult4Coupon>?,
        var isError: Boolean
    )

    /**
     * Product codes from one store endpoint. A failed call gives an empty list with isError true.
     * The fetchers return null instead when no store URL is known, and the filters read null as
     * "not fetched".
     */
    data class RequestProductCodeResult(
        var productCodesList: List<String> = arrayListOf(),
        var isError: Boolean
    )

    /**
     * Limits a Realm query to rows whose couponGenerator is one of the two VMOB generators, using
     * an `in` match.
     */
    private class WhereConstraint4Vmob<E : RealmModel> : DatabaseManager.WhereConstraint<E>() {
        override fun constraint(realmQuery: RealmQuery<E>): RealmQuery<E> {
            return realmQuery.`in`("couponGenerator", arrayOf(Coupon.CouponGenerator.VMOB_NORMAL, Coupon.CouponGenerator.VMOB_REWARD))
        }
    }

    /**
     * Limits a Realm query to rows generated as in-house HS banners.
     */
    private class WhereConstraintInHouse<E : RealmModel> : DatabaseManager.WhereConstraint<E>() {
        override fun constraint(realmQuery: RealmQuery<E>): RealmQuery<E> {
            return realmQuery.`in`("couponGenerator", arrayOf(Coupon.CouponGenerator.IN_HOUSE_HS_BANNER))
        }
    }

    /**
     * Set to true once a banner payload has been parsed completely in getCouponBanners. Nothing in
     * this object sets it back to false.
     */
    var isLoadCouponBanner = false

    /**
     * Cached only when both wMop calls succeed in getGenericCouponMenu, and read by
     * checkMMRCouponIsCheckoutAble. It stays null until the first such success and keeps its old
     * value after a failure.
     */
    private var userRemainingCouponsOutput: McdCoup.GetUserRemainingCouponsOutput? = null
    private var genericCouponMenu: McdCoup.GenericCouponMenu? = null

    private val couponRedeemedWhereConstraint4Vmob: DatabaseManager.WhereConstraint<CouponRedeemed> = WhereConstraint4Vmob<CouponRedeemed>()
    private val couponWhereConstraint4Vmob: DatabaseManager.WhereConstraint<Coupon> = WhereConstraint4Vmob<Coupon>()
    private val couponWhereConstraintInHouse: DatabaseManager.WhereConstraint<Coupon> = WhereConstraintInHouse<Coupon>()

    /**
     * True from the moment useCoupon sends a redemption until its callback runs. Callers read it
     * through isCheckUseCouponProcess.
     */
    private var checkUseCouponProcess = false

    /**
     * The refresh currently running. getCoupon returns at once while it is active, so overlapping
     * requests are dropped rather than queued.
     */
    private var getCouponJob: Job? = null

    /**
     * Written only on the non-CLR path of getCoupon. Before it is stored, each MMR list has had
     * counter and outage handling applied and has been sorted by end date.
     */
    private var mmrCouponIsError = false
    private var mmrCouponsMap: Map<McdCoup.CollectionStaticId, SingleApiResult4Coupon>? = null

    // Coupons of the MMR collections, keyed by instance id
    private val mmrCouponsSnap: MutableMap<String, McdCoup.Coupon> = LinkedHashMap()

    /**
     * Offers from the last successful CLR fetch, after locked-cart filtering. A failed fetch does
     * not clear them, so the error event still carries the previous offers.
     */
    private var currentClrOffers: List<CLROffer> = emptyList()


    /**
     * Creates a new CouponViewModel on every call and returns its current data source.
     */
    fun currentDataSource(): CouponViewModel.CouponDataSource = CouponViewModel().getCurrentDataSource()

    /**
     * Refreshes coupons in the background and never returns a result. It fetches from the chosen
     * source, moves the pending coupon to the front, filters by the store's product lists, merges
     * banners, recommended coupons and wMop coupons, and saves the lot through mergeResults.
     * postCouponList then posts what was saved. The tag, target and pending coupon are handed back
     * unchanged in the event, so screens can tell which request a post answers.
     */
    fun getCoupon(
        tag: String? = null,
        pendingUseCoupon: PendingUseCoupon? = null,
        targetCoupon: PendingUseCoupon? = null,
        dataSource: CouponViewModel.CouponDataSource = CouponViewModel.CouponDataSource.CLR,
        shouldClearOpenCarts: Boolean = false,
        isFirstLoad: Boolean = false
    ) {
        // A second request made while a refresh is running is ignored, together with its tag and
        // pending coupon, and no event is posted for it.
        if (getCouponJob?.isActive == true) {
            return
        }

        // Once cancel() has run, the old job accepts no new children, so a fresh job and scope
        // must exist before launching.
        if (managerJob.isCancelled) {
            managerJob = SupervisorJob()
            managerScope = CoroutineScope(Dispatchers.IO + managerJob)
        }

        getCouponJob = managerScope.launch(Dispatchers.IO) {
            try {
                var couponList: MutableList<Coupon>
                if (dataSource == CouponViewModel.CouponDataSource.CLR) {
                    Logger.error("~!APP(getCoupon)", "[CLR]start getCoupons from CLR >> dataSource: $dataSource")
                    // The CLR venue filter is the coupon store's id as a one-element list. A
                    // missing store or an id that does not parse as an Int gives null, which is
                    // passed on unchanged.
                    val venueIds = StoreCache.couponStore?.storeId()?.toIntOrNull()?.let { listOf(it) }

                    val clrResult = getCouponsFromCLR(
                        venueIds = venueIds,
                        shouldClearOpenCarts = shouldClearOpenCarts
                    )

                    // When the CLR fetch fails nothing is saved, but the screens still get an
                    // event with the rows already stored, flagged as an error.
                    if (clrResult.isError) {
                        postCouponList(tag, targetCoupon, pendingUseCoupon, true)
                        return@launch
                    }
                    currentClrOffers = clrResult.originalOffers
                    couponList = clrResult.coupons.toMutableList()
                    Logger.error("~!APP(getCoupon)", "[CLR]getCoupons results: count >> ${couponList.size}")
                } else {
                    Logger.error("~!APP(getCoupon)", "[VMOB]start getCoupons from VMOB >> dataSource: $dataSource")

                    couponList = mutableListOf()
                    // A PLX failure only leaves the list empty. The refresh goes on, and the saved
                    // table is then rewritten without PLX coupons.
                    val getCouponsFromPLX = getCouponsFromPLX(circuitService = null)
                    Logger.error(
                        "~!APP(getCoupon)",
                        "[VMOB]getCoupons results : count >> ${getCouponsFromPLX.coupons?.size ?: 0}, isError >> ${getCouponsFromPLX.isError}"
                    )
                    if (!getCouponsFromPLX.isError) {
                        getCouponsFromPLX.coupons?.let { couponList.addAll(it) }
                    }
                }
                Logger.error("~!APP(getCoupon)", "completed loading >> ${couponList.size}")

                // Moves the pending coupon to index 0, where it gets subWeight 0 in mergeResults
                // if the merged list keeps its order. For CLR, the product code and the exact
                // start and end times in milliseconds must all match. For other sources the
                // product code alone is enough. findLast picks the last matching coupon.
                if (pendingUseCoupon != null) {
                    couponList.findLast {
                        if(it.productCode == pendingUseCoupon.productCode){
                            if(dataSource != CouponViewModel.CouponDataSource.CLR) {
                                return@findLast true
                            }
                            if(it.startDate?.time == pendingUseCoupon.startDateTime && it.endDate?.time == pendingUseCoupon.endDateTime){
                                return@findLast true
                            }
                        }
                        return@findLast false
                    }?.let {
                        couponList.remove(it)
                        couponList.add(0, it)
                    }
                }

                // With no coupon store, all three product fetches return null. The CLR filter then
                // keeps the list as it is, and the non-CLR filter skips both of its steps.
                val storeUrl = StoreCache.couponStore?.getStoreUrl()
                val directSaleProducts = getDirectSaleProducts(storeUrl)
                val counterCoupons = getCounterCoupons(storeUrl)
                val productOutage = getProductOutage(storeUrl)

                couponList = filterCouponList(
                    couponList,
                    counterCoupons,
                    productOutage,
                    directSaleProducts,
                    dataSource
                ).toMutableList()
                // Only CLR coupons are checked against the offers already held by order items.
                if (dataSource == CouponViewModel.CouponDataSource.CLR) {
                    couponList = filterInOrderOneTimeCoupon(couponList).toMutableList()
                }
                Logger.error("~!APP(getCoupon)", "filterCouponList : count >> ${couponList.size}")

                var wMopCoupons = SingleApiResult4Coupon(null, false)
                // On the CLR path wMopCoupons stays empty and not in error, and mmrCouponsMap and
                // mmrCouponIsError keep the values from the last non-CLR refresh.
                if (dataSource != CouponViewModel.CouponDataSource.CLR) {
                    val genericResult = fetchWmopCoupons(storeUrl)
                    wMopCoupons = genericResult.wMopCoupons
                    mmrCouponIsError = genericResult.isError
                    // Each MMR list arrives ordered by the user's owned coupons. The end-date sort
                    // is stable, so coupons with equal end dates keep that order.
                    mmrCouponsMap = genericResult.mmrCouponsMap?.mapValues { (_, result) ->
                        val mmrCoupons = handleMMROutage(result.coupons, counterCoupons, productOutage).toMutableList()
                        sortMMRCouponsByEndDate(mmrCoupons)
                        SingleApiResult4Coupon(mmrCoupons, result.isError)
                    }
                }

                val couponBanners = getCouponBanners()
                // Banners are filtered by the current menu time before saving, so the table holds
                // only the dayparts that were in effect when it was refreshed.
                val couponBannerList = couponBanners.coupons?.let { filterCouponBanner(it) }
                Logger.error("~!APP(getCoupon)", "filterCouponBanner : count >> ${couponBannerList?.size ?: 0}")

                val recommendedCoupons = getRecommendedCoupons()

                // Favorites are attached before saving so the stored rows carry them.
                mergeFavorite(couponList)
                val mergedResult = mergeResults(
                    SingleApiResult4Coupon(ArrayList(couponList), false),
                    wMopCoupons,
                    SingleApiResult4Coupon(couponBannerList, couponBanners.isError),
                    recommendedCoupons,
                    dataSource
                )
                Logger.error(
                    "~!APP(getCoupon)",
                    "[******]tag >> $tag, isFirstLoad >> $isFirstLoad, count >> ${mergedResult.coupons?.size ?: 0}"
                )
                // The error flag posted here comes from the general coupons, which getCoupon
                // always passes as not in error. A CLR failure has already been posted further up.
                postCouponList(tag, targetCoupon, pendingUseCoupon, mergedResult.isError)
            } catch (e: Exception) {
                Logger.error("~!APP(getCoupon)", e.toString())
            }
        }
    }

    /**
     * The saved coupons in their display order, split by category as the coupon pages read them,
     * with the pending redemptions and their timer, go to the coupon screens.
     */
    private fun postCouponList(tag: String?, targetCoupon: PendingUseCoupon?, pendingUseCoupon: PendingUseCoupon?, isError: Boolean) {
        // The request's tag and both pending coupons are copied into the event unchanged, so the
        // screens can match the post to what they asked for.
        val event = CouponListEvent()
        event.tag = tag
        event.targetCoupon = targetCoupon
        event.pendingUseCoupon = pendingUseCoupon
        // Reads back the rows mergeResults saved. They are sorted by weight descending, then
        // subWeight ascending, then mergedId. Example: weights 10, 5, 10 with subWeights 2, 0, 1
        // come out as (10,1), (10,2), (5,0).
        val couponList = DatabaseManager.loadConstraint(
            Coupon::class.java,
            null,
            arrayOf("weight", "subWeight", "mergedId"),
            arrayOf(Sort.DESCENDING, Sort.ASCENDING, Sort.ASCENDING)
        ) ?: ArrayList()
        // Favorites have to be attached to these freshly loaded rows too, or the screens would not
        // see them.
        mergeFavorite(couponList)
        // The category lists are built from a copy filtered by daypart, while event.couponList
        // keeps every row. allCouponList is null here, so no HS empty placeholder is added at this
        // point; one appears only if mergeResults saved it.
        categorizeCoupon(
            filterCouponBanner(couponList), null, event.regularCouponList, event.happyMealCouponList,
            event.breakfastCouponList, event.snackCouponList, event.myCouponList, event.kodoCouoponList,
            event.lunchCouponList, event.dinnerCouponList, event.stampCouponList, event.recommendedCouponList
        )
        event.couponList = couponList
        event.couponRedeemedList = DatabaseManager.load(CouponRedeemed::class.java) ?: ArrayList()
        // The timer is set only when there are redemptions; otherwise the expire time is 0.
        event.couponExpireTime = getCouponExpireTime(event.couponRedeemedList)
        event.clrCouponHasError = isError
        event.clrOfferList = currentClrOffers
        EventBus.getDefault().post(event)
    }

    /**
     * Finds the locked-cart offer ids first, clearing open carts when asked, then searches offers,
     * drops one-time offers held in locked carts and converts the rest to coupons. A failed search
     * or any exception gives empty lists with isError true. The filtered offers are returned as
     * well so the caller can keep them.
     */
    suspend fun getCouponsFromCLR(
        venueIds: List<Int>?,
        shouldClearOpenCarts: Boolean = false,
        circuitService: ServiceCircuitBreaker.Service? = null
    ): CLRCouponResult {
        return try {
            val repository = CLRDataSourceManager.repository
            // This must run before the search, because the locked ids are needed to filter what
            // the search returns.
            val lockedCartOfferIds = processCartsAndGetLockedOfferIds(repository, shouldClearOpenCarts)
            val venueIdsStr = venueIds?.map { it.toString() }
            val result = repository.searchOffers(true, false, venueIdsStr)
            // The circuit breaker records a result only when a service is passed. getCoupon passes
            // none.
            circuitService?.let { ServiceCircuitBreaker.shared.record(it, result) }
            when (result) {
                is Results.Success -> {
                    val offerResult: CLROfferResult = result.data
                    val allOffers = offerResult.offers
                    val filteredOffers = filterOneTimeCouponsInLockedCarts(allOffers, lockedCartOfferIds)
                    val coupons = CLRCouponConverter.convertToCoupons(filteredOffers)
                    CLRCouponResult(coupons = coupons, originalOffers = filteredOffers, isError = false)
                }
                is Results.Failure -> {
                    Logger.error("~!APP(getCoupon)", "[CLR]API error: ${result.error}")
                    CLRCouponResult(emptyList(), emptyList(), isError = true)
                }
            }
        } catch (e: Exception) {
            Logger.error("~!APP(getCoupon)", "[CLR]Exception: ${e.message}", e)
            CLRCouponResult(emptyList(), emptyList(), isError = true)
        }
    }

    /**
     * Waits for the ContentsManager callback. A null list counts as an error, while an empty list
     * counts as success.
     */
    suspend fun getCouponsFromPLX(
        circuitService: ServiceCircuitBreaker.Service? = null
    ): SingleApiResult4Coupon = suspendCancellableCoroutine { continuation ->
        ContentsManager.getCoupons(null, null, ApiResultCallback<List<Coupon>> { coupons ->
            continuation.resume(SingleApiResult4Coupon(coupons, coupons == null))
        })
    }

    /**
     * Reads the in-store carts, deletes the open ones when shouldClearOpenCarts is set, and
     * returns the reservation item ids of every locked cart. A failed fetch or an exception
     * returns an empty set, which leaves all offers unfiltered.
     */
    private suspend fun processCartsAndGetLockedOfferIds(
        repository: ICLRRepository,
        shouldClearOpenCarts: Boolean = false
    ): Set<String> {
        try {
            val carts: List<CLRCart> = when (val results = repository.getCarts(CLRApplication.INSTORE)) {
                is Results.Success -> results.data
                is Results.Failure -> {
                    Logger.debug("CouponManager", "Failed to fetch carts: ${results.error}")
                    return emptySet()
                }
            }
            Logger.debug(
                "CouponManager",
                "Fetched ${carts.size} cart(s) for processing (shouldClearOpenCarts=$shouldClearOpenCarts)"
            )
            if (!shouldClearOpenCarts) {
                Logger.debug("CouponManager", "Skipping open cart clearing (shouldClearOpenCarts=false)")
            } else {
                val openCarts = carts.filter { it.state == CLRCartState.OPEN.value }
                if (openCarts.isEmpty()) {
                    Logger.debug("CouponManager", "No open carts to clear")
                } else {
                    Logger.debug("CouponManager", "Clearing ${openCarts.size} open cart(s)")
                    // A failed delete is only logged and the loop moves on. The cart list is not
                    // fetched again afterwards.
                    for (cart in openCarts) {
                        when (val deleteResult = repository.deleteCart(cart.id)) {
                            is Results.Success -> Logger.debug("CouponManager", "Successfully deleted open cart ${cart.id}")
                            is Results.Failure -> Logger.debug(
                                "CouponManager",
                                "Failed to delete open cart ${cart.id}: ${deleteResult.error}"
                            )
                        }
                    }
                }
            }

            // The locked carts are taken from the list fetched before any deletion.
            val lockedCarts = carts.filter { it.state == CLRCartState.LOCKED.value }
            if (lockedCarts.isEmpty()) {
                Logger.debug("CouponManager", "No locked carts found")
                return emptySet()
            }
            // Ids from all locked carts are merged into one set, so an offer reserved in two carts
            // counts once.
            val lockedOfferIds = lockedCarts.flatMap { cart -> cart.reservations.map { it.itemId } }.toSet()
            Logger.debug(
                "CouponManager",
                "Found ${lockedCarts.size} locked cart(s) with ${lockedOfferIds.size} offer(s)"
            )
            return lockedOfferIds
        } catch (e: Exception) {
            Logger.error("CouponManager", "Error processing CLR carts: ${e.message}", e)
        }
        // Reached only after an exception has been caught.
        return emptySet()
    }

    /**
     * Removes offers that are one-time coupons, in state "InCart" and reserved in a locked cart.
     * With no locked ids, the list is returned as it is.
     */
    private fun filterOneTimeCouponsInLockedCarts(
        offers: List<CLROffer>,
        lockedCartOfferIds: Set<String>
    ): List<CLROffer> {
        if (lockedCartOfferIds.isEmpty()) {
            Logger.debug("CouponManager", "No locked cart offers to filter, returning all offers")
            return offers
        }

        val originalCount = offers.size
        val filteredOffers = offers.filter { offer ->
            val isOneTimeCoupon = offer.isOneTimeCoupon
            val isInCart = offer.offerState == "InCart"

            val offerItemId = if (offer.isReward() && offer.offerInstanceId != null) {
                offer.offerInstanceId
            } else {
                offer.id
            }

            val isInLockedCart = lockedCartOfferIds.contains(offerItemId)

            // All three conditions must hold. A one-time offer that is "InCart" but reserved only
            // in an open cart is kept.
            val shouldFilter = isOneTimeCoupon && isInCart && isInLockedCart

            if (shouldFilter) {
                Logger.debug(
                    "CouponManager",
                    "Filtering out one-time coupon in locked cart: ${offer.id} (itemId: $offerItemId) - ${offer.title}"
                )
            }

            !shouldFilter
        }

        val filteredCount = originalCount - filteredOffers.size
        Logger.debug(
            "CouponManager",
            "Filtered out $filteredCount one-time coupon(s) in locked cart(s)"
        )

        return filteredOffers
    }

    /**
     * With no store URL the result is an error. Otherwise the remaining-coupon call and the menu
     * call run one after the other.
     */
    private suspend fun fetchWmopCoupons(storeUrl: String?): GenericApiResult4Coupon = withContext(Dispatchers.IO) {
        if (storeUrl == null) {
            return@withContext GenericApiResult4Coupon(SingleApiResult4Coupon(null, true), null, true)
        }
        val remainingCouponsOutputResults = CouponRepository.getUserRemainingCoupon()
        val wMopCouponsResult = CouponRepository.getGenericCouponMenu(storeUrl)
        getGenericCouponMenu(remainingCouponsOutputResults, wMopCouponsResult)
    }

    private fun getGenericCouponMenu(
        remainingCouponsOutputResults: Results<McdCoup.GetUserRemainingCouponsOutput?>,
        wMopCouponsResult: Results<McdCoup.GenericCouponMenu?>
    ): GenericApiResult4Coupon {
        // Both calls must succeed before anything is cached or built. On any failure the result is
        // an error and the cached fields keep their earlier values.
        if (remainingCouponsOutputResults is Results.Success && wMopCouponsResult is Results.Success) {
            genericCouponMenu = wMopCouponsResult.data
            userRemainingCouponsOutput = remainingCouponsOutputResults.data
            val couponsFromWMob = getCouponsFromWMob(genericCouponMenu!!, userRemainingCouponsOutput!!)
            val mmrCouponsFromWMob = getMMRCouponsFromWMob(genericCouponMenu!!, userRemainingCouponsOutput!!)
            return GenericApiResult4Coupon(couponsFromWMob, mmrCouponsFromWMob, false)
        }
        return GenericApiResult4Coupon(SingleApiResult4Coupon(null, true), null, true)
    }

    private fun getCouponsFromWMob(
        genericCouponMenu: McdCoup.GenericCouponMenu,
        userRemainingCouponsOutput: McdCoup.GetUserRemainingCouponsOutput
    ): SingleApiResult4Coupon {
        // Stamp coupons are read only when overflow is in use, the user is logged in and stamps
        // are enabled. Otherwise the result is null coupons with no error, so mergeResults adds
        // nothing.
        if (OverflowConfig.usingOverflow() && AuthenticationManager.isLoggedIn() && VsConfig.checkStampIsEnable()) {
            val stampCollection = genericCouponMenu.collectionsList.firstOrNull {
                it.staticId == McdCoup.CollectionStaticId.COLLECTION_STATIC_ID_STAMP
            }
            return SingleApiResult4Coupon(
                CouponFilterJob.getCollectionCoupons(genericCouponMenu, stampCollection, userRemainingCouponsOutput),
                false
            )
        }
        return SingleApiResult4Coupon(null, false)
    }

    private fun getMMRCouponsFromWMob(
        genericCouponMenu: McdCoup.GenericCouponMenu,
        userRemainingCouponsOutput: McdCoup.GetUserRemainingCouponsOutput
    ): Map<McdCoup.CollectionStaticId, SingleApiResult4Coupon>? {
        // The MMR map is built only when overflow is in use and the user is logged in; otherwise
        // it is null.
        if (OverflowConfig.usingOverflow() && AuthenticationManager.isLoggedIn()) {
            val mmrStaticIds = listOf(
                McdCoup.CollectionStaticId.COLLECTION_STATIC_ID_BREAKFAST,
                McdCoup.CollectionStaticId.COLLECTION_STATIC_ID_LUNCH,
                McdCoup.CollectionStaticId.COLLECTION_STATIC_ID_DINNER
            )
            // Breakfast, lunch and dinner collections are kept in the menu's order. The result map
            // is a LinkedHashMap, so it iterates in that order too.
            val mmrCollections = genericCouponMenu.collectionsList.filter { mmrStaticIds.contains(it.staticId) }
            val resultMap = LinkedHashMap<McdCoup.CollectionStaticId, SingleApiResult4Coupon>()
            for (collection in mmrCollections) {
                // The shared mmrCouponsSnap is passed on to CouponFilterJob along with the menu
                // and the user's remaining coupons.
                val mmrCoupons = CouponFilterJob.getCollectionMMRCoupons(
                    genericCouponMenu,
                    collection,
                    userRemainingCouponsOutput,
                    mmrCouponsSnap
                ).toMutableList()
                // The order of the user's owned coupons decides the display order within each
                // collection.
                val couponOrderList = userRemainingCouponsOutput.remainingUserOwnedCouponsList.map { it.couponId }
                orderMMRCoupons(mmrCoupons, couponOrderList)
                resultMap[collection.staticId] = SingleApiResult4Coupon(mmrCoupons, false)
            }
            return resultMap
        }
        return null
    }

    // Sorts MMR coupons by the position of their instance id in the user's owned coupon list
    private fun orderMMRCoupons(mmrCouponList: MutableList<Coupon>, couponOrderList: List<String>?) {
        // A missing or empty order list, or no coupons, leaves the list as it is.
        if (couponOrderList == null || couponOrderList.isEmpty() || mmrCouponList.isEmpty()) {
            return
        }
        // Maps each coupon id to its position. toMap keeps the last position when an id repeats.
        val orderMap = couponOrderList.mapIndexed { index, couponId -> couponId to index }.toMap()
        // Ids not in the order list get Int.MAX_VALUE and go to the end, and the stable sort keeps
        // their relative order. Example: with order [x, y, z], coupons z, q, x become x, z, q.
        mmrCouponList.sortWith { o1, o2 ->
            (orderMap[o1.instanceId] ?: Int.MAX_VALUE).compareTo(orderMap[o2.instanceId] ?: Int.MAX_VALUE)
        }
    }

    /**
     * Keeps delivery coupons that have showInCouponList true and where now lies strictly between
     * the start and expiry times. A coupon missing either time is dropped.
     */
    private suspend fun getDeliveryCoupons(): SingleApiResult4Coupon {
        return when (val results = CouponRepository.getDeliveryCoupon()) {
            is Results.Success -> {
                val response: MdsCouponResponse = results.data as MdsCouponResponse
                val coupons = response.coupons?.filter { coupon ->
                    val startTime = coupon.startTime?.let { OverflowTimeUtil.toDateTime(it) }
                    val expiryTime = coupon.expiryTime?.let { OverflowTimeUtil.toDateTime(it) }
                    val isValidTime = if (startTime != null && expiryTime != null) {
                        val now = DateTime()
                        now.isAfter(startTime) && now.isBefore(expiryTime)
                    } else {
                        false
                    }
                    coupon.showInCouponList == true && isValidTime
                }?.map { it.toDeliveryCoupon() }
                SingleApiResult4Coupon(coupons, false)
            }
            is Results.Failure -> SingleApiResult4Coupon(null, true)
        }
    }

    /**
     * The three store fetchers follow the same pattern: null with no URL, the codes on success,
     * and an empty list marked as an error on failure.
     */
    private suspend fun getDirectSaleProducts(storeUrl: String?): RequestProductCodeResult? {
        if (storeUrl == null) {
            return null
        }
        val results = StoreRepository.getDirectSaleProducts(storeUrl)
        if (results is Results.Success) {
            // A successful response of an unexpected type gives an empty list with no error flag.
            val productCodesList = (results.data as? McdApi.DirectSaleProducts)?.productCodesList ?: ArrayList()
            return RequestProductCodeResult(productCodesList, false)
        }
        return RequestProductCodeResult(ArrayList(), true)
    }

    private suspend fun getProductOutage(storeUrl: String?): RequestProductCodeResult? {
        if (storeUrl == null) {
            return null
        }
        val results = StoreRepository.getProductOutage(storeUrl)
        if (results is Results.Success) {
            val productCodesList = (results.data as? McdApi.ProductOutage)?.productCodesList ?: ArrayList()
            return RequestProductCodeResult(productCodesList, false)
        }
        return RequestProductCodeResult(ArrayList(), true)
    }

    suspend fun getCounterCoupons(storeUrl: String?): RequestProductCodeResult? {
        if (storeUrl == null) {
            return null
        }
        val results = StoreRepository.getCounterCoupons(storeUrl)
        if (results is Results.Success) {
            val productCodesList = (results.data as? McdApi.CounterCoupons)?.productCodesList ?: ArrayList()
            return RequestProductCodeResult(productCodesList, false)
        }
        return RequestProductCodeResult(ArrayList(), true)
    }

    private suspend fun getRecommendedCoupons(): SingleApiResult4Coupon {
        // With the feature off, the result is reported as an error. mergeResults does not read
        // this list when the feature is off.
        if (!RemoteConfigManager.isEnableRecommendedCoupon()) {
            return SingleApiResult4Coupon(null, true)
        }
        val couponStore: Store? = StoreCache.couponStore
        val storeId = couponStore?.storeId()
        // The store id may be null when no coupon store is cached, and it is passed through as
        // null.
        when (val results = CouponRepository.getRecommendedCoupon(storeId)) {
            is Results.Success -> {
                val recommendedCoupon: RecommendedCoupon = results.data as RecommendedCoupon
                return SingleApiResult4Coupon(recommendedCoupon.coupons.map { it.toCoupon() }, false)
            }
            is Results.Failure -> {
                val error = results.error
                // Network errors add their code to the Crashlytics message. Either kind of failure
                // returns null coupons marked as an error.
                if (error is Errors.NetworkError) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable("getRecommendedCoupons Failed code = ${error.code} message = ${error.message}")
                    )
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable("getRecommendedCoupons Failed errorMessage = ${error.message}")
                    )
                }
                return SingleApiResult4Coupon(null, true)
            }
        }
    }

    /**
     * Fetches the banner JSON through ConfigManager and treats each top-level key as a
     * subcategory. A null response resumes with an error.
     */
    private suspend fun getCouponBanners(): SingleApiResult4Coupon = suspendCancellableCoroutine { continuation ->
        ConfigManager.getInstance().getJsonContent(
            "https://www.burgershop.example/api/v1/coupon_banners.json",
            ApiResultCallback<JSONObject> { couponBanners ->
                if (couponBanners == null) {
                    continuation.resume(SingleApiResult4Coupon(null, true))
                    return@ApiResultCallback
                }
                val coupons = ArrayList<Coupon>()
                try {
                    // An exception in any subcategory throws away the banners already built and
                    // reports an error, leaving isLoadCouponBanner unchanged.
                    couponBanners.keys().forEach { subCategory ->
                        handleCouponBanner(coupons, couponBanners, subCategory)
                    }
                    isLoadCouponBanner = true
                    continuation.resume(SingleApiResult4Coupon(coupons, false))
                } catch (e: Exception) {
                    continuation.resume(SingleApiResult4Coupon(null, true))
                }
            }
        )
    }

    private suspend fun filterCouponList(
        couponList: List<Coupon>,
        counterCouponListResult: RequestProductCodeResult?,
        productOutageListResult: RequestProductCodeResult?,
        directSaleProductsResult: RequestProductCodeResult?,
        dataSource: CouponViewModel.CouponDataSource = CouponViewModel.CouponDataSource.CLR
    ): List<Coupon> {
        // CLR coupons go through their own filter, which also checks the direct-sale list.
        if (dataSource == CouponViewModel.CouponDataSource.CLR) {
            return filterCouponListForCLR(
                couponList,
                counterCouponListResult,
                productOutageListResult,
                directSaleProductsResult
            )
        }
        return withContext(Dispatchers.IO) {
            var filteredList: List<Coupon> = couponList
            // The counter filter runs only on a successful fetch. A successful but empty counter
            // list removes every coupon that is not a banner.
            if (counterCouponListResult != null && !counterCouponListResult.isError) {
                filteredList = filterCounterCouponList(filteredList, counterCouponListResult.productCodesList)
            }
            if (productOutageListResult != null && !productOutageListResult.isError) {
                for (coupon in filteredList) {
                    // Out-of-stock coupons are only flagged and stay in the list.
                    coupon.setOutage(productOutageListResult.productCodesList.contains(coupon.productCode))
                }
            }
            filteredList
        }
    }

    private suspend fun filterCouponListForCLR(
        couponList: List<Coupon>,
        counterCouponListResult: RequestProductCodeResult?,
        productOutageListResult: RequestProductCodeResult?,
        directSaleProductsResult: RequestProductCodeResult?
    ): List<Coupon> = withContext(Dispatchers.IO) {
        // All three results are null only when there was no store URL, and then nothing is
        // filtered.
        if (counterCouponListResult == null && productOutageListResult == null && directSaleProductsResult == null) {
            return@withContext couponList
        }
        // A coupon is kept when it is a banner, when its code is on the counter list, or when
        // filterCLRCoupon passes it. A failed counter fetch has an empty list and so matches
        // nothing.
        couponList.filter { coupon ->
            coupon.isBanner ||
                counterCouponListResult?.productCodesList?.contains(coupon.productCode) == true ||
                filterCLRCoupon(coupon, directSaleProductsResult, productOutageListResult)
        }
    }

    // A coupon is kept only when none of its products is out of stock and all of them are sold at the store
    private fun filterCLRCoupon(
        coupon: Coupon,
        directSaleProductsResult: RequestProductCodeResult?,
        productOutageListResult: RequestProductCodeResult?
    ): Boolean {
        // Coupons without product codes fail here and survive only as banners or counter coupons.
        val productCodes: List<String?> = coupon.productCodes?.map { it.value } ?: emptyList()
        if (productCodes.isEmpty()) {
            return false
        }
        val outageCodes = productOutageListResult?.productCodesList ?: emptyList()
        // Example: product codes {A, B} with outage {B} are rejected, while outage {C} lets them
        // go on to the direct-sale check.
        if (outageCodes.isNotEmpty() && productCodes.toSet().intersect(outageCodes.toSet()).isNotEmpty()) {
            return false
        }
        // A missing or failed direct-sale list rejects the coupon.
        if (directSaleProductsResult != null && !directSaleProductsResult.isError) {
            val directSaleCodes = directSaleProductsResult.productCodesList
            if (directSaleCodes.isEmpty()) {
                return false
            }
            val directSaleSet: Set<String?> = directSaleCodes.toSet()
            // Every product code must be sold directly. Example: {A, B} against {A, B, D} passes,
            // but {A, E} fails.
            return productCodes.toSet().all { directSaleSet.contains(it) }
        }
        return false
    }

    // Like filterCLRCoupon, but out-of-stock products only mark the coupon as outage
    private fun filterCLRMMRCoupon(
        coupon: Coupon,
        directSaleProductsResult: RequestProductCodeResult?,
        productOutageListResult: RequestProductCodeResult?
    ): Boolean {
        val productCodes: List<String?> = coupon.productCodes?.map { it.value } ?: emptyList()
        if (productCodes.isEmpty()) {
            return false
        }
        val outageCodes = productOutageListResult?.productCodesList ?: emptyList()
        if (outageCodes.isNotEmpty()) {
            // The outage flag is only updated when the outage list has entries, so an earlier flag
            // stays as it was otherwise.
            coupon.setOutage(productCodes.toSet().intersect(outageCodes.toSet()).isNotEmpty())
        }
        if (directSaleProductsResult != null && !directSaleProductsResult.isError) {
            val directSaleCodes = directSaleProductsResult.productCodesList
            if (directSaleCodes.isEmpty()) {
                return false
            }
            val directSaleSet: Set<String?> = directSaleCodes.toSet()
            return productCodes.toSet().all { directSaleSet.contains(it) }
        }
        return false
    }

    /**
     * Banners are always kept. Other coupons need their productCode in the given list.
     */
    private fun filterCounterCouponList(couponList: List<Coupon>, productCodesList: List<String>): MutableList<Coupon> {
        return couponList.toMutableList()
            .filter { coupon -> if (coupon.isBanner) true else productCodesList.contains(coupon.productCode) }
            .toMutableList()
    }

    private fun filterCouponBanner(coupons: List<Coupon>): ArrayList<Coupon> {
        val bannerList = ArrayList<Coupon>()
        for (coupon in coupons) {
            // Only coupons with couponId 0 and a daypart other than "24h" depend on the time of
            // day. All other coupons are kept.
            if ("24h" != coupon.daypart && coupon.couponId == 0) {
                if ("breakfast" == coupon.daypart && TimeUtil.getMenuTypeTime() == MenuTypeTime.BREAKFAST) {
                    bannerList.add(coupon)
                    continue
                }
                if ("regular" == coupon.daypart) {
                    // Regular banners show during both the REGULAR and the LUNCH menu times.
                    if (TimeUtil.getMenuTypeTime() == MenuTypeTime.REGULAR || TimeUtil.getMenuTypeTime() == MenuTypeTime.LUNCH) {
                        bannerList.add(coupon)
                        continue
                    }
                }
                if ("lunch" == coupon.daypart && TimeUtil.getMenuTypeTime() == MenuTypeTime.LUNCH) {
                    bannerList.add(coupon)
                    continue
                }
                if ("dinner" == coupon.daypart && TimeUtil.getMenuTypeTime() == MenuTypeTime.DINNER) {
                    bannerList.add(coupon)
                }
                // Time-bound coupons whose daypart does not match the current menu time are
                // dropped. Example: a dinner banner checked at LUNCH is left out.
                continue
            }
            bannerList.add(coupon)
        }
        return bannerList
    }

    /**
     * Removes one-time coupons whose offer is already held by an order item. Other coupons are
     * kept.
     */
    private fun filterInOrderOneTimeCoupon(couponList: List<Coupon>): List<Coupon> {
        return couponList.toMutableList().filter { coupon ->
            !(OffersManager.inInOrderItemOfferIdList(coupon) && coupon.isOneTimeCoupon)
        }
    }

    /**
     * Builds the list to save: general coupons, marked as recommended when that is enabled, then
     * banners, then wMop coupons. Each gets its position as subWeight. The list is then
     * categorized, pending redemptions are merged in, and both the coupon and redemption tables
     * are replaced.
     */
    private fun mergeResults(
        generalCoupons: SingleApiResult4Coupon,
        wMopCoupons: SingleApiResult4Coupon,
        couponBanners: SingleApiResult4Coupon,
        recommendedCouponList: SingleApiResult4Coupon,
        dataSource: CouponViewModel.CouponDataSource = CouponViewModel.CouponDataSource.CLR
    ): SingleApiResult4Coupon {
        // This snapshot is read before the new rows are saved, so the returned result holds the
        // rows from the previous refresh.
        val savedSortedCoupons = DatabaseManager.loadConstraint(
            Coupon::class.java,
            null,
            arrayOf("weight", "subWeight", "mergedId"),
            arrayOf(Sort.DESCENDING, Sort.ASCENDING, Sort.ASCENDING)
        )
        val result = SingleApiResult4Coupon(savedSortedCoupons, generalCoupons.isError)
        val mergedList: ArrayList<Coupon> = if (RemoteConfigManager.isEnableRecommendedCoupon()) {
            // getCoupon passes an ArrayList here, so the cast succeeds and the recommended marking
            // works on that list.
            val generalList = generalCoupons.coupons as? ArrayList<Coupon>
            CouponUtil.markerRecommendedCoupon(
                generalList ?: ArrayList(),
                recommendedCouponList.coupons
            ) as? ArrayList<Coupon> ?: ArrayList()
        } else {
            generalCoupons.coupons as? ArrayList<Coupon> ?: ArrayList()
        }
        // Banners and then wMop coupons are appended after the general coupons, so they get the
        // higher subWeights.
        couponBanners.coupons?.let { mergedList.addAll(it) }
        wMopCoupons.coupons?.let { mergedList.addAll(it) }

        // subWeight is the position in the merged list. Example: three general coupons and one
        // banner get 0, 1, 2 and 3, which orders them within equal weights.
        var subWeight = 0
        for (coupon in mergedList) {
            Logger.error("~!APP(getCoupon)", "[******]coupon[get] >> ${coupon.mergedId}")
            coupon.setSubWeight(subWeight)
            subWeight++
        }

        val savedCouponList = DatabaseManager.load(Coupon::class.java)
        val couponRedeemedList = DatabaseManager.load(CouponRedeemed::class.java)
        val newCouponList = ArrayList<Coupon>()
        // Only coupons that categorizeCoupon accepts reach newCouponList: tagged with a known tag,
        // not used and not excluded. The HS empty placeholder may be added too. Coupons without a
        // known tag are not saved.
        categorizeCoupon(ArrayList(mergedList), newCouponList, null, null, null, null, null, null, null, null, null, null)
        // savedCouponList is the previous table, which lets a redeemed coupon that has dropped out
        // of the fresh list be put back while its dates are still valid.
        mergeCoupon(savedCouponList, newCouponList, couponRedeemedList)
        for (coupon in newCouponList) {
            Logger.error("~!APP(getCoupon)", "[******]coupon[sav] >> ${coupon.mergedId}")
        }
        // Both tables are replaced completely. mergeCoupon has already removed from the redemption
        // list any entries it could not match.
        DatabaseManager.removeAllAndSave(CouponRedeemed::class.java, couponRedeemedList)
        DatabaseManager.removeAllAndSave(Coupon::class.java, newCouponList)
        return result
    }

    /**
     * Sorts coupons into the category lists by tag and skips every null list. One coupon can go
     * into several lists. allCouponList collects each coupon that matched at least one tag, plus
     * an HS empty placeholder when no ordinary happy-meal coupon was seen. A KODO banner is put at
     * the head of a non-empty KODO list.
     */
    fun categorizeCoupon(
        newCouponList: List<Coupon>,
        allCouponList: MutableList<Coupon>?,
        regularCouponList: MutableList<Coupon>?,
        happyMealCouponList: MutableList<Coupon>?,
        breakfastCouponList: MutableList<Coupon>?,
        snackCouponList: MutableList<Coupon>?,
        myCouponList: MutableList<Coupon>?,
        kodoCouponList: MutableList<Coupon>?,
        lunchCouponList: MutableList<Coupon>?,
        dinnerCouponList: MutableList<Coupon>?,
        stampCouponList: MutableList<Coupon>?,
        recommendedCouponList: MutableList<Coupon>?
    ) {
        Date()
        var minFixedHappyMealWeight = Int.MAX_VALUE
        var hasHappyMeal = false
        var hasFixedHappyMeal = false
        for (c in newCouponList) {
            val couponstate = c.couponstate
            // Used coupons, coupons without tags, and coupons tagged Coupon_Type_NGLP_exclude
            // are never categorised.
            if (couponstate != null && couponstate == Coupon.CouponState.Used) {
                continue
            }
            // A coupon without tags is skipped before any list gets it.
            val tags: RealmList<RealmString> = c.tags ?: continue
            if (tags.any { it.value == "Coupon_Type_NGLP_exclude" }) {
                continue
            }
            var tagFlag = false
            // Each tag is checked separately, so a coupon tagged "breakfast" and "lunch" lands in
            // both lists.
            for (tag in tags) {
                when (tag.value) {
                    "breakfast" -> {
                        breakfastCouponList?.add(c)
                        tagFlag = true
                    }

                    "dinner" -> {
                        dinnerCouponList?.add(c)
                        tagFlag = true
                    }

                    "mycoupon" -> {
                        myCouponList?.add(c)
                        tagFlag = true
                    }

                    "hm" -> {
                        val couponGenerator = c.couponGenerator
                        // In-house HS banner and HS empty coupons count as fixed happy-meal coupons.
                        // minFixedHappyMealWeight tracks their lowest weight, staying
                        // Int.MAX_VALUE when there are none.
                        if (couponGenerator != Coupon.CouponGenerator.IN_HOUSE_HS_BANNER && couponGenerator != Coupon.CouponGenerator.IN_HOUSE_HS_EMPTY) {
                            hasHappyMeal = true
                        } else {
                            if (minFixedHappyMealWeight > c.weight) {
                                minFixedHappyMealWeight = c.weight
                            }
                            hasFixedHappyMeal = true
                        }
                        happyMealCouponList?.add(c)
                        tagFlag = true
                    }

                    "lunch" -> {
                        lunchCouponList?.add(c)
                        tagFlag = true
                    }

                    "snack" -> {
                        snackCouponList?.add(c)
                        tagFlag = true
                    }

                    "stamp" -> {
                        stampCouponList?.add(c)
                        tagFlag = true
                    }

                    "Coupon_Type_KODO" -> {
                        kodoCouponList?.add(c)
                        tagFlag = true
                    }

                    "recommended" -> {
                        recommendedCouponList?.add(c)
                        tagFlag = true
                    }
                }
            }

            // Coupons with no recognised tag reach none of the combined lists.
            if (tagFlag) {
                allCouponList?.add(c)
                // hasFixedHappyMeal only ever becomes true, so every tagged coupon goes into
                // regularCouponList until the first fixed happy-meal coupon appears, and none does
                // after that. The order of newCouponList therefore matters, and both branches
                // below add the coupon.
                if (!hasFixedHappyMeal && regularCouponList != null) {
                    if (c.couponId == 0 && c.tags[0]?.value == "regular") {
                        regularCouponList.add(c)
                        continue
                    }
                    regularCouponList.add(c)
                }
            }
        }

        Logger.error("~!APP(getCoupon)", "[******]hasHappyMeal >> $hasHappyMeal")
        // The placeholder's weight is one below the lowest fixed happy-meal weight. Example: fixed
        // weights 50 and 30 give 29. With no fixed coupons it is Int.MAX_VALUE - 1.
        if (!hasHappyMeal && allCouponList != null) {
            val coupon4InHouseHSEmpty = Coupon4InHouseHSEmpty(minFixedHappyMealWeight - 1)
            allCouponList.add(coupon4InHouseHSEmpty.coupon)
        }

        // The KODO banner gets the same derived weight and is inserted at index 0.
        if (kodoCouponList != null && kodoCouponList.isNotEmpty()) {
            val couponKODOBanner = Coupon4InHouseKODOBanner(minFixedHappyMealWeight - 1)
            kodoCouponList.add(0, couponKODOBanner.coupon)
        }
    }

    /**
     * A coupon not found in the snapshot is treated as checkout-able. Otherwise the cached menu
     * and remaining-coupon output decide, and both are null until a wMop fetch has succeeded.
     */
    fun checkMMRCouponIsCheckoutAble(instanceId: String): Boolean {
        val coupon = mmrCouponsSnap[instanceId] ?: return true
        return CouponFilterJob.isCouponCheckoutAble(
            coupon,
            genericMenu = genericCouponMenu,
            userRemainingCouponIds = userRemainingCouponsOutput?.remainingCouponIdsList,
            remainingUserOwnedCoupons = userRemainingCouponsOutput?.remainingUserOwnedCouponsList
        )
    }

    private fun shouldDisplayCouponForDataSource(
        redeemedCoupon: CouponRedeemed,
        availableCoupons: List<Coupon>,
        dataSource: CouponViewModel.CouponDataSource
    ): Boolean {
        // Only CLR filters. CLR generators, and any generator other than the VMOB ones, are always
        // shown. VMOB coupons need an available coupon with the same couponId that is KODO
        // or stamp-tagged.
        if (dataSource != CouponViewModel.CouponDataSource.CLR) {
            return true
        }
        if (redeemedCoupon.couponGenerator == Coupon.CouponGenerator.CLR_NORMAL || redeemedCoupon.couponGenerator == Coupon.CouponGenerator.CLR_REWARD) {
            return true
        }
        if (redeemedCoupon.couponGenerator != Coupon.CouponGenerator.VMOB_NORMAL && redeemedCoupon.couponGenerator != Coupon.CouponGenerator.VMOB_REWARD) {
            return true
        }
        // The first available coupon with the same couponId decides. If there is none, the
        // redeemed VMOB coupon is hidden.
        val coupon = availableCoupons.firstOrNull { it.couponId == redeemedCoupon.couponId } ?: return false
        if (coupon.isKODO) {
            return true
        }
        if (coupon.getRealTags().contains("stamp")) {
            return true
        }
        return false
    }

    fun accessLocalCoupon(productCode: String): Coupon? {
        // Returns the first stored row with this productCode, even when several coupons share it.
        return DatabaseManager.loadFirstByField(Coupon::class.java, "productCode", productCode)
    }

    fun getFirstCoupon(mergedId: String?): Coupon? {
        // Looks up a stored coupon by mergedId, with a query built fresh for each call.
        return DatabaseManager.loadFirstConstraint(
            Coupon::class.java,
            object : DatabaseManager.WhereConstraint<Coupon>() {
                override fun constraint(realmQuery: RealmQuery<Coupon>): RealmQuery<Coupon> {
                    return realmQuery.equalTo("mergedId", mergedId)
                }
            }
        )
    }


    /**
     * Collapses coupons that share a sourceCouponId into the first one seen, whose count becomes
     * the size of the group. Coupons without a sourceCouponId pass through one by one. Example:
     * three coupons with source "A" give one coupon with count 3. The representative coupons are
     * changed in place.
     */
    fun mergeSameCoupon(couponList: List<Coupon>): List<Coupon> {
        val couponMergeList = mutableListOf<Coupon>()
        val couponMergeHashMap = hashMapOf<String?, Coupon>()
        for (coupon in couponList) {
            if (coupon.sourceCouponId == null) {
                couponMergeList.add(coupon)
                continue
            }

            val couponSourceKey = coupon.sourceCouponId
            // The first coupon of a group becomes its representative, with count reset to 0 before
            // the increment below.
            val cp = couponMergeHashMap[couponSourceKey] ?: run {
                coupon.count = 0
                couponMergeHashMap[couponSourceKey] = coupon
                coupon
            }

            val count = cp.count ?: 0
            cp.count = count + 1
        }
        // Ungrouped coupons come first in input order, followed by the representatives in HashMap
        // order, which is not the input order.
        couponMergeList.addAll(couponMergeHashMap.values)
        return couponMergeList
    }

    /**
     * Links each redemption to its coupon, looking first in the new list and then among saved
     * coupons still within their dates. Matched coupons are marked Activated, and their texts are
     * copied onto the redemption. couponRedeemedList is trimmed to matched redemptions only. The
     * return value is true when some redemption matched neither list.
     */
    fun mergeCoupon(
        couponList: List<Coupon>?,
        newCouponList: MutableList<Coupon>?,
        couponRedeemedList: MutableList<CouponRedeemed>?
    ): Boolean {
        var hasBothStatusPairs = false
        // With nothing to merge, both lists are left untouched, including any redemptions that
        // have no coupon.
        if (newCouponList == null || newCouponList.isEmpty() || couponRedeemedList == null || couponRedeemedList.isEmpty()) {
            return false
        }
        val currentDate = Date()
        val couponHashMap = HashMap<String?, Coupon>()
        for (coupon in newCouponList) {
            couponHashMap[coupon.mergedId] = coupon
        }

        // A saved coupon counts as valid when now lies within its dates, both ends included. A
        // null start or end leaves that side open.
        val validApiCouponHashMap = HashMap<String?, Coupon?>()
        if (couponList != null) {
            for (coupon in couponList) {
                val isValidTime = ((coupon.startDate == null) || coupon.startDate!!.compareTo(currentDate) <= 0)
                        && ((coupon.endDate == null) || coupon.endDate!!.compareTo(currentDate) >= 0)
                if (isValidTime) {
                    validApiCouponHashMap[coupon.mergedId] = coupon
                }
            }
        }
        // Starts as a copy of every redemption and loses each one that finds a coupon. Whatever is
        // left is then removed from the caller's list.
        val couponRedeemedMergeList: MutableList<CouponRedeemed> = ArrayList<CouponRedeemed>(couponRedeemedList)
        for (couponRedeemed in couponRedeemedList) {
            var hasCouponBranch = 0
            // The fresh coupon is tried first and the still-valid saved coupon second.
            // hasCouponBranch counts how many of the two were null before a match.
            for (coupon in listOf(couponHashMap[couponRedeemed.mergedId], validApiCouponHashMap[couponRedeemed.mergedId])) {
                if (coupon == null) {
                    hasCouponBranch++
                    continue
                }
                coupon.couponstate = Coupon.CouponState.Activated
                coupon.couponRedeemed = couponRedeemed
                // The title is filled in only when the redemption has none. The other texts are
                // always overwritten with the coupon's.
                if (couponRedeemed.title == null || couponRedeemed.title!!.isEmpty()) {
                    couponRedeemed.title = coupon.title
                }
                couponRedeemed.subTitle = coupon.subTitle
                couponRedeemed.typeText = coupon.typeText
                couponRedeemed.offerType = coupon.offerType
                couponRedeemed.offerTypeColor = coupon.offerTypeColor
                couponRedeemed.description = coupon.description
                couponRedeemedMergeList.remove(couponRedeemed)
                // A count of 1 means only the saved coupon matched, so it is added back to the new
                // list. Int.MIN_VALUE sorts it first among coupons of the same weight.
                if (hasCouponBranch == 1) {
                    coupon.setSubWeight(Int.MIN_VALUE)
                    newCouponList.add(coupon)
                }
                break
            }
            // A count of 2 means neither list had the coupon.
            if (hasCouponBranch == 2) {
                hasBothStatusPairs = true
            }
        }

        couponRedeemedList.removeAll(couponRedeemedMergeList)
        return hasBothStatusPairs
    }

    /**
     * Returns 0 when there are no redemptions. Otherwise the stored timer is reused while its
     * expireTime is at most 1800000 milliseconds past elapsedRealtime, which includes timers
     * already passed. Any other case saves a new timer.
     */
    fun getCouponExpireTime(couponRedeemedList: List<CouponRedeemed?>?): Long {
        return if (couponRedeemedList == null || couponRedeemedList.isEmpty()) {
            0
        } else {
            val couponTimer = DatabaseManager.loadFirst(CouponTimer::class.java)
            // Example: with elapsedRealtime at 5000000, a stored expireTime of 6000000 is reused,
            // while 7000000 is replaced by 6800000.
            if (couponTimer != null && couponTimer.expireTime - SystemClock.elapsedRealtime() <= 1800000L) {
                couponTimer.expireTime
            } else {
                initAndSaveCouponExpireTime()
            }
        }
    }

    /**
     * The expiry is measured on elapsedRealtime. It replaces every stored timer and returns the
     * new value.
     */
    fun initAndSaveCouponExpireTime(): Long {
        val expireTime = (SystemClock.elapsedRealtime() + 1800000L)
        val couponTimer = CouponTimer()
        couponTimer.setExpireTime(expireTime)
        DatabaseManager.removeAllAndSave(CouponTimer::class.java, couponTimer)
        Logger.debug("createCouponTimerTask", "save time = $expireTime")
        return expireTime
    }


    /**
     * True when any redemption has offerTypeColor "Silver" or "Gold". A null list gives false.
     */
    fun isShowTimer(couponRedeemedList: List<CouponRedeemed>?): Boolean {
        if (couponRedeemedList != null) {
            for (couponRedeemed in couponRedeemedList) {
                if (couponRedeemed.offerTypeColor == "Silver"
                    || couponRedeemed.offerTypeColor == "Gold"
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun isShowTimer(couponRedeemed: CouponRedeemed?): Boolean {
        return if (couponRedeemed != null && (couponRedeemed.offerTypeColor == "Silver"
            || couponRedeemed.offerTypeColor == "Gold")
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Clears every redemption and the timer, then refreshes from the CLR source with the same tag.
     */
    fun cancelAllCoupon(tag: String? = null) {
        cancelAllCouponWithCallback(tag) {
            getCoupon(tag, null, null, CouponViewModel.CouponDataSource.CLR)
        }
    }

    /**
     * Same as the other overload, but logs the end event, when it has an id, before refreshing.
     */
    fun cancelAllCoupon(
        tag: String,
        couponBaseLogEvent: CouponBaseLogEvent?,
    ) {

        cancelAllCouponWithCallback(tag){
            if(couponBaseLogEvent != null){
                if (couponBaseLogEvent.endLogEventId != null) {
                    ContentsManager.logEvent(
                        couponBaseLogEvent.endLogEventId,
                        couponBaseLogEvent.logEventTags
                    )
                }

            }
            getCoupon(tag, null, null, CouponViewModel.CouponDataSource.CLR)
        }
    }

    /**
     * Removes all redemptions and the timer right away, then calls the callback with null when one
     * is given.
     */
    fun cancelAllCouponWithCallback(
        tag: String? = null,
        apiResultCallback: ApiSuccessResultCallback<Void?>?,
    ) {
        DatabaseManager.removeAll(CouponRedeemed::class.java)
        DatabaseManager.removeAll(CouponTimer::class.java)
        apiResultCallback?.onSuccess(null)
    }

    /**
     * Keeps only the Silver and Gold redemptions and saves them back. The timer is removed once
     * none remain.
     */
    fun cancelCouponNoShowTimer() {
        val couponRedeemedList = DatabaseManager.load(CouponRedeemed::class.java)
        val iterator = couponRedeemedList.iterator()
        while (iterator.hasNext()) {
            if (!isShowTimer(iterator.next())) {
                iterator.remove()
            }
        }
        DatabaseManager.removeAllAndSave(CouponRedeemed::class.java, couponRedeemedList)
        if (couponRedeemedList.isEmpty()) {
            DatabaseManager.removeAll(CouponTimer::class.java)
        }
    }

    /**
     * Sends the redemption and refreshes once the callback runs. If a refresh is already running
     * at that moment, this refresh is dropped by getCoupon's guard.
     */
    fun useCoupon(
        tag: String,
        felicaCoupon: Coupon,
        orderNumber: Int,
        couponBaseLogEvent: CouponBaseLogEvent,
        dataSource: CouponViewModel.CouponDataSource = CouponViewModel.CouponDataSource.CLR,
    ) {
        checkUseCouponProcess = true
        ContentsManager.postCouponRedeemed(felicaCoupon, ApiResultCallback{
            // The flag is cleared whatever the callback received.
            checkUseCouponProcess = false
            getCoupon(tag, null, null, dataSource)
        })
    }

    /**
     * True only when the data source is CLR and the coupon is both one-time and KODO. Any
     * exception while reading these gives false.
     */
    fun shouldShowKODOCouponWarning(coupon: Coupon): Boolean {
        val isCLR: Boolean
        val isOneTimeCoupon: Boolean
        val isKODOCoupon: Boolean
        try {
            isCLR = CouponViewModel().getCurrentDataSource() == CouponViewModel.CouponDataSource.CLR
            isOneTimeCoupon = coupon.isOneTimeCoupon
            isKODOCoupon = coupon.isKODO
        } catch (e: Exception) {
            Logger.error("CouponManager", "Error checking KODO coupon warning conditions: ${e.message}", e)
            return false
        }
        return isCLR && isOneTimeCoupon && isKODOCoupon
    }

    fun showKODOCouponWarningDialog(
        context: Context,
        tag: String,
        coupon: Coupon,
        orderNumber: Int,
        couponBaseLogEvent: CouponBaseLogEvent,
        onConfirm: Runnable
    ) {
        // Confirming runs onConfirm first and then redeems the coupon, always through the CLR
        // source.
        DialogUtils.showOneButtonAlertDialog(
            context,
            context.getString(R.string.kodo_coupon_warning_title),
            context.getString(R.string.kodo_coupon_warning_message),
            context.getString(R.string.kodo_coupon_warning_button),
            {
                onConfirm.run()
                useCoupon(tag, coupon, orderNumber, couponBaseLogEvent, CouponViewModel.CouponDataSource.CLR)
            },
            true
        )
    }

    /**
     * Removes the redemption with this mergedId and saves the rest, dropping the timer if none
     * remain. It then logs the end and "cancelled" events when a log event is given, and
     * refreshes.
     */
    fun cancelCoupon(
        tag: String,
        mergedId: String,
        couponBaseLogEvent: CouponBaseLogEvent?,
        dataSource: CouponViewModel.CouponDataSource = CouponViewModel.CouponDataSource.CLR
    ) {
        val couponRedeemedList = DatabaseManager.load(CouponRedeemed::class.java)
        val iterator = couponRedeemedList.iterator()
        while (iterator.hasNext()) {
            val couponRedeemed = iterator.next()
            // Only the first matching redemption is removed.
            if (couponRedeemed.mergedId == mergedId) {
                iterator.remove()
                break
            }
        }

        DatabaseManager.removeAllAndSave(CouponRedeemed::class.java, couponRedeemedList)
        if (couponRedeemedList.isEmpty()) {
            DatabaseManager.removeAll(CouponTimer::class.java)
        }

        if(couponBaseLogEvent != null) {
            if (couponBaseLogEvent.endLogEventId != null) {
                ContentsManager.logEvent(
                    couponBaseLogEvent.endLogEventId,
                    couponBaseLogEvent.logEventTags
                )
            }
            FirebaseEvent("cancelled", couponBaseLogEvent).logEvent()
        }
        getCoupon(tag, null, null, dataSource)
    }


    fun isCheckUseCouponProcess(): Boolean = checkUseCouponProcess

    /**
     * Turns one subcategory's banner array into in-house HS banner coupons. A missing key or the
     * literal string "null" adds nothing, and a malformed value throws for the caller to handle.
     */
    @Throws(JSONException::class)
    private fun handleCouponBanner(coupons: ArrayList<Coupon>, couponBanners: JSONObject?, subCategory: String) {
        if (couponBanners != null && couponBanners.has(subCategory)) {
            if (couponBanners.getString(subCategory) == "null") {
                return
            }

            val listType = object : TypeToken<List<CouponBanner>>() {}.type
            val couponBannerList: List<CouponBanner> = Gson().fromJson(couponBanners.getString(subCategory), listType)
            // Numbering starts again at 1 for each subcategory, and "all" is passed on as
            // "regular".
            var index = 1
            for (couponBanner in couponBannerList) {
                val coupon = Coupon4InHouseHSBanner(couponBanner,
                    index++,
                    if(subCategory == "all") "regular" else subCategory)
                coupons.add(coupon.coupon)
            }
        }
    }

    /**
     * Sorts by end date, earliest first, with undated coupons last. Example: ends of May 3, none
     * and May 1 come out as May 1, May 3, none.
     */
    fun sortMMRCouponsByEndDate(couponList: MutableList<Coupon>) {
        couponList.sortWith { o1, o2 ->
            if (o1.endDate == null && o2.endDate == null) {
                return@sortWith 0
            } else if (o1.endDate == null) {
                return@sortWith 1
            } else if (o2.endDate == null) {
                return@sortWith -1
            } else {
                return@sortWith o1.endDate!!.compareTo(o2.endDate!!)
            }
        }
    }

    /**
     * Applies the counter filter and sets outage flags only when both lists were fetched
     * successfully; otherwise the coupons come back as they are. A null input gives an empty list.
     */
    private fun handleMMROutage(mmrCoupons: List<Coupon>?, counterCouponListResult: RequestProductCodeResult?, productOutageListResult: RequestProductCodeResult?): List<Coupon> {
        var coupons: List<Coupon> = mmrCoupons ?: return ArrayList()
        if (counterCouponListResult != null && !counterCouponListResult.isError && productOutageListResult != null && !productOutageListResult.isError) {
            coupons = filterCounterCouponList(coupons, counterCouponListResult.productCodesList).toMutableList()
            for (couponResult in coupons) {
                couponResult.setOutage(productOutageListResult.productCodesList.contains(couponResult.productCode))
            }
        }
        return coupons
    }

    /**
     * True when exactly one list is null, when the sizes differ, or when some old mergedId is
     * missing from the new list. Both lists null gives false. Example: old [a, b] and new [a, c]
     * gives true.
     */
    private fun checkCouponUpdate(oldList: List<Coupon>?, newList: List<Coupon>?): Boolean {
        var flag = false
        if (oldList == null && newList != null) {
            return true
        } else if (oldList != null && newList == null) {
            return true
        }
        if (oldList == null || newList == null) {
            return false
        }
        if (oldList.size != newList.size) {
            return true
        }
        for (oldItem in oldList) {
            for (newItem in newList) {
                if (oldItem.mergedId == newItem.mergedId) {
                    flag = true
                    break
                }
            }
            if (!flag) {
                return true
            }
            flag = false
        }

        return false
    }

    /**
     * Loads the saved favorites and merges them only when there are any.
     */
    private fun mergeFavorite(couponList: List<Coupon>) {
        val favoriteList = DatabaseManager.load<Favorite>(Favorite::class.java)
        if (!favoriteList.isNullOrEmpty()) {
            mergeFavorite(couponList, favoriteList)
        }
    }


    /**
     * Sets each favorite on the first coupon with the same mergedId. The caller's favoriteList is
     * then cut down to the favorites that matched, and it is emptied completely when couponList is
     * empty.
     */
    fun mergeFavorite(couponList: List<Coupon>, favoriteList: MutableList<Favorite>) {
        val removeFavoriteList = ArrayList<Favorite>(favoriteList)
        if (couponList.isNotEmpty()) {
            for (favorite in favoriteList) {
                for (coupon in couponList) {
                    if (favorite.mergedId == coupon.mergedId) {
                        coupon.setFavorite(favorite)
                        removeFavoriteList.remove(favorite)
                        break
                    }
                }
            }
        }
        favoriteList.removeAll(removeFavoriteList)
    }


    /**
     * Stops a running refresh along with any other work on the scope. The next getCoupon builds a
     * new scope.
     */
    fun cancel() {
        managerJob.cancel()
    }

}
