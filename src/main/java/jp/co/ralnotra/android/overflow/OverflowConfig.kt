/*
 * Holds overflow settings in a singleton whose backend and purchaser flag are stored through
 * OverFlowCache. isOverflowEnabled seeds the purchaser flag from the cached last order the first
 * time no stored value exists, then clears it once no pending order remains.
 */
package jp.co.ralnotra.android.overflow

import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.mop.ProductManager

object OverflowConfig {
    private var isPlxPurchaser: Boolean = false

    var currentBackend: Backend = Backend.Automatic
        get() {
            // Reads always come from OverFlowCache, never from the backing field set below.
            return OverFlowCache.overflowBackend
        }
        set(backend) {
            OverFlowCache.saveOverflowBackend(backend)
            field = backend
        }

    private fun hasPlxOrders(): Boolean {
        val lastOrder = ProductManager.getCacheLastOrder()
        return lastOrder != null
    }

    private val isOverflowEnabled: Boolean
        get() {
            // When no stored value exists, any cached last order marks the user as a purchaser.
            if (OverFlowCache.overflowIsPlxPurchaserExist().not()) {
                setPlxPurchaser(hasPlxOrders())
            }

            if (isPlxPurchaser()) {
                // A purchaser with a pending order stays on the current backend until it completes.
                if (!ProductManager.hasPlxPendingOrder()) {
                    // Clearing the flag means later reads skip this branch and return true.
                    setPlxPurchaser(false)
                    return true
                }
                return false
            }

            return true
        }

    fun usingOverflow(): Boolean {
        return true
    }

    private fun isPlxPurchaser(): Boolean {
        return OverFlowCache.overflowIsPlxPurchaser
    }

    private fun setPlxPurchaser(hasPlxOrders: Boolean) {
        OverFlowCache.saveOverflowIsPlxPurchaser(hasPlxOrders)
        isPlxPurchaser = hasPlxOrders
    }
}
