/*
 * Holds a customer's email, first and last name and language, mapped by Gson to same-named keys
 * and Java-serializable.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CustomerDetails(
    @SerializedName("emailAddress")
    var emailAddress: String = "",
    @SerializedName("firstName")
    var firstName: String = "",
    @SerializedName("language")
    var language: String = "",
    @SerializedName("lastName")
    var lastName: String = "",
    ): Serializable
