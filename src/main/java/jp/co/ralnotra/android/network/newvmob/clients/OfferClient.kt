/*
 * Exposes OfferService for the offer domain through a generation-keyed memo with the default
 * stack. It does not override carriesCredentials(), so it keeps the base value of false.
 */
package jp.co.ralnotra.android.network.newvmob.clients

import jp.co.ralnotra.android.network.newvmob.VmobUrlFactory
import jp.co.ralnotra.android.network.newvmob.services.OfferService
import okhttp3.OkHttpClient

object OfferClient : BaseVmobRetrofitClient() {

    // Rebuilt whenever the VMOB configuration generation changes.
    private val serviceMemo = memoizedService(OfferService::class.java) {
        it.baseUrl(VmobUrlFactory.Domain.OFFER)
    }

    val service: OfferService
        get() = serviceMemo.service

    override fun handleBuilder(builder: OkHttpClient.Builder) { }
}
