package jp.co.ralnotra.android.view.clr

/**
 * CLR錯誤類型提示
 */
enum class CLRErrorType {
    /**
     * Counts the total across all items, unlike COUPON_QUANTITY_LIMIT, which is per item.
     */
    CART_FULL,           // 購物車已滿（總數量達到最大）
    ONE_TIME_LIMIT,      // 單次領取限制
    COUPON_QUANTITY_LIMIT, // 同一商品超過可领取數量
    KODO_LIMIT           // KODO限制
}
