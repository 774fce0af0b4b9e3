/*
 * Holds fixed cart limits as compile-time constants; the other limits are getters that re-read the
 * shared Cart instance on each access.
 */
package jp.co.ralnotra.android.view.mop.Cart

object CartConstants {
    const val maxClrOfferCount: Int = 5
    const val minIndividualItemsCount: Int = 1
    const val maxDonationItemsCount: Int = 15

    val maxItemsCount: Int
        get() = Cart.sharedInstance().maxItemCount

    val maxCost: Int
        get() = Cart.sharedInstance().maxCost

    /**
     * Uses the isPlxOffer = true variant.
     */
    val maxIndividualOffersCount: Int
        get() = getMaxIndividualOffersCount(true)

    fun getMaxIndividualOffersCount(isPlxOffer: Boolean): Int {
        return Cart.sharedInstance().getMaxIndividualOffersCount(isPlxOffer)
    }

    val maxIndividualItemsCount: Int
        get() = Cart.sharedInstance().maxIndividualItemsCount
}
