/*
 * Selects which coupons a user sees and can redeem for delivery menus, in-store stamp and MMR
 * menus, and coupon collections, and converts them to app Coupon models. Each list path takes raw
 * proto coupons from a menu and expands user-owned coupons into one clone per owned reward. It
 * then filters them with isCouponVisible and puts checkout-able coupons ahead of the rest using
 * isCouponCheckoutAble. The delivery and store paths keep the last menu and resulting list in
 * object fields. Later lookups by code, instance id or numeric offer id read those fields,
 * rebuilding from the stored menu while a list is still null. Checkout checks also read the shared
 * Cart, and stamp listings cache post-purchase tags so they can be matched to order items later.
 */
package jp.co.ralnotra.android.job

import android.text.TextUtils

import com.dorreria.orderandpay.sdk.orders.models.OrderItem

import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.cache.WMopCouponsTag
import jp.co.ralnotra.android.mds.isCheckoutAbleInNowDaypart
import jp.co.ralnotra.android.mds.isInRemainingUserOwnedCoupons
import jp.co.ralnotra.android.mds.isStarted
import jp.co.ralnotra.android.mds.isValid
import jp.co.ralnotra.android.mds.isVisibleInNowDaypart
import jp.co.ralnotra.android.mds.toMMRCoupon
import jp.co.ralnotra.android.mds.toStampCoupon
import jp.co.ralnotra.android.mds.MdsUtils
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.getDisplayedMMRCoupons
import jp.co.ralnotra.android.overflow.model.getDisplayedOnlineCoupons
import jp.co.ralnotra.android.overflow.model.getStampAllCoupons
import jp.co.ralnotra.android.overflow.model.isCouponCheckoutAble
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdCoup

import org.joda.time.DateTime

/**
 * A singleton, so the stored menus and lists are shared by every caller for the life of the
 * process, and a later get* call for the same channel replaces what an earlier one stored.
 */
object CouponFilterJob {

    /**
     * Last delivery list from getMdsDisplayedCoupons. It is null until that succeeds, which makes
     * mdsDisplayedCouponsSnap() build it from mdsMenu.
     */
    private var mdsDisplayedCouponsSnap: List<McdCoup.Coupon>? = null
    /**
     * Delivery menu, set by getMdsDisplayedCoupons and setMdsMenu. Its couponIdsMap backs
     * offerInstanceId for delivery.
     */
    private var mdsMenu: Menu? = null
    /**
     * Store menu shared by the stamp and MMR paths. getStoreStampMcdCoupon, getStoreMMRMcdCoupon
     * and setMopMenu replace it, while getStoreStampAllCoupon only updates its couponIdsMap.
     */
    private var mopMenu: Menu? = null
    /**
     * Last MMR list from getStoreMMRMcdCoupon, read by getMcdMMRCoupon.
     */
    private var storeMMRCouponsSnap: List<McdCoup.Coupon>? = null
    /**
     * Last stamp list. getStoreStampMcdCoupon and getStoreStampAllCoupon both write it, so lookups
     * see the list from whichever of them ran last.
     */
    private var storeStampCouponsSnap: List<McdCoup.Coupon>? = null

    // region DELIVERY
    fun getMdsDisplayedCoupons(menu: Menu?): List<McdCoup.Coupon>? {
        // Stored even when menu is null, so a later snapshot rebuild also starts from null.
        mdsMenu = menu
        // Uses let rather than ?.let here: a null menu gives null coupons, the inner ?.let then
        // yields null, and the snapshot is left untouched. couponIdsMap is merged only when the
        // menu already has one, because updateCouponIdsMap returns null otherwise.
        return menu?.getDisplayedOnlineCoupons().let { coupons ->
            coupons?.let { constructRewardCoupons(it, menu?.remainingUserOwnedCoupons) }
        }?.also { mdsMenu?.couponIdsMap = updateCouponIdsMap(it, mdsMenu?.couponIdsMap) }?.let { coupons ->
            coupons.filter {
                // Drops coupons that fail a condition or have no daypart condition, since
                // isCouponVisible requires one.
                CouponFilterJob.isCouponVisible(
                    it,
                    menu?.mdsConfig,
                    menu?.apiStore,
                    userRemainingCouponIds = menu?.userRemainingCouponIds,
                    remainingUserOwnedCoupons = menu?.remainingUserOwnedCoupons
                )
            }.partition {
                // Partitioning and then joining first + second is a stable reorder: checkout-able
                // coupons come first and the others after, each keeping menu order, so [A no, B
                // yes, C yes] becomes [B, C, A].
                CouponFilterJob.isCouponCheckoutAble(
                    it,
                    menu?.mdsConfig,
                    menu?.apiStore,
                    userRemainingCouponIds = menu?.userRemainingCouponIds,
                    remainingUserOwnedCoupons = menu?.remainingUserOwnedCoupons
                )
            }.let { it.first + it.second }
        }?.also { mdsDisplayedCouponsSnap = it }
    }
    // endregion DELIVERY

