/*
 * Holds one day's opening data, mapped from JSON keys by Gson, and checks table service against
 * its hours. The check combines `tableDeliveryHours` with this record's `date` string. A missing
 * hours block means no service.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.utils.Utils
import java.io.Serializable
import java.text.ParseException

data class OpeningHours(
    @SerializedName("day")
    val day: String,
    @SerializedName("breakfastMenuHours")
    val breakfastMenuHours: MenuHours?,
    @SerializedName("dayMenuHours")
    val dayMenuHours: MenuHours?,
    @SerializedName("tableDeliveryHours")
    val tableDeliveryHours: MenuHours?,
    @SerializedName("curbSideDeliveryHours")
    val curbSideDeliveryHours: MenuHours?,
    @SerializedName("date")
    val date: String,
    @SerializedName("comment")
    val comment: String
) : Serializable {
    /**
     * @return true if table service is available at the current time
     */
    @Throws(ParseException::class)
    fun isTableServiceAvailable(): Boolean {
        // A local copy lets the null check and both later calls use the same non-null value.
        val tableDeliveryHours = tableDeliveryHours
        return if (tableDeliveryHours != null) {
            // Start and end are built from this record's `date`. A `ParseException` from those
            // calls or from Utils is passed on to the caller.
            Utils.isCurrentTimeBetween(
                tableDeliveryHours.getStartDateTime(this.date),
                tableDeliveryHours.getEndDateTime(this.date)
            )
        } else false

    }

}
