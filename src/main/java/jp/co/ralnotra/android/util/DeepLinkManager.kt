/*
 * Converts incoming https app links and URLs found inside web views into the app's custom-scheme
 * deep links and dispatches them. It also routes ScreenEvent objects to the MDS ordering flow, a
 * web view screen or a plain activity start. getDeepLinkPath rewrites an app link by sorting its
 * query and testing an ordered list of regular expressions through matchPattern, and
 * handleCustomDomain and handleDeepLinkInWebView pass its result on to handleDeepLink or
 * handleCampaign. handleDeeplinkEvent tries executeMdsEvent, then isValidWebViewUrl, then
 * executeWebViewEvent, and only then starts the target activity itself. Campaign and web view URLs
 * are accepted only when their https host appears in a domain list read from RemoteConfigManager.
 */
package jp.co.ralnotra.android.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import java.net.URLDecoder
import java.util.Locale
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.ScreenEvent
import jp.co.ralnotra.android.event.mds.SelectCatEvent
import jp.co.ralnotra.android.event.mds.SelectProductEvent
import jp.co.ralnotra.android.mds.GlobalVarMgr
import jp.co.ralnotra.android.mds.MdsEtaNotificationManager
import jp.co.ralnotra.android.mds.MdsMainActivity
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.webview.CampaignActivity
import jp.co.ralnotra.android.view.webview.WebViewShareActivity
import jp.co.ralnotra.android.view.webview.WebViewStandardActivity
import kotlin.collections.ArrayDeque
import org.greenrobot.eventbus.EventBus

/**
 * DeepLinkManager has;
 *
 * - makes deep link path from app links (universal links)
 * - handles deep link
 *
 */
object DeepLinkManager {
    /**
     * Normalize urls for blocklist comparison in both directions.
     * Returns "scheme://host/path" (no query/fragment); null if unparseable.
     */
    private fun canonicalizeForBlocklist(url: String): String? {
        return try {
            val uri = Uri.parse(url.trim())
            val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return null
            val host = uri.host?.lowercase(Locale.ROOT)?.trimEnd('.') ?: return null
            var path = uri.encodedPath ?: ""
            var prev: String
            // Decoding repeats until a pass changes nothing, so doubly encoded text such as
            // "%252E" becomes "%2E" and then "." before segments are resolved.
            do { prev = path; path = Uri.decode(path) } while (path != prev)
            path = normalizePathSegments(path).lowercase(Locale.ROOT)
            "$scheme://$host$path"
        } catch (e: Exception) { null }
    }

    /**
     * Returns true if the url matches one of the blocked urls after canonicalization.
     * An url that can't be canonicalized counts as blocked.
     */
    internal fun isBlockedCampaignUrl(url: String, blockedUrls: List<String>): Boolean {
        // An empty list blocks nothing, while a URL without a scheme or host yields no key and
        // counts as blocked. Each list entry is canonicalized the same way, so both sides are
        // compared in one form.
        if (blockedUrls.isEmpty()) return false
        val canonical = canonicalizeForBlocklist(url) ?: return true
        return blockedUrls.any { canonicalizeForBlocklist(it) == canonical }
    }

    /**
     * Resolves the path like a file system path: empty and "." segments are dropped, and ".."
     * removes the previous segment (or nothing at the root). So "/a/./b/../c/" gives "/a/c", and
     * an empty path gives "/".
     */
    private fun normalizePathSegments(path: String): String {
        val stack = ArrayDeque<String>()
        for (seg in path.split("/")) {
            when (seg) {
                "", "." -> {}
                ".." -> stack.removeLastOrNull()
                else -> stack.addLast(seg)
            }
        }
        return "/" + stack.joinToString("/")
    }

    private fun sortQueries(queries: String): String {
        // Sorting puts parameters in a fixed order that the patterns below rely on. For example,
        // "productCode=3&name=X&price=5" becomes "name=X&price=5&productCode=3"; an empty query
        // stays empty.
        return queries.split("&").sorted().joinToString("&")
    }

