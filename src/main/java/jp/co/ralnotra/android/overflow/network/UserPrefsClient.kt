/*
 * Exposes a WMopService for Endpoint.userPrefs with needsAccessToken enabled; the service is built
 * once, on first access.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.WMopService
import okhttp3.OkHttpClient

/**
 * Wrapper of the user preferences API.
 */
object UserPrefsClient : BaseRetrofitClient() {

    /**
     * Empty override, so the OkHttp builder gets no extra configuration here.
     */
    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    val service: WMopService by lazy {
            getService(WMopService::class.java, Endpoint.userPrefs)
        }

    init {
        needsAccessToken = true
    }
}
