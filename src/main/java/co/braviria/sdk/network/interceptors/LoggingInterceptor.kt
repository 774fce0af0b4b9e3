/*
 * Returns a copy of a request whose header set is rebuilt by RequestHeaders from the token
 * utilities, the app headers and the original request.
 */
package co.braviria.sdk.network.interceptors

import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.HeadersUtils
import co.braviria.sdk.network.request.RequestHeaders
import okhttp3.Request

internal fun addSdkHeaders(
    request: Request,
    accessTokenUtils: AccessTokenUtils,
    appHeaders: Map<String, String> = HeadersUtils.getHeaders(true)
): Request {

    val requestHeaders =
        RequestHeaders(
            accessTokenUtils = accessTokenUtils,
            appHeaders = appHeaders,
            request = request
        ).buildHeaders()

    // Builder.headers replaces every existing header, so anything kept must come from
    // buildHeaders.
    val requestWithHeaders = request.newBuilder()
        .headers(requestHeaders)
        .build()
    return requestWithHeaders
}
