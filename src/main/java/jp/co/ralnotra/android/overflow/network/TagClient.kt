/*
 * Exposes a WMopService for Endpoint.tag, created by getService on first access.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.WMopService
import okhttp3.OkHttpClient

/**
 * Wrapper of the tag API.
 */
object TagClient : BaseRetrofitClient() {

    /**
     * Leaves the OkHttp builder unchanged.
     */
    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    val service: WMopService by lazy {
            getService(WMopService::class.java, Endpoint.tag)
        }

    /**
     * Runs at object creation, before any access to the lazy service.
     */
    init {
        needsAccessToken = true
    }
}
