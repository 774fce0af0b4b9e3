/*
 * Computes pixel sizes for map overlay elements, scaling fixed dp values by display density and
 * measuring the EDT label offscreen. fromContext picks the Japanese or English user pin layout,
 * forces the label visible, measures and lays out the inflated root with unbounded specs, then
 * reads the label's bounds. Any exception in that sequence switches to fixed fallback sizes.
 */
package jp.co.ralnotra.android.mds.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.LanguageManager

data class ScreenMetrics(
    val tipsHeight: Int,
    val edtHeight: Int,
    val edtWidth: Int,
    val basePadding: Int,
    val userIconHeight: Int,
    val userIconWidth: Int,
    val refMarkerHeight: Int,
    val screenWidth: Int,
    val mapHeight: Int
) {
    companion object {
        fun fromContext(context: Context): ScreenMetrics {
            val density = context.resources.displayMetrics.density
            val dm = context.resources.displayMetrics
            // Fallbacks apply only when inflating or measuring throws; at density 2.0 they come to
            // 90 px high and 180 px wide.
            val fallbackEdtHeight = (45 * density).toInt()
            val fallbackEdtWidth  = (90 * density).toInt()
            // Measure the EDT label inside the user pin layout; fall back to fixed sizes on failure
            val measured = runCatching {
                val layoutId = if (LanguageManager.isJp())
                    R.layout.delivery_map_user_pin
                else
                    R.layout.delivery_map_user_pin_en

                val root = LayoutInflater.from(context).inflate(layoutId, null)
                val expectedAtLayout = root.findViewById<View>(R.id.expectedAtLayout)
                // Forced visible so it takes space in the pass; a GONE view would report zero
                // size.
                expectedAtLayout.visibility = View.VISIBLE

                // UNSPECIFIED lets the layout take its natural wrap size with no parent limit.
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // layout() sets the left, top, right and bottom read below; measure alone leaves
                // them at zero.
                root.layout(0, 0, root.measuredWidth, root.measuredHeight)

                val width = expectedAtLayout.right - expectedAtLayout.left
                val height = expectedAtLayout.bottom - expectedAtLayout.top
                width to height
            }.getOrNull()

            // measured is (width, height); a zero size from a successful pass is kept, not
            // replaced.
            val edtHeight = measured?.second ?: fallbackEdtHeight
            val edtWidth  = measured?.first  ?: fallbackEdtWidth

            // At density 3.0 this gives 144 px, reused for both icon dimensions and the reference
            // marker height.
            val userIconSize = (48 * density).toInt()

            return ScreenMetrics(
                tipsHeight = (24 * density).toInt(),
                edtHeight = edtHeight,
                edtWidth = edtWidth,
                basePadding = (8 * density).toInt(),
                userIconHeight = userIconSize,
                userIconWidth  = userIconSize,
                refMarkerHeight = userIconSize,
                screenWidth = dm.widthPixels,
                mapHeight = (234 * density).toInt()
            )
        }
    }
}
