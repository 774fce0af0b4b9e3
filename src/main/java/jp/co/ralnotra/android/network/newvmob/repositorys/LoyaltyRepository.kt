/*
 * Wraps the loyalty service calls in suspend functions that return a Results value instead of
 * throwing. Each method makes one request and wraps a successful body with Results.success. It
 * passes an unsuccessful response to handleError and turns any thrown exception into
 * Results.failure.
 */
package jp.co.ralnotra.android.network.newvmob.repositorys

import jp.co.ralnotra.android.network.newvmob.clients.LoyaltyClient
import jp.co.ralnotra.android.network.newvmob.model.LoyaltyAccount
import jp.co.ralnotra.android.network.newvmob.model.LoyaltyProgram
import jp.co.ralnotra.android.network.newvmob.model.Reward
import jp.co.ralnotra.android.wmop.network.Results

object LoyaltyRepository : BaseVmobRepository() {
    /**
     * When loyaltyProgramId is omitted, null is passed to the service as it is.
     */
    suspend fun getLoyaltyAccounts(
        marketId: Int,
        loyaltyProgramId: Int? = null
    ): Results<List<LoyaltyAccount>?> = try {
        val response = LoyaltyClient.service.getLoyaltyAccounts(marketId, loyaltyProgramId)
        // A null body is replaced by Unit before wrapping, and the cast is unchecked, so the list
        // type is not verified at runtime.
        if (response.isSuccessful) Results.success(response.body() ?: Unit) as Results<List<LoyaltyAccount>?>
        else response.handleError()
    } catch (e: Exception) {
        Results.failure(e)
    }

    suspend fun getLoyaltyPrograms(marketId: Int): Results<List<LoyaltyProgram>?> = try {
        val response = LoyaltyClient.service.getLoyaltyPrograms(marketId)
        if (response.isSuccessful) Results.success(response.body() ?: Unit) as Results<List<LoyaltyProgram>?>
        else response.handleError()
    } catch (e: Exception) {
        Results.failure(e)
    }

    suspend fun getLoyaltyRewardDetail(marketId: Int, loyaltyProgramId: Int, rewardId: String): Results<Reward> =
        try {
            // The service takes the program id and reward id before the market id, so the order
            // here differs from this method's own parameters.
            val response = LoyaltyClient.service.getLoyaltyRewardDetail(
                loyaltyProgramId,
                rewardId,
                marketId
            )
            if (response.isSuccessful) Results.success(response.body() ?: Unit) as Results<Reward>
            else response.handleError()
        } catch (e: Exception) {
            Results.failure(e)
        }
}
