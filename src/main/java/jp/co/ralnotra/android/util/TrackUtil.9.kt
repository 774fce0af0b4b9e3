package jp.co.ralnotra.android.util

import android.app.Activity
import android.os.Bundle
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import jp.co.ralnotra.android.kotlinx.isCLRCoupon
import jp.co.ralnotra.android.mds.toStr
import jp.co.ralnotra.android.model.MenuBanner
import jp.co.ralnotra.android.model.mmr.CollectionItemData
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.overflow.utils.ItemListNameManager
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

object TrackUtil {

    fun menuStoreChangeConfirm() {
        logEvent("store_change_confirm")
    }

    fun menuStoreChangePrompt() {
        logEvent("store_change_prompt")
    }

    /**
     * The tracking call is handed to runInBackground instead of running in this call.
     */
    fun menuVLSelectPromotion(category: String?, title: String, creativeSlot: Int) =
            runInBackground { trackMenuVLSelectPromotion(category, title, creativeSlot) }

    fun menuVLViewPromotion(category: String?, title: String, creativeSlot: Int) =
            runInBackground { trackMenuVLViewPromotion(category, title, creativeSlot) }

    fun menuViewCart(orderItems: List<OrderItem>) {
        Bundle().also {
            it.putParcelableArray("items", generateItems(orderItems))
            // The value is read from the shared Cart rather than summed from orderItems.
            it.putString("value", Cart.sharedInstance().totalCartAmount.toString())
            it.putString("currency", "JPY")
        }.also { logEvent("view_cart", it) }
    }

    fun menuViewPromotion(menuBanner: MenuBanner?, category: String?, creativeSlot: Int) =
            runInBackground { trackMenuViewPromotion(menuBanner, category, creativeSlot) }

    /**
     * The point is burned
     */
    fun mmrBurnPoint(reward: MMRCat.Reward?, tracks: MMRTracks?, burnMethod: BurnMethod) {
        Bundle().also {
            // Burned points are sent as a negative string, so 300 required gives "-300". A null
            // reward gives "0".
            it.putString("points_burned", ((reward?.pointsRequired ?: 0) * -1).toString())
            it.putString("burn_method", burnMethod.raw)
            // Only the first item bundle is merged, and putAll replaces any key already set above
            // with the same name.
            generateItem(reward, true, tracks).firstOrNull()?.let { bundle ->
                it.putAll(bundle)
            }
        }.also {
            // Firebase is logged first, then Snowplow. The cancel, confirm and start events below
            // go to Firebase only.
            logEvent("mmr_burn_points", it)
        }.also {
            SnowplowTracker.trackMmrBurnPoints(reward, tracks, burnMethod)
        }
    }

    /**
     * Cancel of the point burn
     */
    fun mmrBurnPointCancel(reward: MMRCat.Reward?, tracks: MMRTracks?, burnMethod: BurnMethod) {
        Bundle().also {
            it.putString("burn_method", burnMethod.raw)
            generateItem(reward, false, tracks).firstOrNull()?.let { bundle ->
                it.putAll(bundle)
            }
        }.also {
            logEvent("mmr_burn_points_cancel", it)
        }
    }

    /**
     * The user taps the confirmation button
     */
    fun mmrBurnPointConfirm(reward: MMRCat.Reward?, tracks: MMRTracks?, burnMethod: BurnMethod) {
        Bundle().also {
            it.putString("burn_method", burnMethod.raw)
            generateItem(reward, false, tracks).firstOrNull()?.let { bundle ->
                it.putAll(bundle)
            }
        }.also {
            logEvent("mmr_burn_points_confirm", it)
        }
    }

    /**
     * The user tapped the redeem button
     */
    fun mmrBurnPointStart(reward: MMRCat.Reward?, tracks: MMRTracks?, burnMethod: BurnMethod) {
        Bundle().also {
            it.putString("burn_method", burnMethod.raw)
            generateItem(reward, false, tracks).firstOrNull()?.let { bundle ->
                it.putAll(bundle)
            }
        }.also {
            logEvent("mmr_burn_points_start", it)
        }
    }

