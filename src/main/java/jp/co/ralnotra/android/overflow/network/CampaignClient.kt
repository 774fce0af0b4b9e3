/*
 * Lazily builds the service against the verification endpoint on first use, leaves the OkHttp
 * builder unchanged, and sets the access-token flag when the object is created, before any service
 * use.
 */
package jp.co.ralnotra.android.overflow.network

import jp.co.ralnotra.android.overflow.model.CampaignConst
import jp.co.ralnotra.android.wmop.network.WMopService
import okhttp3.OkHttpClient

object CampaignClient: BaseRetrofitClient() {

    val service: WMopService by lazy { getService(WMopService::class.java, CampaignConst.VerifyPlxAccessTokenAPI) }

    override fun handleBuilder(builder: OkHttpClient.Builder) {

    }

    init {
        needsAccessToken = true
    }
}
