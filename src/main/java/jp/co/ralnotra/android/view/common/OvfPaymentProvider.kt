/*
 * Enumerates payment providers, each carrying a fixed raw string whose casing varies by entry.
 */
package jp.co.ralnotra.android.view.common

enum class OvfPaymentProvider(val raw: String) {
    CASH("cash"),
    LINEPAY("LinePay"),
    PAYPAY("PayPay"),
    DBARAI("dbarai"),
    RAKUTENPAY("RakutenPay"),
    AUPAY("auPay"),
    GOOGLEPAY("GooglePay"),
    UNKNOWN("UnKnown")
}
