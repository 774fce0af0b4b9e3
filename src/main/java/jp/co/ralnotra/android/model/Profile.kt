/*
 * Holds a user's name and email, both nullable and defaulting to empty strings.
 */
package jp.co.ralnotra.android.model

data class Profile(
    var name: String? = "",
    var email: String? = "")