    // region INHOUSE+MMR
    fun getStoreMMRCoupon(menu: Menu?): List<Coupon> =
        ArrayList<Coupon>().also { list ->
            getStoreMMRMcdCoupon(menu)?.forEachIndexed { index, c ->
                val coupon = c.toMMRCoupon(-(1 + index), menu)
                // toMMRCoupon can return null. The coupon is then skipped but its index is still
                // used, so local ids can jump, for example from -1 to -3.
                coupon?.let {
                    list.add(it)
                }
            }
        }.also {
            // Reorders the converted list to follow the user's owned-coupon id order. The sort is
            // stable, and instance ids not in that list go last via Int.MAX_VALUE. For owned ids
            // [x, y] and instance ids [y, z, x], the result is [x, y, z].
            menu?.userRemainingCouponsOutput?.remainingUserOwnedCouponsList?.map { couponId ->
                couponId?.couponId
            }?.filterNotNull()?.let { remainingUserOwnedCouponIds ->
                if (remainingUserOwnedCouponIds.isNotEmpty() && it.isNotEmpty()) {
                    // Maps each owned id to its position; for a repeated id, toMap keeps the last
                    // position.
                    val sortIndexMap =
                        remainingUserOwnedCouponIds.mapIndexed { index, s -> s to index }.toMap()
                    it.sortBy { coupon -> sortIndexMap[coupon.instanceId] ?: Int.MAX_VALUE }
                }
            }
        }

    /**
     * Rebuilds the whole MMR list, which also replaces mopMenu and the MMR snapshot. It then
     * converts only the first coupon whose couponId matches, with local id -1.
     */
    fun getStoreMMRCoupon(menu: Menu?, code: String): Coupon? =
        getStoreMMRMcdCoupon(menu)?.firstOrNull { it.couponId == code }?.toMMRCoupon(
            -1, menu
        )

    /**
     * Lists every stamp coupon from getStampAllCoupons, using the same expand, filter and
     * checkout-first order as getStoreStampMcdCoupon. It does not set mopMenu, so ids are merged
     * into whichever store menu was stored before, and the result overwrites the stamp snapshot.
     */
    fun getStoreStampAllCoupon(menu: Menu?): List<McdCoup.Coupon>? {
        return menu?.getStampAllCoupons()?.let { coupons ->
            constructRewardCoupons(coupons, menu.remainingUserOwnedCoupons)
        }?.also { coupons ->
            mopMenu?.couponIdsMap = updateCouponIdsMap(coupons, mopMenu?.couponIdsMap)
        }?.let {
            it.filter {
                isCouponVisible(
                    it,
                    menu?.mdsConfig,
                    menu?.apiStore,
                    userRemainingCouponIds = menu?.userRemainingCouponIds,
                    remainingUserOwnedCoupons = menu?.remainingUserOwnedCoupons
                )
            }.partition { unRedeemCoupon ->
                isCouponCheckoutAble(
                    unRedeemCoupon,
                    menu?.mdsConfig,
                    menu?.apiStore,
                    userRemainingCouponIds = menu?.userRemainingCouponIds,
                    remainingUserOwnedCoupons = menu?.remainingUserOwnedCoupons
                )
            }.let { pair ->
                pair.first + pair.second
            }
        }?.also {
            storeStampCouponsSnap = it
        }
    }

