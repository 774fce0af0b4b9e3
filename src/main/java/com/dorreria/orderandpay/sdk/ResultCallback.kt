/*
 * Success or failure listener. It is contravariant in T, so ResultCallback<Any> accepts any
 * result.
 */
package com.dorreria.orderandpay.sdk

import com.dorreria.orderandpay.sdk.commons.exceptions.OrderPayException

interface ResultCallback<in T> {
    fun onSuccess(data: T)
    fun onFailure(exception: OrderPayException)
}
