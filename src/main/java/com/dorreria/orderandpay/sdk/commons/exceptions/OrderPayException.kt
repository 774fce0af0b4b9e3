/*
 * General exception whose no-argument constructor passes an empty message rather than null.
 */
package com.dorreria.orderandpay.sdk.commons.exceptions

class OrderPayException : Exception {

    constructor() : super("")
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
