/*
 * Request body for a feedback submission: the item list and an optional customer, plus platform
 * and app version fields that use fixed defaults unless the caller supplies them.
 */
package com.dorreria.orderandpay.sdk.feedback.models

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.authentication.models.Customer

import java.io.Serializable

data class FeedbackRequest(
    @SerializedName("items")
    val items: MutableList<FeedbackItem>,
    @SerializedName("customerDetails")
    val customerDetails: Customer?,
    @SerializedName("osVersion")
    val osVersion: String = "android",
    @SerializedName("mobileAppVersion")
    val mobileAppVersion: String = "0.0.1"
) : Serializable
