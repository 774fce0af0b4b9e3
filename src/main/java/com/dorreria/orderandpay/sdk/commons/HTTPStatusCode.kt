/*
 * Named HTTP status codes, with the numeric code held in raw.
 */
package com.dorreria.orderandpay.sdk.commons

enum class HTTPStatusCode(val raw : Int) {
    SERVICE_UNAVAILABLE(503),
    TOO_MANY_REQUESTS(429)
}
