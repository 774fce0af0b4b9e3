package co.braviria.sdk.network.response

import co.braviria.sdk.network.converters.GsonConverterFactory
import co.braviria.sdk.network.request.RequestMetaData
import okhttp3.Response

/**
 * Turns a successful response into the body type that its request declared in its RequestMetaData.
 * A request with no response type, or an empty body, gives null.
 */
internal class ServerResponseHandler(private val response: Response) {

    @Suppress("UNCHECKED_CAST")
    fun <T> convertBody(): T {
        val meta = response.request().tag() as? RequestMetaData<*>
        val type = meta?.responseBodyType
        val body = response.body()
        if (type == null || body == null || ResponseType.fromBody(body) == ResponseType.EMPTY) {
            body?.close()
            return null as T
        }
        return GsonConverterFactory.create(meta.dateTimeFormat, meta.timeZone)
            .createResponseBodyConverter(type)
            .convert(body) as T
    }
}
