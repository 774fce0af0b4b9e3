/*
 * Drives the home screen: a RecyclerView whose header holds the MOP banner, the MMR banner and
 * service shortcuts, and whose rows show news cards. The first row after the header also hosts
 * recommended products and service cards. onViewCreated builds the header, the adapter and the
 * view models, then wires LiveData observers that redraw the list, the banner and the pickup and
 * delivery order indicators. EventBus subscribers feed it refreshes, coach marks, the splash
 * pop-up and order cancellations, while visibility callbacks start and stop delivery-status and
 * message polling in pairs. Several paths cast the host activity to MainActivity.
 */
package jp.co.ralnotra.android.view.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.Unbinder

import co.braviria.sdk.VMob

import com.afollestad.materialdialogs.MaterialDialog
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.amlcurran.showcaseview.targets.ViewTarget
import com.norvenor.common.utils.DateHelper
import com.norvenor.common.utils.SimpleVMProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.OrderCache
import jp.co.ralnotra.android.cache.SpCache
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.databinding.FragmentHomeNewBinding
import jp.co.ralnotra.android.databinding.LayoutNewsHeaderBinding
import jp.co.ralnotra.android.event.GoStoreEvent
import jp.co.ralnotra.android.event.MdsCancelOrderEvent
import jp.co.ralnotra.android.event.MdsEtaResolvedEvent
import jp.co.ralnotra.android.event.Menu.MenuListEvent
import jp.co.ralnotra.android.event.MopMaintenanceModeEvent
import jp.co.ralnotra.android.event.RefreshNewsEvent
import jp.co.ralnotra.android.event.ReloadStoresTabEvent
import jp.co.ralnotra.android.event.RemoteConfigFetchCompleteEvent
import jp.co.ralnotra.android.event.coachmark.HomeCoachMarkEvent
import jp.co.ralnotra.android.event.home.RefreshOrderEvent
import jp.co.ralnotra.android.event.login.InitEvent
import jp.co.ralnotra.android.event.mds.CloseMdsDelayPopupEvent
import jp.co.ralnotra.android.event.mds.RefreshPendingOrderEvent
import jp.co.ralnotra.android.event.mds.ResetDeliveryOrderEvent
import jp.co.ralnotra.android.event.splash.CmsSplash
import jp.co.ralnotra.android.event.splash.Splash
import jp.co.ralnotra.android.event.splash.SplashUpdateEvent
import jp.co.ralnotra.android.job.CoachMarkJob
import jp.co.ralnotra.android.job.SettingJob
import jp.co.ralnotra.android.job.SplashJob
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.DeliveryCheckInViewModel
import jp.co.ralnotra.android.mds.DeliveryOrderManager
import jp.co.ralnotra.android.mds.DeliveryShortageDialog
import jp.co.ralnotra.android.mds.GlobalVarMgr
import jp.co.ralnotra.android.mds.MdsEtaNotificationManager
import jp.co.ralnotra.android.mds.OrderCanceledDialogFragment
import jp.co.ralnotra.android.mds.OrderProgress
import jp.co.ralnotra.android.model.AnnounceUpdateEvent
import jp.co.ralnotra.android.model.Announcement
import jp.co.ralnotra.android.model.AnnouncementList
import jp.co.ralnotra.android.model.CoachMark
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.News
import jp.co.ralnotra.android.model.Notification
import jp.co.ralnotra.android.model.ProductAttributes
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.network.common.ApiResultCallback
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.util.CoachMarkUtil
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.MenuTypeTime
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.ScreenTransitionUtil.ScreenInfo
import jp.co.ralnotra.android.util.SplashUtils
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.HomeLayerFragment
import jp.co.ralnotra.android.view.common.BaseVLAdapter
import jp.co.ralnotra.android.view.common.EmergenciesNotifier
import jp.co.ralnotra.android.view.common.GridSpacingItemDecoration
import jp.co.ralnotra.android.view.menu.MenuDetailActivity
import jp.co.ralnotra.android.view.menu.MenuMainActivity
import jp.co.ralnotra.android.view.menu.MenuManger
import jp.co.ralnotra.android.view.mmr.MMRHomeViewModel
import jp.co.ralnotra.android.view.mmr.MMRHomeViewModelDelegate
import jp.co.ralnotra.android.view.mmr.MemberCardActivity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.commons.Constants
import jp.co.ralnotra.android.view.mop.dialog.MessageDialogFragment
import jp.co.ralnotra.android.view.mop.dialog.MopLimitDialogFragment
import jp.co.ralnotra.android.view.mop.event.DTPickupCancelOrderEvent
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import jp.co.ralnotra.android.view.webview.KodoWebActivity
import jp.co.ralnotra.android.view.webview.WebViewShareActivity
import jp.co.ralnotra.android.view.widget.DiscountBadgeSize
import jp.co.ralnotra.android.view.widget.DiscountBadgeView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Implements MMRHomeViewModelDelegate so MMRHomeViewModel can ask for the auth status through
 * vmIsAuthed and push its state back through vmDidUpdateMMRstate.
 */
class HomeNewFragment : HomeLayerFragment(), MMRHomeViewModelDelegate {
    /**
     * Width in pixels of each news card. onViewCreated sets it to the screen width minus one
     * news_margin on each side, and NewsAdapter.convert applies it; a 1080 px screen with a 24 px
     * margin gives 1032.
     */
    var imageSize: Int = 0
    private var unbinder: Unbinder? = null
    private val TAG = HomeNewFragment::class.java.simpleName
    /**
     * Set by the first SplashUpdateEvent, so the splash pop-up is attempted at most once per
     * fragment instance, even when that attempt fetches nothing or fails.
     */
    private var preMaterialDialogShowed = false
    lateinit var binding: FragmentHomeNewBinding

    private var homeViewModel: HomeViewModel? = null
    private var mmrHomeViewModel: MMRHomeViewModel? = null
    private var headerViewBinding : LayoutNewsHeaderBinding? = null
    private var headerView: View? = null
    /**
     * When positive, reloadNewsList keeps only this many news items; at 0 the whole list is shown.
     */
    private var NEWS_LIST_COUNT: Int = 0
    /**
     * Coroutine that clears the pickup order once its effective time runs out; checkPickupOrder
     * keeps at most one of them active and cancels it when the order stops qualifying.
     */
    private var job: Job? = null
    private var newsAdapter: BaseQuickAdapter<News, BaseViewHolder>? = null
    private var homeMopBannerView : HomeMopBannerView? = null
    /**
     * Kept so that repeated shortage signals don't stack dialogs, and so that close signals can
     * dismiss the one already shown.
     */
    private var deliveryShortageDialog: DeliveryShortageDialog? = null
    var isSendEvent = true

