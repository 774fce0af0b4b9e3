/*
 * A cart entry whose itemId and itemType depend on whether offerType equals "Reward".
 */
package jp.co.ralnotra.android.view.mmr

data class CLRCartItem(
    val offerId: String,
    val offerType: String,
    val offerInstanceId: String,
    val quantity: Int
) {
    val itemId: String
        get() {
            // The match is exact and case-sensitive. A "Reward" with an empty offerInstanceId
            // falls back to offerId.
            return if (offerType == "Reward") {
                if (offerInstanceId.isNotEmpty()) {
                    offerInstanceId
                } else {
                    offerId
                }
            } else offerId
        }

    /**
     * This gives "OfferInstance" for every "Reward", even when itemId fell back to offerId.
     */
    val itemType: String
        get() {
            return if (offerType == "Reward") {
                "OfferInstance"
            } else "Offer"
        }
}
