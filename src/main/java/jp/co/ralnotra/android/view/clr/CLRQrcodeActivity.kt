/*
 * Shows a scannable QR code for the in-store coupon cart and counts down to its expiry, with the
 * screen at full brightness. On startup the activity builds one logical cart from
 * CLRCartVariables, fills a header view, and asks the view model for a QR token. The view model
 * answers through the CLRQrcodeViewModelDelegate callbacks, which draw the QR code and start the
 * countdown, or show one of the error states. Several flags shared across these callbacks
 * (isInErrorState, isErrorDialogShowing, isProcessingRetry, isProcessingClose) keep dialogs and
 * repeated taps from overlapping. Closing or pressing back first asks the view model about the
 * cart state, then decides whether to confirm, finish or show an error.
 */
package jp.co.ralnotra.android.view.clr

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.ActivityClrQrcodeBinding
import jp.co.ralnotra.android.databinding.LayoutClrQrcodeHeaderBinding
import jp.co.ralnotra.android.event.coupon.CLRCartLockedEvent
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLRCartState
import jp.co.ralnotra.android.model.clr.CLRError
import jp.co.ralnotra.android.model.clr.CLRFailureCode
import jp.co.ralnotra.android.model.clr.parseDisplayConfiguration
import jp.co.ralnotra.android.model.clr.shouldShowPastChangeoverTimePopup
import jp.co.ralnotra.android.util.AdjustTracker
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.SnowplowTracker
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseActivity
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Implements the delegate callbacks itself, so the view model can drive the UI directly once
 * setDelegate(this) has been called.
 */