    /**
     * Converts the displayed stamp list with local ids -1, -2 and so on, then caches post-purchase
     * tags for all stamp coupons. That tag step calls getStoreStampAllCoupon, so afterwards the
     * stamp snapshot holds the all-coupons list, not the displayed one.
     */
    fun getStoreStampCoupon(menu: Menu?): List<Coupon> =
        ArrayList<Coupon>().also { list ->
            getStoreStampMcdCoupon(menu)?.forEachIndexed { index, c ->
                val coupon = c.toStampCoupon(-(1 + index), menu)
                coupon?.let {
                    list.add(it)
                }
            }
        }.also {
            saveAllCouponTags(menu)
        }

    /**
     * Searches the all-stamp list so coupons not displayed can still be found by id. As a side
     * effect, the stamp snapshot becomes that list.
     */
    fun getStoreStampHiddenCoupon(menu: Menu?, code: String): Coupon? =
        getStoreStampAllCoupon(menu)?.firstOrNull {
            it.couponId == code
        }?.toStampCoupon(-1, menu)
    // endregion INHOUSE+MMR

    // region COLLECTION
    private fun getCollectionMcdCoupons(
        menu: McdCoup.GenericCouponMenu?,
        collection: McdCoup.Collection?,
        userRemainingCouponsOutput: McdCoup.GetUserRemainingCouponsOutput?
    ): List<McdCoup.Coupon>? {
        // Collection ids missing from the menu's couponsMap are dropped. The collection paths
        // never touch the stored menus or snapshots.
        val collectionCoupons = collection?.sourceCouponIdsList?.mapNotNull {
            menu?.couponsMap?.get(it)
        }

        return collectionCoupons?.let {
            constructRewardCoupons(
                it,
                userRemainingCouponsOutput?.remainingUserOwnedCouponsList
            )
        }?.let {
            // No mdsConfig or apiStore is passed, so the checks run with a null config and store
            // and take dayparts from the generic menu.
            it.filter { coupon ->
                isCouponVisible(
                    coupon,
                    genericMenu = menu,
                    userRemainingCouponIds = userRemainingCouponsOutput?.remainingCouponIdsList,
                    remainingUserOwnedCoupons = userRemainingCouponsOutput?.remainingUserOwnedCouponsList
                )
            }
        }?.let {
            // Same stable checkout-first reorder as the menu paths.
            it.partition { coupon ->
                isCouponCheckoutAble(
                    coupon,
                    genericMenu = menu,
                    userRemainingCouponIds = userRemainingCouponsOutput?.remainingCouponIdsList,
                    remainingUserOwnedCoupons = userRemainingCouponsOutput?.remainingUserOwnedCouponsList
                )
            }.let { pair ->
                pair.first + pair.second
            }
        }
    }

    private fun getCollectionMcdMMRCoupons(
        menu: McdCoup.GenericCouponMenu?,
        collection: McdCoup.Collection?,
        userRemainingCouponsOutput: McdCoup.GetUserRemainingCouponsOutput?
    ): List<McdCoup.Coupon>? {
        // Same pipeline as getCollectionMcdCoupons, but reads the MMR source ids of the
        // collection.
        val mmrCollectionCoupons = collection?.mmrSourceCouponIdsList?.mapNotNull {
            menu?.couponsMap?.get(it)
        }

        return mmrCollectionCoupons?.let {
            constructRewardCoupons(
                it,
                userRemainingCouponsOutput?.remainingUserOwnedCouponsList
            )
        }?.let {
            it.filter { coupon ->
                isCouponVisible(
                    coupon,
                    genericMenu = menu,
                    userRemainingCouponIds = userRemainingCouponsOutput?.remainingCouponIdsList,
                    remainingUserOwnedCoupons = userRemainingCouponsOutput?.remainingUserOwnedCouponsList
                )
            }
        }?.let {
            it.partition { coupon ->
                isCouponCheckoutAble(
                    coupon,
                    genericMenu = menu,
                    userRemainingCouponIds = userRemainingCouponsOutput?.remainingCouponIdsList,
                    remainingUserOwnedCoupons = userRemainingCouponsOutput?.remainingUserOwnedCouponsList
                )
            }.let { pair ->
                pair.first + pair.second
            }
        }
    }

