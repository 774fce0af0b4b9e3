/*
 * Enumerates cart operation outcomes, each mapped to a string resource resolved through the
 * DorreriaOrderPay resources; only CLR_COUPON_CART_FULL sets a title id, and the others default to
 * 0.
 */
package jp.co.ralnotra.android.view.mop.Cart

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import jp.co.ralnotra.android.R

enum class CartResultType(val messageId: Int, var message: String = "", val titleId: Int = 0) {
    UPDATED(R.string.item_updated),
    MAXIMUM_COST_LIMIT_REACHED(R.string.product_maximum_price_limit_reached),
    MDS_MAXIMUM_COST_LIMIT_REACHED(R.string.mds_maximum_price_limit_reached),
    MAXIMUM_ITEMS_LIMIT_REACHED(R.string.product_maximum_item_limit_reached),
    CLR_COUPON_CART_FULL(R.string.clr_coupon_cart_full_message, "", R.string.clr_coupon_cart_full_title),
    ITEM_NOT_FOUND(R.string.item_not_found),
    FAILED(R.string.something_went_wrong_please_try_again);

    /**
     * A non-blank message overrides the resource text, and it is shared by every user of the
     * constant.
     */
    val resultMessage: String
        get() = if (message.isNotBlank()) message else DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(messageId)

    /**
     * Ignores message and formats messageId with formatArgs.
     */
    fun createMessage(formatArgs: String): String {
        return DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(messageId, formatArgs)
    }
}
