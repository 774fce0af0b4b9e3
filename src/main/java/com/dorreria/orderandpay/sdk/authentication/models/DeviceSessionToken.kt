package com.dorreria.orderandpay.sdk.authentication.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * MOP session token object
 */
data class DeviceSessionToken(
    /** device session token */
    @SerializedName("token") val token: String
) : Serializable
