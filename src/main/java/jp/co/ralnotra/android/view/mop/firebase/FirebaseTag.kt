/*
 * Holds the fixed strings used as Firebase Analytics keys and values: screen paths, custom
 * parameter, event and user-property names, and purchaser labels. Every member is a compile-time
 * constant inside a nested object, so callers read them directly, for example
 * FirebaseTag.Screen.HOME, without creating anything. Screen1 repeats part of the screen paths as
 * enum entries that also carry a screen type, so a path changed in one set must also be changed in
 * the other. Nothing here holds state or calls other code. The values are plain strings, so they
 * fit the String parameters of FirebaseUtil's logging methods.
 */
package jp.co.ralnotra.android.view.mop.firebase

object FirebaseTag {
    const val INTERNAL_LINK_VALUE = "internal_link"
    const val CURRENCY_VALUE = "\u00A5"

    /**
     * Each value is sent as-is as a screen name, so spaces, dots and capitals inside a path such
     * as the ones under "/10. Modal-Window" are part of the name. A trailing Japanese comment only
     * describes the screen and is not part of the value.
     */
    object Screen {
        const val FILTERED_STORES_LIST = "/3.store/map/6-1-Search_condition_results" // 条件検索結果リスト
        const val SELECT_SEARCH_FILTERS_FOR_STORE = "/3.store/map/5-1-Search_condition" // 店舗検索条件一覧
        const val SEARCH_STORE_WITH_FILTERS =
            "/3.store/map/7-1-Search_condition_Store_list" // 条件で検索リスト
        const val STORES_MAP_AND_LIST = "/3.store/map/2-1-Store_list" // 店舗マップと検索
        const val STORES_MAP_AND_LIST_EMPTY = "/3.store/map/2-2-No_results" // 店舗なし
        /**
         * The value ends in an underscore, as COUPON_DETAIL and COMBO_CHOICE_ITEM_LIST do, so any
         * suffix concatenated to it joins with no extra separator.
         */
        const val STORE_DETAILS_KODO = "/3.store/map/8-1-Store details01_" // 店舗の基礎情報
        const val STORE_DETAILS = "/3.store/map/9-1-Store details02_" // 店舗の詳細情報
        const val MENU_LIST = "/4.menu/Menu_top" // 選びたい商品のメニュー
        /**
         * The value ends in a slash, as MENU_ITEM_SINGLE_DETAIL and MENU_ITEM_SET_ADD_TO_ORDER do,
         * so a segment appended to it forms a subpath under that prefix.
         */
        const val MENU_ITEM_LIST = "/4.menu/" // メニュー項目リスト
        const val NEARBY_STORES_MAP = "/3.store/map/1-1-Nearby shops" // 近くの店舗
        const val SEARCH_STORE_RESULT_LIST = "/3.store/map/4-1-Search results" // 店舗検索結果リスト
        const val SEARCH_STORE_RESULT_LIST_EMPTY = "/3.store/map/4-2-No_Search_results" // 店舗検索結果なし
        const val SEARCH_STORE = "/3.store/map/3-1-Search" // 店舗検索
        /**
         * From here through EDIT_PROFILE_PASSWORD, each path equals the screenName of the Screen1
         * entry with the same name.
         */
        const val TUTORIAL_5 = "/1.Tutorial/1_Tutorial05"
        const val SPLASH = "/2.Login/SplashScreen"
        const val HOME = "/2.Login/Login_after_top"
        const val SIDE_BAR_BEFORE_LOGIN = "/2.Login/Login_before_sidenavi"
        const val SIDE_BAR_AFTER_LOGIN = "/2.Login/Login_after_sidenavi"
        const val LOGIN = "/2.Login/Login"
        const val REGISTRATION = "/2.Login/Membership/register"
        const val REGISTRATION_ERROR = "/2.Login/Membership/Not_entered"
        const val REGISTRATION_COMPLETE = "/2.Login/Membership/complete"
        const val EDIT_PROFILE = "/2.Login/Membership/edit"
        const val EDIT_PROFILE_MAIL = "/2.Login/Membership/edit/mail"
        const val EDIT_PROFILE_PASSWORD = "/2.Login/Membership/edit/password"
        /**
         * FIRST_NAME and LAST_NAME share one path, matching the single EDIT_PROFILE_NAME entry in
         * Screen1, so events for either field appear under the same screen name.
         */
        const val EDIT_PROFILE_FIRST_NAME = "/2.Login/Membership/edit/name"
        const val EDIT_PROFILE_LAST_NAME = "/2.Login/Membership/edit/name"
        const val FORGOT_PASSWORD = "/10. Modal-Window/Modal/A06-Password_reset"
        const val STORES_LIST = "/3.store/Store_list"
        const val STORE_CLOSE = "/3.store/Store_Off hours"
        const val MENU_ITEM_OPTIONS = "/4.menu/Menu_modal"
        const val SELECTED_PAYMENT_METHOD = "/7.pay/pay-credit"
        const val REMOVE_ORDER_ITEM_DIALOG = "/6.Order/Order_delete"
        const val CLEAR_CART_DIALOG = "/6.Order/Order_cancel_modal2"
        const val ORDERS_LIST = "/6.Order/Order_top"
        const val REGISTER_CARD = "/7.pay/pay-credit_register"
        const val SELECT_PAYMENT_METHODS = "/7.pay/pay_top"
        /**
         * COLLECT_ORDER_DETAILS_AT_TABLE carries this same path, so either constant produces an
         * identical screen name.
         */
        const val COLLECT_ORDER_AT_TABLE = "/8.Receive/Order_receiveA_b_complete"
        const val EDIT_COMBO_CHOICE_ITEMS = "/4.menu/detail_change2"
        const val EDIT_COMBO_QTY = "/4.menu/detail_change1"
        const val RECEIVING_OPTIONS = "/6.Order/Order_receive"
        const val RECEIVING_TAKE_OUT_OPTIONS = "/6.Order/Order_receiveB"
        const val RECEIVING_TAKE_OUT = "/6.Order/Order_receiveB-01"
        const val CONFIRM_PAYMENT_VIA_DPAY = "/7.pay/pay-d_pay"
        const val CONFIRM_PAYMENT_VIA_RUKTENPAY = "/7.pay/pay-rakuten_pay"
        const val CONFIRM_PAYMENT_VIA_LINEPAY = "/7.pay/pay-LINEpay"
        const val WELCOME_SELECT_STORE = "/3.store/Store_top"
        const val WELCOME_START_ORDER = "/3.store/Store_time"
        const val EAT_IN_RECEIVING_OPTIONS = "/6.Order/Order_receiveA-02"
        const val SELECT_CARD = "/7.pay/pay-credit_select"
        const val EAT_IN_TABLE_NO_DIALOG = "/6.Order/Order_receiveA_b_input"
        const val CONFIRM_EAT_IN_TABLE = "/6.Order/Order_receiveA_b_input_complete"
        const val COLLECT_ORDER_DETAILS_AT_TABLE = "/8.Receive/Order_receiveA_b_complete"
        const val COLLECT_ORDER_AT_COUNTER = "/8.Receive/Order_receiveA_a_complete"
        const val CHECK_IN = "/6.Order/Order_arrival"
        const val CHECK_IN_CONFIRM_DIALOG = "/6.Order/Order_arrival_modal"
        const val FINISH_ORDER_COLLECT_DIALOG = "/8.Receive/Order_08_finish"
        const val CHOOSE_STORE_DIALOG = "/3.store/map/9-3-Can_not_receive"
        const val COLLECT_ORDER_DETAILS_AT_TAKE_OUT = "/8.Receive/Order_receiveB_a_complete"
        const val COLLECT_ORDER_DETAILS_AT_COUNTER = "/8.Receive/Order_receiveA_complete"
        const val COMBO_CHOICE_ITEM_LIST = "/4.menu/details_change_"
        const val PRODUCT_ITEM_DRINKS_LIST = "/4.menu/detail_change_drink"
        const val PRODUCT_ITEM_SIDES_LIST = "/4.menu/detail_change_side"
        const val MENU_ITEM_SINGLE_DETAIL = "/4.menu/detail_single/"
        const val MENU_ITEM_SET_ADD_TO_ORDER = "/4.menu/detail_set1/"
        const val MENU_ITEM_SET_SELECT_CHOICES = "/4.menu/detail_change3"
        const val ERR_EMPTY_FEEDBACK = "/10. Modal-Window/Modal/A08-Not_entered-App_rating"
        const val ERR_EMPTY_LOGIN_DATA = "/10. Modal-Window/Modal/A04-Not_entered-Login"
        const val ERR_INVALID_LOGIN_EMAIL = "/10. Modal-Window/Modal/A02-Mail"
        const val ERR_REGISTER_INPUT = "/10. Modal-Window/Modal/A07-Not_entered-entry"
        const val ERR_WRONG_CREDENTIALS = "/10. Modal-Window/Modal/A05-Confirm"
        const val FEEDBACK_SUBMIT_SUCCESS = "/10. Modal-Window/Modal/A09-Finish-App_rating"
        const val PAYMENT_VIA_CARD = "/7.pay/pay-credit_confirm"
        const val PAYMENT_VIA_APPLEPAY = "/7.pay/pay-applepay"
        const val ABOUT_ITEMS = "/9.Support/Support1"
        const val RATE_APP = "/9.Support/Support2"
        const val COUPON_TNC_DIALOG = "/5.coupon/coupon_list_modal"
        const val AFTER_REMOVE_A_ORDER_ITEM = "/6.Order/Order_delete2"
        const val COUPON_DETAIL = "/5.coupon/coupon_detail_"
        const val COUPONS_LIST = "/5.coupon/coupon_list"
    }
    /**
     * Keys for entries in event Bundles. STORE_SELECT has the same text as
     * CustomEvent.STORE_SELECT, so one string serves as both an event name and a parameter key.
     */
    object CustomParam {
        const val ATTEMPTS = "attempts"
        const val OBJECT = "object"
        const val STORE_SELECT = "store_select"
    }

