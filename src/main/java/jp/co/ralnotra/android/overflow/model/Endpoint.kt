package jp.co.ralnotra.android.overflow.model

import jp.co.ralnotra.android.overflow.utils.OverFlowCache

/**
 * Base URLs of the order back end (wmop), the CLR, loyalty and MMR services, for the environment
 * stored by OverFlowCache. Every base hangs under one root, which is a setting: the system
 * property "endpoint.root" (for example a local replacement server) or, when unset, the
 * environment's default host. Bases used as a Retrofit base URL end with "/"; the others are
 * joined with "/" by their callers.
 */
object Endpoint {

    enum class Environment { test, stg, prod }

    const val ROOT_PROPERTY = "endpoint.root"

    /** A setting for the CLR service's own base (for example a local replacement server), else under the root. */
    const val CLR_PROPERTY = "endpoint.clr"

    @JvmStatic
    fun getCurrent(): Environment = OverFlowCache.overflowEndpoint

    private val root: String
        get() = System.getProperty(ROOT_PROPERTY)?.let { if (it.endsWith("/")) it else "$it/" }
            ?: when (getCurrent()) {
                Environment.test -> "https://test.wmop.example/"
                Environment.stg -> "https://stg.wmop.example/"
                Environment.prod -> "https://wmop.example/"
            }

    val dir get() = root + "dir/"
    val addr get() = root + "addr/"
    val adms get() = root + "adms/"
    val anyCarry get() = root + "anycarry/"
    val clrService get() = System.getProperty(CLR_PROPERTY) ?: (root + "clr/")
    val coupon get() = root + "coupon/"
    val reservationSlots get() = root + "resv/"
    val tag get() = root + "tag/"
    val user get() = root + "user/"
    val userCoupon get() = root + "usercoupon/"
    val userPrefs get() = root + "prefs/"
    val vlsc get() = root + "vlsc/"
    val zipCode get() = root + "zipcode/"
    val plxLoyalty get() = root + "loyalty/"
    val pay get() = root + "pay"
    val orderHistory get() = root + "ord"
    val mmrCat get() = root + "mmrcat"
    val mmrOrd get() = root + "mmrord"
    val mmrMenu get() = root + "mmrmenu"
    val mmrConsent get() = root + "consent"

    @get:JvmName("mmrTermsUrl")
    val mmrTerms get() = root + "mmr/terms.html"

    @get:JvmName("mmrLearnMoreUrl")
    val mmrLearnMore get() = root + "mmr/learn-more.html"

    @JvmStatic
    fun getMmrTerms(): String = mmrTerms

    @JvmStatic
    fun getMmrLearnMore(): String = mmrLearnMore

    @JvmStatic
    fun getGachaGameUrl(): String = root + "mmr/gacha.html"

    /** Client id under which the user service exchanges the CRM auth code. */
    @get:JvmName("userAuthCodeClientId")
    val userAuthCode get() = System.getProperty("endpoint.userAuthCode") ?: "wmop-user"

    @JvmStatic
    fun getUserAuthCode(): String = userAuthCode

    /** The loyalty platform's merchant and the MMR programme's card, settings with plain defaults. */
    @get:JvmName("merchantIdSetting")
    val merchantID: Int get() = Integer.getInteger("endpoint.merchantID", 1)

    @JvmStatic
    fun getMerchantID(): Int = merchantID

    val mmrCardID: Int get() = Integer.getInteger("endpoint.mmrCardID", 1)
}
