/*
 * Adapts the shared store menu screen for delivery ordering. It reads an MdsConfig from the
 * launching intent and hands it to an MdsCategoryViewModel, then shows the delivery address as the
 * toolbar title and the delivery estimate as the subtitle. On resume it takes pending flags and
 * delivery-time or store changes left in MdsStoresCache and CartChecker, clearing each one so it
 * acts only once. The cart bottom sheet holds a tips block whose measured height sets the sheet's
 * bottom padding and peek height; this is redone when the sheet settles, the order list changes or
 * the total changes. Checkout passes CartChecker validation and a minimum-total rule that can
 * disable the checkout button.
 */
package jp.co.ralnotra.android.mds

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Category

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.event.OpenBrowserEvent
import jp.co.ralnotra.android.event.ScreenEvent
import jp.co.ralnotra.android.event.mds.SelectCatEvent
import jp.co.ralnotra.android.event.mds.SelectProductEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.getMdsBreakfastEnd
import jp.co.ralnotra.android.model.mds.getMdsMinTotalPrice
import jp.co.ralnotra.android.model.mds.isCloseMdsBreakfastEnd
import jp.co.ralnotra.android.model.mds.isInMdsLateNightApproachingHours
import jp.co.ralnotra.android.model.mds.shortNameForTitle
import jp.co.ralnotra.android.network.newvmob.ConsumerManager
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.model.toTime
import jp.co.ralnotra.android.overflow.view.product.StoreMenuActivity
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.DeepLinkManager
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.network.Results

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.OpenStatus
import unnamed.openStatus

/**
 * Overrides the base menu screen's hooks (fragment factories, dialogs, cart changes and checkout)
 * and adds delivery-specific behaviour around them.
 */
class MdsStoreMenuActivity : StoreMenuActivity() {

    companion object {
        /**
         * Boolean extra read in onNewIntent; when true, the existing instance refreshes its store
         * type and subtitle.
         */
        const val PARAM_MDS_UPDATE_ORDER = "mds_update_order"
        /**
         * Key for the Parcelable MdsConfig extra; read in initViews and written when the screen
         * relaunches itself with an immediate-order config.
         */
        const val PARAM_MDS_CONFIG = "mds_config"
    }

    /**
     * Returned by getViewModelClass; the MdsCategoryViewModel casts elsewhere in this class expect
     * the view model to be of this type.
     */
    private val viewModelClass = MdsCategoryViewModel::class.java

    /**
     * True only between onStart and onStop; the browser and screen event handlers drop events
     * while it is false, so a stopped instance in the back stack ignores them.
     */
    private var isMdsMenuVisible = false

    override fun onStart() {
        super.onStart()
        // Starting the screen clears the deeplink-in-progress flag; onScreenEvent sets it and the
        // sticky selection handlers clear it again.
        GlobalVarMgr.handlingMenuDeeplink = false
        isMdsMenuVisible = true
    }

    override fun onStop() {
        super.onStop()
        isMdsMenuVisible = false
    }

    override fun getViewModelClass() = viewModelClass