    fun mmrCategoryDetail(activity: Activity?, collectionItemData: CollectionItemData?) =
            setCurrentScreen(activity, "mmr_category_${collectionItemData?.collection?.tTitle?.toStr() ?: ""}")

    fun mmrCouponsRewardDetail(activity: Activity?) =
            setCurrentScreen(activity, "coupons_reward_detail")

    fun mmrCouponsRewards(activity: Activity?) =
            setCurrentScreen(activity, "coupons_rewards")

    fun mmrGacha(activity: Activity?) =
            setCurrentScreen(activity, "mmr_gacha")

    fun mmrGachaRewardDetail(activity: Activity?) =
            setCurrentScreen(activity, "mmr_gacha_reward_detail")

    fun mmrMainTab(activity: Activity?) =
            setCurrentScreen(activity, "mmr_main")

    fun mmrOptIn(entryPoint: EntryPoint, isMmrMember: Boolean, category: String?) {
        // The member property is set before the opt-in event is logged.
        FirebaseUtil.setUserIdAtFirebaseUserProperty("is_mmr_member", if (isMmrMember) "yes" else "no")
        val params = Bundle().also {
            it.putString("entry_point", entryPoint.raw)
        }
        logEvent("mmr_opt_in", params)
        // This when has no else, so adding an EntryPoint constant will not compile until it gets a
        // screen name here. A null category is rendered as "null", giving "menu_local_null".
        SnowplowTracker.trackMmrOptIn(entryPoint, when (entryPoint) {
            EntryPoint.REGISTER -> "mmr_opt_in"
            EntryPoint.MMR_TAB -> "mmr_main"
            EntryPoint.MOP_START -> "menu_local_${category}"
            EntryPoint.MDS_START -> "menu_delivery_${category}"
            EntryPoint.MOP_CHECKOUT -> "checkout_top"
            EntryPoint.MDS_CHECKOUT -> "delivery_checkout"
            EntryPoint.MMR_CAMPAIGN -> "mmr_campaign"
            EntryPoint.CAMPAIGN -> "campaign"
        })
    }

    fun mmrOptInPage(activity: Activity?) =
            setCurrentScreen(activity, "mmr_opt_in")

    fun mmrRedemptionStart(reward: MMRCat.Reward?, tracks: MMRTracks?, redemptionMethod: RedemptionMethod, isCampaign: Boolean, fromUserReward: Boolean) {
        // isCampaign wins over fromUserReward when both are true. MMR_TAB is used only when both
        // are false.
        val location = if (isCampaign) {
            RedemptionLocation.GACHA
        } else if (fromUserReward) {
            RedemptionLocation.REWARD_DETAILS
        } else {
            RedemptionLocation.MMR_TAB
        }
        Bundle().also {
            it.putString("redemption_location", location.raw)
            it.putString("redemption_method", redemptionMethod.raw)
            generateItem(reward, true, tracks).firstOrNull()?.let { bundle ->
                it.putAll(bundle)
            }
        }.also {
            logEvent("mmr_redemption_start", it)
        }.also {
            SnowplowTracker.trackMmrStartRedemption(reward, tracks, redemptionMethod, location)
        }
    }

    fun mmrRewardDetail(activity: Activity?) =
            setCurrentScreen(activity, "mmr_reward_detail")

    fun mmrRewards(activity: Activity?) =
            setCurrentScreen(activity, "mmr_rewards")

