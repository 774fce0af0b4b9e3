/*
 * Offers two services from one base client: a Gson ApiService on Endpoint.dir and a protobuf
 * WMopService on Endpoint.coupon, neither sending the WMop token.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.network.mop.ApiService
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.WMopService
import okhttp3.OkHttpClient

/**
 * Endpoint.coupon
 */
object CouponClient : BaseRetrofitClient() {
    override fun handleBuilder(builder: OkHttpClient.Builder) = Unit

    val service: ApiService by lazy { getJsonService(ApiService::class.java, Endpoint.dir) }
    val protoService: WMopService by lazy { getService(WMopService::class.java, Endpoint.coupon) }
}
