/*
 * Runs a card's 3DS step in a WebView and returns the outcome to the caller as an activity result.
 * initData copies the CardAuthData extra into a CardAddViewModel and loads its redirectUrl. The
 * WebView client watches navigation for a URL starting with PaymentConst.card3dsDeeplink; on a
 * match it shows the spinner and asks the view model for the result for the threedsId. A finished
 * event ends with RESULT_OK, and a failure event ends with RESULT_CANCELED and the error under
 * PARAM_ERROR_MESSAGE. Back first walks the WebView history, then requests the result with the
 * true flag and ends through interruptBlock with PARAM_INTERRUPTED set.
 */
package jp.co.ralnotra.android.view.mop.cardAdd

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProviders

import jp.co.ralnotra.android.databinding.ActivityCard3dsAuthenticationBinding
import jp.co.ralnotra.android.overflow.model.PaymentConst
import jp.co.ralnotra.android.view.KBaseV1Activity

class Card3dsAuthenticationActivity : KBaseV1Activity<ActivityCard3dsAuthenticationBinding>(ActivityCard3dsAuthenticationBinding::inflate) {

    lateinit var viewModel: CardAddViewModel

    /**
     * The launching intent is reused as the result data, so any extras it already holds go back
     * with the error; a null error is stored as a null extra.
     */
    private fun handleFailed(error: String? = null) {
        hideLoadingSpinner()
        intent.putExtra(PARAM_ERROR_MESSAGE, error)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    private fun handleInterrupted() {
        showLoadingSpinner()
        // When cardAuthData is null an empty threedsId is sent; this path only finishes if the
        // view model runs interruptBlock.
        viewModel.getAddCardWithThreeDSResult(
            viewModel.cardAuthData?.threedsId.orEmpty(), true,
            interruptBlock = {
                hideLoadingSpinner()
                intent.putExtra(PARAM_INTERRUPTED, true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        )
    }

    private fun handleSuccess() {
        hideLoadingSpinner()
        // No result data is attached on success.
        setResult(Activity.RESULT_OK)
        finish()
    }


    private fun hideLoadingSpinner() {
        binding.loadingContainer.hide()
    }

    private fun showLoadingSpinner() {
        binding.loadingContainer.show()
    }

    private fun startPoll() {
        showLoadingSpinner()
        viewModel.getAddCardWithThreeDSResult(viewModel.cardAuthData?.threedsId.orEmpty())
    }

    override fun init(savedInstanceState: Bundle?) {
        // The client must be in place before initData calls loadUrl, or the first page's deeplink
        // check and progress handling would be missed.
        initWebView()
        initData()
        binding.mcdToolBar.setIvLeftImageCallBack {
            onBackPressedSupport()
        }
    }

    fun initData() {
        // The view model is scoped to this activity, so it is kept across configuration changes.
        viewModel = ViewModelProviders.of(this).get(CardAddViewModel::class.java)
        // A missing or wrongly typed extra gives null, leaving every field null and loading no
        // page.
        val cardAuthData = intent.getSerializableExtra(PARAM_CARD_DATA) as? CardAuthData

        viewModel.cardExpire.value = cardAuthData?.cardExpire
        viewModel.cardNumber.value = cardAuthData?.cardNumber
        viewModel.securityCode.value = cardAuthData?.securityCode
        viewModel.cardHolderName.value = cardAuthData?.cardHolderName

        // A null card number is checked as an empty string.
        viewModel.verifyInputs(viewModel.cardNumber.value ?: "", false)
        viewModel.cardAuthData = cardAuthData

        cardAuthData?.redirectUrl?.let {
            binding.webView.loadUrl(it)
        }

        // Only content that getContentIfNotHandled still returns leads to handleSuccess.
        viewModel.isFinishedWorkEvent.observe(this, { event ->
            event?.getContentIfNotHandled()?.let {
                handleSuccess()
            }
        })

        viewModel.getAddCardWithThreeDSResultFailed.observe(this, { event ->
            event?.getContentIfNotHandled()?.let { handleFailed(it) }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.builtInZoomControls = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progress.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.progress.visibility = View.VISIBLE
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // For example, a URL that begins with card3dsDeeplink gives true, startPoll
                    // runs, and true stops the WebView from loading it. Any other URL gives false,
                    // takeIf yields null, and the default handling decides. A null request is
                    // checked as the text "null".
                    return request?.url.toString().startsWith(PaymentConst.card3dsDeeplink)
                        .takeIf { it }
                        ?.also {
                            startPoll()
                        }
                        ?: super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }

    override fun onBackPressedSupport() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // With no history left, back is treated as the user breaking off the 3DS step.
            handleInterrupted()
        }
    }

    override fun onResume() {
        super.onResume()
        // These timers are shared by every WebView in the process.
        binding.webView.resumeTimers()
    }

    companion object {
        const val PARAM_CARD_DATA = "param_card_data"
        const val PARAM_ERROR_MESSAGE = "param_error_message"
        const val PARAM_INTERRUPTED = "param_interrupted"

    }
}