    /**
     * These are passed as the eventName argument. Firebase Analytics limits event names to
     * letters, digits and underscores, and every string here keeps to that.
     */
    object CustomEvent {
        const val REGISTRATION_COMPLETE = "register_complete"
        const val REGISTRATION_ERROR = "error_registration"
        const val ADD_TO_CART_SUCCESS = "add_to_cart_success"
        const val CONFIRM_ORDER_SUCCESS = "confirm_order_success"
        const val CANCEL_ORDER = "order_cancel"
        const val CHECK_IN_SUCCESS = "check_in_success"
        const val STORE_SELECT = "store_select"
    }

    /**
     * This key fits the key or userProperty argument of FirebaseUtil's user-property setters.
     */
    object CustomUserProperty {
        const val MEMBER_ID = "member_id"
    }

    /**
     * Three labels whose text names purchase-count bands ("single", "2_to_10", "10plus"). Nothing
     * in this object computes which band applies, so the code that picks one must use these exact
     * strings.
     */
    object Value {
        const val NEW_PURCHASER = "single"
        const val EXPERIENCED_PURCHASER = "multi_2_to_10"
        const val WELL_EXPERIENCED_PURCHASER = "multi_10plus"
    }

    /**
     * Pairs each screen path with a screenType. The tutorial, splash and home entries use
     * screen_view, each side bar uses the last segment of its own path, and the login and
     * membership entries use modal-A.
     */
    enum class Screen1(val screenType: String, val screenName: String) {
        TUTORIAL_1("screen_view", "/1.Tutorial/1_Tutorial01"),
        TUTORIAL_2("screen_view", "/1.Tutorial/1_Tutorial02"),
        TUTORIAL_3("screen_view", "/1.Tutorial/1_Tutorial03"),
        TUTORIAL_4("screen_view", "/1.Tutorial/1_Tutorial04"),
        TUTORIAL_5("screen_view", "/1.Tutorial/1_Tutorial05"),
        SPLASH("screen_view", "/2.Login/SplashScreen"),
        HOME("screen_view", "/2.Login/Login_after_top"),
        SIDE_BAR_BEFORE_LOGIN("Login_before_sidenavi", "/2.Login/Login_before_sidenavi"),
        SIDE_BAR_AFTER_LOGIN("Login_after_sidenavi", "/2.Login/Login_after_sidenavi"),
        LOGIN("modal-A", "/2.Login/Login"),
        REGISTRATION("modal-A", "/2.Login/Membership/register"),
        REGISTRATION_ERROR("modal-A", "/2.Login/Membership/Not_entered"),
        REGISTRATION_COMPLETE("modal-A", "/2.Login/Membership/complete"),
        EDIT_PROFILE("modal-A", "/2.Login/Membership/edit"),
        EDIT_PROFILE_MAIL("modal-A", "/2.Login/Membership/edit/mail"),
        EDIT_PROFILE_PASSWORD("modal-A", "/2.Login/Membership/edit/password"),
        EDIT_PROFILE_NAME("modal-A", "/2.Login/Membership/edit/name")
    }
}
