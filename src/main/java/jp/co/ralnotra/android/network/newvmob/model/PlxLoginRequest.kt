/*
 * Login request body whose grant_type defaults to "password"; username and password may be null,
 * and both return flags default to false.
 */
package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

data class PlxLoginRequest(
    @SerializedName("grant_type") val grantType: String = "password",
    val username: String?,
    val password: String?,
    val returnCrossReferences: Boolean = false,
    val returnConsumerInfo: Boolean = false
)
