package jp.co.ralnotra.android.util

import android.net.Uri
import android.os.Bundle

import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.commons.OrderType
import com.dorreria.orderandpay.sdk.commons.ProductClass
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.cache.AppMessage
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.MenuBanner
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.overflow.model.Order
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.common.OvfOrderPickupType
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

object TrackUtil {

    /**
     * raw is the label sent to tracking. DTPICKUP is sent as "drivethru" and MDS as "mds".
     */
    enum class CheckOutType(var raw: String) {
        TABLE("table"),
        TAKEOUT("takeout"),
        COUNTER("counter"),
        CURBSIDE("curbside"),
        DTPICKUP("drivethru"),
        MDS("mds")
    }

    // Uses the "path" query parameter of the image URL when present, limited to 100 characters
    private fun getCreativeName(imageUrl: String): String {
        // Falls back to the whole URL when there is no "path" parameter or when parsing throws.
        var creativeName = imageUrl
        try {
            val uri = Uri.parse(imageUrl)
            if (uri.queryParameterNames.contains("path")) {
                // A "path" parameter with no value gives an empty name rather than the URL.
                creativeName = uri.getQueryParameter("path").orEmpty()
            }
        } catch (ignored: Exception) {

        }
        return if (creativeName.length>100) creativeName.substring(0,100) else creativeName
    }


    /**
     * Both null and any unlisted payment type give "none".
     */
    private fun getPaymentType(type: OrderPaymentType?): String {
        val returnVal = "none"
        if (type == null) {
            return returnVal
        } else {
            return when (type) {
                OrderPaymentType.PAYPAY -> "pay_pay"
                OrderPaymentType.CREDIT_CARD -> "credit_card"
                OrderPaymentType.D_BARAI -> "d_barai"
                OrderPaymentType.RAKUTEN_PAY -> "rakuten"
                OrderPaymentType.AU_PAY -> "au_pay"
                OrderPaymentType.CASH -> "cash"
                else -> returnVal
            }
        }
    }

    private fun getCouponPrice(price: String?): String {
        // A null or empty price gives "" rather than "null".
        if (price.isNullOrEmpty()) {
            return ""
        }

        return price.replace("￥", "")
    }

    private fun getBooleanValue(value: Boolean): String {
        return if (value) "yes" else "no"
    }


    private fun couponViewPromotionAction(coupon: Coupon?, type: String?, creativeSlot: Int) {
        val creativeName = getCreativeName(coupon?.getImageUrl(null, null) ?: "")
        val couponCategory = checkCouponCategory(type)

        // The items key is stored as null, so this event carries no item list.
        val input = Bundle().also { andInput ->
            andInput.putParcelableArray("items", null)

            // promotion
            andInput.putString("promotion_name", coupon?.name)
            andInput.putString("promotion_type", "coupon_banner")
            andInput.putString("promotion_id", coupon?.getImageUrl(null, null))
            andInput.putString("creative_name", creativeName)
            andInput.putString("creative_slot", creativeSlot.toString())
            andInput.putString("location_id", "jma_coupon_banner")
        }
        logEvent(
            "view_promotion",
            input
        )

        // The coupon image URL also serves as the promotion id here, as in promotion_id. A missing
        // coupon or name becomes "" rather than null.
        SnowplowTracker.trackViewPromotion(
            "coupons_top",
            creativeName,
            creativeSlot.toString(),
            0,
            "jma_coupon_banner",
            coupon?.getImageUrl(null, null).orEmpty(),
            coupon?.name.orEmpty()
        )
    }

    private fun couponViewedAction(
        coupon: Coupon?,
        type: String?,
        position: Int,
        listSize: Int,
        listItemIds: Array<String>
    ) {
        if (coupon != null) {
            val couponCategory = checkCouponCategory(type)
            val input = Bundle().also { andInput ->
                andInput.putBundle("items", generateItems(coupon, couponCategory, "counter"))
                // Each category gets its own list name, and the same name is the Snowplow screen
                // name below.
                andInput.putString("item_list_name", "coupons_$couponCategory")
                andInput.putString("item_list_id", "")
            }
            logEvent(
                "view_item_list",
                input
            )

            // Values that fail to parse keep 0
            var productCode = 0
            var redemptionCount = 0
            var price = 0
            // The three parses share one try, so a failure stops the rest. A bad redemption text
            // leaves price and productCode at 0 as well.
            try {
                redemptionCount = coupon.couponRedeemed?.redemptionText?.toInt() ?: 0
                // Only the full-width yen sign is removed. "￥200" gives 200, but "￥1,200" fails
                // toInt, so price stays 0 and productCode is never parsed.
                price = coupon.typeText.replace("￥", "").toInt()
                coupon.productCode?.let { productCode = it.toInt() }
            } catch (ignored: Exception) {

            }

            SnowplowTracker.trackViewCoupon(
                screenName = "coupons_$couponCategory",
                userId = SnowplowTracker.userId,
                isRegistered = SnowplowTracker.isRegistered,
                isLocationEnabled = SnowplowTracker.isLocationEnabled,
                isSecretSauceMember = SnowplowTracker.isSecretSauceMember,
                couponId = coupon.couponId,
                productCode = productCode,
                redemptionCount = redemptionCount,
                price = price,
                couponTypes = arrayOf(SnowplowTracker.CouponType.COUNTER.value),
                position = position + 1,
                title = coupon.title ?: "",
                listSize = listSize,
                listName = SnowplowTracker.getListName(type),
                listItemIds = listItemIds,
                instanceIds = arrayOf(coupon.instanceId),
                itemCount = listItemIds.size
            )
        }
    }

