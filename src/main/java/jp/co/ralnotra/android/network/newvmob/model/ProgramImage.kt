/*
 * Holds an image string and its description; either may be null.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class ProgramImage(
   val image: String? = null,
   val description: String? = null
)
