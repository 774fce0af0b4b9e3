/*
 * A Gson-mapped driver name and phone number, both nullable, defaulting to empty.
 */
package jp.co.ralnotra.android.mds

import com.google.gson.annotations.SerializedName

data class DriverProfile(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("phone_number")
    val phoneNumber: String? = ""
)