    private fun generateRewardCoupons(groupedMMRCouponList: List<GroupedMMRCoupon>, itemListName: String): Array<Bundle> {
        val items = ArrayList<Bundle>()
        // The index is the position within the grouped list. It is paired with the list name for
        // each generated item.
        groupedMMRCouponList.forEachIndexed { index, coupon ->
            items.addAll(generateItem(coupon, MMRTracks(itemListName, index)))
        }
        return items.toTypedArray()
    }

    private fun generateRewardItems(rewardList: List<MMRCat.Reward>, userReward: Boolean, itemListName: String): Array<Bundle> {
        val items = ArrayList<Bundle>()
        rewardList.forEachIndexed { index, reward ->
            items.addAll(generateItem(reward, userReward, MMRTracks(itemListName, index)))
        }
        return items.toTypedArray()
    }



    /**
     * The when has no else, so a new OrderPickupType value must be mapped here before this
     * compiles.
     */
    private fun getCheckOutType(pickupType: OrderPickupType): CheckOutType {
        return when (pickupType) {
            OrderPickupType.EAT_IN_FRONT_COUNTER -> CheckOutType.COUNTER
            OrderPickupType.EAT_IN_TABLE_SERVICE -> CheckOutType.TABLE
            OrderPickupType.DRIVE_THRU -> CheckOutType.DTPICKUP
            OrderPickupType.ADDRESS_DELIVERY -> CheckOutType.MDS
            OrderPickupType.CURB_SIDE -> CheckOutType.CURBSIDE
            OrderPickupType.TAKE_OUT -> CheckOutType.TAKEOUT
        }

    }

    private fun getAppMessageBundle(appMessage: AppMessage?) = Bundle().also { andInput ->
        andInput.putString("app_message_name", appMessage?.label.orEmpty())
        andInput.putString("app_message_id", appMessage?.id.orEmpty())
        andInput.putLong(
            "app_message_device_time",
            (appMessage?.displayed_at?.seconds ?: 0L) * 1_000
        )
    }

    private fun getOrderType(): String {
        // Now-delivery is checked before scheduled. Every other order, including non-delivery, is
        // reported as "mop".
        if (Cart.sharedInstance().isDeliveryNowOrder()) {
            return "mds-now${getOrderTypeSuffix()}"
        }
        if (Cart.sharedInstance().isDeliveryScheduledOrder()) {
            return "mds-scheduled${getOrderTypeSuffix()}"
        }
        return "mop"
    }

    // Delivery orders are marked by whether the store accepts cash
    private fun getOrderTypeSuffix(): String {
        // A 3pr store counts as cashless. For example, a scheduled delivery from another store
        // gives "mds-scheduled-cash-accepting".
        if (Cart.sharedInstance().isDeliveryOrder()) {
            if (Cart.sharedInstance().isMds3prStore()) {
                return "-cashless"
            }
            return "-cash-accepting"
        }
        return ""
    }

