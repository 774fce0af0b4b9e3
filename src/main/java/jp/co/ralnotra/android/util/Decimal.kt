package jp.co.ralnotra.android.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Exact decimal arithmetic on amounts held as text (prices, distances). A null, blank or
 * unreadable operand counts as zero. Results are plain strings without trailing zeros.
 */
object Decimal {

    private const val DEFAULT_DIV_SCALE = 2

    private fun of(value: String?): BigDecimal =
        value?.trim()?.takeIf { it.isNotEmpty() }?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    private fun text(value: BigDecimal): String {
        val stripped = value.stripTrailingZeros()
        return (if (stripped.scale() < 0) stripped.setScale(0) else stripped).toPlainString()
    }

    fun add(a: String?, b: String?): String = text(of(a).add(of(b)))

    fun sub(a: String?, b: String?): String = text(of(a).subtract(of(b)))

    fun mul(a: String?, b: String?): String = text(of(a).multiply(of(b)))

    /** a / b rounded half up to scale decimals; division by zero gives "0". */
    @JvmOverloads
    fun div(a: String?, b: String?, scale: Int = DEFAULT_DIV_SCALE): String {
        val divisor = of(b)
        if (divisor.signum() == 0) return "0"
        return text(of(a).divide(divisor, scale, RoundingMode.HALF_UP))
    }

    fun compareTo(a: String?, b: String?): Int = of(a).compareTo(of(b))

    /** Keeps at most the given number of decimals, cutting the rest off toward zero. */
    fun maxKeepDecimalDown(value: String?, decimals: Int): String =
        text(of(value).setScale(decimals, RoundingMode.DOWN))

    fun maxKeepTwoDecimalDown(value: String?): String = maxKeepDecimalDown(value, 2)
}
