/*
 * Holds two whole-minute counts read by Gson, one for the check-in cut-off and one for its
 * warning.
 */
package com.dorreria.orderandpay.sdk.configuration.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckInCutOff(@SerializedName("checkInCutOffMins") val checkInCutOffMins: Int, @SerializedName("checkInCutOffWarningMins") val checkInCutOffWarningMins: Int) : Serializable
