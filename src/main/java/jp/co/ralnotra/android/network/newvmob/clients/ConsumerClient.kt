/*
 * Exposes ConsumerService for the consumer domain. Each read of service checks the configuration
 * generation and returns the memoized instance or builds a new one, with the base client's default
 * interceptors and authenticator.
 */
package jp.co.ralnotra.android.network.newvmob.clients

import jp.co.ralnotra.android.network.newvmob.VmobUrlFactory
import jp.co.ralnotra.android.network.newvmob.services.ConsumerService
import okhttp3.OkHttpClient

object ConsumerClient : BaseVmobRetrofitClient() {

    // Rebuilt whenever the VMOB configuration generation changes.
    private val serviceMemo = memoizedService(ConsumerService::class.java) {
        it.baseUrl(VmobUrlFactory.Domain.CONSUMER)
    }

    val service: ConsumerService
        get() = serviceMemo.service

    override fun carriesCredentials() = true

    override fun handleBuilder(builder: OkHttpClient.Builder) { }
}
