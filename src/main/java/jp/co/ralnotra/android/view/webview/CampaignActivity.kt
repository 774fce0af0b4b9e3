/*
 * Hosts a campaign web page in a WebView and links it to native app features through a JavaScript
 * bridge. The page posts JSON strings to JsBridge.postMessage. Each one is parsed into a Bundle,
 * checked against the campaign host list and dispatched on its "message" key in
 * handleMethodFromJs. Each native handler answers by running a window.mcdMopCampApp method through
 * evaluateJavascript: a success name such as didFetchUser, or a matching ...Error name built by
 * didError. Fields hold the back-history stack, a one-shot after-load block, and flags set before
 * leaving for settings or login; onPageFinished and onResume settle them. init reads the intent,
 * sets up the WebView and bridge, loads the page and fills the host list.
 */
package jp.co.ralnotra.android.view.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import co.braviria.sdk.util.Utils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.LinkedList

import javax.net.ssl.SSLException

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.CampaignCache
import jp.co.ralnotra.android.cache.OrderCache
import jp.co.ralnotra.android.cache.TokenCache
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.databinding.ActivityCampaignBinding
import jp.co.ralnotra.android.event.RefreshNewsEvent
import jp.co.ralnotra.android.event.login.NoLoginWindowDismissEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.Camera
import jp.co.ralnotra.android.model.CampaignDevice
import jp.co.ralnotra.android.model.CampaignPermissions
import jp.co.ralnotra.android.model.CampaignUser
import jp.co.ralnotra.android.model.Notifications
import jp.co.ralnotra.android.model.Position
import jp.co.ralnotra.android.model.Profile
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.newvmob.AuthManager
import jp.co.ralnotra.android.network.newvmob.ConsumerManager
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.MMRRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.view.product.RewardsConsentDialogFragment
import jp.co.ralnotra.android.overflow.view.store.StoreFinderActivity
import jp.co.ralnotra.android.util.BitmapUtils
import jp.co.ralnotra.android.util.DeepLinkManager
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.LocationUtil
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.LorroviaManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mmr.MMRConsentTermWebActivity
import jp.co.ralnotra.android.view.mmr.MMRStateChangedEvent
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.network.Results

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

import unnamed.JoinMMRFeedBackDialogFragment

@Suppress("unused")
class CampaignActivity : KBaseV1Activity<ActivityCampaignBinding>(ActivityCampaignBinding::inflate) {
    /**
     * Set when the no-login window closes without being cancelled. onResume then sends a login
     * error if the user is still logged out, and clears the flag.
     */
    private var clickedLogin = false
    /**
     * When true, the close button and a "close" message with force "false" show a confirm dialog
     * before finishPage. setNavigationBar changes it from the page.
     */
    private var closeWithPrompts = false
    /**
     * lateinit, registered in init. showConsentDialog launches it for the terms page, so it must
     * be registered before any requestMMROptIn message is handled.
     */
    private lateinit var consentTermLauncher: ActivityResultLauncher<Intent>
    private var hideNavBar = false
    /**
     * From the "landscape" extra: true leaves the orientation unspecified, false locks the
     * activity to portrait.
     */
    private var isLandscape = false
    /**
     * Chooses which reply follows a login. requireUserAuth sets it to true and fetchUser sets it
     * to false. loginErrorJSCallBack and onActivityResult branch on it to answer the method that
     * started the login.
     */
    private var isRequireUserAuth = false
    /**
     * Set just before the app settings screen opens. onResume then reports the current permissions
     * to the page and clears it.
     */
    private var isToSettingPage = false
    /**
     * Set when the notification settings screen is opened. onResume then reports the notification
     * state once and clears it.
     */
    private var requestNotificationPermission = false
    /**
     * Created in init. Until then it is null, and the safe calls that request permissions through
     * it do nothing.
     */
    private var rxPermission: RxPermissions? = null
    /**
     * URL tracked as the current page by navigateToUrl and clickNavBack; it is not updated by
     * links followed inside the WebView. The geolocation prompt handler reads its query string.
     */
    private var webUrl: String = ""
    private var webTitle: String = ""

    /**
     * URL left by the last clickNavBack; it is reported to the page after the previous URL
     * finishes loading.
     */
    private var backFromUrl: String = ""
    /**
     * Stack of URLs pushed by navigateToUrl and popped from the end by clickNavBack. It is
     * separate from the WebView's own history, which the hardware back key uses instead.
     */
    private val historyUrls = LinkedList<String>()

    /**
     * One-shot action: onPageFinished runs it once and then resets it to a no-op, so it fires
     * after the next finished load, whatever URL that load is.
     */
    private var blockAfterLoadFinish: () -> Unit = {}

    /**
     * Empty until init reads it from remote config. handleMethodFromJs and the camera permission
     * handler check page URLs against it.
     */
    private var hostWhiteList: List<String> = listOf()

    private var idToken: String = ""
    /**
     * Held through the interface type; the three MMR fetch methods below all go through this one
     * object.
     */
    private val mmrRepository: IMMRRepository = MMRRepository

    /**
     * Answers "fetchUserTags". With force, it loads the tags from the server inside
     * lifecycleScope, saves them to UserTagCache and then sends them; on failure it sends the
     * error's message. Without force, it sends the cached tags at once.
     */
    private fun didFetchUserTags(force: Boolean) {
        if (force) {
            lifecycleScope.launch {
                val results = ConsumerManager.getTags()
                when (results) {
                    is Results.Success -> {
                        UserTagCache.asyncSaveUserTags(results.data)
                        didFetchUserTags(results.data)
                    }
                    is Results.Failure -> {
                        didError("didFetchUserTagsError", results.error.message.toString())
                    }
                }
            }
            // Leaves before the cached path, so a forced fetch replies only once, when the
            // coroutine finishes.
            return
        }
        val tags = UserTagCache.userTags
        didFetchUserTags(tags)
    }

    /**
     * Sends the tags as {"tags":[...]}; for example ["a","b"] becomes {"tags":["a","b"]}. Like
     * most senders here, the JSON is wrapped in single quotes with a space on each side, so the
     * page receives it as one string argument rather than as an object.
     */
    fun didFetchUserTags(tags: List<String>) {
        val data = HashMap<String, Any>()
        data["tags"] = tags.toTypedArray()
        try {
            val jsonObject = Gson().toJson(data, object : TypeToken<HashMap<String, Any>>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didFetchUserTags(' $jsonObject ')", null)
        } catch (e: Exception) {
            didError("didFetchUserTagsError", "JSONSerialization failed")
        }
    }

    /**
     * Flattens the top-level keys of a JSON object into a Bundle of strings. Nested objects and
     * arrays become their JSON text, and numbers and booleans their toString. For example
     * {"message":"close","force":false} gives message="close" and force="false". Text that is not
     * valid JSON leaves the bundle empty, so handleMethodFromJs finds no message and does nothing.
     */
    private fun bundleFromJson(json: String): Bundle {
        val bundle = Bundle()
        if (json.isNotEmpty()) {
            try {
                val jsonObject = JSONObject(json)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    when (val value = jsonObject[key]) {
                        is JSONObject -> bundle.putString(key, value.toString())
                        is JSONArray -> bundle.putString(key, value.toString())
                        is String -> bundle.putString(key, value)
                        else -> bundle.putString(key, value.toString())
                    }
                }
            } catch (e: Exception) {
            }
        }
        return bundle
    }

