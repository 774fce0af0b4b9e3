package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

/**
 * PLX Social Source Login Request
 */
data class PlxSocialLoginRequest(
    @SerializedName("grant_type")
    val grantType: String = "password",
    
    @SerializedName("social_source")
    val socialSource: String?,
    
    val username: String?,
    
    val defaultToConsumer: Boolean,
    
    val defaultToConsumerUsername: String?,
    
    val defaultToConsumerPassword: String?,
    
    val allowAutoConsumerCreation: Boolean
)
