/*
 * Builds a standalone Retrofit service for Endpoint.clrService that does not use the shared base
 * client. Its single interceptor puts a consumer token from the SDK, the language, encrypted
 * device and user identifiers, app and device versions and a cached session value into headers on
 * every request, skipping any that come back null. The OkHttpClient is built once, lazily, with
 * 30-second connect, read and write timeouts; responses are parsed with Gson and exposed through
 * RxJava2 adapters.
 */
package jp.co.ralnotra.android.overflow.network

import android.os.Build
import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.util.Utils
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.network.service.CLRService
import jp.co.ralnotra.android.util.CipherManager
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.util.LanguageManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Endpoint.clrService
 */
object CLRRetrofitClient {
    private const val TIME_OUT = 30L

    private val clrHeaderInterceptor = Interceptor { chain ->
        val newBuilder = chain.request().newBuilder()

        // set header Authorization
        AccessTokenUtils
            .getInstance()
            .getAuthenticationHeaderForRequestType(RequestAuthenticationType.CONSUMER)
            ?.let {
                // Strips any existing prefix first, so both "abc" and "Bearer abc" become "Bearer
                // abc".
                newBuilder.addHeader("Authorization", "Bearer ${it.replace("Bearer ", "")}")
            }

        // set header Accept-Language
        val langCode = if (LanguageManager.isEnglish()) "en" else Locale.getDefault().language
        newBuilder.addHeader("Accept-Language", langCode)

        // set header x-vmob-uid
        Utils.getEncryptedDeviceId()?.let {
            // Skipped when the SDK cannot supply an encrypted device id.
            newBuilder.addHeader("x-vmob-uid", it)
        }

        // set header x-dorreria-uid
        generateDorreriaUID()?.let {
            newBuilder.addHeader("x-dorreria-uid", it)
        }

        // set header x-mop
        newBuilder.addHeader("x-mop-platform", "android")
        newBuilder.addHeader("x-mop-app-version", "5.5.70(1389)(550070)")
        newBuilder.addHeader("x-mop-platform-version", "${Build.BRAND}-${Build.MODEL}-${Build.VERSION.RELEASE}")

        // set header x-mop-session-token
        ProductManager.getCacheMaintenanceLimitExpireDate()?.let {
            newBuilder.addHeader("x-mop-session-token", it)
        }

        // set header x-dorreria-timezone-id
        newBuilder.addHeader("x-dorreria-timezone-id", "Asia/Tokyo")

        chain.proceed(newBuilder.build())
    }

    /**
     * Encrypts the user's email, or a random UUID when no email is stored; any exception yields
     * null and the header is omitted.
     */
    private fun generateDorreriaUID(): String? {
        return try {
            var email = ContentsManager.Preference.getUserConfig()?.email

            // isNullOrEmpty also covers a missing user config, whose email then reads as null.
            if (email.isNullOrEmpty()) {
                email = UUID.randomUUID().toString()
            }
            val k = MyApplication.getContext().resources.getString(R.string.vmob_auth_key)
            // Takes bytes 8 to 23 of the 32-byte SHA-256 digest, giving a 16-byte IV.
            val ivHex = CipherManager.getSha256(k).copyOfRange(8, 24)
            val kHex = CipherManager.getMd5(k)
            CipherManager.encrypt(ivHex, kHex, email.toByteArray())
        } catch (e: Exception) {
            null
        }
    }

    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        builder
            .addInterceptor(interceptor)
            .addInterceptor(clrHeaderInterceptor)
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.build()
    }

    val service: CLRService by lazy {
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(Endpoint.clrService)
            .build()
            .create(CLRService::class.java)
    }
}
