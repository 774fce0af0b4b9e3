/*
 * Builds a two-tab order history screen: a ViewPager supplies one OrderListFragment per order
 * type, and a MagicIndicator tab strip labels the pages. Tab clicks move the pager, and
 * ViewPagerHelper.bind feeds the pager's scroll and page changes back to the strip, so the two
 * stay in step. Both adapters read the two arrays by index.
 */
package jp.co.ralnotra.android.overflow.view.settings

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.KBaseActivity
import jp.co.ralnotra.android.view.common.McdToolBar
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * The order history: one OrderListFragment page for mobile orders and one for delivery orders,
 * under tabs.
 */
class OrdersActivity : KBaseActivity() {

    /**
     * Pairs with titles by index: the page count comes from this array and the tab count from
     * titles, so both must keep the same length and order, or a tab would point at a missing or
     * wrong page.
     */
    private val orderTypes = intArrayOf(OrderListFragment.ORDER_TYPE_MOP, OrderListFragment.ORDER_TYPE_MDS)
    private val titles = intArrayOf(R.string.setting_orders_tab_mop, R.string.setting_orders_tab_mds)

    override fun layoutId(): Int = R.layout.activity_orders

    override fun init(savedInstanceState: Bundle?) {
        findViewById<McdToolBar>(R.id.mcdToolBar)
            .setTitle(R.string.setting_orders_title)
            .setFinishActivity(this)

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // With this behavior only the shown page is resumed while the other stays started, so work
        // tied to onResume runs just for the visible list.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = orderTypes.size
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the position yet, so each page is created once and then reused.
            override fun getItem(position: Int): Fragment = OrderListFragment.newInstance(orderTypes[position])
        }

        val magicIndicator = findViewById<MagicIndicator>(R.id.magicIndicator)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles over the strip's full width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = TextView(context).apply { setText(titles[index]) }
                return CommonPagerTitleView(context).apply {
                    setContentView(title, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                    onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            // The selected state lets the title's state-list colors or drawables
                            // style the current tab.
                            title.isSelected = true
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            title.isSelected = false
                        }

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                    }
                    setOnClickListener { viewPager.currentItem = index }
                }
            }

            // No indicator line is drawn under the tabs; the title's selected state alone marks
            // the current one.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        magicIndicator.navigator = commonNavigator
        // Without this binding, a swipe would change the page but leave the tabs' selection where
        // it was.
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }
}
