/*
 * Gson model holding optional Android feature flags as a string-keyed map.
 */
package co.braviria.sdk.configuration.model

import com.google.gson.annotations.SerializedName

internal data class FeatureFlags (
    @SerializedName("android")
    val android: HashMap<String, Any>?,
)
