/*
 * Async result contract: success gets an untyped payload, failure a MopError.
 */
package com.dorreria.orderandpay.sdk.commons.remote

interface CallBackResult {

    fun success(data: Any?)
    fun failure(error: MopError)
}
