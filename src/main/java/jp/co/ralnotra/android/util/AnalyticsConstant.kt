package jp.co.ralnotra.android.util

object AnalyticsConstant {
    /** Screen names sent with analytics events. */
    object EventScreenName {
        const val MENU_ORDER_LIST_MODIFIER = "menu_order_list_modifier"
    }
}
