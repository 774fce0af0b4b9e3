/*
 * Carries a failure's cause plus optional HTTP status, server message, mapped code and title, each
 * defaulting to null.
 */
package com.dorreria.orderandpay.sdk.commons.remote

class MopError(override val cause: Throwable?, val errorCode: Int? = null, val errorMessage: String? = null,
               val mopErrorCode: MopErrorCode? = null, val errorTitle: String? = null): Throwable() {

}
