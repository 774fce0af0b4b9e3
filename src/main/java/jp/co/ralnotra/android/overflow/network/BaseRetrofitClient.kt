/*
 * Shares one OkHttp and Retrofit setup among the endpoint clients. Each getJsonService or
 * getService call builds a new OkHttpClient through the client getter, chaining BASIC logging, the
 * common header interceptor and then whatever the subclass adds in handleBuilder. The common
 * interceptor stamps language, platform, app version and device headers on every request, and adds
 * the WMop bearer token only when the subclass has set needsAccessToken. Subclasses choose Gson or
 * protobuf-plus-scalars conversion by which getter they call.
 */
package jp.co.ralnotra.android.overflow.network

import android.os.Build
import com.google.protobuf.ExtensionRegistryLite
import jp.co.ralnotra.android.cache.TokenCache
import jp.co.ralnotra.android.overflow.model.OtherConst
import jp.co.ralnotra.android.overflow.utils.addUserAgent
import jp.co.ralnotra.android.util.LanguageManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

abstract class BaseRetrofitClient {

    companion object {
        private const val TIME_OUT = 10
    }

    /**
     * Read at request time, not when the interceptor is built, so setting it in a subclass init
     * block still takes effect.
     */
    var needsAccessToken = false

    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    private val headerInterceptor = Interceptor { chain ->
        val newBuilder = chain.request().newBuilder()

        // wmopTokenをheaderに追加
        if (needsAccessToken) {
            // No cached token, or an empty one, leaves the request without an Authorization header
            // rather than sending an empty bearer value.
            TokenCache.getWMopToken()?.let {
                if (it.token.isNotEmpty()) {
                    newBuilder.addHeader("Authorization", "Bearer ${it.token}")
                }
            }
        }

        // 言語設定をheaderに追加
        if (!LanguageManager.isEnglish()) {
            newBuilder.addHeader("Accept-Language", "ja")
        } else {
            newBuilder.addHeader("Accept-Language", "en")
        }

        // fbInstanceIdをheaderに追加
        OtherConst.fbInstanceId?.let { newBuilder.addHeader("x-fb-instance-id", it) }
        newBuilder.addHeader("x-wmop-platform", "android")
        newBuilder.addHeader("x-wmop-bundle-id", "jp.co.ralnotra.android")
        newBuilder.addHeader("x-wmop-app-version", "5.5.70(1389)(550070)")
        newBuilder.addHeader("x-wmop-platform-version", "${Build.BRAND}-${Build.MODEL}-${Build.VERSION.RELEASE}")

        newBuilder.addUserAgent()
        chain.proceed(newBuilder.build())
    }

    private val client: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
            val interceptor = HttpLoggingInterceptor()
            // BASIC logs only request and response lines, so header values such as tokens are not
            // written to the log.
            interceptor.level = HttpLoggingInterceptor.Level.BASIC

            builder
                .addInterceptor(interceptor)
                .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            builder.addInterceptor(headerInterceptor)
            // Runs after the common interceptor is added, so subclass interceptors see the request
            // with the shared headers already set.
            handleBuilder(builder)
            return builder.build()
        }

    fun <S> getJsonService(serviceClass: Class<S>, baseUrl: String): S {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }

    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        val extensionRegistryLite = ExtensionRegistryLite.newInstance()

        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(ProtoConverterFactory.createWithRegistry(extensionRegistryLite))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }
}
