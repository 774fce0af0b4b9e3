/*
 * Builds OkHttp clients for the app's API calls. Each client runs, in this order, the optional
 * header interceptor, a body-level logger and MopTimeoutInterceptor, so per-request timeout
 * headers override the defaults set from timeOut.
 */
package jp.co.ralnotra.android.network.mop

import android.os.Build

import com.dorreria.orderandpay.sdk.DorreriaOrderPay

import java.util.concurrent.TimeUnit

import jp.co.ralnotra.android.network.MopTimeoutInterceptor
import jp.co.ralnotra.android.overflow.utils.addUserAgent
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.ProductManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ApiConfig {

    /**
     * Logs full request and response bodies, but the callback discards every message.
     */
    val logger = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
    }).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    @Suppress("SimplifiableIfExpression")
    val headerInterceptor = Interceptor { chain ->
        val orig = chain.request()
        val builder = orig.newBuilder()
        val authentication = DorreriaOrderPay.sharedInstance().configurationProvider.authentication

        // A null or empty token becomes "", and then no Authorization header is added.
        var token = authentication?.token
        if (token.isNullOrEmpty()) token = ""
        if (token.isNotEmpty()) {
            builder.addHeader("Authorization", "bearer $token")
        }
        if (!LanguageManager.isEnglish()) {
            builder.addHeader("Accept-Language","ja")
        }

        // Always added, with an empty value when no expiry date is cached.
        builder.addHeader(
            "x-mop-session-token", ProductManager.getCacheMaintenanceLimitExpireDate() ?: ""
        )

        val units = Build.BRAND + "-" + Build.MODEL
        builder.addHeader("x-mop-platform", "android")
        builder.addHeader("x-mop-bundle-id", "jp.co.ralnotra.android")
        builder.addHeader("x-mop-app-version", "5.5.70(1389)(550070)")
        // E.g. brand "google", model "Pixel 7" and release "14" give "google-Pixel 7-14".
        builder.addHeader("x-mop-platform-version", units + "-" + Build.VERSION.RELEASE)
        builder.addUserAgent()

        chain.proceed(builder.build())
    }

    /**
     * timeOut is in seconds and sets all three timeouts; with the default 10,
     * MopTimeoutInterceptor sees 10000 ms unless a header overrides it.
     */
    fun configOkHttp(isNeedHeader: Boolean = true, timeOut: Long = 10): OkHttpClient {
        val builder = OkHttpClient.Builder()
        if (isNeedHeader)
            builder.addInterceptor(headerInterceptor)
        builder.addInterceptor(logger)
        builder.connectTimeout(timeOut, TimeUnit.SECONDS)
        builder.readTimeout(timeOut, TimeUnit.SECONDS)
        builder.writeTimeout(timeOut, TimeUnit.SECONDS)
        builder.addInterceptor(MopTimeoutInterceptor())

        return builder.build()
    }
}
