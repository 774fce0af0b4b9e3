/*
 * Exposes a lazily built WMopService for Endpoint.vlsc, with needsAccessToken enabled before the
 * service exists.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.WMopService
import okhttp3.OkHttpClient

/**
 * Network wrapper for VLSC API, to manage credit cards
 */
object VlscCreditCardClient : BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    /**
     * The lazy delegate makes later reads reuse the same instance.
     */
    val service: WMopService by lazy {
            getService(WMopService::class.java, Endpoint.vlsc)
        }

    init {
        needsAccessToken = true
    }
}
