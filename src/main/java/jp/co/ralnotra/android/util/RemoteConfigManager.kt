/*
 * Wraps Firebase Remote Config as one shared object from which the app reads feature flags, A/B
 * values and JSON-encoded settings. init() gets the Firebase instance and applies fetch settings.
 * fetch() or rawFetch() downloads and activates values, and startTimer() repeats fetch() every
 * hour until stopTimer() disposes it. Most getters read the shared remoteConfig afresh on each
 * call and return a fixed default when it is still null, when the key is empty, or when Gson
 * cannot parse the JSON. forceUpdate() also waits until fetch() has completed at least once, which
 * it tracks with isFetched.
 */
package jp.co.ralnotra.android.util

import android.annotation.SuppressLint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.RemoteConfigFetchCompleteEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.EdtStore
import jp.co.ralnotra.android.model.PdpPairedUpsell
import jp.co.ralnotra.android.model.mds.DeliveryDelayPopupConfig
import jp.co.ralnotra.android.model.remote.DialogFor3prWarning
import jp.co.ralnotra.android.overflow.model.AutoExpandSizeChoice
import jp.co.ralnotra.android.overflow.model.PaymentConst
import jp.co.ralnotra.android.view.mmr.ConsentTagConfig
import org.greenrobot.eventbus.EventBus

object RemoteConfigManager {
    /**
     * Set to true by fetch() on both its failure and success paths, never by rawFetch().
     * forceUpdate() returns null until then, so an upgrade prompt is never built from default
     * values.
     */
    private var isFetched = false

