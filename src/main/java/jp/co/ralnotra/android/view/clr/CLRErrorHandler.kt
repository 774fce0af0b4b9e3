/*
 * Turns a failed API call into a dialog title and message from string resources, then picks one of
 * three delegate callbacks. A CLRError is classified by status first, then by type. HTTP 409 and
 * INVALID_RESERVATION ask for a coupon refresh, and CART_NOT_FOUND asks for a cart clear. Every
 * other error, including any non-CLRError throwable, shows a plain dialog. handleError is the only
 * public entry point.
 */
package jp.co.ralnotra.android.view.clr

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.clr.CLRError
import jp.co.ralnotra.android.model.clr.CLRFailureCode
import jp.co.ralnotra.android.util.MopUtil
import java.net.HttpURLConnection

/**
 * CLR 錯誤處理
 * 負責處理各種API錯誤並顯示相應對話框
 */
class CLRErrorHandler(
    var delegate: CLRViewModelDelegate?
) {


    
    /**
     * 統一的錯誤顯示方法
     * @param error 錯誤
     * @param clearCartOnCartNotFound 當收到 CART_NOT_FOUND 錯誤時，是否需要清理購物車
     */
    private fun showAPIErrorDialog(error: Throwable, clearCartOnCartNotFound: Boolean) {
        // Destructuring follows the Quadruple field order: title, message, clear-cart flag,
        // refresh flag.
        val (title, message, shouldClearCart, shouldRefreshCoupons) = when (error) {
            is CLRError -> {
                // Branch order matters: a 409 status is treated as a conflict whatever its type
                // value is.
                when {
                    // 409 Conflict - Reservation already exists
                    error.status == HttpURLConnection.HTTP_CONFLICT -> {
                        Quadruple(
                            MopUtil.getString(R.string.clr_reservation_already_exists_title),
                            MopUtil.getString(R.string.clr_reservation_already_exists_message),
                            false,
                            true  // 需要刷新優惠券
                        )
                    }
                    // Invalid reservation
                    error.type == CLRFailureCode.INVALID_RESERVATION.value -> {
                        // Same title and message as the fallback; only the refresh flag differs.
                        Quadruple(
                            MopUtil.getString(R.string.common_error_title),
                            MopUtil.getString(R.string.common_error_response),
                            false,
                            true  // 需要刷新優惠券
                        )
                    }
                    // CART_NOT_FOUND - 購物車不存在
                    error.type == CLRFailureCode.CART_NOT_FOUND.value -> {
                        // The cart is cleared only when the caller also passed
                        // clearCartOnCartNotFound as true.
                        Quadruple(
                            MopUtil.getString(R.string.common_error_title),
                            MopUtil.getString(R.string.common_error_response),
                            true,  // 需要清理購物車
                            false
                        )
                    }
                    // Generic API error
                    else -> {
                        Quadruple(
                            MopUtil.getString(R.string.common_error_title),
                            MopUtil.getString(R.string.common_error_response),
                            false,
                            false
                        )
                    }
                }
            }
            else -> {
                // 網路錯誤或其他錯誤
                Quadruple(
                    MopUtil.getString(R.string.common_error_title),
                    MopUtil.getString(R.string.common_error_response),
                    false,
                    false
                )
            }
        }

        when {
            // Refresh is checked first, so it takes precedence over a cart clear.
            shouldRefreshCoupons -> {
                delegate?.vmDidShowAPIErrorAndRefreshCoupons(title, message)
            }
            // A CART_NOT_FOUND with clearCartOnCartNotFound false falls through to the plain
            // dialog, which shows the same title and message. The third argument here is always
            // false.
            shouldClearCart && clearCartOnCartNotFound -> {
                // 只有在 clearCartOnCartNotFound 為 true 時才清理購物車
                delegate?.vmDidShowAPIErrorAndClearCart(title, message, false)
            }
            else -> {
                delegate?.vmDidShowAPIError(title, message)
            }
        }
    }
    
    /**
     * 四元組類，用於返回錯誤信息
     */
    private data class Quadruple<A, B, C, D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D
    )
    
    /**
     * 處理錯誤
     * @param error 錯誤
     * @param clearCartOnCartNotFound 當收到 CART_NOT_FOUND 錯誤時，是否需要清理購物車
     */
    fun handleError(error: Throwable, clearCartOnCartNotFound: Boolean = false) {
        /**
         * The default is false, so handleError(e) on a CART_NOT_FOUND only calls vmDidShowAPIError
         * unless the caller opts in.
         */
        showAPIErrorDialog(error, clearCartOnCartNotFound)
    }
}
