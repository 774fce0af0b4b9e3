package jp.co.ralnotra.android.util

/**
 * Event and parameter names of the order-and-pay analytics events (the Firebase e-commerce names).
 */
object DorreriaAnalyticsConstants {
    const val ACTION_ADD_TO_CART = "add_to_cart"
    const val ACTION_MDS_ADD_TO_CART = "mds_add_to_cart"
    const val EVENT_VALUE = "value"
    const val EVENT_CURRENCY = "currency"
    const val EVENT_ITEMS = "items"
    const val EVENT_ITEM_IDS = "item_ids"
}
