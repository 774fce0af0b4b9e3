/*
 * Declares Retrofit suspend endpoints that read loyalty accounts, loyalty programs and a single
 * reward for a market, each under CONSUMER authentication with the access token.
 */
package jp.co.ralnotra.android.network.newvmob.services

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import jp.co.ralnotra.android.network.newvmob.model.LoyaltyAccount
import jp.co.ralnotra.android.network.newvmob.model.LoyaltyProgram
import jp.co.ralnotra.android.network.newvmob.model.RequestMeta
import jp.co.ralnotra.android.network.newvmob.model.Reward
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyService {
    /**
     * marketId is always sent. loyaltyProgramId defaults to null and Retrofit leaves out a null
     * query, so getLoyaltyAccounts(1) requests loyalty-accounts?marketId=1, while passing 4 as
     * well adds &loyaltyProgramId=4.
     */
    @GET("loyalty-accounts")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun getLoyaltyAccounts(
        @Query("marketId") marketId: Int,
        @Query("loyaltyProgramId") loyaltyProgramId: Int? = null,
    ): Response<List<LoyaltyAccount>>

    @GET("loyalty-programs")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun getLoyaltyPrograms(
        @Query("marketId") marketId: Int
    ) : Response<List<LoyaltyProgram>>

    /**
     * Both ids fill path segments and marketId goes in the query. Program 5, reward "r9" and
     * market 2 give loyalty-programs/5/rewards/r9?marketId=2.
     */
    @GET("loyalty-programs/{loyaltyProgramId}/rewards/{rewardId}")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun getLoyaltyRewardDetail(
        @Path("loyaltyProgramId") loyaltyProgramId: Int,
        @Path("rewardId") rewardId: String,
        @Query("marketId") marketId: Int
    ) : Response<Reward>
}
