package jp.co.ralnotra.android.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.kotlinx.isCLRCoupon
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.overflow.utils.ItemListNameManager
import jp.co.ralnotra.android.overflow.utils.appendItemListName
import jp.co.ralnotra.android.view.menu.MenuManger
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil

// Builds the analytics bundles for order items, products and coupons, reads the cart item data,
// and runs the coupon and promotion tracking actions.
object TrackUtil {

    /**
     * Returns the item first, then its grill items, then each sub item followed by that sub item's
     * grill items.
     */
    fun generateItems(orderItem: OrderItem, category: String? = null, isRemoved: Boolean = false, offerVariant: String = "mop"): Array<Bundle> {

        val bundleList = ArrayList<Bundle>()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, orderItem.productName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, orderItem.productCode.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, if (isOffer(orderItem)) "coupon_item" else "product_item")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, if (isOffer(orderItem)) "single_item" else cat3Value(orderItem))
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "transactional_item")
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, Cart.sharedInstance().getSingleCartItemPrice(orderItem))
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
        // A removed item is reported with quantity 0. The rest of the bundle stays the same.
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, if (isRemoved) 0 else orderItem.quantity)
        bundle.putString(FirebaseAnalytics.Param.COUPON, if (isOffer(orderItem)) orderItem.productName else "")
        // offerVariant only reaches this top-level bundle. Child bundles use fixed values.
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, if (isOffer(orderItem)) offerVariant else "")
        bundle.appendItemListName(orderItem.productCode.toString())
        bundleList.add(bundle)

        orderItem.grillItems?.forEach { grillItem ->
            val subbundle = Bundle()
            subbundle.putString(FirebaseAnalytics.Param.ITEM_NAME, grillItem.productName)
            subbundle.putString(FirebaseAnalytics.Param.ITEM_ID, grillItem.productCode.toString())
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, if (isOffer(orderItem)) "coupon_item" else "product_item")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, "single_item")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "non_transactional_item")
            // Only the parent bundle carries a price, so summing PRICE over the array counts each
            // cart line once.
            subbundle.putDouble(FirebaseAnalytics.Param.PRICE,  0.0)
            subbundle.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
            // Grill items of the parent take the parent's quantity, and 0 when the parent is being
            // removed.
            subbundle.putInt(FirebaseAnalytics.Param.QUANTITY, if (isRemoved) 0 else orderItem.quantity)
            subbundle.putString(FirebaseAnalytics.Param.COUPON, if (isOffer(orderItem)) orderItem.productName else "")
            // For offers this is always "mop", whatever offerVariant the caller passed.
            subbundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, if (isOffer(orderItem)) "mop" else orderItem.productName)
            subbundle.appendItemListName(orderItem.productCode.toString())
            bundleList.add(subbundle)
        }

        orderItem.items?.forEach { subOrderItem ->
            val subbundle = Bundle()
            subbundle.putString(FirebaseAnalytics.Param.ITEM_NAME, subOrderItem.productName)
            subbundle.putString(FirebaseAnalytics.Param.ITEM_ID, subOrderItem.productCode.toString())
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, if (isOffer(orderItem)) "coupon_item" else "product_item")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, "single_item")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "non_transactional_item")
            subbundle.putDouble(FirebaseAnalytics.Param.PRICE,  0.0)
            subbundle.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
            // Sub items use their own quantity and ignore isRemoved.
            subbundle.putInt(FirebaseAnalytics.Param.QUANTITY, subOrderItem.quantity)
            subbundle.putString(FirebaseAnalytics.Param.COUPON, if (isOffer(orderItem)) orderItem.productName else "")
            subbundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, if (isOffer(orderItem)) "" else orderItem.productName)
            subbundle.appendItemListName(orderItem.productCode.toString())
            bundleList.add(subbundle)

            subOrderItem.grillItems?.forEach { grillItem ->
                val subbundleg = Bundle()
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_NAME, grillItem.productName)
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_ID, grillItem.productCode.toString())
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, if (isOffer(orderItem)) "coupon_item" else "product_item")
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, "single_item")
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "non_transactional_item")
                subbundleg.putDouble(FirebaseAnalytics.Param.PRICE,  0.0)
                subbundleg.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
                // Grill items of a sub item use their own quantity and ignore isRemoved.
                subbundleg.putInt(FirebaseAnalytics.Param.QUANTITY, grillItem.quantity)
                subbundleg.putString(FirebaseAnalytics.Param.COUPON, if (isOffer(orderItem)) orderItem.productName else "")
                subbundleg.putString(FirebaseAnalytics.Param.ITEM_VARIANT, if (isOffer(orderItem)) "" else orderItem.productName)
                subbundleg.appendItemListName(orderItem.productCode.toString())
                bundleList.add(subbundleg)
            }

        }

        return bundleList.toTypedArray()
    }

    /**
     * A null list gives an empty array. Each order item expands into its own bundle and its
     * children, in list order.
     */
    fun generateItems(orderItems: List<OrderItem>?): Array<Bundle> {
        if (orderItems == null) {
            return arrayOf()
        }

        val arrayLists = mutableListOf<Bundle>()
        orderItems.forEach { orderItem ->
            arrayLists.addAll(generateItems(orderItem))
        }
        return arrayLists.toTypedArray()
    }

    /**
     * A null list gives an empty array.
     */
    fun generateItems(products: List<Product>?, category: String?): Array<Bundle> {
        if (products == null) {
            return arrayOf()
        }

        val arrayLists = mutableListOf<Bundle>()
        products.forEach { product ->
            arrayLists.addAll(generateItem(product, category))
        }
        return arrayLists.toTypedArray()
    }

    private fun generateItems(productMenu: ProductMenu?, category: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productMenu?.realName)
        // A null productMenu gives the id string "null".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productMenu?.rfm_code.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "product_item")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, category)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, cat3Value(productMenu))
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "transactional_item")
        // A display price that is not numeric is sent as 0.0.
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, MenuManger.getDisPlayPrice(productMenu).toDoubleOrNull() ?: 0.0)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
        // A menu listing is not a cart line, so it is reported with quantity 0.
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 0)
        bundle.putString(FirebaseAnalytics.Param.COUPON, "")
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
        bundle.appendItemListName(productMenu?.rfm_code)

        return bundle
    }

    private fun generateItems(coupon: Coupon?, couponCat2: String?, couponVariant: String?, offerTransactional:Boolean = false): Bundle {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, coupon?.title)
        // A null coupon gives the id string "null".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, coupon?.couponId.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "coupon_item")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, couponCat2)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, "single_item")
        // Only the mobile order path passes true, so counter coupons are non_transactional_item.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, if (offerTransactional) "transactional_item" else "non_transactional_item")
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, getCouponPrice(coupon?.typeText).toDoubleOrNull() ?: 0.0)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "JPY")
        // A coupon counts as a single unit.
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1)
        bundle.putString(FirebaseAnalytics.Param.COUPON, coupon?.title ?: "")
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, couponVariant)
        bundle.appendItemListName(coupon?.couponId.toString())

        return bundle
    }

    private fun cartItemArrayData(): ItemsArrayData {
        val orderItem = Cart.sharedInstance().getOrderItems()
        val itemArrayData = ItemsArrayData(ArrayList(), ArrayList(), ArrayList(), ArrayList())
        orderItem.forEach {
            itemArrayData.id.add(it.productCode.toString())
            var price = 0.0
            // A zero unit price is replaced by the sum of the sub item prices. For example, sub
            // items at 120.0 and 80.0 give 200.0. Without sub items it stays 0.0.
            price = if (it.unitPrice == 0.0) {
                it.items?.forEach { gp ->
                    price += gp.unitPrice
                }
                price
            } else {
                it.unitPrice
            }
            itemArrayData.price.add(price)
            itemArrayData.quantity.add(it.quantity)
            // A line is a product only when both offer and offerId are null. Otherwise it is a
            // coupon.
            itemArrayData.type.add(if ((it.offer == null) && (it.offerId == null)) "product" else "coupon")
        }

        return itemArrayData
    }

    /**
     * Only the exact value "Coupon_Type_KODO" is mapped. Any other value, including null, is
     * returned unchanged.
     */
    private fun checkCouponCategory(category: String?): String? {
        var couponCategory = category
        if (category == "Coupon_Type_KODO") {
            couponCategory = "kodo"
        }
        return couponCategory
    }


    // Tracks a coupon used for a mobile order in Firebase and Snowplow
    private fun couponCtaAction(
        coupon: Coupon?,
        category: String?,
        index: Int,
        item_list_id: String?,
        addedStoreIds: List<String> = listOf()
    ) {
        coupon?.let {
            val couponCategory = checkCouponCategory(category)
            // The attribution property is set before the events below are logged.
            FirebaseUtil.setUserIdAtFirebaseUserProperty(
                "mop_cta_attribution", shortenStr(
                    "mop_coupon~coupons_${couponCategory}"
                )
            )
            val bundle = Bundle()
            bundle.putString("counter_coupon_name", it.title)
            bundle.putString("counter_coupon_id", it.couponId.toString())
            // A null category is written here as "coupons_null".
            bundle.putString("counter_coupon_list_name", "coupons_${couponCategory}")
            bundle.putString("counter_coupon_value", getCouponPrice(it.typeText))
            bundle.putString("counter_coupon_category", if (it.isHm) "hm" else "regular")
            bundle.putString(FirebaseAnalytics.Param.AFFILIATION, item_list_id)
            // Counter fields are reused for the mobile order event, which only differs in its
            // event name.
            logEvent("use_mop_coupon", bundle)

            val bundleItem = Bundle()
            // Registered before the item bundle is built, under the same key that bundle passes to
            // appendItemListName.
            ItemListNameManager.addItemListName(it.couponId.toString(), "coupons_generic_${couponCategory}")
            bundleItem.putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                arrayOf(
                    generateItems(it, couponCategory ?: "", "mop", true)
                )
            )
            bundleItem.putString(
                "item_list_name",
                "coupons_generic_${couponCategory}"
            )
            // A null category gives the id "null".
            bundleItem.putString("item_list_id", couponCategory.toString())
            logEvent("select_item", bundleItem)

            var scheduledBarcodeCohort = 0
            var stackCount = 0
            val couponId = try {
                scheduledBarcodeCohort = it.couponRedeemed?.redemptionText?.let{ string ->
                    Integer.parseInt(
                        string
                    )
                } ?: 0
                stackCount = Integer.parseInt(
                    it.typeText.replace("\uffe5", "")
                )
                // CLR coupons send their coupon ID, other coupons their product code
                if(it.isCLRCoupon) it.couponId else Integer.parseInt(it.productCode)
            } catch (e: Exception) {
                0
            }

            SnowplowTracker.trackSelectCoupon(
                SnowplowTracker.SelectType.MOP.value,
                "coupons_${couponCategory}",
                SnowplowTracker.getUserId(),
                SnowplowTracker.isRegistered,
                SnowplowTracker.isLocationEnabled(),
                SnowplowTracker.isSecretSauceMember(),
                it.couponId,
                couponId,
                scheduledBarcodeCohort,
                stackCount,
                arrayOf(SnowplowTracker.CouponType.MOP.value),
                index + 1,
                it.title ?: "",
                item_list_id?.toIntOrNull() ?: 0,
                SnowplowTracker.getListName(category),
                addedStoreIds.toTypedArray(),
                arrayOf(it.instanceId),
                addedStoreIds.size
            )
        }
    }

    private fun couponSelectPromotionAction(category: String?, coupon: Coupon?, index: Int) {
        checkCouponCategory(category)
        FirebaseUtil.setUserIdAtFirebaseUserProperty(
            "mop_cta_attribution", shortenStr(
                "promo~${coupon?.name}"
            )
        )
        val image = coupon?.getImageUrl(null, null)
        // Without an image URL the creative name comes from an empty string.
        val creativeName = getCreativeName(image ?: "")
        val activityBundle = Bundle()
        // Promotion clicks carry no item list.
        activityBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, null)
        activityBundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, coupon?.name)
        // The image URL doubles as the promotion id. A null coupon leaves it null.
        activityBundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, coupon?.getImageUrl(null, null))
        activityBundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
        // Firebase gets the raw index, which is not shifted by one.
        activityBundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, index.toString())
        activityBundle.putString(FirebaseAnalytics.Param.LOCATION_ID, "jma_coupon_banner")

        logEvent("select_promotion", activityBundle)

        SnowplowTracker.trackSelectPromotion(
            "coupons_top",
            creativeName,
            index.toString(),
            0,
            "jma_coupon_banner",
            coupon?.getImageUrl(null, null) ?: "",
            coupon?.name ?: ""
        )
    }

    // Tracks a coupon used at the counter in Firebase, Snowplow and Adjust
    private fun couponUsedAction(
        coupon: Coupon?,
        category: String?,
        index: Int,
        item_list_id: String?,
        addedStoreIds: List<String> = listOf()
    ) {
        coupon?.let {
            val couponCategory = checkCouponCategory(category)
            val bundle = Bundle()
            bundle.putString("counter_coupon_name", it.title)
            bundle.putString("counter_coupon_id", it.couponId.toString())
            bundle.putString("counter_coupon_list_name", "coupons_${couponCategory}")
            bundle.putString("counter_coupon_value", getCouponPrice(it.typeText))
            bundle.putString("counter_coupon_category", if (it.isHm) "hm" else "regular")
            bundle.putString(FirebaseAnalytics.Param.AFFILIATION, item_list_id)
            logEvent("use_counter_coupon", bundle)

            val bundleItem = Bundle()
            ItemListNameManager.addItemListName(it.couponId.toString(), "coupons_generic_${couponCategory}")
            bundleItem.putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                arrayOf(
                    generateItems(it, couponCategory ?: "", "counter")
                )
            )
            bundleItem.putString("item_list_name", "coupons_generic_${couponCategory}")
            bundleItem.putString("item_list_id", couponCategory.toString())
            logEvent("select_item", bundleItem)

            var scheduledBarcodeCohort = 0
            var stackCount = 0
            val couponId = try {
                scheduledBarcodeCohort = it.couponRedeemed?.redemptionText?.let { string ->
                    Integer.parseInt(
                        string
                    )
                } ?: 0
                // Same parse order as in couponCtaAction: a failed parse leaves the later values
                // at 0 and sends couponId 0.
                stackCount = Integer.parseInt(
                    it.typeText.replace("\uffe5", "")
                )
                // CLR coupons send their coupon ID, other coupons their product code
                if(it.isCLRCoupon) it.couponId else Integer.parseInt(it.productCode)
            } catch (e: Exception) {
                0
            }

            SnowplowTracker.trackSelectCoupon(
                SnowplowTracker.SelectType.COUNTER.value,
                "coupons_${couponCategory}",
                SnowplowTracker.getUserId(),
                SnowplowTracker.isRegistered,
                SnowplowTracker.isLocationEnabled(),
                SnowplowTracker.isSecretSauceMember(),
                it.couponId,
                couponId,
                scheduledBarcodeCohort,
                stackCount,
                arrayOf(SnowplowTracker.CouponType.COUNTER.value),
                index + 1,
                it.title ?: "",
                item_list_id?.toIntOrNull() ?: 0,
                SnowplowTracker.getListName(category),
                addedStoreIds.toTypedArray(),
                arrayOf(it.instanceId),
                addedStoreIds.size
            )
            // This compares the raw category, so only an exact "hm" counts.
            AdjustTracker.trackCouponClickOrderAtStore(category == "hm")
        }
    }

}
