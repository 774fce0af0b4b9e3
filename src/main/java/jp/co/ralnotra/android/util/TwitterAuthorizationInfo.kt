/*
 * An immutable, serializable holder of a Twitter user's id, email, token and token secret.
 */
package jp.co.ralnotra.android.util

import java.io.Serializable

data class TwitterAuthorizationInfo(
    val userId: String,
    val email: String,
    val token: String,
    val tokenSecret: String
) : Serializable
