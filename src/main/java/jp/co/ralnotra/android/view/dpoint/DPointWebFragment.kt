/*
 * Shows a resized dialog with a WebView that loads an OAuth authorization page, sending a random
 * nonce and an x-api-key header. When the page navigates to a URL containing /oauth/callback, that
 * URL goes to the DPointVM obtained from the host activity instead of being loaded. The binding is
 * inflated in onCreateView. Then onActivityCreated fetches the view model, configures the WebView
 * and starts the load, and onStart sizes the window. Dismissing the dialog finishes the host
 * activity.
 */
package jp.co.ralnotra.android.view.dpoint

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.norvenor.common.utils.SimpleVMProvider

import jp.co.ralnotra.android.databinding.FragmentDpointWebviewBinding
import jp.co.ralnotra.android.util.Route

import java.util.UUID

class DPointWebFragment: DialogFragment() {
    lateinit var binding: FragmentDpointWebviewBinding
    private var vm: DPointActivity.DPointVM? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // vm stays null without an activity, and callback URLs are then still intercepted but
            // not processed.
            vm = SimpleVMProvider(it).get(DPointActivity.DPointVM::class.java)
        }

        binding.closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
        initWebView()
        // A fresh UUID nonce is generated on every onActivityCreated call, and the header map is
        // attached to this initial request.
        Route().schemeHost("https://pointapi.example/oauth/auth")
            .param("nonce", UUID.randomUUID().toString())
            .run { binding.webView.loadUrl(this.toUrl(),
                mapOf(
                    Pair("x-api-key", "YOUR_API_KEY")
                )
            ) }

    }

    private fun initWebView() {
        with(binding.webView.settings) {
            // 设置支持javascript
            javaScriptEnabled = true
            useWideViewPort = true
            setSupportZoom(true)
            // 自适应
            loadWithOverviewMode = true
            // Pages are always fetched from the network and are never served from the WebView
            // cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // 允许缩放
            builtInZoomControls = true
        }

        binding.webView.apply {
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY // 滚动条在WebView内侧显示
            // Downloads go to an external app through a browsable VIEW intent. If no app can
            // handle it, the exception is swallowed and nothing happens.
            setDownloadListener { url, _, _, _, _ ->
                Intent(Intent.ACTION_VIEW).let {
                    it.data = Uri.parse(url)
                    it.addCategory(Intent.CATEGORY_BROWSABLE)
                    try {
                        startActivity(it)
                    } catch (ignored: ActivityNotFoundException) {
                    }
                }
            }
            webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Returning true stops the WebView from loading the callback URL itself, and
                    // any other URL falls through to the default handling.
                    if (url?.contains("/oauth/callback") == true) {
                        vm?.processCallback(url)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }

            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding.progressbar?.run {
                        // Example: progress 40 makes a hidden bar visible at 40, and 100 hides it
                        // again until the next page reports progress.
                        if (newProgress == 100) {
                            visibility = View.GONE
                        } else {
                            if (visibility == View.GONE)
                                visibility = View.VISIBLE
                            binding.progressbar?.progress = newProgress
                        }
                    }

                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = FragmentDpointWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()
        resizeWindow()
    }

    /**
     * Example: on a 1080x1920 display the window becomes 972x1536 pixels. Because this runs from
     * onStart, the size is reapplied each time the dialog becomes visible, once its window exists.
     */
    private fun resizeWindow() {
        val displayMetrics = this.resources.displayMetrics
        val dialogWindowWidth = (displayMetrics.widthPixels * 0.9).toInt()
        val dialogWindowHeight = (displayMetrics.heightPixels * 0.8).toInt()
        dialog?.window?.setLayout(dialogWindowWidth, dialogWindowHeight)
    }
    fun showDialog(activity: AppCompatActivity) {
        show(activity.supportFragmentManager, this::class.java.simpleName)
    }

    /**
     * Both helpers read the lateinit binding, so calling them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun showProgress() {
        binding.loadingContainer.show()
    }

    fun hideProgress() {
        binding.loadingContainer.hide()
    }
}