    /**
     * Stays null until init() runs, either directly or from the first fetch()/rawFetch(). Every
     * getter uses a safe call on it, so reads made before that return the getter's own fallback.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null

    private val keyAbMopIcon = "ab_mop_icon"
    private val keyUpSellOnPdp = "upsell_on_pdp"

    // ValueLunchStamp
    private val valueLunchStampTargetTag = "value_lunch_stamp_target_tag"
    private val valueLunchStampStart = "value_lunch_stamp_start"
    private val valueLunchStampEnd = "value_lunch_stamp_end"
    private val valueLunchStampParticipantTags = "value_lunch_stamp_participant_tags"

    // menu mop banner A/B test
    private val keyGenericMenuMopBanner = "ab_generic_menu_mop_banner"

    // menus CTA A/B test
    private val key_abMenusCta = "ab_menus_cta"

    // dynamic check coupon buttons
    private val keyCouponButtons = "ab_generic_coupon_buttons"

    // stamp campaigns
    private val keyStampCampaigns = "stamp_campaigns"

    // force upgrade
    private val upgradeEnable = "android_upgrade_is_enable"
    private val upgradeIsForce = "android_upgrade_is_force"
    private val upgradeMessage = "android_upgrade_message"
    private val upgradeModule = "android_upgrade_module"
    private val upgradeTitle = "android_upgrade_title"
    private val upgradeUrl = "android_upgrade_url"
    private val upgradeMinimalVersion = "android_upgrade_minimal_version"

    // 30 seconds for abandoned coupons
    private val keyAbandonedCouponSeconds = "abandoned_coupon_seconds"

    private val checkoutSkipDayPart = "android_checkout_skip_daypart"

    private val skipPerformance = "android_performance_skip"

    private val keySkipResetApp = "android_skip_check_reset"
    private val skipOpenPayPay = "android_skip_open_PayPay"
    private val skipQrcodeScanGo = "android_skip_qrcode_scan_go"

    private val appBrowserCookieWhiteList = "android_app_browser_cookie_white_list"

    // PayPay
    private val skipPayPay = "android_skip_pay_pay"
    private val keyAuPayHardCodedUrl = "aupay_hardcoded_url"

    // skip lorrovia
    private val skipLorrovia = "android_skip_lorrovia"

    // skip notification categories change
    private val skipNotificationChange = "android_skip_notification_change"

    // skip offer change
    private val skipOfferChange = "android_offer_change"

    // skip events
    private val skipEvents = "android_skip_events"

    // skip coupon categories change
    private val skipCouponCategoriesChange = "android_skip_coupon_categories_change"

    // d point card: how long a saved card number stays valid, as {"months": .., "minutes": ..}
    private val dPointValidPeriod = "dpoint_valid_period"

    // point card: initialize the card SDKs the reverted way
    private val revertInit = "point_card_revert_init"

    // skip dt alert
    private val skipDTAlert = "android_skip_dt_alert"

    // skip universal link
    private val skipUniversalLinks = "android_skip_universal_links"

    // skip products which add from lastorder
    private val ignoreLastOrderProducts = "ignore_last_order_products"

    // payments setting
    private val androidPayments = "android_payments"
    private val keyMMRInitialBonus = "mmr_initial_bonus"

    // MMR state cache duration
    private val mmrCacheDuration = "mmr_state_cache_seconds"

    // MMR campaign domains
    private val mmrCampaignDomains = "mmr_campaign_domains"

    private val keyMMRRestrictedMode = "mmr_restricted_mode"
    private val autoExpandChoices = "auto_expand_choices"

    private val changeQrCodePrefix = "change_qr_code_prefix"

    // mds config
    private val androidMdsPayments = "android_mds_payments"
    private val mdsMaintenanceModeEnabled = "mds_maintenance_mode_enabled"
    private val mdsStatusPilotStoreNote = "mds_status_pilot_store_note"

    // delivery pre auto cancelation popup config
    private val mdsPreAutoCancelPopupConfig = "mds_pre_auto_cancel_popup_config"

    // delivery status map route setting
    private val deliveryStatusStoreToUserRouteThresholdMeters =
        "delivery_status_store_to_user_route_threshold_meters"

    //LTO Category item limit
    private val ltoItemLimit = "LTO_item_limit"
    private val ltoOrderProducts = "LTO_order_products"

    private val validWebviewDomains = "valid_webview_domains"
    private val validCampaignDomains = "valid_campaign_domains"
    private val keyBlockedCampaignUrls = "blocked_campaign_urls"

    // Recommend StoreCard
    private val keyRecommendNearByStore = "recommend_nearby_store"

    private val keyTagUser = "tag_users"

    private val serviceCircuitConfig = "service_circuit_config"

    private val isEnableRecommendedCoupon = "android_secret_sauce_enabled"

    // Donation
    private val keyDonationAtCheckout = "donation_at_checkout"
    private val keyDonationThankYou = "donation_thank_you"

    // Generic Changes For Value Lunch
    private val keyValueLunchLabel = "value_lunch_label"

    // read from remote config on every get; the setter only stores the value
    var mmrInitialBouns:Int?=null
        get() {
            return try {
                // A missing key gives Firebase's empty string, and any non-numeric text also
                // becomes null through toIntOrNull, so callers see null rather than 0.
                remoteConfig?.getString(keyMMRInitialBonus)?.toIntOrNull()
            } catch (e: Exception) {
                null
            }
        }

    private val keyPdpPairedUpsell = "pdp_pairable_upsell"

    private val consentConfigVersions = "consent_config_versions"

    private val inAppNotificationFirestoreCacheTime = "in_app_notification_firestore_cache_time"

    private val storeFavoriteIdsCacheTime = "store_favorite_ids_cache_time"

    /**
     * Holds the subscription captured in startTimer() so that stopTimer() can dispose it.
     */
    private var timerDisposable: Disposable? = null

    private val keyKodoProvider = "kodo_provider"

    private val gson = Gson()

