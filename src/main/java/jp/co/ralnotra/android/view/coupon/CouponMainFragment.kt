/*
 * Runs the coupon screen: a tabbed ViewPager of coupon categories sits above a bottom-sheet tray,
 * in one of two modes picked from CouponViewModel's data source. In normal mode the tray lists
 * redeemed coupons on a blurred sheet, with a shared countdown text and a QR-code link. In CLR
 * mode it shows a reservation cart that CLRViewModel fills through the delegate callbacks, with
 * drive-thru and counter buttons. Coupon data comes back through EventBus handlers after
 * loadCoupons, and onCouponListEvent chooses the tab from a saved category, a deep link, remote
 * config or the time of day. Visibility callbacks save and restore the category, take in pending
 * deep links and sticky store-use events, and defer the loading overlay. Flags such as
 * pendingShowCartAfterAdd, isAddingCoupon, isAdjustingQuantity and suppressMaskUpdates carry state
 * from a user action to the later callback that settles it.
 */
package jp.co.ralnotra.android.view.coupon

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.tbruyelle.rxpermissions2.RxPermissions
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.AppCache
import jp.co.ralnotra.android.cache.CLRCache
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.FragmentCouponMainBinding
import jp.co.ralnotra.android.event.CouponLoadErrorEvent
import jp.co.ralnotra.android.event.CouponShowErrorEvent
import jp.co.ralnotra.android.event.RemoteConfigFetchCompleteEvent
import jp.co.ralnotra.android.event.clr.CLRCartExpandEvent
import jp.co.ralnotra.android.event.clr.CLRCartUpdateEvent
import jp.co.ralnotra.android.event.coupon.CLRCartLockedEvent
import jp.co.ralnotra.android.event.coupon.CLRCouponCancelRequestEvent
import jp.co.ralnotra.android.event.coupon.CLRCouponUseCompleteEvent
import jp.co.ralnotra.android.event.coupon.CLRCouponUseRequestEvent
import jp.co.ralnotra.android.event.coupon.CLRStoreUseCouponEvent
import jp.co.ralnotra.android.event.coupon.CouponAbandonedEvent
import jp.co.ralnotra.android.event.coupon.CouponBadgeEvent
import jp.co.ralnotra.android.event.coupon.CouponBannerClickEvent
import jp.co.ralnotra.android.event.coupon.CouponCancelEvent
import jp.co.ralnotra.android.event.coupon.CouponListEvent
import jp.co.ralnotra.android.event.coupon.CouponShowRegisterDialogEvent
import jp.co.ralnotra.android.event.coupon.CouponStoreChangedEvent
import jp.co.ralnotra.android.event.coupon.CouponTimerUpdateEvent
import jp.co.ralnotra.android.event.coupon.CouponToMobileStoreEvent
import jp.co.ralnotra.android.event.coupon.CouponUseCompleteEvent
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.event.login.InitEvent
import jp.co.ralnotra.android.job.SettingJob
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.kotlinx.isBreakfast
import jp.co.ralnotra.android.kotlinx.isClrBreakfastUnredeemable
import jp.co.ralnotra.android.kotlinx.isDailyAllDay
import jp.co.ralnotra.android.kotlinx.isDinner
import jp.co.ralnotra.android.kotlinx.isLunch
import jp.co.ralnotra.android.kotlinx.getRealTags
import jp.co.ralnotra.android.mds.MdsBottomWebFragment
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.model.Notification
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.shouldShowPastChangeoverTimePopup
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.overflow.model.realId
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.overflow.utils.VsConfig
import jp.co.ralnotra.android.util.CLRDataSourceManager
import jp.co.ralnotra.android.util.CouponManager
import jp.co.ralnotra.android.util.FirebaseManager
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.MenuTypeTime
import jp.co.ralnotra.android.util.MutablePair
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.SnowplowTracker
import jp.co.ralnotra.android.util.TimeUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.BaseFragment
import jp.co.ralnotra.android.view.HomeLayerActivity
import jp.co.ralnotra.android.view.clr.CLRCartAdapter
import jp.co.ralnotra.android.view.clr.CLRCartVariables
import jp.co.ralnotra.android.view.clr.CLRDriveThruActivity
import jp.co.ralnotra.android.view.clr.CLRErrorType
import jp.co.ralnotra.android.view.clr.CLRQrcodeActivity
import jp.co.ralnotra.android.view.clr.CLRViewModel
import jp.co.ralnotra.android.view.clr.CLRViewModelDelegate
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.view.mmr.MMRCouponViewModel
import jp.co.ralnotra.android.view.mmr.MMRCouponViewModelDelegate
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements both view-model delegates, so MMRCouponViewModel and CLRViewModel report results by
 * calling methods on this fragment, such as vmUpdateRewards and vmDidUpdateShoppingCart.
 */
