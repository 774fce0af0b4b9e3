/*
 * Hosts a payment page in a WebView and reports the outcome to the calling activity as a RESULT_OK
 * intent whose "result" extra is "pay" or "cancel". The string passed as the "url" extra is
 * written as Shift_JIS to a file in the app's external files directory, and that file is loaded,
 * then deleted once a page finishes loading or the activity is destroyed. The WebViewClient sends
 * custom-scheme, intent: and redirect links to other apps or dialogs, and may hand the cashier
 * page to the installed payment app, after which WebView navigation is blocked. When a
 * HandleAuthResultEvent arrives on the event bus, the order status is fetched, and the activity
 * finishes with "pay" if the order is authorized. That check is skipped if a result was already
 * handled or five minutes have passed since the hand-off.
 */
package jp.co.ralnotra.android.view.mop.inappBrowser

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

import com.talraVel.ui.inappBrowser.InAppBrowserViewModel
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.orders.models.FullOrder

import java.io.File
import java.net.URISyntaxException
import java.nio.charset.Charset

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentPaypayBrowserBinding
import jp.co.ralnotra.android.event.HandleAuthResultEvent
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

class PayPayBrowserActivity : BaseAppCompatActivity() {

    private lateinit var viewModel: InAppBrowserViewModel
    private lateinit var inAppBrowserBinding: FragmentPaypayBrowserBinding
    private val makeCallPermissionRequestCode = 1
    /**
     * Starts true and is set false once the cashier page is handed to the external app; from then
     * on shouldOverrideUrlLoading swallows every navigation until an order check reports a
     * non-authorized status.
     */
    private var isWebViewPay = true
    /**
     * Set when a success, error or cancel scheme URL finished the activity, so a later auth event
     * does not query the order again.
     */
    private var isHandledAuthResult: Boolean = false
    /**
     * Set by tryHandleAuthResult when the fetched order is not authorized; it reopens WebView
     * navigation even while isWebViewPay is false.
     */
    private var isTriedGetOrderAndNotAuthorized: Boolean = false
    /**
     * Temporary page file; it is nulled after the first page finishes loading, so later page loads
     * do not try to delete it again.
     */
    private var paymentHtml: File? = null
    /**
     * Time of the hand-off to the external app; while it is null, isOrderExpired reports false.
     */
    private var paymentStartDate: DateTime? = null
    override fun getLayoutResId(): Int {
        return R.layout.fragment_paypay_browser
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews(binding: ViewDataBinding) {
        // The guard keeps a repeated initViews from registering twice, which the event bus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this@PayPayBrowserActivity)
        }
        // The base class passes the inflated binding, and the cast relies on it coming from the
        // layout returned by getLayoutResId.
        inAppBrowserBinding = binding as FragmentPaypayBrowserBinding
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
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                inAppBrowserBinding.progress.visibility = View.VISIBLE
            }

            // Branch order matters: the success, error and cancel patterns are tested before the
            // general custom-scheme rewrite, which would otherwise turn them into https loads.
            // Returning true cancels the WebView's own load.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // After the hand-off, every navigation is cancelled until tryHandleAuthResult
                // finds the order not authorized.
                if (!isWebViewPay && !isTriedGetOrderAndNotAuthorized) return true
                if (url != null) {
                    if (url.contains("market")) {
                        return true
                    }
                    if (url.contains("tel:")) {
                        showCallDialog()
                        return true
                    } else if (url.contains("mcd-jp-mobileorder://success") ||
                        url.contains("mcdonaldsjp://success")
                    ) {
                        isHandledAuthResult = true
                        val intent = Intent()
                        intent.putExtra("result", "pay")
                        // Both success schemes yield "pay", and error or cancel yield "cancel";
                        // every outcome uses RESULT_OK, so callers tell them apart only by the
                        // extra.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        return true
                    } else if (url.contains("mcd-jp-mobileorder://error") ||
                        url.contains("mcd-jp-mobileorder://cancel") ||
                        url.contains("mcdonaldsjp://error") ||
                        url.contains("mcdonaldsjp://cancel")
                    ) {
                        isHandledAuthResult = true
                        val intent = Intent()
                        intent.putExtra("result", "cancel")
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        return true
                    }
                    else if (url.contains("mcd-jp-mobileorder")) {
                        inAppBrowserBinding.webView.loadUrl(url.replace("mcd-jp-mobileorder", "https"))
                        return true
                    } else if (url.contains("android-app") && url.contains("redirectUrl")) {
                        launchUri(url.replace("android-app://jp.ne.paypay.android.app/https/", "https://"))
                        return true
                    } else if (url.startsWith("intent:")) {
                        checkForPayPayApp(url)
                        return true
                    } else if (url.contains("https://www.paypay.ne.jp/app/cashier") && isPayPayExist() && !RemoteConfigManager.skipOpenPayPay()) {
                        intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        paymentStartDate = DateTime()
                        isWebViewPay = false
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs script in the loaded page that hides the first element with the class
                // header.
                view?.loadUrl("javascript:(function() { var head = document.getElementsByClassName('header')[0].style.display='none'; })()")
                inAppBrowserBinding.progress.visibility = View.GONE

                // delete paypay.html file after browser load complete
                paymentHtml?.delete()
                paymentHtml = null
            }
        }