    private fun getMmrRestrictedConfig(): MMRRestrictedConfig? {
        // orEmpty() turns the not-yet-initialised case into "", so that case and a missing key
        // both end as null below.
        val raw = remoteConfig?.getString(keyMMRRestrictedMode).orEmpty()
        if (raw.isEmpty()) return null
        return try {
            // Each call parses the JSON again. isMMRRestrictedMode(), getMmrRestrictedDetailUrl()
            // and getMmrRestrictedCouponTabUrl() each go through here and never share a cached
            // result.
            gson.fromJson(raw, MMRRestrictedConfig::class.java)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Expects a JSON array of strings. A missing key, an uninitialised config or malformed JSON
     * all give an empty mutable list.
     */
    fun appBrowserCookieWhiteList(): List<String> {
        val listString = remoteConfig?.getString(appBrowserCookieWhiteList) ?: ""
        if (listString.isEmpty()) return ArrayList()
        return try {
            // The anonymous TypeToken subclass keeps the generic element type so that Gson can
            // build a List<String> despite type erasure.
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(listString, type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Returns null rather than an empty list when nothing usable is configured, so callers can
     * tell "not configured" apart from "configured as []".
     */
    fun autoExpandChoices(): List<AutoExpandSizeChoice>? {
        val listString = remoteConfig?.getString(autoExpandChoices) ?: ""
        if (listString.isEmpty()) return null
        return try {
            val type = object : TypeToken<List<AutoExpandSizeChoice>>() {}.type
            Gson().fromJson(listString, type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs in two stages: fetch(0) asks for values with no cache age, then fetchAndActivate()
     * makes them visible to the getters. On either outcome it marks isFetched, calls completed
     * first and only then posts RemoteConfigFetchCompleteEvent. Subscribers therefore run after
     * the caller's callback has seen the result.
     */
    fun fetch(completed: (Exception?) -> Unit) {
        try {
            // Lazily initialises the config so that callers need not call init() first.
            if (remoteConfig == null) {
                init()
            }
            remoteConfig?.fetch(0)?.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("RC fetch error", task.exception))
                    // A failed fetch still counts as fetched, so forceUpdate() can then answer
                    // from whatever values are already active.
                    isFetched = true
                    // Passes the task's own exception when present. Otherwise it passes a generic
                    // one, so completed never gets null on this path.
                    completed(task.exception ?: Exception("fetch failed"))
                    EventBus.getDefault().post(RemoteConfigFetchCompleteEvent())
                } else {
                    // This listener does not inspect the activation result, so completed(null) and
                    // the event follow whether or not activation succeeded.
                    remoteConfig?.fetchAndActivate()?.addOnCompleteListener {
                        isFetched = true
                        completed(null)
                        EventBus.getDefault().post(RemoteConfigFetchCompleteEvent())
                    }
                }
            }
        } catch (e: Exception) {
            // This only covers exceptions thrown while the request is set up. On this path neither
            // completed nor the event is issued.
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "RC fetch error",
                    e.cause ?: e
                )
            )
        }
    }

    /**
     * Builds the upgrade prompt only when every required field is present. enable must be true,
     * the title non-empty, the minimal version non-zero and the URL non-empty, and if any of these
     * fails the result is null. For example, with enable true and title "Update" but the version
     * missing, getLong returns Firebase's default 0 and the method returns null.
     */
    fun forceUpdate(): ForceUpgradeConfig? {
        if (!isFetched) return null

        val config = ForceUpgradeConfig()
        remoteConfig?.let {
            config.enable = it.getBoolean(upgradeEnable)
            // The return null statements inside these let/run lambdas are non-local returns. They
            // leave forceUpdate itself, not just the lambda.
            if (!config.enable) return null

            // Lowercased with the default locale before it is matched against each UpgradeModule's
            // raw value. Any other text, including an empty string, falls back to All.
            val module: String? = remoteConfig?.getString(upgradeModule)?.lowercase(Locale.getDefault())
            config.module = when (module) {
                UpgradeModule.All.raw -> UpgradeModule.All
                UpgradeModule.Mop.raw -> UpgradeModule.Mop
                UpgradeModule.Delivery.raw -> UpgradeModule.Delivery
                else -> UpgradeModule.All
            }

            // isForce and message have no validity check, so false and "" are accepted as they
            // are.
            config.isForce = remoteConfig?.getBoolean(upgradeIsForce) ?: false
            config.message = remoteConfig?.getString(upgradeMessage) ?: ""

            remoteConfig?.run {
                remoteConfig?.getString(upgradeTitle)?.let { title ->
                    if (title.isEmpty()) return null
                    config.title = title

                    remoteConfig?.getLong(upgradeMinimalVersion)?.let { version ->
                        if (version == 0L) return null
                        config.version = version

                        remoteConfig?.getString(upgradeUrl)?.let { url ->
                            if (url.isEmpty()) {
                                return null
                            }
                            config.url = url
                            // This is the only path that returns the filled config. Every branch
                            // that falls through reaches the trailing return null.
                            return config
                        }
                    }
                }
            }
        }
        return null
    }

    // Property forms of the getters below, for the callers that read them as properties.
    @get:JvmName("isMMRRestrictedModeValue")
    val isMMRRestrictedMode: Boolean get() = isMMRRestrictedMode()
    /**
     * Each property getter gets its own JVM name. Otherwise the getter generated for, say,
     * abMenusCta would have the same signature as the explicit getAbMenusCta() function and the
     * declarations would clash.
     */
    @get:JvmName("abMenusCtaValue")
    val abMenusCta: String get() = getAbMenusCta()
    @get:JvmName("abMopIconValue")
    val abMopIcon: String get() = getAbMopIcon()
    @get:JvmName("dialogFor3prWaningValue")
    val dialogFor3prWaning: DialogFor3prWarning? get() = getDialogFor3prWaning()
    @get:JvmName("donationAtCheckoutValue")
    val donationAtCheckout: DonationAtCheckout get() = getDonationAtCheckout()
    @get:JvmName("donationThankYouValue")
    val donationThankYou: DonationAtPickUp get() = getDonationThankYou()
    @get:JvmName("mdsMaintenanceEnableValue")
    val mdsMaintenanceEnable: Boolean get() = getMdsMaintenanceEnable()
    @get:JvmName("mdsPaymentConfigsValue")
    val mdsPaymentConfigs: String get() = getMdsPaymentConfigs()
    @get:JvmName("mmrRestrictedDetailUrlValue")
    val mmrRestrictedDetailUrl: String get() = getMmrRestrictedDetailUrl()
    @get:JvmName("mmrStateCacheSecondsValue")
    val mmrStateCacheSeconds: Int get() = getMmrStateCacheSeconds()
    @get:JvmName("pdpPairedUpsellValue")
    val pdpPairedUpsell: PdpPairedUpsell get() = getPdpPairedUpsell()
    @get:JvmName("recommendNearByStoreValue")
    val recommendNearByStore: RecommendNearByStore get() = getRecommendNearByStore()
    @get:JvmName("upSellOnPdpValue")
    val upSellOnPdp: Boolean get() = getUpSellOnPdp()
    @get:JvmName("valueLunchLabelValue")
    val valueLunchLabel: ValueLunchLabel get() = getValueLunchLabel()

    fun getAbMenusCta(): String {
        return remoteConfig?.getString(key_abMenusCta) ?: ""
    }

    fun getAbMopIcon(): String {
        val ret = remoteConfig?.getString(keyAbMopIcon)
        // "phone" is used both when the config is uninitialised and when the key resolves to an
        // empty string.
        if (ret.isNullOrEmpty()) return "phone"
        return ret
    }

    /**
     * Treats 30 as a floor: values below it, non-numeric text and an empty key all give 30. For
     * example, "20" returns 30 and "45" returns 45.
     */
    fun getAbandonedCouponSeconds(): Int {
        val seconds = remoteConfig?.getString(keyAbandonedCouponSeconds) ?: ""
        if (seconds.isNotEmpty()) {
            try {
                val i = seconds.toInt()
                if (i >= 30)
                    return i
            } catch (_: Exception) {
            }
        }

        return 30
    }

    fun getAuPayHardcodedUrl(): String {
        val hardcoded = remoteConfig?.getString(keyAuPayHardCodedUrl) ?: ""
        // Falls back to PaymentConst.auPayHelpUrl when the value is empty, including before
        // init().
        return hardcoded.ifEmpty { PaymentConst.auPayHelpUrl }
    }

    fun getChangeQrCodePrefix(): Boolean = remoteConfig?.getBoolean(changeQrCodePrefix) ?: false

    fun getIgnoreLastOrderProducts(): Array<String> {
        // The second "6129" covers an initialised config whose key is missing, because Firebase
        // then returns "" rather than null.
        val string = (remoteConfig?.getString(ignoreLastOrderProducts) ?: "6129").ifEmpty { "6129" }
        // Splits on commas and trims each entry, so "6129, 7001" becomes ["6129", "7001"]. An
        // entry between two adjacent commas stays as an empty string.
        val arr = string.split(",")
        return if (arr.isNotEmpty()) {
            arr.map { it.trim() }.toTypedArray()
        } else {
            arrayOf("6129")
        }
    }

    /**
     * "gbw" applies only while remoteConfig is null. After init a missing key yields Firebase's
     * empty string instead.
     */
    fun getKodoProvider(): String = remoteConfig?.getString(keyKodoProvider) ?: "gbw"

    fun getLtoItemLimit(): String {
        return remoteConfig?.getString(ltoItemLimit) ?: ""
    }

    fun getLtoOrderProducts(): String {
        return remoteConfig?.getString(ltoOrderProducts) ?: ""
    }

    fun getMdsMaintenanceEnable(): Boolean {
        return remoteConfig?.getBoolean(mdsMaintenanceModeEnabled) ?: false
    }

    fun getMdsPaymentConfigs(): String {
        return remoteConfig?.getString(androidMdsPayments) ?: ""
    }

    fun getMdsStatusPilotStoreNote(): PilotStoreNoteConfig? {
        val raw = remoteConfig?.getString(mdsStatusPilotStoreNote).orEmpty()
        if (raw.isEmpty()) return null
        return try {
            // Gives null on an empty key or malformed JSON. getPilotStoreNoteMessage() treats that
            // null the same as a missing language field.
            Gson().fromJson(raw, PilotStoreNoteConfig::class.java)
        } catch (_: Exception) {
            null
        }
    }

    fun getMmrRestrictedCouponTabUrl(): String {
        // Trimmed after orEmpty(), so a missing config, a missing field and a whitespace-only URL
        // all give "".
        return getMmrRestrictedConfig()?.couponTabUrl.orEmpty().trim()
    }

    fun getMmrRestrictedDetailUrl(): String {
        return getMmrRestrictedConfig()?.detailUrl.orEmpty().trim()
    }

    /**
     * Zero, non-numeric text and an empty key all give 900. Any other integer, negatives included,
     * is returned as is. For example, "0" gives 900 and "600" gives 600.
     */
    fun getMmrStateCacheSeconds(): Int {
        val seconds = remoteConfig?.getString(mmrCacheDuration) ?: ""
        if (seconds.isNotEmpty()) {
            try {
                val value = seconds.toInt()
                if (value == 0) {
                    return 900
                }
                return value
            } catch (_: Exception) {
                return 900
            }
        }

        return 900
    }

    /**
     * Same contract as validWebviewDomains(): a JSON string array, with an empty list on any
     * problem.
     */
    fun getMMRCampaignDomains(): List<String> {
        val domainsString = remoteConfig?.getString(mmrCampaignDomains) ?: ""
        if (domainsString.isEmpty()) return ArrayList()
        return try {
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(domainsString, type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun getPaymentConfigs(): String {
        return remoteConfig?.getString(androidPayments) ?: ""
    }

    /**
     * Uses a default TagUsers() when the key is empty or the JSON fails to parse, so callers never
     * receive null from a normal failure.
     */
    fun getTagUsers(): TagUsers {
        val param = remoteConfig?.getString(keyTagUser) ?: ""
        return try {
            if (param.isNotEmpty()) {
                val type = object : TypeToken<TagUsers>() {}.type
                Gson().fromJson(param, type)
            } else TagUsers()
        } catch (e: Exception) {
            TagUsers()
        }
    }

    /**
     * Uses a default PdpPairedUpsell() for an empty key or malformed JSON.
     */
    fun getPdpPairedUpsell(): PdpPairedUpsell {
        val param = remoteConfig?.getString(keyPdpPairedUpsell) ?: ""
        return try {
            if (param.isNotEmpty()) {
                Gson().fromJson(param, PdpPairedUpsell::class.java)
            } else PdpPairedUpsell()
        } catch (e: Exception) {
            PdpPairedUpsell()
        }
    }

    /**
     * Decides in order. First, a known storeType that is neither 3PR nor hybrid gives null, while
     * a null storeType skips this filter. Next it picks the popup or status-page text in the
     * current language. Last, only the status page falls back to the bundled default note. A popup
     * request with no configured text returns null.
     */
    fun getPilotStoreNoteMessage(
        storeId: String?,
        storeType: String? = null,
        usePopupMessage: Boolean = false
    ): String? {
        if (storeType != null &&
            !EdtStore.is3prStore(storeType) &&
            !EdtStore.isHybridStore(storeType)
        ) {
            return null
        }

        val config = getMdsStatusPilotStoreNote()
        val note = when {
            config == null -> null
            usePopupMessage -> {
                // Language is chosen through LanguageManager.isJp(): Japanese text when it is
                // true, English text otherwise.
                if (LanguageManager.isJp()) config.popupJp else config.popupEn
            }

            LanguageManager.isJp() -> config.statusPageJp
            else -> config.statusPageEn
        }

        if (!note.isNullOrEmpty()) return note
        if (usePopupMessage) return null
        // Can still be null if the application context is unavailable.
        return MyApplication.getContext()?.getString(R.string.mds_delivery_default_store_note)
    }

    fun getDeliveryDelayPopupConfig(): DeliveryDelayPopupConfig {
        // Before init() the parser receives "" and produces its own default. Validation is left
        // entirely to DeliveryDelayPopupConfig.fromJson.
        return DeliveryDelayPopupConfig.fromJson(remoteConfig?.getString(mdsPreAutoCancelPopupConfig) ?: "")
    }

    /**
     * Only a positive integer is accepted. Zero, negatives, non-numeric text and an empty key all
     * give 300, so "0" returns 300 and "450" returns 450.
     */
    fun getDeliveryStatusStoreToUserRouteThresholdMetersValue(): Int {
        val meters = remoteConfig?.getString(deliveryStatusStoreToUserRouteThresholdMeters) ?: ""
        if (meters.isNotEmpty()) {
            try {
                val value = meters.toInt()
                if (value > 0) {
                    return value
                }
            } catch (_: Exception) {
            }
        }
        return 300
    }

    private fun getThreePrStoreMenuPopup(): String {
        return remoteConfig?.getString("three_pr_store_menu_popup") ?: ""
    }

    /**
     * The key is read twice, once for the emptiness test and once for parsing. Empty or malformed
     * JSON gives null.
     */
    fun getDialogFor3prWaning(): DialogFor3prWarning? {
        return if (getThreePrStoreMenuPopup().isNotEmpty()) {
            try {
                val raw = getThreePrStoreMenuPopup()
                gson.fromJson(raw, DialogFor3prWarning::class.java)
            } catch (_: Exception) {
                null
            }

        } else {
            return null
        }
    }

    fun getGenericCouponButtons(): String {
        val ret = remoteConfig?.getString(keyCouponButtons)
        // Uses "mop_left_white" when the config is uninitialised or the value is empty.
        if (ret.isNullOrEmpty()) return "mop_left_white"
        return ret
    }

    /**
     * Expects a JSON array of StampCampaign objects. An empty key or malformed JSON gives an empty
     * list.
     */
    fun getStampCampaigns(): List<StampCampaign> {
        val listString = remoteConfig?.getString(keyStampCampaigns) ?: ""
        return try {
            if (listString.isNotEmpty()) {
                val type = object : TypeToken<List<StampCampaign>>() {}.type
                Gson().fromJson(listString, type)
            }
            else
                ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun getVLSTargetTag(): String {
        return remoteConfig?.getString(valueLunchStampTargetTag) ?: ""
    }

    fun getVLSStartDate(): String {
        return remoteConfig?.getString(valueLunchStampStart) ?: ""
    }

    fun getVLSEndDate(): String {
        return remoteConfig?.getString(valueLunchStampEnd) ?: ""
    }

    /**
     * Expects a JSON array of tag strings, with an empty list when the key is empty or unparsable.
     */
    fun getVLSParticipantTags(): List<String> {
        val listString = remoteConfig?.getString(valueLunchStampParticipantTags) ?: ""
        return try {
            if (listString.isNotEmpty()) {
                val type = object : TypeToken<List<String>>() {}.type
                Gson().fromJson(listString, type)
            }
            else
                ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Uses a default ValueLunchLabel() when the key is empty or the JSON cannot be parsed.
     */
    fun getValueLunchLabel(): ValueLunchLabel {
        val param = remoteConfig?.getString(keyValueLunchLabel) ?: ""
        return try {
            if (param.isNotEmpty()) {
                val type = object : TypeToken<ValueLunchLabel>() {}.type
                Gson().fromJson(param, type)
            } else ValueLunchLabel()
        } catch (e: Exception) {
            ValueLunchLabel()
        }
    }

    /**
     * Uses a default ConsentTagConfig() when the key is empty or the JSON cannot be parsed.
     */
    fun getConsentConfigures(): ConsentTagConfig {
        val configs = remoteConfig?.getString(consentConfigVersions) ?: ""
        return try {
            if (configs.isNotEmpty()) {
                val type = object : TypeToken<ConsentTagConfig>() {}.type
                Gson().fromJson(configs, type)
            }
            else
                ConsentTagConfig()
        } catch (e: Exception) {
            ConsentTagConfig()
        }
    }

    fun getDonationAtCheckout(): DonationAtCheckout {
        val param = remoteConfig?.getString(keyDonationAtCheckout) ?: ""
        return try {
            val type = object : TypeToken<DonationAtCheckout>() {}.type
            // There is no emptiness test before parsing. Gson returns null for empty input, and
            // the elvis operator turns that null into the default object.
            Gson().fromJson(param, type) ?: DonationAtCheckout()
        } catch (e: Exception) {
            DonationAtCheckout()
        }
    }

    fun getDonationThankYou(): DonationAtPickUp {
        val param = remoteConfig?.getString(keyDonationThankYou) ?: ""
        return try {
            val type = object : TypeToken<DonationAtPickUp>() {}.type
            // As in getDonationAtCheckout(), empty input gives null from Gson and then the default
            // DonationAtPickUp().
            Gson().fromJson(param, type) ?: DonationAtPickUp()
        } catch (e: Exception) {
            DonationAtPickUp()
        }
    }

    fun getRecommendNearByStore(): RecommendNearByStore {
        val nearByStore = remoteConfig?.getString(keyRecommendNearByStore) ?: ""
        return try {
            val type = object : TypeToken<RecommendNearByStore>() {}.type
            // Empty input gives null from Gson, which becomes a default RecommendNearByStore().
            Gson().fromJson(nearByStore, type) ?: RecommendNearByStore()
        } catch (e: Exception) {
            RecommendNearByStore()
        }
    }

    fun getServiceCircuitConfig(): ServiceCircuitConfig {
        val configString = remoteConfig?.getString(serviceCircuitConfig).orEmpty()
        if (configString.isEmpty()) return ServiceCircuitConfig()
        return try {
            // The elvis operator also catches JSON that Gson reads as null, such as the literal
            // "null".
            gson.fromJson(configString, ServiceCircuitConfig::class.java) ?: ServiceCircuitConfig()
        } catch (e: Exception) {
            ServiceCircuitConfig()
        }
    }

    fun getUpSellOnPdp(): Boolean {
        return remoteConfig?.getBoolean(keyUpSellOnPdp) ?: false
    }

    fun getInAppNotificationFirestoreCacheTime(): Long {
        // A missing key makes Firebase return 0, so the check below, and not the elvis default, is
        // what usually supplies 5. The elvis value only applies before init().
        val param = remoteConfig?.getLong(inAppNotificationFirestoreCacheTime) ?: 5L
        return if (param <= 0) 5L
        else param
    }

    fun getStoreFavoriteCacheTime(): Long {
        // Same pattern as the in-app notification cache time: 0, a negative value or an
        // uninitialised config gives 1800.
        val param = remoteConfig?.getLong(storeFavoriteIdsCacheTime) ?: 1800L
        return if (param <= 0) 1800L
        else param
    }
  
    /**
     * A JSON string array of domains. An empty key or malformed JSON gives an empty list.
     */
    fun getValidCampaignDomains(): List<String> {
        val campaignDomainsString = remoteConfig?.getString(validCampaignDomains) ?: ""
        if (campaignDomainsString.isEmpty()) return ArrayList()
        return try {
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(campaignDomainsString, type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Returns the immutable empty list when the key is empty or the JSON is malformed.
     */
    fun getBlockedCampaignUrls(): List<String> {
        val raw = remoteConfig?.getString(keyBlockedCampaignUrls).orEmpty()
        if (raw.isEmpty()) return listOf()
        return try {
            Gson().fromJson<List<String>>(raw, object : TypeToken<List<String>>() {}.type)
        } catch (_: Exception) {
            listOf()
        }
    }

    /**
     * Sets a minimum fetch interval of 0 so that every fetch reaches the server, and a 5-second
     * fetch timeout. setConfigSettingsAsync is not awaited, so a fetch started right after may run
     * before the settings apply.
     */
    fun init() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .setFetchTimeoutInSeconds(5)
            .build()
        remoteConfig?.setConfigSettingsAsync(configSettings)
    }

    /**
     * Has a side effect: each time the flag reads true it calls TrackUtil.setSecretSauce(), even
     * on repeated calls.
     */
    fun isEnableRecommendedCoupon(): Boolean {
        val ret = remoteConfig?.getBoolean(isEnableRecommendedCoupon) ?: false
        if (ret) {
            TrackUtil.setSecretSauce()
        }
        return ret
    }

    fun isMMRRestrictedMode(): Boolean {
        // Reads false when the restricted-mode JSON is missing or cannot be parsed.
        return getMmrRestrictedConfig()?.enable ?: false
    }

    fun isStampCampaignExist(): Boolean {
        // Checks where the value came from rather than what it contains. It is true only when the
        // value comes from the fetched and activated server config, not from a default or static
        // value.
        val value = remoteConfig?.getValue(keyStampCampaigns)
        return value != null && value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
    }

    /**
     * Runs the same two-stage fetch as fetch(), but it leaves isFetched unchanged and posts no
     * RemoteConfigFetchCompleteEvent. Only the caller's callback learns of the result.
     */
    fun rawFetch(completed: (Exception?) -> Unit) {
        try {
            if (remoteConfig == null) {
                init()
            }
            remoteConfig?.fetch(0)?.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("RC fetch error", task.exception))
                    completed(task.exception ?: Exception("fetch failed"))
                } else {
                    remoteConfig?.fetchAndActivate()?.addOnCompleteListener {
                        completed(null)
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "RC fetch error",
                    e.cause ?: e
                )
            )
        }
    }

    fun skipCheckDayPart(): Boolean {
        return remoteConfig?.getBoolean(checkoutSkipDayPart) ?: false
    }

    fun skipCouponCategoriesChange(): Boolean {
        return remoteConfig?.getBoolean(skipCouponCategoriesChange) ?: false
    }

    fun skipDTAlert(): Boolean {
        return remoteConfig?.getBoolean(skipDTAlert) ?: false
    }

    /**
     * Returns the raw JSON text described at the key's declaration, or "" when it is unset.
     * Parsing the months and minutes is left to the caller.
     */
    fun getDPointValidPeriod(): String {
        return remoteConfig?.getString(dPointValidPeriod) ?: ""
    }

    fun isRevertInit(): Boolean {
        return remoteConfig?.getBoolean(revertInit) ?: false
    }

    fun skipEvents(): Boolean {
        return remoteConfig?.getBoolean(skipEvents) ?: false
    }

    fun skipOfferChange(): Boolean {
        return remoteConfig?.getBoolean(skipOfferChange) ?: false
    }

    fun skipNotificationChange(): Boolean {
        return remoteConfig?.getBoolean(skipNotificationChange) ?: false
    }

    fun skipOpenPayPay(): Boolean {
        return remoteConfig?.getBoolean(skipOpenPayPay) ?: false
    }

    fun skipQrcodeScanGo(): Boolean {
        return remoteConfig?.getBoolean(skipQrcodeScanGo) ?: false
    }

    fun skipPayPay(): Boolean {
        return remoteConfig?.getBoolean(skipPayPay) ?: false
    }

    fun skipPerformance(): Boolean {
        return remoteConfig?.getBoolean(skipPerformance) ?: false
    }

    fun getSkipResetApp(): Boolean {
        return remoteConfig?.getBoolean(keySkipResetApp) ?: false
    }

    fun skipUniversalLinks(): Boolean {
        return remoteConfig?.getBoolean(skipUniversalLinks) ?: false
    }

    fun skipLorrovia(): Boolean {
        return remoteConfig?.getBoolean(skipLorrovia) ?: false
    }
    @SuppressLint("CheckResult")
    fun startTimer() {
        // Emits for the first time one hour after subscribing, then every hour on the IO
        // scheduler. Each tick runs fetch() with an empty callback, so each tick also sets
        // isFetched and posts the completion event.
        Observable.interval(60 * 60, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { timerDisposable = it }
            .subscribe {
                fetch {}
            }
    }

    fun stopTimer() {
        // Disposes only the most recently stored subscription. After a call it is safe to call
        // this again.
        timerDisposable?.dispose()
    }

    fun validWebviewDomains(): List<String> {
        // Expects a JSON array of domain strings. An empty key or malformed JSON gives an empty
        // list.
        val webviewDomainsString = remoteConfig?.getString(validWebviewDomains) ?: ""
        if (webviewDomainsString.isEmpty()) return ArrayList()
        return try {
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(webviewDomainsString, type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun isShowGenericCartBanner(): Boolean {
        val ret = remoteConfig?.getString(keyGenericMenuMopBanner) ?: ""
        // Needs an exact, case-sensitive match with "cart_icon". Any other value, or an empty one,
        // hides the banner.
        return ret == "cart_icon"
    }

}
