package com.dorreria.orderandpay.sdk.authentication.requests

/**
 * Can be pre-filled with values and pushed to MOP.
 */
open class AuthenticationRequest(
    /** authorization token */
    val vmobAuthorization: String,
    /** MOP consumer token */
    val consumerToken: String
) {

    /**
     * Plain factory over the constructor; both values are passed through unchanged.
     */
    companion object {
        fun newInstance(vmobAuthorization: String , consumerToken: String)  : AuthenticationRequest {
            return AuthenticationRequest(vmobAuthorization  , consumerToken)
        }
    }

}
