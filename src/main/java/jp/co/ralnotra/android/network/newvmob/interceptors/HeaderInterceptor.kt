/*
 * Adds device, locale, location, app and auth headers to each outgoing request before passing it
 * down the OkHttp chain. intercept gathers values from Android system services and SDK singletons.
 * When the request carries RequestMetaData, it calls processAuthorization to pick Authorization
 * and refreshToken values from AccessTokenUtils, and these replace any header of the same name.
 * Several values are sent twice, under x-vmob and x-dorreria names. The request is rebuilt through
 * a builder, so the incoming request object itself is not changed.
 */
package jp.co.ralnotra.android.network.newvmob.interceptors

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import co.braviria.sdk.VMob
import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.configuration.ConfigurationUtils
import co.braviria.sdk.location.model.LocaleFormatter
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.util.ContextUtils
import co.braviria.sdk.util.DateTimeUtils
import co.braviria.sdk.util.Utils
import jp.co.ralnotra.android.network.newvmob.model.RequestMetaData
import jp.co.ralnotra.android.overflow.utils.addUserAgent
import jp.co.ralnotra.android.util.NetworkUtil
import okhttp3.Interceptor
import java.io.IOException
import java.util.TimeZone

/**
 * Interceptor used to add necessary header params in every network call
 */
class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val requestBuilder = chain.request().newBuilder()
        // The !! needs a device id; with none, intercept throws before anything is sent.
        val uid = Utils.getEncryptedDeviceId()!!
        requestBuilder.addHeader("x-vmob-uid", uid)
        // The same id is sent under both the vmob and dorreria header names.
        requestBuilder.addHeader("x-dorreria-uid", uid)
        requestBuilder.addHeader("x-dorreria-client", "app")

        // For example, brand "acme" and model "X1" give "acme X1".
        val deviceModelName = Build.BRAND + " " + Build.MODEL
        requestBuilder.addHeader("x-vmob-device", deviceModelName)

        requestBuilder.addHeader("x-vmob-device_type", "a")

        val context = ContextUtils.getAppContext()!!
        requestBuilder.addHeader("x-vmob-device_network_type", NetworkUtil.getNetworkType(context))

        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Width comes first, so a 1080 by 2340 pixel display gives "1080x2340".
        requestBuilder.addHeader(
            "x-vmob-device_screen_resolution",
            displayMetrics.widthPixels.toString() + "x" + displayMetrics.heightPixels.toString()
        )

        val timezoneOffset = DateTimeUtils.getTimeZoneOffset()
        requestBuilder.addHeader("x-vmob-device_utc_offset", timezoneOffset)

        //Read the application version code
        var appVersionCode: String? = null
        // A failed package lookup is swallowed, and the version header is left out rather than
        // failing the request.
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            appVersionCode = pInfo.versionCode.toString()
        } catch (e: Exception) {
        }
        if (appVersionCode != null) {
            requestBuilder.addHeader("x-vmob-application_version", appVersionCode)
        }

        val deviceOsVersion = Build.VERSION.RELEASE
        requestBuilder.addHeader("x-vmob-device_os_version", deviceOsVersion)

        val telMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var mobileOperator = telMgr.networkOperatorName
        // An empty or null operator name is sent as "none", so this header always has a value.
        if (TextUtils.isEmpty(mobileOperator)) {
            mobileOperator = "none"
        }
        requestBuilder.addHeader("x-vmob-mobile_operator", mobileOperator!!)

        val location = VMob.getInstance().locationManager.lastLocation
        // Without a last known location, both header families still go out with empty values, and
        // no accuracy header is added.
        if (location == null) {
            requestBuilder.addHeader("x-vmob-location_latitude", "")
            requestBuilder.addHeader("x-vmob-location_longitude", "")
            requestBuilder.addHeader("x-dorreria-location-latitude", "")
            requestBuilder.addHeader("x-dorreria-location-longitude", "")
        } else {
            val latitude = location.latitude
            val longitude = location.longitude
            requestBuilder.addHeader("x-vmob-location_latitude", latitude.toString())
            requestBuilder.addHeader("x-vmob-location_longitude", longitude.toString())
            requestBuilder.addHeader("x-vmob-location_accuracy", location.accuracy.toString())
            requestBuilder.addHeader("x-dorreria-location-latitude", latitude.toString())
            requestBuilder.addHeader("x-dorreria-location-longitude", longitude.toString())
        }

        val timezoneId = TimeZone.getDefault().id!!
        requestBuilder.addHeader("x-vmob-device_timezone_id", timezoneId)
        requestBuilder.addHeader("x-dorreria-timezone-id", timezoneId)

        val acceptLanguage = LocaleFormatter("Current-Accept-Language").getCurrentAcceptLanguage()
        requestBuilder.addHeader("Accept-Language", acceptLanguage)
        requestBuilder.addHeader("Accept", "application/json")

        val costCenterHeader = ConfigurationUtils.getVmobCostCenterHeader()
        requestBuilder.addHeader("x-vmob-cost-center", costCenterHeader)

        val vmobAuthorizationKey = ConfigurationUtils.getAuthKey()
        // The authorization key is optional; with none, the header is omitted.
        if (vmobAuthorizationKey != null) {
            requestBuilder.addHeader(HEADER_VMOB_AUTHORIZATION, vmobAuthorizationKey)
        }

        // Metadata is read from the incoming request, not the builder, so the headers added above
        // do not affect it.
        val request = chain.request()
        val requestMetaData = RequestMetaData.fromRequest(request)
        if (null != requestMetaData) {
            // Removing before adding makes each auth header replace any earlier one of the same
            // name instead of being sent twice.
            for (header in processAuthorization(requestMetaData).entries) {
                requestBuilder.removeHeader(header.key)
                requestBuilder.addHeader(header.key, header.value)
            }
        }

        // This header is always sent, with an empty value.
        requestBuilder.addHeader("True-Client-IP", "")

        /* User Agent*/
        requestBuilder.addUserAgent()

        return chain.proceed(requestBuilder.build())
    }

    companion object {
        const val HEADER_VMOB_AUTHORIZATION = "x-vmob-authorization"

        /**
         * Method used to process the authorization details for each call
         */
        fun processAuthorization(requestMetaData: RequestMetaData): Map<String, String> {
            // LinkedHashMap keeps insertion order, so Authorization is applied before
            // refreshToken. The map is empty when neither flag is set or no header is found.
            val headerComponents: MutableMap<String, String> = LinkedHashMap()
            val instance: AccessTokenUtils = AccessTokenUtils.getInstance()

            val requestAuthenticationType = requestMetaData.authenticationType
            val needsAccessToken = requestMetaData.needAccessToken
            val needsRefreshToken = requestMetaData.needRefreshToken

            if (needsAccessToken) {
                // ACTIVITY requests use the activity JWT token's header; every other type asks
                // AccessTokenUtils by type.
                val authorizationHeader =
                    if (requestAuthenticationType === RequestAuthenticationType.ACTIVITY)
                        instance.activityJWTToken?.authorizationHeader
                    else
                        instance.getAuthenticationHeaderForRequestType(requestAuthenticationType)
                // A null header is skipped, so the request goes on without Authorization rather
                // than failing here.
                if (authorizationHeader != null) {
                    headerComponents["Authorization"] = authorizationHeader
                }
            }
            if (needsRefreshToken) {
                val refreshTokenHeader = instance.getRefreshTokenHeader(requestAuthenticationType)
                if (refreshTokenHeader != null) {
                    headerComponents["refreshToken"] = refreshTokenHeader
                }
            }
            return headerComponents
        }
    }
}