    fun mopBanner(menuTypeTime: MenuTypeTime, isSmallTile: Boolean) {
        // A MenuTypeTime missing from this map leaves promotion_name null for Firebase and sends
        // "" to Snowplow.
        val bannerMap = hashMapOf(
                MenuTypeTime.BREAKFAST to "mop_morning_stage",
                MenuTypeTime.REGULAR to "mop_day_stage",
                MenuTypeTime.DINNER to "mop_evening_stage",
                MenuTypeTime.NIGHT to "mop_night_stage"
        )
        val itemsParams = Bundle().also {
            it.putParcelableArray("items", null)
            it.putString("promotion_name", bannerMap[menuTypeTime])
            it.putString("promotion_type", "mop_banner")
            it.putString("creative_name", if (isSmallTile) "small_tile" else "big_tile")
            it.putString("location_id", "home")
        }
        logEvent("view_promotion", itemsParams)
        SnowplowTracker.trackViewPromotion(
                "home",
                if (isSmallTile) "small_tile" else "big_tile",
                "",
                0,
                "home",
                "",
                bannerMap[menuTypeTime] ?: ""
        )
    }

    fun mopCouponUsed(offer: Offer?, category: String, couponCodes: Array<String>, couponPos: Int, storeId: String) {
        // Nothing is logged when offer is null or its code has no local coupon.
        offer?.let {
            CouponManager.accessLocalCoupon(it.code.toString())?.let { coupon ->
                val items1 = Bundle()
                items1.putString("counter_coupon_name", coupon.title)
                items1.putString("counter_coupon_id", "${coupon.couponId}")
                items1.putString("counter_coupon_list_name", "coupons_mop")
                items1.putString("counter_coupon_value", getCouponPrice(coupon.typeText))
                items1.putString("counter_coupon_category", if (coupon.isHm()) "hm" else "regular")
                items1.putString("affiliation", storeId)
                logEvent("use_counter_coupon", items1)

                // 選択イベント
                val bundle = Bundle()
                // The coupon id is registered under the same list name that select_item reports
                // below.
                ItemListNameManager.addItemListName(coupon.couponId.toString(), "coupons_generic_mop")
                bundle.putParcelableArray("items", arrayOf(generateItems(coupon, "mop", "counter", true)))
                bundle.putString("item_list_name", "coupons_generic_mop")
                bundle.putString("item_list_id", "mop")
                logEvent("select_item", bundle)

                var codeCoupon = 0
                var discountPrice = 0
                var urlCoupon = 0
                // The three parses share one try block and run in order, so the first failure
                // leaves it and the later ones at 0. For example, a typeText of "100円" throws,
                // which zeroes discountPrice and urlCoupon but keeps an already parsed codeCoupon.
                try {
                    codeCoupon = coupon.couponRedeemed?.redemptionText?.toInt() ?: 0
                    // Only the "￥" sign is stripped, so "￥100" becomes 100. Any other text, such
                    // as a comma separator, throws.
                    discountPrice = coupon.typeText.replace("￥", "").toInt()
                    // CLR coupons report their couponId here, and others report productCode parsed
                    // as an Int. A null productCode gives 0.
                    urlCoupon = if (isCLRCoupon(coupon)) coupon.couponId else coupon.productCode?.toInt() ?: 0
                } catch (ignore: Exception) {
                }

                // snowplowイベント
                SnowplowTracker.trackSelectCoupon(
                        SnowplowTracker.SelectType.MOP.value,
                        0,
                        "coupons_$category",
                        SnowplowTracker.userId,
                        SnowplowTracker.isRegistered,
                        SnowplowTracker.isLocationEnabled,
                        SnowplowTracker.isSecretSauceMember,
                        coupon.couponId,
                        urlCoupon,
                        codeCoupon,
                        discountPrice,
                        arrayOf(SnowplowTracker.CouponType.MOP.value),
                        couponPos + 1,
                        coupon.title ?: "",
                        storeId.toIntOrNull() ?: 0,
                        category,
                        couponCodes,
                        arrayOf(coupon.instanceId),
                        couponCodes.size
                )
            }
        }
    }

