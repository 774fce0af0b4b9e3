/*
 * Runs the app's bottom-tab shell. Five root fragments (home, coupon, MYM, delivery and store) are
 * loaded into one container and switched by show/hide, with curIndex naming the visible one and
 * mTabViews showing it as the selected tab view. Tab taps, deep-link ScreenEvents, intent extras
 * and EventBus events all lead into the navigateTo… methods. These update the tab selection and
 * toolbar through setTabSelect, swap fragments and then record the new index. Deep-link data for
 * the coupon and MYM tabs is kept in public bundle fields and dropped whenever another tab is
 * selected. Lifecycle callbacks drive remote-config fetching, EventBus registration and a one-time
 * login check, and onDestroy resets several shared managers and caches.
 */
package jp.co.ralnotra.android.view.home

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.crossreference.CrossReferencesManager
import co.braviria.sdk.crossreference.model.CrossReference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import eightbitlab.com.blurview.BlurView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.CampaignCache
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.ActivityMainNewBinding
import jp.co.ralnotra.android.databinding.LayoutToolbarBinding
import jp.co.ralnotra.android.event.CloseMdsMainActEvent
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.event.GoKodoEvent
import jp.co.ralnotra.android.event.GoStoreEvent
import jp.co.ralnotra.android.event.GoStoreFromCouponEvent
import jp.co.ralnotra.android.event.LogoutClearBadgeEvent
import jp.co.ralnotra.android.event.MdsCancelOrderEvent
import jp.co.ralnotra.android.event.MopMaintenanceModeEvent
import jp.co.ralnotra.android.event.RemoteConfigFetchCompleteEvent
import jp.co.ralnotra.android.event.ScreenEvent
import jp.co.ralnotra.android.event.coupon.CouponStoreChangedEvent
import jp.co.ralnotra.android.event.mmr.MMRMainDeepLinkEvent
import jp.co.ralnotra.android.gtm.FirstVisitProvider
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.job.SettingJob
import jp.co.ralnotra.android.kotlinx.Position
import jp.co.ralnotra.android.kotlinx.setTextDrawable
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.DeliveryCheckoutActivity
import jp.co.ralnotra.android.mds.DeliveryOrderManager
import jp.co.ralnotra.android.mds.DeliveryRootFragment
import jp.co.ralnotra.android.mds.MdsMaintenanceDialog
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.utils.MFAManager
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.order.OrderCheckInActivity
import jp.co.ralnotra.android.util.ApplicationObserver
import jp.co.ralnotra.android.util.BuzzerManager
import jp.co.ralnotra.android.util.CouponManager
import jp.co.ralnotra.android.util.DeepLinkManager
import jp.co.ralnotra.android.util.EdgeToEdgeHelper
import jp.co.ralnotra.android.util.FirebaseManager
import jp.co.ralnotra.android.util.ForceUpgradeManager
import jp.co.ralnotra.android.util.LocationUtil
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.BaseSupportFragment
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.clr.CLRCartVariables
import jp.co.ralnotra.android.view.coupon.CouponMainFragment
import jp.co.ralnotra.android.view.coupon.CouponRootFragment
import jp.co.ralnotra.android.view.menu.MenuDetailActivity
import jp.co.ralnotra.android.view.menu.MenuMainActivity
import jp.co.ralnotra.android.view.mmr.MMRConsentLifecycleObserver
import jp.co.ralnotra.android.view.mmr.MymRootFragment
import jp.co.ralnotra.android.view.mop.AppLinkProduct
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.dialog.MessageDialogFragment
import jp.co.ralnotra.android.view.mop.dialog.MopLimitDialogFragment
import jp.co.ralnotra.android.view.mop.order.orderConfirm.OrderConfirmActivity
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import jp.co.ralnotra.android.view.store.OrderRootFragment
import jp.co.ralnotra.android.view.tutorial.AppTutorialActivity
import jp.co.ralnotra.android.view.webview.CampaignActivity
import jp.co.ralnotra.android.view.webview.KodoWebActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The tab index constants must match both the slot order of mFragments and the view order of
 * mTabViews.
 */
class MainActivity : KBaseV1Activity<ActivityMainNewBinding>(ActivityMainNewBinding::inflate) {

    /**
     * Saved in onSaveInstanceState and restored in init. It is also the slot each showHideFragment
     * call hides, so it must be updated only after the swap.
     */
    private var curIndex: Int = 0          // 當前顯示Fragment的index
    /**
     * HOME is 0 and the other indices are derived from it when the instance is built, giving
     * COUPON 1, MYM 2, DELIVERY 3 and STORE 4. For example, setTabSelect(3) selects only
     * mainTabDelivery.
     */
    var HOME: Int = 0
        private set
    val COUPON: Int = HOME + 1
    val MYM: Int = HOME + 2
    val DELIVERY: Int = HOME + 3
    val STORE: Int = HOME + 4
    /**
     * Holds one slot per tab, filled in init either with new root fragments or with those already
     * held by the fragment manager. Slots are cast to CouponRootFragment and OrderRootFragment
     * elsewhere, so each slot must hold its matching fragment type.
     */
    private val mFragments = arrayOfNulls<BaseSupportFragment>(5)
    /**
     * Created once in init and added to the process lifecycle, then removed again in onDestroy so
     * the process-wide lifecycle does not keep this activity's observer.
     */
    private var applicationObserver: ApplicationObserver? = null
    /**
     * Guards the MMR consent check in onResume so it runs at most once per activity instance, on
     * the first resume where the user is logged in.
     */
    private var isLaunchChecked = false

    lateinit var viewModel: MainActivityViewModel
    /**
     * Built in init in tab-index order; setTabSelect selects the view whose position equals the
     * index.
     */
    private lateinit var mTabViews : ArrayList<View>
    /**
     * Set by navigateToCoupon when a coupon deep link arrives with no coupon store chosen, or when
     * the coupon fragment is not on its store-finder page. Nothing in this class clears it.
     */
    var couponStoreFinderDPArgs: Bundle? = null
    /**
     * Holds coupon deep-link data from the fallback branch of navigateToCoupon. Later bundles are
     * merged into it, and setTabSelect sets it to null whenever a tab other than COUPON is
     * selected.
     */
    var couponDeepLinkBundle : Bundle? = null
    /**
     * Follows the same pattern for the MYM tab: navigateToMym merges deep-link bundles into it,
     * and setTabSelect sets it to null when any other tab is selected.
     */
    var mmrDeepLinkBundle : Bundle? = null
    /**
     * Created lazily by ensureStatusBarScrim and reused afterwards; a non-null value makes that
     * method return early.
     */
    private var statusBarScrimView: View? = null

