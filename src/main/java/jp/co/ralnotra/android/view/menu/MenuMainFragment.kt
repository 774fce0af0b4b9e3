/*
 * Shows the menu as a tabbed pager with one page per product collection, and suggests a nearby
 * store on top of it. The MenuHeader comes from MenuJob, either read on an io thread in
 * getMenuHeader or delivered by a MenuListEvent, and initAdapter turns it into a MenuPagerAdapter.
 * isLoadData records whether the header had product_menu entries; if not, a menu sync is started.
 * Deep link category and section ids are only applied once isLoadData is true, from
 * checkDeepLinkData or right after initAdapter. The current tab is held in index, which drives
 * category analytics and the nearby store check.
 */
package jp.co.ralnotra.android.view.menu

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dorreria.orderandpay.sdk.stores.models.Store
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.ActivityMenuBinding
import jp.co.ralnotra.android.event.Menu.MenuListEvent
import jp.co.ralnotra.android.event.ScreenEvent
import jp.co.ralnotra.android.event.coupon.ChooseCouponStoreEvent
import jp.co.ralnotra.android.event.store.NearbyStoreEvent
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.model.MenuHeader
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.overflow.view.store.StoreFinderActivity
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.overflow.viewModel.NearbyStoresModel
import jp.co.ralnotra.android.util.LocationUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Fragment
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.dialog.MopLimitDialogFragment
import jp.co.ralnotra.android.view.mop.store.StoreDetailsActivity
import jp.co.ralnotra.android.view.mop.utils.FactoryUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * Binding is inflated through ActivityMenuBinding::inflate, and lifecycle callbacks such as
 * onSupportVisible and onLazyInitView come from KBaseV1Fragment.
 */
class MenuMainFragment : KBaseV1Fragment<ActivityMenuBinding>(ActivityMenuBinding::inflate) {

    /**
     * Key under which onSaveInstanceState stores the pager's current item.
     */
    object BundleKeys {
        const val initPage = "initPage"
    }


    internal var adapter: MenuPagerAdapter? = null
    internal var menuHeader: MenuHeader? = null
    /**
     * Category most recently logged by sendEvent, so that repeat selections of the same category
     * are not logged again.
     */
    private var lastSendCategory: String? = null
    /**
     * True until the first onSupportVisible, which skips the menu sync the later calls start.
     */
    private var isFirstLoad: Boolean = true

    /**
     * Set by initAdapter when the header has product_menu entries; checkData and checkDeepLinkData
     * read it to decide whether to load or to navigate.
     */
    private var isLoadData: Boolean = false
    /**
     * Current pager position, updated by onPageSelected and by deep link handling.
     */
    private var index: Int = 0
    private var hasHandledStoreGoProductEvent: Boolean = false

    /**
     * Empty means there is no pending deep link; both values are cleared after the section scroll
     * has run.
     */
    private var deepLinkCat: String = ""
    private var deepLinkSection: String = ""

    /**
     * Holds the saved state when one exists and the fragment arguments otherwise.
     */
    internal var bundle: Bundle? = null

    private var viewModel: NearbyStoresModel? = null

    override fun getLayoutResId(): Int = R.layout.activity_menu

    /**
     * Sets up the nearby store view model, the banner image and the listeners; the menu data
     * itself loads later through checkData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bundle = savedInstanceState ?: arguments
        viewModel = FactoryUtils.createViewModel(NearbyStoresModel::class.java, false, fragment = this)
        // Each location result is shown after the remote config delay, e.g. delayInSeconds 3 waits
        // 3000 ms on the main thread.
        viewModel?.nearbyStoreObs?.observe(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(RemoteConfigManager.recommendNearByStore.delayInSeconds * 1000L)
                showNearbyStore(it!!)
            }
        }
        updateBannerImage()
        initListener()
    }

    /**
     * Event classes this fragment declares to the base class as subscriptions; MenuListEvent
     * carries a freshly synced header.
     */
    override fun getSubscriber(): Array<Class<*>>? {
        return arrayOf(
            MenuListEvent::class.java
        )
    }