        // The "url" extra is used as page content: it is bound to the view model, saved to the
        // file and loaded through a file URL.
        intent?.apply {
            getStringExtra("url")?.apply {
                try {
                    viewModel.bind(this)
                    paymentHtml = File(getExternalFilesDir(null)?.absolutePath + "/paypay.html")
                    paymentHtml?.writeText(
                        this,
                        charset = Charset.forName("Shift_JIS")
                    )
                    inAppBrowserBinding.webView.loadUrl("file://" + paymentHtml?.absoluteFile)
                }catch (e : Exception){

                }

            }
        }

    }

    /**
     * Back steps through the WebView history first. Only at the start of that history is the
     * cancel confirmation shown, and its yes button finishes with the result "cancel".
     */
    override fun onBackPressedSupport() {
        if (inAppBrowserBinding.webView.canGoBack()) {
            inAppBrowserBinding.webView.goBack()
        } else {
            showOrderCancelDialog()
        }
    }

    override fun onDestroy() {
        paymentHtml?.delete()
        if (EventBus.getDefault().isRegistered(this@PayPayBrowserActivity)) {
            EventBus.getDefault().unregister(this@PayPayBrowserActivity)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; priority 290 puts this subscriber ahead of lower-priority
     * subscribers in the same delivery thread.
     */
    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    fun onHandleAuthResultEvent(handleAuthResultEvent: HandleAuthResultEvent) {
        tryHandleAuthResult()
    }

    private fun isPayPayExist(): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a missing package, so reaching the
            // comparison means the app is installed.
            packageManager.getPackageInfo("jp.ne.paypay.android.app", 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun launchapp(url: String) {
        val uri = Uri.parse(url)
        try {
            // Builds the target from an intent: URI. Adding the browsable category and clearing
            // the component and selector makes the system resolve it through intent filters rather
            // than an explicit class named in the URI.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            startActivity(intent)
        } catch (e: URISyntaxException) {
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Shown when an intent: link arrives but the payment app is not installed; the positive button
     * opens its store listing through launchUri.
     */
    private fun confirmLineInstall() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.checkout_payment_paypay))
            .setMessage("Supported by Android/iPhone PayPay versions 1.0.0 or higher")
            .setCancelable(false)
            .setPositiveButton(
                "Get it now",
                { dialogInterface, i ->
                    launchUri("market://details?id=jp.ne.paypay.android.app")
                })
            .setNegativeButton("Cancel", { dialogInterface, i -> }).show()
    }

    /**
     * Opens the URI in any app that handles ACTION_VIEW; if no app handles it, the caught
     * ActivityNotFoundException leaves the screen unchanged.
     */
    private fun launchUri(uriString: String) {
        val uri = Uri.parse(uriString)
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
            )
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun checkForPayPayApp(
        paypayScanUrl: String
    ) {
        if (isPayPayExist()) {
            launchapp(paypayScanUrl)
        } else {
            confirmLineInstall()
        }
    }

    private fun showOrderCancelDialog() {
        DialogUtils.showTwoButtonsAlertDialog(
            context = this@PayPayBrowserActivity,
            titleTextId = R.string.checkin_cancel_current_order_title,
            messageTextId = R.string.checkin_cancel_current_order_message,
            okButtonTextId = R.string.common_yes,
            okButtonClickAction = {
                val intent = Intent()
                intent.putExtra("result", "cancel")
                setResult(Activity.RESULT_OK, intent)
                finish()
            },
            cancelButtonTextId = R.string.common_no
        )
    }

    /**
     * Counts whole minutes since the hand-off. For a start at 12:00:00, the period is 4 at
     * 12:04:59, so the order is not expired, and 5 at 12:05:00, so it is.
     */
    private fun isOrderExpired(): Boolean {
        if (paymentStartDate == null) return false
        return Period(paymentStartDate, DateTime(), PeriodType.minutes()).minutes >= 5
    }

    /**
     * Queries the order stored in the SDK configuration, and does nothing if none is stored. An
     * authorized order finishes the activity with "pay". Any other status, or data that is not a
     * FullOrder, unblocks navigation, and a failure changes nothing.
     */
    private fun tryHandleAuthResult() {
        if (isHandledAuthResult || isOrderExpired()) return
        DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder?.let { orderFull ->
            DorreriaOrderPay.sharedInstance().ordersProvider.getFullOrder(orderFull.orderFullId,
                result = object : CallBackResult {
                    override fun success(data: Any?) {
                        if ((data as? FullOrder)?.status() == OrderStatue.AUTHORIZED) {
                            isTriedGetOrderAndNotAuthorized = false
                            val intent = Intent()
                            intent.putExtra("result", "pay")
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else{
                            isTriedGetOrderAndNotAuthorized = true
                        }
                    }

                    override fun failure(error: MopError) {
                    }

                })
        }
    }

    private fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun callMcDonald(phoneNum: String) {
        // Places the call directly when CALL_PHONE is granted. Otherwise it requests the
        // permission, and onRequestPermissionsResult dials the number from resources once it is
        // granted.
        if (checkPermission(Manifest.permission.CALL_PHONE)) {
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum")))
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CALL_PHONE),
                makeCallPermissionRequestCode
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry is checked because the request asks for a single permission; the
        // array is empty when the request is interrupted.
        if (requestCode == makeCallPermissionRequestCode &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            callMcDonald(getString(R.string.phone_no))
        }
    }

    /**
     * Shown for any tel: link; the number dialed comes from resources, not from the link.
     */
    fun showCallDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.phone_no))
            .setCancelable(false)
            .setPositiveButton(
                "${getString(R.string.call_txt)}",
                { dialog, id ->
                    callMcDonald(getString(R.string.phone_no))
                })
            .setNegativeButton(
                "${getString(R.string.cancel_txt)}",
                { dialog, id ->
                    dialog.cancel()
                })
        val alert = builder.create()
        alert.setTitle("")
        alert.show()
    }
}
