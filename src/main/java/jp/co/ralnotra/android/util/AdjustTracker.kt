package jp.co.ralnotra.android.util

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * Sends the app's attribution events to Adjust. The event tokens are settings of the Adjust
 * dashboard; the values here are placeholders, so Adjust drops the events until real tokens are
 * set.
 */
object AdjustTracker {

    private const val CURRENCY = SDKConstants.CURRENCY_JPY
    private const val HAPPY_MEAL = "happy_meal"

    private object Token {
        const val REGISTER = "register"
        const val MOP_ADD_TO_CART = "mop_add_to_cart"
        const val MDS_ADD_TO_CART = "mds_add_to_cart"
        const val MOP_PURCHASE = "mop_purchase"
        const val MDS_PURCHASE = "mds_purchase"
        const val FIRST_MOP_PURCHASE = "first_mop_purchase"
        const val FIRST_MDS_PURCHASE = "first_mds_purchase"
        const val COUPON_DISPLAY_QR_CODE = "coupon_display_qr"
        const val COUPON_ORDER_AT_STORE = "coupon_order_at_store"
        const val COUPON_VIA_STORE = "coupon_via_store"
        const val COUPON_VIA_DRIVE_THRU = "coupon_via_drive_thru"
        const val MMR_OPT_IN_ACCOUNT_REGISTRATION = "mmr_opt_in_account"
        const val MMR_OPT_IN_HOME_BANNER = "mmr_opt_in_home_banner"
        const val MMR_OPT_IN_MOP_CARD = "mmr_opt_in_mop_card"
        const val MMR_OPT_IN_MDS_CARD = "mmr_opt_in_mds_card"
        const val MMR_OPT_IN_MOP_ORDER_CONFIRMATION = "mmr_opt_in_mop_confirm"
        const val MMR_OPT_IN_MDS_ORDER_CONFIRMATION = "mmr_opt_in_mds_confirm"
        const val MMR_VIEW_REWARD = "mmr_view_reward"
        const val MMR_SELECT_REWARD = "mmr_select_reward"
        const val MMR_BURN_POINTS = "mmr_burn_points"
        const val MMR_START_REDEMPTION = "mmr_start_redemption"
        const val MMR_START_REDEMPTION_VIA_STORE = "mmr_redemption_store"
        const val MMR_START_REDEMPTION_VIA_MOP = "mmr_redemption_mop"
    }

    /**
     * Hands the Adjust device id to the callback: empty, since the app starts no Adjust SDK
     * (Adjust.initSdk, with the dashboard's app token), and Adjust.getAdid keeps its callback
     * until the SDK starts, so the Snowplow events that wait for the id would never be sent.
     */
    fun getId(callback: (String) -> Unit) {
        callback("")
    }

    private fun track(token: String, revenue: Double? = null, happyMeal: Boolean? = null) {
        val event = AdjustEvent(token)
        revenue?.let { event.setRevenue(it, CURRENCY) }
        happyMeal?.let { event.addCallbackParameter(HAPPY_MEAL, it.toString()) }
        Adjust.trackEvent(event)
    }

    fun trackRegister() = track(Token.REGISTER)

    fun trackMopAddToCart(hasHappyMeal: Boolean) = track(Token.MOP_ADD_TO_CART, happyMeal = hasHappyMeal)

    fun trackMdsAddToCart(hasHappyMeal: Boolean) = track(Token.MDS_ADD_TO_CART, happyMeal = hasHappyMeal)

    fun trackMopPurchase(totalAmount: Double, hasHappyMeal: Boolean) =
        track(Token.MOP_PURCHASE, totalAmount, hasHappyMeal)

    fun trackMdsPurchase(totalAmount: Double, hasHappyMeal: Boolean) =
        track(Token.MDS_PURCHASE, totalAmount, hasHappyMeal)

    fun track1StMopPurchase() = track(Token.FIRST_MOP_PURCHASE)

    fun track1StMdsPurchase() = track(Token.FIRST_MDS_PURCHASE)

    fun trackCouponClickDisplayQrCode(hasHappyMeal: Boolean) =
        track(Token.COUPON_DISPLAY_QR_CODE, happyMeal = hasHappyMeal)

    fun trackCouponClickOrderAtStore(hasHappyMeal: Boolean) =
        track(Token.COUPON_ORDER_AT_STORE, happyMeal = hasHappyMeal)

    /** The discount of the coupons shown at the counter, as revenue in yen. */
    fun trackCouponViaStore(totalDiscount: Int) = track(Token.COUPON_VIA_STORE, totalDiscount.toDouble())

    fun trackCouponViaDriveThru(totalDiscount: Int) = track(Token.COUPON_VIA_DRIVE_THRU, totalDiscount.toDouble())

    fun trackMmrOptInAccountRegistration() = track(Token.MMR_OPT_IN_ACCOUNT_REGISTRATION)

    fun trackMmrOptInHomeBanner() = track(Token.MMR_OPT_IN_HOME_BANNER)

    fun trackMmrOptInMopCard() = track(Token.MMR_OPT_IN_MOP_CARD)

    fun trackMmrOptInMdsCard() = track(Token.MMR_OPT_IN_MDS_CARD)

    fun trackMmrOptInMopOrderConfirmation() = track(Token.MMR_OPT_IN_MOP_ORDER_CONFIRMATION)

    fun trackMmrOptInMdsOrderConfirmation() = track(Token.MMR_OPT_IN_MDS_ORDER_CONFIRMATION)

    fun trackMmrViewReward() = track(Token.MMR_VIEW_REWARD)

    fun trackMmrSelectReward() = track(Token.MMR_SELECT_REWARD)

    fun trackMmrBurnPoints() = track(Token.MMR_BURN_POINTS)

    fun trackMmrStartRedemption() = track(Token.MMR_START_REDEMPTION)

    fun trackMmrStartRedemptionCouponViaStore() = track(Token.MMR_START_REDEMPTION_VIA_STORE)

    fun trackMmrStartRedemptionCouponViaMop() = track(Token.MMR_START_REDEMPTION_VIA_MOP)
}