    /**
     * Runs each time the menu becomes visible: it logs the screen, sends the current category and
     * loads data if it is still missing.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        ContentsManager.logEvent("Menu - Menu screen loaded", null)

        sendEvent(index)
        showLoading(true)
        // Cleared after the send, so the next sendEvent logs even when the category is unchanged.
        lastSendCategory = null
        checkData()

        // From the second visit on, a fresh menu sync is requested; its result comes back through
        // onMenuListEvent.
        if (!isFirstLoad) {
            MenuJob.syncMenu()
        } else {
            isFirstLoad = false
        }

        updateBannerImage()
    }


    /**
     * Saves the visible tab under BundleKeys.initPage.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(BundleKeys.initPage, binding.pager.currentItem)
    }

    /**
     * Chooses the cart or store icon from the remote config flag; it runs again on every visible
     * pass, so a changed flag shows up.
     */
    private fun updateBannerImage() {
        if (RemoteConfigManager.isShowGenericCartBanner()) {
            binding.ivStore.setImageResource(R.drawable.ic_home_cart)
        } else {
            binding.ivStore.setImageResource(R.drawable.ic_home_store)
        }
    }

    /**
     * Passing null to showLoading hides or resets the loading state while paused.
     */
    override fun onPause() {
        super.onPause()
        showLoading(null)
    }


    override fun onResume() {
        super.onResume()
        if (isVisible) {
            checkData()
        }
    }

    fun showLoadingView() {
        if (isVisible) binding.loadingContainer.show()
    }

    fun hideLoadingView() {
        if (isVisible) binding.loadingContainer.hide()
    }

    /**
     * Starts the header load and shows the spinner only while isLoadData is false, so repeat calls
     * after a full load do nothing.
     */
    private fun checkData() {
        if (!isLoadData) {
            getMenuHeader()
            binding.loadingContainer.show()
        }
    }

    /**
     * Asks for a location only when permission is granted, the remote config feature is enabled,
     * the card is not already showing and the current tab is not an isMcCafeCategory tab.
     */
    private fun checkNearbyStores() {
        // check if permission is granted and if it's enabled in remote config
        if (
            LocationUtil.checkLocationPermissionIsGranted(activity) &&
            RemoteConfigManager.recommendNearByStore.enabled == true &&
            !binding.nearByStoresView.isShowed()
        ) {
            // check if it's not a mccafe category
            if (adapter?.isMcCafeCategory(index) == false) {
                // The location result comes back through nearbyStoreObs, which initView observes.
                viewModel?.initLocationManager(activity)
                viewModel?.getLocation()
            }
        }
    }

    /**
     * Returns true when showedPickupOrderDialog reports no dialog was shown; the lambda handed to
     * the dialog opens the store flow through goStore.
     */
    private fun checkPickupOrder(): Boolean {
        return !DialogUtils.showedPickupOrderDialog(requireContext()) {
            goStore()
            return@showedPickupOrderDialog ""
        }
    }

