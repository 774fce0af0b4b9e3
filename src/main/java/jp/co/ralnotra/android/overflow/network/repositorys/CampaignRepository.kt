/*
 * Calls the verification endpoint and wraps the outcome in Results. A 401 triggers one token
 * refresh and a single retry; other error responses go to handleError, and thrown exceptions
 * become failures.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.model.CampaignConst
import jp.co.ralnotra.android.overflow.network.CampaignClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.network.Results

object CampaignRepository : BaseRepository() {
    suspend fun firebaseAuth(): Results<String> {
        return try {
            val response = CampaignClient.service.firebaseAuth(CampaignConst.VerifyPlxAccessTokenAPI)
            if (response.isSuccessful) {
                // A successful response with a null body throws here and ends up as a failure
                // through the catch below.
                Results.success(response.body()!!)
            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Retry once with a refreshed token
                val newToken = AuthenticationManager.refreshWMopToken()
                if (!newToken.isNullOrEmpty()) {
                    val newResponse = CampaignClient.service.firebaseAuth(CampaignConst.VerifyPlxAccessTokenAPI)
                    if (newResponse.isSuccessful) {
                        Results.success(newResponse.body()!!)
                    } else handleError(newResponse)
                } else {
                    // No token came back from the refresh, so the original 401 response is
                    // reported.
                    handleError(response)
                }
            } else {
                handleError(response)
            }
        } catch (e: Exception) {
            // Catches network errors as well as the failed non-null assertions on body.
            Results.failure(e)
        }
    }
}
