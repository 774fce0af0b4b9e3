/*
 * Fetches the address for a zip code as a JSON string and converts it into the proto Zipcode type,
 * retrying once after a token refresh when the server answers 401.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.network.ZipCodeClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.ZipCode
import jp.co.ralnotra.android.wmop.model.proto.McdZipCode
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.wmop.util.GsonObj

object ZipCodeRepository : BaseRepository() {

    suspend fun getAddressByZipCode(zipCode: String): Results<McdZipCode.Zipcode> {
        val stringResult: Results<String> = try {
            val response = ZipCodeClient.service.getAddressByZipCode("/$zipCode.json")

            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else {
                // Any failure other than 401 goes straight to handleError; only 401 takes the
                // refresh-and-retry path.
                if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleError(response)
                } else {
                    // Token is Expired
                    val token = AuthenticationManager.refreshWMopToken()
                    // A null or empty refreshed token skips the retry, and the original 401
                    // response is reported.
                    if (token.isNullOrEmpty()) {
                        handleError(response)
                    } else {
                        // The request is repeated only once; a second failure with any code,
                        // including another 401, goes to handleError.
                        val tryAgainResponse = ZipCodeClient.service.getAddressByZipCode("/$zipCode.json")
                        if (tryAgainResponse.isSuccessful) {
                            Results.success(tryAgainResponse.body() ?: Unit) as Results<Nothing>
                        } else {
                            handleError(tryAgainResponse)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from either request or from the token refresh become a failure result.
            Results.failure(e)
        }
        return repackJsonToProto(stringResult) {
            GsonObj.gson.fromJson(it, ZipCode::class.java).toProto()
        }
    }

}
