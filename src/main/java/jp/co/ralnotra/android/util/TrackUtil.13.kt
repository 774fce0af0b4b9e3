package jp.co.ralnotra.android.util

/**
 * Tracking helpers: nested enums, the Event and MdsOrdType
 * constant holders, and the ItemsArrayData container used for tracking.
 */
class TrackUtil {

    /**
     * raw is a val, so these strings stay fixed at runtime, unlike DayStage.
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

    /**
     * raw is a var on an enum entry, and each entry is a single shared instance. Assigning it
     * changes the value for every user of that entry for the rest of the process. The same holds
     * for PaymentType and InfoDetailType.
     */
    enum class DayStage(var raw: String) {
        DAY_STAGE_MORNING("morning"),
        DAY_STAGE_EVENING("evening"),
        DAY_STAGE_NIGHT("night"),
        DAY_STAGE_NONE("none")
    }

    /**
     * Each constant is the exact event name that gets logged. Values mix snake_case, camelCase and
     * capitalised prefixes such as "Mds_" and "Nav_", and are used as written. Renaming a constant
     * leaves the logged name alone, but editing a value changes it.
     */
    object Event {
        const val SIGN_UP = "signup"
        const val SIGN_UP_ATTEMPT = "signup_attempt"
        const val SIGN_UP_FAIL = "signup_fail"
        const val LOGIN = "login"
        const val LOGIN_ATTEMPT = "login_attempt"
        const val DEEPLINK_REFERRAL = "deeplink_referral"
        const val SEARCH = "search"
        const val ADD_PAYMENT_INFO = "add_payment_info"
        /**
         * The ECOMMERCE_ prefix is only in the name. The value sent is "first_purchase", just as
         * ECOMMERCE_PURCHASE sends "purchase".
         */
        const val ECOMMERCE_FIRST_PURCHASE = "first_purchase"
        const val ECOMMERCE_PURCHASE = "purchase"
        const val ADD_TO_CART = "add_to_cart"
        const val REMOVE_FROM_CART = "remove_from_cart"
        const val USE_MOP_COUPON = "use_mop_coupon"
        const val IN_APP_MESSAGE_DISMISS = "in_app_message_dismiss"
        const val IN_APP_MESSAGE_ACTION = "in_app_message_action"
        const val IN_APP_MESSAGE_IMPRESSION = "in_app_message_impression"
        /**
         * These names differ from their values ("survey_started", "survey_ended", "quit_survey").
         * Search by value when matching logged events to code.
         */
        const val LORROVIA_START = "survey_started"
        const val LORROVIA_SENT = "survey_ended"
        const val LORROVIA_ABANDONED = "quit_survey"
        const val ZERO_SEARCH_RESULTS = "zero_search_results"
        const val SELECT_FROM_HISTORY = "select_from_history"
        const val MAP_SELECT_STORE = "map_select_store"
        const val SELECT_STORE_DETAILS = "select_store_details"
        const val SELECT_SERVICES_MENU = "select_services_menu"
        const val VIEW_SEARCH_RESULTS = "view_search_results"
        const val VIEW_STORE_DETAIL = "view_store_detail"
        const val VIEW_SERVICES_MENU = "view_services_menu"
        const val VIEW_MAP = "view_map"
        const val VIEW_ITEM_LIST = "view_item_list"
        const val INCREASE_CART_ITEM = "increase_cart_item"
        const val DECREASE_CART_ITEM = "decrease_cart_item"
        const val VIEW_ITEM = "view_item"
        const val CUSTOMIZE_ITEM = "customize_item"
        const val LOCAL_ITEM_LIST_VIEW = "local_item_list_view"
        const val SELECT_ITEM = "select_item"
        const val APPLY_MAP_FILTER = "apply_map_filter"
        const val VIEW_MAP_FILTERS = "view_map_filters"
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val CHECKOUT_SELECT_SERVICE_METHOD = "checkout_select_service_method"
        const val CHECKOUT_ADD_TABLE_NUMBER = "checkout_add_table_number"
        const val CHECKOUT_ADD_PARKING_NUMBER = "checkout_add_parking_number"
        const val CHECKOUT_CONFIRM_STORE_ARRIVAL = "checkout_confirm_store_arrival"
        const val SKIP_TUTORIAL = "skip_tutorial"
        const val GO_TO_CHECKOUT = "go_to_checkout"
        const val GET_MOP_ACCESS_TOKEN = "get_mop_access_token"
        const val NGLP_MAINTENANCE_MODE = "nglp_maintenance_mode"
        const val START_KODO = "start_kodo"
        const val TOP_NAV = "top_nav"
        const val BOTTOM_NAV = "bottom_nav"
        const val LOGIN_FAIL = "login_fail"
        const val Nav_tapNearbyBanner = "Nav_tapNearbyBanner"
        const val Nav_nearbyBannerViewed = "Nav_nearbyBannerViewed"
        const val CheckOut_donationViewed = "CheckOut_donationViewed"
        const val CheckOut_tapDonation = "CheckOut_tapDonation"
        const val CHECKOUT_CANCEL_ORDER = "checkout_cancel_order"
        const val CHECKOUT_SELECT_PAYMENT_TYPE = "checkout_select_payment_type"
        const val VIEW_STORE_DISTANCE_WARNING = "view_store_distance_warning"
        const val GO_TO_NATIVE_APP_MAP = "go_to_native_app_map"
        const val CANCEL_STORE_SELECTION = "cancel_store_selection"
        const val CONFIRM_STORE_SELECTION = "confirm_store_selection"
        const val VIEW_EVM_COUPON_SHOWN = "view_evm_coupon_shown"
        const val CLICK_EVM_COUPON = "click_evm_coupon"
        const val CHECKOUT_GO_TO_CONFIRM_ORDER = "checkout_go_to_confirm_order"
        const val VIEW_PROMOTION = "view_promotion"
        const val SELECT_PROMOTION = "select_promotion"
        const val REMOVE_INGREDIENT_TAP = "remove_ingredient_tap"
        const val ADD_INGREDIENT_TAP = "add_ingredient_tap"
        const val OVERLAY_CTR = "overlay_ctr"
        /**
         * Holds the same string as SELECT_ITEM, so events logged under either constant carry the
         * identical name "select_item".
         */
        const val COUPON_CTA = "select_item"
        const val CLICK_EVM_STAMP_REGISTER_ACCOUNT = "click_evm_stamp_register_account"
        const val CLICK_EVM_STAMP_LOGIN = "click_evm_stamp_login"
        const val CLICK_EVM_STAMP_ENTER = "click_evm_stamp_enter"
        const val CLICK_EVM_STAMP_PARTICIPATE = "click_evm_stamp_participate"
        const val ENABLE_GPS_ACCEPT = "enable_gps_accept"
        const val ENABLE_GPS_DECLINE = "enable_gps_decline"
        /**
         * Same strings as EntryPoint.MOP_START.raw and EntryPoint.MDS_START.raw. Changing one side
         * alone makes the event name and the entry point value differ.
         */
        const val MOP_START = "mop_start"
        const val MDS_START = "mds_start"

