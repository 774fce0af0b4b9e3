/*
 * Hosts a campaign web page in a WebView and gives its JavaScript a small message API. The page
 * posts JSON strings through the JsBridge registered under JMA_HANDLER. handleMethodFromJs turns
 * each string into a Bundle, checks the current page host against remote-config domains, and
 * dispatches on the "message" key to a local handler. Handlers either answer directly or go
 * through MMRCampaignViewModel, which reports back via the vmDid... delegate methods here. Answers
 * leave through callJsCallback as calls on window.mcdMmrApp, with failures named
 * "did<Method>Error", and after each page load injectParam publishes the list of supported
 * messages.
 */
package jp.co.ralnotra.android.view.mmr

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.HashMap

import jp.co.ralnotra.android.cache.MMRCache
import jp.co.ralnotra.android.cache.TokenCache
import jp.co.ralnotra.android.databinding.ActivityMmrCampaignBinding
import jp.co.ralnotra.android.model.mmr.MMRRewardCampaignConfigure
import jp.co.ralnotra.android.util.DeepLinkManager
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

import org.json.JSONObject

class MMRCampaignActivity :
    KBaseV1Activity<ActivityMmrCampaignBinding>(ActivityMmrCampaignBinding::inflate),
    MMRCampaignViewModelDelegate {

    /**
     * Entry point for other screens: only the URL and title are passed on as extras, under the
     * keys that init reads back as "url" and "name".
     */
    companion object {
        fun open(
            context: Context,
            url: String,
            title: String,
            rewardsMap: Map<Int, MMRCat.Reward> = emptyMap()
        ) {
            val intent = Intent(context, MMRCampaignActivity::class.java).apply {
                putExtra("url", url)
                putExtra("name", title)
                // FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context, such as an
                // application context, without startActivity throwing.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set in init before any JS message can arrive, because the bridge is only registered inside
     * initWebView, which init calls after this assignment.
     */
    private lateinit var viewModel: MMRCampaignViewModel
    /**
     * Name of the JavaScript global the page calls, for example JMAHandler.postMessage(json).
     */
    private val JMA_HANDLER = "JMAHandler"
    /**
     * Used only for the user reward sheet, so onActivityResult can tell when that sheet closes.
     */
    private val REQUEST_CODE_REWARD_DETAIL = 1001

    override fun init(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this)[MMRCampaignViewModel::class.java]
        // The view model answers through the delegate, so it must be set before any fetch call
        // reaches it.
        viewModel.delegate = this

        // Missing extras fall back to empty strings rather than null, so the title view and
        // loadUrl always get a String.
        webUrl = intent.getStringExtra("url") ?: ""
        webTitle = intent.getStringExtra("name") ?: ""
        binding.tvTitle.text = webTitle
        binding.ivBack.setOnClickListener {
            finishPage()
        }
        initWebView()

        // The version header is built by splitting "5.5.70(1389)" at "(" and keeping the first
        // part, so the request carries JMA-version: android-5.5.70.
        val headerMap: HashMap<String, String> = HashMap()
        headerMap.put("JMA-version", "android-${"5.5.70(1389)".split("(").first()}")
        binding.mWebView.loadUrl(webUrl, headerMap)
    }

    /**
     * Any result for REQUEST_CODE_REWARD_DETAIL reports the close to the page, whatever the
     * resultCode and even with null data, because the page only needs to know the sheet is gone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_REWARD_DETAIL) {
            didCloseRewardDetailsSheet()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from MMRRewardDetailActivity, not only on
        // first display.
        TrackUtil.mmrGacha(this)
    }

    /**
     * Hides the toolbar and always ends by calling either didHideNavigation or didError. A toolbar
     * that is already not VISIBLE is reported as hidden at once, even when the animation name is
     * unknown. An empty name hides instantly, "slideUp" moves it up by its own height, and
     * "fadeOut" fades it. A null duration keeps the animation's default duration.
     */
    private fun hideNavigation(animation: String, duration: Long? = null) {
        if (binding.flToolBar.visibility == View.VISIBLE) {
            when {
                animation.isEmpty() -> {
                    binding.flToolBar.visibility = View.GONE
                    didHideNavigation()
                }
                animation == "slideUp" -> {
                    val transAnim = TranslateAnimation(
                        0f,
                        0f,
                        0f,
                        -binding.flToolBar.height.toFloat(),
                    )
                    if (duration != null) {
                        transAnim.duration = duration
                    }
                    // fillAfter keeps the bar at its end position until GONE takes effect. The
                    // animation stays attached, which is why the instant branch of showNavigation
                    // calls clearAnimation.
                    transAnim.fillAfter = true
                    transAnim.setAnimationListener(
                        object : Animation.AnimationListener {
                            override fun onAnimationStart(anim: Animation?) {
                            }

                            // The success callback waits for the animation end, so the page hears
                            // about it only once the bar is really gone.
                            override fun onAnimationEnd(anim: Animation?) {
                                binding.flToolBar.visibility = View.GONE
                                didHideNavigation()
                            }

                            override fun onAnimationRepeat(anim: Animation?) {
                            }
                        },
                    )
                    binding.flToolBar.startAnimation(transAnim)
                }
                animation == "fadeOut" -> {
                    val alphaAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
                    if (duration != null) {
                        alphaAnim.duration = duration
                    }
                    alphaAnim.setAnimationListener(
                        object : Animation.AnimationListener {
                            override fun onAnimationStart(anim: Animation?) {
                            }

                            override fun onAnimationEnd(anim: Animation?) {
                                binding.flToolBar.visibility = View.GONE
                                didHideNavigation()
                            }

                            override fun onAnimationRepeat(anim: Animation?) {
                            }
                        },
                    )
                    binding.flToolBar.startAnimation(alphaAnim)
                }
                else -> {
                    // The error callback name is fixed here, not derived from the message, and the
                    // toolbar is left unchanged.
                    didError("didHideNavigationError", "Animation not supported")
                }
            }
        } else {
            didHideNavigation()
        }
    }

    /**
     * Shows the toolbar and always answers the page once. The early return only counts the bar as
     * shown when it is VISIBLE and fully opaque, so a bar left at alpha 0 by an unfinished fade is
     * still shown again. An empty name shows it instantly, "slideDown" slides it in from above and
     * "fadeIn" fades it in.
     */
    private fun showNavigation(animation: String, duration: Long? = null) {
        if (binding.flToolBar.visibility == View.VISIBLE && binding.flToolBar.alpha == 1f) {
            didShowNavigation()
            return
        }
        when {
            animation.isEmpty() -> {
                // Drops any animation left attached by a fillAfter slide, which would otherwise
                // keep the bar drawn off screen while it is VISIBLE.
                binding.flToolBar.clearAnimation()
                binding.flToolBar.visibility = View.VISIBLE
                binding.flToolBar.alpha = 1f
                didShowNavigation()
            }
            animation == "slideDown" -> {
                // The view must be VISIBLE before the slide starts, or the animation would not be
                // drawn.
                binding.flToolBar.visibility = View.VISIBLE
                val transAnim = TranslateAnimation(
                    0f,
                    0f,
                    -binding.flToolBar.height.toFloat(),
                    0f,
                )
                if (duration != null) {
                    transAnim.duration = duration
                }
                transAnim.fillAfter = true
                transAnim.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationStart(anim: Animation?) {
                    }

                    override fun onAnimationEnd(anim: Animation?) {
                        didShowNavigation()
                    }

                    override fun onAnimationRepeat(anim: Animation?) {
                    }
                })
                binding.flToolBar.startAnimation(transAnim)
            }
            animation == "fadeIn" -> {
                binding.flToolBar.visibility = View.VISIBLE
                binding.flToolBar.alpha = 0f

                val alphaAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
                if (duration != null) {
                    alphaAnim.duration = duration
                }
                alphaAnim.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationStart(anim: Animation?) {
                    }

                    override fun onAnimationEnd(anim: Animation?) {
                        // Alpha is set back to 1 at the end so the early-return check in later
                        // calls sees the bar as fully shown.
                        binding.flToolBar.alpha = 1f
                        didShowNavigation()
                    }

                    override fun onAnimationRepeat(anim: Animation?) {
                    }
                })
                binding.flToolBar.startAnimation(alphaAnim)
            }
            else -> {
                didError("didShowNavigationError", "Animation not supported")
            }
        }
    }

    /**
     * The WebView is destroyed before finish so no further page script or bridge call runs while
     * the activity closes.
     */
    private fun finishPage() {
        binding.mWebView.destroy()
        finish()
    }

    /**
     * Methods marked with JavascriptInterface are called by the WebView on a background thread,
     * not the main thread, so callBack must not touch views directly.
     */
    class JsBridge {
        /**
         * Starts as a no-op, so a message posted before a callback is set is dropped.
         */
        var callBack: (String) -> Unit = { }

        @JavascriptInterface
        fun postMessage(name: String) {
            callBack.invoke(name)
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun configJsInterface() {
        // Each posted string is moved to the UI thread before handling, because the handlers read
        // WebView state and change views.
        binding.mWebView.addJavascriptInterface(JsBridge().apply {
            callBack = {
                runOnUiThread {
                    handleMethodFromJs(it)
                }
            }
        }, JMA_HANDLER)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.mWebView.apply {
            // These settings take effect for the first load only because initWebView runs before
            // loadUrl in init.
            with(settings) {
                // js
                javaScriptEnabled = true
                // 支持缩放
                useWideViewPort = true
                // Zoom works only together with builtInZoomControls set just below; setSupportZoom
                // alone does not enable it.
                setSupportZoom(true)
                // 页面适配
                loadWithOverviewMode = true

                // Every load goes to the network instead of the cache, so campaign content is
                // always fetched fresh.
                cacheMode = WebSettings.LOAD_NO_CACHE
                builtInZoomControls = true
                // Pinch zoom stays on while the on-screen zoom buttons are hidden.
                displayZoomControls = false
                // 允许JS自动播放音频
                mediaPlaybackRequiresUserGesture = false
                // 支持DOM Storage API
                domStorageEnabled = true
            }
        }
        // The bridge is added before the page loads so JMAHandler already exists when the page
        // scripts run.
        configJsInterface()

        binding.mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The API list is injected again after every finished page, so pages reached by
                // in-page navigation also get window.JMAApiVersion.
                injectParam()
            }

            // Every non-null URL is handed to DeepLinkManager and true is returned, so the WebView
            // itself never navigates to a clicked link. Only a null URL lets the WebView handle
            // the load.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    DeepLinkManager.handleDeepLinkInWebView(
                        binding.mWebView,
                        url,
                        this@MMRCampaignActivity
                    )
                    return true
                }
                return false
            }
        }
    }

    private var webUrl: String = ""
    private var webTitle: String = ""
    private var hideNavBar: Boolean = false

    /**
     * Publishes window.JMAApiVersion as a JSON string, not an object, holding "version" and
     * "apis". The "apis" list must match the names in the when block of handleMethodFromJs, or the
     * page will call messages that are ignored. Failures are only logged, so the page then sees no
     * JMAApiVersion.
     */
    private fun injectParam() {
        val methods = arrayListOf(
            "fetchMopToken",
            "fetchOptInStatus",
            "fetchLoyaltyCardInstance",
            "refreshLoyaltyCardInstance",
            "openProductDetailsScreen",
            "openRewardDetailsSheet",
            "saveUserSetting",
            "getUserSetting",
            "hideNavigation",
            "showNavigation",
            "getNavigationHeight"
        )

        val result = HashMap<String, Any>()
        result["version"] = "1.0.0"
        result["apis"] = methods.toTypedArray()
        try {
            // The explicit TypeToken makes Gson serialize the values by their runtime type, so the
            // array comes out as a JSON array of strings.
            val jsonStr = Gson().toJson(result, object : TypeToken<HashMap<String?, Any?>?>() {}.type)
            val function = "(function() { window.JMAApiVersion = '${jsonStr}'; return window.JMAApiVersion })();"
            binding.mWebView.evaluateJavascript(function, null)
        } catch (e: Exception) {
            Logger.error("MMR", "Inject params failed: ${e.message}")
        }
    }

    /**
     * Converts pixels to dp and truncates. A 168 px bar at density 3.0 gives 56, and a 170 px bar
     * gives 56 as well, since 56.67 is truncated.
     */
    private fun getNavigationHeight() {
        val heightDp = (binding.flToolBar.height / resources.displayMetrics.density).toInt()
        didGetNavigationHeight(heightDp)
    }

    /**
     * Parses the message, checks the domain, then dispatches. A string that is not valid JSON, or
     * has no "message" key, gets no answer at all. An unknown message name passes the domain check
     * and is then silently ignored.
     */
    private fun handleMethodFromJs(value: String) {
        val dict = bundleFromJson(value)
        dict.getString("message")?.let {
            // The host is taken from the page currently loaded in the WebView, so the check
            // applies to the page as it is now, whichever script sent the message.
            val host = Uri.parse(binding.mWebView.url ?: "").host ?: ""
            val domains = RemoteConfigManager.getMMRCampaignDomains()
            if (!domains.contains(host)) {
                // The callback name comes from the message itself: "fetchMopToken" gives
                // "didFetchMopTokenError".
                didError("did${it.replaceFirstChar { c -> c.uppercase() }}Error", "invalid domain")
                return
            }

            when (it) {
                "fetchMopToken" -> {
                    // Values arrive as strings. A missing "cache" means true, while "false" or any
                    // text other than "true" (case ignored) means false.
                    val cache = dict.getString("cache")?.toBoolean() ?: true
                    fetchMopToken(cache)
                }
                "fetchOptInStatus" -> {
                    fetchOptInStatus()
                }
                "fetchLoyaltyCardInstance" -> {
                    fetchLoyaltyCardInstance()
                }
                "refreshLoyaltyCardInstance" -> {
                    refreshLoyaltyCardInstance()
                }
                "openProductDetailsScreen" -> {
                    val rewardId = dict.getString("rewardId") ?: ""
                    openProductDetailsScreen(rewardId)
                }
                "openRewardDetailsSheet" -> {
                    val userRewardId = dict.getString("userRewardId") ?: ""
                    val rewardTypeStr = dict.getString("rewardType") ?: ""
                    // The raw string is passed to RewardTierType.fromString even when empty, so
                    // what an empty or unknown type becomes is decided there.
                    val rewardType = RewardTierType.fromString(rewardTypeStr)
                    val rewardTypeName = dict.getString("rewardTypeName") ?: ""
                    openRewardDetailsSheet(userRewardId, rewardType, rewardTypeName)
                }
                "saveUserSetting" -> {
                    val key = dict.getString("key") ?: ""
                    val value = dict.getString("value") ?: ""
                    saveUserSetting(key, value)
                }
                "getUserSetting" -> {
                    val key = dict.getString("key") ?: ""
                    getUserSetting(key)
                }
                "hideNavigation" -> {
                    val animation = dict.getString("animation") ?: ""
                    // Duration is in milliseconds as a string. A number posted as 300 arrives as
                    // "300" through bundleFromJson, while text that is not a whole number gives
                    // null and the default duration.
                    val duration = dict.getString("duration")?.toLongOrNull()
                    hideNavigation(animation, duration)
                }
                "showNavigation" -> {
                    val animation = dict.getString("animation") ?: ""
                    val duration = dict.getString("duration")?.toLongOrNull()
                    showNavigation(animation, duration)
                }
                "getNavigationHeight" -> {
                    getNavigationHeight()
                }
            }
        }
    }

    /**
     * The method name and the JSON are both quoted as JS string literals, so the page function
     * receives a string it must parse. For example, height 56 runs
     * window.mcdMmrApp["didGetNavigationHeight"]("{\"navigationHeight\":56}"). A page without
     * window.mcdMmrApp gets a script error, and no result is read back.
     */
    private fun callJsCallback(method: String, params: HashMap<String, Any>) {
        try {
            val jsonParams = Gson().toJson(params)
            val script = "javascript:window.mcdMmrApp[${JSONObject.quote(method)}](${JSONObject.quote(jsonParams)})"
            binding.mWebView.evaluateJavascript(script, null)
        } catch (e: Exception) {
            Logger.error("MMR", "Call JS callback failed: ${e.message}")
        }
    }

    // region Error handling
    private fun didError(method: String, errMessage: String) {
        val params = HashMap<String, Any>()
        params["error"] = errMessage
        callJsCallback(method, params)
    }
    // endregion

    // region didXXX api callback
    private fun didFetchMopToken(token: String) {
        val params = HashMap<String, Any>()
        params["mopToken"] = token
        callJsCallback("didFetchMopToken", params)
    }

    private fun didFetchOptInStatus(isOptIn: Boolean) {
        val params = HashMap<String, Any>()
        params["isOptIn"] = isOptIn
        callJsCallback("didFetchOptInStatus", params)
    }

    private fun didFetchLoyaltyCardInstance(data: HashMap<String, Any>) {
        callJsCallback("didFetchLoyaltyCardInstance", data)
    }

    private fun didRefreshLoyaltyCardInstance(pointsBalance: Int) {
        val params = HashMap<String, Any>()
        params["pointsBalance"] = pointsBalance
        callJsCallback("didRefreshLoyaltyCardInstance", params)
    }

    private fun didOpenProductDetailsScreen() {
        callJsCallback("didOpenProductDetailsScreen", HashMap())
    }

    private fun didOpenRewardDetailsSheet() {
        callJsCallback("didOpenRewardDetailsSheet", HashMap())
    }

    private fun didCloseRewardDetailsSheet() {
        callJsCallback("didCloseRewardDetailsSheet", HashMap())
    }

    private fun didSaveUserSetting() {
        callJsCallback("didSaveUserSetting", HashMap())
    }

    private fun didGetUserSetting(value: String) {
        val params = HashMap<String, Any>()
        params["value"] = value
        callJsCallback("didGetUserSetting", params)
    }

    private fun didHideNavigation() {
        // Both navigation callbacks always send success true, because failures go through didError
        // under a different name.
        val params = HashMap<String, Any>()
        params["success"] = true
        callJsCallback("didHideNavigation", params)
    }

    private fun didShowNavigation() {
        val params = HashMap<String, Any>()
        params["success"] = true
        callJsCallback("didShowNavigation", params)
    }

    private fun didGetNavigationHeight(height: Int) {
        val params = HashMap<String, Any>()
        params["navigationHeight"] = height
        callJsCallback("didGetNavigationHeight", params)
    }
    // endregion

    // region JS registers method handler
    private fun fetchMopToken(useCache: Boolean) {
        if (!AuthenticationManager.isLoggedIn()) {
            didError("didFetchMopTokenError", "User not logged in")
            return
        }

        if (useCache) {
            val cachedToken = TokenCache.getWMopToken()
            val accessToken = cachedToken?.token
            if (accessToken?.isNotEmpty() == true) {
                didFetchMopToken(accessToken)
                return
            }
        }

        AuthenticationManager.authCode { token, error ->
            if (token?.isNotEmpty() == true) {
                didFetchMopToken(token)
            } else {
                // A null or empty token with no error text still gets a message, so the page
                // always receives an error string.
                val errorMessage = error ?: "Failed to fetch token"
                didError("didFetchMopTokenError", errorMessage)
            }
        }
    }

    /**
     * The next four handlers only start view model work. Each answer comes back later through the
     * matching vmDid... method.
     */
    private fun fetchOptInStatus() {
        viewModel.getOptInStatus()
    }

    private fun fetchLoyaltyCardInstance() {
        viewModel.getLoyaltyCardInstance()
    }

    private fun refreshLoyaltyCardInstance() {
        viewModel.refreshLoyaltyCardInstance()
    }

    private fun openProductDetailsScreen(rewardId: String) {
        viewModel.getRewardToShow(rewardId)
    }

    /**
     * An empty id is rejected here, before the view model is asked. An empty rewardId for the
     * product screen is not checked this way and is passed on.
     */
    private fun openRewardDetailsSheet(userRewardId: String, rewardTierType: RewardTierType, rewardTypeName: String) {
        if (userRewardId.isEmpty()) {
            didError("didOpenRewardDetailsSheetError", "User reward ID is empty")
            return
        }
        viewModel.getUserRewardToShow(userRewardId, rewardTierType, rewardTypeName)
    }

    /**
     * The key is checked for emptiness, but an empty value is saved as given. Any exception from
     * MMRCache becomes an error callback with its message.
     */
    private fun saveUserSetting(key: String, value: String) {
        if (key.isEmpty()) {
            didError("didSaveUserSettingError", "Key cannot be empty")
            return
        }
        try {
            MMRCache.saveUserSetting(key, value)
            didSaveUserSetting()
        } catch (e: Exception) {
            didError(
                "didSaveUserSettingError",
                "Failed to save setting: ${e.message}"
            )
        }
    }

    /**
     * Whatever MMRCache returns for an unknown key is sent back as the value. Only an exception
     * becomes an error.
     */
    private fun getUserSetting(key: String) {
        if (key.isEmpty()) {
            didError("didGetUserSettingError", "Key cannot be empty")
            return
        }
        try {
            val value = MMRCache.getUserSetting(key)
            didGetUserSetting(value)
        } catch (e: Exception) {
            didError(
                "didGetUserSettingError",
                "Failed to get setting: ${e.message}"
            )
        }
    }
    // endregion

    // region MMRCampaignViewModelDelegate
    override fun vmDidGetOptInStatus(isOptedIn: Boolean, error: Throwable?) {
        if (error != null) {
            val errorMessage = if (!CommonUtils.checkForInternetConnectivity(this)) {
                "NetworkError"
            } else {
                error.message ?: "unknown error"
            }
            didError("didFetchOptInStatusError", errorMessage)
        } else {
            didFetchOptInStatus(isOptedIn)
        }
    }

    override fun vmDidGetLoyaltyCardInstance(pointsBalance: Int, error: String?) {
        // Here the error arrives as a String, so a non-null error of any content, even empty text,
        // counts as a failure.
        if (error != null) {
            val errorMessage = if (!CommonUtils.checkForInternetConnectivity(this)) {
                "NetworkError"
            } else {
                error
            }
            didError("didFetchLoyaltyCardInstanceError", errorMessage)
        } else {
            val params = HashMap<String, Any>()
            params["pointsBalance"] = pointsBalance
            didFetchLoyaltyCardInstance(params)
        }
    }

    override fun vmDidRefreshLoyaltyCardInstance(pointsBalance: Int, error: Throwable?) {
        if (error != null) {
            val errorMessage = if (!CommonUtils.checkForInternetConnectivity(this)) {
                "NetworkError"
            } else {
                error.message ?: "unknown error"
            }
            didError("didRefreshLoyaltyCardInstanceError", errorMessage)
        } else {
            didRefreshLoyaltyCardInstance(pointsBalance)
        }
    }

    /**
     * Errors are checked before the null reward, so an error text wins over "Reward not found".
     */
    override fun vmDidGetRewardToShow(reward: MMRCat.Reward?, error: String?) {
        if (error != null) {
            didError("didOpenProductDetailsScreenError", error)
            return
        }
        
        if (reward == null) {
            didError("didOpenProductDetailsScreenError", "Reward not found")
            return
        }
        
        // The reward travels as its serialized byte array, which the detail screen must parse back
        // into MMRCat.Reward.
        val intent = Intent(this, MMRRewardDetailActivity::class.java)
        intent.putExtra("KEY_EXTRA_REWARD", reward.toByteArray())
        intent.putExtra(
            "EXTRA_CAMPAIGN_CONFIG",
            MMRRewardCampaignConfigure(isReadOnly = true)
        )
        startActivity(intent)
        
        // Reported as soon as the screen is launched, not when it becomes visible.
        didOpenProductDetailsScreen()
    }

    override fun vmDidGetUserRewardToShow(
        reward: MMRCat.Reward?,
        userReward: MMRCat.UserReward?,
        rewardType: RewardTierType,
        rewardTypeName: String,
        error: String?
    ) {
        // The checks run in order: error, then reward, then user reward, so only the first problem
        // is reported.
        if (error != null) {
            didError("didOpenRewardDetailsSheetError", error)
            return
        }
        
        if (reward == null) {
            didError("didOpenRewardDetailsSheetError", "Reward not found")
            return
        }
        
        if (userReward == null) {
            didError("didOpenRewardDetailsSheetError", "User reward not found")
            return
        }
        
        val intent = Intent(this, MMRRewardDetailActivity::class.java)
        intent.putExtra("KEY_EXTRA_REWARD", reward.toByteArray())
        intent.putExtra("KEY_EXTRA_USER_REWARD", userReward.toByteArray())
        intent.putExtra(
            "EXTRA_CAMPAIGN_CONFIG",
            MMRRewardCampaignConfigure(
                rewardTierType = rewardType,
                rewardTypeName = rewardTypeName,
                closeCallBack = true
            )
        )
        // Started for result so onActivityResult can send didCloseRewardDetailsSheet when this
        // sheet returns.
        startActivityForResult(intent, REQUEST_CODE_REWARD_DETAIL)
        
        // The page gets didOpenRewardDetailsSheet right after launch and
        // didCloseRewardDetailsSheet later from onActivityResult, in that order.
        didOpenRewardDetailsSheet()
    }

    override fun vmIsAuthed(): Boolean {
        return AuthenticationManager.isLoggedIn()
    }
    // endregion

    private fun bundleFromJson(json: String): Bundle {
        val bundle = Bundle()
        if (json.isNotEmpty()) {
            try {
                val jsonObject = JSONObject(json)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    bundle.putString(key, jsonObject.getString(key))
                }
            } catch (e: Exception) {
                Logger.error("MMR", "Parse JSON failed: ${e.message}")
            }
        }
        return bundle
    }
}
