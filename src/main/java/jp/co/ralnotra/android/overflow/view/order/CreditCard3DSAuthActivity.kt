package jp.co.ralnotra.android.overflow.view.order

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.talraVel.ui.inappBrowser.InAppBrowserViewModel
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentInappBrowserBinding
import jp.co.ralnotra.android.overflow.model.McdOrdError
import jp.co.ralnotra.android.overflow.network.repositorys.DeliveryOrderRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.PaymentError
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.PushAuthorisationNotificationInput
import jp.co.ralnotra.android.wmop.model.proto.McdOrder.PushAuthorisationNotificationOutput
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch

class CreditCard3DSAuthActivity : BaseAppCompatActivity() {
    companion object {
        private const val KEY_URL = "url"
        private const val KEY_RESULT = "result"
        private const val KEY_IS_DELIVERY_ORDER = "isDeliveryOrder"
        /**
         * Run after each page finishes; it hides the first element with class "header" if one
         * exists and does nothing otherwise.
         */
        private const val JS_HIDE_HEADER =
            "javascript:(function() { var head = document.getElementsByClassName('header')[0]; if(head) head.style.display='none'; })()"
    }
    private lateinit var viewModel: InAppBrowserViewModel
    private lateinit var inAppBrowserBinding: FragmentInappBrowserBinding
    /**
     * Read once in initViews; if it is still null when the redirect arrives, no request is sent
     * and the flow ends as interrupted.
     */
    private var store: McdApi.Store? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_inapp_browser
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews(binding: ViewDataBinding) {
        store = OverFlowCache.apiStore4Delivery
        inAppBrowserBinding = binding as FragmentInappBrowserBinding
        inAppBrowserBinding.mcdToolBar.setIvLeftImageCallBack {
            onBackPressedSupport()
        }
        setupViewModel()
        configureWebView()
        loadInitialUrl()
    }

    /**
     * Both system back and the toolbar's left icon end the flow as interrupted instead of going
     * back in the WebView history.
     */
    override fun onBackPressedSupport() {
        interrupted()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(InAppBrowserViewModel::class.java)
        inAppBrowserBinding.viewModel = viewModel
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        inAppBrowserBinding.webView.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            useWideViewPort = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
        }
        inAppBrowserBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.loadUrl(JS_HIDE_HEADER)
                inAppBrowserBinding.progress.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                inAppBrowserBinding.progress.visibility = View.VISIBLE
            }

            // Returning true keeps the WebView from trying to load the custom-scheme URL itself;
            // every other URL falls through to default loading.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url ?: return false
                // Redirect carrying the 3DS authentication result
                when {
                    url.startsWith("exampleapp://3ds") -> {
                        postPaymentResult(url)
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * With no URL extra nothing is loaded, and the user can only leave through back, which reports
     * interrupted.
     */
    private fun loadInitialUrl() {
        intent?.getStringExtra(KEY_URL)?.let {
            viewModel.bind(it)
            inAppBrowserBinding.webView.loadUrl(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers is global to all WebViews in the process, so it must be paired with
        // resumeTimers in onResume.
        inAppBrowserBinding.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        inAppBrowserBinding.webView.resumeTimers()
    }

    private fun postPaymentResult(redirectUrl: String) {
        val apiStore = store  ?: return interrupted()
        val param = PushAuthorisationNotificationInput.newBuilder().setRedirectUrl(redirectUrl).build()
        // The request runs in lifecycleScope, so it is cancelled and no result is set if the
        // activity is destroyed before the response arrives.
        lifecycleScope.launch {
            val result = DeliveryOrderRepository.postPaymentResultRequest(apiStore, param)
            when (result) {
                is Results.Success<PushAuthorisationNotificationOutput> -> {
                    handleSuccessResult(result.data)
                }

                is Results.Failure -> {
                    handleError(result.error)
                }
            }
        }
    }

    /**
     * Any 3DS error code maps to the fixed creditCard3DSFailed code; otherwise the server's
     * defaultViewMsg becomes the message shown to the user.
     */
    private fun createMopError(paymentError: PaymentError): MopError {
        return if (!paymentError.creditCardWithThreeDsErrorCodes.codesList.isEmpty()) {
            MopError(null, McdOrdError.creditCard3DSFailed.raw)
        } else {
            MopError(null, null, paymentError.defaultViewMsg)
        }
    }

    private fun handleError(error: Throwable) {
        var errorHandled = false
        // The checks run in this order: the 3DS code gets its own alert, then any MopError with a
        // message gets a one-button alert. In both cases the activity finishes only when the
        // dialog button is pressed.
        if (error is MopError && error.errorCode == McdOrdError.creditCard3DSFailed.raw) {
            errorHandled = true
            DialogUtils.showCreditCard3DSAuthFailedAlert(
                this@CreditCard3DSAuthActivity
            ) { interrupted() }
        } else if (error is MopError && error.errorMessage != null) {
            errorHandled = true
            DialogUtils.showOneButtonAlertDialog(
                this@CreditCard3DSAuthActivity,
                getString(R.string.common_error_title),
                error.errorMessage ?: "",
                getString(R.string.common_ok), buttonClickAction = { interrupted() })
        }
        // Non-MopError failures, and MopErrors without code or message, finish immediately with no
        // dialog.
        if(!errorHandled) interrupted()
    }

    private fun handleSuccessResult(output: PushAuthorisationNotificationOutput) {
        // A payment error takes priority over the order status. A cancelled order is reported as
        // interrupted, and any other status counts as success.
        if (output.hasPaymentError()) {
            val mopError = createMopError(output.paymentError)
            handleError(mopError)
        } else if (output.order.consumerViewStatus == ConsumerViewStatus.CVS_CANCELLED) {
            interrupted()
        } else {
            success()
        }
    }

    private fun interrupted() {
        setResultAndFinish("interrupted")
    }

    private fun success() {
        setResultAndFinish("toGetAuthorisedOrder")
    }

    /**
     * The parameter is the string put in the "result" extra, not the Activity result code, which
     * is always RESULT_OK.
     */
    private fun setResultAndFinish(resultCode: String) {
        val intent = Intent().apply {
            putExtra(KEY_RESULT, resultCode)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
