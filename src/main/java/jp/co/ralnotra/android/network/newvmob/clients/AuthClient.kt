/*
 * Exposes the authorization-domain AuthService as a singleton whose instance comes from a
 * generation-keyed memo. It uses the base client's full stack: proactive refresh, the header
 * interceptor and the 401 authenticator.
 */
package jp.co.ralnotra.android.network.newvmob.clients

import jp.co.ralnotra.android.network.newvmob.VmobUrlFactory
import jp.co.ralnotra.android.network.newvmob.services.AuthService
import okhttp3.OkHttpClient

object AuthClient : BaseVmobRetrofitClient() {

    // Rebuilt whenever the VMOB configuration generation changes.
    private val serviceMemo = memoizedService(AuthService::class.java) {
        it.baseUrl(VmobUrlFactory.Domain.AUTHORIZATION)
    }

    val service: AuthService
        get() = serviceMemo.service

    override fun carriesCredentials() = true

    override fun handleBuilder(builder: OkHttpClient.Builder) { }
}
