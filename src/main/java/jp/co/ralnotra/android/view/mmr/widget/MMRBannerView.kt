/*
 * Shows a horizontally paged banner carousel with one dot per banner underneath it. setAdapter
 * hands a BannerAdapter to the inner ViewPager2, records its item count and rebuilds the dots. The
 * page-change callback registered at construction then maps each selected page to a dot index and
 * repaints the dots. The internal RecyclerView is padded on both sides without clipping, so
 * neighbouring pages stay visible at the edges. BannerAdapter binds each page to a BannerItem and
 * forwards taps to that item's optional onClick.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ItemMmrBannerBinding
import jp.co.ralnotra.android.databinding.LayoutMmrBannerBinding
import jp.co.ralnotra.android.main.MyApplication

class MMRBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutMmrBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewPager: ViewPager2 = binding.viewPagerBanner
    private val indicatorContainer: LinearLayout = binding.indicatorContainer

    /**
     * Dot views in page order, so index i is the dot for banner i; this list is kept in step with
     * the children of indicatorContainer.
     */
    private val indicators = mutableListOf<ImageView>()
    /**
     * Banner count from the last setAdapter call, read by the page callback as the modulus for
     * page positions.
     */
    private var itemCount = 0
    private var currentPosition = 0

    init {
        setupViewPager()
    }

    private fun setupViewPager() {
        // Each dp amount is converted and truncated to whole pixels on its own before the sum; at
        // density 2.0 this gives 4 + 54 = 58px per side.
        val padding = MyApplication.getContext().dpToPx(2f).toInt() + MyApplication.getContext().dpToPx(27f).toInt()

        // RecyclerViewを直接取得して設定
        (viewPager.getChildAt(0) as RecyclerView).apply {
            isNestedScrollingEnabled = false
            // With clipToPadding off, the padded RecyclerView lets neighbouring pages draw into
            // the side strips instead of cutting them off.
            setPadding(padding, 0, padding, 0)
            clipToPadding = false
        }

        viewPager.apply {
            // The pager itself stays unpadded and unclipped, so the peeking pages drawn by the
            // RecyclerView are not cut at the pager's bounds.
            setPadding(0, 0, 0, 0)
            clipToPadding = false
            clipChildren = false

            // ページ変更時のコールバックを設定
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // 実際のアイテム位置を計算して更新
                    val actualPosition = position % itemCount
                    // With itemCount 3, position 4 maps to dot 1; positions below itemCount pass
                    // through unchanged.
                    updateIndicator(actualPosition)
                }
            })
        }
    }

    private fun setupIndicators(count: Int) {
        // Both the list and the container are cleared first, so a repeated setAdapter replaces the
        // dots instead of appending more; a count of 0 leaves no dots.
        indicators.clear()
        indicatorContainer.removeAllViews()

        repeat(count) {
            val indicator = ImageView(context).apply {
                setImageResource(R.drawable.mmr_banner_indicator_unselected)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // A 5dp margin on each side puts 10dp between neighbouring dots.
                    leftMargin = MyApplication.getContext().dpToPx(5f).toInt()
                    rightMargin = MyApplication.getContext().dpToPx(5f).toInt()
                }
            }
            indicators.add(indicator)
            indicatorContainer.addView(indicator)
        }

        // 最初のドットを選択状態にする
        indicators.firstOrNull()?.setImageResource(R.drawable.mmr_banner_indicator_selected)
    }

    private fun updateIndicator(position: Int) {
        // Repainting is posted to the view's message queue, so it runs after the current callback
        // returns rather than inside it.
        post {
            // Every dot is reset, so exactly one is selected when position is in range and none
            // otherwise.
            indicators.forEachIndexed { index, indicator ->
                indicator.setImageResource(
                    if (index == position) {
                        R.drawable.mmr_banner_indicator_selected
                    } else {
                        R.drawable.mmr_banner_indicator_unselected
                    }
                )
            }
        }
    }

    fun setAdapter(adapter: BannerAdapter) {
        viewPager.adapter = adapter
        // The count is read once here, so later changes to the adapter's data do not resize the
        // dots.
        itemCount = adapter.itemCount
        setupIndicators(itemCount)
    }

    class BannerAdapter(
        private val items: List<BannerItem>
    ) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

        inner class BannerViewHolder(private val binding: ItemMmrBannerBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: BannerItem) {
                // The listener is attached even when onClick is null; in that case a tap does
                // nothing.
                binding.root.setOnClickListener {
                    item.onClick?.invoke()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val binding = ItemMmrBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            // モジュロ演算で実際のアイテム位置を計算
            val actualItem = items[position % items.size]
            holder.bind(actualItem)
        }

        override fun getItemCount(): Int {
            // An empty list gives 0 pages, so onBindViewHolder is never reached with a zero size
            // to divide by.
            return if (items.isEmpty()) 0 else items.size
        }
    }

    /**
     * Holds one banner page; onClick defaults to null for banners without a tap action.
     */
    data class BannerItem(
        val imageUrl: String,
        val onClick: (() -> Unit)? = null
    )
}