    /**
     * This method makes deep link path from app link.
     * @param appLinkData
     * @return deep link path
     */
    fun getDeepLinkPath(appLinkData: Uri): String {
        // A remote switch turns app link conversion off, returning the empty string that callers
        // treat as no deep link.
        if (RemoteConfigManager.skipUniversalLinks()) return ""
        val sortedQuery = sortQueries(appLinkData.query ?: "")
        // The path and sorted query are always joined by "?", so "/order" with no query becomes
        // "/order?" and "/order/12" with "cat=3" becomes "/order/12?cat=3".
        val deepLinkPath = (appLinkData.path ?: "") + "?" + sortedQuery

        // Patterns are tried in this order with an unanchored search, and the first hit wins. More
        // specific patterns therefore come first: "/order" would also match "/order/12", and
        // "/products/(\d+)" would also match "/order/1/products/2".
        val patterns = arrayOf(
            DeepLinkPattern(
                DeepLinkType.stores,
                "/order\\?name=(.+)&price=(\\d+)&productCode=(\\d+)"
            ),
            DeepLinkPattern(
                DeepLinkType.storeProduct,
                "/order/(\\d+)/products/(\\d+)"
            ),
            DeepLinkPattern(
                DeepLinkType.storeProducts,
                "/order/(\\d+)\\?cat=(\\d+)"
            ),
            DeepLinkPattern(DeepLinkType.storeProducts, "/order/(\\d+)"),
            DeepLinkPattern(
                DeepLinkType.stores,
                "/order"
            ),
            DeepLinkPattern(DeepLinkType.storeCoupon, "/coupons/?\\?productCode=(\\d+)&storeId=(\\d+)"),
            DeepLinkPattern(
                DeepLinkType.storeCoupons,
                "/coupons/?\\?storeId=(\\d+)"
            ),
            DeepLinkPattern(
                DeepLinkType.menu,
                "/products/(\\d+)"
            ),
            DeepLinkPattern(
                DeepLinkType.VLStamp,
                "/campaign/value-lunch-stamp"
            ),
            DeepLinkPattern(
                DeepLinkType.campaign,
                "/campaign/.+/?\\?(.+)?(deep_link=.+)"
            ),
            DeepLinkPattern(DeepLinkType.couponsCategory, "/coupons\\?cat=(\\w+)"),
            DeepLinkPattern(
                DeepLinkType.coupons,
                "/coupons"
            )
        )

        // The variables hold the capture groups starting at index 0, without the whole match, and
        // getValue reads a missing index back as "".
        val result = matchPattern(deepLinkPath, patterns)
        when (result.type) {
            DeepLinkType.menu -> return "mcdonaldsjp://menu?code=${getValue(result.variables, 0)}"
            DeepLinkType.coupons -> return "mcdonaldsjp://coupons"
            DeepLinkType.couponsCategory -> return "mcdonaldsjp://coupons?cat=${getValue(result.variables, 0)}"
            DeepLinkType.campaign -> {
                // The campaign pattern's optional first group may be empty, so the group holding
                // "deep_link=" is searched for rather than read by position. The text after that
                // marker is returned as is and may use any scheme.
                val deepLink = result.variables.find { it.contains("deep_link") }
                return deepLink?.replace("deep_link=", "") ?: ""
            }

            DeepLinkType.stores -> {
                // The bare "/order" pattern has no groups, so an empty first value tells it apart
                // from the name, price and productCode form; "/order?" thus gives the plain order
                // link.
                if (getValue(result.variables, 0).isEmpty()) return "mcdonaldsjp://order"
                return "mcdonaldsjp://product?name=${getValue(result.variables, 0)}&price=${getValue(result.variables, 1)}&code=${getValue(result.variables, 2)}"
            }

            DeepLinkType.storeProducts -> {
                // "/order/12?" matches only "/order/(\d+)", which leaves index 1 empty and gives
                // store_id=12 without cat.
                if (getValue(result.variables, 1).isEmpty()) return "mcdonaldsjp://order?store_id=${getValue(result.variables, 0)}"
                return "mcdonaldsjp://order?store_id=${getValue(result.variables, 0)}&cat=${getValue(result.variables, 1)}"
            }

            DeepLinkType.storeProduct -> return "mcdonaldsjp://order?store_id=${getValue(result.variables, 0)}&product_id=${getValue(result.variables, 1)}"
            DeepLinkType.storeCoupons -> return "mcdonaldsjp://order?store_id=${getValue(result.variables, 0)}&cat=-1"
            // Because the query is sorted, productCode is captured before storeId, so index 1 is
            // the store and index 0 becomes offer_code. For example, "productCode=7&storeId=4"
            // gives store_id=4&offer_code=7.
            DeepLinkType.storeCoupon -> return "mcdonaldsjp://order?store_id=${getValue(result.variables, 1)}&offer_code=${getValue(result.variables, 0)}"
            DeepLinkType.VLStamp -> return "mcdonaldsjp://cpn-vlstmp2102"
            else -> return ""
        }
    }

