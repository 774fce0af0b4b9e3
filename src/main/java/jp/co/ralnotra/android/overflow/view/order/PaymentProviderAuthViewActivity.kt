/*
 * Hosts a payment provider's checkout page in a WebView and reports the outcome to the calling
 * activity as a "result" string extra, sometimes with an "errorMessage", before finishing.
 * Navigation from the page is routed by shouldOverrideUrlLoading: universal-link redirects go
 * through postPaymentResult, which checks with the order or delivery repository and then calls
 * handlePayInWebView; app-scheme success, error and cancel links finish at once; wallet links go
 * to installed apps or a store listing. When the cashier page is handed to an external app,
 * WebView navigation is blocked and each HandleAuthResultEvent instead triggers
 * tryHandleAuthResult, which polls the order status for up to five minutes. The flags
 * isHandledAuthResult, isWebViewPay and isTriedGetOrderAndNotAuthorized coordinate these paths,
 * and initViews must run first because it sets store and the binding.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.talraVel.ui.inappBrowser.InAppBrowserViewModel

import java.net.URISyntaxException

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentInappBrowserBinding
import jp.co.ralnotra.android.event.HandleAuthResultEvent
import jp.co.ralnotra.android.overflow.model.PaymentConst
import jp.co.ralnotra.android.overflow.network.repositorys.DeliveryOrderRepository
import jp.co.ralnotra.android.overflow.network.repositorys.OrderRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.webview.WebViewShareActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.network.Results

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

class PaymentProviderAuthViewActivity : BaseAppCompatActivity() {

    /**
     * Request code matched in onRequestPermissionsResult, so a call blocked by a missing
     * permission is placed once the user grants it.
     */
    private val makeCallPermissionRequestCode = 1
    /**
     * Set once any result has been produced, so that later HandleAuthResultEvent deliveries do not
     * poll the order again.
     */
    private var isHandledAuthResult: Boolean = false
    private lateinit var viewModel: InAppBrowserViewModel
    private lateinit var inAppBrowserBinding: FragmentInappBrowserBinding
    /**
     * Chosen in initViews from the "isDeliveryOrder" extra; while it is null, postPaymentResult
     * and tryHandleAuthResult do nothing.
     */
    private var store: McdApi.Store? = null
    /**
     * Set when a status poll fails. shouldOverrideUrlLoading lets WebView navigation through again
     * if this is true, even after isWebViewPay has been cleared.
     */
    internal var isTriedGetOrderAndNotAuthorized = false
    /**
     * Recorded when the cashier URL is handed to an external app; isOrderExpired measures the
     * five-minute polling window from this time.
     */
    private var paymentStartDate: DateTime? = null
    /**
     * True while payment happens inside the WebView. It becomes false once the cashier page is
     * opened externally, and from then on page navigation is blocked unless a poll has failed.
     */
    private var isWebViewPay: Boolean = true
    private var isDeliveryOrder: Boolean = false

    /**
     * Places the call directly when CALL_PHONE is granted. Otherwise it only requests the
     * permission, and onRequestPermissionsResult calls this method again after a grant.
     */
    private fun callMcDonald(phoneNo: String) {
        if (checkPermission(Manifest.permission.CALL_PHONE)) {
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNo"))
            startActivity(intent)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), makeCallPermissionRequestCode)
        }
    }

    /**
     * Opens the payment URL in the installed wallet app through launchapp, or offers its store
     * listing when isAuPayExist reports that the package is missing.
     */
    private fun checkForAuPayApp(paymentUrl: String) {
        if (isAuPayExist()) {
            launchapp(paymentUrl)
        } else {
            confirmAuPayInstall()
        }
    }

    /**
     * Used for "intent:" links. Missing packages lead to confirmLineInstall, which offers the
     * store listing for the package that isPayPayExist checks.
     */
    private fun checkForPayPayApp(paymentUrl: String) {
        if (isPayPayExist()) {
            launchapp(paymentUrl)
        } else {
            confirmLineInstall()
        }
    }

    private fun checkPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Not cancelable by tapping outside; the negative button only closes the dialog, and the page
     * stays where it was.
     */
    private fun confirmAuPayInstall() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.checkout_payment_aupay))
            .setMessage(getString(R.string.dialog_aupay_install_title))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.dialog_aupay_install_download)
            ) { _, _ -> launchUri("market://details?id=jp.auone.wallet") }
            .setNegativeButton(getString(R.string.dialog_aupay_install_cancel)
            ) { _, _ -> }
            .show()
    }

    private fun confirmLineInstall() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.checkout_payment_paypay))
            .setMessage("Supported by Android/iPhone PayPay versions 1.0.0 or higher")
            .setCancelable(false)
            .setPositiveButton("Get it now"
            ) { _, _ -> launchUri("market://details?id=jp.ne.paypay.android.app") }
            .setNegativeButton("Cancel"
            ) { _, _ -> }
            .show()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_inapp_browser

    /**
     * webview手持ち決済結果処理
     */
    internal fun handlePayInWebView(url: String, message: String? = "") {

        // Set before finishing so that an event arriving after this does not start a status poll.
        isHandledAuthResult = true

        val intent = Intent()
        var result = ""
        when {
            url.contains(PaymentConst.universalLinkPrefix + "/success") -> result = "toGetAuthorisedOrder"
            url.contains(PaymentConst.universalLinkPrefix + "/error") -> result = "error"
            url.contains(PaymentConst.universalLinkPrefix + "/cancel") -> result = "cancel"
            else -> result = "error"
        }

        intent.putExtra("result", if (message != null && message.isNotEmpty()) "error" else result)
        // Written even when null or empty, so callers read the result extra to decide and treat
        // this one only as text.
        intent.putExtra("errorMessage", message)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Any installed version counts, because getPackageInfo with flags 0 only checks that the
     * package is present.
     */
    private fun isAuPayExist(): Boolean {
        try {
            packageManager?.getPackageInfo("jp.auone.wallet", 0) ?: return false
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    /**
     * Stops tryHandleAuthResult from polling once the externally opened payment has run for five
     * minutes.
     */
    private fun isOrderExpired(): Boolean {
        paymentStartDate?.let {
            // The total whole minutes elapsed are compared. For example, a start at 12:00:00
            // checked at 12:04:59 gives 4 and is not expired, while 12:05:00 gives 5 and is
            // expired. With no start time recorded it is never expired.
            return Period(it, (DateTime()), PeriodType.minutes()).minutes >= 5
        } ?: return false
    }

    private fun isPayPayExist(): Boolean {
        try {
            packageManager?.getPackageInfo("jp.ne.paypay.android.app", 0) ?: return false
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    /**
     * Used for store listings and rewritten https links, where a plain VIEW intent is enough.
     */
    private fun launchUri(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        // When no app handles the URI, nothing is opened.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Parses the link as an intent URI. Clearing component and selector and adding
     * CATEGORY_BROWSABLE means the link can only reach activities that accept browsable intents,
     * not a component named inside the link.
     */
    private fun launchapp(uriString: String) {
        val uri = Uri.parse(uriString)
        // A malformed URI, or one that no app handles, opens nothing.
        val intent = try {
            Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * 決済結果処理
     */
    private fun postPaymentResult(redirectUrl: String) {

        if (redirectUrl.contains(PaymentConst.universalLinkPrefix + "/success")) {
            handlePayInWebView(redirectUrl)
            return
        }

        store?.let { store ->
            val input = McdOrder.PushAuthorisationNotificationInput.newBuilder()
            input.redirectUrl = redirectUrl
            lifecycleScope.launch {
                // Picks the repository by the cart's delivery flag, not by the isDeliveryOrder
                // field set from the intent.
                when (val result = if (Cart.sharedInstance().isDeliveryOrder()) {
                    DeliveryOrderRepository.postPaymentResultRequest(store, input.build())
                } else {
                    OrderRepository.postPaymentResultRequest(store, input.build())
                }) {
                    is Results.Success -> {
                        val data = result.data
                        val message = data.paymentError?.defaultViewMsg
                        // A payment error with a code set, or an order the server reports as
                        // cancelled, passes the error text along. If the text is null, "" is
                        // passed, so the result falls back to the URL mapping: a coded error with
                        // no message on a ".../cancel" URL still returns "cancel".
                        if ((data.paymentError != null && data.paymentError.codesCase != McdOrder.PaymentError.CodesCase.CODES_NOT_SET)
                            || data.order.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED) {
                            handlePayInWebView(redirectUrl, message ?: "")
                        } else {
                            handlePayInWebView(redirectUrl)
                        }
                        return@launch
                    }
                    is Results.Failure -> {
                        // localizedMessage may be null; handlePayInWebView then keeps the
                        // URL-based result and does not force "error".
                        handlePayInWebView(redirectUrl, result.error.localizedMessage)
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * Only the "yes" button sets a result, "cancel", and finishes. "No" leaves the payment page
     * open.
     */
    private fun showOrderCancelDialog() {
        DialogUtils.showTwoButtonsAlertDialog(this
            , R.string.checkin_cancel_current_order_title
            , R.string.checkin_cancel_current_order_message
            , R.string.common_yes , {
                val intent = Intent()
                intent.putExtra("result", "cancel")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            , R.string.common_no
        )
    }

    /**
     * 注文ステータスを取得し、AUTHORISEDであれば結果を返して画面を閉じる。
     */
    private fun tryHandleAuthResult() {
        if (isHandledAuthResult) {
            return
        }
        if (isOrderExpired()) {
            return
        }
        store?.let { store ->
            lifecycleScope.launch {
                // Pickup orders are read in full by token through getOrder, and delivery orders
                // through getOrderStatus; the cart flag picks between them. If the cached order is
                // missing, nothing is requested.
                if (Cart.sharedInstance().isDeliveryOrder().not()) {
                    val order = OverFlowCache.overFlowOrder ?: return@launch
                    val orderInput = McdOrder.GetOrderInput.newBuilder()
                    orderInput.orderToken = order.orderToken
                    OrderRepository.getOrder(store, orderInput.build()).apply onSuccess@ {
                        if (this is Results.Success) {
                            data?.let {
                                // A successful response with any other status changes nothing, so
                                // the next event polls again.
                                if (it.order.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISED) {
                                    isTriedGetOrderAndNotAuthorized = false
                                    val intent = Intent()
                                    intent.putExtra("result", "toGetAuthorisedOrder")
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }
                        } else if (this is Results.Failure) {
                            // Lets WebView navigation resume, so the user can continue on the page
                            // after the status could not be read.
                            isTriedGetOrderAndNotAuthorized = true
                        }
                    }
                }
                else {
                    val deliveryOrder = OverFlowCache.deliveryOrder ?: return@launch
                    val deliveryOrderInput = McdOrder.GetOrderStatusInput.newBuilder()
                    deliveryOrderInput.orderToken = deliveryOrder.orderToken
                    DeliveryOrderRepository.getOrderStatus(store, deliveryOrderInput.build()).apply onSuccess@ {
                        if (this is Results.Success) {
                            data?.let {
                                if (it.consumerViewStatus == McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISED) {
                                    isTriedGetOrderAndNotAuthorized = false
                                    val intent = Intent()
                                    intent.putExtra("result", "toGetAuthorisedOrder")
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }
                        } else if (this is Results.Failure) {
                            isTriedGetOrderAndNotAuthorized = true
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews(binding: ViewDataBinding) {

        // Read before anything else because it picks the store that all repository calls use.
        isDeliveryOrder = intent.getBooleanExtra("isDeliveryOrder", false)
        store = if (isDeliveryOrder) OverFlowCache.apiStore4Delivery else OverFlowCache.apiStore

        // The registration check keeps a second initViews call from registering twice; onDestroy
        // undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        inAppBrowserBinding = binding as FragmentInappBrowserBinding
        // The toolbar's left icon runs the same back handling as the system back button.
        inAppBrowserBinding.mcdToolBar.setIvLeftImageCallBack {
            onBackPressedSupport()
        }

        viewModel = ViewModelProviders.of(this).get(InAppBrowserViewModel::class.java)

        inAppBrowserBinding.viewModel = viewModel
        inAppBrowserBinding.webView.settings.javaScriptEnabled = true
        inAppBrowserBinding.webView.settings.setSupportZoom(true)
        inAppBrowserBinding.webView.settings.useWideViewPort = true
        inAppBrowserBinding.webView.settings.domStorageEnabled = true
        inAppBrowserBinding.webView.settings.loadWithOverviewMode = true
        inAppBrowserBinding.webView.settings.builtInZoomControls = true
        inAppBrowserBinding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every page load. The script hides the first element with class
                // 'header'; pages without one throw inside the script and are left as they are.
                view?.loadUrl("javascript:(function() { var head = document.getElementsByClassName('header')[0].style.display='none'; })()")
                inAppBrowserBinding.progress.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                inAppBrowserBinding.progress.visibility = View.VISIBLE
            }

            // Checks run in order, and the first match wins. The universal-link and app-scheme
            // success, error and cancel checks must come before the general "mcd-jp-mobileorder"
            // rewrite, because those links also contain that text.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

                // Once the cashier has moved to an external app, every navigation is swallowed
                // until a status poll fails.
                if (!(isWebViewPay || isTriedGetOrderAndNotAuthorized)) {
                    return true
                }

                url?.let { doUrl ->

                    if (doUrl.contains("market")) {
                        return true
                    }
                    if (doUrl.contains("tel:")) {
                        showCallDialog()
                        return true
                    }
                    // Links starting with the remotely configured prefix open in
                    // WebViewShareActivity, and this page stays as it is.
                    if (doUrl.startsWith(RemoteConfigManager.getAuPayHardcodedUrl())) {
                        val args = WebViewShareActivity.newStartActivityBundle(false, true)
                        args.putString("url", doUrl)
                        val intent = Intent(this@PaymentProviderAuthViewActivity, WebViewShareActivity::class.java)
                        intent.putExtras(args)
                        startActivityForResult(intent, -1)
                        return true
                    }

                    if (doUrl.startsWith(PaymentConst.universalLinkPrefix)) {
                        postPaymentResult(doUrl)
                        return true
                    }

                    if (doUrl.contains("mcd-jp-mobileorder://success") || doUrl.contains("mcdonaldsjp://success")) {
                        isHandledAuthResult = true
                        val intent = Intent()
                        intent.putExtra("result", "pay")
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        return true
                    }

                    if (doUrl.contains("mcd-jp-mobileorder://error") ||
                        doUrl.contains("mcd-jp-mobileorder://cancel") ||
                        doUrl.contains("mcdonaldsjp://error") ||
                        doUrl.contains("mcdonaldsjp://cancel")) {
                        isHandledAuthResult = true
                        val intent = Intent()
                        intent.putExtra("result", "cancel")
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        return true
                    }

                    if (doUrl.contains("mcd-jp-mobileorder")) {
                        inAppBrowserBinding.webView.loadUrl(doUrl.replace("mcd-jp-mobileorder", "https"))
                        return true

                    } else if (doUrl.contains("android-app") && doUrl.contains("redirectUrl")) {
                        launchUri(doUrl.replace("android-app://jp.ne.paypay.android.app/https/", "https://"))
                        return true

                    } else if (doUrl.startsWith("intent:")) {
                        checkForPayPayApp(doUrl)
                        return true

                    } else if (doUrl.contains("https://www.paypay.ne.jp/app/cashier")
                        && isPayPayExist() && !RemoteConfigManager.skipOpenPayPay()) {
                        intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(doUrl)
                        startActivity(intent)
                        paymentStartDate = DateTime()
                        isWebViewPay = false
                        return super.shouldOverrideUrlLoading(view, doUrl)
                    } else if (doUrl.startsWith("auwallet")) {
                        checkForAuPayApp(doUrl)
                        return true
                    }
                }

                // Any URL that matches nothing above uses WebViewClient's default, which loads it
                // in the WebView.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        val intent = intent
        if (intent != null) {
            val url = intent.getStringExtra("url")
            // With no "url" extra the WebView stays blank and only the toolbar and back handling
            // work.
            if (url != null) {
                viewModel.bind(url)
                inAppBrowserBinding.webView.loadUrl(url)
            }
        }

    }

    fun isDeliveryOrder(): Boolean {
        return isDeliveryOrder
    }

    /**
     * Delivery orders leave without setting a result. Other orders ask for confirmation first and
     * return "cancel".
     */
    override fun onBackPressedSupport() {
        if (Cart.sharedInstance().isDeliveryOrder()) {
            finish()
        } else {
            showOrderCancelDialog()
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so the lifecycleScope coroutine in tryHandleAuthResult starts
     * from the UI thread.
     */
    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    fun onHandleAuthResultEvent(event: HandleAuthResultEvent) {
        tryHandleAuthResult()
    }

    override fun onResume() {
        super.onResume()
        // Restarts WebView timers when the activity is resumed.
        inAppBrowserBinding.webView.resumeTimers()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, matching the single CALL_PHONE request made in
        // callMcDonald.
        if (requestCode == makeCallPermissionRequestCode &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callMcDonald(getString(R.string.phone_no))
        }
    }

    /**
     * Called when the page opens a "tel:" link. The number shown and dialed always comes from
     * R.string.phone_no, not from the link.
     */
    fun showCallDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.phone_no)).setCancelable(false).setPositiveButton(getString(R.string.call_txt)
        ) { _, _ -> callMcDonald(getString(R.string.phone_no)) }
            .setNegativeButton(getString(R.string.cancel_txt)
            ) { dialog, _ -> dialog.cancel() }
        val alert: AlertDialog = builder.create()
        alert.setTitle("")
        alert.show()
    }
}
