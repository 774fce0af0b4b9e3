/*
 * Content tag with a name and a reference code, each nullable and null by default.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class PlxContentTag(
    val name: String? = null,
    val referenceCode: String? = null
)
