/*
 * Shows a survey page in a WebView and builds its address from language, location and an external
 * ID. init reads the current location, sets up the toolbar buttons and the WebView, then fetches
 * the ID off the main thread before it loads the built URL. The WebView's client keeps every
 * navigation in the app. Back and close walk web history first and ask for confirmation before the
 * screen is left.
 */
package jp.co.ralnotra.android.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityKodoBinding
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity to display the KODO survey in a web view
 */
class KodoWebActivity: KBaseV1Activity<ActivityKodoBinding>(ActivityKodoBinding::inflate) {


    companion object {

        const val productionUrl = "https://gbwsurvey.com/WS/furl-mcdjp"
        const val stagingUrl = "https://test.gapbuster.com/KWS/furl-mcdjpstg"
        const val testUrl = "https://wse.smg.com/?url=feedbackmcd.com&test=smgtest&CN="
        const val devUrl = "https://test.gapbuster.com/KWStwo/furl-mcdjp"

        const val smgUrl = "https://www.feedbackmcd.com/?CN="

        fun start(context: Context) {
            context.startActivity(Intent(context, KodoWebActivity::class.java))
        }
    }

    /**
     * Recomputed on every read. Returns (0.0, 0.0) when permission is missing, there is no
     * LocationManager, neither network nor GPS is enabled, or no last known fix exists.
     */
    private val currentLocation: LatLng
        get() {
            if (!checkLocationPermissionIsGranted()) {
                return LatLng(0.0, 0.0)
            }

            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return LatLng(0.0, 0.0)

            val providers = locationManager.getProviders(true)
            val locationProvider =
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else if (providers.contains(
                        LocationManager.GPS_PROVIDER
                    )
                ) LocationManager.GPS_PROVIDER else null
            if (locationProvider == null) return LatLng(0.0, 0.0)
            // Prefer the network provider and fall back to GPS
            var location: Location? = null
            location = locationManager.getLastKnownLocation(locationProvider)
            // A null network fix is retried with GPS only when GPS is among the enabled providers.
            if (location == null && providers.contains(LocationManager.GPS_PROVIDER)) {
                location =
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            }
            return if (location != null) LatLng(
                location.latitude,
                location.longitude
            ) else LatLng(0.0, 0.0)
        }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings: WebSettings = binding.mWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(false)
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        binding.mWebView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        binding.mWebView.webViewClient = object : WebViewClient() {
            // Always returns true, so the WebView never navigates on its own. URLs with the custom
            // prefix go to ScreenTransitionUtil, https URLs are reloaded through loadUrl, and
            // anything else is dropped. A null url throws at the !! and is swallowed by the catch.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                try {
                    when {
                        url!!.startsWith("mcdonaldsjp") -> {
                            ScreenTransitionUtil.onClickThroughUrl(
                                url, false
                            )
                        }
                        url.startsWith("https://") -> {
                            view.loadUrl(url)
                        }
                        else -> {
                            // no op
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }
                return true
            }
        }
        // Page JavaScript can call AnalyticsWebInterface through the global name "JMAHandler".
        binding.mWebView.addJavascriptInterface(AnalyticsWebInterface(this), "JMAHandler")
    }

    /**
     * True means a history step was taken and the back event is consumed.
     */
    private fun handleOnKeyBack(): Boolean {
        if (binding.mWebView.canGoBack()) {
            binding.mWebView.goBack()
            return true
        }
        return false
    }

    private fun isSMG(url: String): Boolean {
        return url.contains("feedbackmcd.com")
    }

    override fun init(savedInstanceState: Bundle?) {
        with(binding) {
            // Read once here, so the loaded URL carries the coordinates from screen start, or
            // zeros when none are available.
            val location = currentLocation
            tvTitle.text = "KODO"
            // finish runs only after the user confirms in the dialog.
            ivClose.setOnClickListener { showConfirmationDialog { finish() }}
            ivRefresh.setOnClickListener {
                mWebView.url?.let {
                    mWebView.loadUrl(it)
                }
            }

            initWebView()

            // English selects the first code and every other language selects the second. It
            // becomes the l query parameter.
            val lang = if(LanguageManager.isEnglish()) {
                "1033"
            }else {
                "1041"
            }

            // The external ID is fetched on IO, and the URL is built and loaded back on Main,
            // where WebView calls must run.
            lifecycleScope.launch(Dispatchers.Main) {
                val code = withContext(Dispatchers.IO) {
                    AuthenticationManager.getExternalId()
                }
                // Example: lang, token X and coordinates (35.0, 139.0) give
                // productionUrl?l=...&token=X&latitude=35.0&longitude=139.0.
                var domain = productionUrl + "?l=${lang}&token=${code}&latitude=${location.latitude}&longitude=${location.longitude}"
                // When the remote provider is "smg" in any case, the URL becomes smgUrl followed
                // by the ID. Language and location are then left out.
                domain = if (RemoteConfigManager.getKodoProvider().equals("smg", ignoreCase = true)) {
                    smgUrl + code
                } else {
                    domain
                }
                val finalUrl = TrackUtil.appendUserIDToUrl(domain)
                // Caching is turned off only for pages outside feedbackmcd.com, and the check runs
                // on the URL after the user ID step.
                if (!isSMG(finalUrl)) {
                    binding.mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                }
                mWebView.loadUrl(finalUrl)
            }
        }
    }

    /**
     * Back steps through web history first. Only on the first page does it ask for confirmation,
     * and the default back handling runs only after OK.
     */
    override fun onBackPressedSupport() {
        if (!handleOnKeyBack()) {
            showConfirmationDialog { super.onBackPressedSupport() }
        }
    }

    /**
     * Only the OK button runs callBack. The dialog has no message text.
     */
    private fun showConfirmationDialog(callBack: () -> Unit) {
        DialogUtils.showTwoButtonsAlertDialog(
            context = this,
            titleTextId = R.string.kodo_confirmation_title,
            messageTextId = null,
            okButtonTextId = R.string.kodo_confirmation_discard,
            okButtonClickAction = { callBack() },
            cancelButtonTextId = R.string.kodo_confirmation_cancel
        )
    }
}
