/*
 * Exchanges a Dorreria authorization code with the user service and returns the verification
 * output wrapped in Results. The code is put into a proto builder and posted through
 * UserClient.service. On HTTP 401 the call is repeated once after AuthenticationManager yields a
 * non-empty refreshed token. Other failures go to handleError, and exceptions become
 * Results.failure.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.UserClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdUser
import jp.co.ralnotra.android.wmop.network.Results

object UserRepository: BaseRepository() {

    suspend fun verifyDorreriaAuthorizationCode(code: String): Results<McdUser.VerifyDorreriaAuthorizationCodeOutput> {
        // The builder is kept unbuilt so that each attempt calls build() to get its own message
        // carrying the same code.
        val input = McdUser
            .VerifyDorreriaAuthorizationCodeInput
            .newBuilder()
            .setAuthorizationCode(code)
        return try {
            var url = Endpoint.user + "mcduser.AuthorizationService/VerifyDorreriaAuthorizationCode"
            val rb = protoToRequestBody(input.build())
            val res = UserClient.service.verifyDorreriaAuthorizationCode(url, rb)
            when {
                res.isSuccessful -> {
                    Results.success(res.body() ?: Unit) as Results<Nothing>
                }
                // Refresh the token once and retry the request
                res.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    val token = AuthenticationManager.refreshWMopToken()
                    if (!token.isNullOrEmpty()) {
                        // These url, rb and res shadow the outer ones only inside this block, so
                        // the inner when checks the retry's response.
                        val url = Endpoint.user + "mcduser.AuthorizationService/VerifyDorreriaAuthorizationCode"
                        val rb = protoToRequestBody(input.build())
                        val res = UserClient.service.verifyDorreriaAuthorizationCode(url, rb)
                        when {
                            res.isSuccessful -> {
                                Results.success(res.body() ?: Unit) as Results<Nothing>
                            }
                            else -> handleError(res)
                        }
                    } else {
                        // This res is the outer one, so a failed refresh reports the original 401
                        // response rather than a retry result.
                        handleError(res)
                    }
                }
                else -> {
                    handleError(res)
                }
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
    }
}
