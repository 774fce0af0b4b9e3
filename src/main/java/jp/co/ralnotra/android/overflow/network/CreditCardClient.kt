/*
 * Provides a lazy protobuf WMopService on Endpoint.dir with needsAccessToken set, so calls carry
 * the cached WMop bearer token when one exists.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.WMopService
import okhttp3.OkHttpClient

/**
 * Endpoint.dir
 */
object CreditCardClient : BaseRetrofitClient() {
    init {
        needsAccessToken = true
    }

    override fun handleBuilder(builder: OkHttpClient.Builder) = Unit

    val service: WMopService by lazy { getService(WMopService::class.java, Endpoint.dir) }
}
