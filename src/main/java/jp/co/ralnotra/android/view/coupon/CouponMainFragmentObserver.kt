/*
 * Wraps a lambda as an Observer that passes each CouponOfferCode to it, and takes its equality and
 * hash from that lambda, so two wrappers of the same function count as the same observer.
 */
package jp.co.ralnotra.android.view.coupon

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class CouponMainFragmentObserver(private val function: (CouponOfferCode) -> Unit) : Observer<CouponOfferCode>, FunctionAdapter {
    override fun onChanged(offerCode: CouponOfferCode) {
      this.function(offerCode)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Only another Observer that is also a FunctionAdapter can be equal, and only when its
     * delegate is equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other is Observer<*> && other is FunctionAdapter) {
        return getFunctionDelegate() == other.getFunctionDelegate()
      }
      return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