    /**
     * Paints the content root with the given color. Window insets are also applied through
     * EdgeToEdgeHelper, with the flags as passed, but only on API 35 and above.
     */
    override fun applyEdgeToEdgeInsets(backgroundColor: Int) {
        val rootView = findViewById<View>(android.R.id.content)
        rootView?.let {
            it.setBackgroundColor(backgroundColor)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                EdgeToEdgeHelper.applyWindowInsets(it, true, true, false, false, false)
            }
        }
    }

    companion object {
        const val KEY_INTENT_NAME = "key_intent_name"
        const val KEY_INTENT_TO_MMR = "to_mmr"
        const val KEY_INTENT_PAYMENT_SUCCESS = "payment_success"
        const val KEY_INTENT_PAYMENT_ERROR = "payment_error"
        const val KEY_INTENT_PAYMENT_CANCEL = "payment_cancel"
        const val KEY_INTENT_MENU = "menu"
        const val KEY_INTENT_ORDER = "order"
        const val KEY_INTENT_TO_PICKUP_ORDER = "toPickUpOrder"
        const val KEY_INTENT_HOME = "home"
        const val KEY_INTENT_CAMPAIGN = "campaign"
        const val KEY_INTENT_KODO = "kodo"
        const val KEY_INTENT_COUPONS = "coupons"
        const val KEY_INTENT_MMR_COLLECTION = "mmr_collection"
        const val KEY_INTENT_MMR_REWARD = "mmr_reward"
        const val KEY_INTENT_MMR_GACHA = "mmr_gacha"
        const val EX_TO_COUPON = "EX_TO_COUPON"

        /**
         * Holds a process-wide pending deep link. onResumed routes it through checkDeepLinkIntent
         * and then clears it, so a value stored here is handled once, by whichever MainActivity
         * next reaches onResumed.
         */
        var screenEvent: ScreenEvent? = null

        /**
         * Builds the bundle shape checkDeepLinkIntent reads: a single KEY_INTENT_NAME entry. For
         * example, newStartActivityBundle(KEY_INTENT_HOME) routes to navigateToHome.
         */
        fun newStartActivityBundle(intentName: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_INTENT_NAME, intentName)
            return bundle
        }
    }

    /**
     * Searches the coupon root's child fragments for the first CouponMainFragment. It returns null
     * when the coupon slot is empty, is not a CouponRootFragment, or has no such child yet, so
     * every caller must handle null.
     */
    private fun getCouponMainFragment(): CouponMainFragment? {
        val couponRoot = mFragments[COUPON] as? CouponRootFragment ?: return null
        val fragments = couponRoot.childFragmentManager.fragments
        return fragments.firstOrNull { it is CouponMainFragment } as? CouponMainFragment
    }

    /**
     * Shared by the mask view and the status-bar scrim. A tap on either collapses the coupon
     * bottom sheet only when it is expanded, and does nothing otherwise.
     */
    private fun collapseCouponBottomSheetFromMask() {
        val couponMainFragment = getCouponMainFragment()
        if (couponMainFragment != null && couponMainFragment.isBottomSheetExpanded()) {
            couponMainFragment.collapseBottomSheet()
        }
    }

    /**
     * 在 Activity root 上疊一個 status bar 高度的 scrim，
     * 並依 status bar 的 inset 動態調整高度。
     */
    private fun ensureStatusBarScrim() {
        // Makes the method idempotent: after the first call the scrim already exists and
        // setMarkViewVisible only shows or hides it.
        if (statusBarScrimView != null) {
            return
        }
        // The scrim is added straight to the window's decor view, outside the activity layout, so
        // it can cover the status-bar area. If the decor view is not a ViewGroup no scrim is made,
        // and the null-checked calls in setMarkViewVisible then do nothing.
        val decor = window.decorView as? ViewGroup ?: return
        // The scrim starts hidden but clickable, so once shown it consumes taps over the status
        // bar and uses them to collapse the coupon sheet.
        val scrim = View(this).apply {
            setBackgroundColor(Color.parseColor("#80000000"))
            visibility = View.GONE
            isClickable = true
            setOnClickListener { collapseCouponBottomSheetFromMask() }
        }
        // Height starts at 0 and is set from the status-bar inset by the listener below;
        // Gravity.TOP pins the scrim to the top of the decor view.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            0,
        ).apply {
            gravity = Gravity.TOP
        }
        decor.addView(scrim, params)

        // Resizes the scrim to the top status-bar inset on every inset dispatch, reassigning
        // layoutParams only when the height actually differs so no extra layout pass is requested.
        // The insets are returned without being consumed.
        ViewCompat.setOnApplyWindowInsetsListener(scrim) { view, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val layoutParams = view.layoutParams
            if (layoutParams.height != statusBarHeight) {
                layoutParams.height = statusBarHeight
                view.layoutParams = layoutParams
            }
            insets
        }
        // Requests an inset pass right away so the scrim gets its real height without waiting for
        // the next system inset change.
        ViewCompat.requestApplyInsets(scrim)
        statusBarScrimView = scrim
    }

    /**
     * The order of setup matters. Tab views and fragments are prepared before setTabSelect and the
     * intent handlers run, because those handlers call navigate methods that read mTabViews and
     * mFragments.
     */
    override fun init(savedInstanceState: Bundle?) {

        // 初始化 SDK 內部的 McdID
        TrackUtil.setMcdId()

        // 進首頁時，先呼叫一次 auth
        FirebaseManager.auth()
        // Auth runs once without a token and again with the messaging token when the token task
        // succeeds; if the task fails, only the first call happens.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                FirebaseManager.auth(task.result!!)
            }
        }

        if (applicationObserver == null) {
            applicationObserver = ApplicationObserver()
            ProcessLifecycleOwner.get().lifecycle
                    .addObserver(applicationObserver!!)
        }

        // This list must follow the HOME to STORE index order, because setTabSelect selects the
        // view whose position equals the index.
        mTabViews = arrayListOf(binding.mainTabTvHome,
                binding.mainTabTvCoupon,
                binding.mainTabTvMym,
                binding.mainTabDelivery,
                binding.mainTabTvStore)
        viewModel = ViewModelProviders.of(this, ViewModelFactory(this))[MainActivityViewModel::class.java]

        // If a HomeRootFragment is already present, the fragment manager still holds the tabs, so
        // the existing instances are looked up instead of adding five new ones. Otherwise all five
        // are created and loaded, with HOME as the one shown.
        val fragment = findFragment(HomeRootFragment::class.java)
        if (fragment == null) {
            mFragments[HOME] = HomeRootFragment.newInstance()
            mFragments[COUPON] = CouponRootFragment.newInstance()
            mFragments[MYM] = MymRootFragment.newInstance()
            mFragments[DELIVERY] = DeliveryRootFragment.newInstance()
            mFragments[STORE] = OrderRootFragment.newInstance()
            supportDelegate.loadMultipleRootFragment(R.id.main_fl_container, HOME,
                    mFragments[HOME],
                    mFragments[COUPON],
                    mFragments[MYM],
                    mFragments[DELIVERY],
                    mFragments[STORE])

        } else {
            // 已存在 Fragment 時，取回現有的實例
            mFragments[HOME] = fragment
            mFragments[COUPON] = findFragment(CouponRootFragment::class.java)
            mFragments[MYM] = findFragment(MymRootFragment::class.java)
            mFragments[DELIVERY] = findFragment(DeliveryRootFragment::class.java)
            mFragments[STORE] = findFragment(OrderRootFragment::class.java)
        }

        // Restores the tab saved by onSaveInstanceState, defaulting to HOME (0) on a fresh start.
        // Only the tab selection and toolbar are updated here, not which fragment is visible.
        curIndex = savedInstanceState?.getInt("curIndex") ?: 0
        initListener()
        setTabSelect(curIndex)
        // Runs on first launch only. It opens the tutorial and sets the seen flag immediately so
        // the tutorial is not shown again. It also raises MyApplication.isShowAppTutorialActivity
        // and FirstVisitProvider.isFirstVisit.
        if (!DorreriaOrderPay.sharedInstance().configurationProvider.hasSeenTutorial) {
            startActivity(Intent(this, AppTutorialActivity::class.java))
            DorreriaOrderPay.sharedInstance().configurationProvider.hasSeenTutorial = true
            MyApplication.isShowAppTutorialActivity = true
            FirstVisitProvider.isFirstVisit = true
        }
        // 同步菜單
        MenuJob.syncMenu()
        // 啟動 Remote Config 計時器
        RemoteConfigManager.startTimer()
        updateMopIconByRC()
        tryToRecoverTagUser()
        // These two read the launching intent's extras; onNewIntent calls the same pair for
        // intents that arrive later.
        handleDeliveryOrder(intent)
        handleToCouponClr(intent)

        // 檢查AuthenticationManager的Token過期時間
        AuthenticationManager.checkTokenExpireTime()

        // 開啟取餐機的功能
        if(BuzzerManager.shared.pollEnable()) {
            // Polling starts only when pollEnable allows it, and onDestroy stops it through
            // BuzzerManager.shared.cancelJob.
            BuzzerManager.shared.polling()
        }
        // 取得 snowplow 用的外部ID
        getExternalIdForSnowplowTracker()
        // 檢查 Ketchup 推播設定
        checkKetchupPushMessageAndPushMessage()
    }

    // 依RC設定更新MOP Tab的Icon
    private fun updateMopIconByRC() {
        // Any abMopIcon value other than "cart" gets the stores drawable. onRefreshTabMopIcon
        // calls this again after each remote-config fetch event.
        when (RemoteConfigManager.abMopIcon) {
            "cart" -> binding
                    .mainTabTvStore
                    .setTextDrawable(R.drawable.select_main_tab_cart, Position.TOP)
            else -> binding
                    .mainTabTvStore
                    .setTextDrawable(R.drawable.select_main_tab_stores, Position.TOP)
        }
    }

    /**
     * Re-sends the tags saved in CampaignCache through CampaignActivity.tagUser; nothing is sent
     * when there are no saved tags.
     */
    private fun tryToRecoverTagUser() {
        val tags = CampaignCache.getRecoverTags()

        if(tags.isEmpty()){
            return
        }else{
            CampaignActivity.tagUser(tags)
        }
    }

    /**
     * Wires each tab tap to its navigate method followed by a tracking call. The tracking call
     * runs even when the tab is already selected and the navigate method returns early.
     */
    private fun initListener() {

        binding.mainTabTvHome.setOnClickListener {
            navigateToHome()
            TrackUtil.tapBottomNav(TrackUtil.BottomNavType.HOME)
        }

        binding.mainTabTvCoupon.setOnClickListener {
            navigateToCoupon(null)
            TrackUtil.tapBottomNav(TrackUtil.BottomNavType.COUPON)
        }

        binding.mainTabTvMym.setOnClickListener {
            navigateToMym(null, false)
            TrackUtil.tapBottomNav(TrackUtil.BottomNavType.MMR)
        }

        binding.mainTabDelivery.setOnClickListener {
            navigateToDelivery()
            TrackUtil.tapBottomNav(TrackUtil.BottomNavType.MDS)
        }

        binding.mainTabTvStore.setOnClickListener {
            navigateToStore()
            TrackUtil.tapBottomNav(TrackUtil.BottomNavType.MOP_START)
        }

        // The in-layout mask and the decor-level scrim share the same collapse handler, so a tap
        // anywhere on the dimmed area behaves the same way.
        binding.maskTopView.setOnClickListener {
            collapseCouponBottomSheetFromMask()
        }

        binding.topBarLayout.apply {
            // The empty listener still makes the store toolbar clickable, so taps on it are
            // consumed there.
            storeToolBar.setOnClickListener { }

            mainLlUser.setOnClickListener { // 前往會員中心
                startActivity(Intent(this@MainActivity, UserCenterActivity::class.java))
                TrackUtil.tapTopNav(TrackUtil.TopNavType.USER_ACCOUNT)
            }

            ivMcd.setOnClickListener {// 只送出追蹤事件
                TrackUtil.tapTopNav(TrackUtil.TopNavType.LOGO)
            }

            // This back arrow appears in the coupon toolbar when a store is chosen. It first
            // collapses an expanded coupon bottom sheet and only otherwise clears the chosen
            // coupon store.
            mainLlBack.setOnClickListener {
                val couponMainFragment = getCouponMainFragment()
                if (couponMainFragment != null && couponMainFragment.isBottomSheetExpanded()) {
                    couponMainFragment.collapseBottomSheet()
                } else {
                    clearStoreCoupon()
                }
            }
        }

    }

    /**
     * Returns early when HOME is already current. Otherwise the steps run in order: select the
     * tab, show HOME while hiding the current fragment, then record HOME. showHideFragment needs
     * the old curIndex to know which fragment to hide.
     */
    private fun navigateToHome() {
        if (curIndex == HOME) return

        setTabSelect(HOME)
        supportDelegate.showHideFragment(mFragments[HOME], mFragments[curIndex])
        curIndex = HOME
        showMopLimitionLayout(false)
    }

    /**
     * Opens the menu as a separate activity rather than switching tabs. A negative request code
     * means no result is delivered back to this activity.
     */
    private fun navigateToMenu(deepLinkBundle: Bundle? = null, isDeepLink: Boolean = false) {
        val intent = Intent(this, MenuMainActivity::class.java)

        if(deepLinkBundle != null){
            intent.putExtras(deepLinkBundle)
        }

        startActivityForResult(intent, -1)
    }

    private fun navigateToCoupon(deepLinkBundle: Bundle?, isDeepLink: Boolean = false) {
        // A repeat tap on the coupon tab does nothing, but a deep link is processed even when the
        // tab is already showing.
        if (curIndex == COUPON && !isDeepLink) return

        // The tutorial alert is skipped only when MMR restricted mode is on and a restricted
        // coupon-tab URL is set. This is the same case in which checkedCoupon shows the title-only
        // toolbar.
        if (!RemoteConfigManager.isMMRRestrictedMode() || RemoteConfigManager.getMmrRestrictedCouponTabUrl().isEmpty()) {
            DialogUtils.showCouponTutorialAlert(this)
        }

        // The fragment swap happens before setTabSelect here; both still come before curIndex is
        // updated.
        supportDelegate.showHideFragment(mFragments[COUPON], mFragments[curIndex])

        setTabSelect(COUPON)

        curIndex = COUPON
        // The cast relies on the COUPON slot holding a CouponRootFragment, as init sets it up.
        val couponFragment = mFragments[curIndex] as CouponRootFragment

        // Branches are tried in order. The PLP state takes any bundle, even null; next comes the
        // MDS jump flag, then product or store-finder links, and everything else is merged into
        // couponDeepLinkBundle.
        when {
            couponFragment.isCouponPLP() -> {// PLP
                couponFragment.checkDeepLinkData(deepLinkBundle)
            }
            // Acts only when no coupon store is chosen: the bundle is kept for the store finder
            // and CouponStoreChangedEvent is posted. If a store is already chosen, the flag leads
            // to no further step.
            deepLinkBundle?.getBoolean(EX_TO_COUPON, false) == true -> {// 從MDS跳轉至優惠券
                if(StoreCache.couponStore == null){
                    couponStoreFinderDPArgs = deepLinkBundle
                    // Posted from the main thread to a MAIN-mode subscriber, so
                    // onCouponStoreChanged runs at once. Its navigateToCoupon(null) returns early
                    // because curIndex is already COUPON, so only the toolbar is refreshed.
                    EventBus.getDefault().post(CouponStoreChangedEvent())
                }
            }
            // && binds tighter than ||, so this matches a bundle with both "code" and "title", or
            // any bundle with "store_id". For example, {code, title} and {store_id} match, while
            // {code} alone falls through to the else branch.
            deepLinkBundle != null && deepLinkBundle.containsKey("code") && deepLinkBundle.containsKey("title") || deepLinkBundle?.containsKey("store_id") == true -> {// 商品詳頁 或是 SF頁
                // On the store-finder page the product is checked immediately; otherwise the
                // bundle is kept in couponStoreFinderDPArgs.
                if (couponFragment.isStoreFinderPage()) {
                    couponFragment.checkSelectedProduct(deepLinkBundle)
                } else {
                    couponStoreFinderDPArgs = deepLinkBundle
                }
            }
            else -> couponDeepLinkBundle?.let {// 其他 (商品列表) 更新
                it.putAll(deepLinkBundle)
            }?: run {
                couponDeepLinkBundle = deepLinkBundle
            }
        }
        // Each tab switch hides the MOP limitation overlay; within this class only the limitation
        // callback in navigateToStore shows it.
        showMopLimitionLayout(false)
    }

    /**
     * Maintenance takes priority: the dialog is shown and the tab is left unchanged. With an MDS
     * order in progress, the order page opens instead of the tab; only otherwise does the tab
     * switch.
     */
    fun navigateToDelivery() {

        if (RemoteConfigManager.mdsMaintenanceEnable) {
            MdsMaintenanceDialog.show(this.supportFragmentManager)
            return
        }

        if (ProductManager.hasMdsOrder()) {
            DeliveryOrderManager.toOrderPage(this, this.supportFragmentManager)
        } else {
            switchToDeliveryTab()
        }

    }

    /**
     * Covers three cases. If MYM is current and deep-link data is given, MMRMainDeepLinkEvent is
     * posted and the tab stays. If MYM is current without a deep link, nothing happens. Anything
     * else switches the tab and, for deep links, stores or merges the bundle.
     */
    private fun navigateToMym(deepLinkBundle: Bundle? = null, isDeepLink: Boolean = false) {
        // 如果已經在 MMR Tab，發送事件給 MymMainFragment
        if (curIndex == MYM && isDeepLink && deepLinkBundle != null) {
            EventBus.getDefault().post(MMRMainDeepLinkEvent(deepLinkBundle))
            return
        }

        // 如果不是 deep link 載入和已經在 MMR Tab，不需要進行任何操作
        if (curIndex == MYM && !isDeepLink) return

        // 否則，切換到 MMR Tab
        setTabSelect(MYM)
        supportDelegate.showHideFragment(mFragments[MYM], mFragments[curIndex])
        curIndex = MYM

        // store bundle
        if (deepLinkBundle != null && isDeepLink) {
            mmrDeepLinkBundle?.let {
                it.putAll(deepLinkBundle)
            } ?: run {
                mmrDeepLinkBundle = deepLinkBundle
            }
        }
        showMopLimitionLayout(false)
    }

    // 切換至Store Tab，未指定offline狀態時先檢查維護狀態
    private fun navigateToStore(isOffLine: Boolean? = null, appLinkProduct: AppLinkProduct? = null) {
        // Returns before any check when STORE is already current. A known offline state skips the
        // maintenance request and goes straight to toStore. With null,
        // ProductManager.checkMaintenance decides through the callbacks below.
        if (curIndex == STORE) return
        isOffLine?.let {
            toStore(it, appLinkProduct)
            return
        }

        ProductManager.checkMaintenance(object : ProductManager.MopStateListener {
            override fun onLine() {
                toStore(false, appLinkProduct)
            }

            override fun offLine() {
                toStore(true, appLinkProduct)
            }

            // The limitation case never switches tabs; it shows either MopLimitDialogFragment or
            // the limitation overlay.
            override fun limition(isShowDialog: Boolean) {
                if (isShowDialog) {
                    MopLimitDialogFragment.show(supportFragmentManager ?: return)
                } else {
                    showMopLimitionLayout(true)
                }
            }

            // A failed maintenance request shows an error dialog and leaves the tab unchanged.
            override fun requestError() {
                DialogUtils.showRequestErrorDialog(this@MainActivity)
            }

        })
    }

    /**
     * A public wrapper that passes isDeepLink as false, so it does nothing when the coupon tab is
     * already showing.
     */
    fun navigateToCouponFromInternal(bundle: Bundle?) {
        navigateToCoupon(bundle)
    }

    /**
     * Passes no deep link, so it does nothing when MYM is already current.
     */
    fun toMym() {
        navigateToMym(null, false)
    }

    fun toOrder() {
        navigateToMenu(null, false)
    }

    /**
     * Has no check for STORE already being current; navigateToStore performs that check before
     * calling it. After the swap it runs ProductManager.checkOrder and hands the offline flag and
     * optional product to the store root fragment.
     */
    private fun toStore(isOffLine: Boolean, appLinkProduct: AppLinkProduct? = null) {
        setTabSelect(STORE)
        supportDelegate.showHideFragment(mFragments[STORE], mFragments[curIndex])
        curIndex = STORE
        ProductManager.checkOrder(this, null, false, false, true)
        showMopLimitionLayout(false)
        (mFragments[STORE] as OrderRootFragment).checkMaintenance(isOffLine, appLinkProduct)
    }

    /**
     * Lists the MMR intent names that restricted mode redirects. KEY_INTENT_MMR_GACHA is not in
     * this set and is routed normally.
     */
    private fun isMMRRestrictedDeepLink(intentName: String?): Boolean {
        return intentName == MainActivity.KEY_INTENT_TO_MMR ||
                intentName == MainActivity.KEY_INTENT_MMR_REWARD ||
                intentName == MainActivity.KEY_INTENT_MMR_COLLECTION
    }

    /**
     * Routes a ScreenEvent by the KEY_INTENT_NAME in its bundle; a missing or unknown name does
     * nothing. onResumed calls it with the stored companion screenEvent.
     */
    fun checkDeepLinkIntent(event: ScreenEvent) {
        event.bundleData?.also { bundle ->
            val intentName = bundle.getString(KEY_INTENT_NAME)
            // Checked before the when, so in restricted mode the collection and reward ids in the
            // bundle are never read.
            if (RemoteConfigManager.isMMRRestrictedMode() && isMMRRestrictedDeepLink(intentName)) {
                // RC Promotion Title中MMR限制狀態時，跳轉到MMR Tab後return
                navigateToMym(null, false)
                return
            }
            when (intentName) {
                // Opens the menu screen, then opens the detail screen on top when "code" parses as
                // an Int (e.g. "123" becomes 123) and MenuJob.getMenu(1, 123) finds a menu. A
                // missing menu returns from checkDeepLinkIntent.
                KEY_INTENT_MENU -> {
                    navigateToMenu(bundle, true)
                    bundle.getString("code")?.toIntOrNull()?.let {
                        MenuJob.getMenu(1, it) ?: return
                        MenuDetailActivity.start(this, "", 1, it, 1)
                    }
                }
                KEY_INTENT_ORDER -> {
                    val storeId = bundle.getString("store_id")
                    val productId = bundle.getString("product_id")
                    // A missing or non-numeric store or product id becomes 0.
                    val appLinkProduct = AppLinkProduct(storeId?.toIntOrNull() ?: 0, productId?.toIntOrNull() ?: 0)
                    navigateToStore(appLinkProduct = appLinkProduct)
                }
                KEY_INTENT_HOME -> navigateToHome()
                KEY_INTENT_CAMPAIGN -> goToCampaign(event)
                KEY_INTENT_TO_MMR -> navigateToMym(null, false)
                // The intent name itself is forwarded as the payment status. A paying MDS delivery
                // order takes priority and returns. Otherwise a pending order opens the check-in
                // screen when overflow is in use, or the order confirmation screen; with no
                // pending order nothing happens. The extra key is "payment_status" for delivery
                // and "paymentStatus" for the other two.
                KEY_INTENT_PAYMENT_SUCCESS,
                KEY_INTENT_PAYMENT_ERROR,
                KEY_INTENT_PAYMENT_CANCEL -> {
                    if (ProductManager.hasMdsOrder() && ProductManager.isMdsOrderPaying() && OverFlowCache.isDeliveryOrderPaying) {
                        val intent = Intent(this, DeliveryCheckoutActivity::class.java)
                        intent.putExtra("payment_status", bundle.getString(KEY_INTENT_NAME))
                        startActivityForResult(intent, -1)
                        return
                    }

                    if (ProductManager.isHavePendingOrder()) { // 有待结算的订单
                        if(OverflowConfig.usingOverflow()){
                            val intent = Intent(this, OrderCheckInActivity::class.java)
                            intent.putExtra("paymentStatus", bundle.getString(KEY_INTENT_NAME))
                            startActivityForResult(intent, -1)
                        }else{
                            val intent = Intent(this, OrderConfirmActivity::class.java)
                            intent.putExtra("paymentStatus", bundle.getString(KEY_INTENT_NAME))
                            startActivityForResult(intent, -1)
                        }
                    }
                }
                KEY_INTENT_KODO -> goToKODO()
                KEY_INTENT_MMR_COLLECTION -> goToMMRCollection(event)
                KEY_INTENT_MMR_REWARD -> goToMMRReward(event)
                KEY_INTENT_MMR_GACHA -> goToMMRGacha(event)
                KEY_INTENT_COUPONS -> navigateToCoupon(bundle, true)
            }
        }
    }

    /**
     * Requires a non-empty "url", and a blocked URL is dropped. If the remote-config domain list
     * is non-empty and the URL matches it, the campaign opens at once. Otherwise a raw
     * remote-config fetch runs, and both checks are repeated on the fetched values before opening.
     */
    private fun goToCampaign(screenEvent: ScreenEvent) {
        val bundle = screenEvent.bundleData
        val title = bundle.getString("name")
        val url = bundle.getString("url")?.takeIf { it.isNotEmpty() } ?: return
        val isLandScape = bundle.getString("landscape")
        val isHideNavBar = bundle.getString("hide_nav_bar")
        // A local helper so the immediate path and the post-fetch path build the same intent. When
        // "login" is "true" and checkIsLogin(title) fails, the event is kept in tempEvent, marked
        // not finished, and nothing opens.
        fun start(url: String) {
            val isLogin = bundle.getString("login") == "true"
            if (isLogin && !checkIsLogin(title)) {
                tempEvent = screenEvent
                screenEvent.isFinish = false
                return
            }
            var tmpUrl = url
            if (bundle.containsKey("extra_url_params")) {
                val extra_url_params = bundle.getString("extra_url_params") ?: ""
                // Params are joined with "?", or with "&" when the url already has a query. For
                // example "a/b" plus "k=v" gives "a/b?k=v".
                if (extra_url_params.isNotEmpty()) tmpUrl += (if (tmpUrl.contains("?")) "&" else "?") + extra_url_params
            }
            val intent = Intent(this, CampaignActivity::class.java)
            intent.putExtra("url", tmpUrl)
            intent.putExtra("name", title)
            // Landscape and the hidden nav bar are on if the bundle flag is exactly "true" or the
            // final URL contains the matching query text. For example, "x?landscape=true" turns on
            // landscape with no bundle flag.
            intent.putExtra("landscape", isLandScape == "true" || tmpUrl.contains("landscape=true"))
            intent.putExtra("hideNavBar", isHideNavBar == "true" || tmpUrl.contains("hide_nav_bar=true"))
            startActivityForResult(intent, -1)
        }
        if (DeepLinkManager.isBlockedCampaignUrl(url, RemoteConfigManager.getBlockedCampaignUrls())) return
        val validDomains = RemoteConfigManager.getValidCampaignDomains()
        if (validDomains.isNotEmpty() && DeepLinkManager.isValidUrl(url, validDomains)) {
            start(url)
            return
        }

        RemoteConfigManager.rawFetch {
            // fetch 後重新檢查，設定可能已被更改
            if (DeepLinkManager.isBlockedCampaignUrl(url, RemoteConfigManager.getBlockedCampaignUrls())) return@rawFetch
            if (DeepLinkManager.isValidUrl(url, RemoteConfigManager.getValidCampaignDomains())) start(url)
        }
    }

    /**
     * Opens the web screen only when checkIsLogin() passes; onGoKodoEvent also reaches this
     * method.
     */
    private fun goToKODO() {
        if (checkIsLogin()) {
            val intent = Intent(this, KodoWebActivity::class.java)
            startActivityForResult(intent, -1)
        }
    }

    /**
     * Passes the whole bundle through without checking for an id, unlike the collection and reward
     * handlers below.
     */
    private fun goToMMRGacha(screenEvent: ScreenEvent) {
        navigateToMym(screenEvent.bundleData, true)
    }

    /**
     * A null or empty "collectionId" is logged and the deep link is dropped; a non-empty id opens
     * MYM with the bundle.
     */
    private fun goToMMRCollection(screenEvent: ScreenEvent) {
        val bundleData = screenEvent.bundleData
        if (bundleData.getString("collectionId") != null && bundleData.getString("collectionId")?.isNotEmpty() == true) {
            navigateToMym(screenEvent.bundleData, true)
        } else {
            Logger.error("MainActivity", "MMR Collection deeplink missing collectionId parameter")
        }
    }

    /**
     * Handled the same way as collections, but keyed on "rewardId".
     */
    private fun goToMMRReward(screenEvent: ScreenEvent) {
        val bundleData = screenEvent.bundleData
        if (bundleData.getString("rewardId") != null && bundleData.getString("rewardId")?.isNotEmpty() == true) {
            navigateToMym(screenEvent.bundleData, true)
        } else {
            Logger.error("MainActivity", "MMR Reward deeplink missing rewardId parameter")
        }
    }

    /**
     * Later intents go through the same two handlers as init. The pickup-order flag checked in
     * onResume reads the activity's own intent, which this method does not replace.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeliveryOrder(intent)
        handleToCouponClr(intent)
    }

    override fun onResume() {
        super.onResume()

        // 檢查 OTP
        MFAManager.shared.checkOTP()

        // A one-shot app flag: it is reset after use, so the jump to HOME happens once.
        if (MyApplication.isGoHome) {
            navigateToHome()
            MyApplication.isGoHome = false
        }

        Logger.debug(TAG, "-----------------------  ${EventBus.getDefault().isRegistered(this)}")

        // Logged-out users always see the coupon badge hidden.
        if (!AuthenticationManager.isLoggedIn()) {
            setCouponsNumber(0)
        }
        // The consent check runs in lifecycleScope, so it is cancelled with the activity. Failures
        // are logged and reported to Crashlytics rather than thrown.
        if (!isLaunchChecked && AuthenticationManager.isLoggedIn()) {
            isLaunchChecked = true
            lifecycleScope.launch {
                try {
                    val observer = MMRConsentLifecycleObserver.instance
                    observer.checkAndPostEvent(applicationContext)
                } catch (e: Exception) {
                    Logger.error("MMRConsent", "First launch check failed", e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // The extra is removed after reading so later resumes do not repeat it. On the coupon tab
        // the order check runs in place; elsewhere GoStoreEvent leads to onGoStoreEvent and
        // navigateToStore.
        if (intent.getBooleanExtra(KEY_INTENT_TO_PICKUP_ORDER, false)) {
            intent.removeExtra(KEY_INTENT_TO_PICKUP_ORDER)
            if (curIndex == COUPON) {
                ProductManager.checkOrder(this, null, false, false, true)
            } else {
                EventBus.getDefault().post(GoStoreEvent())
            }
        }

        if (RemoteConfigManager.mdsMaintenanceEnable) {
            // 0.4 is restriction alpha for mds tab
            binding.mainTabDelivery.alpha = 0.4F
        } else {
            binding.mainTabDelivery.alpha = 1.0F
        }

        // 沒有定位權限時，清除快取的最近店家
        val store = StoreCache.nearestStore
        if (store != null && !LocationUtil.checkLocationPermissionIsGranted(this)) {
            StoreCache.setNearestStore(null)
        }

        // 隱藏鍵盤
        hideSoftKeyboard()
    }

    /**
     * Routes a pending companion screenEvent and then clears it, so each stored deep link is
     * handled once.
     */
    override fun onResumed() {
        super.onResumed()
        screenEvent?.let {
            checkDeepLinkIntent(it)
            screenEvent = null
        }
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen always hides the MOP limitation overlay.
        showMopLimitionLayout(false)
    }

    // 切換至Store Tab
    fun toStore() {
        navigateToStore()
    }

    fun currentIsStoreTab() = curIndex == STORE

    /**
     * Selects only the tab view whose position equals index. It resets the top bar to its default
     * (bar, user button and logo shown; back arrow and store title hidden) before applying per-tab
     * changes. HOME and MYM hide both toolbars; setTabSelect keeps the bar visible on MYM, and
     * checkMyMTopBar is what hides it.
     */
    private fun setTabSelect(index: Int) {
        mTabViews.forEachIndexed { i, view ->
            view.isSelected = index == i
            binding.topBarLayout.apply {
                root.visibility = View.VISIBLE
                mainLlUser.visibility = View.VISIBLE
                ivMcd.visibility = View.VISIBLE
                mainLlBack.visibility = View.GONE
                tvMcdTitle.visibility = View.GONE
                when (index) {
                    STORE -> {
                        storeToolBar.visibility = View.VISIBLE
                        deliveryToolBar.visibility = View.GONE
                        tvTitle.text = getString(R.string.store_title)
                        tvSubtitle.visibility = View.VISIBLE
                        tvSubtitle.text = getString(R.string.store_subtitle)
                    }
                    DELIVERY -> {
                        storeToolBar.visibility = View.GONE
                        deliveryToolBar.visibility = View.VISIBLE
                    }

                    // The coupon toolbar depends on restricted mode and on whether a coupon store
                    // is chosen; checkedCoupon handles both.
                    COUPON -> {
                        checkedCoupon(binding.topBarLayout)
                    }
                    else -> {
                        storeToolBar.visibility = View.GONE
                        deliveryToolBar.visibility = View.GONE
                    }
                }
            }
        }
        // 不在優惠券tab時，清空deeplink bundle data
        if (index != COUPON)
            couponDeepLinkBundle?.let {
                couponDeepLinkBundle = null
            }
        if (index != MYM)
            mmrDeepLinkBundle?.let {
                mmrDeepLinkBundle = null
            }
    }

    /**
     * Shows one of three layouts. Restricted mode with a coupon-tab URL shows only the coupons
     * title. A chosen coupon store hides the user button and logo and shows a back arrow with the
     * store name. Otherwise the coupons title and subtitle appear.
     */
    private fun checkedCoupon(toolBarBinding: LayoutToolbarBinding){
        toolBarBinding.deliveryToolBar.visibility = View.GONE

        val remoteConfigManager = RemoteConfigManager
        // RC中MMR限制狀態時，Coupon Tab只顯示標題
        if (remoteConfigManager.isMMRRestrictedMode() && remoteConfigManager.getMmrRestrictedCouponTabUrl().isNotEmpty()) {
            toolBarBinding.apply {
                mainLlBack.visibility = View.GONE
                tvMcdTitle.visibility = View.GONE
                storeToolBar.visibility = View.VISIBLE
                tvTitle.text = getString(R.string.main_tab_coupons_title)
                tvSubtitle.visibility = View.GONE
            }
        }else{
            val storeCache = StoreCache
            if(storeCache.couponStore != null){ // 有選店家
                toolBarBinding.apply {
                    storeToolBar.visibility = View.GONE
                    mainLlUser.visibility = View.GONE
                    ivMcd.visibility = View.GONE
                    mainLlBack.visibility = View.VISIBLE
                    tvMcdTitle.visibility = View.VISIBLE
                    tvMcdTitle.text = storeCache.couponStore?.name
                }
            }else{// 沒有選店家
                toolBarBinding.apply {
                    mainLlBack.visibility = View.GONE
                    tvMcdTitle.visibility = View.GONE
                    storeToolBar.visibility = View.VISIBLE
                    tvTitle.text = getString(R.string.main_tab_coupons_title)
                    tvSubtitle.visibility = View.VISIBLE
                    tvSubtitle.text = getString(R.string.main_tab_coupons_subtitle)
                }
            }

        }
    }

    /**
     * 優惠券箭頭按下事件 ⬅️
     * 清空使用者選取的店家
     */
    private fun clearStoreCoupon() {
        // The CLR data source checks the CLR carts; otherwise the coupon badge is checked. Either
        // way the store is cleared and CouponStoreChangedEvent posted only after the user
        // confirms, or at once when nothing needs confirming.
        if(getCouponMainFragment()?.isCLRDataSource() == true){
            checkCLRCartAndClear {
                StoreCache.couponStore = null
                EventBus.getDefault().post(CouponStoreChangedEvent())
            }
        }else{
            checkCouponRedeemed {
                StoreCache.couponStore = null
                EventBus.getDefault().post(CouponStoreChangedEvent())
            }
        }
    }

    /**
     * 檢查是否有使用者不小心按到的Coupon
     */
    private fun checkCouponRedeemed(onNext: () -> Unit = {}) {
        // A visible badge, which setCouponsNumber sets for any count above 0, is taken as the sign
        // that coupons are in use. Confirming cancels the no-show timer and zeros the badge before
        // onNext runs; cancelling leaves everything unchanged.
        val couponCount = binding.tvCouponNumber.visibility;
        if(couponCount == View.VISIBLE){
            DialogUtils.showTwoButtonsAlertDialog(
                this,
                titleTextId = R.string.coupon_redeemed_delete_title,
                messageTextId = R.string.coupon_redeemed_delete_subtitle,
                okButtonTextId = R.string.coupon_redeemed_delete_okbtn ,/* OK */
                okButtonClickAction = {
                    CouponManager.cancelCouponNoShowTimer()
                    setCouponsNumber(0)
                    onNext()
                },
                cancelButtonTextId = R.string.common_cancel ,/* Cancel */
                cancelButtonClickAction = {}
            )
        }else{
            onNext()
        }
    }
    /**
     * 檢查是否有使用者不小心按到的CLR Coupon
     */
    private fun checkCLRCartAndClear(onNext: () -> Unit = {}) {
        // The first cart with reservations shows one confirmation dialog and returns, so at most
        // one dialog appears; with no reserved carts, onNext runs at once. If the CLR view model
        // is not found, confirming still zeros the badge and runs onNext, but no carts are
        // cleared.
        val clrViewModel = getCouponMainFragment()?.getCLRViewModel()
        val carts = CLRCartVariables.convertToCarts()
        carts.forEach { cart ->
            if(cart.reservations.isNotEmpty()){
                DialogUtils.showTwoButtonsAlertDialog(
                    this,
                    titleTextId = R.string.coupon_redeemed_delete_title,
                    messageTextId = R.string.coupon_redeemed_delete_subtitle,
                    okButtonTextId = R.string.coupon_redeemed_delete_okbtn ,/* OK */
                    okButtonClickAction = {
                        clrViewModel?.clearAllCarts()
                        setCouponsNumber(0)
                        onNext()
                    },
                    cancelButtonTextId = R.string.common_cancel ,/* Cancel */
                    cancelButtonClickAction = {}
                )
                return
            }
        }
        onNext()
    }

    // 在MYM Tab時隱藏top bar
    fun checkMyMTopBar() {
        if (curIndex == MYM) {
            binding.topBarLayout.root.visibility = View.GONE
        } else {
            binding.topBarLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * Back works in order. On the coupon tab with a chosen store, it clears the store (possibly
     * after a dialog). Otherwise any non-home tab goes to HOME, and on HOME the activity finishes.
     */
    override fun onBackPressedSupport() {
        if (curIndex == COUPON && StoreCache.couponStore != null) {
            clearStoreCoupon()
            return
        }
        if (curIndex != HOME) navigateToHome() else finish()
    }

    /**
     * Switches tabs without the maintenance and MDS-order checks of navigateToDelivery; the
     * cancel-order event handlers use it.
     */
    private fun switchToDeliveryTab() {
        if (curIndex != DELIVERY) {
            setTabSelect(DELIVERY)
            supportDelegate.showHideFragment(mFragments[DELIVERY], mFragments[curIndex])
            curIndex = DELIVERY
            showMopLimitionLayout(false)
        }
    }

    /**
     * Only curIndex is saved, and init reads it back under the same "curIndex" key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("curIndex", curIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoStoreEvent(event: GoStoreEvent) {
        // Passes the event's offline state through to navigateToStore.
        navigateToStore(event.isOffLine)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoStoreFromCoupon(event: GoStoreFromCouponEvent) {
        // Only runs the order check; the current tab is not changed.
        ProductManager.checkOrder(this, null, false, false, true)
    }

    /**
     * Reacts only to MDS cancellations, by switching to delivery and showing the auto-dismissing
     * cancel dialog; other GoHomeEvents do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoHomeEvent(event: GoHomeEvent) {

        if (event.isMdsCancelOrder) {
            switchToDeliveryTab()
            showCancelOrderDialog()
        }

    }

    // 前往KODO頁面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoKodoEvent(event: GoKodoEvent) {
        goToKODO()
    }

    // 登出時清除優惠券數量
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLogoutClearBadgeEvent(event: LogoutClearBadgeEvent) {
        setCouponsNumber(0)
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Sticky like the logout event and removed after handling. The tab switch depends on the
     * event, but the cancel dialog always shows.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMdsCancelOrderEvent(event: MdsCancelOrderEvent) {

        if (event.switchToDeliveryTab) {
            switchToDeliveryTab()
        }

        showCancelOrderDialog()
        EventBus.getDefault().removeStickyEvent(event)
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCloseMdsMainActEvent(event: CloseMdsMainActEvent) {
        // Only removes the sticky event, so it is not delivered again on later registrations.
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * setTabSelect refreshes the coupon toolbar (store name or default title) even when
     * navigateToCoupon returns early because the coupon tab is already current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponStoreChanged(event: CouponStoreChangedEvent) {

        setTabSelect(COUPON)

        navigateToCoupon(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMopMaintenance(event: MopMaintenanceModeEvent) {
        DialogUtils.showMopMaintenanceDialog(this)
    }

    // Rc拿到後的切換Tab ICON
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onRefreshTabMopIcon(event: RemoteConfigFetchCompleteEvent) {
        updateMopIconByRC()
    }

    // 優惠券的數量
    fun setCouponsNumber(number: Int) {
        binding.tvCouponNumber.text = number.toString()
        binding.tvCouponNumber.visibility = if (number > 0) View.VISIBLE else View.GONE
    }

    // 未完成訂單的訂單編號跟按鈕
    fun setPendingOrder(isVisible: Boolean) {
        binding.tvPendingOrder.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The scrim is created on first use. Mask and scrim are then shown or hidden together, so a
     * tap on either collapses the coupon sheet.
     */
    fun setMarkViewVisible(visible: Boolean) {
        // 確保 status bar scrim 已建立
        ensureStatusBarScrim()

        // mask 與 scrim 同步顯示或隱藏
        if (visible) {
            binding.maskTopView.visibility = View.VISIBLE
            statusBarScrimView?.visibility = View.VISIBLE
        } else {
            binding.maskTopView.visibility = View.GONE
            statusBarScrimView?.visibility = View.GONE
        }
    }

    // 外送訂單進行中的標示
    fun setPendingMdsOrder(isVisible: Boolean) {
        binding.deliveringOrder.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun mopLimitionAvailable() {
        // Dims the store tab to half opacity.
        binding.mainTabTvStore.alpha = 0.5F
    }

    fun showMopLimitionLayout(isShow: Boolean) {

        // Delegates to ProductManager with the root layout and the blur view and close button
        // found in the layout; tab switches and onPause pass false.
        ProductManager.showMopLimitionLayout(
                isShow,
                this,
                binding.rootLayout,
                binding.root.findViewById<BlurView>(R.id.mopBlurView),
                binding.root.findViewById<View>(R.id.ivMopLimitionClose)
        )

    }

    @SuppressLint("CheckResult")
    private fun showCancelOrderDialog() {
        // Waits 500 ms and shows the cancel-order message on the main thread. After another 1000
        // ms it dismisses the dialog it showed, so the message stays up for about one second.
        Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    supportFragmentManager?.let {
                        MessageDialogFragment.show(
                                it,
                                getString(R.string.mds_product_cancel_order_hint)
                        )
                    }
                }
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dg ->
                    dg?.dismiss()
                }
    }

    /**
     * Force mode shows a single button on a dialog that cannot be closed; otherwise a second
     * button closes it. The update button opens url with ACTION_VIEW, and an
     * ActivityNotFoundException (no app handles the URI) is logged rather than thrown.
     */
    private fun showUpdateDialog(title: String, message: String, isForce: Boolean, url: String) {
        val block = {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                Logger.error("", "", ex)
            }
        }
        if (isForce) {
            DialogUtils.showOneButtonAlertDialog(
                    this,
                    titleText = title,
                    messageText = message,
                    buttonText = getString(R.string.version_check_button),
                    buttonClickAction = { block() },
                    isCanBeClosed = false
            )
        } else {
            DialogUtils.showTwoButtonsAlertDialog(
                    this,
                    titleText = title,
                    messageText = message,
                    okButtonText = getString(R.string.version_check_button),
                    okButtonClickAction = { block() },
                    cancelButtonText = getString(R.string.common_ok),
                    isCanBeClosed = true
            )
        }

    }

    /**
     * Extras are tested in order and only the first true flag acts. For example, an intent with
     * both "toStore" and "to_mmr" set goes to the store tab only.
     */
    private fun handleDeliveryOrder(intent: Intent?) {
        if (intent == null) return

        if (intent.getBooleanExtra("delivery_order_canceled", false)) {
            showCancelOrderDialog()
        } else if (intent.getBooleanExtra("delivery_order_back_to_home", false)) {
            navigateToHome()
        } else if (intent.getBooleanExtra("delivery_order_back_to_home_to_delivery_tab", false)) {
            navigateToDelivery()
        } else if (intent.getBooleanExtra("toStore", false)) {
            // Passing false skips the maintenance request in navigateToStore.
            navigateToStore(false)
        } else if (intent.getBooleanExtra("to_mmr", false)) {
            navigateToMym(null, false)
        }
    }

    private fun handleToCouponClr(intent: Intent?) {
        if (intent == null) return

        // The whole extras bundle becomes the deep-link bundle. Because it carries EX_TO_COUPON =
        // true, it takes the MDS-jump branch of navigateToCoupon unless the coupon fragment is on
        // its PLP. isDeepLink is false, so nothing happens if the coupon tab is already showing.
        if (intent.getBooleanExtra(EX_TO_COUPON, false)) {
            navigateToCoupon(intent.extras, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Fetches remote config on every start. On success (a null result), the forced-upgrade
        // check runs and performance collection is switched on or off by remote config.
        RemoteConfigManager.fetch {
            if (it == null) { // fetch success
                ForceUpgradeManager.check(this, ForceUpgradeManager.ForceUpgradePageType.Main)
                FirebasePerformance.getInstance().isPerformanceCollectionEnabled =
                        !RemoteConfigManager.skipPerformance()
            }
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Guarded because EventBus rejects registering the same subscriber twice. Registration
        // lasts until onDestroy, so events are handled while the activity is stopped too.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Undoes init and onStart: removes the lifecycle observer and unregisters from EventBus.
        // It also resets shared state (limitation status, dialog-shown flags, coupon store, CLR
        // carts, the remote-config timer and buzzer polling) held by managers that outlive this
        // activity.
        applicationObserver?.let {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        ProductManager.limitionStatus.value = null
        ProductManager.isHasBeenShowDialog = false
        CouponManager.isLoadCouponBanner = false
        ForceUpgradeManager.isHasBeenDisplayUpgradeDialog = false
        RemoteConfigManager.stopTimer()
        CouponManager.cancel()
        StoreCache.couponStore = null
        CLRCartVariables.clean()
        BuzzerManager.shared.cancelJob()
        super.onDestroy()
    }

    private fun getExternalIdForSnowplowTracker() {
        CrossReferencesManager.getCrossReferences(
            CrossReference.Type.VMOB_EXT_ID,
            object : VMob.ResultCallback<List<CrossReference>> {
                override fun onSuccess(result: List<CrossReference>?) {
                }

                override fun onFailure(e: VMobException?) {
                }
            }
        )
    }

    private fun checkKetchupPushMessageAndPushMessage() {
        // With no user config, both flags read false and neither reset below runs.
        val isKetchup = ContentsManager.Preference.getUserConfig()?.receiveKetchupPushNotifications ?: false
        val isPushMessage = ContentsManager.Preference.getUserConfig()?.deprecatedPushMessage ?: false
        // 資料一致性
        if(isKetchup != isPushMessage){
            SettingJob.changeKetchupPushMessageAndPushMessage("", false)
        }
        // 系統通知未開啟時，將推播設定覆寫為關閉
        val areNotificationsEnabled = NotificationManagerCompat.from(this@MainActivity).areNotificationsEnabled()
        // Runs only when both flags are true while system notifications are off, so it never
        // overlaps with the mismatch reset above.
        if (!areNotificationsEnabled && isKetchup && isPushMessage) {
            SettingJob.changeKetchupPushMessageAndPushMessage("", false)
        }
    }

}