    /**
     * Checkout-ability is computed again for each coupon and passed into toStampCoupon, which gets
     * no Menu. A null list, from a null menu or collection, becomes an empty list.
     */
    fun getCollectionCoupons(
        menu: McdCoup.GenericCouponMenu?, collection: McdCoup.Collection?,
        userRemainingCouponsOutput: McdCoup.GetUserRemainingCouponsOutput?
    ): List<Coupon> =
        getCollectionMcdCoupons(
            menu,
            collection,
            userRemainingCouponsOutput
        )?.let { couponList ->
            ArrayList<Coupon>().also { coupons ->
                couponList.forEachIndexed { index, mcdCoupon ->
                    val coupon = mcdCoupon.toStampCoupon(
                        -(1 + index),
                        null,
                        isCouponCheckoutAble(
                            mcdCoupon,
                            genericMenu = menu,
                            userRemainingCouponIds = userRemainingCouponsOutput?.remainingCouponIdsList,
                            remainingUserOwnedCoupons = userRemainingCouponsOutput?.remainingUserOwnedCouponsList
                        )
                    )
                    coupon?.let {
                        coupons.add(it)
                    }
                }
            }
        } ?: ArrayList()


    /**
     * Each coupon is written into the caller's map by couponId before conversion. Coupons whose
     * conversion returns null are therefore still recorded, and entries from earlier calls stay in
     * the map.
     */
    fun getCollectionMMRCoupons(
        menu: McdCoup.GenericCouponMenu?, collection: McdCoup.Collection?,
        userRemainingCouponsOutput: McdCoup.GetUserRemainingCouponsOutput?,
        mmrCouponsSnap: MutableMap<String, McdCoup.Coupon>
    ): List<Coupon> =
        getCollectionMcdMMRCoupons(
            menu,
            collection,
            userRemainingCouponsOutput
        )?.let { couponList ->
            ArrayList<Coupon>().also { coupons ->
                couponList.forEachIndexed { index, mcdCoupon ->
                    mmrCouponsSnap[mcdCoupon.couponId] = mcdCoupon
                    val coupon = mcdCoupon.toMMRCoupon(
                        -(1 + index),
                        null,
                        isCouponCheckoutAble(
                            mcdCoupon,
                            genericMenu = menu,
                            userRemainingCouponIds = userRemainingCouponsOutput?.remainingCouponIdsList,
                            remainingUserOwnedCoupons = userRemainingCouponsOutput?.remainingUserOwnedCouponsList
                        )
                    )
                    coupon?.let {
                        coupons.add(it)
                    }
                }
            }
        } ?: ArrayList()
    // endregion COLLECTION

    fun getDisplayedCoupon(printCode: String, isDelivery: Boolean): McdCoup.Coupon? =
        if (isDelivery) {
            // Matches on couponCode, not couponId. A null snapshot is first rebuilt from the
            // stored delivery menu.
            mdsDisplayedCouponsSnap()?.firstOrNull { it.couponCode == printCode }
        } else {
            storeStampCouponsSnap()?.firstOrNull { it.couponCode == printCode }
        }

    /**
     * Looks first in the filtered list, then falls back to the raw couponsMap of the stored menu.
     * It can therefore return coupons the filters removed.
     */
    fun getMcdCoupon(instanceId: String, isDelivery: Boolean): McdCoup.Coupon? =
        if (isDelivery) {
            mdsDisplayedCouponsSnap()?.firstOrNull { it.couponId == instanceId }
                ?: getCoupon(mdsMenu, instanceId)
        } else {
            storeStampCouponsSnap()?.firstOrNull { it.couponId == instanceId }
                ?: getCoupon(mopMenu, instanceId)
        }

    fun getMcdMMRCoupon(instanceId: String): McdCoup.Coupon? =
        storeMMRCouponsSnap()?.firstOrNull { it.couponId == instanceId }

    /**
     * Defaults to true when the coupon is not in the MMR list or no store menu is stored.
     */
    fun getMcdMMRCouponCheckoutAble(instanceId: String): Boolean =
        getMcdMMRCoupon(instanceId)?.let {
            mopMenu?.isCouponCheckoutAble(it)
        } ?: true

