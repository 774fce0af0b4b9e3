package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

/**
 * PLX Social Login Connect Request
 */
data class PlxSocialConnectRequest(
    @SerializedName("social_source")
    val socialSource: String?,
    
    val credential: String?,
    
    val updateConsumerInfo: Boolean = true
)