    override fun initViews(binding: ViewDataBinding) {
        // Read before super.initViews so mdsConfig is in place for the base setup and for the view
        // model below; it stays null if the intent carries no config.
        mdsConfig = intent.getParcelableExtra(PARAM_MDS_CONFIG)
        super.initViews(binding)
        (viewModel as? MdsCategoryViewModel)?.also { vm ->
            vm.mdsConfig = mdsConfig
            // Long addresses are kept to a single title line.
            storeMenuBinding.mcdToolBar.getTitle().maxLines = 1
            // Chained toolbar setup: pin icon with 4 dp padding, address title, delivery-time
            // subtitle, and the left icon routed to showConfirmDialog so leaving with items asks
            // first.
            storeMenuBinding.mcdToolBar.hideBottomLine()
                .setTitleDrawable(R.drawable.ic_pin_black)
                .setTitleDrawablePadding(MyApplication.getContext().dpToPx(4f).toInt())
                .setTitle(createTitleWithAddress(vm))
                .setSubTitle(createSubTitle(vm))
                .setIvLeftImageCallBack {
                    showConfirmDialog()
                }
            // Redraws the subtitle when updateEdtFromCheckout posts true after a new immediate
            // delivery time arrived from checkout.
            vm.updateEdtSuccess?.observe(this) {
                if (it == true) {
                    storeMenuBinding.mcdToolBar.setSubTitle(createSubTitle(vm))
                }
            }
        }
        // Swaps the generic cart header for the delivery one, whose alpha follows the sheet slide
        // below.
        storeMenuBinding.mdsCartHeaderTitleLayout.visibility = View.VISIBLE
        storeMenuBinding.cartHeaderTitleLayout.visibility = View.GONE
        storeMenuBinding.mdsBtClearOrderList.setOnClickListener { clearOrderList() }

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // オーダー確認画面のヘッダー部分の表示アニメーション
                val orderListHeaderAlpha = if (slideOffset > 0.4f) 1f else slideOffset
                // Alpha tracks slideOffset and snaps to fully opaque past 0.4; e.g. an offset of
                // 0.3 gives alpha 0.3 and 0.5 gives 1.
                storeMenuBinding.mdsCartHeaderTitleLayout.alpha = orderListHeaderAlpha
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Tip visibility depends on the sheet state, so it is recomputed on every state
                // change, including dragging and settling.
                updateDeliveryFeeTips()
                updateDonationTips()

                when (newState) {
                    // Only settled states trigger a relayout, once the tips' visibility is final
                    // for that state.
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED -> {
                        relayoutTipsBlockAndBottomSheet()
                    }
                }
            }
        })

        // Tapping the bottom bar toggles the sheet; any state other than expanded, such as
        // collapsed or settling, expands it.
        storeMenuBinding.categoryBottomLayout.setOnClickListener {
            behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Only the category name, offer ids and alert flag are forwarded; selectedProduct is not
     * passed on to MdsOfferListFragment.
     */
    override fun createOfferListFragment(
            category: Category,
            selectedOfferId: Int,
            selectedOfferInstanceUniqueId: String?,
            isShowDtAlert: Boolean,
            selectedProduct: SelectedProduct?
    ) = MdsOfferListFragment.newInstance(
            category.name,
            selectedOfferId,
            selectedOfferInstanceUniqueId,
            isShowDtAlert
    )

    /**
     * Every category's product page uses the delivery-specific fragment.
     */
    override fun createProductListFragment(category: Category) =
        MdsProductListFragment.newInstance(category)

    /**
     * Each pending flag or cached value below is cleared when it is used, so a screen coming back
     * to the foreground applies a change made elsewhere only once.
     */
    override fun onResume() {
        super.onResume()
        if (CartChecker.showMenuInvalidDialog) {
            // Reset before showing so the dialog does not come back on the next resume; confirming
            // it empties the cart and restarts this screen.
            CartChecker.showMenuInvalidDialog = false
            MdsMenuInvalidDialog.show(supportFragmentManager) {
                clearCartAndRestartActivity()
            }
        }
        if (MdsStoresCache.recreateWithImmediateOrder()) {
            recreateWithImmediateOrder()
        }
        // A new scheduled delivery time waiting in the cache replaces the one in this config, the
        // subtitle is rebuilt from it, and the cached value is dropped.
        if (MdsStoresCache.hasScheduleOrderUpdate(mdsConfig)) {
            mdsConfig?.scheduleOrderEdt = MdsStoresCache.newScheduleOrderEdt
            storeMenuBinding.mcdToolBar.setSubTitle(createSubTitle(viewModel as MdsCategoryViewModel))
            MdsStoresCache.newScheduleOrderEdt = null
        }
        updateEdtFromCheckout()
        // After a payment-method change the view model re-derives the store type, which can switch
        // the subtitle between cash and cashless wording.
        if (MdsStoresCache.paymentMethodChanged) {
            MdsStoresCache.paymentMethodChanged = false
            (viewModel as? MdsCategoryViewModel)?.also { vm ->
                vm.refreshStoreTypeOnUpdateOrder()
                storeMenuBinding.mcdToolBar.setSubTitle(createSubTitle(vm))
            }
        }
    }

    /**
     * Chains up to three dialog steps in order: the third-party warning, then the late-night
     * warning, then the base class dialogs. Each next step runs from the previous dialog's
     * callback, so only one shows at a time.
     */
    override fun checkMdsDialogsShow(showDialog: Boolean) {
        // Wraps the base behaviour so it can run later from a dialog callback.
        val baseFunc = { super.checkMdsDialogsShow(showDialog) }

        val function: () -> Unit = {
            if (showDialog && shouldShowLateNightApproachingDialog()) {
                // Cleared before showing so the late-night dialog appears once until the flag is
                // set again.
                GlobalVarMgr.showLateNightApproachingDialog = false
                MdsLateNightApproachingDialog.show(supportFragmentManager) {
                    baseFunc()
                }
            } else {
                baseFunc()
            }
        }

        // When showDialog is false, no dialog is shown here and the base method is called directly
        // with false.
        if (GlobalVarMgr.show3PrWarningDialog && showDialog) {
            supportFragmentManager?.let { fm ->
                Uber3PrWarningDialog.show(fm) { check ->
                    if (check) {
                        // A checked box means the user asked not to see the warning again; the tag
                        // is saved on the server in the background.
                        updateSupress3PrWarningTag()
                    }
                    function()
                }
                // The flag is reset right after the dialog is shown, not when it closes.
                GlobalVarMgr.show3PrWarningDialog = false
            }
        } else {
            function()
        }
    }

    /**
     * Relaunches this screen for a store and delivery time chosen elsewhere. It takes the pending
     * entry out of the cache, empties the delivery cart, resets the cart to the new store's day
     * menu, and starts a fresh instance with an immediate-order config that keeps the current
     * address.
     */
    private fun recreateWithImmediateOrder() {
        val tmpDeliveredEdtStore = MdsStoresCache.tmpDeliveredEdtStore
        // Cleared first so the entry is used up even when nothing is relaunched, e.g. when
        // mdsConfig is null.
        MdsStoresCache.tmpDeliveredEdtStore = null
        if (mdsConfig != null && tmpDeliveredEdtStore != null) {
            val store = tmpDeliveredEdtStore.store!!.toStore()
            val edt = tmpDeliveredEdtStore.edt
            Cart.sharedInstance().clearMdsCart()
            Cart.sharedInstance().setCartVariables(store, MenuType.DAY)
            // This instance finishes before the replacement starts, so the replacement takes this
            // screen's place.
            finish()

            // Only the address, immediate delivery time and store type carry over into the new
            // config.
            val config = MdsConfig(
                address = mdsConfig!!.address,
                immediateOrderEdt = edt,
                storeType = tmpDeliveredEdtStore.storeType
            )
            // Both pending time updates are dropped so the new instance's onResume does not apply
            // them to its fresh config.
            MdsStoresCache.newScheduleOrderEdt = null
            MdsStoresCache.newImmediateOrderEdt = null

            val intent = Intent(this, MdsStoreMenuActivity::class.java).apply {
                // The closed flag is computed from the new store at relaunch time.
                putExtra(
                    "PARAM_NAME_SELECTED_IS_STORE_CLOSE",
                    store.openStatus() == OpenStatus.closed
                )
                putExtra("PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT", true)
                putExtra("PARAM_MCD_STORE", tmpDeliveredEdtStore.store!!.toByteArray())
                putExtra(PARAM_MDS_CONFIG, config)
            }

            // A negative request code starts the activity without expecting a result back.
            startActivityForResult(intent, -1)
        }
    }

    /**
     * True only when the one-shot flag is set, a config exists, the order is immediate, the
     * current time is in the late-night approaching window and the store type is not third-party;
     * scheduled orders never get this dialog.
     */
    private fun shouldShowLateNightApproachingDialog(): Boolean {
        return if (GlobalVarMgr.showLateNightApproachingDialog) {
            mdsConfig?.let { config ->
                if (config.isImmediateOrder) {
                    isInMdsLateNightApproachingHours() && !EdtStore.is3prStore(config.storeType)
                } else {
                    false
                }
            } ?: false
        } else {
            false
        }
    }

    private fun updateSupress3PrWarningTag() {
        lifecycleScope.launch {
            // Adds one tag and removes none; the local cache is updated only after the server call
            // succeeds, so a failure leaves the local cache unchanged.
            val res = ConsumerManager.updateTags(listOf("suppress_3pr_warning"), emptyList())
            if (res is Results.Success) {
                UserTagCache.addOnlyOne("suppress_3pr_warning")
            }
        }
    }

    /**
     * Restarts with a copy of the current intent so the same store and config extras are reused
     * after the cart is emptied.
     */
    private fun clearCartAndRestartActivity() {
        Cart.sharedInstance().clearMdsCart()
        val intent = Intent(intent)
        finish()
        startActivity(intent)
    }

    /**
     * Moves a new immediate delivery time from the cache into this config and signals the view
     * model; the observer set up in initViews then rebuilds the subtitle.
     */
    private fun updateEdtFromCheckout() {
        (viewModel as? MdsCategoryViewModel)?.also { vm ->
            if (MdsStoresCache.hasImmediateOrderUpdate(mdsConfig)) {
                mdsConfig?.immediateOrderEdt = MdsStoresCache.newImmediateOrderEdt
                MdsStoresCache.newImmediateOrderEdt = null
                // postValue delivers on the main thread later, so the subtitle refresh happens
                // after onResume returns.
                vm.updateEdtSuccess.postValue(true)
            }
        }
    }

    /**
     * For an intent delivered to this instance, the update-order flag refreshes the store type and
     * subtitle; other extras are not re-read here.
     */
    protected override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra(PARAM_MDS_UPDATE_ORDER, false) == true) {
            (viewModel as? MdsCategoryViewModel)?.also { vm ->
                vm.refreshStoreTypeOnUpdateOrder()
                storeMenuBinding.mcdToolBar.setSubTitle(createSubTitle(vm))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenBrowser(event: OpenBrowserEvent) {
        // Ignored while stopped, so only the visible menu screen opens the link.
        if (!isMdsMenuVisible) {
            return
        }
        openBrowser(event.url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenEvent(event: ScreenEvent?) {
        if (!isMdsMenuVisible) {
            return
        }

        // Marks a deeplink as being handled; the sticky selection events and onStart clear the
        // mark.
        GlobalVarMgr.handlingMenuDeeplink = true
        DeepLinkManager.handleDeeplinkEvent(event, this)
    }

    /**
     * Sticky, so a selection posted before this screen registers is still delivered; removing it
     * afterwards keeps it from being replayed to a later instance. Unlike the browser and screen
     * handlers, this one is not gated on visibility.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSelectCatEvent(selectCatEvent: SelectCatEvent) {
        GlobalVarMgr.handlingMenuDeeplink = false
        EventBus.getDefault().removeStickyEvent(selectCatEvent)

        // Nothing happens when no category is set; otherwise switchCategory receives it as an Int.
        selectCatEvent.selectedCat?.let { switchCategory(it.toInt()) }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSelectProductEvent(selectProductEvent: SelectProductEvent) {
        GlobalVarMgr.handlingMenuDeeplink = false
        EventBus.getDefault().removeStickyEvent(selectProductEvent)
        val selectedProduct = selectProductEvent.selectedProduct

        if (selectedProduct.isOffer == true) {
            // オファーの場合
            // オファーの基本データをViewModelに設定する
            // 800ms後、選択されたオファーのページに切替える
            (viewModel as? MdsCategoryViewModel)?.selectedOffer = selectedProduct
            // The offer index is read at event time, and the pager is moved to that value after
            // the delay.
            viewModel?.offerIndex?.also { offerIndex ->
                val airy = 800L
                storeMenuBinding.viewPager.postDelayed({
                    storeMenuBinding.viewPager.currentItem = offerIndex
                }, airy)
            }
        } else {
            // 商品コードがある場合、ViewModelに商品コードを渡す
            if (selectedProduct.code != -1) {
                viewModel?.getProductCode(selectedProduct.code)
            }
        }
    }

    /**
     * Warns when breakfast ordering ends within 10 minutes. Scheduled orders return early and skip
     * both the warning and the CartChecker update at the end.
     */
    override fun onShowMenuEndDialog(showDialog: Boolean) {
        if (mdsConfig?.isScheduleOrder == true) {
            return
        }
        viewModel?.apiStore?.also { store ->
            val limitTimeMinute = 10
            // isFinishing keeps a dialog from being shown on a closing activity.
            if (store.isCloseMdsBreakfastEnd(limitTimeMinute) && !isFinishing) {
                if (showDialog) {
                    store.getMdsBreakfastEnd()?.also { mdsBreakfastEnd ->
                        val title = getString(
                            R.string.mds_finish_order_before_x_title,
                            mdsBreakfastEnd.toTime()
                        )
                        val message = getString(
                            R.string.mds_finish_order_before_x_message,
                            mdsBreakfastEnd.toTime()
                        )
                        val okText = getString(R.string.mds_dialog_ok_button)
                        DialogUtils.showOneButtonAlertDialog(this, title, message, okText)
                    }
                }
            }
        }
        // Runs whether or not a dialog was wanted, for immediate orders or a null config.
        CartChecker.setIsBreakfast(viewModel?.apiStore)
    }

    /**
     * The scheduled-order hint is shown once; the global flag is cleared only after it is
     * displayed, so it stays set when showDialog is false.
     */
    override fun onShowScheduledOrderAlert(showDialog: Boolean) {
        if (GlobalVarMgr.showScheduledHintAlert && showDialog) {
            DialogUtils.showOneButtonAlertDialog(
                this,
                R.string.mds_scheduled_order_warning_title,
                R.string.mds_scheduled_order_warning_message,
                R.string.mds_dialog_ok_button
            )
            GlobalVarMgr.showScheduledHintAlert = false
        }
    }

    override fun setOrderList() {
        // After the base updates the list, tip visibility and the sheet layout are recomputed,
        // because the tips block height can change with the cart contents.
        super.setOrderList()
        updateDeliveryFeeTips()
        relayoutTipsBlockAndBottomSheet()
    }

    override fun removeCartItem(orderItem: OrderItem) {
        // Removing an item can change the delivery-fee coupon state and the block height, so both
        // are refreshed.
        super.removeCartItem(orderItem)
        updateDeliveryFeeTips()
        relayoutTipsBlockAndBottomSheet()
    }

    /**
     * An empty cart leaves at once. Otherwise the user must confirm: confirming empties the
     * delivery cart before leaving, and cancel only closes the dialog. The dialog is not
     * cancelable, so back or an outside tap does not dismiss it.
     */
    override fun showConfirmDialog() {
        val cart = Cart.sharedInstance()

        if (cart.orderItems.isEmpty()) {
            finish()
        } else {
            AlertDialog.Builder(this)
                .setTitle(R.string.mds_update_delivery_info_title)
                .setMessage(R.string.mds_update_delivery_info_message)
                .setCancelable(false)
                .setPositiveButton(R.string.mds_update_delivery_info) { _, _ ->
                    cart.clearMdsCart()
                    finish()
                }
                .setNegativeButton(R.string.mds_dialog_cancel) { dialog, _ ->
                    dialog?.dismiss()
                }
                .create()
                .show()
        }
    }

    /**
     * Gives an empty title when the view model has no delivery address.
     */
    private fun createTitleWithAddress(vm: MdsCategoryViewModel) =
        vm.deliveryAddress?.shortNameForTitle().orEmpty()

    /**
     * Immediate orders get a time range, worded by cash or cashless pre-payment for hybrid stores.
     * Scheduled orders get today's range or a dated range, and anything else gives an empty
     * string. An immediate order without an estimate falls through to the scheduled check.
     */
    private fun createSubTitle(vm: MdsCategoryViewModel): String {
        if (vm.isImmediateOrder) {
            vm.immediateOrderEdt?.also { immediateOrderEdt ->
                val edt = immediateOrderEdt.toInt()
                // Payment-specific wording applies only to hybrid stores and users not tagged as
                // rejecting third-party delivery.
                if (vm.isHybridStore && !UserTagCache.isReject3PrUser) {
                    return if (UserTagCache.isPreOrderPaidByCash) {
                        getString(
                            R.string.mds_edt_subtitle_cash,
                            MdsUtils.getDeliveryTimeRange(edt)
                        )
                    } else {
                        getString(
                            R.string.mds_edt_subtitle_cashless,
                            MdsUtils.getDeliveryTimeRange(edt)
                        )
                    }
                } else {
                    return getString(
                        R.string.mds_edt_subtitle,
                        MdsUtils.getDeliveryTimeRange(edt)
                    )
                }
            }
        }
        if (vm.isScheduleOrder) {
            vm.scheduleOrderEdt?.also { scheduleOrderEdt ->
                val edt = scheduleOrderEdt.toLong()
                return if (MdsUtils.isToday(edt)) {
                    // English passes an explicit " - " separator between the two times; other
                    // languages use getDeliveryTimeRange's default.
                    if (LanguageManager.isEnglish()) {
                        getString(
                            R.string.mds_edt_subtitle_today,
                            MdsUtils.getDeliveryTimeRange(edt, " - ")
                        )
                    } else {
                        getString(
                            R.string.mds_edt_subtitle_today,
                            MdsUtils.getDeliveryTimeRange(edt)
                        )
                    }
                } else {
                    // Other days use a localized month-day pattern for the full range.
                    val pattern = getString(R.string.mds_date_format_m_d)
                    MdsUtils.getFullDeliveryTimeRange(edt, pattern)
                }
            }
        }
        return ""
    }

    override fun toCheckOut() {
        // CartChecker decides the path. onContinue proceeds, a time-window problem offers to
        // proceed anyway, and an invalid menu forces a cart reset and restart.
        CartChecker.validateBeforeCheckout(viewModel?.apiStore, mdsConfig, object : CartChecker.Listener {
            override fun onContinue() {
                keepOnCheckout()
            }

            override fun onItemsCannotCheckin(closestCheckIn: McdDir.Interval?) {
                // Shows nothing when no nearest window is given, so checkout stops silently.
                closestCheckIn?.let {
                    // A start below 12 * 60 = 720 picks the first title, and anything from 720 up
                    // picks the without_am variant; e.g. 630 picks the first.
                    val title = getString(
                        if (it.start < 12 * 60) R.string.mds_start_order_after_x_title else R.string.mds_start_order_after_x_title_without_am,
                        it.start.toTime()
                    )
                    val message = getString(R.string.mds_start_order_after_sometime_message)
                    val okText = getString(R.string.product_checkout)
                    // Choosing checkout here goes straight to keepOnCheckout without validating
                    // again.
                    val ok = Runnable { keepOnCheckout() }
                    val cancelText = getString(R.string.mds_dialog_cancel)
                    DialogUtils.showTwoButtonsAlertDialog(this@MdsStoreMenuActivity, title, message, okText, ok, cancelText)
                }
            }

            override fun onMenuInvalid() {
                MdsMenuInvalidDialog.show(supportFragmentManager) {
                    clearCartAndRestartActivity()
                }
            }
        })
    }

    private fun keepOnCheckout() {
        // Returns before tracking, so a blocked checkout is not counted as begun.
        if (DialogUtils.isOnlyContainFreeProducts(this)) {
            return
        }

        // A null config is tracked as not immediate.
        TrackUtil.mdsBeginCheckout(mdsConfig?.isImmediateOrder ?: false)
        DeliveryCheckoutActivity.start(
            this,
            viewModel?.apiStore,
            mdsConfig,
            true
        )
    }

    /**
     * Besides emptying the delivery cart, this collapses and hides the whole sheet area and
     * empties the list adapter.
     */
    override fun clearCartAndUpdateViews() {
        Cart.sharedInstance().clearMdsCart()
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        storeMenuBinding.categoryBottomLayout.visibility = View.GONE
        storeMenuBinding.bottomSheet.visibility = View.GONE
        storeMenuBinding.viewBottomMargin.visibility = View.GONE
        orderListAdapter?.setNewData(null)
    }

    /**
     * Enforces the store's minimum total. With no minimum, the note is hidden and checkout is
     * enabled. Otherwise the shortfall is shown and checkout stays disabled until the cart total,
     * excluding donations, reaches the minimum.
     */
    override fun onTotalAmountChanged() {
        val store = viewModel?.apiStore

        val minPrice = store?.getMdsMinTotalPrice(mdsConfig)
        if (minPrice == null) {
            storeMenuBinding.minCharge.visibility = View.GONE
            storeMenuBinding.minCharge.text = ""
            storeMenuBinding.deliveryTip1.visibility = View.GONE
            storeMenuBinding.BtCheckOut.isEnabled = true
            relayoutTipsBlockAndBottomSheet()
            return
        }

        val cartTotalAmount = Cart.sharedInstance().totalAmountWithoutDonation
        val isLessThanMinCharge = cartTotalAmount < minPrice

        if (isLessThanMinCharge) {
            storeMenuBinding.minCharge.visibility = View.VISIBLE
            // The shortfall is computed with Decimal on string forms, then kept to at most two
            // decimals rounded down; e.g. a minimum of 1500 and a total of 1230 give 270.
            val less = Decimal.sub(minPrice.toString(), "$cartTotalAmount")
            val lessAfterFormat = Decimal.maxKeepTwoDecimalDown(less)
            storeMenuBinding.minCharge.text = MdsUtils.boldNumberForMdsNote(
                this,
                CommonUtils.getFormattedAmount(lessAfterFormat),
                R.string.mds_x_yen_under_minimum_cost
            )
            // The donation tip depends on minCharge being visible, so it is refreshed after the
            // note is shown.
            updateDonationTips()
        } else {
            storeMenuBinding.minCharge.visibility = View.GONE
            storeMenuBinding.minCharge.text = ""
            storeMenuBinding.deliveryTip1.visibility = View.GONE
        }

        relayoutTipsBlockAndBottomSheet()

        // Writes the enabled flag only when it changes; the button is enabled exactly when the
        // total is not below the minimum, including when it equals it.
        if (storeMenuBinding.BtCheckOut.isEnabled != !isLessThanMinCharge) {
            storeMenuBinding.BtCheckOut.isEnabled = !isLessThanMinCharge
        }
    }

    /**
     * Keeps the other three paddings and skips setPadding when the bottom value is unchanged.
     */
    private fun setSheetBottomPadding(newPaddingBottomPx: Int) {
        val paddingTop = storeMenuBinding.bottomSheetContentLayout.paddingTop
        val paddingBottom = storeMenuBinding.bottomSheetContentLayout.paddingBottom
        val paddingLeft = storeMenuBinding.bottomSheetContentLayout.paddingLeft
        val paddingRight = storeMenuBinding.bottomSheetContentLayout.paddingRight

        if (paddingBottom != newPaddingBottomPx) {
            storeMenuBinding.bottomSheetContentLayout.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                newPaddingBottomPx
            )
        }
    }

    /**
     * Writes the layout params back only on change, since reassigning them requests a new layout.
     */
    private fun setTipsBlockHeight(heightPx: Int) {
        val params = storeMenuBinding.tipsBlock.layoutParams
        if (params.height != heightPx) {
            params.height = heightPx
            storeMenuBinding.tipsBlock.layoutParams = params
        }
    }

    /**
     * Expanded shows the delivery-fee tip unless the cart has a delivery-fee coupon; collapsed
     * hides it; other states leave it unchanged.
     */
    private fun updateDeliveryFeeTips() {
        if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (Cart.sharedInstance().hasDeliveryFeeCoupon()) {
                storeMenuBinding.deliveryTip0.visibility = View.GONE
            } else {
                storeMenuBinding.deliveryTip0.visibility = View.VISIBLE
            }
        }
        if (behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            storeMenuBinding.deliveryTip0.visibility = View.GONE
        }
    }

    /**
     * Expanded shows the second tip exactly when the minimum-charge note is visible; collapsed
     * hides it; other states leave it unchanged.
     */
    private fun updateDonationTips() {
        if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (storeMenuBinding.minCharge.visibility == View.VISIBLE) {
                storeMenuBinding.deliveryTip1.visibility = View.VISIBLE
            } else {
                storeMenuBinding.deliveryTip1.visibility = View.GONE
            }
        }
        if (behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            storeMenuBinding.deliveryTip1.visibility = View.GONE
        }
    }

    /**
     * Sets the block to wrap its content, then measures it in a posted task. Height beyond the
     * dp_20 margin is added to both the dp_70 sheet padding and the dp_104 peek height; e.g. with
     * a 20 px margin and a 50 px block, both grow by 30 px. A block shorter than the margin adds
     * nothing.
     */
    private fun relayoutTipsBlockAndBottomSheet() {
        setTipsBlockHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

        // Posting waits until the wrap-content request has been laid out, so tipsBlock.height is
        // the new measured value.
        storeMenuBinding.tipsBlock.post {
            val marginBottom = resources.getDimensionPixelSize(R.dimen.dp_20)
            val bottomSheetHeight = resources.getDimensionPixelSize(R.dimen.dp_70)
            // getDimensionPixelOffset truncates while getDimensionPixelSize rounds, so the two can
            // differ by a pixel.
            val bottomSheetPeekHeight = resources.getDimensionPixelOffset(R.dimen.dp_104)

            val tipsHeightDiff = storeMenuBinding.tipsBlock.height - marginBottom
            val tipsHeightFix = maxOf(tipsHeightDiff, 0)
            setSheetBottomPadding(bottomSheetHeight + tipsHeightFix)
            behavior.peekHeight = bottomSheetPeekHeight + tipsHeightFix

            // tips block is shorter than the bottom margin: pin it to the margin height
            if (tipsHeightDiff < 0) {
                setTipsBlockHeight(marginBottom)
            }
        }
    }
}
