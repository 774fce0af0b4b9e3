/*
 * Holds the token-verification endpoint, which is both base URL and request target.
 */
package jp.co.ralnotra.android.overflow.model

object CampaignConst {
    val VerifyPlxAccessTokenAPI: String = "https://functions.example/verify-plx-access-token/"
}
