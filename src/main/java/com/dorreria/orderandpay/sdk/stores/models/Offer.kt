/*
 * Describes an offer as Gson reads it from JSON. Several properties use names that differ from
 * their keys, such as title to name, typeText to offerPrice and isRespawningOffer to isRepeatable.
 * Match on the JSON key, not the property name.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only dailyStartTime and dailyEndTime are nullable. Gson fills fields by reflection, so a missing
 * key can still leave another property null despite its type.
 */
data class Offer(
    @SerializedName("id") val id: Int,
    @SerializedName("offerInstanceUniqueId") val offerInstanceUniqueId: String,
    @SerializedName("title") val name: String,
    @SerializedName("description") val contentDescription: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("image") val image: String,
    @SerializedName("dailyStartTime") val dailyStartTime: String?,
    @SerializedName("dailyEndTime") val dailyEndTime: String?,
    @SerializedName("isRespawningOffer") val isRepeatable: Boolean,
    @SerializedName("termsAndConditions") val termsAndConditions: String,
    @SerializedName("productCode") val code: Int,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("typeText") val offerPrice: String,
    @SerializedName("offerType") val offerType: String
) : Serializable
