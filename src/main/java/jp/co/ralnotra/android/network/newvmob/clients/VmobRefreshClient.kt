/*
 * Supplies AuthService and ConsumerService instances for token refresh calls. Each comes from its
 * own generation-keyed memo, so both follow configuration changes independently of the business
 * clients.
 */
package jp.co.ralnotra.android.network.newvmob.clients

import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.network.newvmob.VmobUrlFactory
import jp.co.ralnotra.android.network.newvmob.services.AuthService
import jp.co.ralnotra.android.network.newvmob.services.ConsumerService
import okhttp3.OkHttpClient

// Client for token refresh calls: no proactive refresh, no 401 authenticator, and a shorter
// call timeout than the business clients.
object VmobRefreshClient : BaseVmobRetrofitClient() {

    const val REFRESH_CALL_TIMEOUT_SECONDS = 15L

    private val authMemo = memoizedService(AuthService::class.java) {
        it.baseUrl(VmobUrlFactory.Domain.AUTHORIZATION)
    }
    private val consumerMemo = memoizedService(ConsumerService::class.java) {
        it.baseUrl(VmobUrlFactory.Domain.CONSUMER)
    }

    val authService: AuthService get() = authMemo.service
    val consumerService: ConsumerService get() = consumerMemo.service

    override fun carriesCredentials() = true
    override fun useProactiveRefresh() = false
    override fun useTokenAuthenticator() = false

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        // With both hooks disabled, refresh calls carry neither the proactive refresh interceptor
        // nor an authenticator, so a 401 here returns to the caller instead of starting another
        // refresh.
        builder.callTimeout(REFRESH_CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }
}