@Suppress("TooManyFunctions")
class CLRQrcodeActivity : KBaseActivity(),
    CLRQrcodeViewModelDelegate {
    /**
     * Timing values are in milliseconds. QR_SIZE_DP is in density-independent pixels and is turned
     * into pixels when the bitmap is drawn.
     */
    companion object {
        private const val TAG = "CLRQrcode"
        private const val DELAY_AFTER_FINISH_MS = 200L
        private const val LOADING_DELAY_MS = 300
        private const val PULSE_DURATION_MS = 500L
        private const val UNLOCK_DELAY_MS = 1000L
        private const val QR_SIZE_DP = 144
        private const val MINUTE_SECONDS = 60
        private const val SECOND_MILLIS = 1000L
        private const val MIN_DELAY_MS = 100L
    }

    /**
     * Created in setupViewModel; every other method that touches it assumes init has already run.
     */
    private lateinit var viewModel: CLRQrcodeViewModel
    private lateinit var binding: ActivityClrQrcodeBinding
    /**
     * Nullable because the header is inflated separately in setupRecyclerView, so every access
     * goes through ?. and does nothing if it is missing.
     */
    private var headerBinding: LayoutClrQrcodeHeaderBinding? = null
    private lateinit var couponAdapter: CLRQrcodeAdapter
    /**
     * Overwritten with the window's real value in setBrightnessToMax. A negative screenBrightness
     * means the window has no override, so restoring it hands brightness back to the system
     * setting.
     */
    private var originalBrightness: Float = -1f
    /**
     * Holds only the latest countdown coroutine. startCountdownTimer compares against this to tell
     * whether a running loop has been replaced.
     */
    private var timerJob: Job? = null
    /**
     * Absolute epoch milliseconds at which the QR code expires, taken from qrCodeExpiration; the
     * timer loop subtracts the current time from it on each tick.
     */
    private var timerEndTimeMillis: Long = 0L
    /**
     * Copied from the IS_DRIVE_THRU_AVAILABLE extra. The drive-thru button and divider timer
     * appear only when this and the view model's flag are both true.
     */
    private var showDriveThruButton: Boolean = false
    /**
     * Falls back to the coupon store id when the intent has no VENUE_ID. requestScanCodes then
     * sends an empty string if both are null.
     */
    private var venueId: String? = null
    private var qrCodeExpiration: String? = null  // ISO 8601 format for timer

    // Error handling state management
    private var isInErrorState: Boolean = false
    /**
     * Lets showErrorState keep an existing TIMEOUT when it is asked to show the error again after
     * expiry.
     */
    private var currentErrorType: ErrorType? = null

    // Dialog management for error handling
    private var isErrorDialogShowing: Boolean = false

    // Loading state management to prevent duplicate clicks
    private var isProcessingRetry: Boolean = false
    /**
     * Set while the close-time cart check is running, so a second close or back press is ignored
     * until a callback clears it.
     */
    private var isProcessingClose: Boolean = false

    /**
     * Picks the error text and whether the error icon is shown in showErrorState.
     */
    enum class ErrorType {
        API_FAILURE,        // API error, display error message, hide QR code
        TIMEOUT             // Timeout, display expiry message
    }

    override fun layoutId(): Int = R.layout.activity_clr_qrcode

    /**
     * Order matters: the view model must exist before observers and listeners use it, and the
     * loader is shown before setupViewModelObservers calls loadData, which can hide it again by
     * going straight to the error state.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding = ActivityClrQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewModel()
        setupRecyclerView()
        setupClickListeners()
        showLoading()
        setupViewModelObservers()

        // COUPON_VIA_STORE tracking - calculate total price from all reservations
        var totalPrice = 0
        // Adds up each reservation's parsed price for tracking. A missing offer, an unparsable
        // configuration or a non-positive price counts as 0, so prices 300, null and -1 give a
        // total of 300.
        CLRCartVariables.allReservations.forEach { reservationUI ->
            val price = reservationUI.offer?.let { offerUI ->
                offerUI.parseDisplayConfiguration()?.extractPrice()
            } ?: 0
            totalPrice += if (price > 0) price else 0
        }
        AdjustTracker.trackCouponViaStore(totalPrice)
    }

    /**
     * Brightness is raised in this hook, before the content view is set, and is put back in
     * onDestroy.
     */
    override fun onBeforeSetContentView() {
        super.onBeforeSetContentView()
        setBrightnessToMax()
    }

    override fun onDestroy() {
        // Cancelling the timer here stops the loop from writing into views of a destroyed
        // activity; the brightness is restored from the value saved at startup.
        super.onDestroy()
        timerJob?.cancel()
        restoreOriginalBrightness()
    }

    /**
     * Back goes through the same cart-state check as the close button, so it can raise the same
     * confirmation or error dialogs.
     */
    override fun onBackPressedSupport() {
        checkCartStateAndClose()
    }

    private fun setupViewModel() {
        // The coupon store id is passed into the view model and also serves as the fallback venue
        // id below.
        val storeId = StoreCache.getCouponStore()?.id?.toString()
        val viewModelFactory = ViewModelFactory {
            CLRQrcodeViewModel(storeId, this)
        }
        // Going through ViewModelProvider keeps the same view model across configuration changes;
        // the factory lambda runs only when no instance exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[CLRQrcodeViewModel::class.java]

        // Pass drive thru availability and venue id to view model
        val isDriveThruAvailable = intent.getBooleanExtra("IS_DRIVE_THRU_AVAILABLE", false)
        viewModel.setDriveThruAvailability(isDriveThruAvailable)
        showDriveThruButton = isDriveThruAvailable

        venueId = intent.getStringExtra("VENUE_ID") ?: storeId
    }

    private fun setupRecyclerView() {
        headerBinding = LayoutClrQrcodeHeaderBinding.inflate(layoutInflater)
        couponAdapter = CLRQrcodeAdapter()
        binding.rvCouponList.layoutManager = LinearLayoutManager(this)
        // The adapter is attached to the RecyclerView before the header is added, and the header
        // view holds the QR code, timer and error widgets.
        couponAdapter.bindToRecyclerView(binding.rvCouponList)
        couponAdapter.addHeaderView(headerBinding?.root)
    }

    private fun setupClickListeners() {
        binding.btnClose.setOnClickListener {
            checkCartStateAndClose()
        }

        // The retry and drive-thru buttons live in the header, so these listeners are attached
        // only if the header was inflated.
        headerBinding?.btnRetry?.setOnClickListener {
            retryLoadData()
        }

        headerBinding?.btnDriveThruOrder?.setOnClickListener {
            onDriveThruOrderButtonClicked()
        }
    }

    private fun setupViewModelObservers() {
        // The delegate must be set before loadData, because loadData can start the QR request
        // whose results come back through the delegate.
        viewModel.setDelegate(this)
        loadData()
    }

    /**
     * findTargetCart gives at most one cart. With no cart id in CLRCartVariables the list is empty
     * and the screen goes straight to the API-failure error state.
     */
    private fun loadData() {
        val target = findTargetCart()
        val carts = if (target != null) listOf(target) else emptyList()
        if (carts.isNotEmpty()) {
            Log.d(TAG, "Cart retrieved successfully. Cart count: ${carts.size}")
            updateUI(carts)
            // Calls findTargetCart again, so the QR request uses a freshly built cart rather than
            // the one just drawn.
            requestScanCodes()
        } else {
            Log.w(TAG, "No carts found, showing error state")
            showErrorState()
        }
    }

    private fun setupStoreHeader(storeName: String) {
        // Exactly one of the two header layouts is visible; both show the same store-type
        // placeholder string next to the store name.
        if (LanguageManager.isEnglish()) {
            headerBinding?.storeHeaderJapanese?.visibility = View.GONE
            headerBinding?.storeHeaderEnglish?.visibility = View.VISIBLE
            headerBinding?.tvStoreTypeEn?.text = getString(R.string.clr_qrcode_store_type_placeholder)
            headerBinding?.tvStoreNameEn?.text = storeName
        } else {
            headerBinding?.storeHeaderJapanese?.visibility = View.VISIBLE
            headerBinding?.storeHeaderEnglish?.visibility = View.GONE
            headerBinding?.tvStoreName?.text = storeName
            headerBinding?.tvStoreType?.text = getString(R.string.clr_qrcode_store_type_placeholder)
        }
    }

    private fun updateUI(carts: List<CLRCart>) {
        // With no coupon store cached, the header shows an empty store name rather than failing.
        val storeName = StoreCache.getCouponStore()?.name ?: ""
        setupStoreHeader(storeName)

        headerBinding?.apply {
            tvInstructions.text = getString(R.string.clr_qrcode_instructions)
            tvSubInstructions.text = getString(R.string.clr_qrcode_sub_instructions)
        }

        couponAdapter.updateCarts(carts)

        updateOneTimeCouponWarning(carts)

        // Skipped while an error is showing, so a reload does not bring back the QR area over an
        // existing error message.
        if (!isInErrorState) {
            updateUIVisibility()
        }
    }

    private fun updateUIVisibility() {
        headerBinding?.apply {
            qrcodeInstructionsContainer?.visibility = View.VISIBLE
            ivQrcode.visibility = View.VISIBLE
            ivQrcode.parent?.let { (it as? ViewGroup)?.visibility = View.VISIBLE }

            // The wide layout with the drive-thru button and divider timer needs both the intent
            // flag and the view model flag; otherwise only the standalone timer is shown.
            if (showDriveThruButton && viewModel.isDriveThruAvailable) {
                driveThruOrderButtonContainer?.visibility = View.VISIBLE
                timerWithDividerModeContainer?.visibility = View.VISIBLE
                timerOnlyContainer?.visibility = View.GONE
            } else {
                driveThruOrderButtonContainer?.visibility = View.GONE
                timerWithDividerModeContainer?.visibility = View.GONE
                timerOnlyContainer?.visibility = View.VISIBLE
            }
        }
    }

    private fun updateOneTimeCouponWarning(carts: List<CLRCart>) {
        val hasOneTimeCoupons = hasOneTimeCoupons(carts)
        headerBinding?.tvOneTimeCouponWarning?.visibility = if (hasOneTimeCoupons) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only the first OPEN cart that has reservations is checked. With findTargetCart's single
     * cart, that means every current reservation is examined.
     */
    private fun hasOneTimeCoupons(carts: List<CLRCart>): Boolean {
        val openCart = carts.find { cart ->
            cart.state == CLRCartState.OPEN.value && cart.reservations.isNotEmpty()
        } ?: return false

        return openCart.reservations.any { reservationUI ->
            reservationUI.offer?.isOneTimeCoupon == true
        }
    }

    private fun requestScanCodes() {
        val cart = findTargetCart()
        if (cart == null) {
            Log.w(TAG, "No target cart found for scan code request")
            showErrorState()
            return
        }

        // When the reservations are past the changeover time, no QR request is made; the popup
        // offers to remove those coupons and close instead.
        if (shouldShowPastChangeoverTimePopup(cart.reservations)) {
            Log.w(TAG, "Breakfast time exceeded, blocking QR code generation")
            showPastChangeoverTimePopup()
            return
        }

        Log.d(TAG, "Drive-through QR token required for cart ${cart.id}")
        viewModel.requestQRCode(cart, venueId ?: "")
    }

    override fun vmDidUpdateQRCode(qrCodeToken: String, cartId: String, expiration: String) {
        // An empty token is ignored completely, so the loader stays up and no timer starts.
        if (qrCodeToken.isEmpty()) return

        Log.d(TAG, "Drive-through QR token generated for cart: $cartId, expiration: $expiration")
        // The expiration must be stored before showContent, because startCountdownTimer reads
        // qrCodeExpiration to work out the end time.
        qrCodeExpiration = expiration
        generateQrCodeFromToken(qrCodeToken)
        showContent()
    }

    /**
     * Only logs; no drive-thru number is shown on this screen.
     */
    override fun vmDidUpdateDriveThruNumber(driveThruNumber: String, cartId: String, expiration: String) {
        Log.d(TAG, "Drive-through functionality not supported in MVP. DriveThru Number: $driveThruNumber")
    }

    override fun vmDidUpdateDriveThruAvailability(isAvailable: Boolean) {
        // The isAvailable argument is not used; visibility is recomputed from the view model's own
        // flag together with showDriveThruButton.
        updateUIVisibility()
    }

    override fun vmDidEncounterCartNotFound() {
        showErrorState()
    }

    override fun vmDidEncounterCartIsRedeemed() {
        // The empty click listener makes the container clickable, so taps on it are consumed
        // instead of reaching views underneath.
        headerBinding?.errorCartNotFoundContainer?.visibility = View.VISIBLE
        headerBinding?.errorCartNotFoundContainer?.setOnClickListener { }
        headerBinding?.contentContainer?.visibility = View.GONE
        hideLoading()
    }

    override fun vmDidEncounterCartItemInvalid() {
        // Skipped while another dialog is up or the activity is closing, so this alert never
        // stacks. The flag is set before the dialog opens and cleared in its button handler.
        if (isErrorDialogShowing || isFinishing || isDestroyed) {
            return
        }
        isErrorDialogShowing = true
        showErrorState()
        val title = getString(R.string.common_error_title)
        val message = getString(R.string.common_error_response)
        val positiveButton = getString(R.string.common_ok)
        DialogUtils.showOneButtonAlertDialog(
            this,
            title,
            message,
            positiveButton,
            {
                isErrorDialogShowing = false
                // The activity finishes only after the view model reports that the current cart
                // was deleted.
                viewModel.deleteCurrentCart { finish() }
            }
        )
    }

    override fun vmDidShowAPIError(title: String, message: String) {
        // Dialog duplication prevention
        if (isErrorDialogShowing) {
            Log.w(TAG, "Error dialog already showing, skipping")
            return
        }

        isErrorDialogShowing = true
        val positiveButton = getString(R.string.mmr_ok)
        DialogUtils.showOneButtonAlertDialog(
            this,
            title,
            message,
            positiveButton,
            { isErrorDialogShowing = false }
        )
    }

    /**
     * The given title and message are not shown; the page uses the fixed API-failure text from
     * showErrorState.
     */
    override fun vmDidShowErrorPage(title: String, message: String) {
        showErrorState()
    }

    /**
     * Generate QR code from authorization token
     * @param token The QR token to encode
     */
    private fun generateQrCodeFromToken(token: String) {
        // Converts the fixed dp size to pixels, for example 144 dp at density 3.0 gives a 432 by
        // 432 pixel square.
        val densityPixels = (QR_SIZE_DP * resources.displayMetrics.density).toInt()
        val bitmap = createQrcodeBitmap(token, densityPixels, densityPixels)
        if (bitmap != null) {
            headerBinding?.apply {
                ivQrcode.setImageBitmap(bitmap)
                ivQrcode.visibility = View.VISIBLE
            }
            Log.d(TAG, "QR code generated successfully from authorization token")
        } else {
            headerBinding?.apply {
                ivQrcode.visibility = View.GONE
            }
            Log.e(TAG, "Failed to generate QR code")
        }
    }

    /**
     * ZXing produces a BitMatrix of the requested size, which is copied pixel by pixel into an
     * ARGB bitmap: set bits become black and clear bits white. Only WriterException is caught, and
     * it yields null.
     */
    private fun createQrcodeBitmap(content: String, widthPx: Int, heightPx: Int): Bitmap? {
        return try {
            val bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
            val writer = MultiFormatWriter()
            val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPx, heightPx)
            for (x in 0 until widthPx) {
                for (y in 0 until heightPx) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            bitmap
        } catch (e: WriterException) {
            Log.e(TAG, "Failed to create QR code bitmap", e)
            null
        }
    }

    /**
     * Builds a cart object on the spot instead of looking one up. It is always OPEN and carries
     * every reservation, so callers such as hasOneTimeCoupons and the changeover check treat all
     * reservations as one cart.
     */
    private fun findTargetCart(): CLRCart? {
        // Use CLRCartVariables data, return a single logical cart containing all reservations
        val cartId = CLRCartVariables.cartId ?: return null
        val reservations = CLRCartVariables.allReservations
        return CLRCart(
            cartId,
            "InStore",
            "",
            CLRCartState.OPEN.value,
            null,
            reservations
        )
    }

    /**
     * Start or resume the countdown timer based on current qrCodeExpiration
     * Uses ISO 8601 expiration time to calculate initial delay
     */
    private fun startCountdownTimer() {
        Log.d(TAG, "startCountdownTimer called - current timerJob: $timerJob")

        // Cancel any existing timer job (before checking expiration)
        timerJob?.cancel()
        // Any earlier loop is cancelled before the expiration is checked, so a missing or bad
        // expiration leaves no old timer running.
        timerJob = null
        Log.d(TAG, "Existing timer job cancelled, timerJob reset to: $timerJob")

        Log.d(TAG, "QR code expiration: $qrCodeExpiration")

        // Without an expiration, or with one Joda cannot parse, there is no end time to count to,
        // so the API-failure state is shown.
        if (qrCodeExpiration == null) {
            Log.w(TAG, "No QR code expiration set, cannot start timer")
            showErrorState(ErrorType.API_FAILURE)
            return
        }

        val expirationMillis = parseExpirationToMillis(qrCodeExpiration!!)
        if (expirationMillis == null) {
            Log.e(TAG, "Failed to parse expiration: $qrCodeExpiration")
            showErrorState(ErrorType.API_FAILURE)
            return
        }

        timerEndTimeMillis = expirationMillis
        val now = System.currentTimeMillis()
        val currentRemainingMillis = timerEndTimeMillis - now

        // An expiration already in the past goes straight to TIMEOUT. The extra flag lets
        // showErrorState keep an earlier TIMEOUT instead of downgrading it.
        if (currentRemainingMillis <= 0) {
            Log.d(TAG, "Timer already expired, showing timeout state")
            showErrorState(ErrorType.TIMEOUT, isExpirationAlreadyPassed = true)
            return
        }

        Log.d(TAG, "Timer expiration calculated: endTime=$timerEndTimeMillis, now=$now, currentRemaining=${currentRemainingMillis}ms")

        toTimerText(currentRemainingMillis)

        // Clear error state if restarting timer
        if (isInErrorState) {
            Log.d(TAG, "Clearing error state for timer restart")
            isInErrorState = false
            currentErrorType = null
            headerBinding?.errorStateContainer?.visibility = View.GONE
        }

        // Runs on lifecycleScope, so the loop is also cancelled when the activity's lifecycle is
        // destroyed.
        timerJob = lifecycleScope.launch {
            try {
                while (isActive) {
                    val currentTime = System.currentTimeMillis()
                    val remainingMillis = timerEndTimeMillis - currentTime

                    if (remainingMillis <= 0) {
                        // Only the job currently stored in timerJob may show the timeout; a loop
                        // that has been replaced by a newer start stops quietly.
                        if (timerJob == coroutineContext[Job]) {
                            Log.d(TAG, "Timer expired, showing timeout state")
                            showErrorState(ErrorType.TIMEOUT)
                        }
                        break
                    }

                    // Both timer text views are updated, because which one is visible depends on
                    // the drive-thru layout.
                    val timerText = toTimerText(remainingMillis)
                    headerBinding?.tvTimer?.text = timerText
                    headerBinding?.tvTimerOnly?.text = timerText

                    // Calculate next second boundary to minimize drift accumulation
                    val currentSecond = (remainingMillis / SECOND_MILLIS.toDouble()).roundToInt()
                    val nextSecondBoundary = currentSecond * SECOND_MILLIS - PULSE_DURATION_MS
                    val delayToNextTick = (timerEndTimeMillis - nextSecondBoundary - currentTime).coerceAtLeast(MIN_DELAY_MS)
                    delay(delayToNextTick)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error in timer coroutine: ${e.message}", e)
            }
        }
        Log.d(TAG, "New timer job started, timerJob: $timerJob")
    }


    /**
     * Joda's dateTimeParser accepts ISO 8601 date-times with or without an offset and returns
     * epoch milliseconds. Any exception, such as a malformed string, gives null.
     */
    private fun parseExpirationToMillis(expirationString: String): Long? {
        return try {
            val formatter = org.joda.time.format.ISODateTimeFormat.dateTimeParser()
            DateTime.parse(expirationString, formatter).millis
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing expiration string: $expirationString", e)
            null
        }
    }

    /**
     * Rounds to whole seconds and formats as minutes and seconds. For example, 125400 ms becomes
     * 125 s and "02:05", and 59600 ms rounds to 60 s and shows "01:00".
     */
    private fun toTimerText(timeMillis: Long): String {
        // Round to the nearest second
        val seconds = (timeMillis / SECOND_MILLIS.toDouble()).roundToInt()
        val min = seconds / MINUTE_SECONDS
        val sec = seconds % MINUTE_SECONDS
        return String.format("%02d:%02d", min, sec)
    }

    /**
     * Show error state based on error type
     * API_FAILURE: Display error message and hide QR code
     * TIMEOUT: Show timeout message without icon
     */
    private fun showErrorState(errorType: ErrorType = ErrorType.API_FAILURE, isExpirationAlreadyPassed: Boolean = false) {
        // Prevent error type from downgrading from TIMEOUT to API_FAILURE when already in timeout state and expiration has passed
        // This ensures correct error display on Activity recreation after timeout
        val actualErrorType = if (isInErrorState && currentErrorType == ErrorType.TIMEOUT && isExpirationAlreadyPassed) {
            currentErrorType!!
        } else {
            errorType
        }

        Log.d(TAG, "showErrorState called with: errorType=${errorType}, actualErrorType=${actualErrorType}, isInErrorState=${isInErrorState}, currentErrorType=${currentErrorType}")

        isInErrorState = true
        currentErrorType = actualErrorType

        // Cancel timer
        timerJob?.cancel()

        // Hide loading
        hideLoading()

        // Hide all content except error message (which is in the header)
        headerBinding?.apply {
            // The error message sits inside the header alongside the QR widgets, so the QR area,
            // its parent, the drive-thru button and both timers are hidden one by one.
            qrcodeInstructionsContainer?.visibility = View.GONE
            ivQrcode.visibility = View.GONE
            (ivQrcode.parent as? ViewGroup)?.visibility = View.GONE
            driveThruOrderButtonContainer?.visibility = View.GONE
            timerWithDividerModeContainer?.visibility = View.GONE
            timerOnlyContainer?.visibility = View.GONE

            // Show error state
            errorStateContainer?.visibility = View.VISIBLE

            when (actualErrorType) {
                ErrorType.API_FAILURE -> {
                    // Show error message with error icon
                    tvErrorMessage?.text = getString(R.string.clr_qrcode_error_message)
                    ivErrorIcon?.visibility = View.VISIBLE
                }
                ErrorType.TIMEOUT -> {
                    // Show timeout message without icon
                    tvErrorMessage?.text = getString(R.string.clr_qrcode_timeout_error_message)
                    ivErrorIcon?.visibility = View.GONE
                }
            }
        }

        Log.d(TAG, "Showing error state: ${actualErrorType}")
    }

    /**
     * Update content after screen display
     * - Hide general loading view
     * - Start countdown timer
     */
    private fun showContent() {
        // Reached only from vmDidUpdateQRCode after a QR bitmap has been attempted. Visibility is
        // set before the timer starts because startCountdownTimer may switch straight to an error
        // state.
        Log.d(TAG, "showContent() called - hiding loading and starting timer")

        // Hide generic loading
        hideLoading()

        // Update UI visibility
        updateUIVisibility()

        // Start timer using current qrCodeExpiration
        startCountdownTimer()

        Log.d(TAG, "showContent() completed")
    }

    private fun showLoading() {
        // Hiding goes through hideLoading, which also makes the content area visible.
        binding.loadingContainer.show(LOADING_DELAY_MS)
    }

    private fun hideLoading() {
        binding.loadingContainer.hide()
        binding.contentArea.visibility = View.VISIBLE
    }

    private fun onDriveThruOrderButtonClicked() {
        // Builds carts from CLRCartVariables. Nothing happens unless at least one cart has a
        // reservation.
        val carts = CLRCartVariables.convertToCarts()
        if (carts.isNotEmpty() && !carts.all { it.reservations.isEmpty() }) {
            val allReservations = carts.flatMap { it.reservations }
            // The same changeover-time check as the QR request, run over all carts' reservations
            // before anything is tracked or opened.
            if (shouldShowPastChangeoverTimePopup(allReservations)) {
                showPastChangeoverTimePopup()
                return
            }

            TrackUtil.displayCouponQrCode(carts, TrackUtil.DisplayType.DRIVE_THRU)
            SnowplowTracker.trackCouponDisplayCode(
                "clr_qr_code",
                TrackUtil.DisplayType.DRIVE_THRU.raw,
                carts.flatMap { it.reservations }
            )
            // Forwards the same extra keys this activity reads in setupViewModel, plus the first
            // cart's id, then finishes so back does not return to this QR screen.
            val intent = Intent(this, CLRDriveThruActivity::class.java)
            intent.putExtra("IS_DRIVE_THRU_AVAILABLE", viewModel.isDriveThruAvailable)
            intent.putExtra("VENUE_ID", venueId)
            val firstCart = carts.firstOrNull()
            intent.putExtra("CART_ID", firstCart?.id)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Retry loading QR code data - clean error state and reload
     * Protected against duplicate clicks
     */
    private fun retryLoadData() {
        // Prevent duplicate retry requests
        if (isProcessingRetry) {
            Log.w(TAG, "Retry already in progress, ignoring duplicate request")
            return
        }

        isProcessingRetry = true
        Log.d(TAG, "Retry button clicked, starting retry process")

        // Cancel current timer
        timerJob?.cancel()

        // Return to loading state without recreating Activity
        showLoading()

        // Add a small delay before initiating data load
        binding.root.postDelayed({
            // Block the retry when breakfast-exclusive coupons are past the changeover time
            val cart = findTargetCart()
            // If the changeover time has passed, the flag is released right away, since no reload
            // follows and the popup takes over.
            if (cart != null && shouldShowPastChangeoverTimePopup(cart.reservations)) {
                Log.w(TAG, "Breakfast time exceeded, blocking retry")
                hideLoading()
                isProcessingRetry = false
                showPastChangeoverTimePopup()
                return@postDelayed
            }

            // Reload data
            loadData()

            // Reset processing flag after a brief delay to allow state to stabilize
            binding.root.postDelayed({
                isProcessingRetry = false
            }, UNLOCK_DELAY_MS)
        }, DELAY_AFTER_FINISH_MS)
    }

    /**
     * Delete breakfast-exclusive coupons and finish activity when time exceeded
     */
    private fun deleteBreakfastExclusiveCouponsAndClose() {
        showLoading()
        timerJob?.cancel()

        viewModel.deleteBreakfastExclusiveCouponsAndClose(
            onSuccess = {
                hideLoading()
                finish()
            },
            onFailure = { error ->
                Log.e(TAG, "Failed to delete breakfast-exclusive coupons: ${error.message}", error)
                hideLoading()
                if (error is jp.co.ralnotra.android.model.clr.CLRError &&
                    error.type == jp.co.ralnotra.android.model.clr.CLRFailureCode.CART_NOT_FOUND.value) {
                    handleCartNotFoundError()
                } else {
                    showCommonErrorDialog()
                }
            }
        )
    }

    /**
     * Show breakfast-exclusive coupon removal confirmation dialog
     */
    private fun showPastChangeoverTimePopup() {
        // Prevent duplicate popup requests
        if (isErrorDialogShowing) {
            Log.w(TAG, "Error dialog already showing, skipping breakfast-exclusive coupon request")
            return
        }

        isErrorDialogShowing = true
        val title = getString(R.string.clr_past_changeover_time_title)
        val message = getString(R.string.clr_past_changeover_time_message)
        val positiveButton = getString(R.string.clr_past_changeover_time_button)

        DialogUtils.showOneButtonAlertDialog(
            this,
            title,
            message,
            positiveButton,
            {
                isErrorDialogShowing = false
                // The flag is cleared before deletion starts, so later failure dialogs, which
                // check the same flag, can still appear.
                deleteBreakfastExclusiveCouponsAndClose()
            }
        )
    }


    /**
     * Check cart status and decide whether to show confirmation dialog
     * - CART_NOT_FOUND error → handle cart not found (show error + EventBus)
     * - Other errors → show generic error and close
     * - Confirmation needed → show confirmation dialog
     * - Otherwise → close page directly
     */
    private fun checkCartStateAndClose() {
        // Every callback below hides the button spinner and clears isProcessingClose before
        // acting, so a later close attempt works again.
        if (isProcessingClose) return
        isProcessingClose = true
        showCloseButtonLoading(true)
        val cartId = CLRCartVariables.cartId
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
                when {
                    error is CLRError && error.type == CLRFailureCode.CART_NOT_FOUND.value -> {
                        handleCartNotFoundError()
                    }
                    else -> {
                        showGenericErrorAndClose()
                    }
                }
            }
        )
    }

    /**
     * Show loading indicator in the close button:
     * - loading visible; button invisible; disabled
     */
    private fun showCloseButtonLoading(show: Boolean) {
        binding.btnCloseLoading.visibility = if (show) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the spinner swap
        // does not shift the toolbar. The button is also disabled while loading.
        binding.btnClose.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.btnClose.isEnabled = !show
    }

    private fun showCommonErrorDialog() {
        // Does not check the shared dialog flag; it only refuses to show a dialog on an activity
        // that is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        val title = getString(R.string.common_error_title)
        val content = getString(R.string.common_error_response)
        val btnTxt = getString(R.string.dialog_iw_button_ok)
        DialogUtils.showOneButtonAlertDialog(this, title, content, btnTxt, {
            finish()
        })
    }

    /**
     * Handle cart state error: show current title/content and finish.
     */
    private fun showGenericErrorAndClose() {
        // Returns without showing anything if another error dialog is open, so the screen then
        // stays open.
        if (isErrorDialogShowing) return
        isErrorDialogShowing = true
        val title = MopUtil.getString(R.string.common_error_title)
        val content = MopUtil.getString(R.string.common_error_response)
        val btnTxt = getString(R.string.mmr_ok)
        DialogUtils.showOneButtonAlertDialog(this, title, content, btnTxt, {
            isErrorDialogShowing = false
            finish()
        })
    }


    private fun handleCartNotFoundError() {
        // Same guard as the other error dialogs. After the user confirms, the activity finishes
        // and then posts CLRCartLockedEvent for listeners elsewhere.
        if (isErrorDialogShowing) return
        isErrorDialogShowing = true
        val title = getString(R.string.common_error_title)
        val content = getString(R.string.common_error_response)
        val btnTxt = getString(R.string.mmr_ok)
        DialogUtils.showOneButtonAlertDialog(this, title, content, btnTxt, {
            isErrorDialogShowing = false
            finish()
            // Post cart locked event
            EventBus.getDefault().post(CLRCartLockedEvent())
        })
    }

    private fun showExitConfirmationDialog() {
        // Guard against duplicate dialog display
        val existing = supportFragmentManager.findFragmentByTag("CLRExitConfirmDialog")
        if (existing != null && existing.isAdded) {
            Log.d(TAG, "Exit confirmation dialog already showing, skip")
            return
        }

        CLRExitConfirmDialog.show(supportFragmentManager,
            object : CLRExitConfirmDialog.Callback {
                override fun onConfirm() {
                    Log.d(TAG, "Exit confirmed: unlock cart and close page")
                    // Confirming posts CLRCartLockedEvent and closes; cancelling leaves the screen
                    // and its timer as they were.
                    EventBus.getDefault().post(CLRCartLockedEvent())
                    finish()
                }

                override fun onCancel() {
                    Log.d(TAG, "Exit canceled: stay on page")
                }
            }
        )
    }

    /**
     * Set screen brightness to maximum while the QR code is shown
     */
    private fun setBrightnessToMax() {
        // Window attributes are read, changed and assigned back, because changing the returned
        // object alone does not update the window.
        val layoutParams = window.attributes
        // Store original brightness value for restoration
        originalBrightness = layoutParams.screenBrightness
        // Set to maximum brightness (1.0f = 100% brightness)
        layoutParams.screenBrightness = 1.0f
        window.attributes = layoutParams
    }

    /**
     * Restore original screen brightness when Activity is destroyed
     */
    private fun restoreOriginalBrightness() {
        // Writes back whatever value setBrightnessToMax saved; if that was negative, the window
        // drops its override.
        val layoutParams = window.attributes
        layoutParams.screenBrightness = originalBrightness
        window.attributes = layoutParams
    }

}
