/*
 * Holds three shared link strings; only the first cannot be reassigned.
 */
package jp.co.ralnotra.android.overflow.model

object PaymentConst {
    val universalLinkPrefix = "https://www.burger-app.example/deeplinks/app_payments"
    var auPayHelpUrl = "https://id.auone.jp/payment/sp/netservice.html"
    var card3dsDeeplink = "burgerapp://3ds"
}
