package co.braviria.sdk.network.interceptors

import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.network.HeadersUtils
import co.braviria.sdk.network.request.RequestHeaders
import okhttp3.Request

/**
 * A copy of this request carrying the SDK's common headers and the auth headers that its
 * RequestMetaData asks for; a header already set is replaced by the SDK's value.
 */
internal fun Request.addSdkHeaders(accessTokenUtils: AccessTokenUtils): Request {
    val sdkHeaders = RequestHeaders(accessTokenUtils, HeadersUtils.getHeaders(), this).buildHeaders()
    val builder = newBuilder()
    sdkHeaders.names().forEach { builder.removeHeader(it) }
    for (i in 0 until sdkHeaders.size()) {
        builder.addHeader(sdkHeaders.name(i), sdkHeaders.value(i))
    }
    return builder.build()
}
