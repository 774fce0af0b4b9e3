/*
 * Shows the member's cached points at once, then pages between a history fragment and an expiring
 * fragment in a ViewPager2, with a MagicIndicator tab strip above it. The strip and the pager are
 * kept in step in both directions: tapping a tab sets the pager's current item, and a page-change
 * callback passes every scroll, selection and state change back to the indicator. tabTitles sizes
 * both the pager adapter and the navigator adapter, so the tab count and the page count are always
 * equal. updatePoints, showLoading and hideLoading are public so code outside init can refresh the
 * count and toggle the loading view.
 */
package jp.co.ralnotra.android.view.mmr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityMmrHistoryListBinding
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * The member's points: the available points above two tabs, the points history
 * ([MMRHistoryFragment]) and the points about to expire ([MMRExpiringFragment]).
 */
class MMRHistoryListActivity : KBaseV1Activity<ActivityMmrHistoryListBinding>(ActivityMmrHistoryListBinding::inflate) {

    /**
     * Uses a plain intent with no extras; the screen gets its starting points from
     * MMRState.getCached() in init.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MMRHistoryListActivity::class.java))
        }
    }

    /**
     * Index 0 is the history tab and index 1 the expiring tab, matching createFragment. Adding a
     * title here adds a page, and createFragment fills every position other than 0 with
     * MMRExpiringFragment.
     */
    private val tabTitles = intArrayOf(R.string.mmr_history_tab_history, R.string.mmr_history_tab_expiring)

    override fun init(savedInstanceState: Bundle?) {
        binding.mcdToolBar.setTitle(R.string.mmr_history_title).setFinishActivity(this)
        // Fills in the cached points before any page loads; a null cache leaves the label as the
        // layout set it.
        updatePoints(MMRState.getCached())
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) MMRHistoryFragment.newInstance() else MMRExpiringFragment.newInstance()
        }
        // Runs after the pager adapter is set, because the callback registered inside drives the
        // indicator from this pager.
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val navigator = CommonNavigator(this)
        // In adjust mode the tabs share the strip's width instead of scrolling.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val title = TextView(context)
                title.setText(tabTitles[index])
                title.gravity = Gravity.CENTER
                // Each title starts in the unselected colour; onSelected switches it to c_29, the
                // same colour as the indicator line.
                title.setTextColor(getColor(R.color.c_6f))
                titleView.setContentView(
                    title,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                )
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        title.setTextColor(getColor(R.color.c_29))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        title.setTextColor(getColor(R.color.c_6f))
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                }
                // Only moves the pager; the page-change callback below then updates the indicator.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(getColor(R.color.c_29))
                return indicator
            }
        }
        binding.magicIndicator.navigator = navigator
        // Passes each pager event to the indicator by hand; without this, the line and the title
        // colours would not follow swipes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Shows the available points; without a state the count is left as it is.
     */
    fun updatePoints(state: MMRState?) {
        // A null state returns early, so the last count shown stays on screen.
        state ?: return
        binding.tvAvailablePoints.text = CommonUtils.getFormattedAmount(state.points)
    }

    fun showLoading() {
        binding.loadingContainer.show()
    }

    fun hideLoading() {
        binding.loadingContainer.hide()
    }
}