    /**
     * Returns true only when isValid passes, every condition passes, and at least one condition is
     * a daypart, so a coupon with no daypart condition is hidden. Valid-from/to, time-of-day and
     * max-quantity conditions never change the result here. An unrecognised condition hides the
     * coupon.
     */
    fun isCouponVisible(
        coupon: McdCoup.Coupon,
        mdsConfig: MdsConfig? = null,
        apiStore: McdApi.Store? = null,
        genericMenu: McdCoup.GenericCouponMenu? = null,
        userRemainingCouponIds: List<String>? = null,
        remainingUserOwnedCoupons: List<McdCoup.RewardCoupon>? = null
    ): Boolean {
        var isVisible = coupon.isValid(mdsConfig)
        if (!isVisible) {
            return isVisible
        }
        var isContainsNowDaypart = false
        coupon.conditionsList.forEach {
            when {
                it.hasValidFrom() || it.hasValidTo() ->
                    isVisible = isVisible && true
                it.hasDaypart() -> {
                    // The time comes from MdsUtils.getRightTime with the current clock and is
                    // taken again for each daypart condition.
                    val rightTime = MdsUtils.getRightTime(mdsConfig, DateTime())
                    isContainsNowDaypart = true
                    isVisible = isVisible && it.daypart.isVisibleInNowDaypart(
                        apiStore,
                        rightTime,
                        mdsConfig == null,
                        genericMenu
                    )
                }
                it.hasStoreMatchAnyStoreIds() -> {
                    // With no apiStore the looked-up id is null, so this check fails for any id
                    // list that holds no null.
                    isVisible = isVisible && it.storeMatchAnyStoreIds.storeIdsList.contains(
                        apiStore?.store?.id
                    )
                }
                it.hasRedemptionOneTimePerUser() -> {
                    // The coupon id must be in the remaining list; a null list counts as not
                    // remaining.
                    isVisible =
                        isVisible && (userRemainingCouponIds?.contains(coupon.couponId) == true)
                }
                it.hasUserOwned() -> {
                    isVisible = isVisible && coupon.isInRemainingUserOwnedCoupons(remainingUserOwnedCoupons)
                }
                it.hasStartTimeOfDay() || it.hasEndTimeOfDay() || it.hasMaxRedemptionQuantityPerPurchase() -> {
                    isVisible = isVisible && true
                }
                else -> isVisible = false
            }
        }
        // Visibility needs both the passed conditions and a daypart condition.
        return isVisible && isContainsNowDaypart
    }

    /**
     * Stricter than isCouponVisible: the coupon must also have started, and quantities already in
     * the shared Cart are limited. Like visibility, it needs at least one daypart condition to
     * return true.
     */
    fun isCouponCheckoutAble(
        coupon: McdCoup.Coupon,
        mdsConfig: MdsConfig? = null,
        apiStore: McdApi.Store? = null,
        genericMenu: McdCoup.GenericCouponMenu? = null,
        userRemainingCouponIds: List<String>? = null,
        remainingUserOwnedCoupons: List<McdCoup.RewardCoupon>? = null
    ): Boolean {
        var isCheckoutAble = coupon.isValid(mdsConfig) && coupon.isStarted(mdsConfig)
        if (!isCheckoutAble) {
            return isCheckoutAble
        }
        var isContainsNowDaypart = false
        coupon.conditionsList.forEach { coup ->
            when {
                coup.hasValidFrom() || coup.hasValidTo() || coup.hasStartTimeOfDay() || coup.hasEndTimeOfDay() ->
                    isCheckoutAble = isCheckoutAble && true
                coup.hasDaypart() -> {
                    val rightTime = MdsUtils.getRightTime(mdsConfig, DateTime())
                    isCheckoutAble = isCheckoutAble && coup.daypart.isCheckoutAbleInNowDaypart(
                        apiStore,
                        rightTime,
                        mdsConfig == null,
                        genericMenu
                    )
                    isContainsNowDaypart = true
                }
                coup.hasStoreMatchAnyStoreIds() ->
                    isCheckoutAble = isCheckoutAble && coup.storeMatchAnyStoreIds.storeIdsList.contains(
                        apiStore?.store?.id
                    )
                // A one-time coupon must still be remaining for the user and must not already be
                // in the cart.
                coup.hasRedemptionOneTimePerUser() ->
                    isCheckoutAble = isCheckoutAble
                        && userRemainingCouponIds?.contains(coupon.couponId) == true
                        && Cart.sharedInstance().getOfferQuantityByOfferInstanceId(coupon.couponId) < 1
                coup.hasMaxRedemptionQuantityPerPurchase() -> {
                    // Compares the cart quantity for this coupon id with the limit. With a limit
                    // of 2, one in the cart keeps it checkout-able, and two makes it false.
                    val isUnderMaxQuantity =
                        Cart.sharedInstance().getOfferQuantityByOfferInstanceId(coupon.couponId) < coup.maxRedemptionQuantityPerPurchase.maxRedemptionQuantity
                    isCheckoutAble = isCheckoutAble && isUnderMaxQuantity
                }
                coup.hasUserOwned() ->
                    isCheckoutAble = isCheckoutAble && coupon.isInRemainingUserOwnedCoupons(remainingUserOwnedCoupons)
                else -> isCheckoutAble = false
            }
        }
        return isCheckoutAble && isContainsNowDaypart
    }