        //Event for Lottery
        const val LOTTERY_REGISTER = "Lottery_tapRegister"
        const val LOTTERY_LOGIN = "Lottery_tapLogin"
        //Event for MDS
        const val MENU_NAV_TAPCARTBANNER = "Nav_tapCartBanner"
        const val MENU_NAV_CARTBANNERVIEWED = "Nav_cartBannerViewed"
        const val MENU_ITEM_TAPCART = "Item_tapCart"
        const val CHECKOUT_TAPREGISTER = "CheckOut_tapRegister"
        const val CHECKOUT_REGISTERALERTVIEWED = "CheckOut_registerAlertViewed"

//        MDS Events
        const val MDS_ADD_ADDRESS_FROM_MAP = "Mds_addAddressFromMap"
        const val MDS_ADD_ADDRESS_FROM_POSTCODE = "Mds_addAddressFromPostcode"
        const val MDS_ADD_NEW_ADDRESS = "Mds_addNewAddress"
        const val MDS_ADD_TO_CART = "Mds_addToCart"
        const val MDS_BEGIN_CHECKOUT = "Mds_beginCheckout"
        const val MDS_CONFIRM_ORDER = "Mds_confirmOrder"
        const val MDS_COUPON_ERROR_VIEWED = "Mds_couponErrorViewed"
        const val MDS_DELIVERY_COMPLETED = "Mds_deliveryCompleted"
        const val MDS_DELIVERY_STARTED = "Mds_deliveryStarted"
        const val MDS_DELIVERY_VIEWED = "Mds_deliveryViewed"
        const val MDS_ITEM_VIEWED = "Mds_itemViewed"
        const val MDS_ORDER_ACCEPTED = "Mds_orderAccepted"
        const val MDS_ORDER_CANCELLED = "Mds_orderCancelled"
        const val MDS_ORDER_STARTED = "Mds_orderStarted"
        const val MDS_PURCHASE = "Mds_purchase"
        const val MDS_SEARCH_COUPON = "Mds_searchCoupon"
        const val MDS_SAVE_ADDRESS = "Mds_saveAddress"
        const val MDS_SEARCH_ADDRESS_FROM_MAP = "Mds_searchAddressFromMap"
        const val MDS_SEARCH_ADDRESS_FROM_POSTCODE = "Mds_searchAddressFromPostcode"
        const val MDS_TAP_CANCEL_ORDER = "Mds_tapCancelOrder"
        const val MDS_TAP_COUPON = "Mds_tapCoupon"
        const val MDS_TAP_ITEM = "Mds_tapItem"
        const val MDS_TAP_ORDER_LATER = "Mds_tapOrderLater"
        const val MDS_TAP_ORDER_NOW = "Mds_tapOrderNow"
        const val MDS_TAP_PAYMENT_TYPE = "Mds_tapPaymentType"
        const val MDS_TAP_SCHEDULE_DELIVERY = "Mds_tapScheduleDelivery"
        const val MDS_VIEW_CART = "Mds_viewCart"


