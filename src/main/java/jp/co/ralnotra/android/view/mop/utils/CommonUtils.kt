/*
 * Formatting helpers for amounts and card numbers, plus network and language checks. Amounts are
 * grouped with the separators of the Japanese locale. The string variants return their input
 * unchanged when it can't be parsed, and they handle a trailing symbol or a leading sign.
 */
package jp.co.ralnotra.android.view.mop.utils

import android.content.Context
import android.net.ConnectivityManager

import java.text.NumberFormat
import java.util.Locale

object CommonUtils {

    /**
     * Example: 1234567 becomes "1,234,567".
     */
    fun getFormattedAmount(amount: Int) = NumberFormat.getInstance(Locale.JAPAN).format(amount)

    /**
     * toInt fails on decimals, blanks and values outside the Int range; in those cases the
     * original text comes back.
     */
    fun getFormattedAmount(amount: String): String =
        try {
            getFormattedAmount(amount.toInt())
        } catch (e: Exception) {
            amount
        }

    // Masks every character except the last group of up to four, shown as "**** " groups
    fun addMaskToCardNumber(cardNumber: String?): String {
        return try {
            // The literal text "null", in any case, is treated like a missing value and gives "".
            if (cardNumber != null && !cardNumber.equals("null", true)) {
                if (cardNumber.length >= 4) {
                    // The visible tail is lastFor characters, or 4 when the length divides by 4;
                    // remaining is the number of full groups before it. For length 16 this gives
                    // "**** **** **** " plus the last 4 characters. For length 10 it gives "****
                    // **** " plus the last 2.
                    val lastFor = cardNumber.length.rem(4)
                    val remaining = if (lastFor == 0) {
                        cardNumber.length.div(4) - 1
                    } else {
                        cardNumber.length.div(4)
                    }
                    val firstSection =
                        cardNumber.substring(0, cardNumber.length - (if (lastFor == 0) 4 else lastFor))
                            .replace(Regex("[^ ]"), "*")
                    val secondSection = cardNumber.substring(cardNumber.length - (if (lastFor == 0) 4 else lastFor))

                    val maskedValue = firstSection + secondSection
                    var section = ""
                    for (i in 0 until remaining) {
                        section = "$section**** "
                    }
                    section + maskedValue.substring(maskedValue.length - (if (lastFor == 0) 4 else lastFor), maskedValue.length)
                } else ""
            } else ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns false when there is no active network as well as when it isn't connected.
     */
    fun checkForInternetConnectivity(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }

    /**
     * When the whole text isn't a number, the last character is kept as a suffix: "1500+" becomes
     * "1,500+".
     */
    fun getFormattedAmountWithLastSymbol(amount: String): String {
        if (amount.isEmpty()) return amount
        return try {
            getFormattedAmount(amount.toInt())
        } catch (e: Exception) {
            try {
                val lastFormat = amount.last().toString()
                val formattedPrice = amount.dropLast(1)
                "${getFormattedAmount(formattedPrice.toInt())}${lastFormat}"
            } catch (e: Exception) {
                amount
            }
        }
    }

    /**
     * The sign is re-added explicitly because the formatter drops a leading '+': "+1500" becomes
     * "+1,500". An unparsable rest such as "+abc" comes back unchanged.
     */
    fun getFormattedSignedAmount(amount: String): String {
        if (amount.isEmpty()) return amount
        return try {
            val charSign = amount[0]
            if (charSign == '+' || charSign == '-') {
                "$charSign${getFormattedAmount(amount.substring(1))}"
            } else {
                getFormattedAmount(amount)
            }
        } catch (e: Exception) {
            amount
        }
    }

    /**
     * Compares only the language code, so Japanese counts in any region.
     */
    fun isDeviceLanguageJapanese() =
        Locale.getDefault().language == Locale.JAPAN.language

}