    /**
     * Maps a numeric offer id back to a coupon id string from the stored menu's map. Ids not
     * merged there give null, as does a missing menu or map.
     */
    fun offerInstanceId(offerId: Int, isDelivery: Boolean): String? =
        if (isDelivery) {
            mdsMenu?.couponIdsMap?.get(offerId)
        } else {
            mopMenu?.couponIdsMap?.get(offerId)
        }

    /**
     * Replacing the menu does not clear the snapshots, so lookups keep using the earlier lists
     * until a get* call rebuilds them.
     */
    fun setMdsMenu(menu: Menu?) {
        mdsMenu = menu
    }

    /**
     * Like setMdsMenu, this leaves the MMR and stamp snapshots as they were.
     */
    fun setMopMenu(menu: Menu?) {
        mopMenu = menu
    }

    /**
     * Coupons without a user-owned condition pass through unchanged. A coupon with one is replaced
     * by a clone for each owned reward whose sourceCouponId equals the coupon's; the clone carries
     * that reward's couponId and conditions. With no matching rewards, or a null reward list, the
     * coupon disappears. For example, source S with owned rewards r1 and r2 from S yields two
     * coupons, r1 and r2.
     */
    private fun constructRewardCoupons(
        visibleOnlineCoupons: List<McdCoup.Coupon>,
        remainingUserOwnedCoupons: List<McdCoup.RewardCoupon>?
    ): List<McdCoup.Coupon> = visibleOnlineCoupons.flatMap { coupon ->
        val layengUserOwnedConditionMap =
            coupon.conditionsList.firstOrNull { it.hasUserOwned() }?.let { condition ->
                condition to coupon.sourceCouponId
            }
        val reward = if (layengUserOwnedConditionMap != null) {
            remainingUserOwnedCoupons?.mapNotNull { rewardCoupon ->
                if (rewardCoupon.sourceCouponId == layengUserOwnedConditionMap.second)
                    CouponFilterJob.clone(
                        coupon,
                        rewardCoupon.couponId,
                        rewardCoupon.conditionsList
                    )
                else null
            }
        } else {
            listOf(coupon)
        }
        // flatMap joins these per-coupon lists in input order.
        reward ?: listOf()
    }

    // Numeric type of a condition, -1 when none of the known ones is set.
    private fun McdCoup.AnyCondition.getConditionTypeId(): Int = when {
        hasValidFrom() -> 1
        hasValidTo() -> 2
        hasStartTimeOfDay() -> 3
        hasEndTimeOfDay() -> 4
        hasDaypart() -> 5
        hasStoreMatchAnyStoreIds() -> 6
        hasUserOwned() -> 8
        hasRedemptionOneTimePerUser() -> 11
        hasMaxRedemptionQuantityPerPurchase() -> 12
        else -> -1
    }

