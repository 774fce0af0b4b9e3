/*
 * Shows a product menu item's info pages in a ViewPager with a tab strip above it, and logs
 * analytics when those pages are viewed. initViews reads the menu id, type and optional
 * category/position from the intent extras, asks the view model to load data, and then builds the
 * pager and the tab indicator from the product menu. Both builders read productMenu.value
 * synchronously right after loadData, so pages and tabs appear only if that value is set by then.
 * The page listener and onResume share skipNextResumeTracking, so the resume right after setup
 * does not track the first page again. While the activity is alive it is registered on the default
 * EventBus, and each OpenBrowserEvent opens its url in an external browser.
 */
package jp.co.ralnotra.android.view.menu

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityNewMenuInfoBinding
import jp.co.ralnotra.android.databinding.LayoutMenuInfoTabBinding
import jp.co.ralnotra.android.event.OpenBrowserEvent
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewMenuInfoActivity : BaseAppCompatActivity() {

    /**
     * Extra keys shared by start, newStartActivityBundle and initViews. Renaming one breaks
     * reading extras that callers put under the old key.
     */
    object BundleKeys {
        const val initMenuType = "initMenuType"
        const val initMenuId = "initMenuId"
        const val initMenuCategory = "initMenuCategory"
        const val initMenuPosition = "initMenuPosition"
        const val isFormProductDetail = "isFormProductDetail"
        const val isFormOverflowProductDetail = "isFormOverflowProductDetail"
    }

    lateinit var newMenuInfoBinding: ActivityNewMenuInfoBinding
    private lateinit var menuInfoViewModel: MenuInfoViewModel
    /**
     * Stays null unless both the position and category extras are present. While either is null,
     * onPageSelected logs nothing.
     */
    private var menuPosition: Int? = null
    private var menuCategory: String? = null
    private var isFormProductDetail: Boolean = false
    private var isFormOverflowProductDetail: Boolean = false


    private var adapter: MenuInfoPagerAdapter? = null
    /**
     * Set in initViewPager when the first page was already tracked there. onResume consumes it
     * once.
     */
    private var skipNextResumeTracking = false

    override fun getLayoutResId() = R.layout.activity_new_menu_info

    override fun initViews(binding: ViewDataBinding) {
        EventBus.getDefault().register(this)
        newMenuInfoBinding = binding as ActivityNewMenuInfoBinding
        menuInfoViewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(MenuInfoViewModel::class.java)

        // Both ids fall back to -1 when the extra is absent and are passed to loadData unchanged.
        val menuType = intent.getIntExtra(BundleKeys.initMenuType, -1)
        val itemId = intent.getIntExtra(BundleKeys.initMenuId, -1)
        isFormProductDetail = intent.getBooleanExtra(BundleKeys.isFormProductDetail, false)
        isFormOverflowProductDetail = intent.getBooleanExtra(BundleKeys.isFormOverflowProductDetail, false)

        intent?.apply {
            extras?.let {
                // Both keys are required together. If a bundle carries only one of them, both
                // fields stay null and page analytics are off.
                if (it.containsKey(BundleKeys.initMenuPosition) && it.containsKey(BundleKeys.initMenuCategory)) {
                    menuPosition = it.getInt(BundleKeys.initMenuPosition)
                    menuCategory = it.getString(BundleKeys.initMenuCategory)
                }
            }
        }

        // Must run before the toolbar title and initViewPager, which read productMenu.value and
        // menuName immediately afterwards.
        menuInfoViewModel.loadData(menuType = menuType, menuId = itemId)
        newMenuInfoBinding.viewModel = menuInfoViewModel

        // From product detail the title is the product's realName, otherwise the view model's
        // menuName. Either becomes an empty string when null.
        if (isFormProductDetail) {
            newMenuInfoBinding.mcdToolBar.setTitle(menuInfoViewModel.productMenu.value?.realName ?: "").setFinishActivity(this)
        } else {
            newMenuInfoBinding.mcdToolBar.setTitle(menuInfoViewModel.menuName ?: "").setFinishActivity(this)
        }

        //必須服放再loadData後日後判斷選擇頁面需要


        initViewPager()
        initMagicIndicator()
    }

    /**
     * Pairs with the register call in initViews so the destroyed activity stops receiving events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode makes the browser launch run on the main thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenBrowser(event: OpenBrowserEvent) {
        WebPageManager.openExternalBrowser(this, event.url)
    }

    private fun initViewPager() {
        // With no product menu loaded no adapter is created. onResume then returns early because
        // adapter stays null.
        menuInfoViewModel.productMenu.value ?: return
        val menuItem = menuInfoViewModel.productMenu.value as ProductMenu
        adapter = MenuInfoPagerAdapter(
            supportFragmentManager,
            menuInfoViewModel.productMenu.value,
            isFormProductDetail,
            isFormOverflowProductDetail
        )
        newMenuInfoBinding.viewPager.adapter = adapter
        newMenuInfoBinding.viewPager.currentItem = 0
        // Only onPageSelected does work; scroll callbacks are intentionally empty.
        val pageChangeHandler = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The !! calls below depend on these early returns, because the mutable properties
                // cannot be smart-cast.
                menuPosition ?: return
                menuCategory ?: return
                // Each page type logs its own FirebaseEvent name. Every type except MenuDetail
                // also reports a TrackUtil info-detail type.
                adapter?.let {item ->
                    when (item.getPageType(position)) {
                        MenuInfoPagerAdapter.PageType.MenuAboutAllergy -> {
                            FirebaseEvent("viewed_allergen", menuCategory, menuItem, menuPosition!!).logEvent()
                            TrackUtil.menuItemInfoDetail(this@NewMenuInfoActivity, TrackUtil.InfoDetailType.ALERGENS)
                        }
                        MenuInfoPagerAdapter.PageType.MenuAboutNutrition -> {
                            FirebaseEvent("viewed_nutrition", menuCategory, menuItem, menuPosition!!).logEvent()
                            TrackUtil.menuItemInfoDetail(this@NewMenuInfoActivity, TrackUtil.InfoDetailType.NUTRITION)
                        }
                        MenuInfoPagerAdapter.PageType.MenuDetail -> {
                            FirebaseEvent("viewed_detail", menuCategory, menuItem, menuPosition!!).logEvent()
                        }
                        MenuInfoPagerAdapter.PageType.MenuAboutCountryMaterial -> {
                            FirebaseEvent("viewed_country", menuCategory, menuItem, menuPosition!!).logEvent()
                            TrackUtil.menuItemInfoDetail(this@NewMenuInfoActivity, TrackUtil.InfoDetailType.ORIGIN)
                        }
                    }
                }
            }
        }
        // Called by hand for page 0 because setting currentItem before the listener is attached
        // fires no callback. Without this call the first page would never be logged.
        pageChangeHandler.onPageSelected(newMenuInfoBinding.viewPager.currentItem)
        // True exactly when the manual call above could log, that is, when both values are
        // present.
        skipNextResumeTracking = menuPosition != null && menuCategory != null
        newMenuInfoBinding.viewPager.addOnPageChangeListener(pageChangeHandler)
    }

    private fun initMagicIndicator() {
        // ViewPagerHelper and the click listener tie tab i to pager page i. This list's order and
        // count therefore have to line up with the adapter's pages: allergen, then nutrient, then
        // country material.
        val mTitles: MutableList<String> = arrayListOf()
        val menuItem = menuInfoViewModel.productMenu.value
        menuItem?.let {

            if (it.allergen?.isNotEmpty() == true)
                mTitles.add(resources.getString(R.string.menu_detail_allergy))
            if (it.nutrient?.isNotEmpty() == true)
                mTitles.add(resources.getString(R.string.menu_detail_nutrition))

            if (it.country_material?.isNotEmpty() == true)
                // The country material tab is left out when LanguageManager.isEnglish() is true.
                if (!LanguageManager.isEnglish())
                    mTitles.add(resources.getString(R.string.menu_detail_material))
        }

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        // Divider line of each tab, keyed by tab index
        val lineList = SparseArray<View>()
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Height is 29dp minus 3dp, with each part converted separately. At density 2.0
                // that is 58 − 6 = 52px. The 3dp yOffset lifts it by the amount removed.
                indicator.lineHeight = UIUtil.dip2px(context, 29.0).toFloat() - UIUtil.dip2px(context, 3.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 6.93).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.xOffset = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(ContextCompat.getColor(this@NewMenuInfoActivity, R.color.colorWhite))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val tabBinding = LayoutMenuInfoTabBinding.inflate(LayoutInflater.from(context))
                commonPagerTitleView.setContentView(
                    tabBinding.root,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                )
                // Kept per index so any tab's listener can change the other tabs' dividers.
                lineList.put(index, tabBinding.line)
                tabBinding.tvTitle.text = mTitles[index]
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // The selected tab is drawn bold and every other tab normal.
                    override fun onSelected(index: Int, totalCount: Int) {
                        tabBinding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tabBinding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        // Runs only with three or more tabs. Entering tab 0 shows divider 1, tab 1
                        // hides both, and tab 2 shows divider 0. This hides the dividers that
                        // touch the tab being entered. Indices above 2 change nothing.
                        if (lineList.size() > 2) {
                            when (index) {
                                0 -> {
                                    lineList[0].visibility = View.GONE
                                    lineList[1].visibility = View.VISIBLE
                                }
                                1 -> {
                                    lineList[0].visibility = View.GONE
                                    lineList[1].visibility = View.GONE
                                }
                                2 -> {
                                    lineList[0].visibility = View.VISIBLE
                                    lineList[1].visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                // Changing the page this way fires onPageSelected, so a tab tap is logged just
                // like a swipe.
                commonPagerTitleView.setOnClickListener {
                    newMenuInfoBinding.viewPager.currentItem = index
                }
                return commonPagerTitleView
            }
        }
        newMenuInfoBinding.magicIndicator.navigator = commonNavigator
        // Forwards pager scroll and selection to the navigator, which drives the indicator line
        // and the onEnter/onSelected callbacks above.
        ViewPagerHelper.bind(newMenuInfoBinding.magicIndicator, newMenuInfoBinding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // One-shot skip: the flag is cleared, so later resumes, such as returning from the
        // browser, track again.
        if (skipNextResumeTracking) {
            skipNextResumeTracking = false
            return
        }
        // Returns when there is no adapter or it has no pages. Only TrackUtil is re-sent on
        // resume, not the FirebaseEvent, and the detail page sends nothing.
        val pageType = adapter?.takeIf { it.count > 0 }?.getPageType(newMenuInfoBinding.viewPager.currentItem) ?: return
        when (pageType) {
            MenuInfoPagerAdapter.PageType.MenuAboutAllergy ->
                TrackUtil.menuItemInfoDetail(this, TrackUtil.InfoDetailType.ALERGENS)
            MenuInfoPagerAdapter.PageType.MenuAboutNutrition ->
                TrackUtil.menuItemInfoDetail(this, TrackUtil.InfoDetailType.NUTRITION)
            MenuInfoPagerAdapter.PageType.MenuAboutCountryMaterial ->
                TrackUtil.menuItemInfoDetail(this, TrackUtil.InfoDetailType.ORIGIN)
            else -> {
            }
        }
    }

    companion object {
        /**
         * Puts every extra, including both flags (false by default), and launches the activity
         * from the given context.
         */
        fun start(context: Context, menuCategory: String,menuType: Int, menuId: Int, menuPosition: Int,
                  isFormProductDetail: Boolean = false, isFormOverflowProductDetail: Boolean = false) {
            val intent = Intent(context, NewMenuInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(BundleKeys.initMenuId, menuId)
            bundle.putInt(BundleKeys.initMenuType, menuType)
            bundle.putString(BundleKeys.initMenuCategory, menuCategory)
            bundle.putInt(BundleKeys.initMenuPosition, menuPosition)
            bundle.putBoolean(BundleKeys.isFormProductDetail, isFormProductDetail)
            bundle.putBoolean(BundleKeys.isFormOverflowProductDetail, isFormOverflowProductDetail)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Leaves out the two boolean flags, so initViews reads them as false. Category and
         * position are always both present, which enables page analytics.
         */
        fun newStartActivityBundle(menuCategory: String, menuType: Int, menuId: Int, menuPosition: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(BundleKeys.initMenuId, menuId)
            bundle.putInt(BundleKeys.initMenuType, menuType)
            bundle.putString(BundleKeys.initMenuCategory, menuCategory)
            bundle.putInt(BundleKeys.initMenuPosition, menuPosition)
            return bundle
        }
    }
}