    /**
     * Delivery (MDS) order state, created on first access; its LiveData are observed with
     * viewLifecycleOwner in addObservables.
     */
    private val orderViewModel by lazy {
        SimpleVMProvider(this).get(DeliveryCheckInViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guarded because onViewCreated can run again for the same fragment when its view is
        // recreated, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val wm = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        imageSize = size.x - 2 * resources.getDimensionPixelSize(R.dimen.news_margin)

        // Order matters here: the header must exist before initNews adds it to the adapter, and
        // homeMopBannerView must be set before the observers below use it.
        initHeaderView()
        initNews(null)
        ContentsManager.logPageImpression("home", null, null, null, null)
        activity?.apply {
            // The view models are created only when an activity is attached; until then they stay
            // null, and every ?. call on them does nothing.
            homeViewModel = ViewModelProviders.of(this@HomeNewFragment, ViewModelFactory(this)).get(HomeViewModel::class.java)
            // The factory lambda runs only when no MMRHomeViewModel exists yet for this owner, so
            // also() points the delegate at this fragment even when an existing instance is
            // returned.
            mmrHomeViewModel = ViewModelProvider(this@HomeNewFragment, jp.co.ralnotra.android.kotlinx.ViewModelFactory { MMRHomeViewModel(delegate = this@HomeNewFragment) })[MMRHomeViewModel::class.java].also { it.delegate = this@HomeNewFragment }
        }
        // The loading overlay is skipped while the app tutorial is showing; otherwise it stays up
        // until the first news result hides it.
        if (!MyApplication.isShowAppTutorialActivity) {
            binding.loadingContainer.show()
        }
        // Observers are added last because they read homeViewModel, which is assigned just above.
        addObservables()

        // Asks ProductManager for the ordering state; only the online path loads recommended
        // products.
        handleMopLimitionAvailable()
    }

    /**
     * viewmodel observables
     */
    private fun addObservables() {
        // News results are posted to a Handler on the observer's thread, which for LiveData is the
        // main thread. A non-null list marks the HOME notification as hidden and fills the
        // adapter. Both loading indicators are hidden even when the list is null.
        homeViewModel?.news?.observe(this, Observer<List<News>> { newsList ->
            Handler().post {
                newsList?.apply {
                    val notification = arrayOf(Notification())
                    notification[0].id = Notification.NotificationId.HOME
                    notification[0].isShow = false
                    SettingJob.updateNotification(TAG, *notification)
                    reloadNewsList(newsList)
                }
                binding.loadingContainer.hide()
                showLoading(false)
            }
        })

        // Skipped when ordering is unavailable. Otherwise the whole list is redrawn, so row 1
        // rebinds its recommended-products grid through initRecommendProducts.
        homeViewModel?.recommendProduct?.observe(this, Observer { newList ->
            if (ProductManager.isMopNoAvailable()) {
                return@Observer
            }
            isSendEvent = false
            notifyAdapter()
        })

        homeViewModel?.lastOrderItem?.observe(this, Observer {
            if (ProductManager.isMopNoAvailable()) {
                return@Observer
            }
        })

        // Announcements are shown only when the load succeeded, the list is non-empty and the
        // notifier exists. Every other case, including an empty successful list, falls through to
        // hiding the notifier.
        homeViewModel?.announcementList?.observe(this, Observer<LoadEvent<AnnouncementList?>> { event ->
            run {
                val emergenciesNotifier = homeMopBannerView?.emergenciesNotifier
                if (event.success) {
                    event.data?.announcements?.takeIf { it.isNotEmpty() }?.apply {
                        if (emergenciesNotifier != null) {
                            emergenciesNotifier.setAnnouncementList(this)
                            return@Observer
                        }
                    }
                }
                emergenciesNotifier?.visibility = View.GONE
            }
        })

        // Reacts only to the noAvailable status: the banner and MainActivity switch to the limited
        // state, and the list is redrawn so initRecommendProducts hides the recommendations
        // section. Other statuses leave the screen as it is.
        ProductManager.limitionStatus?.observe(this, Observer {
            run {
                if (it != null && it == ProductManager.LimitionStatus.noAvailable) {
                    homeMopBannerView?.limition()
                    (activity as MainActivity).mopLimitionAvailable()
                    newsAdapter?.notifyDataSetChanged()
                }
            }
        })

        // MDS
        orderViewModel.estimatedDeliveryAt?.observe(viewLifecycleOwner) { time ->
            if (time != null) {
                // This estimate is in seconds, hence the multiplication: 1,700,000,000 becomes
                // 1,700,000,000,000 ms. The 10 fills the same argument slot that
                // onMdsEtaResolvedEvent fills with rangeMinutes.
                homeMopBannerView?.updateMdsPendingOrderBanner(DateTime(time * 1000), 10)
            }
        }

        orderViewModel.estimatedDeliveryAtBeyond100?.observe(viewLifecycleOwner) { time ->
            if (time != null) {
                // This value is already a DateTime, so it is passed unconverted, with 5 in the
                // slot that the seconds-based estimate above fills with 10.
                homeMopBannerView?.updateMdsPendingOrderBanner(time, 5)
            }
        }

        // Only the second element of the pair is used, through the string overload of the banner
        // update.
        orderViewModel.estimatedDeliveryAtBelow100?.observe(viewLifecycleOwner) { timeStr ->
            homeMopBannerView?.updateMdsPendingOrderBanner(timeStr.second)
        }

        orderViewModel.orderProgress?.observe(viewLifecycleOwner) {
            // A delivered order is dropped from the cache unless it was opened from a link. The
            // banner and MainActivity's badge are then refreshed from whatever order remains.
            if (it == OrderProgress.DELIVERED && !GlobalVarMgr.openingMdsOrderFromLink) {
                OverFlowCache.removeDeliveryOrder()
                setMdsPendingOrder(ProductManager.hasMdsOrder())
            }
        }

        // On a true signal the shortage dialog is shown unless one is already attached; its
        // confirm callback cancels the delivery order through the view model.
        orderViewModel.orderPendingInThe5MinutesBeforeEnd?.observe(viewLifecycleOwner) {
            it.takeIf { it }?.apply {
                if (deliveryShortageDialog?.isAdded != true) {
                    childFragmentManager?.let {
                        deliveryShortageDialog = DeliveryShortageDialog.show(it) {
                            orderViewModel.cancelOrder()
                        }
                    }
                }
            }
        }

        // Only a true signal dismisses the dialog, and only while the dialog is still attached.
        orderViewModel.closeDeliveryShortageDialog?.observe(viewLifecycleOwner) {
            it.takeIf { it }?.apply {
                deliveryShortageDialog?.apply {
                    if (isAdded) dismiss()
                }
            }
        }

        // Fires after any cancel, including the one posted by the canceled dialog's OK button. If
        // another MDS order remains, the badge stays on; otherwise the badge is cleared and
        // MdsCancelOrderEvent(false) is posted on the bus.
        orderViewModel.isOrderCanceled?.observe(viewLifecycleOwner) {
            if(ProductManager.hasMdsOrder()){
                setMdsPendingOrder(true)
            }
            else{
                setMdsPendingOrder(false)
                EventBus.getDefault().post(MdsCancelOrderEvent(false))
            }
        }

        // Canceled and refunded signals share one dialog path and differ only in isRefunded.
        orderViewModel.showCanceledDialog?.observe(viewLifecycleOwner) {
            it.takeIf { it }?.apply {
                showOrderCanceledDialog(isRefunded = false)
            }
        }

        orderViewModel.showRefundedDialog?.observe(viewLifecycleOwner) {
            it.takeIf { it }?.apply {
                showOrderCanceledDialog(isRefunded = true)
            }
        }

        // Uses viewLifecycleOwner, unlike the news and product observers above, which use the
        // fragment itself as the owner.
        homeViewModel?.appMessage?.observe(viewLifecycleOwner) {
            homeMopBannerView?.initAppMessage(it)
        }
    }

    /**
     * Only the online outcome loads recommended products. Offline does nothing here, and a request
     * error only shows the error dialog.
     */
    private fun handleMopLimitionAvailable() {
        ProductManager.limitionAvailable(object : ProductManager.MopStateListener {
            override fun onLine() {
                homeViewModel?.getRecommendProducts()
            }

            override fun offLine() {

            }

            override fun limition(isShowDialog:Boolean) {
                homeMopBannerView?.limition()
                (activity as MainActivity).mopLimitionAvailable()
            }

            override fun requestError() {
                DialogUtils.showRequestErrorDialog(context)
            }
        });
    }

    /**
     * The delivery cart and the cached order are cleared before the dialog shows, so the order is
     * already gone when the user presses OK. OK then posts true to isOrderCanceled, whose observer
     * refreshes the badges.
     */
    private fun showOrderCanceledDialog(isRefunded: Boolean) {
        MdsEtaNotificationManager.dismissIfShowing(activity, "cancel/refund popup")

        Cart.sharedInstance().clearMdsCart()
        OverFlowCache.removeDeliveryOrder()
        OrderCanceledDialogFragment.show(
            childFragmentManager,
            isRefunded,
            object : OrderCanceledDialogFragment.OnButtonClickListener {
                override fun ok() {
                    orderViewModel.isOrderCanceled?.postValue(true)
                }
            })
    }

    /**
     * Errors thrown while unbinding are swallowed, so view teardown continues.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            unbinder?.unbind()
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Reconciles the pending-order indicators on each resume. A pickup order counts only while the
     * user is logged in, the order is pending and OrderCache still holds it as valid. A logged-out
     * user gets every indicator cleared and the banner switched to its logged-out state.
     */
    override fun onResume() {
        super.onResume()
        checkPickupOrder()
        if (AuthenticationManager.isLoggedIn()) {
            if (ProductManager.isHavePendingOrder() && OrderCache.pickupOrderIsValid()) {
                setPendingOrders(true)
            } else {
                resetPendingOrder()
            }

            if(ProductManager.hasMdsOrder()) {
                setMdsPendingOrder(true)
            }else{
                setMdsPendingOrder(false)
            }
        } else {
            setPendingOrders(false)
            homeMopBannerView?.logout()
            if(activity != null){
                (activity as MainActivity).setPendingOrder(false)
            }
            setMdsPendingOrder(false)
        }

        // News is refetched only while the adapter is missing or empty, so a resume doesn't reload
        // a filled list.
        if (newsAdapter == null || newsAdapter!!.data.isEmpty()) {
            homeViewModel?.getNews(TAG)
        }

        // MMR data reloads here only when the fragment is also the visible one; onSupportVisible
        // loads it as well.
        if (isSupportVisible) {
            mmrHomeViewModel?.loadData()
        }
    }

    /**
     * Runs when the fragment becomes the visible one. Delivery-status polling starts only when an
     * MDS order exists, after the view model is restored from OverFlowCache; otherwise it is
     * stopped. Message polling starts in every case, and onSupportInvisible stops both.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        TrackUtil.home(activity)
        checkRecommendProductSaleState()

        if ((newsAdapter == null || newsAdapter!!.data.isEmpty())) {
            homeViewModel?.getNews(TAG)
        }

        if (ProductManager.hasMdsOrder()) {
            // mdsConfig is set before restoreFromOverFlowCache, so the restore and the polling
            // that follows work from the cached delivery config.
            orderViewModel.mdsConfig = OverFlowCache.deliveryOrderConfig
            orderViewModel.restoreFromOverFlowCache()
            orderViewModel.startPullDeliveryStatus()
        }
        else {
            orderViewModel.stopPullDeliveryStatus()
        }

        homeViewModel?.initPollForFetchMessage()
        mmrHomeViewModel?.loadData()
    }

    /**
     * Pairs with onSupportVisible; delivery polling is stopped here only when an MDS order exists,
     * since onSupportVisible already stopped it otherwise.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        if (ProductManager.hasMdsOrder()) {
            orderViewModel.stopPullDeliveryStatus()
        }
        homeViewModel?.stopFetchMessage()
    }

    /**
     * Keeps one timer per valid pickup order. While the user is logged in with a pending, valid
     * order and a positive effective time, it launches a coroutine that waits that many seconds
     * (90 gives 90,000 ms), then clears the order and the badges. A running timer is left alone.
     * If any condition fails, the running timer is cancelled. Logged-out calls do nothing.
     */
    private fun checkPickupOrder() {
        if (AuthenticationManager.isLoggedIn()) {
            if (ProductManager.isHavePendingOrder()) {
                if (OrderCache.pickupOrderIsValid()) {
                    if (job != null && job!!.isActive)
                        return
                    if (OrderCache.pickupOrderEffectiveTime() > 0) {
                        // Dispatchers.Main lets the coroutine update views after the delay.
                        // Because it runs in GlobalScope, it is tied to no lifecycle, and only the
                        // explicit cancel below stops it.
                        job = GlobalScope.launch(Dispatchers.Main) {
                            val delayTime = OrderCache.pickupOrderEffectiveTime() * 1000L
                            delay(delayTime)
                            OrderCache.clearPickUpOrder()
                            resetPendingOrder()
                        }
                        return
                    }
                }
            }
            if (job != null && job!!.isActive) job?.cancel()
        }
    }

    /**
     * Updates both the banner and MainActivity's badge; the cast assumes the attached activity is
     * a MainActivity.
     */
    private fun setPendingOrders(isHaveOrder: Boolean) {
        homeMopBannerView?.setPendingOrders(isHaveOrder)
        if(activity != null){
            (activity as MainActivity).setPendingOrder(isHaveOrder)
        }
    }

    /**
     * The same pairing as setPendingOrders, for delivery orders.
     */
    private fun setMdsPendingOrder(isHaveOrder: Boolean) {
        homeMopBannerView?.setHasMdsPendingOrder(isHaveOrder)
        if(activity != null){
            (activity as MainActivity).setPendingMdsOrder(isHaveOrder)
        }
    }

    private fun resetPendingOrder() {
        if(activity != null) {
            (activity as MainActivity).setPendingOrder(false)
        }
        setPendingOrders(false)
    }

    private fun showMopLimitionLayout(isShow:Boolean){
        (activity as MainActivity).showMopLimitionLayout(isShow)
    }

    /**
     * Polls the VMob SDK every 100 ms until its init status is SUCCESS, then reports the login
     * state. There is no timeout, so the call stays suspended for as long as initialisation has
     * not succeeded.
     */
    override suspend fun vmIsAuthed(): Boolean {
        while (VMob.getInitStatus() != VMob.InitStatus.SUCCESS) delay(100)
        return AuthenticationManager.isLoggedIn()
    }

    /**
     * Restricted mode wins: while it is on, neither the state nor the error is shown. Otherwise a
     * non-null state is displayed and tracked, and an error then switches the banner to its error
     * state.
     */
    override fun vmDidUpdateMMRstate(state: MMRState?, error: Throwable?) {
        if (!applyMMRRestrictedModeIfNeeded()) {
            state?.let {
                headerViewBinding?.homeMMRBannerView?.setMMRState(it)
                TrackUtil.viewMmrHomeBanner(it.isOptedIn)
            }
            if (error != null) {
                headerViewBinding?.homeMMRBannerView?.setErrorState()
            }
        }
    }

    /**
     * Builds the list handed to the adapter. With NEWS_LIST_COUNT at 3 and 5 items, the first 3
     * are kept. An empty result becomes a single placeholder News with id 0 and empty fields. That
     * placeholder keeps a row to host the recommendations and service cards, while convert hides
     * its news card.
     */
    private fun reloadNewsList(newsList: List<News>) {

        var homeNewList: List<News> = if (NEWS_LIST_COUNT > 0) {
            val tempList = ArrayList<News>()

            for (index in newsList.indices) {
                if (index < NEWS_LIST_COUNT) {
                    tempList.add(newsList[index])
                } else {
                    break
                }
            }
            tempList
        } else {
            newsList
        }
        if (homeNewList.isEmpty()) {
            val news = arrayOf(News())
            news[0].id = 0
            news[0].setTitle("")
            news[0].setDescription("")
            news[0].setImageName("")
            news[0].setPlacementCode("")
            news[0].setClickThroughUrl("")
            news[0].setWeight(0)
            homeNewList = news.toMutableList()
        }

        // Reuses the existing adapter when there is one, so the header stays attached and the
        // layout chosen at construction is kept.
        if (newsAdapter != null) {
            newsAdapter!!.setNewData(homeNewList)
        } else {
            initNews(homeNewList)
        }
    }

    /**
     * The header is inflated without a parent because initNews later attaches it as the adapter's
     * header view. The click handlers set here route to MainActivity screens and to tracking.
     */
    private fun initHeaderView() {
        headerViewBinding = LayoutNewsHeaderBinding.inflate(layoutInflater, null, false)
        headerView = headerViewBinding?.root
        homeMopBannerView = headerViewBinding?.homeMopBannerView
        homeMopBannerView?.setHomeMopBannerDelegate(object : HomeMopBannerDelegate {
            override fun onClickResumeDeliveryOrder() {
                DeliveryOrderManager.toOrderPage(activity, childFragmentManager)
            }
        })

        // MMR
        headerViewBinding?.homeMMRBannerView?.let { mmrView ->
            mmrView.setOnMMRClick {
                (activity as? MainActivity)?.toMym()
                TrackUtil.tapMmrHomeBanner(headerViewBinding?.homeMMRBannerView?.isOptIn() ?: false)
            }
            mmrView.setOnMemberCardOnClick {
                activity?.apply {
                    // A request code of -1 starts MemberCardActivity without expecting a result.
                    startActivityForResult(Intent(this, MemberCardActivity::class.java), -1)
                }
            }
            mmrView.setOnRetry {
                mmrHomeViewModel?.loadData()
            }
            // Taps in restricted mode open the detail URL from remote config in the in-app browser
            // tab.
            mmrView.setOnRestrictedClick {
                mmrView.context?.let { ctx ->
                    WebPageManager.openInnerBrowserTab(ctx, RemoteConfigManager.mmrRestrictedDetailUrl)
                }
            }
            // A cached MMR state fills the banner immediately, before loadData returns a fresh
            // one.
            MMRState.getCached()?.let { state ->
                mmrView.setMMRState(state)
            }
        }
        // Applied after the cached state, so restricted mode overrides it.
        applyMMRRestrictedModeIfNeeded()

        // menuLayout
        headerViewBinding?.menuLayout?.setOnClickListener {
            activity?.let {
                val intent = Intent(context, MenuMainActivity::class.java)
                it.startActivity(intent)
                TrackUtil.tapServicesMenu(TrackUtil.BottomNavType.MENU)
            }
        }

        //mopLayout
        headerViewBinding?.mopLayout?.setOnClickListener {
            // The cast is guarded by an is-check here, so a tap under any other host activity is
            // ignored.
            if (activity is MainActivity) {
                (activity as MainActivity).toStore()
                TrackUtil.tapServicesMenu(TrackUtil.BottomNavType.MOP_START)
            }
        }

        //mdsLayout
        headerViewBinding?.mdsLayout?.setOnClickListener {
            if (activity is MainActivity) {
                (activity as MainActivity).navigateToDelivery()
                TrackUtil.tapServicesMenu(TrackUtil.BottomNavType.MDS)
            }
        }

        //emergenciesNotifier
        homeMopBannerView?.emergenciesNotifier?.setOnItemClickListener(object : EmergenciesNotifier.OnItemClickListener {
            // Each announcement opens its link in WebViewShareActivity. Activity.RESULT_OK is -1,
            // so, as with the member card, this call expects no result.
            override fun onClick(item: Announcement, view: View) {
                val bundle = WebViewShareActivity.newStartActivityBundle(false, true)
                bundle.putString("url", item.link)
                activity?.run {
                    startActivityForResult(Intent(this, WebViewShareActivity::class.java).apply {
                        putExtras(bundle)
                    }, Activity.RESULT_OK)
                }
            }
        })
    }

    // return true -> restricted
    private fun applyMMRRestrictedModeIfNeeded(): Boolean {
        // Reads the remote-config flag on every call, so running it again after a config fetch, as
        // onRefreshPointBannerEvent does, picks up changes.
        if (!RemoteConfigManager.isMMRRestrictedMode()) return false
        headerViewBinding?.homeMMRBannerView?.setRestrictedMode()
        return true
    }

    /**
     * Replaces any existing adapter: the new one is bound to rvNews, gets the shared header view
     * and has nested scrolling turned off on the list. onViewCreated calls it with null, which
     * selects the header layout in NewsAdapter.
     */
    private fun initNews(newsList: List<News>?) {
        newsAdapter = NewsAdapter(newsList, this@HomeNewFragment)
        binding.rvNews.run {
            isNestedScrollingEnabled = false
            newsAdapter?.bindToRecyclerView(this)
            newsAdapter?.addHeaderView(headerView)
        }
        TrackUtil.viewServicesMenu()
    }

    /**
     * Splits a comma-separated tag string into chips, so "a,b" gives two chips. A null or empty
     * string leaves the RecyclerView untouched, keeping any earlier layout manager and adapter.
     */
    private fun initProductTags(rvProductTags: RecyclerView, productTags: String?) {
        if (productTags.isNullOrEmpty())
            return
        val tags = productTags.split(",")
        if (tags.isEmpty())
            return

        val layoutManager =
            ChipsLayoutManager.newBuilder(context)
                .setScrollingEnabled(true)
                .setOrientation(1)
                .build()
        rvProductTags.layoutManager = layoutManager
        rvProductTags.adapter = ProductTagAdapter(tags)
    }

    /**
     * Binds the service cards for a row. setGone shows serviceLayout only on adapter position 1,
     * the first row after the header. The kodo card first requires a login through
     * MainActivity.checkIsLogin; the AR and store-finder cards open URLs with the user id
     * appended.
     */
    internal fun initMDS_KODOAndPointCard(helper: BaseViewHolder) {
        helper.setGone(R.id.serviceLayout, helper.adapterPosition == 1)
        helper.getView<CardView>(R.id.kodoLayout).setOnClickListener {
            activity?.also {
                if ((it as MainActivity).checkIsLogin()) {
                    TrackUtil.tapBanner("kodo")
                    KodoWebActivity.start(it)
                }
            }
        }
        helper.getView<CardView>(R.id.aRLayout).setOnClickListener {
            TrackUtil.tapBanner("ar")
            ScreenTransitionUtil.onClickThroughUrl(TrackUtil.appendUserIDToUrl(Constants.ARServiceLink), false)
        }
        helper.getView<CardView>(R.id.storeFinderLayout).setOnClickListener {
            TrackUtil.tapBanner("store_finder")
            ScreenTransitionUtil.onClickThroughUrl(TrackUtil.appendUserIDToUrl("mcdonaldsjp://webview?url=https://storemap.example/?m=1"), false)
        }
    }

    /**
     * Builds the recommended-products grid for a row. Unavailable ordering hides the section at
     * once. Otherwise the two-column grid is prepared, but products are bound only at adapter
     * position 1 with a non-empty list; any other row, or an empty list, hides the section. A
     * fresh BaseVLAdapter is created on each bind.
     */
    internal fun initRecommendProducts(helper: BaseViewHolder){
        if (ProductManager.limitionStatus?.value == ProductManager.LimitionStatus.noAvailable) {
            helper.setGone(
                R.id.recommendedProductsLayout,
                false
            )
            return
        }else{
            val layoutManager = GridLayoutManager(context, 2)
            val recyclerView = helper.getView<RecyclerView>(R.id.rvRecommendedProducts)
            recyclerView.apply {
                this.layoutManager = layoutManager
                if(itemDecorationCount<1) {// prevent duplicate decorators
                    val spaceDecorator = GridSpacingItemDecoration(
                        2,
                        MyApplication.getContext().dpToPx(16f).toInt(),
                        true
                    )
                    this.addItemDecoration(spaceDecorator)
                }
            }
            if(helper.adapterPosition == 1) {
                if (homeViewModel?.recommendProduct?.value?.isNotEmpty() == true) {
                    // Tracking fires on every bind of row 1, not only the first one.
                    TrackUtil.recommendedProduct(getString(R.string.home_recommendation),homeViewModel?.recommendProduct?.value)
                    helper.setGone(
                        R.id.recommendedProductsLayout,
                        true
                    )
                    val list = homeViewModel?.recommendProduct?.value

                    val isShowVLLabel = homeViewModel?.recommendProductGroup?.value?.type==MenuTypeTime.LUNCH// show VL labels on Lunch Promotions only
                    object : BaseVLAdapter<ProductMenu>(
                        R.layout.product_list_item_new, list,
                        isShowVLLabel
                    ) {

                        /**
                         * Loaded once, when the adapter is created. A null result means no
                         * after-price symbol is added in the non-tier-3 path.
                         */
                        private val symbol = DatabaseManager.loadFirst(ProductAttributes::class.java)

                        override fun initNormalView(
                            helper: BaseViewHolder,
                            productMenu: ProductMenu?
                        ) {
                            // A null item returns early, leaving the row's views as they were last
                            // bound.
                            if (productMenu == null) return
                            val menuName = MenuManger.getDisplayName(productMenu)
                            helper.setText(R.id.product_name_text_view, menuName)
                            // The language only picks which limited-period image is used; whether
                            // the image shows depends on isPeriodLimit below.
                            if (LanguageManager.isEnglish()) {
                                helper.setImageResource(
                                    R.id.item_recommend_image_view,
                                    R.drawable.ic_recommended_new_en
                                )
                            } else {
                                helper.setImageResource(
                                    R.id.item_recommend_image_view,
                                    R.drawable.ic_recommended_new
                                )
                            }


                            // The price is formatted first, then takes one of two forms. For
                            // tier-3 display, the after-price symbol and every "~" are removed, so
                            // "1,200~" becomes "1,200"; without a symbol record the text is set to
                            // null. Otherwise the symbol is appended unless the price is empty or
                            // contains "~": "390" gets it, "390~" stays as it is.
                            var displayPrice = MenuManger.getDisPlayPrice(productMenu)
                            val showTier3PriceInPlp = MenuManger.isShowTier3PriceInPlp(productMenu)
                            displayPrice =CommonUtils.getFormattedAmountWithLastSymbol(displayPrice)
                            if(showTier3PriceInPlp){
                                val symbol_after_price = symbol?.symbol_after_price
                                val tier3DisplayPrice = if (symbol_after_price != null) {
                                    displayPrice.replace(symbol_after_price , "").replace("~" , "")
                                } else {
                                    null
                                }
                                helper.setText(R.id.cmnPrice, tier3DisplayPrice)
                            }else {
                                if (displayPrice.isNotEmpty() && !displayPrice.contains("~")) {
                                    val symbol_after_price = symbol?.symbol_after_price ?: ""
                                    displayPrice += symbol_after_price
                                }
                                helper.setText(R.id.cmnPrice, displayPrice)
                            }




                            // The limited-period image follows isPeriodLimit here, but the
                            // value-lunch block below can hide it again.
                            val isPeriodLimited = MenuManger.isPeriodLimit(productMenu)
                            helper.getView<View>(R.id.item_recommend_image_view).visibility =
                                if (isPeriodLimited) View.VISIBLE else View.GONE

                            val valueLunchLabel = RemoteConfigManager.valueLunchLabel
                            // Runs only while the value-lunch label is enabled. All three discount
                            // views are hidden first, so at most one style appears, and the
                            // discount styling runs only for items that have an original price.
                            if(valueLunchLabel.enabled == true){

                                    helper.getView<View>(R.id.itemLlDiscountTag).visibility = View.GONE
                                    helper.getView<View>(R.id.itemFlDiscountBadge).visibility = View.GONE
                                    helper.getView<View>(R.id.itemLlVLBadge).visibility = View.GONE

                                    if(!productMenu.original_price.isNullOrEmpty()) {

                                    // Hide the banner image for DiscountBadge and DiscountTagAndBadge
                                    if(valueLunchLabel.isDiscountBadge || valueLunchLabel.isDiscountTagAndBadge){
                                        helper.getView<View>(R.id.item_recommend_image_view).visibility = View.GONE
                                    }


                                // The shown price loses its "~" before it is subtracted from the
                                // original price. An original of 500 and a shown price of 390 give
                                // 110, truncated to an integer and then formatted. Both the
                                // original price and the difference get money_symbols in front,
                                // and English adds a space before the pull label.
                                var nowPrice = displayPrice
                                nowPrice = nowPrice.replace("~" , "")
                                val discountAmount = CommonUtils.getFormattedAmount(
                                    Decimal.sub(productMenu.original_price,nowPrice).toDouble().toInt()
                                )
                                helper.setText(R.id.itemTvOriginPrice,mContext.getString(R.string.money_symbols)+productMenu.original_price)
                                helper.setText(R.id.itemTvDiscount,mContext.getString(R.string.money_symbols)+discountAmount+(if(LanguageManager.isEnglish()) " " else "")+mContext.getString(R.string.value_launch_label_pull))

                                // Only the first matching style applies, in the order tag, badge,
                                // tag-and-badge; the badge style uses a DiscountBadgeView at
                                // NORMAL size.
                                if (valueLunchLabel.isDiscountTag) {

                                        helper.getView<View>(R.id.itemLlDiscountTag).visibility = View.VISIBLE
                                        helper.setTextColor(R.id.itemTvOriginPrice,mContext.getColor(R.color.c_db0007))
                                        helper.setBackgroundRes(R.id.itemTvDiscount,R.drawable.bg_home_order_discount_tag)

                                } else if (valueLunchLabel.isDiscountBadge) {

                                    val discountBadgeView = helper.getView<DiscountBadgeView>(R.id.itemFlDiscountBadge)
                                    discountBadgeView.visibility = View.VISIBLE
                                    discountBadgeView.setSize(DiscountBadgeSize.NORMAL)
                                    discountBadgeView.setPrice(discountAmount,true)

                                } else if (valueLunchLabel.isDiscountTagAndBadge) {

                                        helper.getView<View>(R.id.itemLlVLBadge).visibility = View.VISIBLE
                                        helper.getView<View>(R.id.itemLlDiscountTag).visibility = View.VISIBLE
                                        helper.setTextColor(R.id.itemTvOriginPrice,mContext.getColor(R.color.c_6f))
                                        helper.setBackgroundRes(R.id.itemTvDiscount,R.drawable.bg_home_order_vl_tag)
                                    }
                                // Assigning the strike-through replaces all paint flags, including
                                // anti-aliasing, so anti-aliasing is turned back on on the next
                                // line.
                                val priceTextView = helper.getView<View>(R.id.itemTvOriginPrice) as TextView
                                priceTextView.paint.flags =
                                    Paint.STRIKE_THRU_TEXT_FLAG
                                priceTextView.paint.isAntiAlias = true
                                    }

                            }
                            // imgUrl stays empty when the item has no large image, and that empty
                            // string goes into SelectedProduct when the item is ordered.
                            var imgUrl = ""

                            if (productMenu.img_url_l != null) {
                                imgUrl = productMenu.img_url_l!!

                                val itemImageView = helper.getView<ImageView>(R.id.item_image_view)
                                ImageUtil.load(imgUrl, itemImageView)
                            }
                            // The out-of-stock label is always hidden here. The order button shows
                            // only for a non-blank rfm_code other than "0", on an item that
                            // doesn't hide its buy button.
                            helper.setVisible(R.id.tvOutOfStock,false)
                            helper.setVisible(R.id.order,
                                (productMenu.rfm_code?.isNotBlank() == true)
                                        && (productMenu.rfm_code != "0")
                                        && !productMenu.isHide_buy_button()
                            )
                            // The button is enabled only inside the item's MOP availability window
                            // and while the group's cached sale state is true; a null view model,
                            // group or value disables it.
                            val isInValidity = DateHelper.isInValidityPeriod(
                                productMenu.getMop_availability_start(),
                                productMenu.getMop_availability_end()
                            )

                            //isBtnEnable
                            val isBtnEnable = isInValidity&&homeViewModel!=null&&homeViewModel?.recommendProductGroup!=null
                                    && homeViewModel?.recommendProductGroup?.value!=null
                                    && homeViewModel?.recommendProductGroup?.value?.cachedSaleState == true

                            helper.setEnabled(R.id.order,isBtnEnable)
                            // When DialogUtils.showedPickupOrderDialog returns true, the tap stops
                            // there; that dialog's callback posts GoStoreEvent. Otherwise, if
                            // there is an rfm_code, the product goes through toStore and the tap
                            // is tracked with the recommendation title both in the current
                            // language and in English.
                            helper.getView<View>(R.id.order).setOnClickListener {
                                if(!DialogUtils.showedPickupOrderDialog(mContext) {
                                        EventBus.getDefault().post(GoStoreEvent())
                                        ""
                                    }
                                    && !TextUtils.isEmpty(productMenu.rfm_code)
                                ) {

                                    val product = SelectedProduct(
                                        productMenu.rfm_code!!.toInt(),
                                        menuName,
                                        imgUrl,
                                        displayPrice
                                    )
                                    this@HomeNewFragment.toStore(product)
                                    val homeRecommendJP = getString(R.string.home_recommendation)
                                    val homeRecommendEN = LanguageManager.getSpecificResource(context, Locale("en"), R.string.home_recommendation)
                                    TrackUtil.tapCart(product, homeRecommendJP, homeRecommendEN)
                                }
                            }
                            // The remote-config label replaces the button text only in Japanese
                            // and only when it is non-empty.
                            if(RemoteConfigManager.abMenusCta.isNotEmpty() && LanguageManager.isJp()) {
                                helper.setText(
                                    R.id.order,
                                    RemoteConfigManager.abMenusCta
                                )
                            }
                            // The card opens the menu detail, passing the cached sale state, or
                            // true when it is unknown, along with the adapter position.
                            helper.getView<View>(R.id.cardView).setOnClickListener {
                                activity?.also {
                                    MenuDetailActivity.start(
                                            it,
                                            getString(R.string.home_recommendation),
                                            productMenu.item_type.toInt(),
                                            productMenu.id.toInt(),
                                            helper.adapterPosition,
                                            homeViewModel?.recommendProductGroup?.value?.cachedSaleState ?: true
                                    )
                                }
                                TrackUtil.tapRecommendedProduct(
                                    getString(R.string.home_recommendation),
                                    productMenu,
                                    helper.adapterPosition
                                )
                            }
                            McdClickGuard.guard(helper.getView<View>(R.id.cardView))
                            // tags
                            initProductTags(helper.getView(R.id.rvProductTags), productMenu.realTags)

                            // Tier-3 items show the price block in the current language only, with
                            // the after-price symbol appended to the tier-3 price.
                            if(showTier3PriceInPlp){
                                helper.getView<View>(R.id.tier3PriceLayoutMargin).visibility = View.VISIBLE
                                helper.getView<View>(R.id.tier3PriceLayoutContainer).visibility = View.VISIBLE
                                helper.getView<View>(R.id.tier3PriceLayoutEn).visibility =
                                    if(LanguageManager.isEnglish()) View.VISIBLE else View.GONE
                                helper.getView<View>(R.id.tier3PriceLayoutJp).visibility =
                                    if(!LanguageManager.isEnglish()) View.VISIBLE else View.GONE
                                helper.setText(R.id.tvTier3PriceEn,  MenuManger.getTier3Price(productMenu)+symbol?.symbol_after_price)
                                helper.setText(R.id.tvTier3PriceJp,  MenuManger.getTier3Price(productMenu)+symbol?.symbol_after_price)
                                helper.setText(R.id.tvTier3PriceTitleEn, MenuManger.getTier3PriceTitle())
                                helper.setText(R.id.tvTier3PriceTitleJp, MenuManger.getTier3PriceTitle())
                            }else{
                                helper.getView<View>(R.id.tier3PriceLayoutMargin).visibility = View.GONE
                                helper.getView<View>(R.id.tier3PriceLayoutContainer).visibility = View.GONE
                            }
                        }

                        /**
                         * Promotion tracking: a selection reports the list size, and a view
                         * reports a 1-based position, so adapter position 0 is reported as 1.
                         */
                        override fun onVLClick() {
                            super.onVLClick()
                            TrackUtil.homeRecommendVLSelectPromotion(getString(R.string.home_recommendation), data.size)
                        }

                        override fun initVLView(helper: BaseViewHolder) {
                            super.initVLView(helper)
                            TrackUtil.homeRecommendVLViewPromotion(getString(R.string.home_recommendation), helper.adapterPosition + 1)
                        }


                    }.bindToRecyclerView(recyclerView)
                    return
                }
            }
            helper.setGone(
                R.id.recommendedProductsLayout,
                false
            )
        }
    }

    /**
     * Runs the maintenance check behind the loading overlay, and all four outcomes hide it. Online
     * goes on to ProductManager.checkOrder with the product. Offline posts MopMaintenanceModeEvent
     * and hides the limited layout. The limited case shows MopLimitDialogFragment or the limited
     * layout, depending on isShowDialog.
     */
    fun toStore(product: SelectedProduct?) {
        binding.loadingContainer.show()
        ProductManager.checkMaintenance(object: ProductManager.MopStateListener{
            override fun onLine() {
                ProductManager.checkOrder(activity,product,false,false,false,false);
                binding.loadingContainer.hide()
            }

            override fun offLine() {
                EventBus.getDefault().post(MopMaintenanceModeEvent())
                showMopLimitionLayout(false)
                binding.loadingContainer.hide()
            }

            override fun limition(isShowDialog:Boolean) {
                binding.loadingContainer.hide()
                if(isShowDialog){
                    fragmentManager?.let {
                        MopLimitDialogFragment.show(it)
                    }
                } else {
                    showMopLimitionLayout(true)
                }
            }

            // On a request error the loading overlay is hidden and an error dialog is shown.
            override fun requestError() {
                binding.loadingContainer.hide()
                DialogUtils.showRequestErrorDialog(context)
            }

        })
    }

    /**
     * Posted to the main looper, so the redraw runs on the main thread after the current callback
     * returns, whatever thread calls it.
     */
    private fun notifyAdapter() {
        Handler(Looper.getMainLooper()).post {
            newsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * This subscriber and onRefreshPendingOrder both derive the MDS badge again from
     * ProductManager.hasMdsOrder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetDeliveryOrderEvent(event: ResetDeliveryOrderEvent) {
        if(ProductManager.hasMdsOrder()) {
            setMdsPendingOrder(true)
        }else{
            setMdsPendingOrder(false)
        }
    }

    /**
     * Delivered on a background thread, so getNews is called off the main thread. Priority 290
     * only orders this subscriber against others for the same event.
     */
    @Subscribe(priority = 290, threadMode = ThreadMode.BACKGROUND)
    fun onRefreshNewsEvent(event: RefreshNewsEvent) {
        homeViewModel?.getNews(TAG)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshOrderEvent(event: RefreshOrderEvent) {

    }

    /**
     * cacheFresh is passed through to the view model's announcement load.
     */
    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    fun onAnnounceUpdateEvent(event: AnnounceUpdateEvent) {
        homeViewModel?.getAnnouncementList(event.cacheFresh)
    }

    /**
     * Menu updates refetch the recommendations unless ordering is unavailable.
     */
    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    fun onMenuListEvent(event: MenuListEvent) {
        if(ProductManager.limitionStatus?.value != ProductManager.LimitionStatus.noAvailable)
            homeViewModel?.getRecommendProducts()
    }

    /**
     * Shows the splash at most once per fragment. A fresh cache goes straight to checkSplash.
     * Otherwise the splash data is fetched, saved under "splash_cache" with its update date, then
     * checked. A failed fetch shows nothing, and because the flag stays set, no later event
     * retries.
     */
    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    fun onSplashUpdateEvent(event: SplashUpdateEvent) {
        if (preMaterialDialogShowed) {
            return
        }
        preMaterialDialogShowed = true

        if (event.cacheFresh) {
            checkSplash()
        } else {
            SplashJob.update(object : ApiResultCallback<CmsSplash> {
                override fun onSuccess(objects: CmsSplash?) {
                    SpCache.saveCache("splash_cache", objects?.update_date, objects)
                    checkSplash()
                }

                override fun onFailure(exception: Exception) {}
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeCoachMarkEvent(event: HomeCoachMarkEvent) {

        // The coach mark targets the nav button view carried by the event.
        val viewTarget = ViewTarget(event.getmNavButtonView())
        handleHomeCoachMarkEvent(viewTarget, event.coachMarkList)

    }

    /**
     * Walks the home coach marks in order. If mark 01 hasn't been shot, it is shown, and its click
     * records 01 and runs the walk again with the updated list; a null target returns early
     * instead. If only 04 is unshot, it is recorded without being shown, and the walk runs again.
     * Once both count as shot, the loading lock is released and a checkPermission InitEvent is
     * posted. The recursion relies on addCoachMarkId making hasShot true for the recorded mark.
     */
    private fun handleHomeCoachMarkEvent(viewTarget: ViewTarget?, coachMarkList: List<CoachMark>?) {
        if (!CoachMarkUtil.hasShot(MyApplication.getContext(), coachMarkList, R.array.coachmark_home_01)) {
            if (viewTarget == null) {
                return
            }
            val listener = McdClickGuard.wrap(View.OnClickListener {
                CoachMarkJob.addCoachMarkId(
                    this@HomeNewFragment.TAG,
                    CoachMarkUtil.getCoachMarkId(MyApplication.getContext(), R.array.coachmark_home_01).toInt()
                )
                handleHomeCoachMarkEvent(viewTarget, CoachMarkJob.getCoachMark())
            })
            CoachMarkUtil.show(
                activity,
                viewTarget,
                CoachMarkUtil.getCoachMarkMessage(MyApplication.getContext(), R.array.coachmark_home_01_m),
                CoachMarkHideListener(listener)
            )
        } else if (!CoachMarkUtil.hasShot(MyApplication.getContext(), coachMarkList, R.array.coachmark_home_04)) {
            CoachMarkJob.addCoachMarkId(
                this@HomeNewFragment.TAG,
                CoachMarkUtil.getCoachMarkId(MyApplication.getContext(), R.array.coachmark_home_04).toInt()
            )
            handleHomeCoachMarkEvent(viewTarget, CoachMarkJob.getCoachMark())
        } else {
            setLoadingLock(false)
            EventBus.getDefault().post(InitEvent(InitEvent.EventId.checkPermission,Bundle()))
        }
    }

    /**
     * Proceeds only with stored splash info from which SplashUtils selects a splash; the dialog
     * opens once the image has downloaded.
     */
    private fun checkSplash() {
        val splashInfo = ContentsManager.Preference.getSplashInfo()
        splashInfo?.apply {
            val savedSplash = SplashUtils.getSplash(this)
            if (savedSplash != null) {
                SplashUtils.downLoadImage(savedSplash) { showSplashDialog(splashInfo, savedSplash) }
            }
        }
    }

    /**
     * Holds the fragment, dialog and splash weakly, so a pending screen-info lookup doesn't keep
     * them alive.
     */
    private class SplashScreenInfoCallback internal constructor(
        private val weakSelf: WeakReference<HomeNewFragment>,
        private val weakDialog: WeakReference<Dialog?>,
        private val weakSplash: WeakReference<Splash?>
    ) : ScreenTransitionUtil.ScreenInfoCallback {

        constructor(self: HomeNewFragment, dialog: Dialog?, savedSplash: Splash?) : this(
            WeakReference(self),
            WeakReference(dialog),
            WeakReference(savedSplash)
        )

        /**
         * Acts only if the fragment, its activity and the dialog still exist. It dismisses the
         * dialog, tracks the tap through action_click, then hands the resolved screen to
         * ScreenTransitionUtil.
         */
        override fun complete(url: String?, clickThroughUrl: String?, screenInfo: ScreenInfo?) {
            weakSelf.get()?.activity?.apply {
                weakDialog.get()?.let {
                    it.dismiss()
                    weakSplash.get()?.let { splash ->
                        splash.action_click(this)
                    }
                    ScreenTransitionUtil.onScreenInfoComplete(
                        this,
                        url,
                        clickThroughUrl,
                        screenInfo
                    )
                }
            }
        }

        /**
         * Cancellation does nothing, and the dialog stays open.
         */
        override fun cancel(url: String?, clickThroughUrl: String?, code: Int) {

        }

    }

    /**
     * Shows the cached splash image in a dimmed, centred dialog sized to fit the image. Any
     * Throwable, from the file read to the view casts, is logged, and then no dialog appears.
     */
    private fun showSplashDialog(savedCmsSplash: CmsSplash, savedSplash: Splash) {
        try {
            Logger.error("~!APP(SPLASH)", "showSplashDialog... >> ${savedSplash.isImpression}")

            context?.let { context ->

                val opt: BitmapFactory.Options = BitmapFactory.Options()
                // Bounds-only decoding reads the width and height without allocating pixels;
                // decodeStream then returns null, so the recycle call does nothing.
                opt.inJustDecodeBounds = true
                val fis = FileInputStream(savedSplash.cache)
                val bitmap = BitmapFactory.decodeStream(fis, null, opt)
                fis.close()
                bitmap?.recycle()
                val iw: Int = opt.outWidth
                val ih: Int = opt.outHeight

                Logger.error("~!APP(SPLASH)", "showSplashDialog!!")
                // Tapping outside the dialog or pressing back cancels it. Showing it logs the
                // impression to ContentsManager, Firebase and TrackUtil.
                val materialDialog = MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_splash, false)
                    .canceledOnTouchOutside(true)
                    .cancelable(true)
                    .showListener { dialog ->
                        ContentsManager.logEvent("Splash - Modal screen loaded", null)
                        FirebaseEvent(
                            FirebaseEvent.ContentType.screen_splash_modal,
                            "shown"
                        ).logEvent()
                        TrackUtil.viewSplash(savedSplash)
                    }
                    .dismissListener { dialogInterface ->
                        Logger.error(
                            "~!APP(SPLASH)",
                            "showSplashDialog... >> onDismiss"
                        )
                    }
                    .build()

                // The transparent background and the 0.8 dim make the custom view float over a
                // darkened screen.
                materialDialog.window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    val params = attributes
                    params.dimAmount = 0.8f
                    attributes = params

                    val container = (decorView as ViewGroup).getChildAt(0)
                    val lp = container.layoutParams as FrameLayout.LayoutParams
                    val metrics = resources.displayMetrics
                    // Worked example on a 1080x2340 screen with a 750x1000 image: w = 907, the
                    // button height is 249, and h = 1965 - 249 = 1716. fitWidth = 1716*750/1000 =
                    // 1287, which is not under 907. fitHeight = 1000*907/750 = 1209, which is
                    // under 1716, so h becomes 1209 and the dialog is 907x1458. A zero image
                    // dimension makes the integer division throw into the outer catch.
                    var w = (metrics.widthPixels * 0.84).toInt()
                    val buttonHeight: Int = (w * 0.275).toInt()
                    var h = (metrics.heightPixels * 0.84).toInt() - buttonHeight
                    // shrink one side so the image keeps its aspect ratio
                    val fitWidth: Int = h * iw / ih
                    val fitHeight: Int = ih * w / iw
                    if (fitWidth < w) {
                        w = fitWidth
                    } else if (fitHeight < h) {
                        h = fitHeight
                    }
                    val dialogHeight = h + buttonHeight
                    lp.width = w
                    lp.height = dialogHeight
                    lp.gravity = Gravity.CENTER
                    container.layoutParams = lp

                    // The dialog's own root background is cleared, so only the image and the
                    // button show over the dim.
                    container.findViewById<View>(R.id.md_root)?.setBackgroundColor(Color.TRANSPARENT)

                    val layoutContainer = materialDialog.findViewById(R.id.container)
                    layoutContainer?.apply {

                        // The inner container takes the same computed size, with zero margins.
                        val lpView = FrameLayout.LayoutParams(w, dialogHeight)
                        lpView.setMargins(0, 0, 0, 0)
                        layoutParams = lpView

                        (materialDialog.findViewById(R.id.closeButton) as ImageView)
                            .setOnClickListener(
                                McdClickGuard.wrap(
                                    View.OnClickListener {
                                        materialDialog.dismiss()
                                    })
                            )

                        val filePath: String? = savedSplash.cache
                        Logger.error(
                            "~!APP(SPLASH)",
                            "showSplashDialog... >> ${savedSplash.image}"
                        )
                        // The cached file path becomes a file URI for ImageUtil.loadImageOrGif.
                        val fileUri: Uri = Uri.fromFile(File(filePath))
                        Logger.error(
                            "~!APP(SPLASH)",
                            "showSplashDialog... >> $fileUri"
                        )

                        (materialDialog.findViewById(R.id.mainImage) as ImageView)
                            .also { imageView ->
                                imageView.setOnClickListener(McdClickGuard.wrap(View.OnClickListener {
                                    // Only a non-empty link is acted on. The tap is logged and
                                    // tracked, then ScreenTransitionUtil resolves the link, and
                                    // the listener dismisses the dialog and navigates.
                                    savedSplash.url?.apply {
                                        if (isNotEmpty()) {
                                            val param: Bundle = Bundle()
                                            param.putString("clickThroughUrl", this)
                                            ContentsManager.logEvent(
                                                "Splash - link clicked",
                                                param
                                            )
                                            FirebaseEvent(savedSplash).logEvent()

                                            TrackUtil.tapSplash(savedSplash)

                                            ScreenTransitionUtil.getScreenInfo(
                                                this,
                                                SplashScreenInfoListener(
                                                    this@HomeNewFragment,
                                                    materialDialog,
                                                    savedSplash
                                                )
                                            )
                                        }
                                    }
                                }))

                                // A successful load sets the next allowed impression to the coming
                                // midnight in Tokyo time, so an image loaded at 15:30 gives 00:00
                                // the next day. It also bumps the impression count and saves both
                                // records. A failed load closes the dialog.
                                ImageUtil.loadImageOrGif(fileUri, imageView) { drawable ->
                                    if (drawable != null) {
                                        Logger.error(
                                            "~!APP(SPLASH)",
                                            "showSplashDialog... >> onSuccess >> $drawable"
                                        )

                                        val now: DateTime =
                                            DateTime
                                                .now(DateTimeZone.forID("Asia/Tokyo"))
                                                .withTime(0, 0, 0, 0)
                                                .plusDays(1)
                                        savedCmsSplash.newImpressionDate = now.toDate()
                                        savedSplash.newImpressionDate = now.toDate()
                                        savedSplash.impressions++
                                        ContentsManager.Preference.setSplashInfo(
                                            savedCmsSplash,
                                            savedSplash
                                        )
                                    } else {
                                        materialDialog.dismiss()
                                    }
                                }
                            }
                        // show() sits inside the window and container blocks, so a missing window
                        // or container view means no dialog is shown.
                        materialDialog.show()
                    }
                }
            }
        } catch (e: Throwable) {
            Logger.error("~!APP(SPLASH)", "showSplashDialog... >> ", e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPendingOrder(event: RefreshPendingOrderEvent) {
        // The same MDS badge refresh as onResetDeliveryOrderEvent.
        if(ProductManager.hasMdsOrder()) {
            setMdsPendingOrder(true)
        }else{
            setMdsPendingOrder(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPointBannerEvent(event: RemoteConfigFetchCompleteEvent) {
        // After a remote-config fetch, the list is redrawn and restricted mode is checked again,
        // so config-driven labels and banners update.
        notifyAdapter()
        applyMMRRestrictedModeIfNeeded()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMdsEtaResolvedEvent(event: MdsEtaResolvedEvent) {
        // With a range, the ETA goes to the banner as a time plus a number of minutes. Without
        // one, it is formatted as "-HH:mm" in the default time zone, for example "-18:05". Nothing
        // happens when there is no MDS order.
        if (ProductManager.hasMdsOrder()) {
            event.rangeMinutes?.let {
                    val time = DateTime(event.etaMillis)
                    homeMopBannerView?.updateMdsPendingOrderBanner(time, it.toInt())
            } ?: run {
                val time = DateTime(event.etaMillis).toString("HH:mm")
                homeMopBannerView?.updateMdsPendingOrderBanner("-$time")
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflates the view binding and binds ButterKnife to the same root; onDestroyView releases
        // the unbinder.
        binding = FragmentHomeNewBinding.inflate(inflater, container, false)
        unbinder = ButterKnife.bind(this, binding.root)
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMdsDelayPopupEvent(event: CloseMdsDelayPopupEvent) {
        // Dismisses the shortage dialog only while it is attached.
        deliveryShortageDialog?.apply {
            if (this.isAdded) dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dtOrderCancelled(event:DTPickupCancelOrderEvent){
        // Switches MainActivity to the store tab and reloads it. After 500 ms the cancel hint is
        // shown, and it is dismissed 1000 ms later, about 1.5 s after the event.
        if (activity is MainActivity) {
            (activity as MainActivity).toStore()
            EventBus.getDefault().post(ReloadStoresTabEvent())
        }

        Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map{
                return@map fragmentManager?.let { MessageDialogFragment.show(
                    it,
                    getString(R.string.product_cancel_order_hint)
                ) }
            }
            .delay(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            it?.dismiss()
        }
    }

    private fun checkRecommendProductSaleState() {
        // Compares the group's cached sale state with the live isOnSale flag. On a change, it
        // stores the new value and redraws row 1, the row that hosts the recommendations, whose
        // order buttons read the cached value. With no cached value, nothing happens.
        val cached = homeViewModel?.recommendProductGroup?.value?.cachedSaleState ?: return
        val fresh = homeViewModel?.recommendProductGroup?.value?.isOnSale
        if (cached != fresh && newsAdapter != null) {
            homeViewModel?.recommendProductGroup?.value?.cachedSaleState = fresh!!
            newsAdapter?.notifyItemChanged(1)
        }
    }

    /**
     * The layout is fixed at construction: a null or non-empty list picks the header layout with
     * recommendations and service cards, and an empty list picks the no-product layout. Later
     * setNewData calls keep that layout.
     */
    private inner class NewsAdapter(var newsList: List<News>?, activity: HomeNewFragment) :
        BaseQuickAdapter<News, BaseViewHolder>(when {
            newsList == null -> {
                R.layout.recommend_new_header_fragment
            }
            newsList?.isEmpty() == false -> {
                R.layout.recommend_new_header_fragment
            }
            else -> {
                R.layout.recommend_no_product_list_fragment
            }
        }, newsList) {


        // Each row sizes its news card to imageSize and loads the image with a centre crop and
        // rounded corners at twice the dimension's radius. The card is shown only away from
        // position 0 and for a non-placeholder item whose id is not 0.
        override fun convert(helper: BaseViewHolder?, item: News?) {
            helper?.apply {
                val gcm_newsLayout = getView<FrameLayout>(R.id.gcm_newsLayout)
                val layoutParams = gcm_newsLayout.layoutParams
                layoutParams.width = imageSize
                getView<FrameLayout>(R.id.gcm_newsLayout).requestLayout()

                val imageURL = item?.getImageUrl()
                val path = item?.getClickThroughUrl()

                val imageCornerRadius = resources.getDimensionPixelSize(R.dimen.news_image_corner_radius).toFloat()
                val imageView = getView<ImageView>(R.id.news_imageview)
                Glide.with(imageView)
                        .load(imageURL)
                        .transform(
                                CenterCrop(),
                                RoundedCorners(imageCornerRadius.toInt() * 2)
                        )
                        .into(imageView)
                setGone(R.id.gcm_newsLayout, layoutPosition != 0 && item !=  null && item.id!=0)
                val productMenuCardView = getView<CardView>(R.id.gcm_newsLayout)
                productMenuCardView.setOnClickListener {
                    if (item == null) return@setOnClickListener
                    ContentsManager.logEvent(AnalyticsEvent.SCREEN_NEWS_ITEM_CLICK, AnalyticsEvent.getClickThroughBundle(path))
                    FirebaseEvent(FirebaseEvent.ContentType.screen_newsdetail, "clicked").logEvent()
                    ScreenTransitionUtil.onClickThroughUrl(path, false)

                    TrackUtil.tapNews(item, helper.adapterPosition)
                }
                // The listener set just above is removed when there is no click-through path, so
                // blank news cards don't react to taps; McdClickGuard.guard is applied only to
                // cards that can be tapped.
                if (path.isNullOrEmpty()) {
                    productMenuCardView.setOnClickListener(null)
                } else {
                    McdClickGuard.guard(productMenuCardView)
                }

                combineVLWithPrice(getView<View>(R.id.cmnVLBadge), getView<View>(R.id.cmnPrice))
                combineTier3PriceLayout(getView<View>(R.id.tier3PriceLayout), getView<View>(R.id.tier3PriceLayoutEn), getView<View>(R.id.tier3PriceLayoutJp))
            }

            if (helper != null) {
                // Recommendations and service cards are bound only in the header layout; the
                // no-product layout gets nothing extra.
                when (mLayoutResId) {
                    R.layout.recommend_new_header_fragment -> {
                        initRecommendProducts(helper)
                        initMDS_KODOAndPointCard(helper)
                    }
                    R.layout.recommend_no_product_list_fragment -> {

                    }
                }
            }
        }

    }

    /** Shows the value-lunch badge only beside a shown price. */
    private fun combineVLWithPrice(vlBadge: View, price: View) {
        // This only ever hides the badge; a visible price leaves the badge as it was.
        if (price.visibility != View.VISIBLE) vlBadge.visibility = View.GONE
    }

    /** Of the tier-3 price layout, shows the English or the Japanese form, by language. */
    private fun combineTier3PriceLayout(layout: View, layoutEn: View, layoutJp: View) {
        layoutEn.visibility = if (LanguageManager.isEnglish()) View.VISIBLE else View.GONE
        layoutJp.visibility = if (!LanguageManager.isEnglish()) View.VISIBLE else View.GONE
    }

    companion object {

        fun newInstance(): HomeNewFragment {
            // The fragment is given an empty Bundle as its arguments.
            val args = Bundle()
            val fragment = HomeNewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/** The splash's link was tapped: tracked as a splash tap. */
private fun Splash.action_click(activity: Activity) = TrackUtil.tapSplash(this)
