/*
 * Fixed price and quantity caps for ordering, with a lower price cap for third-party drivers.
 */
package jp.co.ralnotra.android.view.mop.Cart

object Constants {
    const val maxTotalPrice: Int = 12000
    const val maxThirdPartyDriverTotalPrice: Int = 6000

    const val maxQuantityOfEachTopProduct: Int = 20
    const val maxQuantityOfAllTopProducts: Int = 100
    const val maxQuantityOfEachMopOffer: Int = 2
}
