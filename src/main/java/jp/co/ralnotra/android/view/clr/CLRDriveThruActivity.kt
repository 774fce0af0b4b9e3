/*
 * Shows a drive-through number for the coupons held in CLRCartVariables, counts down to its
 * expiration, and handles retry, close and error flows around it. init brightens the window,
 * builds the view model with this activity as its delegate, and calls loadData, which builds a
 * single open cart from CLRCartVariables and asks the view model for a number. Results come back
 * through the vm* delegate callbacks, which either show the number and start a coroutine countdown
 * or switch the header into an error state. The flags isErrorDialogShowing, isProcessingRetry and
 * isProcessingClose are shared across these paths, so at most one guarded dialog and one close or
 * retry request run at a time.
 */
package jp.co.ralnotra.android.view.clr

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.ActivityClrDrivethruBinding
import jp.co.ralnotra.android.databinding.LayoutClrDrivethruHeaderBinding
import jp.co.ralnotra.android.event.coupon.CLRCartLockedEvent
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLRCartState
import jp.co.ralnotra.android.model.clr.CLRFailureCode
import jp.co.ralnotra.android.model.clr.parseDisplayConfiguration
import jp.co.ralnotra.android.model.clr.shouldShowPastChangeoverTimePopup
import jp.co.ralnotra.android.util.AdjustTracker
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import kotlin.math.roundToInt

/**
 * CLR DriveThru Activity
 * クーポンQRコード画面のDrive Through専用版
 */
class CLRDriveThruActivity : KBaseActivity(), CLRQrcodeViewModelDelegate {

    companion object {
        private const val TAG = "CLRDriveThru"
    }

    // ViewBinding & UI Components
    private lateinit var binding: ActivityClrDrivethruBinding
    /**
     * Created in setupRecyclerView and added as the adapter's header. Every header view touched
     * later (store name, number, timer, error containers) lives here, so it is accessed with safe
     * calls.
     */
    private var headerBinding: LayoutClrDrivethruHeaderBinding? = null
    private lateinit var couponAdapter: CLRQrcodeAdapter
    
    // ViewModel
    private lateinit var viewModel: CLRQrcodeViewModel
    
    // Intent data
    private var venueId: String? = null
    /**
     * Cart id from the intent. It is used only as the hint for the close check; loading and number
     * requests use CLRCartVariables.cartId instead.
     */
    private var cartId: String? = null
    
    // Timer Management
    private var timerJob: Job? = null
    /**
     * Absolute end time in epoch milliseconds, parsed from driveThruExpiration and read by the
     * countdown loop on every tick.
     */
    private var timerEndTimeMillis: Long = 0L
    /**
     * Expiration string from the last non-empty drive-through number. startCountdownTimer falls
     * into API_FAILURE while it is null.
     */
    private var driveThruExpiration: String? = null
    
    // Error State Management
    private var isErrorDialogShowing = false
    /**
     * Set while a retry is in flight and cleared 1,000 ms after loadData runs, so repeated retry
     * taps inside that window are ignored.
     */
    private var isProcessingRetry = false
    /**
     * Blocks repeat close or back presses until the view model answers through one of the three
     * close callbacks.
     */
    private var isProcessingClose = false
    /**
     * Together with currentErrorType, records that the header shows the error container;
     * startCountdownTimer reads it to switch back to the number and timer views.
     */
    private var isInErrorState = false
    private var currentErrorType: ErrorType? = null
    
    /**
     * Window brightness saved before it is forced to 1.0. In WindowManager.LayoutParams, a
     * negative value means no override.
     */
    private var originalBrightness = -1f
    
    /**
     * Selects the message and icon that showErrorState displays.
     */
    enum class ErrorType {
        API_FAILURE,    // API取得失敗
        TIMEOUT         // 期限内に取得できない
    }
    
    override fun layoutId(): Int = R.layout.activity_clr_drivethru
    
    /**
     * Brightness is raised here, before the content view is set, and restored in onDestroy.
     */
    override fun onBeforeSetContentView() {
        super.onBeforeSetContentView()
        setBrightnessToMax()
    }
    
