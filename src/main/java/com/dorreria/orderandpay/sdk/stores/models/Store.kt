package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A restaurant as the order backend describes it. zipCode carries the store's extended data as
 * JSON (service hours, real id, FOE status), which the app reads back.
 */
data class Store(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("city")
    val city: String?,
    @SerializedName("zipCode")
    val zipCode: String?,
    @SerializedName("openingHours")
    val openingHours: List<OpeningHours>?,
    @SerializedName("featureList")
    val featureList: List<String>,
    @SerializedName("additionalProperties")
    val additionalProperties: AdditionalProperties?,
    @SerializedName("merchantIds")
    val merchantIds: List<String>?,
    @SerializedName("facilities")
    val facilities: List<String>?,
    @SerializedName("memo")
    val memo: String?,
    @SerializedName("isEnabled")
    val isEnabled: Boolean?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    // The store's distribution entries: its real store id first, then its image URL, as the
    // directory's store lists them in its merchant ids (McdDir.Store.toStore).
    @SerializedName("distributions")
    val distributions: List<String>? = merchantIds
) : Serializable
