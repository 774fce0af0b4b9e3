package jp.co.ralnotra.android.overflow.model

/**
 * The order back end's access token as TokenCache keeps it: the token and when it expires, in
 * epoch milliseconds.
 */
data class WMopToken(
    val accessToken: String? = null,
    val expiresIn: Long = 0L
) {
    /** The token to send, empty when there is none. */
    val token: String
        get() = accessToken ?: ""
}
