/*
 * Fetches coupon data from several sources at once, merges and filters it, and publishes the
 * outcome as one CouponListEvent on the default EventBus. On repeat loads a circuit breaker
 * decides whether to skip, probe one service before the other, or fetch both in parallel. The two
 * main fetches write into shared Ref holders that are read once both are done. Results are also
 * stored in CouponManager fields such as currentClrOffers and mmrCouponsMap. Each exit path sets
 * CouponManager.getCouponJob to null, and any exception other than cancellation posts an event
 * with every error flag set.
 */
package jp.co.ralnotra.android.util

import io.realm.Sort

import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.event.coupon.CouponListEvent
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon
import jp.co.ralnotra.android.job.SettingJob
import jp.co.ralnotra.android.kotlinx.clampRewardEndDateInPlace
import jp.co.ralnotra.android.kotlinx.markAsClrMMRCoupon
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.model.Notification
import jp.co.ralnotra.android.model.clr.CLRCouponConverter
import jp.co.ralnotra.android.model.clr.isActiveNGLPKodo
import jp.co.ralnotra.android.model.clr.isMMRReward
import jp.co.ralnotra.android.overflow.model.getStoreUrl
import jp.co.ralnotra.android.view.coupon.CouponViewModel
import jp.co.ralnotra.android.view.mop.utils.OffersManager
import jp.co.ralnotra.android.wmop.model.proto.McdCoup

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import org.greenrobot.eventbus.EventBus

/**
 * 各ソースからクーポンを取得・統合し、[CouponListEvent] を投稿する。
 */
