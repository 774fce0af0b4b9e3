/*
 * Unchecked exception visible only inside this module; its no-argument form leaves the message
 * null.
 */
package com.dorreria.orderandpay.sdk.commons.exceptions

internal class OrderPayRuntimeException : RuntimeException {

    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
