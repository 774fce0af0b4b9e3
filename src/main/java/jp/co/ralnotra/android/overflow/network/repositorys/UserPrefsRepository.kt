/*
 * Sends three user-preference calls (get preferences, add a favorite store, remove a favorite
 * store) to the service under Endpoint.userPrefs and wraps each outcome in Results. Each method
 * turns its proto input into a request body with protoToRequestBody, posts it through
 * UserPrefsClient.service with a full URL, and maps a successful reply to a success carrying the
 * body. On HTTP 401 it asks AuthenticationManager for a refreshed token and, if a non-empty token
 * comes back, repeats the same call once. Any other failure goes to handleError, and thrown
 * exceptions become Results.failure. The object declares no fields of its own.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.UserPrefsClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdPrefs
import jp.co.ralnotra.android.wmop.network.Results

object UserPrefsRepository: BaseRepository() {

    /**
     * Returns the stored preferences for the given input by making the first call, then at most
     * one token refresh and one retry on 401.
     */
    suspend fun getUserPrefs(input: McdPrefs.GetUserPrefsInput): Results<McdPrefs.GetUserPrefsOutput> {
        return try {
            // The URL is the Endpoint.userPrefs base followed directly by the service and method
            // name, with no separator added here; the retry rebuilds the same string.
            var url = Endpoint.userPrefs + "mcdprefs.UserPrefsService/GetUserPrefs"
            val rb = protoToRequestBody(input)
            val res = UserPrefsClient.service.getUserPrefs(url, rb)
            when {
                res.isSuccessful -> {
                    // A successful response with a null body still yields a success, holding Unit
                    // in place of a proto message.
                    Results.success(res.body() ?: Unit) as Results<Nothing>
                }
                // Refresh the token once and retry the request
                res.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // This is reached only after a 401 on the first call, so each request triggers
                    // at most one refresh.
                    val token = AuthenticationManager.refreshWMopToken()
                    if (!token.isNullOrEmpty()) {
                        // A new request body is built from the same input for the second attempt
                        // instead of reusing rb.
                        val rb2 = protoToRequestBody(input)
                        val res2 = UserPrefsClient.service.getUserPrefs(Endpoint.userPrefs + "mcdprefs.UserPrefsService/GetUserPrefs", rb2)
                        when {
                            res2.isSuccessful -> {
                                Results.success(res2.body() ?: Unit) as Results<Nothing>
                            }
                            else -> handleError(res2)
                        }
                    } else {
                        // If the refresh returns null or an empty string, no retry is made and the
                        // original 401 response is passed to handleError.
                        handleError(res)
                    }
                }
                else -> {
                    handleError(res)
                }
            }
        } catch (ex: Exception) {
                // Any exception from building the body, from either network call or from the
                // refresh ends up here, so the caller gets a Results value instead of a throw.
                Results.failure(ex)
        }
    }

    /**
     * Follows the same flow as getUserPrefs, aimed at AddFavoriteStore; a second 401 after the
     * retry is not retried again but goes to handleError.
     */
    suspend fun addFavoriteStore(input: McdPrefs.AddFavoriteStoreInput): Results<McdPrefs.AddFavoriteStoreOutput> {
        return try {
            var url = Endpoint.userPrefs + "mcdprefs.UserPrefsService/AddFavoriteStore"
            val rb = protoToRequestBody(input)
            val res = UserPrefsClient.service.addFavoriteStore(url, rb)
            when {
                res.isSuccessful -> {
                    Results.success(res.body() ?: Unit) as Results<Nothing>
                }
                // Refresh the token once and retry the request
                res.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    val token = AuthenticationManager.refreshWMopToken()
                    if (!token.isNullOrEmpty()) {
                        val rb2 = protoToRequestBody(input)
                        val res2 = UserPrefsClient.service.addFavoriteStore(Endpoint.userPrefs + "mcdprefs.UserPrefsService/AddFavoriteStore", rb2)
                        when {
                            res2.isSuccessful -> {
                                Results.success(res2.body() ?: Unit) as Results<Nothing>
                            }
                            else -> handleError(res2)
                        }
                    } else {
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

    /**
     * Follows the same flow for RemoveFavoriteStore, and both attempts build their request body
     * from the same input.
     */
    suspend fun removeFavoriteStore(input: McdPrefs.RemoveFavoriteStoreInput): Results<McdPrefs.RemoveFavoriteStoreOutput> {
        return try {
            var url = Endpoint.userPrefs + "mcdprefs.UserPrefsService/RemoveFavoriteStore"
            val rb = protoToRequestBody(input)
            val res = UserPrefsClient.service.removeFavoriteStore(url, rb)
            when {
                res.isSuccessful -> {
                    Results.success(res.body() ?: Unit) as Results<Nothing>
                }
                // Refresh the token once and retry the request
                res.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    val token = AuthenticationManager.refreshWMopToken()
                    if (!token.isNullOrEmpty()) {
                        val rb2 = protoToRequestBody(input)
                        val res2 = UserPrefsClient.service.removeFavoriteStore(Endpoint.userPrefs + "mcdprefs.UserPrefsService/RemoveFavoriteStore", rb2)
                        when {
                            res2.isSuccessful -> {
                                Results.success(res2.body() ?: Unit) as Results<Nothing>
                            }
                            else -> handleError(res2)
                        }
                    } else {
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
