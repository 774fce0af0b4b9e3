package jp.co.ralnotra.android.view.mop.commons

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import jp.co.ralnotra.android.main.MyApplication

/**
 * Credit card brands, told apart by the leading digits of the card number. Each brand's mark is a
 * plain placeholder: a small card shape in a colour of its own.
 */
enum class CardProvider(private val color: Int, private val prefixes: List<IntRange>) {
    VISA(Color.rgb(26, 31, 113), listOf(4..4)),
    MASTER(Color.rgb(235, 0, 27), listOf(51..55, 2221..2720)),
    JCB(Color.rgb(0, 115, 56), listOf(3528..3589)),
    AMEX(Color.rgb(0, 111, 207), listOf(34..34, 37..37)),
    DINERS(Color.rgb(0, 121, 190), listOf(300..305, 36..36, 38..39));

    val drawable: Drawable?
        get() = GradientDrawable().apply {
            val density = MyApplication.getContext().resources.displayMetrics.density
            setColor(color)
            cornerRadius = 3 * density
            setSize((32 * density).toInt(), (20 * density).toInt())
        }

    private fun matches(digits: String): Boolean = prefixes.any { range ->
        val length = range.first.toString().length
        digits.length >= length && digits.substring(0, length).toInt() in range
    }

    companion object {
        /** The brand of a (possibly masked) card number; null when its leading digits match none. */
        @JvmStatic
        fun getCardProviderByNumber(cardNumber: String): CardProvider? {
            val digits = cardNumber.takeWhile { it.isDigit() }
            return values().firstOrNull { it.matches(digits) }
        }
    }
}
