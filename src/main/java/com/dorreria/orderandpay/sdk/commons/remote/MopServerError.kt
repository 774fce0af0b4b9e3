/*
 * Shape of a server's JSON error body; every field is nullable because any may be missing from the
 * response.
 */
package com.dorreria.orderandpay.sdk.commons.remote

import java.io.Serializable

data class MopServerError(val errorCode: String?,
                          val location: String?,
                          val reason: String?,
                          val message: String?,
                          val title: String?) : Serializable
