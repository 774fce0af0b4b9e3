package com.dorreria.orderandpay.sdk.authentication.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * MOP customer object
 */
data class Customer (
    /** Email address */
    @SerializedName("emailAddress") val emailAddress : String,
    /** First name */
    @SerializedName("firstName") val firstName : String,
    /** Last name */
    @SerializedName("lastName") val lastName : String
) : Serializable
