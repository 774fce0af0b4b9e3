/*
 * Models a loyalty account with every field defaulted, reporting one balance chosen by account
 * type.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class LoyaltyAccount(
    val type: String? = null,
    val id: String? = null,
    val programId: Int = 0,
    val pointsBalance: Int = 0,
    val stampCount: Int = 0,
) {
    companion object {
        const val STAMP_ACCOUNT_TYPE = "StampAccount"
    }

    /**
     * A null or unmatched type falls back to pointsBalance, and the match is exact and
     * case-sensitive.
     */
    fun getBalance(): Int {
        return if (type == STAMP_ACCOUNT_TYPE) {
            stampCount
        } else {
            pointsBalance
        }
    }
}
