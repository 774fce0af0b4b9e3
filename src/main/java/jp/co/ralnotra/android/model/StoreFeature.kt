/*
 * Groups a feature name, an Int drawable value and a key in one mutable record.
 */
package jp.co.ralnotra.android.model

data class StoreFeature(
    var featureName: String,
    var featureDrawable: Int,
    var key: String,
)