    /**
     * Merges reward conditions into the coupon's list. A reward condition replaces the first
     * coupon condition of the same type in place, reward conditions of a new type are appended,
     * and reward conditions of type -1 are dropped. For base [ValidFrom, Daypart] and reward
     * [ValidTo, ValidFrom'], the result is [ValidFrom', Daypart, ValidTo]. A null reward list
     * returns the base list as is.
     */
    private fun overrideCondition(
        conditionsList: List<McdCoup.AnyCondition>,
        conditions: List<McdCoup.AnyCondition>?
    ): List<McdCoup.AnyCondition> {
        conditions ?: return conditionsList
        val overrideConditions = mutableListOf<McdCoup.AnyCondition>()
        val overrideMaps = mutableMapOf<Int, McdCoup.AnyCondition>()
        conditions.forEach {
            val id = it.getConditionTypeId()
            if (id != -1) {
                // A later reward condition of the same type overwrites an earlier one.
                overrideMaps[id] = it
            }
        }
        conditionsList.forEach {
            val id = it.getConditionTypeId()
            if (id != -1 && overrideMaps.containsKey(id)) {
                overrideConditions.add(overrideMaps[id]!!)
                // Removing the entry means a second base condition of the same type is kept
                // unchanged.
                overrideMaps.remove(id)
            } else {
                overrideConditions.add(it)
            }
        }
        // mutableMapOf keeps insertion order, so appended conditions follow their order in the
        // reward list.
        overrideConditions.addAll(overrideMaps.values)
        return overrideConditions
    }

    /**
     * Builds the coupon from a fresh builder, so only the fields set here carry over. The id
     * becomes the reward's id, while source, conditions base, reward, code, view content, tag and
     * MMR flag come from the template coupon.
     */
    fun clone(
        coupon: McdCoup.Coupon,
        rewardCouponId: String,
        conditionsList: List<McdCoup.AnyCondition>
    ): McdCoup.Coupon = McdCoup.Coupon.newBuilder()
        .setCouponId(rewardCouponId)
        .setSourceCouponId(coupon.sourceCouponId)
        .addAllConditions(overrideCondition(coupon.conditionsList, conditionsList))
        .setReward(coupon.reward)
        .setCouponCode(coupon.couponCode)
        .setViewContent(coupon.viewContent)
        .setPostPurchaseTag(coupon.postPurchaseTag)
        .setIsMmrCoupon(coupon.isMmrCoupon)
        .build()

    private fun saveCouponTags(list: List<Coupon>) {
        // Only coupons with a non-empty postPurchaseTag are saved, each keyed by its instanceId.
        UserTagCache.asyncSaveWMopCouponsTags(list.filter {
            !TextUtils.isEmpty(it.postPurchaseTag)
        }.map {
            WMopCouponsTag(
                couponId = it.instanceId,
                tag = it.postPurchaseTag
            )
        })
    }

    private fun saveAllCouponTags(menu: Menu?) {
        saveCouponTags(ArrayList<Coupon>().apply {
            // Uses the all-stamp list, so tags of coupons that are not displayed are saved too.
            // This also overwrites the stamp snapshot.
            getStoreStampAllCoupon(menu)?.forEachIndexed { index, c ->
                val coupon = c.toStampCoupon(-(1 + index), menu)
                coupon?.let {
                    add(it)
                }
            }
        })
    }

    /**
     * For each order item with an offer instance id, takes the tag of the first cached entry with
     * that coupon id. Items without a match add nothing, and an empty result becomes null.
     */
    fun findPostPurchaseTag(orderItems: List<OrderItem>): List<String>? {
        val tags = UserTagCache.getWMopCouponsTags()
        return orderItems.mapNotNull { item -> item.offerInstanceUniqueId }.mapNotNull { id ->
            tags.firstOrNull { tag -> tag.couponId == id }?.tag
        }.ifEmpty { null }
    }

