/*
 * Builds a horizontally scrolling row of equal-width text tabs from a ViewPager's adapter and
 * keeps the selection in step with the pager in both directions. setViewPager stores the pager,
 * listens for page selections and builds the tabs, and notifyDataSetChanged rebuilds them from the
 * adapter. Every page selection, whether from a swipe or a tab click, runs selectTab, which
 * recolours the tabs, scrolls to the chosen one and invalidates. onDraw then paints the underline
 * under the tab at the pager's current item.
 */
package jp.co.ralnotra.android.view.coupon

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * The coupon screen's tab strip: one text tab per page of the bound ViewPager (its page titles),
 * the current page's tab underlined. A tab click is reported to the click listener before the
 * pager moves to that page.
 */
class PagerSlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * The scroll view's only child, holding one TextView per page in page order. selectTab and
     * onDraw use page positions as child indices.
     */
    private val tabsContainer = LinearLayout(context)
    private val indicatorPaint = Paint().apply { color = Color.rgb(0xDA, 0x29, 0x1C) }
    /**
     * 3dp in pixels, e.g. 9px at density 3.
     */
    private val indicatorHeight = 3 * resources.displayMetrics.density
    /**
     * Null until setViewPager runs. Until then notifyDataSetChanged builds no tabs and onDraw
     * draws no underline.
     */
    private var pager: ViewPager? = null
    private var onClickTabListener: ((View, Int) -> Unit)? = null

    init {
        // Stretches the container to at least the strip's width, so the weighted tabs split that
        // width.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // A ViewGroup skips onDraw by default, so without this the underline would never be
        // painted.
        setWillNotDraw(false)
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        addView(tabsContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(pager: ViewPager) {
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Swipes and code that sets the page both reach the tabs through this call.
                selectTab(position)
            }
        })
        // Builds the tabs at once if the pager already has an adapter; otherwise the strip stays
        // empty until notifyDataSetChanged is called again.
        notifyDataSetChanged()
    }

    fun setOnClickTabListener(listener: (View, Int) -> Unit) {
        onClickTabListener = listener
    }

    /**
     * Rebuilds the tabs from the pager adapter's page titles.
     */
    fun notifyDataSetChanged() {
        // Clearing before the adapter check means a pager with no adapter leaves an empty strip
        // rather than stale tabs.
        tabsContainer.removeAllViews()
        val adapter = pager?.adapter ?: return
        // 12dp of side padding, e.g. 36px at density 3.
        val padding = (12 * resources.displayMetrics.density).toInt()
        for (position in 0 until adapter.count) {
            val tab = TextView(context)
            tab.text = adapter.getPageTitle(position)
            tab.gravity = Gravity.CENTER
            tab.setSingleLine()
            tab.setPadding(padding, 0, padding, 0)
            // Each listener captures its own position. The click listener runs before currentItem
            // changes, so at that point the pager still reports the old page.
            tab.setOnClickListener { view ->
                onClickTabListener?.invoke(view, position)
                pager?.currentItem = position
            }
            // Zero width with weight 1 gives equal shares: 4 tabs on a 1080px strip are 270px
            // each.
            tabsContainer.addView(tab, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        // Colours the new tabs for the page the pager already shows.
        selectTab(pager?.currentItem ?: 0)
    }

    private fun selectTab(position: Int) {
        for (i in 0 until tabsContainer.childCount) {
            // The cast holds because notifyDataSetChanged adds only TextViews.
            val tab = tabsContainer.getChildAt(i) as TextView
            tab.isSelected = i == position
            tab.setTextColor(if (i == position) Color.BLACK else Color.GRAY)
        }
        // getChildAt returns null for an index outside the tabs, in which case the strip does not
        // scroll. Otherwise the tab's left edge is scrolled toward the strip's left edge.
        tabsContainer.getChildAt(position)?.let { smoothScrollTo(it.left, 0) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returns without drawing when there is no pager or no tab at the current item. The bar
        // spans the tab's width in its bottom indicatorHeight pixels: with height 144 and 9px it
        // covers 135 to 144.
        val tab = tabsContainer.getChildAt(pager?.currentItem ?: return) ?: return
        canvas.drawRect(tab.left.toFloat(), height - indicatorHeight, tab.right.toFloat(), height.toFloat(), indicatorPaint)
    }
}
