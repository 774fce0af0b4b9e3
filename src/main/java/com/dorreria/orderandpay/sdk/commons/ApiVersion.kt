/*
 * Lists API version tags, each holding its lowercase string in raw.
 */
package com.dorreria.orderandpay.sdk.commons

enum class ApiVersion (val raw: String) {
    V1("v1"),
    V2("v2"),
    V3("v3")
}
