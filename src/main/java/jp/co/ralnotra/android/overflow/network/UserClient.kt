/*
 * Exposes a lazily created WMopService for Endpoint.user.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.WMopService
import okhttp3.OkHttpClient

/**
 * Wrapper of the user API.
 */
object UserClient : BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    val service: WMopService by lazy {
            getService(WMopService::class.java, Endpoint.user)
        }

    /**
     * Explicitly false, set at object creation before the lazy service can be built.
     */
    init {
        needsAccessToken = false
    }
}
