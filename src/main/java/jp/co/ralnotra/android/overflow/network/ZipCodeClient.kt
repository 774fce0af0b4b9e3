/*
 * Singleton giving a WMopService for Endpoint.zipCode, created by getService on first access.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.WMopService
import okhttp3.OkHttpClient

object ZipCodeClient: BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    val service: WMopService by lazy {
            getService(WMopService::class.java, Endpoint.zipCode)
        }

    /**
     * Runs when the object is first initialized, so the flag is set before service is read.
     */
    init {
        needsAccessToken = true
    }
}
