/*
 * Builds a JSON ApiService for Endpoint.anyCarry whose OkHttp stack adds an AnyCarry bearer token
 * and an API key to every request, after the shared base headers.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.main.SecretKeys
import jp.co.ralnotra.android.mds.AnyCarryMgr
import jp.co.ralnotra.android.network.mop.ApiService
import jp.co.ralnotra.android.overflow.model.Endpoint
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Endpoint.anyCarry
 */
object AnyCarryClient : BaseRetrofitClient() {
    /**
     * Called only when the lazy service first builds its client, so anyCarryHeaderInterceptor is
     * already initialized by then.
     */
    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(anyCarryHeaderInterceptor)
    }

    val anyCarryHeaderInterceptor = Interceptor { chain ->
        chain.request().newBuilder().apply {
            addHeader("Authorization", "Bearer ${AnyCarryMgr.getToken()}")
            addHeader("x-api-key", SecretKeys.anyCarryApiKey)
        }.run {
            chain.proceed(build())
        }
    }

    val service: ApiService by lazy { getJsonService(ApiService::class.java, Endpoint.anyCarry) }
}
