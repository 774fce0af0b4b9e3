/*
 * Shows a campaign terms page in a WebView and signs the user up once they agree. The config
 * parcel from the intent supplies the toolbar title, header image, page URL, texts and participant
 * tag. Reaching the bottom of the page enables the agree button. Tapping it asks VSTermsVm to
 * create a card and add the tag, and the participated LiveData reports back. On success the tag is
 * cached, a Firebase property is set, and VSMainActivity opens with the same config while this
 * screen closes.
 */
package jp.co.ralnotra.android.view.instantWin.valuestamp

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norvenor.common.utils.SimpleVMProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.databinding.ActivityVsTermsBinding
import jp.co.ralnotra.android.model.valuedlunch.ValuedLunchConfig
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.Route
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.instantWin.coffeestamp.TermsWebView
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil

class VSTermsActivity : KBaseV1Activity<ActivityVsTermsBinding>(ActivityVsTermsBinding::inflate) {
    private val viewModel: VSTermsVm by lazy {
        SimpleVMProvider(this).get(VSTermsVm::class.java)
    }

    /**
     * Read from the VS_CONFIG extra in init; if the extra is missing it stays null, the title and
     * URL fall back to empty strings, and agreeing sends no request.
     */
    private var config: ValuedLunchConfig? = null
    companion object{
        const val DEFAULT_PARTICIPANT_TAG = "202102_VLMOP_Participant"
        /**
         * Progress percentage at which the clean-up script is first scheduled.
         */
        const val LOAD_THRESHOLD = 70
        const val VS_CONFIG = "vsConfig"
    }
    /**
     * Set once the script has run, so later progress callbacks do not schedule it again.
     */
    private var codeInjected = false

    // Message 0 injects the clean-up script into the loaded terms page
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    callJsMethod(injectJsCode)
                    codeInjected = true
                }
            }
        }
    }

    /**
     * Wraps the code in an immediately invoked function and runs it in the current page through a
     * javascript: URL.
     */
    private fun callJsMethod(jsCode: String) {
        binding.webView?.let {
            it.loadUrl("javascript:(function f(){$jsCode})()")
        }
    }

    // Removes the page header, footer, SNS block and hybrid-hidden elements
    private val injectJsCode: String
        get() = "var headerE = document.querySelector(\".container-header\");" +
                "var footerE =document.querySelector(\".footer-container\");" +
                "var snsE = document.querySelector(\"#freestyle-apps-sns\");" +
                "var hiddenE = document.querySelectorAll(\"[id^='js-hybrid-hidden']\");" +
                "headerE && headerE.remove();" +
                "footerE && footerE.remove();" +
                "snsE && snsE.remove();" +
                "hiddenE && hiddenE.length && hiddenE.forEach(function(hide){hide.remove()});"

    /**
     * Sends the card request only when the config names a participant tag; a missing campaign id
     * is sent as an empty string.
     */
    private fun puttingTagMop() {
        val participantTagName = config?.participantTagName
        val campaignId = config?.lcpf ?: ""
        if (participantTagName != null) {
            viewModel.vlscCreateCard(participantTagName, campaignId)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Must be read before the views are set up, since every value below comes from it.
        config = intent.getParcelableExtra(VS_CONFIG)

        binding.apply {
            mcdToolBar.apply {
                setTitle(config?.term?.title ?: "")
                    .hideIvLeftImage()
                    .setIvRightImageCallBack(R.drawable.ic_close) {
                        finish()
                    }
            }
            // Skips the image load when the subtitle image is missing or blank.
            if (!config?.term?.subTitleImage.isNullOrBlank()) {
                ImageUtil.getLoader().load(config?.term?.subTitleImage).into(ivTitle)
            }
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true

            webView.setOnCustomScrollChangeListener(object : TermsWebView.ScrollListener{
                override fun onSChanged(
                    l: Int,
                    t: Int,
                    oldl: Int,
                    oldt: Int
                ) {
                    // canScrollVertically(1) is false once the page cannot scroll further down, so
                    // the button unlocks only after the user reaches the bottom; nothing here
                    // disables it again.
                    if (!webView.canScrollVertically(1)) {
                        btnAgree.isEnabled = true
                    }
                }
            })
            webView.webViewClient = object : WebViewClient() {
                // Every link tap is opened through the app's "webpage" route instead, and
                // returning true keeps the terms page from navigating away.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    ScreenTransitionUtil.onClickThroughUrl(Route().host("webpage").param("url", url).toUrl(), false)
                    return true
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)

                    // Example: at 70% with nothing pending, the script is scheduled 700 ms later;
                    // further callbacks below 100 see the pending message and add nothing.
                    if (!handler.hasMessages(0) && !codeInjected && newProgress >= LOAD_THRESHOLD) {
                        handler.sendEmptyMessageDelayed(0, 700)
                    }
                    // If the page finishes while the script is still waiting, the timer restarts
                    // so it runs 700 ms after full load; if it already ran, it is not run again.
                    if (newProgress == 100 && handler.hasMessages(0)) {
                        handler.removeMessages(0)
                        handler.sendEmptyMessageDelayed(0, 700)
                    }

                }
            }
            webView.loadUrl(config?.termUrl ?: "")

            tips.text = config?.term?.tips
            btnAgree.text = config?.term?.button
            btnAgree.setOnClickListener {
                puttingTagMop()
                // Tracking fires on every tap, even when no request is sent.
                TrackUtil.tapVSParticipant(config)
            }
        }
        // The loading flag toggles the overlay; only a success event triggers the follow-up below.
        viewModel.participated.observe(this){
            when(it.loading){
                true -> {
                    binding.loadingContainer.show()
                }
                false -> {
                    binding.loadingContainer.hide()
                }
            }
            if (it.success) {
                val userTags = UserTagCache.getUserTags()
                val participantTagName = config?.participantTagName

                // Adds the tag to the cached user tags and saves them in the background before
                // moving on.
                if (config != null && participantTagName != null) {
                    userTags.add(participantTagName)
                    UserTagCache.asyncSaveUserTags(userTags)

                    FirebaseUtil.setUserIdAtFirebaseUserProperty(
                        "evm_stamp_participant",
                        "TRUE"
                    )

                    val intent = Intent(this, VSMainActivity::class.java)
                    intent.putExtra(VS_CONFIG, config)
                    // A negative request code means no result comes back here; setResult then
                    // reports success to this screen's caller before it finishes.
                    startActivityForResult(intent, -1)
                    setResult(RESULT_OK)
                    finish()
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending injection message so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
