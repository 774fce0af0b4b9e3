package jp.co.ralnotra.android.view.mop.Cart

/**
 * Declaration order fixes each ordinal, so reordering changes any value derived from it.
 */
enum class OrderPaymentType {
    CASH,
    CREDIT_CARD,
    LINE_PAY, // LINE Pay
    PAY_PAY, // PayPay
    D_BARAI, // d払い
    RAKUTEN_PAY, // Rakuten Pay
    AU_PAY, // auPAY
    GOOGLE_PAY // Google Pay
}