    private fun getPickUpScreenName(): String {
        // Returns "" when no overflow order is cached or when the type pair is not listed, for
        // example EAT_IN with CURB_SIDE.
        val order: Order? = OverFlowCache.overFlowOrder?.toOrder()
        if (order != null) {
            val orderType = order.orderType
            val pickupType = order.pickupType
            if (orderType == OrderType.EAT_IN && pickupType == OvfOrderPickupType.TABLE_SERVICE) {
                return "order_complete_table"
            }
            if (orderType == OrderType.EAT_IN && pickupType == OvfOrderPickupType.FRONT_COUNTER) {
                return "order_complete_counter"
            }
            if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.FRONT_COUNTER) {
                return "order_complete_takeout"
            }
            if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.CURB_SIDE) {
                return "order_complete_curbside"
            }
            if (orderType == OrderType.TAKE_OUT && pickupType == OvfOrderPickupType.DT_PICKUP) {
                return "order_complete_drive_thru"
            }
        }
        return ""
    }

    private fun getProductPrice(item: Product): String {
        val price: String
        if (item.calculatedTotal != null) {
            item.calculatedTotal[0].price
            // Value meals report the first calculated total. Every other case reports the first
            // list price.
            price = if (item.productClass == ProductClass.VALUE_MEAL) {
                "${item.calculatedTotal[0].price}"
            } else {
                "${item.price[0].price}"
            }
        } else {
            val options = item.options
            price = if ((options?.size ?: 0) > 0 && item.options[0].optionType == OptionType.ALTERNATE_SIZE) {
                "${item.price[0].price}"
            } else {
                "${item.price[0].price}"
            }
        }
        return if (price == "0") "0" else price
    }

    private fun menuGenericListViewedAction(menuList: List<ProductMenu>?, category: String, title: String) {
        val bundle = Bundle().also { input ->
            val items = ArrayList<Bundle>()
            // A null menu list still logs the event, with an empty items array.
            menuList?.forEach { menu ->
                items.addAll(generateItems(menu, category, true))
            }
            input.putParcelableArray("items", items.toTypedArray())
            // For category "burger" and title "lunch", the list name is
            // "items_generic_burger_lunch".
            input.putString("item_list_name", "items_generic_${category}_$title")
            input.putString("item_list_id", "0")
        }
        logEvent(
            "view_item_list",
            bundle
        )
    }

    private fun menuSelectPromotionAction(banner: MenuBanner?, category: String, creativeSlot: Int) {
        FirebaseUtil.setUserIdAtFirebaseUserProperty(
            "mop_cta_attribution",
            shortenStr("promo~${banner?.name}")
        )
        val creativeName = getCreativeName(banner?.image ?: "")
        val bundle = Bundle().also { input ->
            input.putParcelableArray("items", null)
            input.putString("promotion_name", banner?.name)
            input.putString("promotion_id", banner?.url)
            input.putString("creative_name", creativeName)
            input.putString("creative_slot", creativeSlot.toString())
            input.putString("location_id", "jma_menu_banner")
        }
        logEvent(
            "select_promotion",
            bundle
        )

        SnowplowTracker.trackSelectPromotion(
            "menu_generic_$category",
            creativeName,
            creativeSlot.toString(),
            0,
            "jma_menu_banner",
            banner?.url.orEmpty(),
            banner?.name.orEmpty()
        )
    }

    private fun menuVLSelectPromotionAction(item: String,title:String, creativeSlot: Int) {
        // For item "burger" and title "lunch", this gives "items_generic_burger_lunch", and the
        // category id becomes "menu_generic_burger".
        val locationId = "items_generic_${item}_$title"
        val menuCategoryId = "menu_generic_$item"

        val creativeName = "\u3072\u308b\u307e\u30c3\u30af"
        val promotionName = "vl-lunch-cta"
        val bundle = Bundle().also { input ->
            input.putString("location_id", locationId)
            input.putString("creative_name", creativeName)
            // These events put creative_slot into the bundle as an Int, while the banner events
            // use a String. Snowplow always receives the String.
            input.putInt("creative_slot", creativeSlot)
            input.putString("promotion_name", promotionName)
        }
        logEvent(
            "select_promotion",
            bundle
        )

        SnowplowTracker.trackSelectPromotion(
            menuCategoryId,
            creativeName,
            creativeSlot.toString(),
            0,
            locationId,
            "",
            promotionName
        )
    }

    private fun homeRecommendVLViewPromotionAction(title: String, creativeSlot: Int) {
        // The location id here has no category part: title "lunch" gives "items_generic_lunch".
        val locationId = "items_generic_$title"
        val creativeName = "\u3072\u308b\u307e\u30c3\u30af"
        val promotionName = "vl-lunch-cta"
        val bundle = Bundle().also { input ->
            input.putString("location_id", locationId)
            input.putString("creative_name", creativeName)
            input.putInt("creative_slot", creativeSlot)
            input.putString("promotion_name", promotionName)
        }
        logEvent(
            "view_promotion",
            bundle
        )

        SnowplowTracker.trackViewPromotion(
            "home",
            creativeName,
            creativeSlot.toString(),
            0,
            locationId,
            "",
            promotionName
        )
    }

    private fun homeRecommendVLSelectPromotionAction(title: String, creativeSlot: Int) {
        val locationId = "items_generic_$title"
        val creativeName = "\u3072\u308b\u307e\u30c3\u30af"
        val promotionName = "vl-lunch-cta"
        val bundle = Bundle().also { input ->
            input.putString("location_id", locationId)
            input.putString("creative_name", creativeName)
            input.putInt("creative_slot", creativeSlot)
            input.putString("promotion_name", promotionName)
        }
        logEvent(
            "select_promotion",
            bundle
        )

        SnowplowTracker.trackSelectPromotion(
            "home",
            creativeName,
            creativeSlot.toString(),
            0,
            locationId,
            "",
            promotionName
        )
    }

    /**
     * Caps any string at 100 characters through shortenStr.
     */
    private fun String.limit100() = shortenStr(this, 100)


}
