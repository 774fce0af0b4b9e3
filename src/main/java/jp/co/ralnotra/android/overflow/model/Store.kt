package jp.co.ralnotra.android.overflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The short store record an order of the history carries; toStore() widens it to the SDK's Store.
 */
data class Store(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("address")
    var address: String = "",

    @SerializedName("phone")
    var phone: String = "",

    @SerializedName("email")
    var email: String = "",

    @SerializedName("city")
    var city: String = "",

    @SerializedName("zipCode")
    var zipCode: String = "",

    @SerializedName("latitude")
    var latitude: Double = 0.0,

    @SerializedName("longitude")
    var longitude: Double = 0.0
) : Serializable
