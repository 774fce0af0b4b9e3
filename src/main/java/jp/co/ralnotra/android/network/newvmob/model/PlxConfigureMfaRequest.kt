/*
 * Gson request body that sends a one-time code and an MFA channel, and says whether MFA should be
 * turned on or off.
 */
package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

data class PlxConfigureMfaRequest(
    @SerializedName("Otp") val otp: String,
    @SerializedName("MfaChannel") val channel: String,
    @SerializedName("EnableMfa") val enableMfa: Boolean
)
