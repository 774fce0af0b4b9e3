package com.dorreria.orderandpay.sdk.authentication.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * MOP authentication object
 */
data class Authentication(
    /** authentication token */
    @SerializedName("token") val token: String,
    /** expiration time of authentication token */
    @SerializedName("expiresIn") val expiresIn: Int,
    /** associated user information */
    @SerializedName("profile") var customer: Customer
) : Serializable
