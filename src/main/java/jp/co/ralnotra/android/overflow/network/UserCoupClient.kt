/*
 * Exposes a WMopService for Endpoint.userCoupon, built by getService on the first read of service.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.WMopService
import okhttp3.OkHttpClient

/**
 * Wrapper of the user coupon API.
 */
object UserCoupClient: BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    val service: WMopService by lazy {
            getService(WMopService::class.java, Endpoint.userCoupon)
        }

    /**
     * Set during object initialization, ahead of any service access.
     */
    init {
        needsAccessToken = true
    }
}
