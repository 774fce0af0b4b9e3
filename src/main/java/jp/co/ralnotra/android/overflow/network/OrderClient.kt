/*
 * Singleton giving a lazily built WMopService for Endpoint.dir, with needsAccessToken set first.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.WMopService
import okhttp3.OkHttpClient

object OrderClient : BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    /**
     * Created on first access, so the init flag below is already set.
     */
    val service: WMopService by lazy {
        getService(WMopService::class.java, Endpoint.dir)
    }

    init {
        needsAccessToken = true
    }

}
