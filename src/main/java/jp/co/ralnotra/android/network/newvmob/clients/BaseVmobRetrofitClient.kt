/*
 * Builds each Retrofit service over its own new OkHttpClient, shaped by hooks that subclasses
 * override to drop proactive refresh or the 401 authenticator and to adjust the builder last.
 * ServiceMemo caches a service per configuration generation and rebuilds it under a lock from a
 * consistent config snapshot when the generation moves.
 */
package jp.co.ralnotra.android.network.newvmob.clients

import co.braviria.sdk.network.AccessTokenUtils
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.network.newvmob.VmobConfigStore
import jp.co.ralnotra.android.network.newvmob.VmobUrlFactory
import jp.co.ralnotra.android.network.newvmob.auth.VmobTokenAuthenticator
import jp.co.ralnotra.android.network.newvmob.auth.VmobTokenManager
import jp.co.ralnotra.android.network.newvmob.interceptors.HeaderInterceptor
import jp.co.ralnotra.android.network.newvmob.interceptors.ProactiveRefreshInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseVmobRetrofitClient {

    companion object {
        private const val BUSINESS_CALL_TIMEOUT_SECONDS = 60L

        // Headers whose values are never written by the logging interceptor.
        private val REDACTED_HEADERS = listOf(
            "Authorization",
            "refreshToken",
            "x-vmob-authorization"
        )
    }

    // Shared call stack: redacted logging, optional proactive refresh, header interceptor,
    // optional 401 authenticator.
    private fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        REDACTED_HEADERS.forEach { logging.redactHeader(it) }
        logging.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(logging)

        // Application interceptors run in the order added, so logging sees each request before the
        // proactive refresh and header interceptors alter it.
        if (useProactiveRefresh()) builder.addInterceptor(ProactiveRefreshInterceptor())
        builder.addInterceptor(getHeaderInterceptor())

        // OkHttp consults the authenticator only after a 401 response; the !! below throws if
        // AccessTokenUtils has no instance when the client is built.
        if (useTokenAuthenticator()) {
            // The token manager wraps the same AccessTokenUtils instance as the authenticator.
            val delegate = AccessTokenUtils.getInstance()!!
            builder.authenticator(VmobTokenAuthenticator(delegate, VmobTokenManager(delegate)))
        }
        builder.callTimeout(BUSINESS_CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)

        // Called after the default timeout is set, so an override such as VmobRefreshClient's
        // 15-second timeout replaces the 60-second one.
        handleBuilder(builder)
        return builder.build()
    }

    protected open fun getHeaderInterceptor(): Interceptor = HeaderInterceptor()

    protected open fun useProactiveRefresh(): Boolean = true
    protected open fun useTokenAuthenticator(): Boolean = true

    protected open fun carriesCredentials(): Boolean = false
    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    // Caches the built service per configuration generation and rebuilds it once the
    // generation changes.
    protected inner class ServiceMemo<S>(
        private val serviceClass: Class<S>,
        private val baseUrlFor: (VmobUrlFactory) -> String
    ) {
        // Pairs a generation with the service built for it; volatile so the unlocked fast path in
        // service sees a fully published pair.
        @Volatile private var memo: Pair<Int, S>? = null
        private val rebuildLock = Any()

        val service: S
            get() {
                val gen = VmobConfigStore.generation()
                memo?.let { if (it.first == gen) return it.second }
                synchronized(rebuildLock) {
                    // Reads config and generation together, so the stored generation always
                    // matches the URL used. For example, with memo at 3 and two callers seeing 4,
                    // the first builds and stores 4, and the second finds 4 here and returns it.
                    val (config, g2) = VmobConfigStore.snapshot()
                    memo?.let { if (it.first == g2) return it.second }
                    // Each rebuild goes through getJsonService, so it also creates a new
                    // OkHttpClient with a fresh interceptor stack.
                    val built = getJsonService(serviceClass, baseUrlFor(VmobUrlFactory(config)))
                    memo = g2 to built
                    return built
                }
            }
    }

    protected fun <S> memoizedService(
        serviceClass: Class<S>,
        baseUrlFor: (VmobUrlFactory) -> String
    ): ServiceMemo<S> = ServiceMemo(serviceClass, baseUrlFor)

    // JSON client
    fun <S> getJsonService(serviceClass: Class<S>, baseUrl: String): S {
        return Retrofit.Builder()
            .client(getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl).build().create(
            serviceClass)
    }
}