    /**
     * Sets mopMenu to the argument first, so the MMR and stamp paths share whichever store menu
     * came last. MMR ids go into mmrCouponIdsMap, not couponIdsMap, and the filtered,
     * checkout-first list becomes the MMR snapshot.
     */
    fun getStoreMMRMcdCoupon(menu: Menu?): List<McdCoup.Coupon>? {
        mopMenu = menu
        return menu?.getDisplayedMMRCoupons()?.let {
            constructRewardCoupons(it, menu.remainingUserOwnedCoupons)
        }?.also { mopMenu?.mmrCouponIdsMap = updateCouponIdsMap(it, mopMenu?.mmrCouponIdsMap) }
            ?.let { coupons ->
                coupons.filter {
                    CouponFilterJob.isCouponVisible(
                        it,
                        menu?.mdsConfig,
                        menu?.apiStore,
                        userRemainingCouponIds = menu?.userRemainingCouponIds,
                        remainingUserOwnedCoupons = menu?.remainingUserOwnedCoupons
                    )
                }.partition {
                    CouponFilterJob.isCouponCheckoutAble(
                        it,
                        menu?.mdsConfig,
                        menu?.apiStore,
                        userRemainingCouponIds = menu?.userRemainingCouponIds,
                        remainingUserOwnedCoupons = menu?.remainingUserOwnedCoupons
                    )
                }.let { it.first + it.second }
            }?.also { storeMMRCouponsSnap = it }
    }

    /**
     * Runs the same pipeline over getDisplayedOnlineCoupons for the store menu. It replaces
     * mopMenu, merges ids into its couponIdsMap and stores the stamp snapshot.
     */
    fun getStoreStampMcdCoupon(menu: Menu?): List<McdCoup.Coupon>? {
        mopMenu = menu
        return menu?.getDisplayedOnlineCoupons()?.let {
            constructRewardCoupons(it, menu.remainingUserOwnedCoupons)
        }?.also { mopMenu?.couponIdsMap = updateCouponIdsMap(it, mopMenu?.couponIdsMap) }?.let {
            it.filter { unRedeemCoupon ->
                isCouponVisible(
                    unRedeemCoupon,
                    menu?.mdsConfig,
                    menu?.apiStore,
                    userRemainingCouponIds = menu?.userRemainingCouponIds,
                    remainingUserOwnedCoupons = menu?.remainingUserOwnedCoupons
                )
            }.partition { unRedeemCoupon ->
                isCouponCheckoutAble(
                    unRedeemCoupon,
                    menu?.mdsConfig,
                    menu?.apiStore,
                    userRemainingCouponIds = menu?.userRemainingCouponIds,
                    remainingUserOwnedCoupons = menu?.remainingUserOwnedCoupons
                )
            }.let { pair ->
                pair.first + pair.second
            }
        }?.also { storeStampCouponsSnap = it }
    }

    /**
     * Rebuilds lazily from the stored menu. If that yields null, the field stays null and each
     * call tries again.
     */
    private fun mdsDisplayedCouponsSnap(): List<McdCoup.Coupon>? =
        if (mdsDisplayedCouponsSnap != null) {
            mdsDisplayedCouponsSnap
        } else {
            getMdsDisplayedCoupons(mdsMenu)
        }

    /**
     * Same lazy rebuild, from mopMenu through the MMR path.
     */
    private fun storeMMRCouponsSnap(): List<McdCoup.Coupon>? =
        if (storeMMRCouponsSnap != null) {
            storeMMRCouponsSnap
        } else {
            getStoreMMRMcdCoupon(mopMenu)
        }

    /**
     * Same lazy rebuild, from mopMenu through the displayed stamp path rather than the all-stamp
     * one.
     */
    private fun storeStampCouponsSnap(): List<McdCoup.Coupon>? =
        if (storeStampCouponsSnap != null) {
            storeStampCouponsSnap
        } else {
            getStoreStampMcdCoupon(mopMenu)
        }

    /**
     * plus builds a new map in which new entries win on a key clash, so two coupons with the same
     * IDGenJob key leave the later one. A null map stays null, so nothing is merged.
     */
    private fun updateCouponIdsMap(
        couponList: List<McdCoup.Coupon>,
        couponIdsMap: Map<Int, String>?
    ): Map<Int, String>? =
        couponIdsMap?.plus(couponList.associate {
            IDGenJob.couponId(it.couponId) to it.couponId
        })

    /**
     * Reads the unfiltered couponsMap of the given menu.
     */
    private fun getCoupon(menu: Menu?, instanceId: String): McdCoup.Coupon? =
        menu?.couponMenu?.couponsMap?.get(instanceId)
}
