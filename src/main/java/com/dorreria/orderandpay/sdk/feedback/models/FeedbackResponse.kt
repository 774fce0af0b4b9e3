/*
 * Gson model of the reply to a feedback submission. It carries the items, versions and customer
 * details, plus a consumer id and a creation time kept as a string, with every field except items
 * declared nullable.
 */
package com.dorreria.orderandpay.sdk.feedback.models

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.authentication.models.Customer

import java.io.Serializable

data class FeedbackResponse(
    @SerializedName("items")
    val items: MutableList<FeedbackItem>,
    @SerializedName("osVersion")
    val osVersion: String?,
    @SerializedName("mobileAppVersion")
    val mobileAppVersion: String?,
    @SerializedName("customerDetails")
    val customerDetails: Customer?,
    @SerializedName("consumerId")
    val consumerId: String?,
    @SerializedName("createDateTime")
    val createDateTime: String?
) : Serializable
