package co.braviria.sdk.network.response

import okhttp3.ResponseBody

/**
 * The kind of body a server response carries, told from its content type and length.
 */
enum class ResponseType {
    EMPTY,
    JSON,
    TEXT,
    UNKNOWN;

    companion object {
        fun fromBody(body: ResponseBody?): ResponseType {
            if (body == null || body.contentLength() == 0L) {
                return EMPTY
            }
            val mediaType = body.contentType() ?: return UNKNOWN
            return when {
                mediaType.subtype().contains("json", ignoreCase = true) -> JSON
                mediaType.type().equals("text", ignoreCase = true) -> TEXT
                else -> UNKNOWN
            }
        }
    }
}