    /**
     * Shared sender for the MMR and auth-code replies. Unlike the other senders it puts no spaces
     * around the quoted JSON. On failure it reports method + "Error" with the exception's message.
     */
    private fun callMmrJsCallback(method: String, params: HashMap<String, Any>) {
        try {
            val jsonObject = Gson().toJson(params, object : TypeToken<HashMap<String, Any>>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.$method('$jsonObject')", null)
        } catch (e: Exception) {
            didError("${method}Error", e.message.toString())
        }
    }

    private fun checkCameraPermissionIsGranted(): Boolean {
        val checkCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        return checkCameraPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Turns first-party and third-party cookies on for the whole CookieManager only when the URL's
     * host is in the remote-config cookie list, and turns them off otherwise. A URL with no host,
     * or one that cannot be parsed, leaves the cookie settings unchanged. In this class it runs
     * only from initWebView, with the starting URL.
     */
    private fun checkIsAcceptCookie(url: String) {
        try {
            val frameUrl = Uri.parse(url)
            val host = frameUrl.host
            if (host?.isNotEmpty() == true) {
                val isContained = RemoteConfigManager.appBrowserCookieWhiteList().contains(frameUrl.host)
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(isContained)
                cookieManager.setAcceptThirdPartyCookies(binding.mWebView, isContained)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Back arrow handler for the native history stack. Example: with historyUrls [A] while showing
     * B, it sets backFromUrl=B and webUrl=A, empties the stack, hides the arrow and reloads A.
     * Once A finishes, the page receives didNavigationBackFrom(B).
     */
    private fun clickNavBack() {
        if (historyUrls.isEmpty()) return
        val lastUrl = historyUrls.last
        backFromUrl = webUrl
        webUrl = lastUrl
        historyUrls.removeLast()
        binding.ivBack.visibility = if (historyUrls.size > 0) View.VISIBLE else View.GONE
        // The block reads backFromUrl when it runs after the load, not when it is built here.
        blockAfterLoadFinish = {
            didNavigationBackFrom(backFromUrl)
        }
        binding.mWebView.loadUrl(webUrl)
    }

    /**
     * Exposes JsBridge to page scripts as the global JMAHandler. Bridge methods are called on a
     * WebView background thread, so both callbacks move to the UI thread before they touch views
     * or the WebView.
     */
    @SuppressLint("JavascriptInterface")
    private fun configJsInterface() {
        val mWebView = binding.mWebView
        val jsBridge = JsBridge()
        jsBridge.callBack = { message: String ->
            runOnUiThread {
                handleMethodFromJs(message)
            }
        }
        // Base64 data URLs from the blob script go through the same permission path as URL
        // downloads, passed as the base64 argument.
        jsBridge.downloadImage = { base64Str: String ->
            runOnUiThread {
                requestWritePermission(base64Str)
            }
        }
        mWebView.addJavascriptInterface(jsBridge, "JMAHandler")
    }

    /**
     * Common error reply. It sends {"error":message} plus "code" only when code is non-null to
     * window.mcdMopCampApp.<jsMethod>. For example didError("x","abort","401") sends x('
     * {"error":"abort","code":"401"} '). A serialization failure here is ignored, since no further
     * fallback exists.
     */
    private fun didError(jsMethod: String, errMassage: String, code: String? = null) {
        val data = HashMap<String, String>()
        data["error"] = errMassage
        code?.let {
            data["code"] = code
        }
        try {
            val jsonObject = Gson().toJson(data, object : TypeToken<HashMap<String, String>>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.$jsMethod(' $jsonObject ')", null)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the cached token, or an empty string when TokenCache holds none. Callers check the
     * login state before calling it.
     */
    private fun didFetchAccessToken() {
        val token = TokenCache.wMopToken?.token ?: ""
        val data = HashMap<String, String>()
        data["accessToken"] = token
        try {
            val jsonObject = Gson().toJson(data, object : TypeToken<HashMap<String, String>>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didFetchAccessToken(' $jsonObject ')", null)
        } catch (e: Exception) {
            didFetchAccessTokenError("JSONSerialization failed")
        }
    }

    /**
     * With the default code the page receives an empty error message.
     */
    private fun didFetchAccessTokenError(code: String = "") {
        didError("didFetchAccessTokenError", code)
    }

    private fun didFetchAuthCode(code: String) {
        val data = HashMap<String, Any>()
        data["code"] = code
        callMmrJsCallback("didFetchAuthCode", data)
    }

    /**
     * Answers "fetchDevice". It sends the device id (empty after a recorded crash report if
     * reading it throws), the FCM token, the last known position, "en" or "jp" by app language,
     * the fixed build string and whether notifications are enabled, as CampaignDevice JSON.
     */
    private fun didFetchDevice() {
        val duid = try {
            Utils.getDeviceId()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("didFetchDevice failed message = " + e.message))
            ""
        }
        // Returns (0.0, 0.0) when there is no location permission, provider or fix, so the page
        // gets those coordinates rather than a missing field.
        val location = getCurrentLocation()
        val app = if (LanguageManager.isEnglish()) "en" else "jp"
        val areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        val position = Position(location.latitude, location.longitude)
        val campaignDevice = CampaignDevice(
            duid,
            TokenCache.getFcmTokenForCampaign(),
            position,
            app,
            "5.5.70(1389)",
            areNotificationsEnabled
        )
        try {
            val jsonObject = Gson().toJson(campaignDevice, object : TypeToken<CampaignDevice>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didFetchDevice(' $jsonObject ')", null)
        } catch (e: Exception) {
            didError("didFetchDeviceError", "JSONSerialization failed")
        }
    }

    private fun didFetchIdToken(idToken: String) {
        val data = HashMap<String, String>()
        data["idToken"] = idToken
        try {
            val jsonObject = Gson().toJson(data, object : TypeToken<HashMap<String, String>>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didFetchIdToken(' $jsonObject ')", null)
        } catch (e: Exception) {
            didError("didFetchIdTokenError", "JSONSerialization failed")
        }
    }

    /**
     * Called after fetchLoyaltyCardInstance succeeds; a missing card reaches here as 0.
     */
    private fun didFetchLoyaltyCardInstance(pointsBalance: Int) {
        val data = HashMap<String, Any>()
        data["pointsBalance"] = pointsBalance
        callMmrJsCallback("didFetchLoyaltyCardInstance", data)
    }

    private fun didFetchOptInStatus(isOptIn: Boolean) {
        val data = HashMap<String, Any>()
        data["isOptIn"] = isOptIn
        callMmrJsCallback("didFetchOptInStatus", data)
    }

    /**
     * The stamp count is sent under the key pointsBalance, the same key the loyalty-card replies
     * use.
     */
    private fun didFetchStampCard(stamps: Int) {
        val data = HashMap<String, Any>()
        data["pointsBalance"] = stamps
        callMmrJsCallback("didFetchStampCard", data)
    }

    /**
     * Builds the CampaignUser reply for "fetchUser" and for a finished login. Profile pairs the
     * nickname and email from user config, each empty when null or blank. The TrackUtil user id
     * fills two of the constructor slots. The store id comes from the last cached order and is
     * empty when there is none.
     */
    private fun didFetchUser() {
        val duid = try {
            Utils.getDeviceId()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("didFetchUser failed message = " + e.message))
            ""
        }
        val email = ContentsManager.Preference.getUserConfig().nickName?.takeIf { it.isNotEmpty() } ?: ""
        val profileEmail = ContentsManager.Preference.getUserConfig().email?.takeIf { it.isNotEmpty() } ?: ""
        val location = getCurrentLocation()
        val app = if (LanguageManager.isEnglish()) "en" else "jp"
        val areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        val email2 = TrackUtil.getUserId()?.takeIf { it.isNotEmpty() } ?: ""
        // Prefers OverFlowCache's last order and falls back to ProductManager's cached one only
        // when that is null.
        val lastOrder = OverFlowCache.cacheLastOrder ?: ProductManager.getCacheLastOrder()
        val storeId: Int? = lastOrder?.store?.id
        val currentStoreId = storeId?.toString() ?: ""
        val user = CampaignUser(
            duid,
            Profile(email, profileEmail),
            Position(location.latitude, location.longitude),
            currentStoreId,
            app,
            email2,
            "5.5.70(1389)",
            areNotificationsEnabled,
            TokenCache.getFcmTokenForCampaign(),
            email2
        )
        try {
            val jsonObject = Gson().toJson(user, object : TypeToken<CampaignUser>() {}.type)
            Logger.info("luckyBag", jsonObject)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didFetchUser(' $jsonObject ')", null)
        } catch (e: Exception) {
            didError("didFetchUserError", "JSONSerialization failed")
        }
    }

    /**
     * Runs from the after-load block that clickNavBack sets, so the page hears the URL only after
     * the previous page has loaded again.
     */
    private fun didNavigationBackFrom(url: String) {
        val data = HashMap<String, String>()
        data["url"] = url
        try {
            val jsonObject = Gson().toJson(data, object : TypeToken<HashMap<String, String>>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didNavigationBackFrom(' $jsonObject ')", null)
        } catch (e: Exception) {
            didError("didNavigationBackFromError", "JSONSerialization failed")
        }
    }

    /**
     * Reply for "refreshLoyaltyCardInstance"; its balance comes from the MMR state's points, not
     * from the loyalty-card call.
     */
    private fun didRefreshLoyaltyCardInstance(pointsBalance: Int) {
        val data = HashMap<String, Any>()
        data["pointsBalance"] = pointsBalance
        callMmrJsCallback("didRefreshLoyaltyCardInstance", data)
    }

    /**
     * Records the campaign opt-in tracking event and shows the feedback dialog. The page's
     * didRequestMMROptIn runs only when the dialog invokes the lambda passed here.
     */
    private fun didRequestMMROptIn() {
        TrackUtil.mmrOptIn(TrackUtil.EntryPoint.CAMPAIGN)
        JoinMMRFeedBackDialogFragment.show(supportFragmentManager, false) {
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didRequestMMROptIn()", null)
        }
    }

    /**
     * An empty message becomes "abort". The cancel paths call this with no argument, so the page
     * can tell a cancel from "unspecified error".
     */
    private fun didRequestMMROptInError(message: String = "") {
        val errorMessage = message.ifEmpty {
            "abort"
        }
        didError("didRequestMMROptInError", errorMessage)
    }

    private fun didRequireUserAuth() {
        try {
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didRequireUserAuth()", null)
        } catch (e: Exception) {
            didError("didRequireUserAuthError", "abort")
        }
    }

    /**
     * Null or empty data returns with no toast. Decoding and saving run on the IO dispatcher; the
     * toast then shows on Main with the matching success or failure text.
     */
    private fun downloadImageByBase64(base64Data: String?) {
        if (base64Data.isNullOrEmpty()) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                BitmapUtils.downloadImageIoResult(base64Data, this@CampaignActivity)
            }
            if (result) {
                Toast.makeText(
                    this@CampaignActivity,
                    getString(R.string.webview_download_complete),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    this@CampaignActivity,
                    getString(R.string.webview_download_image_failed),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Hands the URL to the system DownloadManager, which saves into the public Downloads folder
     * under a file name guessed from the URL. The toast appears right after enqueue; the
     * DownloadManager notification reports when the file is actually done.
     */
    private fun downloadImageByUrl(url: String) {
        val destinationFileName = URLUtil.guessFileName(url, null, null)
        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, destinationFileName)
        val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
        Toast.makeText(this, getString(R.string.webview_download_complete), Toast.LENGTH_LONG).show()
    }

    /**
     * A logged-out user gets code "401" at once. Otherwise it exchanges for an auth code with the
     * "openid email profile" scopes. Both the Failure result and a thrown exception end in code
     * "500". Network-type causes get the localized common error text; other failures get the
     * error's message or "Unexpected error: ...".
     */
    private fun fetchAuthCode() {
        if (!AuthenticationManager.isLoggedIn()) {
            didFetchAuthCodeError("User is not logged in", "401")
            return
        }
        lifecycleScope.launch {
            try {
                val results = AuthManager.exchangeAuthCode(Endpoint.userAuthCode, "openid email profile")
                when (results) {
                    is Results.Success -> didFetchAuthCode(results.data)
                    is Results.Failure -> {
                        val errMessage = if (isNetworkRelatedError(results.error)) {
                            getString(R.string.common_error_response)
                        } else {
                            results.error.message ?: "unknown error"
                        }
                        didFetchAuthCodeError(errMessage)
                    }
                }
            } catch (e: Exception) {
                val errMessage = if (isNetworkRelatedError(e)) {
                    getString(R.string.common_error_response)
                } else {
                    "Unexpected error: ${e.message}"
                }
                didFetchAuthCodeError(errMessage)
            }
        }
    }

    private fun didFetchAuthCodeError(message: String, code: String = "500") {
        didError("didFetchAuthCodeError", message, code)
    }

    /**
     * Answers "fetchIdToken". No Firebase user gives an error at once. force is passed to
     * getIdToken to request a refreshed token. The reply comes later from the completion listener;
     * a successful task with a null or empty token is still reported as an error.
     */
    private fun fetchIdToken(force: Boolean) {
        if (FirebaseAuth.getInstance().currentUser == null) {
            didError("didFetchIdTokenError", "firebase user is null")
            return
        }
        try {
            FirebaseAuth.getInstance().currentUser?.let {
                it.getIdToken(force)?.let { task ->
                    task.addOnCompleteListener { idTokenTask ->
                        if (idTokenTask.isSuccessful) {
                            val idToken = idTokenTask.result.token
                            if (!idToken.isNullOrEmpty()) {
                                didFetchIdToken(idToken)
                            } else {
                                didError("didFetchIdTokenError", "request idToken failed: ${idTokenTask.exception?.message}")
                            }
                        } else {
                            didError("didFetchIdTokenError", "request idToken failed: ${idTokenTask.exception?.message}")
                        }
                    }
                    // Leaves once the listener is attached; the reply comes later from the
                    // listener.
                    return
                }
            }
        } catch (e: Exception) {
            didError("didFetchIdTokenError", "request idToken failed: ${e.message}")
        }
    }

    /**
     * Requires login. The balance is taken from the first card in the result, or 0 when there is
     * none. Both the Failure result and a thrown exception report "NetworkError" when there is no
     * connectivity, and otherwise the error text.
     */
    private fun fetchLoyaltyCardInstance() {
        if (!AuthenticationManager.isLoggedIn()) {
            didError("didFetchLoyaltyCardInstanceError", "User not logged in")
            return
        }
        lifecycleScope.launch {
            try {
                val results = mmrRepository.fetchLoyaltyCardInstance()
                when (results) {
                    is Results.Success -> {
                        val pointsBalance = results.data.first?.pointsBalance ?: 0
                        didFetchLoyaltyCardInstance(pointsBalance)
                    }
                    is Results.Failure -> {
                        val errMessage = if (!CommonUtils.checkForInternetConnectivity(this@CampaignActivity)) {
                            "NetworkError"
                        } else {
                            results.error.message ?: "unknown error"
                        }
                        didError("didFetchLoyaltyCardInstanceError", errMessage)
                    }
                }
            } catch (e: Exception) {
                val errMessage = if (CommonUtils.checkForInternetConnectivity(this@CampaignActivity)) {
                    "Unexpected error: ${e.message}"
                } else {
                    "NetworkError"
                }
                didError("didFetchLoyaltyCardInstanceError", errMessage)
            }
        }
    }

    /**
     * Requires login. A successful result with null data is reported as not opted in.
     */
    private fun fetchOptInStatus() {
        if (!AuthenticationManager.isLoggedIn()) {
            didError("didFetchOptInStatusError", "User not logged in")
            return
        }
        lifecycleScope.launch {
            try {
                val results = mmrRepository.fetchMMRState()
                when (results) {
                    is Results.Success -> {
                        val isOptedIn = results.data?.isOptedIn ?: false
                        didFetchOptInStatus(isOptedIn)
                    }
                    is Results.Failure -> {
                        val errMessage = if (!CommonUtils.checkForInternetConnectivity(this@CampaignActivity)) {
                            "NetworkError"
                        } else {
                            results.error.message ?: "unknown error"
                        }
                        didError("didFetchOptInStatusError", errMessage)
                    }
                }
            } catch (e: Exception) {
                val errMessage = if (CommonUtils.checkForInternetConnectivity(this@CampaignActivity)) {
                    "Unexpected error: ${e.message}"
                } else {
                    "NetworkError"
                }
                didError("didFetchOptInStatusError", errMessage)
            }
        }
    }

    /**
     * Replies with HTTP-like codes. A missing or non-numeric cardId gives 422, a logged-out user
     * 401, a successful call with no account 404, and any failure or exception 500. This check
     * order means a bad cardId is reported as 422 even when the user is logged out.
     */
    private fun fetchStampCard(cardId: Int?) {
        if (cardId == null) {
            didError("didFetchStampCardError", "cardId is required", "422")
            return
        }
        if (!AuthenticationManager.isLoggedIn()) {
            didError("didFetchStampCardError", "User not logged in", "401")
            return
        }
        lifecycleScope.launch {
            try {
                val results = mmrRepository.fetchStampCard(cardId)
                when (results) {
                    is Results.Success -> {
                        val account = results.data
                        if (account == null) {
                            didError("didFetchStampCardError", "Stamp card not found", "404")
                        } else {
                            didFetchStampCard(account.getBalance())
                        }
                    }
                    is Results.Failure -> {
                        val errMessage = if (isNetworkRelatedError(results.error)) {
                            getString(R.string.common_error_response)
                        } else {
                            results.error.message ?: "unknown error"
                        }
                        didError("didFetchStampCardError", errMessage, code = "500")
                    }
                }
            } catch (e: Exception) {
                val errMessage = if (isNetworkRelatedError(e)) {
                    getString(R.string.common_error_response)
                } else {
                    "Unexpected error: ${e.message}"
                }
                didError("didFetchStampCardError", errMessage, code = "500")
            }
        }
    }

    /**
     * Clears isRequireUserAuth so a later login answers with didFetchUser. When checkIsLogin
     * returns false nothing is sent here; the reply then comes from onActivityResult,
     * noLoginWindowCancel or onResume.
     */
    private fun fetchUser() {
        isRequireUserAuth = false
        if (checkIsLogin()) {
            didFetchUser()
        }
    }

    /**
     * Steps the WebView back to its first history entry, then destroys it and finishes the
     * activity. Errors while stepping back are ignored so that destroy and finish still run.
     */
    private fun finishPage() {
        try {
            while (binding.mWebView.canGoBack()) {
                binding.mWebView.goBack()
            }
        } catch (e: Exception) {
        }
        binding.mWebView.destroy()
        finish()
    }

    /**
     * Asks AuthenticationManager for a new token. On an empty result it reports the callback
     * message. On success didFetchAccessToken reads TokenCache, not the token handed to this
     * callback.
     */
    private fun forceRefreshToken() {
        AuthenticationManager.authCode { token, msg ->
            if (token.isNullOrEmpty()) {
                didFetchAccessTokenError(msg ?: "")
            } else {
                didFetchAccessToken()
            }
        }
    }

    /**
     * For blob URLs, returns a javascript: URL that loads the blob inside the page, turns it into
     * a data URL with FileReader and passes it to JMAHandler.getBase64FromBlobData, which reaches
     * requestWritePermission. A non-200 response produces no callback and no toast. Any other URL
     * yields a script that only logs to the console.
     */
    private fun getBase64StringFromBlobUrl(blobUrl: String): String {
        if (blobUrl.startsWith("blob")) {
            return "javascript: var xhr = new XMLHttpRequest();" +
                    "xhr.open('GET', '" + blobUrl + "', true);" +
                    "xhr.setRequestHeader('Content-type','image/*');" +
                    "xhr.responseType = 'blob';" +
                    "xhr.onload = function(e) {" +
                    "    if (this.status == 200) {" +
                    "        var blobFile = this.response;" +
                    "        var reader = new FileReader();" +
                    "        reader.readAsDataURL(blobFile);" +
                    "        reader.onloadend = function() {" +
                    "            base64data = reader.result;" +
                    "            JMAHandler.getBase64FromBlobData(base64data);" +
                    "        }" +
                    "    }" +
                    "};" +
                    "xhr.send();"
        }
        return "javascript: console.log('It is not a Blob URL');"
    }

    /**
     * Among enabled providers it prefers the network provider over GPS. When the chosen provider
     * has no last fix, it tries GPS, which repeats the same lookup if GPS was the one chosen. No
     * permission, no provider or no fix all give (0.0, 0.0).
     */
    private fun getCurrentLocation(): LatLng {
        if (checkLocationPermissionIsGranted()) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            val provider = when {
                locationManager?.getProviders(true)?.contains(LocationManager.NETWORK_PROVIDER) == true -> {
                    LocationManager.NETWORK_PROVIDER
                }
                locationManager?.getProviders(true)?.contains(LocationManager.GPS_PROVIDER) == true -> {
                    LocationManager.GPS_PROVIDER
                }
                else -> null
            }
            if (provider != null) {
                val lastLocation: Location? = locationManager?.getLastKnownLocation(provider) ?: run {
                    if (locationManager?.getProviders(true)?.contains(LocationManager.GPS_PROVIDER) == true) {
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    } else null
                }
                return if (lastLocation != null) {
                    LatLng(lastLocation.latitude, lastLocation.longitude)
                } else {
                    LatLng(0.0, 0.0)
                }
            }
        }
        return LatLng(0.0, 0.0)
    }

    /**
     * Answers "requestPermissions" by opening this app's details settings screen. isToSettingPage
     * is set first, so onResume reports the camera and notification states when the user returns.
     * If the screen cannot be opened, an error is sent.
     */
    private fun gotoSysLocationSettingsPage() {
        try {
            isToSettingPage = true
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            didError("didRequestPermissionsError", "Can not open setting")
        }
    }

    /**
     * Sends {"isEnabled":granted}. If serialization fails it reports under
     * didRequestCameraPermission itself, without an Error suffix.
     */
    private fun handleCameraPermissionResult(granted: Boolean) {
        val data = HashMap<String, Any>()
        data["isEnabled"] = granted
        try {
            val jsonObject = Gson().toJson(data, object : TypeToken<HashMap<String, Any>>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didRequestCameraPermission(' $jsonObject ')", null)
        } catch (e: Exception) {
            didError("didRequestCameraPermission", "JSONSerialization failed")
        }
    }

    /**
     * Entry point for every postMessage call. It returns early while the WebView has no URL yet.
     * Message names not listed below are ignored with no reply. Boolean flags arrive as strings,
     * and toBoolean treats anything but "true" (in any case) as false.
     */
    private fun handleMethodFromJs(value: String) {
        val currentUrl = binding.mWebView.url
        if (currentUrl.isNullOrEmpty()) {
            return
        }
        // only pages on whitelisted campaign hosts may call native methods
        if (!DeepLinkManager.isValidUrl(currentUrl, hostWhiteList)) {
            return
        }
        val params: Bundle = bundleFromJson(value)
        when (params.getString("message")) {
            "close" -> {
                // With force "true", or with no force key at all, it closes at once. Any other
                // value, such as "false" or "yes", shows the confirm dialog.
                if (params.containsKey("force")) {
                    val force = params.getString("force") ?: "true"
                    if (force.toBoolean()) {
                        finishPage()
                    } else {
                        showCloseDialog()
                    }
                } else {
                    finishPage()
                }
            }
            "setNavigationBar" -> {
                // Missing keys default to an empty title, a visible bar and no close prompt.
                val title = params.getString("title") ?: ""
                val hidden = params.getString("hide") ?: "false"
                val closeWithPrompts = params.getString("closeWithPrompts") ?: "false"
                setNavigationBar(title, hidden.toBoolean(), closeWithPrompts.toBoolean())
            }
            "hideNavigationBar" -> {
                hideNavigationBar()
            }
            "refreshHomeBanners" -> {
                EventBus.getDefault().post(RefreshNewsEvent())
            }
            "requestNotification" -> {
                requestNotification()
            }
            "requestCameraPermission" -> {
                requestCameraPermission()
            }
            "fetchDevice" -> {
                didFetchDevice()
            }
            "fetchUser" -> {
                fetchUser()
            }
            "requireUserAuth" -> {
                requireUserAuth()
            }
            "fetchIdToken" -> {
                val force = params.getString("force") ?: "false"
                fetchIdToken(force.toBoolean())
            }
            "setTag", "setTagAsync" -> {
                // A non-empty productCodesString takes precedence over productCode. Only
                // setTagAsync gets a reply callback.
                val tag = params.getString("name") ?: ""
                val tagWhen = params.getString("when") ?: ""
                val tagProductCode = params.getString("productCode") ?: ""
                val productCodesString = params.getString("productCodesString") ?: ""
                val isAsync = params.getString("message") == "setTagAsync"
                setTag(tag, tagWhen, productCodesString.takeIf { it.isNotEmpty() } ?: tagProductCode, isAsync)
            }
            "fetchUserTags" -> {
                val force = params.getString("force") ?: "false"
                didFetchUserTags(force.toBoolean())
            }
            "openProduct" -> {
                // Every product field defaults to an empty string; openProduct decides on the
                // empty tag values.
                val storeId = params.getString("storeId") ?: ""
                val requireTag = params.getString("requireTag") ?: ""
                val excludeTag = params.getString("excludeTag") ?: ""
                val productCode = params.getString("productCode") ?: ""
                val productName = params.getString("productName") ?: ""
                val productPrice = params.getString("productPrice") ?: ""
                val productImage = params.getString("productImage") ?: ""

                openProduct(
                    storeId,
                    productCode,
                    requireTag,
                    excludeTag,
                    productName,
                    productImage,
                    productPrice
                )
            }
            "requestPermissions" -> {
                gotoSysLocationSettingsPage()
            }
            "fetchAccessToken" -> {
                // Logged-out users get "no_auth". Only a force value of "true" refreshes the token
                // before replying; otherwise the cached token is sent.
                if (AuthenticationManager.isLoggedIn()) {
                    if (params.containsKey("force")) {
                        val force = params.getString("force") ?: "false"
                        if (force.toBoolean()) {
                            forceRefreshToken()
                        } else {
                            didFetchAccessToken()
                        }
                    } else {
                        didFetchAccessToken()
                    }
                } else {
                    didError("didFetchAccessTokenError", "no_auth")
                }
            }
            "navigateToUrl" -> {
                val url = params.getString("url") ?: ""
                navigateToUrl(url)
            }
            "sendLorrovia" -> {
                // An empty name is dropped with no reply to the page.
                val eventName = params.getString("name") ?: ""
                if (eventName.isNotEmpty()) {
                    LorroviaManager.sendCampaignJsEvent(eventName)
                }
            }
            "sendAdjustEvent" -> {
                // paramsStr must be a JSON object string, and each value becomes a callback
                // parameter through toString. Anything else, including a missing paramsStr, ends
                // in didSendAdjustEventError without tracking the event.
                try {
                    val eventToken = params.getString("eventToken") ?: ""
                    if (eventToken.isEmpty()) {
                        didError("didSendAdjustEventError", "eventToken can't be empty")
                        return
                    }
                    val paramsStr = params.getString("paramsStr") ?: ""
                    val json = JSONObject(paramsStr)
                    val adjustEvent = AdjustEvent(eventToken)
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        adjustEvent.addCallbackParameter(key, json[key].toString())
                    }
                    Adjust.trackEvent(adjustEvent)
                    binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didSendAdjustEvent()", null)
                } catch (e: Exception) {
                    didError("didSendAdjustEventError", "parse paramsStr failure:" + e.message)
                }
            }
            "fetchLoyaltyCardInstance" -> {
                fetchLoyaltyCardInstance()
            }
            "refreshLoyaltyCardInstance" -> {
                refreshLoyaltyCardInstance()
            }
            "requestMMROptIn" -> {
                // In restricted mode the localized restriction message is returned and no consent
                // dialog is shown.
                if (RemoteConfigManager.isMMRRestrictedMode) {
                    val mmrRestrictedModeMessage: String = getString(
                        R.string.mmr_restricted_optin_error_message
                    )
                    didRequestMMROptInError(mmrRestrictedModeMessage)
                } else {
                    showConsentDialog()
                }
            }
            "fetchOptInStatus" -> {
                fetchOptInStatus()
            }
            "fetchStampCard" -> {
                // A non-numeric or missing cardId becomes null, which fetchStampCard answers with
                // code 422.
                val cardId = params.getString("cardId")?.toIntOrNull()
                fetchStampCard(cardId)
            }
            "fetchAuthCode" -> {
                fetchAuthCode()
            }
        }
    }

    /**
     * Sends {"isEnable":granted}, a different key from the camera reply's isEnabled.
     */
    private fun handleNotificationResult(granted: Boolean) {
        val data = HashMap<String, Any>()
        data["isEnable"] = granted
        try {
            val jsonObject = Gson().toJson(data, object : TypeToken<HashMap<String, Any>>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didRequestNotification(' $jsonObject ')", null)
        } catch (e: Exception) {
            didError("didRequestNotificationError", "JSONSerialization failed")
        }
    }

    /**
     * Back key handling. It steps back through the WebView's own history and leaves historyUrls
     * untouched. At the first entry it destroys the WebView and returns false, so the caller falls
     * through to the default back behaviour.
     */
    private fun handleOnKeyBack(): Boolean {
        if (binding.mWebView.canGoBack()) {
            binding.mWebView.goBack()
            return true
        }
        binding.mWebView.destroy()
        return false
    }

    /**
     * Only toStoreMenu calls this, always with true.
     */
    private fun handleOpenProductResult(isOpened: Boolean) {
        val data = HashMap<String, Any>()
        data["isOpened"] = isOpened
        try {
            val jsonObject = Gson().toJson(data, object : TypeToken<HashMap<String, Any>>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didOpenProduct(' $jsonObject ')", null)
        } catch (e: Exception) {
            didError("didOpenProductError", "JSONSerialization failed")
        }
    }

    /**
     * Runs in onResume after the settings screen opened by gotoSysLocationSettingsPage. It reports
     * the camera and notification states only; location is not part of the reply.
     */
    private fun handleRequestPermissionsResult() {
        val camera = Camera(isEnabled = checkCameraPermissionIsGranted())
        val notifications = Notifications(isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled())
        val permissions = CampaignPermissions(camera = camera, notifications = notifications)
        try {
            val jsonObject = Gson().toJson(permissions, object : TypeToken<CampaignPermissions>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didRequestPermissions(' $jsonObject ')", null)
        } catch (e: Exception) {
            didError("didRequestPermissionsError", "JSONSerialization failed")
        }
    }

    private fun hideNavigationBar() {
        binding.flToolBar.visibility = View.GONE
    }

    /**
     * Configures the WebView before init loads the first URL. JavaScript and DOM storage are on,
     * caching is off so each load goes to the network, and pinch zoom works with the on-screen
     * controls hidden. Media may autoplay without a gesture.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val settings = binding.mWebView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setGeolocationEnabled(true)
        settings.mediaPlaybackRequiresUserGesture = false
        settings.loadsImagesAutomatically = true
        settings.domStorageEnabled = true
        configJsInterface()
        binding.mWebView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        binding.mWebView.webViewClient = object : WebViewClient() {
            // Runs and then clears the one-shot block, so an action queued by clickNavBack fires
            // on exactly one finished load.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                blockAfterLoadFinish()
                blockAfterLoadFinish = {}
            }

            // Injects the API description at every page start, so each newly loaded page can read
            // window.JMAApiVersion.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                injectParam()
            }

            // Every non-null URL goes to DeepLinkManager, and returning true stops the WebView
            // from loading it by itself. Links inside the page therefore load only if that handler
            // loads them.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    DeepLinkManager.handleDeepLinkInWebView(binding.mWebView, it, this@CampaignActivity)
                    return true
                }
                return false
            }
        }
        binding.mWebView.webChromeClient = object : WebChromeClient() {
            // If the current webUrl has a skip_location_handle query value other than "false",
            // geolocation is granted without checking the OS permission. Otherwise the OS location
            // permission is requested when missing, and its result is passed on. retain is false,
            // so the WebView asks again on the next request.
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                val skipLocationHandle = Uri.parse(webUrl)
                    .getQueryParameter("skip_location_handle")
                if (skipLocationHandle != null &&
                    skipLocationHandle != "false"
                ) {
                    super.onGeolocationPermissionsShowPrompt(origin, callback)
                    callback?.invoke(origin, true, false)
                } else {
                    if (!LocationUtil.checkLocationPermissionIsGranted(this@CampaignActivity)) {
                        RxPermissions(this@CampaignActivity)
                            .requestEachCombined(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ).subscribe { permission ->
                                callback?.invoke(origin, permission.granted, false)
                            }
                    } else {
                        super.onGeolocationPermissionsShowPrompt(origin, callback)
                        callback?.invoke(origin, true, false)
                    }
                }
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // Only video capture is handled: granted to a page on a whitelisted campaign host,
                // denied to any other. A request for any other resource is neither granted nor
                // denied here.
                request?.resources?.forEach { resourceName ->
                    if (resourceName == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                        if (DeepLinkManager.isValidUrl(request.origin.toString(), hostWhiteList)) {
                            request.grant(arrayOf(resourceName))
                        } else {
                            request.deny()
                        }
                    }
                }
            }

            override fun onPermissionRequestCanceled(request: PermissionRequest?) {
                super.onPermissionRequestCanceled(request)
            }
        }
        // Enables the long-press image download menu built in onCreateContextMenu.
        registerForContextMenu(binding.mWebView)
        checkIsAcceptCookie(webUrl)
    }

    /**
     * Defines window.JMAApiVersion as a JSON string with the bridge version and the list of
     * message names. Keep this list in step with the branches of handleMethodFromJs. Serialization
     * errors are ignored, and the page then simply lacks the variable.
     */
    private fun injectParam() {
        val apis = arrayListOf(
            "close", "hideNavigationBar", "setNavigationBar", "setTag",
            "setTagAsync", "fetchIdToken", "fetchUser", "fetchUserTags",
            "fetchDevice", "requestNotification", "requestCameraPermission",
            "openProduct", "requestPermissions", "fetchAccessToken",
            "navigateToUrl", "sendLorrovia", "JMAApiVersion",
            "sendAdjustEvent", "requireUserAuth", "refreshHomeBanners",
            "fetchOptInStatus", "fetchLoyaltyCardInstance", "refreshLoyaltyCardInstance",
            "requestMMROptIn", "fetchStampCard", "fetchAuthCode"
        )
        val params = HashMap<String, Any>()
        params["version"] = "1.7.0"
        params["apis"] = apis.toTypedArray()
        try {
            val json = Gson().toJson(params, object : TypeToken<HashMap<String, Any>>() {}.type)
            val callbackObjectDeclaration = "(function() { window.JMAApiVersion = '$json'; return window.JMAApiVersion })();"
            binding.mWebView.evaluateJavascript(callbackObjectDeclaration, null)
        } catch (e: Exception) {
        }
    }

    /**
     * Walks the cause chain. For example, an IOException whose cause is a SocketTimeoutException
     * counts as network related. SocketTimeoutException is itself an InterruptedIOException, so
     * its own case is covered twice.
     */
    private fun isNetworkRelatedError(error: Throwable): Boolean = when (error) {
        is UnknownHostException,
        is SocketTimeoutException,
        is ConnectException,
        is NoRouteToHostException,
        is InterruptedIOException,
        is SSLException -> true
        else -> error.cause?.let { isNetworkRelatedError(it) } ?: false
    }

    /**
     * Sends the abort error to whichever method started the login, chosen by isRequireUserAuth.
     */
    private fun loginErrorJSCallBack() {
        if (isRequireUserAuth) {
            didError("didRequireUserAuthError", "abort")
        } else {
            didError("didFetchUserError", "abort")
        }
    }

    /**
     * Pushes the current URL before loading the new one, so clickNavBack can return to it; an
     * empty URL is ignored. webUrl is updated only after loadUrl is called.
     */
    private fun navigateToUrl(url: String) {
        if (url.isNotEmpty()) {
            historyUrls.add(webUrl)
            binding.ivBack.visibility = if (historyUrls.size > 0) View.VISIBLE else View.GONE
            binding.mWebView.loadUrl(url)
            webUrl = url
        }
    }

    /**
     * On a long press over an image, adds a download item. A blob: URL is fetched by script inside
     * the page. A valid URL goes through the write-permission path to DownloadManager. Anything
     * else shows the failure toast. The listener returns false, so the click is not marked as
     * consumed.
     */
    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu?.let { menuM ->
            val result = binding.mWebView.hitTestResult
            if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                menuM.add(0, 1, 0, getString(R.string.webview_download_image))
                    .setOnMenuItemClickListener {
                        val downloadUrl = result.extra.orEmpty()
                        when {
                            downloadUrl.startsWith("blob:") -> {
                                binding.mWebView.loadUrl(getBase64StringFromBlobUrl(downloadUrl).orEmpty())
                            }
                            URLUtil.isValidUrl(downloadUrl) -> {
                                requestWritePermission(downloadUrl = downloadUrl)
                            }
                            else -> Toast.makeText(
                                this,
                                getString(R.string.webview_download_image_failed),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        false
                    }
            }
        }
    }

    /**
     * Checks the cached user tags first. For example, requireTag "A" with cached tags ["B"] gives
     * "require tag not exists". A pending, still valid pickup order sends the user to MainActivity
     * instead, where a negative request code means no result comes back. Otherwise it opens the
     * store menu.
     */
    private fun openProduct(
        storeId: String,
        productCode: String,
        requireTag: String,
        excludeTag: String,
        productName: String = "",
        productImage: String = "",
        productPrice: String = ""
    ) {
        val userTags = UserTagCache.userTags
        if (requireTag.isNotEmpty() && !userTags.contains(requireTag)) {
            didError("didOpenProductError", "require tag not exists")
            return
        }
        if (excludeTag.isNotEmpty() && userTags.contains(excludeTag)) {
            didError("didOpenProductError", "exclude tag exists")
            return
        }
        if (ProductManager.isHavePendingOrder() && OrderCache.pickupOrderIsValid()) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("toPickUpOrder", true)
            startActivityForResult(intent, -1)
            this.finish()
            return
        }
        toStoreMenu(storeId, productCode, productName, productImage, productPrice)
    }

    /**
     * Requires login. On success it posts MMRStateChangedEvent on EventBus before replying with
     * the MMR points, or 0 when the data is null. Failures are reported as in
     * fetchLoyaltyCardInstance.
     */
    private fun refreshLoyaltyCardInstance() {
        if (!AuthenticationManager.isLoggedIn()) {
            didError("didRefreshLoyaltyCardInstanceError", "User not logged in")
            return
        }
        lifecycleScope.launch {
            try {
                val results = mmrRepository.fetchMMRState()
                when (results) {
                    is Results.Success -> {
                        val pointsBalance = results.data?.points ?: 0
                        EventBus.getDefault().post(MMRStateChangedEvent())
                        didRefreshLoyaltyCardInstance(pointsBalance)
                    }
                    is Results.Failure -> {
                        val errMessage = if (!CommonUtils.checkForInternetConnectivity(this@CampaignActivity)) {
                            "NetworkError"
                        } else results.error.message ?: "unknown error"
                        didError("didRefreshLoyaltyCardInstanceError", errMessage)
                    }
                }
            } catch (e: Exception) {
                val errMessage = if (CommonUtils.checkForInternetConnectivity(this@CampaignActivity)) {
                    "Unexpected error: ${e.message}"
                } else {
                    "NetworkError"
                }
                didError("didRefreshLoyaltyCardInstanceError", errMessage)
            }
        }
    }

    /**
     * Replies true at once only when camera access is granted and no rationale is pending;
     * otherwise it asks through RxPermissions. If rxPermission is still null, no request is made
     * and no reply is sent.
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        if (checkCameraPermissionIsGranted() && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            handleCameraPermissionResult(true)
        } else {
            rxPermission?.requestEachCombined(Manifest.permission.CAMERA)?.subscribe {
                if (it.granted) {
                    handleCameraPermissionResult(true)
                } else {
                    handleCameraPermissionResult(false)
                }
            }
        }
    }

    /**
     * If notifications are enabled it replies at once. Otherwise it opens the app notification
     * settings and sets the flag, so onResume sends the state after the user returns.
     */
    private fun requestNotification() {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        val enabled = notificationManagerCompat.areNotificationsEnabled()
        if (enabled) {
            handleNotificationResult(enabled)
        } else {
            val intent = Intent()
            try {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
                startActivity(intent)
                requestNotificationPermission = true
            } catch (e: Exception) {
                // fall back to the app details settings screen
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.putExtra("package", packageName)
                intent.data = Uri.fromParts("package", packageName, null)
                requestNotificationPermission = true
                startActivity(intent)
            }
        }
    }

    /**
     * From API 33 no storage permission is requested before downloading. Below 33,
     * WRITE_EXTERNAL_STORAGE must be granted first, or the failure toast is shown. When both
     * arguments are given, both downloads run.
     */
    @SuppressLint("CheckResult")
    private fun requestWritePermission(base64: String? = null, downloadUrl: String? = null) {
        if(Build.VERSION.SDK_INT >= 33) {
            if (!TextUtils.isEmpty(base64)) {
                downloadImageByBase64(base64)
            }
            if (!downloadUrl.isNullOrEmpty()) {
                downloadImageByUrl(downloadUrl)
            }
        } else {
            rxPermission?.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)?.subscribe {
                if (it.granted) {
                    if (!TextUtils.isEmpty(base64)) {
                        downloadImageByBase64(base64)
                    }
                    if (!downloadUrl.isNullOrEmpty()) {
                        downloadImageByUrl(downloadUrl)
                    }
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.webview_download_image_failed),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Marks the login flow as started by requireUserAuth, so the reply after a login, or after a
     * cancelled login, goes to didRequireUserAuth.
     */
    private fun requireUserAuth() {
        isRequireUserAuth = true
        if (checkIsLogin()) {
            didRequireUserAuth()
        }
    }

    private fun setNavigationBar(title: String, hide: Boolean, closeWithPrompts: Boolean) {
        binding.tvTitle.text = title
        binding.flToolBar.visibility = if (hide) View.GONE else View.VISIBLE
        this.closeWithPrompts = closeWithPrompts
    }

    /**
     * An empty tagWhen tags the user now through tagUser. A non-empty tagWhen only stores the tag
     * with its product code in CampaignCache; in that case the async callback never runs, so
     * setTagAsync gets no reply.
     */
    private fun setTag(tag: String, tagWhen: String, tagProductCode: String, isAsync: Boolean = false) {
        var callback: ((Boolean, List<String>) -> Unit)? = null
        if (isAsync) {
            callback = { success, listTag ->
                if (success) {
                    didSetTagAsync(listTag)
                } else {
                    didError("didSetTagAsyncError", "setTagAsync failed")
                }
            }
        }
        if (tagWhen.isEmpty()) {
            tagUser(
                tags = arrayListOf(tag),
                callBack = callback
            )
        } else {
            CampaignCache.saveCampaignTag(tag, tagProductCode)
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Cancel only closes the dialog, and
     * confirm closes it and then finishes the page. Both buttons are wrapped by McdClickGuard.
     */
    private fun showCloseDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_webview_close, null)
        val dialog = DialogUtils.getCustomAlertDialog(this)
        dialog.setCancelable(false)
        dialog.setView(dialogView)

        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        McdClickGuard.guard(tvCancel)

        val tvConfirm = dialogView.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            finishPage()
        }
        McdClickGuard.guard(tvConfirm)
        dialog.show()
    }

    /**
     * On success, only a NEWLY_OPTED_IN status replies didRequestMMROptIn; other success statuses
     * get no reply. A failure sends "unspecified error" and a cancel sends "abort". The terms link
     * opens the terms page through consentTermLauncher, whose handler in init decides the reply.
     */
    private fun showConsentDialog() {
        RewardsConsentDialogFragment.show(
            fragmentManager = this.supportFragmentManager,
            confirmClick = { isOptInSuccess: Boolean, optInStatus: OptInStatus? ->
                if (isOptInSuccess) {
                    if (optInStatus == OptInStatus.NEWLY_OPTED_IN) {
                        didRequestMMROptIn()
                    }
                } else {
                    didRequestMMROptInError("unspecified error")
                }
            },
            cancelClick = {
                didRequestMMROptInError()
            },
            onTermsLinkClicked = {
                val url = getString(R.string.rewards_consent_terms_link)
                val intent = MMRConsentTermWebActivity.getIntent(
                    context = this,
                    title = url,
                    url = Endpoint.mmrTerms
                )
                consentTermLauncher.launch(intent)
            }
        )
    }

    /**
     * isUseProductImage is true when productImage is empty and is also passed as the coupon-tag
     * flag. A non-numeric productCode becomes -1. The page is told the product opened before this
     * activity destroys its WebView and finishes.
     */
    private fun toStoreMenu(
        storeId: String,
        productCode: String,
        productName: String = "",
        productImage: String = "",
        productPrice: String = ""
    ) {
        val isUseProductImage = productImage.isEmpty()

        val product = SelectedProduct(productCode.toIntOrNull() ?: -1,
            productName, productImage, productPrice, isUseProductImage)

        val intent = Intent(this, StoreFinderActivity::class.java)
        intent.putExtra("PARAM_NAME_SELECTED_PRODUCT", product)
        intent.putExtra("PARAM_IS_FROM_CAMPAIGN", true)
        intent.putExtra("PARAM_NAME_IS_SHOW_COUPON_TAG", isUseProductImage)
        intent.putExtra("PARAM_NAME_CAMPAIGN_STORE_ID", storeId)
        startActivity(intent)
        handleOpenProductResult(true)
        binding.mWebView.destroy()
        finish()
    }

    /**
     * Runs on every open and resends tags that failed earlier; with no saved tags it does nothing.
     */
    private fun tryToRecoverTagUser() {
        val recoverTags = CampaignCache.getRecoverTags()
        if (recoverTags.isEmpty()) {
            return
        }
        tagUser(
            tags = recoverTags
        )
    }

    /**
     * Reply for setTagAsync after the server accepts the tags; the payload has the same shape as
     * didFetchUserTags.
     */
    fun didSetTagAsync(tags: List<String>) {
        val data = HashMap<String, Any>()
        data["tags"] = tags.toTypedArray()
        try {
            val jsonObject = Gson().toJson(data, object : TypeToken<HashMap<String, Any>>() {}.type)
            binding.mWebView.evaluateJavascript("javascript:window.mcdMopCampApp.didSetTagAsync(' $jsonObject ')", null)
        } catch (e: Exception) {
            didError("didSetTagAsyncError", "JSONSerialization failed")
        }
    }

    /**
     * A cancelled no-login window sends the abort error at once. Otherwise clickedLogin is set, so
     * onResume checks whether the login succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noLoginWindowCancel(event: NoLoginWindowDismissEvent) {
        if (event.isCancel) {
            loginErrorJSCallBack()
        } else {
            clickedLogin = true
        }
    }

    /**
     * Request code 17 with RESULT_OK and a logged-in user replies to whichever method started the
     * login; any other result sends nothing from here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 17 &&
            resultCode == Activity.RESULT_OK && AuthenticationManager.isLoggedIn()
        ) {
            if (isRequireUserAuth) {
                didRequireUserAuth()
            } else {
                didFetchUser()
            }
        }
    }

    override fun onBackPressedSupport() {
        val iRet = handleOnKeyBack()
        if (!iRet) {
            super.onBackPressedSupport()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Reads the url, name, landscape and hideNavBar extras, then appends the user id to the URL.
     * It sets up the WebView before the first load, so the bridge and clients are in place for
     * that load. The host list is read after loadUrl is called.
     */
    override fun init(savedInstanceState: Bundle?) {
        LorroviaManager.setFragmentManager(this.supportFragmentManager)
        webUrl = intent.getStringExtra("url") ?: ""
        webTitle = intent.getStringExtra("name") ?: ""
        isLandscape = intent.getBooleanExtra("landscape", isLandscape)
        hideNavBar = intent.getBooleanExtra("hideNavBar", hideNavBar)
        if (hideNavBar) {
            hideNavigationBar()
        }
        webUrl = TrackUtil.appendUserIDToUrl(webUrl)
        rxPermission = RxPermissions(this)
        binding.tvTitle.text = webTitle
        binding.ivClose.setOnClickListener {
            if (closeWithPrompts) {
                showCloseDialog()
            } else {
                finishPage()
            }
        }
        try {
            if (isLandscape) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
        }
        binding.ivBack.setOnClickListener {
            clickNavBack()
        }
        initWebView()
        val headers = HashMap<String, String>()
        // Sends only the part before "(", so the header value is "android-5.5.70".
        headers["JMA-version"] = "android-${"5.5.70(1389)".split("(").first()}"
        binding.mWebView.loadUrl(webUrl, headers)
        tryToRecoverTagUser()

        hostWhiteList = RemoteConfigManager.getValidCampaignDomains()
        consentTermLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val isOptInSuccess = result.data?.getBooleanExtra("extra_opt_in_success", false) ?: false
                if (isOptInSuccess) {
                    val ordinal = result.data?.getIntExtra("extra_opt_in_status", -1)
                    // The extra holds an ordinal into OptInStatus. A missing value becomes -1 and
                    // maps to null, which sends no reply.
                    val optInStatus = ordinal?.takeIf { it >= 0 }?.let { OptInStatus.values()[it] }
                    if (optInStatus == OptInStatus.NEWLY_OPTED_IN) {
                        didRequestMMROptIn()
                    }
                } else {
                    didRequestMMROptInError("unspecified error")
                }
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                didRequestMMROptInError()
            }
        }
    }

    /**
     * Settles the replies deferred while the app was away: the notification state, a login that
     * did not complete, and the permission states after settings. WebView timers are also resumed.
     */
    override fun onResume() {
        super.onResume()
        if (requestNotificationPermission) {
            val notificationManagerCompat = NotificationManagerCompat.from(this)
            val enabled = notificationManagerCompat.areNotificationsEnabled()
            handleNotificationResult(enabled)
            requestNotificationPermission = false
        }
        binding.mWebView.resumeTimers()
        if (clickedLogin) {
            if (!AuthenticationManager.isLoggedIn()) {
                loginErrorJSCallBack()
            }
            clickedLogin = false
        }
        if (isToSettingPage) {
            handleRequestPermissionsResult()
            isToSettingPage = false
        }
    }

    /**
     * Object exposed to page scripts as JMAHandler. postMessage and getBase64FromBlobData forward
     * to callbacks set by configJsInterface, which default to no-ops. logEvent and setUserProperty
     * go straight to Firebase Analytics.
     */
    class JsBridge {
        private val mAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
        var callBack: (String) -> Unit = {}
        var downloadImage: (String) -> Unit = {}

        /**
         * Unlike the activity's version, getString turns every value into a string, so numbers
         * reach Analytics as text. Invalid JSON gives an empty bundle.
         */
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
                }
            }
            return bundle
        }

        private fun log(message: String) {}

        @JavascriptInterface
        fun postMessage(name: String) {
            callBack(name)
        }

        @JavascriptInterface
        fun getBase64FromBlobData(base64Data: String?) {
            downloadImage(base64Data.orEmpty())
        }

        /**
         * jsonParams is flattened to string parameters before it is logged under name.
         */
        @JavascriptInterface
        fun logEvent(name: String, jsonParams: String) {
            log("logEvent:$name")
            mAnalytics.logEvent(name, bundleFromJson(jsonParams))
        }

        @JavascriptInterface
        fun setUserProperty(name: String, value: String?) {
            log("setUserProperty:$name")
            mAnalytics.setUserProperty(name, value)
        }
    }

    companion object {
        /**
         * Shared by all instances and not tied to the activity lifecycle, so tagging requests
         * finish even after the page closes. With SupervisorJob, one failed request does not
         * cancel the others.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        /**
         * An empty list starts no coroutine and never invokes callBack. failRetry defaults to
         * true, so failed tags are saved for tryToRecoverTagUser.
         */
        fun tagUser(
            tags: List<String> = ArrayList(),
            failRetry: Boolean = true,
            callBack: ((Boolean, List<String>) -> Unit)? = null
        ) {
            if (tags.isNotEmpty()) {
                scope.launch {
                    tagUserTask(tags, callBack, failRetry)
                }
            }
        }

        /**
         * Adds the tags to the user. Sent tags leave the recovery list; with failRetry, tags that
         * failed join it, so tryToRecoverTagUser sends them again when a campaign page opens.
         */
        private suspend fun tagUserTask(tags: List<String>, callBack: ((Boolean, List<String>) -> Unit)?, failRetry: Boolean) {
            when (ConsumerManager.addTags(tags)) {
                is Results.Success -> {
                    CampaignCache.removeRecoverTags(tags)
                    callBack?.invoke(true, tags)
                }
                is Results.Failure -> {
                    if (failRetry) {
                        CampaignCache.saveRecoverTags((CampaignCache.getRecoverTags() + tags).distinct())
                    }
                    callBack?.invoke(false, tags)
                }
            }
        }
    }
}