    fun mopCouponViewed(offer: Offer?, category: String, couponCodes: Array<String>, couponPos: Int, storeId: Int) {
        offer?.let {
            CouponManager.accessLocalCoupon(it.code.toString())?.let { coupon ->
                var items1 = Bundle()
                items1.putBundle("items", generateItems(coupon, category, "mop"))
                items1.putString("item_list_name", "coupons_$category")
                items1.putString("item_list_id", "")
                logEvent("view_item_list", items1)

                var urlCoupon = 0
                var codeCoupon = 0
                var discountPrice = 0
                // Same all-or-rest rule as in mopCouponUsed: a failed parse zeroes the field that
                // failed and every field after it. A null redemptionText gives 0 without throwing.
                try {
                    codeCoupon = coupon.couponRedeemed?.redemptionText?.let { profileStampNum ->
                        profileStampNum.toInt()
                    } ?: 0
                    discountPrice = coupon.typeText.replace("￥", "").toInt()
                    urlCoupon = coupon.productCode?.toInt() ?: 0
                } catch (ignore: Exception) {
                }
                SnowplowTracker.trackViewCoupon(
                        0,
                        "coupons_$category",
                        SnowplowTracker.userId,
                        SnowplowTracker.isRegistered,
                        SnowplowTracker.isLocationEnabled,
                        SnowplowTracker.isSecretSauceMember,
                        coupon.couponId,
                        urlCoupon,
                        codeCoupon,
                        discountPrice,
                        arrayOf(SnowplowTracker.CouponType.MOP.value),
                        couponPos + 1,
                        coupon.title ?: "",
                        storeId,
                        category,
                        couponCodes,
                        arrayOf(coupon.instanceId),
                        couponCodes.size
                        )
            }
        }
    }

    /**
     * This uses the same "name" value as mopLimitationPopup and differs only in the event name.
     */
    fun mopLimitationBottomAlert() {
        val itemParams = Bundle().also {
            it.putString("name", "mop_throttle_mode")
        }
        logEvent("bottom_alert", itemParams)
    }

    /**
     * This shares the event name with mopMaintenanceMode. Only the parameter key, "throttle" or
     * "maintenance", tells them apart.
     */
    fun mopLimitationMode() {
        val itemParams = Bundle().also {
            it.putString("throttle", "yes")
        }
        logEvent("mop_throttle_mode", itemParams)
    }

    fun mopLimitationPopup() {
        val itemParams = Bundle().also {
            it.putString("name", "mop_throttle_mode")
        }
        logEvent("overlay_ctr", itemParams)
    }

    fun mopLimitationToken(success: Boolean) {
        val itemParams = Bundle().also {
            it.putString("successful", success.getBooleanValue())
        }
        logEvent("get_mop_access_token", itemParams)
    }

    /**
     * This logs the same event name as mopLimitationMode, with "maintenance" instead of "throttle"
     * as the key.
     */
    fun mopMaintenanceMode() {
        val itemParams = Bundle().also {
            it.putString("maintenance", "yes")
        }
        logEvent("mop_throttle_mode", itemParams)
    }

    /**
     * The raw strings are sent as parameter values, so changing one changes the reported data,
     * while renaming a constant does not.
     */
    enum class EntryPoint(val raw: String) {
        REGISTER("account_registration"),
        MMR_TAB("mmr_tab"),
        MOP_START("mop_start"),
        MDS_START("mds_start"),
        MOP_CHECKOUT("mop_checkout"),
        MDS_CHECKOUT("mds_checkout"),
        MMR_CAMPAIGN("mmr_campaign"),
        CAMPAIGN("campaign")
    }

    enum class RedemptionMethod(val raw: String) {
        MOP("mop"),
        DIGITAL_DOWNLOAD("digital_download"),
        GIFT_CODE("gift_code")
    }

    enum class RedemptionLocation(val raw: String) {
        GACHA("gacha"),
        MMR_TAB("mmr_tab"),
        REWARD_DETAILS("reward_details")
    }

    enum class BurnMethod(val raw: String) {
        MMR_TAB("mmr_tab"),
        GACHA("gacha"),
        COUPON_TAB("coupon_tab")
    }
}