        /**
         * Lower snake_case, unlike the capitalised "Mds_" group above. The MDS prefix in a
         * constant name does not fix the casing of its value.
         */
        const val MDS_SELECT_ORDER_TYPE = "mds_select_order_type"

        //        MMR Events
        const val MMR_OPT_IN = "mmr_opt_in"
        const val MMR_REDEMPTION_START = "mmr_redemption_start"
        const val VIEW_GPS_PROMPT = "view_gps_prompt"
        const val ENABLE_GPS_PROMPT = "enable_gps_prompt"
        const val ADDRESS_ADD_COMPLETE = "address_add_complete"
        const val SET_DELIVERY_TIME_COMPLETE = "set_delivery_time_complete"
        const val VIEW_LOGIN_SCREEN = "view_login_screen"
        const val SEARCH_RESULTS_SELECT_STORE = "search_results_select_store"
        const val BOTTOM_ALERT = "bottom_alert"
        const val TUTORIAL_Complete = "tutorial_complete"
        const val NEW_REGISTRATION_SUCCESS = "new_registration_success"

        const val TUTORIAL_Begin = "tutorial_begin"
        const val STORE_CHANGE_PROMPT = "store_change_prompt"
        const val STORE_CHANGE_CONFIRM = "store_change_confirm"
        const val STORE_CHANGE_CANCEL = "store_change_cancel"
        const val MMR_BURN_POINTS = "mmr_burn_points"
        const val MMR_BURN_POINTS_START = "mmr_burn_points_start"
        const val MMR_BURN_POINTS_CANCEL = "mmr_burn_points_cancel"
        const val MMR_BURN_POINTS_CONFIRM = "mmr_burn_points_confirm"
        const val ABANDONED_COUPONS = "abandoned_coupons"
        const val ADD_STORE_FAVORITE = "add_store_favorite"
        const val REMOVE_STORE_FAVORITE = "remove_store_favorite"
        const val VIEW_SELECTED_COUNTER_COUPONS = "view_selected_counter_coupons"
        const val USE_COUNTER_COUPON = "use_counter_coupon"
        const val DISPLAY_COUPON_QR_CODE = "display_coupon_qr_code"
        const val VIEW_CART = "view_cart"
        const val MODIFY_CART_ITEM = "modify_cart_item"
        const val MOP_THROTTLE_MODE = "mop_throttle_mode"
        /**
         * Value "tapCart" has no prefix and is distinct from MENU_ITEM_TAPCART ("Item_tapCart").
         */
        const val TAP_CART = "tapCart"
        const val CLR_DISPLAY_TYPE = "display_type"
        const val REMOVE_ALL_COUNTER_COUPONS = "remove_all_counter_coupons"
        const val REMOVE_ALL_CART_ITEMS = "remove_all_cart_items"
        const val CHECKOUT_SERVICE_METHOD_CHANGE = "checkout_service_method_change"
        const val SELECT_ONLINE_PAYMENT_CASH_AVAILABLE = "select_online_payment_cash_available"
        const val SELECT_ONLINE_CASH_UNAVAILABLE = "select_online_cash_unavailable"
        const val SELECT_CASH_ACCEPTING_STORE = "select_cash_accepting_store"
        const val SELECT_CANCEL_CASH_UNAVAILALBE = "select_cancel_cash_unavailalbe"
        const val CHECKOUT_PURCHASE_COUNTER = "checkout_purchase_counter"
        const val CHECKOUT_PURCHASE_DRIVE_THRU = "checkout_purchase_drive_thru"
        const val CHECKOUT_PURCHASE_CURBSIDE = "checkout_purchase_curbside"
        const val CHECKOUT_PURCHASE_TABLE = "checkout_purchase_table"
        const val CHECKOUT_PURCHASE_TAKEOUT = "checkout_purchase_takeout"
        const val REMOVE_SINGLE_COUNTER_COUPON = "remove_single_counter_coupon"
        const val SORRY_ITEM_NOT_AVAILABLE = "sorry_item_not_available"
        const val CHECKOUT_ERROR = "checkout_error"
        const val VIEW_CASH_UNAVAILABLE_POPUP = "view_cash_unavailable_popup"
        const val VIEW_CASH_AVAILABLE_POPUP = "view_cash_available_popup"
        const val CHECKOUT_ADD_NEW_CARD = "checkout_add_new_card"
        const val CHECKOUT_NEW_CARD_ADDED = "checkout_new_card_added"
        const val CHECKOUT_CONFIRM_MDS_ORDER = "checkout_confirm_mds_order"
    }

    enum class DisplayType(val raw: String) {
        DRIVE_THRU("drive_thru"), FRONT_COUNTER("front_counter")
    }

    enum class PaymentType(var raw: String) {
        /**
         * CARD is a fixed Japanese literal, not a string resource, so the value stays the same
         * whatever the device locale.
         */
        LINEPAY("LINE Pay"), CARD("クレジットカード")
    }

    enum class InfoDetailType(var raw: String) {
        ORIGIN("origin"), ALERGENS("alergens"), NUTRITION("nutrition")
    }

    /**
     * The four lists are independent properties and nothing here ties their sizes together. Code
     * that reads them by index must keep them the same length. For example, two items need two
     * ids, two prices, two quantities and two types.
     */
    class ItemsArrayData(
        var id: List<String>,
        var price: List<Double>,
        var quantity: List<Int>,
        var type: List<String>
    )

    /**
     * These values use hyphens, unlike the underscore style in Event, so they cannot be swapped
     * for similar-looking Event values.
     */
    object MdsOrdType {
        const val MDS_NOW = "mds-now"
        const val MDS_SCHEDULED = "mds-scheduled"
    }

}
