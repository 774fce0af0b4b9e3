/*
 * Sends add and fetch requests for user tags to the tag service and turns each HTTP response into
 * a Results value. Both methods share one path: the input is encoded with the inherited
 * protoToRequestBody, a success is wrapped, a 401 triggers one token refresh and one retry, other
 * failures go to handleError, and exceptions become Results.failure.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.TagClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdTag
import jp.co.ralnotra.android.wmop.network.Results

object TagRepository : BaseRepository() {

    /**
     * Placed between Endpoint.tag and the method name, giving for example Endpoint.tag +
     * "mcdtag.UserTagService/AddUserTags".
     */
    private const val PACKAGE_DOT_SERVICE: String = "mcdtag.UserTagService"

    suspend fun addUserTags(inParam: McdTag.AddUserTagsInput): Results<McdTag.AddUserTagsOutput> {
        try {
            val response = TagClient.service.addUserTags(
                Endpoint.tag + "$PACKAGE_DOT_SERVICE/AddUserTags",
                protoToRequestBody(inParam)
            )
            if (response.isSuccessful) {
                // A null body is replaced by Unit before wrapping, so a success result never holds
                // null.
                return Results.success(response.body()?:Unit) as Results<Nothing>
            }
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) { // 401:認証エラー
                // The token is refreshed only on a 401, and the request is retried at most once,
                // with a new body built from the same input.
                val newToken = AuthenticationManager.refreshWMopToken()
                if (!newToken.isNullOrEmpty()) {
                    // 新しいトークンを取得できた場合、再実行
                    val retryResponse = TagClient.service.addUserTags(Endpoint.tag + "$PACKAGE_DOT_SERVICE/AddUserTags", protoToRequestBody(inParam))
                    if (retryResponse.isSuccessful) {
                        return Results.success(retryResponse.body()?:Unit) as Results<Nothing>
                    } else {
                        return handleError(retryResponse)
                    }
                }
            }
            // Reached for errors other than 401, and when the refresh returns null or empty, so
            // the caller gets the first 401 response.
            return handleError(response)
        } catch (error: Exception) {
            // Exceptions from the call, the refresh or the body encoding are returned as a failure
            // instead of being thrown.
            return Results.failure(error)
        }
    }

    /**
     * Same flow as addUserTags, sent to the GetUserTags method instead.
     */
    suspend fun getUserTags(inParam: McdTag.GetUserTagsInput): Results<McdTag.GetUserTagsOutput> {
        try {
            val response = TagClient.service.getUserTags(
                Endpoint.tag + "$PACKAGE_DOT_SERVICE/GetUserTags",
                protoToRequestBody(inParam)
            )
            if (response.isSuccessful) {
                return Results.success(response.body()?:Unit) as Results<Nothing>
            }
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) { // 401:認証エラー
                val newToken = AuthenticationManager.refreshWMopToken()
                if (!newToken.isNullOrEmpty()) {
                    // 新しいトークンを取得できた場合、再実行
                    val retryResponse = TagClient.service.getUserTags(Endpoint.tag + "$PACKAGE_DOT_SERVICE/GetUserTags", protoToRequestBody(inParam))
                    if (retryResponse.isSuccessful) {
                        return Results.success(retryResponse.body()?:Unit) as Results<Nothing>
                    } else {
                        return handleError(retryResponse)
                    }
                }
            }
            return handleError(response)
        } catch (error: Exception) {
            return Results.failure(error)
        }
    }
}