internal suspend fun loadCoupons(
    isFirstLoad: Boolean, dataSource: CouponViewModel.CouponDataSource, tag: String,
    targetCoupon: PendingUseCoupon?, pendingUseCoupon: PendingUseCoupon?,
    shouldClearOpenCarts: Boolean
) = coroutineScope {
    // Everything runs inside this try, so an exception from any fetch, database read or `!!` below
    // ends in the error event of the last catch block.
    try {
        val mopService = ServiceCircuitBreaker.Service.COUPON_MOP
        val wmopService = ServiceCircuitBreaker.Service.COUPON_WMOP
        // When no coupon store is cached, this is empty. The store-dependent results are then not
        // awaited further down, and their defaults are used instead.
        val wmopBaseUrl: String = StoreCache.couponStore?.getStoreUrl().orEmpty()
        // 更新をスキップした場合は前回の状態を保持したまま通知する
        val onSkipped = {
            EventBus.getDefault().post(CouponListEvent().apply { circuitSkipped = true })
            CouponManager.getCouponJob = null
        }
        // A deferred stays null when its service already ran inline as a probe, so the awaits
        // below skip it.
        val mopDeferred: Deferred<*>?
        var wmopDeferred: Deferred<*>?
        val mopResult = Ref.ObjectRef<CLRCouponResult>()
        val wmopResult = Ref.ObjectRef<CouponManager.GenericApiResult4Coupon>()
        // A first load bypasses the circuit breaker and fetches both services in parallel.
        if (isFirstLoad) {
            mopDeferred = async { loadClrOrMop(shouldClearOpenCarts, mopService, mopResult) }
            wmopDeferred = async { loadWmop(wmopBaseUrl, wmopResult) }
        } else {
            when (ServiceCircuitBreaker.shared.planRound(mopService, wmopService)) {
                ServiceCircuitBreaker.RoundPlan.SKIP -> {
                    Logger.debug("CouponManager", "circuit open ($mopService/$wmopService) — skip refresh, keep previous state")
                    onSkipped()
                    // Returns from the coroutineScope block only. No other async has been launched
                    // yet on this path, so nothing is left running.
                    return@coroutineScope
                }
                ServiceCircuitBreaker.RoundPlan.PROBE_PRIMARY_FIRST -> {
                    // The probe runs inline and returns a success flag. The other service is
                    // fetched only if the probe succeeds.
                    if (!loadClrOrMop(shouldClearOpenCarts, mopService, mopResult)) {
                        Logger.debug("CouponManager", "$mopService probe failed — skip refresh, keep previous state")
                        onSkipped()
                        return@coroutineScope
                    }
                    mopDeferred = null
                    wmopDeferred = async { loadWmop(wmopBaseUrl, wmopResult) }
                }
                ServiceCircuitBreaker.RoundPlan.PROBE_SECONDARY_FIRST -> {
                    if (!loadWmop(wmopBaseUrl, wmopResult)) {
                        Logger.debug("CouponManager", "$wmopService probe failed — skip refresh, keep previous state")
                        onSkipped()
                        return@coroutineScope
                    }
                    wmopDeferred = null
                    mopDeferred = async { loadClrOrMop(shouldClearOpenCarts, mopService, mopResult) }
                }
                ServiceCircuitBreaker.RoundPlan.PARALLEL -> {
                    mopDeferred = async { loadClrOrMop(shouldClearOpenCarts, mopService, mopResult) }
                    wmopDeferred = async { loadWmop(wmopBaseUrl, wmopResult) }
                }
            }
        }

        // These start only after the plan allows a refresh. They run while the MOP/WMOP results
        // are awaited below.
        val deliveryCouponsDeferred = async { loadDeliveryCoupons() }
        val counterCouponsDeferred = async { loadCounterCoupons(wmopBaseUrl) }
        val productOutageDeferred = async { loadProductOutage(wmopBaseUrl) }
        val couponBannersDeferred = async { loadCouponBanners() }
        val recommendedCouponsDeferred = async { loadRecommendedCoupons() }
        // The reward catalog is fetched only for the CLR data source. Otherwise the clamping below
        // gets an empty map.
        val rewardCatalogDeferred = if (dataSource == CouponViewModel.CouponDataSource.CLR) {
            async { loadRewardCatalog() }
        } else null

        // The awaits only wait for completion. The actual results are read from the Ref holders.
        mopDeferred?.await()
        wmopDeferred?.await()
        // Fallback if the loader left no result: no coupons, a null MMR map, and the error flags
        // set to true.
        val wMopResult = wmopResult.element ?: CouponManager.GenericApiResult4Coupon(
            CouponManager.SingleApiResult4Coupon(emptyList(), true),
            null,
            true,
        )

        Logger.debug("CouponManager", "Using CLR data source, fetching CLR + KODO(from CLR) + MMR + banners")
        // A missing CLR result becomes empty offer lists with isError true.
        val clrResult = mopResult.element ?: CLRCouponResult(emptyList(), emptyList(), true)
        CouponManager.currentClrOffers = clrResult.originalOffers

        // アクティブな KODO とそれ以外に分ける
        val originalOffers = clrResult.originalOffers
        // Active KODO offers are converted separately. All remaining offers are split further into
        // core coupons and MMR rewards.
        val (clrKodoOriginalOffers, clrNonKodoOffers) = originalOffers.partition { it.isActiveNGLPKodo() }
        // 非KODOから MMR / Sng を除外する；MMR は別途変換。
        val nonKodoOffers = clrNonKodoOffers
            .filterNot { it.isMMRReward() || it.redemptionFlowType == "Sng" }
        // MMR rewards are converted and marked here. They are added to the meal-time MMR lists
        // later, not to the core list.
        val clrMMROffers = clrNonKodoOffers
            .filter { it.isMMRReward() }
            .let { CLRCouponConverter.convertToCoupons(it).map(Coupon::markAsClrMMRCoupon) }

        // デリバリー用タグ付きのクーポンは除外する
        val clrCoreCoupons = CLRCouponConverter
            .convertToCoupons(nonKodoOffers)
            .filterNot { coupon -> coupon.tags.any { it.value == "Delivery" } }
        // KODO coupons are appended after the core coupons in the CLR list that is passed to
        // mergeResults.
        val clrKODOCoupons = CLRCouponConverter
            .convertKODOCLROffersToCoupons(clrKodoOriginalOffers)
        val clrCoupons = clrCoreCoupons + clrKODOCoupons

        // Only `coupons` and `isError` of the merged result are used below. The list that is
        // displayed is read back from DatabaseManager right after this call.
        val merged = CouponManager.mergeResults(
            CouponManager.SingleApiResult4Coupon(clrCoupons, clrResult.isError),
            wMopResult.wMopCoupons,
            couponBannersDeferred.await(),
            recommendedCouponsDeferred.await(),
            dataSource,
        )

        // weight 降順、subWeight・mergedId 昇順で読み込む
        var couponList: List<Coupon>? = DatabaseManager.loadConstraint(
            Coupon::class.java,
            null,
            arrayOf("weight", "subWeight", "mergedId"),
            arrayOf(Sort.DESCENDING, Sort.ASCENDING, Sort.ASCENDING),
        )

        // These defaults apply when there is no store URL. In that case the counter and outage
        // deferreds still run, but their results are never read.
        var counterCouponResult = CouponManager.RequestProductCodeResult(mutableListOf(), true)
        val productOutageResult = Ref.ObjectRef<CouponManager.RequestProductCodeResult>().apply {
            element = CouponManager.RequestProductCodeResult(mutableListOf(), true)
        }
        var directSaleProducts: CouponManager.RequestProductCodeResult? = null
        // 店舗URLがある場合のみ店舗に依存する情報を取得する
        if (wmopBaseUrl.isNotEmpty()) {
            counterCouponResult = counterCouponsDeferred.await()
            productOutageResult.element = productOutageDeferred.await()
            if (dataSource == CouponViewModel.CouponDataSource.CLR) {
                directSaleProducts = CouponManager.getDirectSaleProducts(wmopBaseUrl)
            }
        }
        // If loadConstraint returns null, `!!` throws here, and the outer catch posts the error
        // event.
        couponList = CouponManager.filterCouponList(couponList!!, counterCouponResult, productOutageResult.element, directSaleProducts, dataSource)
        // MMRクーポンのフィルタリング
        CouponManager.mmrCouponsMap = wMopResult.mmrCouponsMap
        CouponManager.mmrCouponIsError = wMopResult.isError

        // Each meal period's MMR coupons are copied into a mutable list and passed through outage
        // handling. CLR MMR coupons are then added to the returned lists below.
        val mmrBreakfast = CouponManager.mmrCouponsMap?.get(McdCoup.CollectionStaticId.COLLECTION_STATIC_ID_BREAKFAST)?.coupons?.toMutableList()
        val bfCouponArray = CouponManager.handleMMROutage(mmrBreakfast, counterCouponResult, productOutageResult.element)

        val mmrLunch = CouponManager.mmrCouponsMap?.get(McdCoup.CollectionStaticId.COLLECTION_STATIC_ID_LUNCH)?.coupons?.toMutableList()
        val luCouponArray = CouponManager.handleMMROutage(mmrLunch, counterCouponResult, productOutageResult.element)

        val mmrDinner = CouponManager.mmrCouponsMap?.get(McdCoup.CollectionStaticId.COLLECTION_STATIC_ID_DINNER)?.coupons?.toMutableList()
        val diCouponArray = CouponManager.handleMMROutage(mmrDinner, counterCouponResult, productOutageResult.element)

        val hMCouponArray = mutableListOf<Coupon>()

        // A snapshot of reward instances in pending orders. CLR MMR coupons with one of these
        // instanceIds are left out.
        val pendingInstances = OffersManager.pendingOrderRewardInstanceIds.toSet()
        // クーポンデータから直接MMR CLRクーポンを抽出
        val clrMMRCoupons = clrMMROffers
            .filter { CouponManager.filterCLRMMRCoupon(it, directSaleProducts, productOutageResult.element) }
            .filter { it.instanceId !in pendingInstances }

        // リワードカタログに合わせて MMR クーポンの終了日を補正
        val rewardCatalog = rewardCatalogDeferred?.await() ?: emptyMap()
        // End dates are changed in place on the coupon objects that are then grouped below.
        clrMMRCoupons.forEach { it.clampRewardEndDateInPlace(rewardCatalog) }

        // MMRクーポンをカテゴリ別にグループ化
        clrMMRCoupons.forEach { clrCoupon ->
            val tags = clrCoupon.tags.map { it.value }
            when {
                // Daily_Allday puts a coupon into all three meal lists. Otherwise each meal tag is
                // checked on its own, so tags [breakfast, hm] add the coupon to the breakfast and
                // happy meal lists, and a coupon with no matching tag goes into none.
                tags.contains("Daily_Allday") -> {
                    bfCouponArray.add(clrCoupon)
                    luCouponArray.add(clrCoupon)
                    diCouponArray.add(clrCoupon)
                    if (tags.contains("hm")) hMCouponArray.add(clrCoupon)
                }
                else -> {
                    if (tags.contains("breakfast")) bfCouponArray.add(clrCoupon)
                    if (tags.contains("lunch")) luCouponArray.add(clrCoupon)
                    if (tags.contains("dinner")) diCouponArray.add(clrCoupon)
                    if (tags.contains("hm")) hMCouponArray.add(clrCoupon)
                }
            }
        }
        // 終了日順にソート
        CouponManager.sortMMRCouponsByEndDate(bfCouponArray)
        CouponManager.sortMMRCouponsByEndDate(luCouponArray)
        CouponManager.sortMMRCouponsByEndDate(diCouponArray)
        CouponManager.sortMMRCouponsByEndDate(hMCouponArray)

        // Empty-list fallback for the case where filterCouponList yields null.
        val couponArray: List<Coupon> = couponList ?: ArrayList()
        val stampCoupons = mutableListOf<Coupon>()
        val happyMealCoupons = mutableListOf<Coupon>()
        val breakfastCoupons = mutableListOf<Coupon>()
        val regularCoupons = mutableListOf<Coupon>()
        val snackCoupons = mutableListOf<Coupon>()
        val myCoupons = mutableListOf<Coupon>()
        val kodoCouponList = mutableListOf<Coupon>()
        val lunchCoupons = mutableListOf<Coupon>()
        val dinnerCoupons = mutableListOf<Coupon>()
        val recommendedCoupons = mutableListOf<Coupon>()

        // The empty lists are attached by reference before they are filled. categorizeCoupon fills
        // them later, and the event sees those changes. If the inner try fails partway, the lists
        // keep whatever was added so far.
        val couponListEvent = CouponListEvent()
        couponListEvent.tag = tag
        couponListEvent.happyMealCouponList = happyMealCoupons
        couponListEvent.breakfastCouponList = breakfastCoupons
        couponListEvent.regularCouponList = regularCoupons
        couponListEvent.snackCouponList = snackCoupons
        couponListEvent.myCouponList = myCoupons
        couponListEvent.kodoCouoponList = kodoCouponList
        couponListEvent.lunchCouponList = lunchCoupons
        couponListEvent.dinnerCouponList = dinnerCoupons
        couponListEvent.stampCouponList = stampCoupons
        couponListEvent.recommendedCouponList = recommendedCoupons

        couponListEvent.targetCoupon = targetCoupon
        couponListEvent.pendingUseCoupon = pendingUseCoupon
        couponListEvent.mmrBreakfastCouponList = bfCouponArray
        couponListEvent.mmrLunchCouponList = luCouponArray
        couponListEvent.mmrDinnerCouponList = diCouponArray
        couponListEvent.mmrHappyMealCouponList = hMCouponArray
        // The update check runs only when the merge succeeded. If it finds a change, notifications
        // 0 and 1 are both set to shown.
        if (!merged.isError) {
            val updates = CouponManager.checkCouponUpdate(merged.coupons, couponArray)
            if (updates) {
                SettingJob.updateNotification(
                    tag,
                    Notification().apply { id = 0; setShow(true) },
                    Notification().apply { id = 1; setShow(true) },
                )
                SettingJob.getNotification(tag)
            }
        }

        // A failure in this block does not abort the load. The event is still posted with empty
        // lists and the delivery coupons.
        try {
            val allRedeemedCoupons = DatabaseManager.load(CouponRedeemed::class.java)
            val mutableCouponList = couponArray.toMutableList()
            // Only redeemed records whose couponId appears in the current coupon list are kept. A
            // null load throws here and is handled by the catch below.
            val couponListRedeemed = allRedeemedCoupons!!.filter { redeemed ->
                couponArray.any { it.couponId == redeemed.couponId }
            }.toMutableList()

            CouponManager.mergeCoupon(mutableCouponList, couponArray, couponListRedeemed)
            CouponManager.mergeFavorite(mutableCouponList)
            val inOrderOneTimeCouponFilteredList =
                CouponManager.filterInOrderOneTimeCoupon(mutableCouponList) as MutableList<Coupon>

            CouponManager.categorizeCoupon(
                CouponManager.filterCouponBanner(inOrderOneTimeCouponFilteredList),
                null,
                regularCoupons,
                happyMealCoupons,
                breakfastCoupons,
                snackCoupons,
                myCoupons,
                kodoCouponList,
                lunchCoupons,
                dinnerCoupons,
                stampCoupons,
                recommendedCoupons,
            )
            // The event's full list still contains banners. Only the input to categorizeCoupon has
            // them filtered out.
            couponListEvent.couponList = inOrderOneTimeCouponFilteredList

            // データソースに応じて表示対象の使用済みクーポンだけを渡す
            val displayedRedeemedCoupons = couponListRedeemed.filterTo(mutableListOf()) {
                CouponManager.shouldDisplayCouponForDataSource(it, couponArray, dataSource)
            }
            couponListEvent.couponRedeemedList = displayedRedeemedCoupons

            // With a merge error, the flag is true when every coupon is a banner, and `all` is
            // also true for an empty list. Otherwise the flag takes the MMR error state. Example:
            // merge error plus two banners and no other coupons gives true.
            couponListEvent.normalCouponHasError = if (merged.isError) {
                val allCouponsContainBanner = inOrderOneTimeCouponFilteredList.all { it.isBanner }
                if (allCouponsContainBanner) true else CouponManager.mmrCouponIsError
            } else false
            couponListEvent.mmrHasError = CouponManager.mmrCouponIsError
            couponListEvent.clrCouponHasError = merged.isError
            // The expire time is computed from the redeemed coupons that will be shown, not from
            // all redeemed records.
            couponListEvent.couponExpireTime = CouponManager.getCouponExpireTime(displayedRedeemedCoupons)
        } catch (e: Throwable) {
            // Fallback values for this failure: empty lists, and the expire time for no redeemed
            // coupons.
            couponListEvent.couponList = mutableListOf()
            couponListEvent.couponRedeemedList = mutableListOf()
            couponListEvent.couponExpireTime = CouponManager.getCouponExpireTime(null)
        }

        // The delivery list is replaced only when its fetch succeeded. On an error, the event's
        // existing delivery list is left unchanged.
        val deliveryResult = deliveryCouponsDeferred.await()
        if (!deliveryResult.isError) {
            couponListEvent.deliveryCouponList.clear()
            deliveryResult.coupons?.let { couponListEvent.deliveryCouponList.addAll(it) }
        }
        // The stamp list filled by categorizeCoupon is replaced by its merged form just before
        // posting.
        couponListEvent.stampCouponList = CouponManager.mergeSameCoupon(couponListEvent.stampCouponList)
        couponListEvent.clrOfferList = CouponManager.currentClrOffers

        // The event is posted before the job is cleared.
        EventBus.getDefault().post(couponListEvent)
        CouponManager.getCouponJob = null
    } catch (e: CancellationException) {
        // The job is cleared on every exit: success, skip, failure, or cancellation, which is
        // rethrown to the caller.
        CouponManager.getCouponJob = null
        // This catch must stay above the Exception catch, since CancellationException is an
        // Exception. Otherwise a cancellation would post an error event instead of propagating.
        throw e
    } catch (e: Exception) {
        // Inside apply, `tag` on the right-hand side is the function parameter, so the failure
        // event still carries the caller's tag.
        EventBus.getDefault().post(CouponListEvent().apply {
            this.tag = tag
            couponList = mutableListOf()
            couponRedeemedList = mutableListOf()
            couponExpireTime = CouponManager.getCouponExpireTime(null)
            normalCouponHasError = true
            clrCouponHasError = true
            mmrHasError = true
        })
        CouponManager.getCouponJob = null
        // On this path the coroutineScope block yields the exception message as its value.
        e.message
    }
}
