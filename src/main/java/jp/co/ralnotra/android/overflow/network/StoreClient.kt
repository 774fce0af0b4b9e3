/*
 * Singleton giving a lazily built WMopService for Endpoint.dir; needsAccessToken is never assigned
 * here, so the base default applies.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.WMopService
import okhttp3.OkHttpClient

object StoreClient : BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    val service: WMopService by lazy {
        getService(WMopService::class.java, Endpoint.dir)
    }
}
