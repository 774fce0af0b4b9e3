/*
 * Carries text read with Gson for the login and campaign-entry prompts: titles, tips and button
 * labels, each nullable. Through @Parcelize it implements Parcelable, so it can be written to a
 * Parcel and passed between Android components.
 */
package jp.co.ralnotra.android.model.valuedlunch

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Auth(
    @SerializedName("title_enter_campaign")
    val titleEnterCampaign: String? = null,
    @SerializedName("button_register")
    val buttonRegister: String? = null,
    @SerializedName("tips_enter_campaign")
    val tipsEnterCampaign: String? = null,
    @SerializedName("tips_login")
    val tipsLogin: String? = null,
    @SerializedName("button_enter_campaign")
    val buttonEnterCampaign: String? = null,
    @SerializedName("title_login")
    val titleLogin: String? = null,
    @SerializedName("button_login")
    val buttonLogin: String? = null
) : Parcelable
