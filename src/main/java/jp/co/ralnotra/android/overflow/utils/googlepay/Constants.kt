package jp.co.ralnotra.android.overflow.utils.googlepay

/**
 * The Google Pay settings PaymentsUtil builds its requests from.
 */
object Constants {
    // Google Pay's test environment (WalletConstants.ENVIRONMENT_TEST)
    const val PAYMENTS_ENVIRONMENT = 3

    val SUPPORTED_NETWORKS = listOf("AMEX", "JCB", "MASTERCARD", "VISA")

    val SUPPORTED_METHODS = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
}
