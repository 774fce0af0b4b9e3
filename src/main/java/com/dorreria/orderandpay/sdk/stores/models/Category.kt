/*
 * A Gson-mapped menu category. Its id, comment, timeOfDay and displayOrder may be null, while name
 * and image are declared non-null.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * displayOrder is held as a nullable String, so sorting by it compares text and not numbers.
 */
data class Category(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("comment")
        val comment:String?,
        @SerializedName("image")
        val image: String,
        @SerializedName("timeOfDay")
        val timeOfDay: MenuHours?,
        @SerializedName("promoted")
        val promoted: Boolean,
        @SerializedName("displayOrder")
        val displayOrder: String?
): Serializable
