/*
 * Holds a menu's start and end times as raw JSON strings. Each getter passes one of them, with a
 * date string, to Utils to build a Date.
 */
package com.dorreria.orderandpay.sdk.stores.models

import com.google.gson.annotations.SerializedName
import com.dorreria.orderandpay.sdk.utils.Utils

import java.io.Serializable
import java.util.Date

data class MenuHours(
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") val endTime: String
) : Serializable {

    /**
     * The default argument is evaluated on every call, so leaving out date uses whatever
     * Utils.getTodayTimeString returns at that moment.
     */
    fun getEndDateTime(date: String = Utils.getTodayTimeString()): Date {
        return Utils.getDateTimeByDefaultFormat(endTime, date)
    }

    fun getStartDateTime(date: String = Utils.getTodayTimeString()): Date {
        return Utils.getDateTimeByDefaultFormat(startTime, date)
    }
}