    /**
     * Reads the header with MenuJob.getMenuHeader on an io thread and delivers it on the main
     * thread.
     */
    @SuppressLint("CheckResult")
    fun getMenuHeader() {
        Observable.just(1)
            .subscribeOn(Schedulers.io())
            .map { MenuJob.getMenuHeader() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null header leaves the current adapter in place.
                if (it != null) {
                    menuHeader = it
                    MenuManger.intoProductTier3PriceTitle()
                    initAdapter(it)
                }
            }, {
                // When reading the header fails, a sync is started, and its result arrives as a
                // MenuListEvent.
                MenuJob.syncMenu()
            })

    }

    // last tab whose collection id matches the deep link category, or -1
    private fun getPagerPositionById(): Int {
        return if (deepLinkCat.isNotEmpty()) {
            return menuHeader?.product_collections?.indexOfLast { it.id == deepLinkCat } ?: -1
        } else {
            -1
        }
    }

    /**
     * A NearbyStoreEvent re-runs the nearby store checks on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toCheckNearbyStore(event: NearbyStoreEvent) {
        checkNearbyStores()
    }

    /**
     * Priority 290 places this handler ahead of lower priority MenuListEvent subscribers on the
     * same thread mode.
     */
    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    fun onMenuListEvent(event: MenuListEvent) {
        // On a failed sync, only the spinner is removed and the current menu is kept.
        if (event.exception != null) {
            binding.loadingContainer.hide()
            return
        }
        menuHeader = event.menuHeader
        MenuManger.intoProductTier3PriceTitle()
        menuHeader?.let { initAdapter(it) }
    }

    /**
     * Routes the maintenance check result: online or offline starts checkOrder with the matching
     * isOffLine flag, a limit shows MopLimitDialogFragment when asked, and a request error shows
     * an error dialog.
     */
    private fun goStore() {
        ProductManager.checkMaintenance(object : ProductManager.MopStateListener {
            override fun onLine() {
                ProductManager.checkOrder(context, null, isOffLine = false)
            }

            override fun offLine() {
                ProductManager.checkOrder(context, null, isOffLine = true)
            }

            override fun limition(isShowDialog: Boolean) {
                if (isShowDialog)
                    fragmentManager?.let { MopLimitDialogFragment.show(it) }
            }

            override fun requestError() {
                DialogUtils.showRequestErrorDialog(activity)
            }
        })
    }

    /**
     * Rebuilds the pager from a header and restores the tab held in index.
     */
    private fun initAdapter(menuHeaderP: MenuHeader) {
        adapter = MenuPagerAdapter(childFragmentManager, menuHeaderP)
        binding.pager.adapter = adapter
        // Keeps every collection page alive, e.g. 5 collections gives a limit of 5, and 3 when
        // product_collections is null.
        binding.pager.offscreenPageLimit = menuHeaderP.product_collections?.size ?: 3
        binding.pager.currentItem = index
        binding.tabs.setViewPager(binding.pager)
        binding.loadingContainer.hide()

        // An empty product_menu counts as not loaded, so checkData will try again and a sync is
        // started.
        if (menuHeaderP.product_menu.isNullOrEmpty()) {
            isLoadData = false
            MenuJob.syncMenu()
        } else {
            isLoadData = true
            handleDeepLinkData()
        }
    }

    /**
     * Selects the deep linked tab, then after 500 ms asks that page to scroll to the section,
     * giving the page time to be created.
     */
    private fun handleDeepLinkData() {
        val pagePosition = getPagerPositionById()
        if (pagePosition != -1) {
            index = pagePosition
            binding.pager.currentItem = index
            lifecycleScope.launch(Dispatchers.Main) {
                delay(500)
                adapter?.getFragmentByPos(index)?.scrollToSectionByName(deepLinkSection)
                // Cleared only after the scroll, so a deep link with no matching tab stays pending
                // for the next load.
                deepLinkCat = ""
                deepLinkSection = ""
            }
        }
    }

    /**
     * Wires the pager, the choose store button and the ordering limit status.
     */
    private fun initListener() {
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Tracks the tab and logs its category only while visible; moving to an
            // isMcCafeCategory tab dismisses a showing nearby store card.
            override fun onPageSelected(position: Int) {
                index = position
                if (isSupportVisible) sendEvent(position)

                // check if it's a mcCafeCategory
                if (adapter?.isMcCafeCategory(position) == true) {
                    // hide the nearby stores view on the mc cafe tab
                    if (binding.nearByStoresView.visibility == View.VISIBLE) {
                        binding.nearByStoresView.dismiss()
                    }
                }
            }
        })
        binding.tvChooseStore.setOnClickListener {
            // Continues only when a context exists and showedPickupOrderDialog returns false; a
            // null context also stops here.
            if (context?.let { ctx -> DialogUtils.showedPickupOrderDialog(ctx) { goStore();return@showedPickupOrderDialog "" } } != false) {
                return@setOnClickListener
            }
            TrackUtil.menuGenericMopStart("menu_generic_" + adapter?.getPageCategory(index))
            goStore()
            TrackUtil.menuCartTapBanner()
        }

        // The store ordering entry stays visible only while the limit status is Available, and
        // null values are ignored.
        ProductManager.limitionStatus?.observe(this, Observer {
            if (it == null) return@Observer
            if (it == ProductManager.LimitionStatus.Available) {
                binding.toStoreLayout.visibility = View.VISIBLE
            } else {
                binding.toStoreLayout.visibility = View.GONE
            }
        })
    }

    /**
     * Fills the card once per showing: tapping the store opens StoreDetailsActivity for a result,
     * and the order action opens MainActivity's order screen through a ScreenEvent with the store
     * id.
     */
    private fun showNearbyStore(storeViewModel: StoreViewModel) {
        if (!binding.nearByStoresView.isShowed()) {
            binding.nearByStoresView.setData(storeViewModel, {
                val mIntent = Intent(activity, StoreDetailsActivity::class.java)
                mIntent.putExtra("store", storeViewModel.store)
                mIntent.putExtra("isFromStore", true)
                mIntent.putExtra("isFromStoreActivity", true)
                mIntent.putExtra("isFromMenuDetail", true)
                startActivityForResult(mIntent, REQ_CODE)
            },
                {
                    // Skipped while the pickup order dialog is shown instead.
                    if (checkPickupOrder()) {
                        val bundle = Bundle()
                        bundle.putString("key_intent_name", "order")
                        bundle.putString("store_id", storeViewModel.storeId.toString())

                        EventBus.getDefault().post(ScreenEvent().apply {
                            activityClass = MainActivity::class.java
                            bundleData = bundle
                            isFinish = false
                        })
                        TrackUtil.nearbyStoreTapped(
                            storeViewModel.storeImage ?: "",
                            storeViewModel.storeId.toString(),
                            true,
                            adapter?.getPageCategory(index) ?: ""
                        )
                    }
                })
            binding.nearByStoresView.show()
            TrackUtil.nearbyStoreViewed(
                storeViewModel.storeImage ?: "", storeViewModel.storeId.toString(), true, adapter?.getPageCategory(
                    index
                )
                    ?: ""
            )
            // Records today's date as year-month-day text and marks the view model as shown.
            StoreCache.setNearbyStoreDate(DateTime.now().toString("yyyy-MM-dd"))
            viewModel?.isShowed = true
        }
    }

    /**
     * Handles the result from StoreDetailsActivity, started with REQ_CODE from the nearby store
     * card.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The coupons action posts a sticky ChooseCouponStoreEvent with the store and last
            // location, so subscribers that register later still receive it, and then closes the
            // host activity; the order action opens StoreFinderActivity with AUTO_EXECUTE_MOP and
            // also closes it.
            when (data.action) {
                "Detail_Action_toSeeCoupons" -> {
                    (data.getSerializableExtra("toSeeCouponsStore") as? Store)?.let {
                        EventBus.getDefault()
                            .postSticky(ChooseCouponStoreEvent(it, viewModel?.currentLocation?.value))
                        activity?.finish()
                    }
                }
                "Detail_Action_toMop" -> {
                    startActivity(Intent(requireContext(), StoreFinderActivity::class.java).apply {
                        putExtra("AUTO_EXECUTE_MOP", true)
                    })
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Reads the deep link ids from the arguments, preferring cat_id and falling back to cat, with
     * section as the scroll target.
     */
    fun checkDeepLinkData(args: Bundle?) {
        args?.let {
            deepLinkCat = it.getString("cat_id") ?: ""
            if (deepLinkCat.isEmpty()) deepLinkCat = it.getString("cat") ?: ""
            deepLinkSection =
                it.getString("section") ?: ""

            // If the menu is not loaded yet, initAdapter applies the stored ids later.
            if (isLoadData) {
                handleDeepLinkData()
            }
        }
    }

    /**
     * Logs a category view to the analytics helpers, but only if adapter exists and the category
     * differs from lastSendCategory; e.g. selecting the same category twice logs once.
     */
    fun sendEvent(position: Int) {
        adapter?.let {
            val category = adapter?.getPageCategory(position)
            if (lastSendCategory == null || lastSendCategory != category) {
                val bundle = Bundle()
                bundle.putString("Category", category)

                ContentsManager.logEvent("Menu - Category viewed", bundle)
                TrackUtil.menuGenericCategory(activity, category)
                ContentsManager.logPageImpression(String.format("menu - %s", category), null, null, null, null)
                activity?.let { FirebaseEvent.setCurrentScreen(it, FirebaseEvent.ContentType.screen_menu_tab, category) }
                lastSendCategory = category
            }
        }
    }

    /**
     * Logs the cart banner as viewed on the lazy first init.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        TrackUtil.menuCartBannerViewed()
    }

    /**
     * REQ_CODE ties startActivityForResult to onActivityResult.
     */
    companion object {
        const val REQ_CODE = 100
        fun newInstance(): MenuMainFragment = MenuMainFragment()
    }
}
