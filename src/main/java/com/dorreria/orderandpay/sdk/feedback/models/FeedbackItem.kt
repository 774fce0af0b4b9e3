/*
 * Gson-serializable feedback entry with an optional comment, a numeric rating and an itemName that
 * defaults to Experience.
 */
package com.dorreria.orderandpay.sdk.feedback.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FeedbackItem(
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("rating")
    val rating: Double,
    @SerializedName("itemName")
    val Experience: String = "Experience"
) : Serializable