    /**
     * Returns "" for an index outside the array instead of throwing, so callers can index past the
     * groups that a shorter pattern produced.
     */
    private fun getValue(values: Array<String>, index: Int): String {
        return if (index in values.indices) {
            values[index]
        } else {
            ""
        }
    }

    /**
     * This method handles deep link for custom domain (i.e. univeral links).
     */
    fun handleCustomDomain(intent: Intent, activity: Activity) {
        // Any exception from the steps below is caught and dropped, and the intent keeps whatever
        // changes were already made.
        try {
            if (RemoteConfigManager.skipUniversalLinks()) return
            // The return inside this lambda leaves handleCustomDomain itself, so a URI lacking a
            // host or scheme leaves the intent untouched.
            intent.data?.let { uri ->
                if (uri.host == null || uri.scheme == null) return
                // Browser deep links are consumed here: clear the data and keep the intent.
                if (uri.scheme == MopUtil.getString(R.string.urlScheme) && uri.host == "browser") {
                    // For the browser host on the app's own scheme, the data is cleared and the
                    // intent stored back, so the activity's intent no longer carries that URI.
                    intent.data = null
                    activity.intent = intent
                    return
                }

                var url = ""

                // app link or fallback url
                if (uri.host == MopUtil.getString(R.string.appLink_host) && uri.scheme == "https") {
                    val path = getDeepLinkPath(uri)
                    // Only a result starting with the configured scheme is taken. An empty result,
                    // or a campaign deep_link value in another scheme, leaves url empty and the
                    // intent unchanged.
                    if (path.startsWith(MopUtil.getString(R.string.urlScheme) + "://")) {
                        url = path
                    }
                }

                // universal link or fall-back
                if (url.isNotEmpty()) {
                    TrackUtil.trackDeepLink(url)
                    // The activity's intent now carries the converted deep link, and the same URI
                    // is passed to Adjust.processDeeplink.
                    intent.data = Uri.parse(url)
                    activity.intent = intent
                    Adjust.processDeeplink(AdjustDeeplink(intent.data), activity.application)

                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * This method handles only 'mcdonaldsjp://' deep link or universal linke.
     *
     */
    fun handleDeepLinkInWebView(
        webView: WebView,
        url: String,
        activity: Activity? = null
    ) {
        // The checks run in a fixed order and each handled branch returns: app link host
        // conversion, then raw campaign links for logged-in users, then the deeplink_path,
        // deep_link_value, webAppUrl and url markers, and finally plain URLs by scheme. Exceptions
        // are caught and ignored.
        try {
            val host = Uri.parse(url).host
            if (host == MopUtil.getString(R.string.appLink_host)) {
                val deepLinkPath = getDeepLinkPath(Uri.parse(url))
                // Campaign links open through handleCampaign only for a logged-in user. Otherwise
                // any non-empty converted link, campaign links included, goes through
                // handleDeepLink, and an empty one falls through to the raw URL checks below.
                if (deepLinkPath.startsWith("mcdonaldsjp://campaign") && AuthenticationManager.isLoggedIn()) {
                    handleCampaign(deepLinkPath, activity)
                    return
                } else if (deepLinkPath.isNotEmpty()) {
                    handleDeepLink(activity, deepLinkPath)
                    return
                } else {
                    // NO-OP
                }
            }
            if (url.startsWith("mcdonaldsjp://campaign") && AuthenticationManager.isLoggedIn()) {
                handleCampaign(url, activity)
                return
            }
            if (url.contains("deeplink_path")) {
                // The text after the first "deeplink_path=" is URL-decoded and prefixed with the
                // configured scheme, so "deeplink_path=menu%3Fcode%3D1" gives
                // "<scheme>://menu?code=1". Text after a second marker is not included.
                url.split("deeplink_path=").let {
                    if (it.size > 1) handleDeepLink(
                        activity,
                        MopUtil.getString(R.string.urlScheme) + "://" + URLDecoder.decode(
                            it[1],
                            "UTF-8"
                        )
                    )
                    // This return is reached whether or not a value followed the marker.
                    return
                }
            } else if (url.contains("deep_link_value")) {
                // Unlike deeplink_path, the decoded value is used as a complete deep link, with no
                // scheme added.
                url.split("deep_link_value=").let {
                    if (it.size > 1) handleDeepLink(
                        activity,
                        URLDecoder.decode(
                            it[1],
                            "UTF-8"
                        )
                    )
                    return
                }
            } else if (url.contains("webapp") && url.contains("webAppUrl")) {
                url.split("webAppUrl=").let {
                    // The text after "webAppUrl=" is passed undecoded as the url parameter of a
                    // webpage Route.
                    if (it.size > 1) handleDeepLink(activity, Route().host("webpage").param("url", it[1]).toUrl())
                    return
                }
            } else if (url.contains("webview") && url.contains("url")) {
                // This branch is reached only when none of the earlier markers matched. It splits
                // on the first "url=", wherever "webview" and "url" appear in the string.
                url.split("url=").let {
                    if (it.size > 1) handleDeepLink(activity, Route().host("webpage").param("url", it[1]).toUrl())
                    return
                }
            } else {
                if (url.startsWith("mcdonaldsjp")) {
                    handleDeepLink(activity, url)
                } else if (url.startsWith("https://")) {
                    webView.loadUrl(url)
                } else if (url.startsWith("http://")) {
                    webView.loadUrl(url.replaceFirst("http://", "https://"))
                } else if (Uri.parse(url).scheme == "tel") {
                    val intent = Intent(Intent.ACTION_DIAL).also {
                        it.data = Uri.parse(url)
                    }
                    activity?.startActivity(intent)
                }
                return
            }
        } catch (e: Exception) {
        }
    }

    /**
     * This method handles deep link.
     *
     */
    private fun handleDeepLink(activity: Activity?, url: String) {
        // Deep link tracking
        TrackUtil.trackDeepLink(url)

        // Webview-type links opened from campaign or main screens keep the current activity.
        val withoutFinished =
            (activity is CampaignActivity || activity is MainActivity) && (url.startsWith("mcdonaldsjp://webview") || url.startsWith("mcdonaldsjp://webapp") || url.startsWith("mcdonaldsjp://webpage") || url.startsWith("mcdonaldsjp://browser"))
        // The VLStamp and campaign links depend only on login and give true when logged out. All
        // other links give true unless withoutFinished holds; for example, a webpage link from
        // MainActivity gives false.
        val isFinished = if (url.startsWith("mcdonaldsjp://cpn-vlstmp2102") || url.startsWith("mcdonaldsjp://campaign")) {
            !AuthenticationManager.isLoggedIn()
        } else {
            !withoutFinished
        }
        ScreenTransitionUtil.onClickThroughUrl(url, isFinished)
    }


    // **************************************************************** //
    // region private
    // **************************************************************** //

    private fun matchPattern(path: String, patterns: Array<DeepLinkPattern>): DeepLinkMatch {
        // Each pattern is compiled again on every call. Group 0, the whole match, is skipped, so
        // variables start at the first capture group, and an optional group that took no part
        // reads as "". No match yields DeepLinkType.none with no variables, which getDeepLinkPath
        // turns into "".
        for (pattern in patterns) {
            val regex = Regex(pattern.pattern)
            val result = regex.find(path)
            if (result != null) {
                val groups = arrayListOf<String>()
                result.groupValues?.forEachIndexed { index, value ->
                    if (index != 0) {
                        groups.add(value)
                    }
                }
                return DeepLinkMatch(pattern.type, groups.toTypedArray())
            }
        }
        return DeepLinkMatch(DeepLinkType.none, arrayOf<String>())
    }

    // **************************************************************** //
    // endRegion private
    // **************************************************************** //

    // **************************************************************** //
    // region mds event
    // **************************************************************** //

    /**
     * This method executes mds event.
     */
    fun executeMdsEvent(event: ScreenEvent, activity: FragmentActivity): Boolean {
        // Only events aimed at MdsMainActivity are handled here. The return value tells
        // handleDeeplinkEvent whether the event was consumed, and a skipped ETA delivery
        // navigation still counts as consumed.
        if(MdsMainActivity::class.java == event.activityClass) {
            val eventType = event.bundleData.getString("event_type")
            if (MdsEtaNotificationManager.shouldSkipDeliveryNavigation(eventType)) return true
            // Set pending state for the ETA push notification
            MdsEtaNotificationManager.setPending(event.bundleData.getString("order"), eventType)

            // code falls back to "-1" when the key is missing, and that becomes product code -1
            // when no other key supplies one.
            var code: String? = event.bundleData.getString("code", "-1")
            var name = event.bundleData.getString("name")
            val title = event.bundleData.getString("title")
            val price = event.bundleData.getString("price")
            var image = event.bundleData.getString("image")
            val imageUrl = event.bundleData.getString("image_url")
            var productCode = event.bundleData.getString("product_code")
            val productId = event.bundleData.getString("product_id")
            var offerCode = event.bundleData.getString("offer_code")
            var couponId = event.bundleData.getString("couponId")
            var isOffer = event.bundleData.getBoolean("isOffer", false)
            val cat = event.bundleData.getString("cat")

            // Even if new and old variables come, new variables are used.
            if (!TextUtils.isEmpty(imageUrl)) image = imageUrl
            // After these overrides, product_code falls back to code, couponId falls back to
            // offer_code (an empty offer_code leaves couponId empty), and name falls back to
            // title.
            if (!TextUtils.isEmpty(productId)) code = productId
            if (TextUtils.isEmpty(productCode)) productCode = code
            if (TextUtils.isEmpty(offerCode)) offerCode = ""
            if (TextUtils.isEmpty(couponId)) couponId = offerCode
            if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(title)) name = title

            // A coupon always opens as an offer without product code.
            val isCoupon: Boolean
            val productCodeValue: Int
            // For example, offer_code "A1" gives couponId "A1", so the product becomes a coupon
            // with code 0 and isOffer true. With no coupon, product_code "abc" fails toIntOrNull
            // and becomes -1.
            if (!TextUtils.isEmpty(couponId)) {
                isCoupon = true
                isOffer = true
                productCodeValue = 0
            } else {
                productCodeValue = productCode?.toIntOrNull() ?: -1
                isCoupon = false
            }

            val product = SelectedProduct(
                productCodeValue,
                name,
                image,
                price,
                isOffer,
                couponId,
                false
            )

            // A missing or non-numeric cat gives a null category code.
            val categoryCode = cat?.toIntOrNull()
            // While a menu deep link is being handled, the choice is posted as a sticky EventBus
            // event, so a subscriber that registers later still receives it. Whether the "cat" key
            // is present, not whether it is numeric, decides between the category and product
            // events.
            if(GlobalVarMgr.handlingMenuDeeplink) {
                // If url contains [cat] key, send event to set category which user clicked.
                if(event.bundleData.containsKey("cat")) {
                    EventBus.getDefault().postSticky(SelectCatEvent(categoryCode))
                }
                // If url doesn't contain [cat] key, send event to open selected product.
                else {
                    EventBus.getDefault().postSticky(SelectProductEvent(product))
                }
            } else {
                // Go to the store with the selected product or category.
                ProductManager.toMdsStore(
                    activity,
                    product,
                    isCoupon,
                    activity.supportFragmentManager,
                    true,
                    categoryCode
                )
            }

            // The activity finishes only after the navigation or event post above.
            if(event.isFinish) {
                activity.finish()
            }

            return true
        }

        return false
    }

    // **************************************************************** //
    // endRegion mds event
    // **************************************************************** //

    // **************************************************************** //
    // region Web view event
    // **************************************************************** //

    /**
     * This method executes web view event.
     */
    fun executeWebViewEvent(event: ScreenEvent, activity: FragmentActivity): Boolean {
        // Only the two web view activity classes are handled; false lets handleDeeplinkEvent move
        // on to its next step.
        if (WebViewShareActivity::class.java != event.activityClass &&
            WebViewStandardActivity::class.java != event.activityClass) {
            return false
        }

        // The extra params are appended after "?", or after "&" when the url already has a query,
        // to every url key present. For example, "/page" with "a=1" becomes "/page?a=1".
        if(event.bundleData.containsKey("extra_url_params")) {
            val extraUrlParams = event.bundleData.getString("extra_url_params")
            if(TextUtils.isEmpty(extraUrlParams).not() && event.bundleData.containsKey("url")) {
                val key = "url"
                // The bundle is changed in place, so the event itself keeps the appended URL
                // afterwards.
                event.bundleData.putString(key, event.bundleData.getString(key) + (if (event.bundleData.getString(key)?.contains("?") == true) "&" else "?") + extraUrlParams)
            }
            if(TextUtils.isEmpty(extraUrlParams).not() && event.bundleData.containsKey("webAppUrl")) {
                val key = "webAppUrl"
                event.bundleData.putString(key, event.bundleData.getString(key) + (if (event.bundleData.getString(key)?.contains("?") == true) "&" else "?") + extraUrlParams)
            }
        }

        // The whole bundle is copied onto the intent for the web view activity, including keys
        // other than the URLs.
        val intent = Intent(activity, event.activityClass)
        intent.putExtras(event.bundleData)
        activity.startActivity(intent)

        if(event.isFinish) {
            activity.finish()
        }

        return true
    }

    /**
     * This method handles deeplink event.
     */
    fun handleDeeplinkEvent(event: ScreenEvent?, activity: FragmentActivity?) {
        // A null event or activity does nothing.
        if (event == null || activity == null) return
        var transition = false

        // This method executes container event.
        when {
            // The first true branch stops the chain: an MDS event was handled, a web view event
            // with a rejected URL is silently dropped, or a web view screen was started. Only
            // events of other activity classes reach the plain start below, because
            // isValidWebViewUrl lets them through and executeWebViewEvent declines them.
            executeMdsEvent(event, activity) -> {}
            isValidWebViewUrl(event).not() -> {}
            executeWebViewEvent(event, activity) -> {}
            else -> {
                transition = true
            }
        }

        // Otherwise start the target activity directly.
        if(transition) {
            Intent(activity, event.activityClass).apply {
                putExtras(event.bundleData)
                activity.startActivity(this)
                if (event.isFinish) activity.finish()
            }
        }
    }

    // **************************************************************** //
    // endRegion Web view event
    // **************************************************************** //

    /**
     * Called when user wants to use coupon
     */
    fun handleToUseCoupon(couponId: String, name: String, isFinish: Boolean, price: String = "") {
        // Values are inserted as given. For example, couponId "12", name "X" and no price give
        // "<scheme>://order?coupon_id=12&name=X", and a price of "300" appends "&price=300".
        var deeplink = "mcdonaldsjp://order?coupon_id=" + couponId + "&name=" + name
        if (price.isNotEmpty()) {
            deeplink += "&price=" + price
        }
        ScreenTransitionUtil.onClickThroughUrl(deeplink, isFinish)
    }

    /**
     * Check whether a URL is valid for in-app webview loading.
     * Valid if: scheme is https AND host is in the allowed list.
     */
    fun isValidUrl(url: String, validDomains: List<String>): Boolean {
        // The host must equal a list entry exactly, so a subdomain of an allowed host fails. A URL
        // without a host also fails, because null never appears in the list.
        val uri = try { Uri.parse(url) } catch (e: Exception) { return false }
        if (uri.scheme != "https") {
            return false
        }
        if (validDomains.isEmpty()) {
            return false
        }
        return validDomains.contains(uri.host)
    }

    /**
     * Validate a webview ScreenEvent by checking its URL against trusted domains from Remote Config.
     * Non-webview events are always allowed.
     */
    fun isValidWebViewUrl(event: ScreenEvent): Boolean {
        if (event.activityClass != WebViewShareActivity::class.java &&
            event.activityClass != WebViewStandardActivity::class.java) {
            return true
        }

        return try {
            // The url key is used unless it is null or empty, in which case webAppUrl is used. An
            // event with neither is rejected, as is any exception while reading the domain list.
            val url = event.bundleData.getString("url").takeUnless { it.isNullOrEmpty() }
                ?: event.bundleData.getString("webAppUrl")
            if (url.isNullOrEmpty()) return false

            val validDomains = RemoteConfigManager.validWebviewDomains()
            isValidUrl(url, validDomains)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * This method handles campaign deep link.
     */
    private fun handleCampaign(deeplink: String, activity: Activity?) {
        // Nothing happens unless there is a non-empty url parameter.
        val uri = Uri.parse(deeplink)
        val name = uri.getQueryParameter("name")
        val url = uri.getQueryParameter("url")
        val landscape = uri.getQueryParameter("landscape")
        val hideNavBar = uri.getQueryParameter("hide_nav_bar")
        if (url != null && url.isNotEmpty()) {
            // proceed appends extra_url_params using "?" or "&", starts CampaignActivity with the
            // name and the landscape and hideNavBar flags, and then finishes the calling activity
            // unless it is MainActivity. Each flag is true when its parameter equals "true" or the
            // final URL contains it, as in "landscape=true".
            val proceed = { validatedUrl: String ->
                var fullUrl = validatedUrl
                val extraUrlParams = uri.getQueryParameter("extra_url_params")
                if (extraUrlParams != null && extraUrlParams.isNotEmpty()) {
                    fullUrl += if (fullUrl.contains("?")) "&" else "?"
                    fullUrl += extraUrlParams
                }
                activity?.let {
                    val intent = Intent(it, CampaignActivity::class.java)
                    intent.putExtra("url", fullUrl)
                    intent.putExtra("name", name)
                    intent.putExtra("landscape", landscape == "true" || fullUrl.contains("landscape=true"))
                    intent.putExtra("hideNavBar", hideNavBar == "true" || fullUrl.contains("hide_nav_bar=true"))
                    // Because the request code is negative, no result is delivered back, so this
                    // behaves like a plain start.
                    it.startActivityForResult(intent, -1)
                }
                if (activity !is MainActivity) {
                    activity?.finish()
                }
            }
            // The cached domain list is checked first. If it is empty or rejects the URL,
            // RemoteConfigManager.rawFetch runs and the check repeats in its callback, ignoring
            // the callback's argument. If that check also fails, nothing opens and the activity
            // stays.
            val validDomains = RemoteConfigManager.getValidCampaignDomains()
            if (validDomains.isNotEmpty() && isValidUrl(url, validDomains)) {
                proceed(url)
            } else {
                RemoteConfigManager.rawFetch { _ ->
                    if (isValidUrl(url, RemoteConfigManager.getValidCampaignDomains())) {
                        proceed(url)
                    }
                }
            }
        }
    }

    /**
     * This method opens a link of the campaign.
     */
    fun openLink(url: String) {
        // Blank URLs, URLs without a scheme and plain http are ignored. An https URL with a host
        // is inserted as given into the url parameter of a webview deep link, and every other
        // scheme, custom deep links included, is passed through unchanged. Each case passes false
        // where handleDeepLink passes isFinished.
        if(url.isBlank()) return
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return
        }
        when {
            uri.scheme == null -> {
                return
            }
            uri.scheme.equals("http", ignoreCase = true) -> {
                return
            }
            uri.scheme.equals("https", ignoreCase = true) -> {
                if(uri.host == null || uri.host?.isEmpty()!!) return
                ScreenTransitionUtil.onClickThroughUrl("mcdonaldsjp://webview?url=$url", false)
            }
            else -> ScreenTransitionUtil.onClickThroughUrl(url, false)
        }
    }

    // **************************************************************** //
    // endRegion Utility
    // **************************************************************** //
}