    /**
     * Order matters here. The adapter and header binding must exist before click listeners are
     * wired and before loadData (via setupViewModelObservers) fills the header. Loading is shown
     * first so it covers the wait for the number.
     */
    override fun init(savedInstanceState: Bundle?) {
        // Initialize ViewBinding
        binding = ActivityClrDrivethruBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Setup ViewModel
        setupViewModel()
        
        // Setup RecyclerView
        setupRecyclerView()
        
        // Setup Listeners
        setupClickListeners()
        
        
        showLoading()
        
        // Observe ViewModel
        setupViewModelObservers()
        
        // Log discount event
        val totalDiscount = CLRCartVariables.allReservations.sumOf {
            // Sums the extracted price of every reservation's offer. A missing offer or
            // configuration counts as 0, and a negative price is clamped to 0; for example, prices
            // 100, null and -50 give a total of 100.
            val displayConfig = it.offer?.let { offer -> offer.parseDisplayConfiguration() }
            val price = displayConfig?.extractPrice() ?: 0
            if (price > 0) price else 0
        }
        AdjustTracker.trackCouponViaDriveThru(totalDiscount)
    }
    
    private fun setBrightnessToMax() {
        val layoutParams = window.attributes
        originalBrightness = layoutParams.screenBrightness
        layoutParams.screenBrightness = 1.0f
        window.attributes = layoutParams
    }
    
    private fun setupViewModel() {
        // Create ViewModel with dependencies
        val venueId = StoreCache.getCouponStore()?.id?.toString()
        // The activity is passed both to the constructor and later to setDelegate. If
        // ViewModelProvider already holds an instance for this activity, it returns that instance
        // and the factory lambda does not run.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { CLRQrcodeViewModel(venueId, this) }
        )[CLRQrcodeViewModel::class.java]
        
        // Get venue ID and cart ID from intent
        val isDriveThruAvailable = intent.getBooleanExtra("IS_DRIVE_THRU_AVAILABLE", false)
        viewModel.setDriveThruAvailability(isDriveThruAvailable)
        
