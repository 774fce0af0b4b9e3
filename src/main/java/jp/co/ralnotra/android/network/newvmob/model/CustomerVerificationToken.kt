/*
 * Pairs a verification token with its expiry date, both kept as plain strings.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class CustomerVerificationToken(
    val verificationToken: String,
    val expiryDate: String,
)
