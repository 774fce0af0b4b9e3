package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Defaults make every field an empty string when not given; serialized names match the property
 * names.
 */
data class CustomerDetails(
    @SerializedName("emailAddress")
    val emailAddress: String = "",
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("language")
    val language: String = "",
    @SerializedName("lastName")
    val lastName: String = "",
    ): Serializable
