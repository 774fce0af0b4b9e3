/*
 * Builds a circular price badge by inflating a layout that holds a yen label, a price label, an
 * optional tilde image and a discount label image over a background drawable. setPrice fills the
 * texts and sets tilde visibility, and setSize applies a DiscountBadgeSize preset. Both end in
 * applyTextSize, which picks base text sizes by price length and shrinks them by one shared ratio
 * when the measured row is wider than the circle minus its side padding. setSize also sets child
 * heights and margins and sizes the badge to the diameter.
 */
package jp.co.ralnotra.android.view.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import jp.co.ralnotra.android.R

class DiscountBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val priceRow: LinearLayout
    private val yenLabel: TextView
    private val priceLabel: TextView
    private val tildeIcon: ImageView
    private val discountLabel: ImageView
    /**
     * applyTextSize and measurePriceRowWidth read this preset, so it must be set before either of
     * them runs.
     */
    private var currentSize: DiscountBadgeSize = DiscountBadgeSize.NORMAL

    private companion object {
        const val SIDE_PADDING_DP = 4f
        const val PRICE_LABEL_GAP_DP = 0f
        /**
         * This is the tilde image's width-to-height ratio, used to estimate its width from its
         * height without measuring the view.
         */
        const val TILDE_ASPECT = 2.1030703f
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_discount_badge, this, true)
        priceRow = view.findViewById(R.id.badgePriceRow)
        yenLabel = view.findViewById(R.id.badgeYen)
        priceLabel = view.findViewById(R.id.badgePrice)
        tildeIcon = view.findViewById(R.id.badgeTilde)
        discountLabel = view.findViewById(R.id.badgeLabel)
        setBackgroundResource(R.drawable.ic_order_discount_bg)
        // This runs only after every child field is assigned, because setSize and applyTextSize
        // use them.
        setSize(DiscountBadgeSize.NORMAL)
    }

    private fun applyTextSize() {
        // This counts every character of the price text, not only digits. Empty or null text gives
        // 0, which falls through to the base sizes.
        val digitCount = priceLabel.text?.length ?: 0
        val baseYen: Float
        val basePrice: Float
        // Four or more characters use 70% of the base sizes. For example, NORMAL gives 8.4sp and
        // 12.6sp.
        if (digitCount >= 4) {
            baseYen = currentSize.yenSp * 0.7f
            basePrice = currentSize.priceSp * 0.7f
        } else if (digitCount == 3) {
            baseYen = currentSize.yenSp3
            basePrice = currentSize.priceSp3
        } else {
            baseYen = currentSize.yenSp
            basePrice = currentSize.priceSp
        }

        // Scale down to the available content width to prevent overflow.
        val availableWidthPx = dp(currentSize.diameterDp.toFloat()) - dp(SIDE_PADDING_DP) * 2
        val renderedWidthPx = measurePriceRowWidth(baseYen, basePrice)
        // When the row is 100px and 80px is available, the ratio is 0.8 and both labels shrink by
        // it, which keeps their proportion. A row that already fits keeps ratio 1.
        val ratioScale = if (renderedWidthPx > availableWidthPx) {
            availableWidthPx.toFloat() / renderedWidthPx.toFloat()
        } else {
            1f
        }
        yenLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseYen * ratioScale)
        priceLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, basePrice * ratioScale)
    }

    private fun dp(dp: Float): Int {
        // This rounds to the nearest pixel by adding 0.5 before truncating. For example, 1.5dp at
        // density 3 gives 5px.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun measurePriceRowWidth(yenSp: Float, priceSp: Float): Float {
        // Sizes are converted with scaledDensity to match the COMPLEX_UNIT_SP sizes applied
        // afterward.
        val scaledDensity = resources.displayMetrics.scaledDensity
        val yenWidth = measureTextWidth(yenLabel, yenSp * scaledDensity)
        val priceWidth = measureTextWidth(priceLabel, priceSp * scaledDensity)
        val tildeWidth = if (tildeIcon.visibility == VISIBLE) {
            dp(currentSize.tildeHeightDp) * TILDE_ASPECT
        } else {
            0f
        }
        return yenWidth + priceWidth + tildeWidth
    }

    private fun measureTextWidth(textView: TextView, textSizePx: Float): Float {
        // Measuring uses a copy of the paint, so the label's own text size is left unchanged while
        // candidate sizes are tried.
        val measurePaint = Paint(textView.paint)
        measurePaint.textSize = textSizePx
        val text = textView.text?.toString().orEmpty()
        return measurePaint.measureText(text)
    }

    fun setPrice(amount: String, withTilde: Boolean = false) {
        // A leading minus moves to the yen label. For example, "-300" shows the minus plus the
        // currency symbol before the number, and "300" as the price.
        val isDis = amount.startsWith("-")
        val yen = context.getString(R.string.money_symbols)
        yenLabel.text = if (isDis) "-$yen" else yen
        val priceText = if (isDis) amount.substring(1) else amount
        priceLabel.text = priceText
        // Visibility is set before applyTextSize because the measured width includes the tilde
        // only when it is VISIBLE.
        tildeIcon.visibility = if (withTilde) VISIBLE else GONE
        applyTextSize()
    }

    fun setSize(size: DiscountBadgeSize) {
        currentSize = size
        // Text sizing uses only the preset and the current texts, so it can run before the child
        // layout params are updated.
        applyTextSize()
        val tildeLp = tildeIcon.layoutParams as MarginLayoutParams
        tildeLp.height = dp(size.tildeHeightDp)
        tildeLp.topMargin = dp(size.tildeMarginTopDp)

        val labelLp = discountLabel.layoutParams as MarginLayoutParams
        labelLp.height = dp(size.labelHeightDp)
        labelLp.bottomMargin = dp(size.labelMarginBottomDp)

        // Keep price centered: no top push, and reserve bottom space of DISCOUNT label + margin
        val priceTopDp = PRICE_LABEL_GAP_DP
        val priceRowLp = priceRow.layoutParams as MarginLayoutParams
        priceRowLp.topMargin = 0
        // The bottom margin reserves the label height, the label margin and the gap. For NORMAL
        // this is 9.59 + 9 + 0 = 18.59dp.
        priceRowLp.bottomMargin = dp(size.labelMarginBottomDp + size.labelHeightDp + priceTopDp)

        val px = dp(size.diameterDp.toFloat())
        val lp = layoutParams
        // When the view has no layout params yet, as during construction, its own size is not
        // forced here, and only the children are updated.
        if (lp != null) {
            lp.width = px
            lp.height = px
            layoutParams = lp
        }
        requestLayout()
    }
}