class CouponMainFragment :
    BaseFragment(),
    MMRCouponViewModelDelegate,
    CLRViewModelDelegate {
    
    /**
     * Created once in onLazyInitView through ViewModelProvider, so it is kept across fragment view
     * recreation; its reward results come back through vmUpdateRewards.
     */
    var mmrCouponViewModel: MMRCouponViewModel? = null
    /**
     * Inflated in onCreateView. EventBus registration happens in onStart, which runs later, so the
     * subscriber methods that touch binding run only after it is set.
     */
    lateinit var binding: FragmentCouponMainBinding

    /**
     * Built by setupCouponViewPager, or by checkDeepLinkData if a deep link arrives first; most
     * handlers return early or use safe calls while it is still null.
     */
    private var couponPagerAdapter: CouponPagerAdapter? = null

    /**
     * Taken from binding.bottomSheet in initTrayView; every state change goes through a safe call
     * because handlers can run before that.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    /**
     * Target coupon built from a deep link in checkDeepLinkData; onInitEvent passes it to
     * couponViewModel.loadCoupons and then clears it.
     */
    private var targetCoupon: PendingUseCoupon? = null

    /**
     * Set by onShowRegisterDialogEvent; it is used only while the user is logged in and is cleared
     * after deep-link handling or leaveMaintenance.
     */
    private var pendingUseCoupon: PendingUseCoupon? = null

    /**
     * Adapter for the normal-mode tray of redeemed coupons; CLR mode uses clrCartAdapter instead.
     */
    private var couponTrayAdapter: BaseQuickAdapter<CouponRedeemed, BaseViewHolder>? = null

    /**
     * One entry per tray view holder that shows a timer: first is whether the row is attached to
     * the window, second renders a countdown text into that row. The couponExpireTimeData observer
     * calls only the entries whose flag is true.
     */
    private val countDowns =
        mutableMapOf<BaseViewHolder, MutablePair<Boolean, (String?) -> Unit>>()

    private var widthPixels: Int = 0

    /**
     * True only when the user opened the tray by tapping its header; hideRvCouponsTray will not
     * collapse the sheet while it is set.
     */
    private var clickedExpand: Boolean = false
    
    /**
     * Category of the last analytics call made by sendEvent. It supplies the cancel-event tag and,
     * in onSupportInvisible, the category to restore. leaveMaintenance resets it to null.
     */
    private var lastSendCategory: CouponPagerAdapter.Category? = null
    /**
     * Set while ClrCartConfirmDialog is open so that the sheet callbacks leave the mask alone when
     * the sheet collapses for the dialog; both dialog buttons clear it.
     */
    private var suppressMaskUpdates = false

    /**
     * Current page index, -1 until a page is chosen; onPageSelected keeps it up to date.
     */
    private var selectedIndex: Int = -1

    /**
     * Category requested by a deep link, lowercased, with "kodo" mapped to "Coupon_Type_KODO". The
     * next onCouponListEvent uses it once and clears it.
     */
    private var deepLinkSelectedSubCategory: String? = null

    /**
     * Set when checkDeepLinkData runs and cleared on pause, on invisibility and on a banner click.
     */
    var isCheckedDeeplink: Boolean = false

    /**
     * When true and no deep link is waiting, onSupportVisible reloads coupons once and clears it.
     */
    var needReload: Boolean = false

    /**
     * Copy of the last deep-link target; unlike targetCoupon, checkDeepLinkData does not clear it
     * after use.
     */
    var newTargetCoupon: PendingUseCoupon? = null

    /**
     * Becomes true after a tab click, a drag, a deep-link category or a store-use jump. From then
     * on onCouponListEvent keeps the user's category instead of choosing one by time of day or
     * remote config.
     */
    private var isMoveByDeeplinkOrUserDrag = false

    /**
     * Created in onLazyInitView before checkRequestNotificationPermission, which may call
     * requestNotificationPermission and read it.
     */
    private lateinit var rxPermissions: RxPermissions

    /**
     * Holds the permission-request subscription; requestNotificationPermission replaces it and
     * onDestroy disposes it.
     */
    var compositeDisposable: CompositeDisposable? = null

    /**
     * Stops the tray from auto-expanding on the first load of the list or cart; reloadList and
     * vmDidUpdateShoppingCart clear it.
     */
    private var isFirstLoad: Boolean = true

    /**
     * Deadline in epoch seconds for the abandoned-coupon report, or null when disarmed;
     * resetAbandonedCouponEventCounter arms it and checkAbandonedCouponEventCounter reads it.
     */
    private var abandonedCouponEventCounter: Long? = 0L

    /**
     * Created on demand by setupClrMode; it stays null in normal mode, so CLR calls go through
     * safe calls.
     */
    private var clrVm: CLRViewModel? = null
    private var clrCartAdapter: CLRCartAdapter? = null
    /**
     * Set by setupClrMode; the extra sheet callback added there updates the close label only while
     * this is true.
     */
    private var forceClrUI: Boolean = false
    /**
     * Set when the user changes a quantity or removes an item. Buttons stay disabled until
     * vmDidUpdateShoppingCart or resetClrLoadingStates clears it.
     */
    private var isAdjustingQuantity: Boolean = false
    /**
     * Store-use request taken from the sticky EventBus event; processPendingClrStoreUseCoupon
     * consumes it after coupons are loaded.
     */
    private var pendingClrStoreUseCoupon: CLRStoreUseCouponEvent? = null
    /**
     * Makes the CLR follow-up in onCouponListEvent run once per load cycle;
     * checkPendingClrStoreUseCoupon resets it to force one more cycle.
     */
    private var hasLoadedClrCartsAfterCoupons: Boolean = false
    /**
     * Asks for the cart to auto-expand once the next cart update arrives, even on first load. It
     * is cleared after use, on failure and when the fragment turns invisible.
     */
    private var pendingShowCartAfterAdd = false
    /**
     * Makes onCloseCouponTrayEvent ignore the single close event that follows a tray cancel click.
     */
    private var isCouponTrayCancelClicked = false
    /**
     * Time in milliseconds of the last automatic expand; in CLR mode, non-touch close events
     * within 3000 ms of it are ignored.
     */
    private var lastAutoExpandAt = 0L
    private val clrCategoryLogTag = "MMR_CLR_CATEGORY"
    /**
     * True while an add request is in flight; the next vmDidUpdateShoppingCart hides the loading
     * overlay and clears it.
     */
    private var isAddingCoupon = false
    /**
     * Id posted with CLRCouponUseCompleteEvent when the add result arrives in vmDidAddCoupon. It
     * is the offer instance id when one exists, otherwise the coupon id.
     */
    private var addingCouponTrackingId: String? = null

    // Countdown text shared by all visible tray timers
    private var couponExpireTimeData = MutableLiveData<String?>(null)


    /**
     * Tab index that analytics last reported while visible. It starts at -1, which sendEvent
     * reports as page 0.
     */
    private var eventIndex = -1

    /**
     * Subcategory of the page last selected or saved on invisibility; onCouponListEvent uses it
     * once to restore the tab, and updateClrHowtoBannerVisibility reads it.
     */
    private var savedSubCategory: String? = null

    /**
     * Set when showLoading is called while the fragment is not visible, so that onSupportVisible
     * shows the overlay later.
     */
    private var needShowLoadingWhenVisible = false

    var loadingCoupon = false

    /**
     * Built on first access with the coupon store id read at that moment; later changes to
     * StoreCache.couponStore do not change the argument given here.
     */
    private val couponViewModel: CouponViewModel by lazy {
        CouponViewModel(
            storeId = StoreCache.couponStore?.id?.toString()
        )
    }
    /**
     * Copy of the last event.couponList. It feeds the QR tracking flag and, when empty, makes
     * checkDeepLinkData trigger a load.
     */
    private var couponList: ArrayList<Coupon> = ArrayList()

    /**
     * Arms the deadline as now plus the remote-config delay. For example, now 1,000,000 s and a
     * delay of 600 s gives 1,000,600.
     */
    private fun resetAbandonedCouponEventCounter() {
        abandonedCouponEventCounter =
            (System.currentTimeMillis() / 1000) + RemoteConfigManager.getAbandonedCouponSeconds()
    }

    /**
     * Called from onSupportInvisible. If the deadline has passed it reports abandoned coupons, and
     * it always disarms afterwards, so each visible period reports at most once.
     */
    private fun checkAbandonedCouponEventCounter() {
        if (abandonedCouponEventCounter != null) {
            val current = System.currentTimeMillis() / 1000
            val target = abandonedCouponEventCounter

            // The counter is a mutable property, so it is not smart-cast; the elvis operator binds
            // tighter than >=, which makes this current >= (target ?: 0).
            if (current >= target ?: 0) {
                TrackUtil.abandonedCoupons()
            }
            abandonedCouponEventCounter = null
        }
    }

    /**
     * Takes a sticky store-use request posted before this screen was ready and keeps it until the
     * coupon list has arrived.
     */
    private fun checkPendingClrStoreUseCoupon() {
        val stickyEvent = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(
            jp.co.ralnotra.android.event.coupon.CLRStoreUseCouponEvent::class.java
        )
        if (stickyEvent != null) {
            // Removing the sticky event means the request is handled once, even though this runs
            // again on each onSupportVisible.
            org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(stickyEvent)
            pendingClrStoreUseCoupon = stickyEvent
            // If the one-time CLR follow-up for the current load already ran, this resets it and
            // reloads, so the next onCouponListEvent processes the request.
            if (hasLoadedClrCartsAfterCoupons) {
                hasLoadedClrCartsAfterCoupons = false
                loadCoupons()
            }
        }
    }

    /**
     * On Android 13 and later, requests POST_NOTIFICATIONS only when it is denied and AppCache
     * shows no earlier request.
     */
    private fun checkRequestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!AppCache.hasRequestNotification) {
                activity?.let {
                    // The flag is set before the check, so this path asks at most once whatever
                    // the user answers.
                    AppCache.hasRequestNotification = true
                    if (ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        requestNotificationPermission()
                    }
                }
            }
        }
    }

    /**
     * Inflates the binding without attaching it to the container; the view tree is built later in
     * onLazyInitView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCouponMainBinding.inflate(
            inflater,
            container,
            false
        )
        // A cart confirmation dialog restored after recreation gets its listener again.
        (childFragmentManager.findFragmentByTag(ClrCartConfirmDialog::class.java.simpleName) as? ClrCartConfirmDialog)
            ?.let { it.setOnButtonClickListener(clrCartConfirmListener(it.isDriveThru)) }
        return binding.root
    }

    /**
     * Order matters: initTrayView must create behavior before setupClrMode adds its own sheet
     * callback and sets the peek height, and rxPermissions must exist before the permission check.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        if (mmrCouponViewModel == null) {
            // ViewModelProvider returns an existing view model without calling the factory, so
            // also rebinds its delegate to this fragment instance.
            mmrCouponViewModel = ViewModelProvider(
                this,
                ViewModelFactory { MMRCouponViewModel(delegate = this) }
            ).get(MMRCouponViewModel::class.java).also { it.delegate = this }
        }
        mmrCouponViewModel?.loadData()
        
        // The pager starts hidden; onCouponListEvent or onErrorEvent makes it visible.
        setupCouponViewPager()
        initCouponTrayAdapter()
        
        initTrayView()
        
        // CLR mode is switched on here only when the data source already says CLR; otherwise the
        // normal tray set up by initTrayView stays.
        if (couponViewModel.getCurrentDataSource() == CouponViewModel.CouponDataSource.CLR) {
            setupClrMode()
        }

        widthPixels = resources.displayMetrics.widthPixels

        rxPermissions = RxPermissions(this)
        checkRequestNotificationPermission()
        // Catches a store-use request posted while this fragment was not yet initialised.
        checkPendingClrStoreUseCoupon()
    }

    /**
     * In CLR mode with the banner not dismissed, the banner is hidden on the "Coupon_Type_KODO"
     * category and shown on any other one.
     */
    private fun updateClrHowtoBannerVisibility() {
        if (!isCLRDataSource() || AppCache.isClrHowtoBannerDismissed) {
            return
        }
        val isKodoCategory = savedSubCategory == "Coupon_Type_KODO"
        val bannerRoot = binding.clrHowtoBanner.root
        if (isKodoCategory) {
            bannerRoot.visibility = View.GONE
            binding.pager.setPadding(0, 0, 0, 0)
        } else {
            bannerRoot.visibility = View.VISIBLE
            // The banner height is known only after layout, so the pager's bottom padding is set
            // in a posted runnable; clipToPadding false lets pages scroll under the banner.
            bannerRoot.post {
                val bannerHeight = bannerRoot.height
                binding.pager.setPadding(0, 0, 0, bannerHeight)
                binding.pager.clipToPadding = false
            }
        }
    }

    /**
     * Minutes since local midnight; 07:45 gives 7 * 60 + 45 = 465.
     */
    private fun getNowMinutesOfDay(): Int {
        val cal = Calendar.getInstance()
        return cal[Calendar.HOUR_OF_DAY] * 60 + cal[Calendar.MINUTE]
    }

    /**
     * Formats minutes as two-digit hours and minutes, for example 465 gives "07:45"; coerceAtLeast
     * turns negative parts into 0.
     */
    private fun formatMinutesToHHmm(min: Int): String {
        val h = (min / 60).coerceAtLeast(0)
        val m = (min % 60).coerceAtLeast(0)
        return String.format(Locale.JAPAN, "%02d:%02d", h, m)
    }
    /**
     * Result of resolvePreferredSubCategory: the chosen tab key plus the reason, the time and the
     * day-part windows that led to it.
     */
    private data class PreferredCategoryDecision(
        val selectedSubCategory: String?,
        val reason: String,
        val nowMinutes: Int,
        val candidateDistances: List<String>
    )
    /**
     * Chooses the tab in which to show a coupon from its hm and day-part flags, using the current
     * time when more than one part applies. For example, a lunch-and-dinner coupon at 19:00 (1140)
     * goes to "dinner" and at 12:00 (720) to "lunch".
     */
    private fun resolvePreferredSubCategory(coupon: Coupon, currentSubCategory: String?): PreferredCategoryDecision {
        val now = getNowMinutesOfDay()
        /**
         * The hm flag wins over every day-part flag.
         */
        if (coupon.isHm) {
            return PreferredCategoryDecision(
                selectedSubCategory = "hm",
                reason = "hm_priority",
                nowMinutes = now,
                candidateDistances = emptyList()
            )
        }

        val inBreakfast = coupon.isBreakfast
        val inLunch = coupon.isLunch
        val inDinner = coupon.isDinner
        val isAllDay = coupon.isDailyAllDay
        // Day parts in minutes of the day: breakfast [300,630), lunch [630,1020), dinner [1020,1740)
        if (isAllDay || (inBreakfast && inLunch && inDinner)) {
            // Any time outside breakfast and lunch falls to "dinner", including early hours such
            // as 02:00 (120), because the dinner window's end 1740 lies past 1440.
            val selectedSubCategory = if (now in 300 until 630) {
                "breakfast"
            } else if (now in 630 until 1020) {
                "lunch"
            } else {
                "dinner"
            }
            return PreferredCategoryDecision(
                selectedSubCategory = selectedSubCategory,
                reason = if (isAllDay) "all_day_by_time" else "matched_daypart",
                nowMinutes = now,
                candidateDistances = listOf("breakfast:[300,630)", "lunch:[630,1020)", "dinner:[1020,1740)")
            )
        }
        /**
         * Single-part coupons go to that part. Two-part coupons go to the earlier part while now
         * lies inside it and to the later part otherwise.
         */
        val selectedSubCategory: String?
        if (inBreakfast && !inLunch && !inDinner) {
            selectedSubCategory = "breakfast"
        } else if (!inBreakfast && inLunch && !inDinner) {
            selectedSubCategory = "lunch"
        } else if (!inBreakfast && !inLunch && inDinner) {
            selectedSubCategory = "dinner"
        } else if (inBreakfast && inLunch && !inDinner) {
            selectedSubCategory = if (now in 300 until 630) "breakfast" else "lunch"
        } else if (inBreakfast && !inLunch && inDinner) {
            selectedSubCategory = if (now in 300 until 630) "breakfast" else "dinner"
        } else if (inLunch && inDinner && !inBreakfast) {
            // For lunch plus dinner the test is 300 until 1020, so a morning time such as 08:00
            // (480) also picks "lunch".
            selectedSubCategory = if (now in 300 until 1020) "lunch" else "dinner"
        } else {
            // No day-part flags at all keeps the category the coupon was found in.
            selectedSubCategory = currentSubCategory
        }
        /**
         * Lists the windows of the flags that are set; they only go into the decision record.
         */
        val distances = mutableListOf<String>()
        if (inBreakfast) {
            distances.add("breakfast:[300,630)")
        }
        if (inLunch) {
            distances.add("lunch:[630,1020)")
        }
        if (inDinner) {
            distances.add("dinner:[1020,1740)")
        }
        /**
         * The reason comes from comparing with currentSubCategory, so a day-part pick that equals
         * the category the coupon was found in is also labelled
         * "no_daypart_candidate_use_fallback".
         */
        return PreferredCategoryDecision(
            selectedSubCategory = selectedSubCategory,
            reason = if (selectedSubCategory == currentSubCategory) {
                "no_daypart_candidate_use_fallback"
            } else {
                "matched_daypart"
            },
            nowMinutes = now,
            candidateDistances = distances
        )
    }

    /**
     * Creates the pager adapter with tabs hidden and the pager invisible until the first list
     * event or error arrives.
     */
    private fun setupCouponViewPager() {
        binding.tabs.visibility = View.GONE
        binding.pager.visibility = View.INVISIBLE
        couponPagerAdapter = CouponPagerAdapter(childFragmentManager, context, false, true)
        // A limit of count - 1 keeps every page alive, so pagerUpdate and updateAllFragments reach
        // pages that are off screen.
        binding.pager.offscreenPageLimit = couponPagerAdapter!!.count - 1
        binding.pager.adapter = couponPagerAdapter
        binding.tabs.setViewPager(binding.pager)
        // A tab click counts as a user-driven page move
        binding.tabs.setOnClickTabListener { _, _ ->
            isMoveByDeeplinkOrUserDrag = true
        }
    }

    /**
     * Builds the normal-mode tray adapter, connects its rows to the shared countdown LiveData and
     * handles tray cancel clicks.
     */
    private fun initCouponTrayAdapter() {
        couponTrayAdapter =
            object : BaseQuickAdapter<CouponRedeemed, BaseViewHolder>(
                R.layout.layout_item_rv_coupon_tray_new,
                null
            ) {
                override fun convert(helper: BaseViewHolder, item: CouponRedeemed) {
                    helper.setText(R.id.tvTrayCouponTitle, item.title ?: "")
                        .setText(R.id.tvTrayCouponId, item.redemptionText ?: "")
                        .setText(
                            R.id.tvTrayCouponPrice,
                            CommonUtils.getFormattedAmount(item.typeText?.replace("\uffe5", "") ?: "")
                        )
                    // The price unit label appears only when typeText has content.
                    helper.setVisible(R.id.priceUnit, !item.typeText.isNullOrEmpty())

                    val timerLayout =
                        helper.getView<ViewGroup>(R.id.couponCountDownTimeLayout)
                    val timerText = helper.getView<TextView>(R.id.tvCouponCountDownTime)

                    // Only "Silver" and "Gold" count as not to-go; "Blue", any other value and
                    // null all give true.
                    val isToGoCoupon = TextUtils.equals(item.offerTypeColor, "Blue") ||
                            !TextUtils.equals(
                                item.offerTypeColor, "Silver"
                            ) && !TextUtils.equals(item.offerTypeColor, "Gold")

                    helper.getView<TextView>(R.id.tvTrayCouponCancel).apply {
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
                        paint.isAntiAlias = true //抗锯齿
                    }

                    // Silver or Gold coupons and coupons for which CouponManager wants a timer get
                    // the countdown row and the delete label; other coupons get the cancel label
                    // and no timer.
                    if (CouponManager.isShowTimer(item) || !isToGoCoupon) {
                        // Reuses the closure already stored for this holder. The closure captures
                        // this holder's own timer views, so rebinding the same holder to another
                        // item stays consistent.
                        val runCountDown =
                            countDowns.get(helper)?.second ?: { text: String? ->
                                if (!TextUtils.isEmpty(text)) {
                                    // Empty or null text is ignored and leaves the row as it was;
                                    // otherwise the change is posted to the next animation frame.
                                    timerLayout.postOnAnimation {
                                        timerLayout?.visibility =
                                            if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                                        timerText?.text = text
                                    }
                                }
                            }
                        // Registers a holder only once, marked as attached, so repeated binds do
                        // not replace the stored function.
                        if (countDowns.get(helper) == null) {
                            countDowns.put(
                                helper,
                                MutablePair(true, runCountDown)
                            )
                        }
                        // Shows the latest known countdown at once instead of waiting for the next
                        // timer event.
                        runCountDown(couponExpireTimeData.value)
                        helper.setText(
                            R.id.tvTrayCouponCancel,
                            getString(R.string.coupon_delete)
                        )
                    } else {
                        // Rows without a timer drop their entry so the observer stops writing into
                        // them after recycling.
                        countDowns.remove(helper)
                        timerLayout.visibility = View.GONE
                        helper.setText(
                            R.id.tvTrayCouponCancel,
                            getString(R.string.coupon_cancel)
                        )
                    }
                    helper.addOnClickListener(R.id.tvTrayCouponCancel)
                }

                override fun onViewAttachedToWindow(holder: BaseViewHolder) {
                    super.onViewAttachedToWindow(holder)
                    // Attach and detach only flip the flag; entries stay in the map and resume
                    // updating when the row scrolls back.
                    countDowns.get(holder)?.first = true
                }

                override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
                    super.onViewDetachedFromWindow(holder)
                    countDowns.get(holder)?.first = false
                }
            }
        
        // Observe countdown changes
        couponExpireTimeData.observe(this) { time ->
            countDowns.forEach { (_, timeAndFunction) ->
                if (timeAndFunction.first) {
                    // Runs from the couponExpireTimeData observer. It is registered with the
                    // fragment as lifecycle owner, so values are delivered only while the fragment
                    // is at least started.
                    timeAndFunction.second.invoke(time)
                }
            }
        }
        
        couponTrayAdapter?.bindToRecyclerView(binding.rvCouponsTray)
        // Handles tray cancel taps: it records the counter, finds the first coupon sharing the
        // row's mergedId, tracks the removal and posts CouponCancelEvent. Rows with an empty
        // mergedId only record the counter.
        couponTrayAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvTrayCouponCancel) {
                TrackUtil.removeSingleCounterCoupon()
                val item = adapter.getItem(position) as? CouponRedeemed
                if (item != null && !item.mergedId.isNullOrEmpty()) {
                    //find first coupon by merge id
                    val couponFirst = CouponManager.getFirstCoupon(item.mergedId)
                    couponFirst?.let {
                        // Snowplow: remove_coupon from the coupon tray
                        val storeId = StoreCache.couponStore?.id ?: 0
                        // Snowplow positions are 1-based, so adapter position 0 is sent as 1; a
                        // missing coupon store sends store id 0.
                        SnowplowTracker.trackRemoveCoupon(
                            screenName = "cart_coupons",
                            coupon = it,
                            storeId = storeId,
                            position = position + 1
                        )
                        val event = CouponCancelEvent()
                        event.tag =
                            (lastSendCategory?.tabTitle ?: "")
                        // Before any analytics call has set lastSendCategory, the tag falls back
                        // to the category of the currently selected page.
                        if (event.tag == "") {
                            event.tag = (couponPagerAdapter?.getPageCategory(selectedIndex)?.tabTitle
                                ?: "")
                        }
                        event.coupon = it
                        // Set just before posting so that onCloseCouponTrayEvent swallows the next
                        // close event and the tray stays open.
                        isCouponTrayCancelClicked = true
                        EventBus.getDefault().post(event)
                    }
                }
            }
        }
    }

    /**
     * Styles the sheet for the current mode, collapses it, and wires the header toggle, the mask
     * and the QR link.
     */
    private fun initTrayView() {
        binding.apply {
            if (!isCLRDataSource()) {
                setupBlurView()
                dividerLine.setBackgroundResource(R.color.color_d8)
            } else {
                disableBlurView()
                dividerLine.setBackgroundResource(R.color.c_e0)
            }
            // behavior is created here; setupClrMode later adds a second callback to the same
            // instance and changes its peek height.
            behavior = BottomSheetBehavior.from(bottomSheet)
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            // Consume clicks on the sheet content
            bottomSheetContentLayout?.setOnClickListener {}
            // Header taps toggle the sheet; clickedExpand records a user-opened tray so
            // hideRvCouponsTray leaves it open.
            couponsTrayTopLayout?.setOnClickListener {
                if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    clickedExpand = false
                    TrackUtil.toggleCouponBin(false)
                    behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    clickedExpand = true
                    TrackUtil.toggleCouponBin(true)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // On each settle the arrow follows the state and the mask follows it unless a CLR
            // confirmation dialog is open; CLR mode also rechecks drive-thru availability on each
            // open and close.
            behavior?.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            ivCouponsArrow?.setImageResource(R.drawable.ic_arrow_down_black)
                            if (!suppressMaskUpdates) {
                                setMaskViewVisibility(true)
                            }
                            if (isCLRDataSource()) {
                                clrVm?.checkDriveThruAvailability()
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            ivCouponsArrow?.setImageResource(R.drawable.ic_arrow_up_black)
                            if (!suppressMaskUpdates) {
                                setMaskViewVisibility(false)
                            }
                            if (isCLRDataSource()) {
                                clrVm?.checkDriveThruAvailability()
                            }
                        }
                    }
                }

                // slideOffset is 0 when collapsed and 1 when expanded, so the mask appears as soon
                // as the sheet starts to rise; a gone sheet or an open confirmation dialog leaves
                // the mask alone.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    if (binding.bottomSheet?.visibility != View.GONE) {
                        if (suppressMaskUpdates) return
                        setMaskViewVisibility(slideOffset > 0.0f)
                    }
                }
            })
            tvShowQrcode.apply {
                paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
                paint.isAntiAlias = true //抗锯齿
            }
            // Hands the merged ids of all tray rows to CouponQrcodeActivity; an empty tray sends
            // an empty list.
            tvShowQrcode.setOnClickListener {
                val data = couponTrayAdapter?.data ?: emptyList<CouponRedeemed>()
                val mergeids = ArrayList(data.map { it.mergedId })
                activity?.let { ac ->
                    val intent = Intent(ac, CouponQrcodeActivity::class.java)
                    intent.putStringArrayListExtra("extra_coupon_merged_ids", mergeids)
                    // A negative request code means no result is delivered back to
                    // onActivityResult.
                    ac.startActivityForResult(intent, -1)
                }

                // The tracking flag is true when any tray coupon id matches an hm coupon in the
                // last loaded couponList.
                val myCouponIds = data.map { it.couponId }.toSet()
                val validHmCouponIds = couponList.filter { it.isHm }.map { it.couponId }.toSet()
                TrackUtil.displayCouponQrCode(data, validHmCouponIds.intersect(myCouponIds).isNotEmpty())
            }
            // Remote config can hide the QR link altogether.
            if(RemoteConfigManager.skipQrcodeScanGo()) {
                tvShowQrcode.visibility = View.GONE
            }
            // Tapping the mask collapses the sheet and forgets the user expand.
            maskView.setOnClickListener {
                clickedExpand = false
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Blurs the content layout behind the sheet with radius 25 and redraws with the content's
     * background; a failure is logged and the sheet keeps its plain drawable.
     */
    private fun setupBlurView() {
        try {
            val blurViews = listOf<BlurView>(binding.bottomSheet)
            val targetView = binding.contentLayout
            val windowBackground = targetView.background

            blurViews.forEach { blurView ->
                blurView?.let {
                    it.setBackgroundResource(R.drawable.bg_coupon_sheet)
                    // setHasFixedTransformationMatrix(false) keeps the blur matched while the
                    // sheet moves.
                    it.setupWith(targetView)
                        .setFrameClearDrawable(windowBackground)
                        .setBlurAlgorithm(RenderScriptBlur(context))
                        .setBlurRadius(25f)
                        .setBlurEnabled(true)
                        .setHasFixedTransformationMatrix(false)
                }
            }
        } catch (e: Exception) {
            Logger.error("CouponMainFragment", "Failed to setup BlurView: ${e.message}")
        }
    }
    
    /**
     * Turns blur off and gives the sheet an opaque white background for CLR mode.
     */
    private fun disableBlurView() {
        try {
            val blurViews = listOf<BlurView>(binding.bottomSheet)
            blurViews.forEach { blurView ->
                blurView?.let {
                    it.setBlurEnabled(false)
                    // 切换为无半透明的纯白背景
                    it.setBackgroundResource(R.drawable.bg_coupon_sheet_white)
                }
            }
        } catch (e: Exception) {
            Logger.error("CouponMainFragment", "Failed to disable BlurView: ${e.message}")
        }
    }

    /**
     * Shows or hides the CLR tray. Work happens only when the visibility actually changes, so
     * repeated calls with the same value do nothing.
     */
    fun setClrTrayVisible(visible: Boolean, reason: String) {
        val currentVis = binding.bottomSheet.visibility
        val targetVis = if (visible) View.VISIBLE else View.GONE
        when (currentVis) {
            View.VISIBLE -> "VISIBLE"
            View.INVISIBLE -> "INVISIBLE"
            View.GONE -> "GONE"
            else -> "UNKNOWN($currentVis)"
        }
        if (binding.bottomSheet.visibility != targetVis) {
            binding.bottomSheet.visibility = targetVis

            // 可见时按PeekHeight撑起列表底部填充，避免列表被底部区域遮挡
            val peekHeight = if (visible && behavior != null) behavior!!.peekHeight else 0
            // Every CouponFragment page gets the new padding; with the CLR peek height of dp_55 a
            // visible tray adds that many pixels, and a hidden one resets to 0.
            couponPagerAdapter?.let { adapter ->
                for (i in 0 until adapter.count) {
                    val item = adapter.getItem(i)
                    if (item is CouponFragment) {
                        item.updateRecyclerViewBottomPadding(peekHeight)
                    }
                }
            }
        }
    }

    /**
     * Applies a deep-link bundle: it selects the requested category page and, when ids are
     * present, builds a PendingUseCoupon. A null bundle clears deep-link state and reloads.
     */
    fun checkDeepLinkData(bundle: Bundle?) {
        isCheckedDeeplink = true
        newTargetCoupon = null
        var index = selectedIndex
        if (bundle != null) {
            if (couponPagerAdapter == null) {
                val adapter = CouponPagerAdapter(childFragmentManager, context, true, true)
                couponPagerAdapter = adapter
                binding.apply {
                    pager.adapter = couponPagerAdapter
                    tabs.setViewPager(pager)
                    pager.offscreenPageLimit =
                        (couponPagerAdapter?.count ?: 0) - 1
                }
            }
            // The key is lowercased before mapping, so "KODO" and "kodo" both become
            // "Coupon_Type_KODO"; a missing key stays null.
            deepLinkSelectedSubCategory = bundle.getString(KEY_INTENT_COUPON_CATEGORY)?.lowercase().let { cat ->
                if (cat == "kodo") {
                    "Coupon_Type_KODO"
                } else {
                    cat
                }
            }
            deepLinkSelectedSubCategory?.let {
                // With no adapter the index becomes 0; without a category, the current
                // selectedIndex is kept.
                index = couponPagerAdapter?.subCategory2Position(it) ?: 0
            }
            // A target is built only for a usable index and when the bundle carries "i1", "i2" or
            // "code".
            if (index != -1 &&
                (bundle.containsKey(KEY_INTENT_COUPON_MISERU_ID) ||
                        bundle.containsKey(KEY_INTENT_COUPON_KAZASU_ID) ||
                        bundle.containsKey("code"))
            ) {
                try {
                    val page = couponPagerAdapter?.getPageCategory(index)
                    // A missing id reads back the default string of Int.MIN_VALUE, which parses to
                    // Int.MIN_VALUE.
                    val misuId = bundle.getString(
                        KEY_INTENT_COUPON_MISERU_ID,
                        Int.MIN_VALUE.toString()
                    )
                    val kazasuId = bundle.getString(
                        KEY_INTENT_COUPON_KAZASU_ID,
                        Int.MIN_VALUE.toString()
                    )
                    val code = bundle.getString(
                        "code",
                        ""
                    )

                    var miseruIdInt = if (!misuId.isNullOrEmpty()) {
                        // A non-numeric id throws NumberFormatException here; the catch below ends
                        // target building, and the page switch after it still runs.
                        misuId.toInt()
                    } else {
                        Int.MIN_VALUE
                    }
                    // A non-empty "code" replaces the "i1" value; "456" gives 456, and text that
                    // does not parse gives 0.
                    if (code.isNotEmpty()) {
                        miseruIdInt = try {
                            code.toInt()
                        } catch (e: Exception) {
                            0
                        }
                    }

                    val kazasuIdInt = if (!kazasuId.isNullOrEmpty()) {
                        kazasuId.toInt()
                    } else {
                        Int.MIN_VALUE
                    }

                    val subCategory = page?.subCategory
                    // Both ids become "0:<id>", for example 123 gives "0:123" and a missing id
                    // gives "0:-2147483648".
                    val _misuId = String.format(Locale.ENGLISH, "%d:%d", 0, miseruIdInt)
                    val _kazasuId = String.format(Locale.ENGLISH, "%d:%d", 0, kazasuIdInt)
                    targetCoupon = PendingUseCoupon(subCategory, _misuId, _kazasuId)
                    newTargetCoupon = targetCoupon
                    if (activity != null) {
                        activity?.apply {
                            if (!isFinishing) {
                                // A logged-in user with a pending register-dialog coupon has the
                                // adapter's list event cleared to null.
                                if (ContentsManager.Preference.getLoginType() ==
                                    ContentsManager.Preference.LoginType.LoggedIn &&
                                    pendingUseCoupon != null
                                ) {
                                    couponPagerAdapter?.setCouponListEvent(null)
                                }
                                // Both targets are cleared whenever the activity is alive;
                                // newTargetCoupon keeps the deep-link value.
                                targetCoupon = null
                                pendingUseCoupon = null
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                }
            }
            // The field follows the pager so later handlers see the deep-link page.
            binding.pager.setCurrentItem(index)
            selectedIndex = index
            // Loads only if nothing has been loaded yet; otherwise the existing list stays on the
            // new page.
            if (couponList.isEmpty()) {
                loadCoupons()
            }
        } else {
            // With no bundle, any earlier deep-link category is dropped before the reload.
            deepLinkSelectedSubCategory = null
            newTargetCoupon = null
            loadCoupons()
        }
    }

    /**
     * Shows the overlay, or defers it while invisible, and asks the view model for coupons;
     * onCouponListEvent or onErrorEvent later hides the overlay.
     */
    fun loadCoupons() {
        showLoading()
        loadingCoupon = true
        couponViewModel.loadCoupons()
    }

    /**
     * Applies a coupon list: it updates tab existence, picks the page, hands the data to the pager
     * adapter, rebuilds the tray and, in CLR mode, runs the one-time cart follow-up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponListEvent(
        event: CouponListEvent?
    ) {
        if (couponPagerAdapter == null) return
        if (binding.pager == null) return
        if (event == null) return
        if (event.circuitSkipped == true) {
            // キルスイッチ発動時は全画面ローディングを表示しない
            loadingCoupon = false
            hideLoading()
            return
        }
        try {
            // Marks the coupon notification as not shown through SettingJob.
            val notificationArray = arrayOfNulls<Notification>(1)
            val notification1 = Notification()
            notification1.id = Notification.NotificationId.COUPON
            notification1.isShow = false
            notificationArray[0] = notification1
            SettingJob.updateNotification(TAG, *notificationArray)
            
            // A list counts as present only if it is non-empty and has at least one non-zero
            // couponId; a list of [0, 0] counts as absent.
            val isExistMyCoupon =
                !(event.myCouponList.isNullOrEmpty() || event.myCouponList.all { it.couponId == 0 })
            val isExistSnack = !(event.snackCouponList.isNullOrEmpty() ||
                    event.snackCouponList.all { it.couponId == 0 })
            // Stamp existence depends on config and the coupon store, not on this event.
            val isExistStamp = (VsConfig.checkStampIsEnable() && StoreCache.couponStore?.isEnabled == true)
            val isExistRecommended = !(event.recommendedCouponList.isNullOrEmpty() ||
                    event.recommendedCouponList.all { it.couponId == 0 })

            // The tabs are rebuilt only when an existence flag changes, which keeps the current
            // pages otherwise; the offscreen limit then follows the new count.
            if (isExistMyCoupon != couponPagerAdapter!!.isExistMyCoupon ||
                isExistSnack != couponPagerAdapter!!.isExistSnack ||
                isExistStamp != couponPagerAdapter!!.isExistStamp ||
                isExistRecommended != couponPagerAdapter!!.isExistRecommended
            ) {
                couponPagerAdapter?.setIsExistCoupon(
                    isExistMyCoupon,
                    isExistSnack,
                    isExistRecommended
                )
                binding.apply {
                    pager.offscreenPageLimit =
                        (couponPagerAdapter?.count ?: 0) - 1
                }
            }

            // For update Coupon data Start
            var selectedIndex: Int?
            val selectedSubCategory = savedSubCategory ?: couponPagerAdapter?.getPageCategory(
                binding
                    .pager.currentItem
            )?.subCategory
            // The local selectedIndex shadows the field. A saved subcategory or a user or
            // deep-link move keeps the current category; otherwise -1 lets the default below
            // choose.
            if (savedSubCategory != null || isMoveByDeeplinkOrUserDrag) {
                selectedIndex =
                    couponPagerAdapter?.subCategory2Position(selectedSubCategory)
            } else {
                selectedIndex = -1
            }
            savedSubCategory = null
            // Without a user move the default always applies, even when a category was saved; for
            // example, savedSubCategory "lunch" with no drag still ends on the time-based tab.
            if (selectedIndex == -1 || !isMoveByDeeplinkOrUserDrag) {
                // Under this remote-config switch the choice is "breakfast" during
                // HomeLayerTime.MORNING and "regular" otherwise.
                if (RemoteConfigManager.skipCouponCategoriesChange()) {
                    val timeType =  if (HomeLayerActivity.HomeLayerTime.MORNING.contains(Calendar.getInstance())) {
                        "breakfast"
                    } else {
                        "regular"
                    }
                    selectedIndex = couponPagerAdapter?.subCategory2Position(timeType)
                } else {

                // Recommended wins when enabled, present and no user move happened; otherwise
                // TimeUtil.couponTimeType picks breakfast, lunch or dinner, with dinner for any
                // other value.
                if (RemoteConfigManager.isEnableRecommendedCoupon() &&
                    !isMoveByDeeplinkOrUserDrag && isExistRecommended
                ) {
                    selectedIndex =
                        couponPagerAdapter?.subCategory2Position("recommended")
                }else {
                    when (TimeUtil.couponTimeType) {
                        MenuTypeTime.BREAKFAST -> {
                            selectedIndex =
                                couponPagerAdapter?.subCategory2Position("breakfast")
                        }

                        MenuTypeTime.LUNCH -> {
                            selectedIndex =
                                couponPagerAdapter?.subCategory2Position("lunch")
                        }

                        else -> {
                            selectedIndex =
                                couponPagerAdapter?.subCategory2Position("dinner")
                        }
                    }
                }
                }
            }
            if (selectedIndex == -1) {
                // 該当タブが無い場合、マイクーポンがあった場合そちらを優先的にタブ選択
                selectedIndex = if (isExistMyCoupon) 1 else 0
            }
            // A deep-link category overrides every earlier choice unless its position is -1. It is
            // used once, and the move flag makes later reloads keep it.
            deepLinkSelectedSubCategory?.let {
                selectedIndex =
                    couponPagerAdapter?.subCategory2Position(it)
                        ?.let { sc -> if (sc == -1) selectedIndex else sc }
                deepLinkSelectedSubCategory = null
                isMoveByDeeplinkOrUserDrag = true
            }
            // The adapter receives the data before the page switch so the selected page shows
            // current content.
            couponPagerAdapter?.setCouponListEvent(event)
            binding.apply {
                // The listener is detached while jumping, then onPageSelected is called by hand,
                // so selection logic runs exactly once even when the page does not change.
                pager.removeOnPageChangeListener(onPageChangeListener)
                selectedIndex?.let { index ->
                    pager.setCurrentItem(index, false)
                    onPageChangeListener.onPageSelected(index)
                }
                pager.addOnPageChangeListener(onPageChangeListener)
                tabs.visibility = View.VISIBLE
                tabsBottomShadow.visibility = View.VISIBLE
                pager.visibility = View.VISIBLE
            }
            // The overlay is hidden through showLoading(false); reloadList then hides it again
            // when it finishes.
            loadingCoupon = false
            showLoading(false)
            reloadList(event.couponRedeemedList, event.couponExpireTime)
            
            couponList.clear()
            couponList.addAll(event.couponList)
            
            // In CLR mode with a view model, the offer cache and any pending store-use coupon are
            // handled once per load cycle, after the coupon lists exist to match against.
            if (couponViewModel.getCurrentDataSource() == CouponViewModel.CouponDataSource.CLR) {
                if (clrVm != null && !hasLoadedClrCartsAfterCoupons) {
                    hasLoadedClrCartsAfterCoupons = true
                    event.clrOfferList?.let { clrVm?.updateOfferCacheFromCLROffers(it) }
                    processPendingClrStoreUseCoupon(event)
                }
            }
        }catch (e:Exception){
        }
        
    }

    /**
     * Keeps the selection state, analytics, page callbacks, tray and banner in step with the
     * visible tab.
     */
    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(index: Int) {
            super.onPageSelected(index)
            selectedIndex = index
            savedSubCategory = couponPagerAdapter?.getPageCategory(selectedIndex)?.subCategory

            // Only call this when visible, avoid once Activity init
            if (isSupportVisible()) {
                // 同一tab重复选中不上报
                if (index != eventIndex) {
                    // Analytics fire only while visible; eventIndex also lets onSupportVisible
                    // resend the current tab.
                    sendEvent(index)
                    eventIndex = index
                }
            }

            // Notifies the pages, then posts a non-touch close event so the tray collapses on tab
            // change unless the user opened it.
            pagerUpdate(index)
            // tray
            EventBus.getDefault().post(CloseCouponTrayEvent(false))
            updateClrHowtoBannerVisibility()
        }

        // A drag marks a user move, so later reloads keep the page the user chose.
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                isMoveByDeeplinkOrUserDrag = true
            }
        }
    }

    /**
     * Reports the viewed category through ContentsManager, Firebase and TrackUtil, then remembers
     * it as lastSendCategory.
     */
    private fun sendEvent(position: Int): Unit {
        couponPagerAdapter ?: return

        // The -1 of a fresh fragment is reported as the first page.
        val pagePosition = if (position == -1) 0 else position
        val pageE = couponPagerAdapter!!.getPageCategory(pagePosition)

        Logger.error(
            "~!APP(Offer)",
            "sendEvent - ${pageE.subCategory}<$pagePosition>"
        )

        ContentsManager.logEvent(
            String.format(
                "Coupon - %s category viewed",
                pageE.flurryTag
            ),
            null
        )
        ContentsManager.logPageImpression(
            String.format(
                "Coupon - %s",
                pageE.subCategory
            ),
            null,
            null,
            null,
            null
        )
        FirebaseEvent.setCurrentScreen(
            activity,
            FirebaseEvent.ContentType.screen_coupon_tab,
            pageE.flurrySubTag
        )
        TrackUtil.couponCategory(activity, pageE.eventName)
        // Update last sent category
        lastSendCategory = pageE
    }

    /**
     * Calls onPageUnSelected on every other CouponBaseFragment page and then onPageSelected on the
     * target; instantiateItem is used to obtain each page's fragment.
     */
    private fun pagerUpdate(position: Int) {
        couponPagerAdapter ?: return
        binding.apply {
            for (i in 0 until couponPagerAdapter!!.count) {
                if (i == position) continue
                (couponPagerAdapter!!.instantiateItem(
                    pager,
                    i
                ) as Fragment).let {
                    if (it is CouponBaseFragment) {
                        it.onPageUnSelected(i)
                    }
                }
            }

            (couponPagerAdapter!!.instantiateItem(
                pager,
                position
            ) as Fragment).let {
                if (it is CouponBaseFragment) {
                    it.onPageSelected(position)
                }
            }
        }
    }

    /**
     * Normal mode only: an empty list hides the tray, zeroes the badge and empties the adapter; a
     * non-empty list shows the count and data. Both modes end by clearing isFirstLoad and the
     * overlay.
     */
    private fun reloadList(
        couponRedeemedList: List<CouponRedeemed>?,
        couponExpireTime: Long
    ) {
        if (couponRedeemedList.isNullOrEmpty()) {
            if (!isCLRDataSource()) {
                if (activity != null) {
                    (activity as MainActivity).setCouponsNumber(0)
                }
                binding.bottomSheet.visibility = View.GONE
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                setMaskViewVisibility(false)
                couponTrayAdapter?.setNewData(null)
            }
        } else {
            if (!isCLRDataSource()) {
                binding.tvCouponsNumber.text = couponRedeemedList.size.toString()
                binding.bottomSheet.visibility = View.VISIBLE
                if (activity != null) {
                    (activity as MainActivity).setCouponsNumber(
                        couponRedeemedList.size
                    )
                }
                val originNumber = couponTrayAdapter?.data?.size ?: 0
                couponTrayAdapter?.setNewData(couponRedeemedList)
                // The tray auto-expands when the list grew while collapsed after the first load;
                // for example 2 rows becoming 3 expands it, and a first load with 3 rows does not.
                if (couponRedeemedList.size > originNumber && behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    // 登録後展開
                    if(!isFirstLoad) {
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        setMaskViewVisibility(true)
                        binding.ivCouponsArrow?.setImageResource(R.drawable.ic_arrow_down_black)
                    }
                }
            }
        }
        isFirstLoad = false
        hideLoading()
    }

    /**
     * Keeps this fragment's mask and the activity's mark view in the same state.
     */
    private fun setMaskViewVisibility(visible: Boolean) {
        binding.maskView.visibility = if (visible) View.VISIBLE else View.GONE
        (activity as? MainActivity)?.setMarkViewVisible(visible)
    }

    /**
     * Opens a banner URL. An empty URL is ignored; a host containing "offer" (case-sensitive)
     * while logged out shows the login dialog instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponBannerClickEvent(couponBannerClickEvent: CouponBannerClickEvent) {
        isCheckedDeeplink = false
        if (TextUtils.isEmpty(couponBannerClickEvent.url)) return

        if (Uri.parse(couponBannerClickEvent.url).host?.contains("offer", ignoreCase = false) == true &&
            !AuthenticationManager.isLoggedIn()
        ) {
            showLoginDialog(couponBannerClickEvent.url)
        } else {
            ScreenTransitionUtil.onClickThroughUrl(
                couponBannerClickEvent.url,
                false,
                null
            )
        }
    }

    /**
     * A store change only resets the view model's first-load flag; the next load does the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponStoreChangedEvent(event: CouponStoreChangedEvent) {
        couponViewModel.resetFirstLoadFlag()
    }

    /**
     * Adds a CLR coupon. CLR mode is set up if needed, flags mark an add in flight, and
     * vmDidAddCoupon and vmDidUpdateShoppingCart settle the state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClrCouponUseRequest(event: CLRCouponUseRequestEvent) {
        val couponId = event.couponId
        val positionInList = event.positionInList
        val offerInstanceId = event.offerInstanceId
        val localStoreId = StoreCache.couponStore?.id?.toString()
        if (clrVm == null || clrCartAdapter == null) {
            setupClrMode()
        }
        pendingShowCartAfterAdd = true
        isAddingCoupon = true
        // The instance id, when present, is the tracking key sent back with
        // CLRCouponUseCompleteEvent.
        addingCouponTrackingId = offerInstanceId ?: couponId
        showLoading()
        clrVm?.addCouponByOfferId(
            offerId = couponId,
            venueId = localStoreId,
            positionInList = positionInList,
            offerInstanceId = offerInstanceId
        )
    }

    /**
     * Removes a single reservation of that coupon per request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClrCouponCancelRequest(event: CLRCouponCancelRequestEvent) {
        clrVm?.deleteOneReservationByOfferId(event.couponId)
    }

    /**
     * After a successful logout, CLR mode wipes the local cart, data sources, tray and badge; both
     * modes clear the coupon store and announce the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthEvent(event: AuthEvent) {
        if (event.eventId == AuthEvent.EventId.doLogout && event.eventType == AuthEvent.EventType.onSuccess) {
            if (isCLRDataSource()) {
                clrVm?.clearLocalCartData()
                CLRDataSourceManager.resetDataSources()
                clrCartAdapter?.updateCarts(emptyList())
                setClrTrayVisible(false, "user_logout")
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                setMaskViewVisibility(false)
                updateCouponTabCount(0)
            }
            // The posted CouponStoreChangedEvent also reaches onCouponStoreChangedEvent here,
            // resetting the view model's first-load flag.
            StoreCache.couponStore = null
            EventBus.getDefault().post(CouponStoreChangedEvent())
        }
    }

    /**
     * Disarms the abandoned-coupon deadline so invisibility reports nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponAbandonedEvent(event: CouponAbandonedEvent) {
        abandonedCouponEventCounter = null
    }

    /**
     * On load failure every tab is marked empty, the pager is shown, the tray is cleared and
     * CouponShowErrorEvent is posted with the current mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(event: CouponLoadErrorEvent) {
        binding.apply {
            couponPagerAdapter?.setIsExistCoupon(
                false,
                false,
                false
            )
            pager.offscreenPageLimit = (couponPagerAdapter?.count ?: 0) - 1
            // Removing before adding keeps the listener attached exactly once.
            pager.removeOnPageChangeListener(onPageChangeListener)
            pager.addOnPageChangeListener(onPageChangeListener)
            tabs.visibility = View.VISIBLE
            tabsBottomShadow.visibility = View.VISIBLE
            pager.visibility = View.VISIBLE
        }
        // A null list clears the normal-mode tray and hides the overlay.
        reloadList(null, 0)
        val isCLR = couponViewModel.getCurrentDataSource() == CouponViewModel.CouponDataSource.CLR
        EventBus.getDefault().post(CouponShowErrorEvent(isCLR))
    }

    /**
     * Only while visible, leaving maintenance reloads coupons, passing any pending and target
     * coupons once and then clearing them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitEvent(event: InitEvent) {
        if (isSupportVisible()) {
            when (event.eventId) {
                InitEvent.EventId.leaveMaintenance -> {
                    activity?.apply {
                        if (!isFinishing) {
                            // The pending coupon is passed only for a logged-in user.
                            val pending =
                                if (ContentsManager.Preference.getLoginType() ==
                                    ContentsManager.Preference.LoginType.LoggedIn
                                ) {
                                    pendingUseCoupon
                                } else {
                                    null
                                }
                            if (pending != null) {
                                couponPagerAdapter?.setCouponListEvent(null)
                            }

                            lastSendCategory = null
                            couponViewModel.loadCoupons(
                                TAG,
                                pending,
                                targetCoupon
                            )
                            targetCoupon = null
                            pendingUseCoupon = null
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
    
    /**
     * A completed remote-config fetch triggers a fresh coupon load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPointBannerEvent(event: RemoteConfigFetchCompleteEvent) {
        loadCoupons()
    }

    /**
     * Only stores the coupon; checkDeepLinkData or leaveMaintenance acts on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRegisterDialogEvent(pendingUseCoupon: CouponShowRegisterDialogEvent) {
        this.pendingUseCoupon = pendingUseCoupon.pendingUseCoupon
    }

    /**
     * Refreshes the tray from the list carried by the use-complete event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponUseCompleteEvent(event: CouponUseCompleteEvent) {
        reloadList(event.couponListEvent.couponRedeemedList, event.couponListEvent.couponExpireTime)
    }

    /**
     * Pushes a new countdown text to the tray rows, built from the first two ':'-separated parts
     * of the event text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponTimerUpdateEvent(event: CouponTimerUpdateEvent?) {
        if (event == null || TextUtils.isEmpty(event.timeText)) return
        val timeText = event.timeText
        // "12:34" splits into "12" and "34" for the format string; text without ':' is ignored.
        val split = timeText.split(":").toTypedArray()
        if (split.size > 1) {
            // Push the formatted countdown to the tray timers
            couponExpireTimeData.postValue(
                String.format(getString(R.string.coupon_onetime_timeformat), split[0], split[1])
            )
        }
    }

    /**
     * Updates the badge only while visible: CLR counts all cart reservations plus KODO coupons,
     * normal mode uses the event's count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponBadgeEvent(event: CouponBadgeEvent) {
        if (activity != null && isAdded && !isDetached && isSupportVisible()) {
            if (isCLRDataSource()) {
                val clrCartItemCount =
                    CLRCartVariables.convertToCarts().sumOf { it.reservations.size }
                updateCouponTabCount(clrCount = clrCartItemCount)
            } else {
                (activity as MainActivity).setCouponsNumber(event.couponRedeemedCount)
            }
        }
    }

    /**
     * Collapses the tray on request, with three exceptions: the single event after a tray cancel
     * click, a user-opened tray on non-touch events, and recent auto-expands in CLR.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseCouponTrayEvent(event: CloseCouponTrayEvent) {
        if (isCouponTrayCancelClicked) {
            isCouponTrayCancelClicked = false
            return
        }
        // A touch close forgets the user expand, so hideRvCouponsTray collapses even a tray the
        // user opened.
        if (event.isTouched) {
            clickedExpand = false
        }
        // In CLR mode a non-touch close up to 3000 ms after an auto-expand is ignored; an
        // auto-expand at t and a page change at t + 1200 ms keeps the cart open, while one at t +
        // 3500 ms closes it.
        if (isCLRDataSource() && !event.isTouched) {
            val timeSinceAutoExpand = System.currentTimeMillis() - lastAutoExpandAt
            if (timeSinceAutoExpand in 0..3000) {
                return
            }
        }
        hideRvCouponsTray()
    }

    /**
     * Opens the CLR cart when asked; if the fragment is hidden, the cart is empty or the sheet is
     * not collapsed, pendingShowCartAfterAdd stays set for onSupportVisible or the next cart
     * update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCLRCartExpandEvent(event: CLRCartExpandEvent) {
        if (!isCLRDataSource()) return
        if (clrVm == null || clrCartAdapter == null) {
            setupClrMode()
        }
        dismissClrHowtoBanner()
        pendingShowCartAfterAdd = true
        if (isSupportVisible()) {
            val hasReservations = CLRCartVariables.convertToCarts().any { it.reservations.isNotEmpty() }
            if (hasReservations && behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                lastAutoExpandAt = System.currentTimeMillis()
                binding.bottomSheet.post {
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    setMaskViewVisibility(true)
                    binding.ivCouponsArrow?.setImageResource(R.drawable.ic_arrow_down_black)
                    updateClrCloseLabel(BottomSheetBehavior.STATE_EXPANDED)
                }
                // Cleared at once because the expand is already posted.
                pendingShowCartAfterAdd = false
            }
        }
    }

    /**
     * A locked cart clears the CLR display completely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCLRCartLockedEvent(event: CLRCartLockedEvent) {
        clearCLRCartDisplay()
    }

    /**
     * Rebuilds the CLR tray from the carts held in CLRCartVariables.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCLRCartUpdateEvent(event: CLRCartUpdateEvent) {
        vmDidUpdateShoppingCart(CLRCartVariables.convertToCarts())
    }

    /**
     * Clears the CLR view state: local cart data, adapter, tray visibility, sheet, mask, badge and
     * loading flags.
     */
    private fun clearCLRCartDisplay() {
        clrVm?.clearLocalCartData()
        clrCartAdapter?.updateCarts(emptyList())
        setClrTrayVisible(false, "cart_locked")
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        setMaskViewVisibility(false)
        updateCouponTabCount(0, true)
        resetClrLoadingStates()
        // The shared cart variables are cleaned last, after the view has been emptied.
        CLRCartVariables.clean()
    }

    /**
     * Shows the sheet when the cart adapter has items; repeatCheck schedules one more check 200 ms
     * later.
     */
    private fun ensureClrCartVisibleIfHasItems(repeatCheck: Boolean = false) {
        if ((clrCartAdapter?.getItemCount() ?: 0) > 0) {
            if (binding.bottomSheet.visibility != View.VISIBLE) {
                binding.bottomSheet.visibility = View.VISIBLE
            }
            if (repeatCheck) {
                binding.bottomSheet.postDelayed({ ensureClrCartVisibleIfHasItems(false) }, 200L)
            }
        }
    }

    /**
     * CLR mode only: the badge shows cart reservations plus the view model's KODO count, for
     * example 3 + 2 = 5.
     */
    private fun updateCouponTabCount(clrCount: Int = 0, bypassVisibilityCheck: Boolean = false) {
        val currentActivity = activity
        if (currentActivity != null && isCLRDataSource()) {
            val total = clrCount + couponViewModel.getKODOCouponCount()
            (currentActivity as MainActivity).setCouponsNumber(total)
        }
    }

    /**
     * Collapses an expanded tray unless the user opened it by tapping the header.
     */
    private fun hideRvCouponsTray() {
        if (!clickedExpand) {
            if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    fun collapseBottomSheet() {
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * True only in the fully expanded state; dragging or settling states report false.
     */
    fun isBottomSheetExpanded(): Boolean {
        return behavior?.state == BottomSheetBehavior.STATE_EXPANDED
    }

    fun getCLRViewModel(): CLRViewModel? {
        return clrVm
    }

    fun getCurrentDataSource(): CouponViewModel.CouponDataSource {
        return couponViewModel.getCurrentDataSource()
    }

    /**
     * The mode switch that most UI branches in this fragment read.
     */
    fun isCLRDataSource(): Boolean {
        return couponViewModel.getCurrentDataSource() == CouponViewModel.CouponDataSource.CLR
    }

    /**
     * Also cancels a deferred show, so a load that finishes while invisible does not flash the
     * overlay later.
     */
    fun hideLoading() {
        binding.loadingContainer.hide()
        needShowLoadingWhenVisible = false
    }

    /**
     * Shows at once when visible; otherwise defers the overlay to onSupportVisible.
     */
    fun showLoading() {
        if (isSupportVisible()) {
            binding.loadingContainer.show()
            return
        }
        needShowLoadingWhenVisible = true
    }

    /**
     * Back first collapses an expanded tray and consumes the press.
     */
    override fun onBackPressedSupport(): Boolean {
        if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onStart() {
        super.onStart()
        // The check avoids a second register call when onStart repeats, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * On each return the fragment restores the overlay, resets the store when logged out, resends
     * tab analytics, rearms the abandoned deadline, reloads rewards, takes in sticky and deep-link
     * requests and runs any deferred cart expand.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (needShowLoadingWhenVisible) {
            binding.loadingContainer.show()
            needShowLoadingWhenVisible = false
        }
        
        // A logged-out user must not keep a coupon store, so it is cleared and the change posted.
        if (!AuthenticationManager.isLoggedIn()) {
            StoreCache.couponStore = null
            EventBus.getDefault().post(CouponStoreChangedEvent())
        }
        
        // eventIndex -1 reports the first page.
        sendEvent(eventIndex)
        resetAbandonedCouponEventCounter()
        mmrCouponViewModel?.loadData()
        checkPendingClrStoreUseCoupon()

        if (isCLRDataSource()) {
            clrVm?.checkDriveThruAvailability()
        }

        // Runs the cart expand that a request made while hidden deferred; the flag is cleared even
        // when nothing expands.
        if (pendingShowCartAfterAdd && isCLRDataSource()) {
            val carts = CLRCartVariables.convertToCarts()
            val hasReservations = carts.any { it.reservations.isNotEmpty() }
            
            if (hasReservations && behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                lastAutoExpandAt = System.currentTimeMillis()
                binding.bottomSheet?.post {
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    setMaskViewVisibility(true)
                    binding.ivCouponsArrow?.setImageResource(R.drawable.ic_arrow_down_black)
                    updateClrCloseLabel(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            pendingShowCartAfterAdd = false
        }

        // Deep-link bundles stored on MainActivity are applied once and cleared; needReload is
        // honoured only when none was waiting.
        if (requireActivity() is MainActivity &&
            ((requireActivity() as MainActivity).couponDeepLinkBundle != null ||
                    (requireActivity() as MainActivity).couponStoreFinderDPArgs != null)
        ) {
            val mainActivity = requireActivity() as MainActivity
            mainActivity.couponDeepLinkBundle?.let { bundle ->
                checkDeepLinkData(bundle)
                mainActivity.couponDeepLinkBundle = null
            }
            mainActivity.couponStoreFinderDPArgs?.let { args ->
                checkDeepLinkData(args)
                mainActivity.couponStoreFinderDPArgs = null
            }
        } else {
            if (needReload) {
                loadCoupons()
                needReload = false
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Clearing clickedExpand first means hideRvCouponsTray always collapses an expanded tray
        // when leaving.
        clickedExpand = false
        pendingShowCartAfterAdd = false
        hideRvCouponsTray()
        // Save last send category
        if (lastSendCategory == null) {
            // Without an analytics call yet, the current page's category is saved so the next list
            // event can restore it.
            lastSendCategory = couponPagerAdapter?.getPageCategory(selectedIndex)
        }
        savedSubCategory = lastSendCategory?.subCategory
        // Reports abandoned coupons if the deadline armed on visibility has passed.
        checkAbandonedCouponEventCounter()
        isCheckedDeeplink = false
    }

    override fun onPause() {
        super.onPause()
        isCheckedDeeplink = false
    }

    /**
     * Ends any permission subscription still running.
     */
    override fun onDestroy() {
        compositeDisposable?.let {
            it.dispose()
        }
        super.onDestroy()
    }

    /**
     * Asks for POST_NOTIFICATIONS; a grant is tracked and saved through FirebaseManager, and a
     * denial does nothing.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermission() {
        compositeDisposable = CompositeDisposable()

        // requestEachCombined emits one combined result for the listed permission.
        val disposable = rxPermissions.requestEachCombined(
            Manifest.permission.POST_NOTIFICATIONS
        ).subscribe {
            if (it.granted) {
                TrackUtil.notification(true)
                FirebaseManager.saveNotificationPermission()
            }
        }
        compositeDisposable?.add(
            disposable
        )
    }

    /**
     * Opens the coupon store's menu for the selected product; it stops silently if there is no
     * coupon store or the repository returns no store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMobileOrderToStore(event: CouponToMobileStoreEvent) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The lookup uses realId, or an empty id when it is null.
            val store = StoreCache.couponStore ?: return@launch
            val dirStore =
                StoreRepository.getDirStore(
                    storeId = store.realId ?: ""
                ) ?: return@launch
            ProductManager.handleToCouponStoreMenu(
                activity,
                event.selectedProduct,
                store,
                dirStore,
                MenuType.DAY
            )
        }
    }

    private fun adjustMaxLayoutForCLR() {
    }

    /**
     * Sets the sheet content's maximum height to dp_316 in pixels; any reflection failure leaves
     * the previous maximum in place.
     */
    private fun adjustMaxLayoutForNormal() {
        // Set the private mMaxHeight of the sheet content layout via reflection
        try {
            val maxHeight = resources.getDimensionPixelSize(R.dimen.dp_316).toFloat() // リフレクションで設定される値をfloatへ
            val field = binding.bottomSheetContentLayout.javaClass.getDeclaredField("mMaxHeight")
            field.isAccessible = true
            // The field is written as a float, so the pixel size is converted first.
            field.setFloat(binding.bottomSheetContentLayout, maxHeight)

            // レイアウト更新
            binding.bottomSheetContentLayout.requestLayout()
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Switches the fragment into CLR mode: it creates the view model once, swaps the tray UI, sets
     * up the banner, and wires the cart adapter, buttons and sheet label.
     */
    private fun setupClrMode() {
        if (clrVm == null) {
            // As in onLazyInitView, also rebinds the delegate when ViewModelProvider returns an
            // existing instance.
            clrVm = ViewModelProvider(this, ViewModelFactory {
                CLRViewModel(
                    storeId = StoreCache.couponStore?.id?.toString(),
                    delegate = this
                )
            }).get(CLRViewModel::class.java).also { it.delegate = this }
            clrVm?.checkDriveThruAvailability()
        }
        // Enables the label updates in the sheet callback added below.
        forceClrUI = true
        switchToCLRUI()
        setupClrHowtoBanner()
        // The quantity and remove callbacks disable the buttons, show loading and send one request
        // per reservation to add or delete; vmDidUpdateShoppingCart re-enables everything
        // afterwards.
        clrCartAdapter = CLRCartAdapter(
            onQuantityChanged = { offerId, offerInstanceId, quantity ->
                isAdjustingQuantity = true
                showLoading()
                setClrButtonsEnabled(false)
                clrCartAdapter?.setButtonsEnabled(false)
                val actualOfferId = offerInstanceId ?: offerId
                val currentCount = CLRCartVariables.convertToCarts()
                    .firstOrNull()?.reservations
                    ?.count { it.itemId == actualOfferId } ?: 0
                val storeIdString = StoreCache.couponStore?.id?.toString()
                if (quantity > currentCount) {
                    // Quantities are compared only with the first cart. Going from 1 to 3 sends
                    // two add calls with position -1.
                    val diff = quantity - currentCount
                    for (i in 0 until diff) {
                        clrVm?.addCouponByOfferId(
                            offerId = offerId,
                            venueId = storeIdString,
                            positionInList = -1,
                            offerInstanceId = offerInstanceId
                        )
                    }
                } else if (quantity < currentCount) {
                    // Going from 2 to 0 sends two delete calls for the instance id when present,
                    // otherwise the offer id.
                    val diff = currentCount - quantity
                    for (i in 0 until diff) {
                        clrVm?.deleteOneReservationByOfferId(actualOfferId)
                    }
                }
            },
            onItemRemoved = { offerId ->
                isAdjustingQuantity = true
                showLoading()
                setClrButtonsEnabled(false)
                clrCartAdapter?.setButtonsEnabled(false)
                val offerCount = CLRCartVariables.convertToCarts()
                    .firstOrNull()?.reservations
                    ?.count { it.offer?.id == offerId || it.itemId == offerId } ?: 0
                clrVm.toString()
                for (i in 0 until offerCount) {
                    // Removal sends one delete per reservation in the first cart whose offer id or
                    // item id equals offerId; three matches send three calls.
                    clrVm?.deleteOneReservationByOfferId(offerId)
                }
            },
            onShowDeleteConfirmation = { offerId ->
                showClrDeleteConfirmationDialog(offerId)
            }
        )
        // The CLR cart list uses its own RecyclerView, separate from the normal tray.
        binding.rvClrCartTray.layoutManager = LinearLayoutManager(context)
        binding.rvClrCartTray.adapter = clrCartAdapter
        binding.clrBtnDriveThru.setOnClickListener {
            showClrCartConfirmationDialog(true)
        }
        binding.clrBtnUseCoupon.setOnClickListener {
            showClrCartConfirmationDialog(false)
        }
        // A second sheet callback keeps the open and close label in step with the sheet state in
        // CLR mode.
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (!forceClrUI) return
                updateClrCloseLabel(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Sets the label once for the current state, so it is right before any state change.
        updateClrCloseLabel(behavior?.state ?: BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Shows the how-to banner unless dismissed; the pager gets bottom padding of half the banner
     * height once layout has measured it.
     */
    private fun setupClrHowtoBanner() {
        val bannerRoot = binding.clrHowtoBanner.root
        if (AppCache.isClrHowtoBannerDismissed) {
            bannerRoot.visibility = View.GONE
            return
        }
        bannerRoot.visibility = View.VISIBLE
        
        bannerRoot.post {
            val bannerHeight = bannerRoot.height
            binding.pager.setPadding(0, 0, 0, bannerHeight / 2)
            binding.pager.clipToPadding = false
        }

        bannerRoot.findViewById<TextView>(R.id.tvClrHowtoLink)?.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            // The link opens its page in MdsBottomWebFragment and dismisses the banner 300 ms
            // later.
            setOnClickListener {
                val fragmentManager = getFragmentManager()
                val title = getString(R.string.clr_howto_banner_link)
                val url = "https://www.shop.example/howto_coupon/new-coupon/?m=1"
                MdsBottomWebFragment.show(fragmentManager, title, url)
                Handler().postDelayed({ dismissClrHowtoBanner() }, 300)
            }
            // McdClickGuard.guard is applied to the link view after its listener is set.
            McdClickGuard.guard(this)
        }
        bannerRoot.findViewById<View>(R.id.ivClrHowtoClose)?.setOnClickListener {
            dismissClrHowtoBanner()
        }
    }

    /**
     * Dismissal is stored in AppCache, so the banner stays hidden in later setups, and the pager
     * padding goes back to zero.
     */
    private fun dismissClrHowtoBanner() {
        AppCache.isClrHowtoBannerDismissed = true
        binding.clrHowtoBanner.root.visibility = View.GONE
        binding.pager.setPadding(0, 0, 0, 0)
    }

    /**
     * Disabled buttons are unclickable and drawn at half opacity.
     */
    private fun setClrButtonsEnabled(enabled: Boolean) {
        binding.clrBtnDriveThru.isClickable = enabled
        binding.clrBtnUseCoupon.isClickable = enabled
        binding.clrBtnDriveThru.alpha = if (enabled) 1.0f else 0.5f
        binding.clrBtnUseCoupon.alpha = if (enabled) 1.0f else 0.5f
    }

    /**
     * Returns CLR controls to idle; every error path and the cart lock call it.
     */
    private fun resetClrLoadingStates() {
        isAddingCoupon = false
        isAdjustingQuantity = false
        hideLoading()
        setClrButtonsEnabled(true)
        clrCartAdapter?.setButtonsEnabled(true)
    }

    /**
     * Asks before removing an item; Yes deletes every matching reservation in the first cart.
     */
    private fun showClrDeleteConfirmationDialog(offerId: String) {
        context?.let {
            DialogUtils.showTwoButtonsAlertDialog(
                it,
                R.string.clr_remove_confirmation,
                null,
                R.string.clr_remove_yes,
                {
                    // Same lock-and-delete sequence as onItemRemoved, settled by
                    // vmDidUpdateShoppingCart.
                    isAdjustingQuantity = true
                    showLoading()
                    setClrButtonsEnabled(false)
                    clrCartAdapter?.setButtonsEnabled(false)
                    val offerCount = CLRCartVariables.convertToCarts()
                        .firstOrNull()?.reservations
                        ?.count { it.offer?.id == offerId || it.itemId == offerId } ?: 0
                    clrVm.toString()
                    repeat(offerCount) { clrVm?.deleteOneReservationByOfferId(offerId) }
                },
                R.string.clr_remove_no
            )
        }
    }

    /**
     * Opens the confirmation dialog for showing the cart code. An empty cart does nothing, and
     * reservations past the changeover time get the changeover popup instead.
     */
    private fun showClrCartConfirmationDialog(driveThru: Boolean) {
        val carts = CLRCartVariables.convertToCarts()
        if (carts.isEmpty()) {
            return
        }
        val reservations = carts.flatMap { it.reservations }
        val reservationCount = reservations.size
        if (shouldShowPastChangeoverTimePopup(reservations)) {
            showPastChangeoverTimePopup()
            return
        }
        // Keep the mask hidden while the confirmation dialog is shown
        suppressMaskUpdates = true
        // The sheet collapses behind the dialog while suppressMaskUpdates keeps the callbacks from
        // touching the mask.
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        setMaskViewVisibility(false)
        ClrCartConfirmDialog.show(
            childFragmentManager,
            reservationCount,
            driveThru,
            clrCartConfirmListener(driveThru)
        )
    }

    /**
     * Both buttons re-enable mask updates; only Confirm opens the code screen. onCreateView
     * reattaches a new listener to a restored dialog.
     */
    private fun clrCartConfirmListener(driveThru: Boolean) = object : ClrCartConfirmDialog.OnButtonClickListener {
        override fun onCancel() {
            suppressMaskUpdates = false
        }

        override fun onConfirm() {
            suppressMaskUpdates = false
            launchClrQrcodeActivity(driveThru)
        }
    }

    /**
     * Opens the drive-thru or counter code screen. It checks the carts and the changeover time
     * again because they may have changed while the dialog was open.
     */
    private fun launchClrQrcodeActivity(driveThru: Boolean) {
        val carts = CLRCartVariables.convertToCarts()
        if (carts.isEmpty() || carts.none { it.reservations.isNotEmpty() }) {
            return
        }
        val reservations = carts.flatMap { it.reservations }
        if (shouldShowPastChangeoverTimePopup(reservations)) {
            showPastChangeoverTimePopup()
            return
        }
        val intent = if (driveThru) {
            val type = TrackUtil.DisplayType.DRIVE_THRU
            TrackUtil.displayCouponQrCode(carts, type)
            SnowplowTracker.trackCouponDisplayCode("clr_cart", type.raw, carts.flatMap { it.reservations })
            Intent(requireContext(), CLRDriveThruActivity::class.java)
        } else {
            val type = TrackUtil.DisplayType.FRONT_COUNTER
            TrackUtil.displayCouponQrCode(carts, type)
            SnowplowTracker.trackCouponDisplayCode("clr_cart", type.raw, carts.flatMap { it.reservations })
            Intent(requireContext(), CLRQrcodeActivity::class.java)
        }
        // Drive-thru availability comes from the view model, or false without one, and the venue
        // is the coupon store id.
        intent.putExtra("IS_DRIVE_THRU_AVAILABLE", clrVm?.isDriveThruAvailable() ?: false)
        intent.putExtra("VENUE_ID", StoreCache.couponStore?.id?.toString())
        startActivity(intent)
    }

    /**
     * The popup's button removes breakfast-only coupons, showing the overlay until the view model
     * reports success or failure.
     */
    private fun showPastChangeoverTimePopup() {
        activity?.let {
            val title = getString(R.string.clr_past_changeover_time_title)
            val message = getString(R.string.clr_past_changeover_time_message)
            val buttonText = getString(R.string.clr_past_changeover_time_button)
            DialogUtils.showOneButtonAlertDialog(
                context = it,
                titleText = title,
                messageText = message,
                buttonText = buttonText,
                buttonClickAction = {
                    showLoading()
                    clrVm?.deleteBreakfastExclusiveCoupons(
                        onSuccess = {
                            hideLoading()
                        },
                        onError = { error ->
                            hideLoading()
                        }
                    )
                }
            )
        }
    }

    /**
     * Shows CLR views, hides normal-tray views and removes the blur.
     */
    private fun switchToCLRUI() {
        binding.tvCouponTitle.visibility = View.GONE
        binding.tvShowQrcode.visibility = View.GONE
        binding.rvCouponsTray.visibility = View.GONE
        binding.tvCouponsNumber.visibility = View.GONE
        binding.tvClrCouponTitle.visibility = View.VISIBLE
        binding.rvClrCartTray.visibility = View.VISIBLE
        binding.clrDottedLine.visibility = View.VISIBLE
        binding.clrButtonsLayout.visibility = View.VISIBLE
        binding.layoutClrCartIcon.visibility = View.VISIBLE
        binding.tvClrCloseLabel.visibility = View.VISIBLE
        binding.tvClrUsageHint.visibility = View.VISIBLE
        disableBlurView()
        binding.dividerLine.setBackgroundResource(R.color.c_e0)
        // The header height equals the peek height, so the collapsed sheet shows exactly the
        // header.
        val clrPeekHeight = resources.getDimensionPixelSize(R.dimen.dp_55)
        behavior?.setPeekHeight(clrPeekHeight)
        val layoutParams = binding.couponsTrayTopLayout.layoutParams
        layoutParams.height = clrPeekHeight
        binding.couponsTrayTopLayout.layoutParams = layoutParams
        adjustMaxLayoutForCLR()
    }

    /**
     * Reverse of switchToCLRUI, with the blur restored, a dp_44 peek height and the reflected
     * maximum height.
     */
    private fun switchToNormalUI() {
        binding.tvCouponTitle.visibility = View.VISIBLE
        binding.tvShowQrcode.visibility = View.VISIBLE
        binding.rvCouponsTray.visibility = View.VISIBLE
        binding.tvCouponsNumber.visibility = View.VISIBLE
        binding.tvClrCouponTitle.visibility = View.GONE
        binding.rvClrCartTray.visibility = View.GONE
        binding.clrDottedLine.visibility = View.GONE
        binding.clrButtonsLayout.visibility = View.GONE
        binding.layoutClrCartIcon.visibility = View.GONE
        binding.tvClrCloseLabel.visibility = View.GONE
        binding.tvClrUsageHint.visibility = View.GONE
        setupBlurView()
        binding.dividerLine.setBackgroundResource(R.color.color_d8)
        val normalPeekHeight = resources.getDimensionPixelSize(R.dimen.dp_44)
        behavior?.setPeekHeight(normalPeekHeight)
        val layoutParams = binding.couponsTrayTopLayout.layoutParams
        layoutParams.height = normalPeekHeight
        binding.couponsTrayTopLayout.layoutParams = layoutParams
        adjustMaxLayoutForNormal()
    }

    /**
     * Forwards MMR rewards and errors to the pager adapter.
     */
    override fun vmUpdateRewards(
        mmrState: MMRState?,
        rewards: List<GroupedMMRCoupon>,
        error: String?
    ) {
        couponPagerAdapter?.setMMRCouponEvent(
            mmrState, rewards, error
        )
    }

    
    private fun isClrBreakfastUnredeemable(coupon: Coupon): Boolean {
        return coupon.isClrBreakfastUnredeemable()
    }

    /**
     * Runs a store-use request once coupons exist: it finds the coupon, moves to its tab and adds
     * it to the cart if usable, otherwise shows WithoutItemDialogFragment.
     */
    private fun processPendingClrStoreUseCoupon(event: CouponListEvent) {
        val pending = pendingClrStoreUseCoupon ?: return
        // Cleared before any check, so the request is dropped rather than retried after an early
        // return.
        pendingClrStoreUseCoupon = null

        if (!isCLRDataSource()) {
            return
        }

        val offerInstanceId = pending.offerInstanceId
        val couponName = pending.couponName
        val couponPrice = pending.couponPrice

        // Matching is by offer instance id across the MMR day-part lists.
        val (matched, subCategory) = findCouponInCategoryLists(event, offerInstanceId)
        if (matched == null) {
            WithoutItemDialogFragment.show(childFragmentManager)
            return
        }

        val offerId = matched.couponId
        val title: String? = matched.title
        val tags: List<String> = matched.getRealTags()
        val isHm: Boolean = matched.isHm
        val isAllDay: Boolean = matched.isDailyAllDay
        val isBreakfast: Boolean = matched.isBreakfast
        val isLunch: Boolean = matched.isLunch
        val isDinner: Boolean = matched.isDinner
        val active: Boolean? = matched.active
        val outage: Boolean = matched.outage
        val tagsText = tags.toString()

        // The tab found in the lists serves as the fallback, and resolvePreferredSubCategory may
        // move the coupon to a time-appropriate tab.
        val preferred = resolvePreferredSubCategory(matched, subCategory)
        val final = preferred.selectedSubCategory
        val nowText = formatMinutesToHHmm(preferred.nowMinutes)
        val nowMin = preferred.nowMinutes
        val reason = preferred.reason
        val distances = preferred.candidateDistances.toString()

        // An unknown category leaves the page as it is; a found one counts as a deep-link move so
        // reloads keep it.
        val targetIdx = couponPagerAdapter?.subCategory2Position(final) ?: -1
        if (targetIdx >= 0) {
            binding.pager.setCurrentItem(targetIdx, false)
            isMoveByDeeplinkOrUserDrag = true
        }

        // The coupon must be active, have no outage and, at breakfast, still be redeemable.
        if (active == true && !outage) {
            if (isClrBreakfastUnredeemable(matched)) {
                WithoutItemDialogFragment.show(childFragmentManager)
                return
            }

            val localStoreId = StoreCache.couponStore?.id?.toString()
            pendingShowCartAfterAdd = true
            // The instance id serves as both offer id and instance id for this add.
            clrVm?.addCouponByOfferId(
                offerId = offerInstanceId,
                venueId = localStoreId,
                offerInstanceId = offerInstanceId
            )
        } else {
            WithoutItemDialogFragment.show(childFragmentManager)
        }
    }

    /**
     * Searches breakfast, lunch, dinner, then hm lists; the first match wins, so a coupon in both
     * lunch and dinner lists returns "lunch". No match gives (null, null).
     */
    private fun findCouponInCategoryLists(event: CouponListEvent, instanceId: String?): Pair<Coupon?, String?> {
        val lists = listOf(
            event.mmrBreakfastCouponList to "breakfast",
            event.mmrLunchCouponList to "lunch",
            event.mmrDinnerCouponList to "dinner",
            event.mmrHappyMealCouponList to "hm"
        )
        // The return inside the inline forEach leaves the whole function at the first match.
        lists.forEach { (list, category) ->
            list?.find { it.instanceId == instanceId }?.let { return it to category }
        }
        return null to null
    }

    /**
     * Posts the add result for the tracked id once, then clears it. Success keeps the cart expand
     * pending; failure resets loading and buttons.
     */
    override fun vmDidAddCoupon(success: Boolean) {
        // Notify fragments of the add result
        addingCouponTrackingId?.let { offerInstanceId ->
            EventBus.getDefault().post(CLRCouponUseCompleteEvent(offerInstanceId, success))
            addingCouponTrackingId = null
        }
        // On success the overlay stays until vmDidUpdateShoppingCart sees isAddingCoupon.
        if (success) {
            pendingShowCartAfterAdd = true
            dismissClrHowtoBanner()
        } else {
            pendingShowCartAfterAdd = false
            resetClrLoadingStates()
        }
    }
    
    override fun vmDidDeleteReservation(success: Boolean) {
    }
    
    override fun vmDidDeleteCart(success: Boolean) {
    }
    
    override fun vmDidUpdateCartVisibility(isVisible: Boolean) {
    }
    
    /**
     * Shows or hides the drive-thru button and lays out the use button to suit.
     */
    override fun vmDidUpdateDriveThruAvailability(isAvailable: Boolean) {
        binding.clrBtnDriveThru.visibility = if (isAvailable) View.VISIBLE else View.GONE
        
        val useCouponParams = binding.clrBtnUseCoupon.layoutParams as LinearLayout.LayoutParams
        // With drive-thru, both buttons share the width equally with a 6 dp gap on each side of
        // the split; at density 3 each gap is 18 px.
        if (isAvailable) {
            val driveThruParams = binding.clrBtnDriveThru.layoutParams as LinearLayout.LayoutParams
            driveThruParams.weight = 1f
            driveThruParams.width = 0
            useCouponParams.weight = 1f
            useCouponParams.width = 0
            driveThruParams.setMargins(0, 0, dpToPx(6), 0)
            useCouponParams.setMargins(dpToPx(6), 0, 0, 0)
            binding.clrBtnDriveThru.layoutParams = driveThruParams
        } else {
            // Without drive-thru, the use button spans the row, inset 80 dp on each side.
            useCouponParams.weight = 0f
            useCouponParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            useCouponParams.setMargins(dpToPx(80), 0, dpToPx(80), 0)
        }
        binding.clrBtnUseCoupon.layoutParams = useCouponParams
    }
    
    /**
     * Truncates toward zero: 6 dp at density 2.625 is 15.75, giving 15 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Only expanded and collapsed change the label; other states leave the current text.
     */
    private fun updateClrCloseLabel(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> binding.tvClrCloseLabel.setText(
                R.string.clr_cart_close
            )

            BottomSheetBehavior.STATE_COLLAPSED -> binding.tvClrCloseLabel.setText(
                R.string.clr_cart_open
            )

            else -> Unit
        }
    }

    /**
     * Total reservation count after the last cart update.
     */
    private var lastClrCartItemCount = 0

    /**
     * Refreshes the CLR tray from the carts: counts reservations, updates list, badges and pages,
     * shows or hides the tray, auto-expands on growth, then settles the pending flags.
     */
    override fun vmDidUpdateShoppingCart(carts: List<CLRCart>) {
        var totalCount = 0
        carts.forEach { cart ->
            totalCount += cart.reservations.size
        }
        
        // Taken before updateCarts so growth is measured against the previous list.
        val oldCount = clrCartAdapter?.getItemCount() ?: 0
        clrVm?.checkDriveThruAvailability()
        clrCartAdapter?.updateCarts(carts)
        
        binding.tvCouponsNumber.text = totalCount.toString()
        binding.tvClrCouponsNumber.text = totalCount.toString()
        couponPagerAdapter?.updateAllFragments()

        updateCouponTabCount(clrCount = totalCount)
        
        if (totalCount > 0) {
            setClrTrayVisible(true, "model>0")
            val isStateCollapsed = behavior?.state == BottomSheetBehavior.STATE_COLLAPSED
            // Expands when the count grew and it is not the first load, or an add asked for it;
            // for example 1 to 2 expands, and a first load of 2 without a pending add does not.
            val isAutoExpand = (totalCount > oldCount) && (!isFirstLoad || pendingShowCartAfterAdd)
            if (isAutoExpand && isStateCollapsed) {
                lastAutoExpandAt = System.currentTimeMillis()
                binding.bottomSheet?.post {
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    setMaskViewVisibility(true)
                    binding.ivCouponsArrow?.setImageResource(R.drawable.ic_arrow_down_black)
                    updateClrCloseLabel(BottomSheetBehavior.STATE_EXPANDED)
                }
                binding.bottomSheet?.post {
                    val location = IntArray(2)
                    binding.bottomSheet?.getLocationOnScreen(location)
                    val _width = binding.bottomSheet?.width
                    val _height = binding.bottomSheet?.height
                    val _state = behavior?.state
                }
            } else {
                val currentState = behavior?.state
                if (behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    setMaskViewVisibility(false)
                    binding.ivCouponsArrow?.setImageResource(R.drawable.ic_arrow_up_black)
                    updateClrCloseLabel(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }
        } else {
            // An empty cart hides and collapses the tray and zeroes the badge.
            setClrTrayVisible(false, "model==0")
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            setMaskViewVisibility(false)
            clrCartAdapter?.updateCarts(emptyList())
            updateCouponTabCount(0)
        }
        isFirstLoad = false
        lastClrCartItemCount = totalCount
        
        // The expand request is used up by this update whether or not it expanded.
        if (pendingShowCartAfterAdd) {
            pendingShowCartAfterAdd = false
        }

        // An add in flight ends here, hiding the overlay.
        if (isAddingCoupon) {
            isAddingCoupon = false
            hideLoading()
        }

        // A quantity change ends here, re-enabling the buttons disabled when it started.
        if (isAdjustingQuantity) {
            isAdjustingQuantity = false
            hideLoading()
            setClrButtonsEnabled(true)
            clrCartAdapter?.setButtonsEnabled(true)
        }
    }

    /**
     * Resets loading state and shows the API error with an OK button.
     */
    override fun vmDidShowAPIError(title: String, message: String) {
        resetClrLoadingStates()
        activity?.let {
            val buttonText = getString(R.string.mmr_ok)
            DialogUtils.showOneButtonAlertDialog(
                context = it,
                titleText = title,
                messageText = message,
                buttonText = buttonText
            )
        }
    }

    /**
     * As above, but OK reloads the coupons.
     */
    override fun vmDidShowAPIErrorAndRefreshCoupons(title: String, message: String) {
        resetClrLoadingStates()
        activity?.let {
            val buttonText = getString(R.string.mmr_ok)
            DialogUtils.showOneButtonAlertDialog(
                context = it,
                titleText = title,
                messageText = message,
                buttonText = buttonText,
                buttonClickAction = {
                    loadCoupons()
                }
            )
        }
    }

    /**
     * OK clears the cart: remotely through loadCartsAndClear when asked, otherwise only locally.
     */
    override fun vmDidShowAPIErrorAndClearCart(title: String, message: String, clearRemoteCart: Boolean) {
        resetClrLoadingStates()
        activity?.let {
            val buttonText = getString(R.string.mmr_ok)
            DialogUtils.showOneButtonAlertDialog(
                context = it,
                titleText = title,
                messageText = message,
                buttonText = buttonText,
                buttonClickAction = {
                    if (clearRemoteCart) {
                        clrVm?.loadCartsAndClear()
                    } else {
                        clrVm?.clearLocalCartData()
                    }
                }
            )
        }
    }

    /**
     * CART_FULL gets its own dialog and the three limit types share one; for any other value the
     * when shows nothing, though loading is still reset.
     */
    override fun vmDidShowError(errorType: CLRErrorType, title: String, message: String) {
        resetClrLoadingStates()
        activity?.let {
            when (errorType) {
                CLRErrorType.CART_FULL -> {
                    val dialogTitle = getString(R.string.clr_coupon_cart_full_title)
                    val dialogMessage = getString(R.string.clr_coupon_cart_full_message)
                    val buttonText = getString(R.string.mmr_ok)
                    DialogUtils.showOneButtonAlertDialog(
                        context = it,
                        titleText = dialogTitle,
                        messageText = dialogMessage,
                        buttonText = buttonText
                    )
                }
                // These three limit types share one title and message.
                CLRErrorType.ONE_TIME_LIMIT,
                CLRErrorType.COUPON_QUANTITY_LIMIT,
                CLRErrorType.KODO_LIMIT -> {
                    val dialogTitle = getString(R.string.clr_coupon_one_time_limit_title)
                    val dialogMessage = getString(R.string.clr_coupon_one_time_limit_message)
                    val buttonText = getString(R.string.mmr_ok)
                    DialogUtils.showOneButtonAlertDialog(
                        context = it,
                        titleText = dialogTitle,
                        messageText = dialogMessage,
                        buttonText = buttonText
                    )
                }
            }
        }
    }

    /**
     * Warns that breakfast time is ending. OK records today's date in CLRCache and repeats the
     * same add with the same tracking and loading as onClrCouponUseRequest.
     */
    override fun vmShouldShowBreakfastTimeEndingPopup(
        offerId: String,
        venueId: String?,
        positionInList: Int,
        offerInstanceId: String?
    ) {
        // The add that triggered this popup is reset before the dialog opens.
        resetClrLoadingStates()
        activity?.let {
            val title = getString(R.string.clr_breakfast_time_ending_title)
            val message = getString(R.string.clr_breakfast_time_ending_message)
            val buttonText = getString(R.string.mmr_ok)
            DialogUtils.showOneButtonAlertDialog(
                context = it,
                titleText = title,
                messageText = message,
                buttonText = buttonText,
                buttonClickAction = {
                    CLRCache.setBreakfastTimeEndingPopupDisplayedDate(CLRCache.todayDate)
                    isAddingCoupon = true
                    addingCouponTrackingId = offerInstanceId ?: offerId
                    showLoading()
                    clrVm?.addCouponByOfferId(
                        offerId = offerId,
                        venueId = venueId,
                        positionInList = positionInList,
                        offerInstanceId = offerInstanceId
                    )
                }
            )
        }
    }
    
    /**
     * Lets CLRViewModel ask whether the user is logged in.
     */
    override fun vmIsAuthed(): Boolean {
        return AuthenticationManager.isLoggedIn()
    }

    /**
     * Offers re-login or registration; both start LoginActivity with the banner URL as
     * "deepLinkUrl", and Close does nothing.
     */
    private fun showLoginDialog(url: String) {
        val fm = fragmentManager
        // Without a fragment manager, for example when detached, no dialog is shown.
        if (fm != null) {
            // Qualified: BaseFragment's nested NotLoginDialogFragment would win over the import.
            jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment.show(fm, object : jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment.OnButtonClickListener {
                override fun onClickReLogin() {
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.putExtras(
                        LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail)
                    )
                    intent.putExtra("deepLinkUrl", url)
                    startActivity(intent)
                }

                override fun onClickRegister() {
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.putExtras(
                        LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail)
                    )
                    intent.putExtra("deepLinkUrl", url)
                    startActivity(intent)
                }

                override fun onClickClose() {
                }
            })
        }
    }

    /**
     * Deep-link bundle keys read by checkDeepLinkData and written by newStartActivityBundle.
     */
    companion object {
        private val TAG = CouponMainFragment::class.java.simpleName
        const val KEY_INTENT_COUPON_CATEGORY = "cat"
        const val KEY_INTENT_COUPON_MISERU_ID = "i1"
        const val KEY_INTENT_COUPON_KAZASU_ID = "i2"
        const val KEY_INTENT_COUPON_GCM_ID = "couponId"

        /**
         * Turns a push bundle carrying "couponId" into deep-link form in place and returns the
         * same instance; for example {couponId: "42"} becomes {cat: "regular", i1: "42", i2:
         * "42"}.
         */
        @JvmStatic
        fun newStartActivityBundle(couponGcmBundle: Bundle?): Bundle? {
            var bundle: Bundle? = couponGcmBundle
            
            // A bundle without "couponId", or null, is returned unchanged.
            if (bundle?.containsKey(KEY_INTENT_COUPON_GCM_ID) == true) {
                bundle?.let {
                    it.putString(KEY_INTENT_COUPON_CATEGORY, "regular")
                    it.putString(KEY_INTENT_COUPON_MISERU_ID, it.getString(KEY_INTENT_COUPON_GCM_ID))
                    it.putString(KEY_INTENT_COUPON_KAZASU_ID, it.getString(KEY_INTENT_COUPON_GCM_ID))
                    it.remove(KEY_INTENT_COUPON_GCM_ID)
                }
            }
            
            return bundle
        }

        fun newInstance(): CouponMainFragment {
            return CouponMainFragment()
        }
    }

}