        // An intent VENUE_ID wins over the cached store id. The view model itself was constructed
        // with the cached id only.
        this.venueId = intent.getStringExtra("VENUE_ID") ?: venueId
        this.cartId = intent.getStringExtra("CART_ID")
    }
    
    /**
     * The delegate is registered before loadData so that callbacks from the first request reach
     * this activity.
     */
    private fun setupViewModelObservers() {
        viewModel.setDelegate(this)
        loadData()
    }
    
    private fun setupRecyclerView() {
        // Initialize header binding
        headerBinding = LayoutClrDrivethruHeaderBinding.inflate(layoutInflater)
        
        couponAdapter = CLRQrcodeAdapter()
        
        binding.rvCouponList.layoutManager = LinearLayoutManager(this)
        couponAdapter.bindToRecyclerView(binding.rvCouponList)
        
        // Add header view
        couponAdapter.addHeaderView(headerBinding?.root)
    }
    
    /**
     * Shows exactly one of the Japanese or English header blocks, according to LanguageManager;
     * both blocks receive the same store-type string.
     */
    private fun setupStoreHeader(storeName: String) {
        val isEnglish = LanguageManager.isEnglish()
        
        if (isEnglish) {
            // 英語モード: 英語表示を表示
            headerBinding?.storeHeaderJapanese?.visibility = View.GONE
            headerBinding?.storeHeaderEnglish?.visibility = View.VISIBLE
            headerBinding?.tvStoreTypeEn?.text = getString(R.string.clr_qrcode_store_type_placeholder)
            headerBinding?.tvStoreNameEn?.text = storeName
        } else {
            // 日本語モード: 日本語表示を表示
            headerBinding?.storeHeaderJapanese?.visibility = View.VISIBLE
            headerBinding?.storeHeaderEnglish?.visibility = View.GONE
            headerBinding?.tvStoreName?.text = storeName
            headerBinding?.tvStoreType?.text = getString(R.string.clr_qrcode_store_type_placeholder)
        }
    }
    
    private fun setupClickListeners() {
        // Close button click
        binding.btnClose.setOnClickListener {
            checkCartStateAndClose()
        }
        
        // Header retry button click
        headerBinding?.btnRetry?.setOnClickListener {
            retryLoadData()
        }
    }
    
    override fun onBackPressedSupport() {
        // A back press goes through the same cart check as the close button instead of finishing
        // directly.
        checkCartStateAndClose()
    }
    
    /**
     * Close button処理
     */
    private fun checkCartStateAndClose() {
        // Repeat presses return here until a callback clears the flag. Every callback resets the
        // spinner and the flag before acting, so a later close attempt still works.
        if (isProcessingClose) return
        isProcessingClose = true
        showCloseButtonLoading(true)
        // There are three outcomes. The cart may be kept, which brings up the exit confirmation,
        // or cleared, which finishes at once. On an error, a CART_NOT_FOUND CLRError goes to
        // handleCartNotFoundError and any other error goes to a generic dialog that finishes.
        viewModel.checkCurrentCartStateAndDecide(
            cartIdHint = cartId,
            onCartShouldKeep = {
                showCloseButtonLoading(false)
                isProcessingClose = false
                showExitConfirmationDialog()
            },
            onCartShouldBeClear = {
                showCloseButtonLoading(false)
                isProcessingClose = false
                finish()
            },
            onError = { error ->
                showCloseButtonLoading(false)
                isProcessingClose = false
                if (error is jp.co.ralnotra.android.model.clr.CLRError && error.type == CLRFailureCode.CART_NOT_FOUND.value) {
                    handleCartNotFoundError()
                } else {
                    showGenericErrorAndClose()
                }
            }
        )
    }
    
    private fun showCloseButtonLoading(show: Boolean) {
        binding.btnCloseLoading.visibility = if (show) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the button's layout space while the spinner shows, and
        // disabling the button blocks taps in the meantime.
        binding.btnClose.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.btnClose.isEnabled = !show
    }
    
    /**
     * Retry - API再試行処理
     */
    private fun retryLoadData() {
        if (isProcessingRetry) {
            return
        }
        
        isProcessingRetry = true
        // The old countdown is stopped first so it cannot switch to TIMEOUT while the new number
        // is being fetched.
        timerJob?.cancel()
        
        showLoading()
        
        // After a 200 ms delay the changeover check runs first. If the popup is shown, the retry
        // ends there and loadData is skipped.
        binding.root.postDelayed({
            val targetCart = findTargetCart()
            if (targetCart != null && shouldShowPastChangeoverTimePopup(targetCart.reservations)) {
                hideLoading()
                isProcessingRetry = false
                showPastChangeoverTimePopup()
                return@postDelayed
            }
            
            // 既存のデータでドライブスルー番号を再リクエスト
            loadData()
            // The retry flag stays set for 1,000 ms after loadData, so the guard window is about
            // 1.2 s from the tap.
            binding.root.postDelayed({
                isProcessingRetry = false
            }, 1000)
        }, 200)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        timerJob?.cancel()
        // Restore original brightness
        restoreOriginalBrightness()
    }
    
    /**
     * Writes back the value saved by setBrightnessToMax.
     */
    private fun restoreOriginalBrightness() {
        val layoutParams = window.attributes
        layoutParams.screenBrightness = originalBrightness
        window.attributes = layoutParams
    }
    
    // CLRQrcodeViewModelDelegate実装（ドライブスルー専用）
    
    override fun vmDidUpdateQRCode(qrCodeToken: String, cartId: String, expiration: String) {
    }
    
    /**
     * An empty number returns early and leaves the loading view up. The expiration is stored
     * before showContent because startCountdownTimer reads it. Setting alpha to 1 reveals the
     * number that updateUI had hidden.
     */
    override fun vmDidUpdateDriveThruNumber(driveThruNumber: String, cartId: String, expiration: String) {
        if (driveThruNumber.isEmpty()) {
            return
        }
        
        driveThruExpiration = expiration
        
        headerBinding?.tvDriveThruModeNumber?.apply {
            text = driveThruNumber
            alpha = 1.0f
        }
        
        showContent()
    }
    
    override fun vmDidUpdateDriveThruAvailability(isAvailable: Boolean) {
    }
    
    /**
     * Skips when another guarded dialog is up or the activity is going away. The dialog's OK
     * deletes the current cart through the view model and finishes only inside that deletion's
     * callback.
     */
    override fun vmDidEncounterCartItemInvalid() {
        if (isErrorDialogShowing || isFinishing || isDestroyed) {
            return
        }
        
        isErrorDialogShowing = true
        
        showErrorState()
        
        DialogUtils.showOneButtonAlertDialog(
            context = this,
            titleText = getString(R.string.common_error_title),
            messageText = getString(R.string.common_error_response),
            buttonText = getString(R.string.common_ok),
            buttonClickAction = {
                isErrorDialogShowing = false
                viewModel.deleteCurrentCart {
                    finish()
                }
            }
        )
    }
    
    /**
     * Shows the default API_FAILURE error state without a dialog.
     */
    override fun vmDidEncounterCartNotFound() {
        showErrorState()
    }
    
    /**
     * Replaces the content with the redeemed message. Unlike showErrorState, this leaves
     * isInErrorState and currentErrorType unchanged.
     */
    override fun vmDidEncounterCartIsRedeemed() {
        headerBinding?.errorCartNotFoundContainer?.visibility = View.VISIBLE
        headerBinding?.errorCartNotFoundContainer?.setOnClickListener {
            // no-op: DriveThruではカート削除やホーム遷移を行わない
        }
        headerBinding?.contentContainer?.visibility = View.GONE
        hideLoading()
    }
    
    /**
     * The title and message are ignored; the header shows the generic API failure state.
     */
    override fun vmDidShowErrorPage(title: String, message: String) {
        showErrorState(ErrorType.API_FAILURE)
    }
    
    /**
     * Only the dialog flag changes here; the screen state is left as it is.
     */
    override fun vmDidShowAPIError(title: String, message: String) {
        if (isErrorDialogShowing) {
            return
        }
        isErrorDialogShowing = true
        
        val okText = getString(R.string.mmr_ok)
        DialogUtils.showOneButtonAlertDialog(this, title, message, okText, {
            isErrorDialogShowing = false
        })
    }
    
    /**
     * findTargetCart returns at most one cart, so the list has one element or none. With none, the
     * header shows the API_FAILURE error.
     */
    private fun loadData() {
        val targetCart = findTargetCart()
        
        val carts = if (targetCart != null) listOf(targetCart) else emptyList()
        
        if (carts.isNotEmpty()) {
            updateUI(carts)
            requestDriveThruCode()
        } else {
            showErrorState()
        }
    }
    
    private fun findTargetCart(): CLRCart? {
        // Returns null only when CLRCartVariables has no cart id. Otherwise it builds a fresh OPEN
        // cart with application "InStore" around every stored reservation, even when there are
        // none.
        val cartId = CLRCartVariables.cartId ?: return null
        val allReservations = CLRCartVariables.allReservations
        
        return CLRCart(
            id = cartId,
            application = "InStore",
            expiresInUtc = "",
            state = CLRCartState.OPEN.value,
            saleInfo = null,
            reservations = allReservations
        )
    }
    
    private fun updateUI(carts: List<CLRCart>) {
        val storeName = StoreCache.getCouponStore()?.name ?: ""
        setupStoreHeader(storeName)
        
        headerBinding?.tvDriveThruModeInstructions?.text =
            getString(R.string.clr_qrcode_drive_thru_mode_instructions)
        
        // Alpha 0 hides the number while it keeps its layout space, so the previous number stays
        // hidden until vmDidUpdateDriveThruNumber reveals the new one.
        headerBinding?.tvDriveThruModeNumber?.apply {
            text = "000"
            alpha = 0f
        }
        
        couponAdapter.updateCarts(carts)
        updateOneTimeCouponWarning(carts)
    }
    
    /**
     * Rebuilds the cart instead of reusing the one from loadData. When the reservations are past
     * the changeover time, the popup is shown instead of sending a request.
     */
    private fun requestDriveThruCode() {
        val targetCart = findTargetCart()
        if (targetCart == null) {
            showErrorState()
            return
        }
        
        if (shouldShowPastChangeoverTimePopup(targetCart.reservations)) {
            showPastChangeoverTimePopup()
            return
        }
        
        viewModel.requestDriveThruNumber(targetCart, venueId ?: "")
    }
    
    private fun showLoading() {
        binding.loadingContainer.show(300)
    }
    
    /**
     * Shares isErrorDialogShowing with the other guarded dialogs, so it is skipped while one of
     * them is open. Its OK button starts deleting the breakfast-exclusive coupons.
     */
    private fun showPastChangeoverTimePopup() {
        if (isErrorDialogShowing) return
        isErrorDialogShowing = true

        DialogUtils.showOneButtonAlertDialog(
            context = this,
            titleText = getString(R.string.clr_past_changeover_time_title),
            messageText = getString(R.string.clr_past_changeover_time_message),
            buttonText = getString(R.string.clr_past_changeover_time_button),
            buttonClickAction = {
                isErrorDialogShowing = false
                deleteBreakfastExclusiveCouponsAndClose()
            }
        )
    }
    
    /**
     * Loading covers the deletion. Success finishes, a CART_NOT_FOUND CLRError goes to
     * handleCartNotFoundError, and any other failure shows a dialog that finishes on OK.
     */
    private fun deleteBreakfastExclusiveCouponsAndClose() {
        showLoading()

        // 残っているタイマーを停止
        timerJob?.cancel()

        viewModel.deleteBreakfastExclusiveCouponsAndClose(
            onSuccess = {
                hideLoading()
                finish()
            },
            onFailure = { error ->
                hideLoading()

                if (error is jp.co.ralnotra.android.model.clr.CLRError && error.type == CLRFailureCode.CART_NOT_FOUND.value) {
                    handleCartNotFoundError()
                } else {
                    showCommonErrorDialog()
                }
            }
        )
    }

    /**
     * Not tied to isErrorDialogShowing; only a finishing or destroyed activity stops it from
     * showing.
     */
    private fun showCommonErrorDialog() {
        if (isFinishing || isDestroyed) return
        
        DialogUtils.showOneButtonAlertDialog(
            context = this,
            titleText = getString(R.string.common_error_title),
            messageText = getString(R.string.common_error_response),
            buttonText = getString(R.string.dialog_iw_button_ok),
            buttonClickAction = {
                finish()
            }
        )
    }
    
    /**
     * Finishes and then posts CLRCartLockedEvent, so subscribers receive the event as this screen
     * closes.
     */
    private fun handleCartNotFoundError() {
        if (isErrorDialogShowing) return
        isErrorDialogShowing = true

        DialogUtils.showOneButtonAlertDialog(
            context = this,
            titleText = getString(R.string.common_error_title),
            messageText = getString(R.string.common_error_response),
            buttonText = getString(R.string.mmr_ok),
            buttonClickAction = {
                isErrorDialogShowing = false
                finish()
                EventBus.getDefault().post(CLRCartLockedEvent())
            }
        )
    }
    
    /**
     * The title and message come from MopUtil, while the button text comes from this activity.
     */
    private fun showGenericErrorAndClose() {
        if (isErrorDialogShowing) return
        isErrorDialogShowing = true

        DialogUtils.showOneButtonAlertDialog(
            context = this,
            titleText = MopUtil.getString(R.string.common_error_title),
            messageText = MopUtil.getString(R.string.common_error_response),
            buttonText = getString(R.string.mmr_ok),
            buttonClickAction = {
                isErrorDialogShowing = false
                finish()
            }
        )
    }
    
    /**
     * Also reveals the content area, so both the number and the error container become visible
     * through this method.
     */
    private fun hideLoading() {
        binding.loadingContainer.hide()
        binding.contentArea.visibility = View.VISIBLE
    }
    
    /**
     * Called only after a non-empty number arrives. The countdown then either runs or turns the
     * header into an error.
     */
    private fun showContent() {
        hideLoading()
        startCountdownTimer()
    }
    
    /**
     * The previous type is kept only when the header is already in error and the caller reports an
     * already-passed expiration. For example, after an API_FAILURE, a retry that returns an
     * expired time keeps the API_FAILURE message instead of switching to TIMEOUT. Every other call
     * uses the given type.
     */
    private fun showErrorState(type: ErrorType = ErrorType.API_FAILURE, isExpirationAlreadyPassed: Boolean = false) {
        val finalType = if (isInErrorState && currentErrorType != null && isExpirationAlreadyPassed) {
            currentErrorType!!
        } else {
            type
        }

        isInErrorState = true
        currentErrorType = finalType

        // Each error stops the countdown and hides loading, then swaps the number and timer
        // containers for the error container.
        timerJob?.cancel()
        hideLoading()

        headerBinding?.driveThruModeContainer?.visibility = View.GONE
        headerBinding?.timerOnlyContainer?.visibility = View.GONE
        headerBinding?.errorStateContainer?.visibility = View.VISIBLE

        when (finalType) {
            ErrorType.TIMEOUT -> {
                headerBinding?.tvErrorMessage?.text = getString(R.string.clr_qrcode_timeout_error_message)
                headerBinding?.ivErrorIcon?.visibility = View.GONE
            }
            ErrorType.API_FAILURE -> {
                headerBinding?.tvErrorMessage?.text = getString(R.string.clr_qrcode_error_message)
                headerBinding?.ivErrorIcon?.visibility = View.VISIBLE
            }
        }
    }
    
    private fun showExitConfirmationDialog() {
        // If a fragment tagged CLRExitConfirmDialog is already added, nothing new is shown, so a
        // repeated close cannot stack dialogs.
        val existing = supportFragmentManager.findFragmentByTag("CLRExitConfirmDialog")
        if (existing?.isAdded == true) {
            return
        }
        
        CLRExitConfirmDialog.show(supportFragmentManager, object : CLRExitConfirmDialog.Callback {
            override fun onCancel() {
            }
            
            // Confirming posts CLRCartLockedEvent and closes the screen; cancelling leaves the
            // screen as it is.
            override fun onConfirm() {
                EventBus.getDefault().post(CLRCartLockedEvent())
                finish()
            }
        })
    }
    
    private fun updateOneTimeCouponWarning(carts: List<CLRCart>) {
        val hasOneTimeCoupon = hasOneTimeCoupons(carts)
        headerBinding?.tvOneTimeCouponWarning?.visibility = if (hasOneTimeCoupon) View.VISIBLE else View.GONE
    }
    
    /**
     * Checks the first OPEN cart that has reservations. It returns true if any of that cart's
     * offers is a one-time coupon, and false when no such cart exists.
     */
    private fun hasOneTimeCoupons(carts: List<CLRCart>): Boolean {
        val openCart = carts.find { it.state == CLRCartState.OPEN.value && it.reservations.isNotEmpty() }
        return openCart?.reservations?.any { reservation ->
            reservation.offer?.isOneTimeCoupon == true
        } ?: false
    }
    
    /**
     * Any earlier loop is cancelled before a new one starts. A missing or unparseable expiration
     * gives API_FAILURE, and an expiration at or before now gives TIMEOUT. Otherwise, the number
     * and timer containers are restored if an error was showing.
     */
    private fun startCountdownTimer() {
        timerJob?.cancel()
        timerJob = null
        
        val expiration = driveThruExpiration
        if (expiration == null) {
            showErrorState(ErrorType.API_FAILURE)
            return
        }
        
        val parsedTimerEndTimeMillis = parseExpirationToMillis(expiration)
        if (parsedTimerEndTimeMillis == null) {
            showErrorState(ErrorType.API_FAILURE)
            return
        }
        
        timerEndTimeMillis = parsedTimerEndTimeMillis
        
        val currentTimes = System.currentTimeMillis()
        val remainingTimeMillis = timerEndTimeMillis - currentTimes
        
        if (remainingTimeMillis <= 0) {
            showErrorState(ErrorType.TIMEOUT, isExpirationAlreadyPassed = true)
            return
        }
        
        if (isInErrorState) {
            isInErrorState = false
            currentErrorType = null
            headerBinding?.errorStateContainer?.visibility = View.GONE
            headerBinding?.driveThruModeContainer?.visibility = View.VISIBLE
            headerBinding?.timerOnlyContainer?.visibility = View.VISIBLE
        }
        
        // Each pass shows the rounded remaining time, then sleeps until the half-second point
        // where that rounded value should drop. Example: with 65,300 ms left it shows 01:05,
        // targetMillis is 64,500, and delayAmount is 65,300 - 64,500 = 800 ms. The 100 ms floor
        // keeps a zero or negative delay from spinning.
        timerJob = lifecycleScope.launch {
            // Cancelling the job makes delay throw, the catch absorbs it, and the loop ends with
            // no UI change.
            try {
                while (isActive) {
                    val now = System.currentTimeMillis()
                    val remainMillis = timerEndTimeMillis - now
                    
                    if (remainMillis <= 0) {
                        // Only the job still held in timerJob may switch to TIMEOUT, so a replaced
                        // loop cannot overwrite a newer state.
                        if (timerJob == coroutineContext[Job]) {
                            showErrorState(ErrorType.TIMEOUT)
                        }
                        break
                    }
                    
                    val timerText = toTimerText(remainMillis)
                    
                    headerBinding?.tvTimerOnly?.text = timerText
                    
                    val totalSeconds = (remainMillis / 1000.0).roundToInt()
                    val currentSec = totalSeconds
                    
                    val targetMillis = (currentSec * 1000L) - 500L
                    val delayAmount = timerEndTimeMillis - targetMillis - now
                    delay(delayAmount.coerceAtLeast(100L))
                }
            } catch (e: Exception) {
            }
        }
    }
    
    /**
     * Joda's ISO parser accepts date-times with or without an offset. Anything it rejects becomes
     * null, which the caller shows as API_FAILURE.
     */
    private fun parseExpirationToMillis(expiration: String): Long? {
        return try {
            DateTime.parse(expiration, ISODateTimeFormat.dateTimeParser()).millis
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Rounds to the nearest second and does not cap the minutes: 59,600 ms becomes "01:00" and
     * 3,725,000 ms becomes "62:05".
     */
    private fun toTimerText(millis: Long): String {
        val totalSeconds = (millis / 1000.0).roundToInt()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }
}
