/*
 * Creates LoyaltyService against the fixed Endpoint.plxLoyalty URL on first access. Because it is
 * lazy rather than memoized, later configuration generation changes never rebuild it.
 */
package jp.co.ralnotra.android.network.newvmob.clients

import jp.co.ralnotra.android.network.newvmob.services.LoyaltyService
import jp.co.ralnotra.android.overflow.model.Endpoint
import okhttp3.OkHttpClient

/**
 * Loyalty Retrofit client, based on Endpoint.plxLoyalty. Built once, lazily.
 */
object LoyaltyClient : BaseVmobRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) { }

    val service: LoyaltyService by lazy { getJsonService(LoyaltyService::class.java, Endpoint.plxLoyalty) }
}
