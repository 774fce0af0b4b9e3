package jp.co.ralnotra.android.network.newvmob.interceptors

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.AccessTokenUtils
import jp.co.ralnotra.android.network.newvmob.auth.VmobRefreshCoordinator
import jp.co.ralnotra.android.network.newvmob.model.RequestMetaData
import okhttp3.Interceptor
import java.io.IOException

/**
 * Proactive refresh: for logged-in consumer requests that need an access token, refreshes the
 * consumer token through [VmobRefreshCoordinator] before the HTTP call proceeds.
 */
class ProactiveRefreshInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        maybeRefreshBeforeRequest(chain)
        // The request is passed on unmodified. This interceptor sets no headers itself.
        return chain.proceed(chain.request())
    }

    /**
     * A refresh is attempted only for CONSUMER requests that need an access token, while logged
     * in, and when e() on the consumer token pair is true. Otherwise this returns with no side
     * effect.
     */
    private fun maybeRefreshBeforeRequest(chain: Interceptor.Chain) {
        val requestMetaData = RequestMetaData.fromRequest(chain.request()) ?: return
        if (!requestMetaData.needAccessToken) return
        if (requestMetaData.authenticationType !== RequestAuthenticationType.CONSUMER) return

        val instance = AccessTokenUtils.getInstance()
        if (!instance.isLoggedIn) return
        val consumerTab = instance.getTokenPairForAuthenticationType(RequestAuthenticationType.CONSUMER)
        if (!consumerTab.canRefreshAccessToken()) return

        try {
            // The first lambda reads consumerTab.canRefreshAccessToken() again each time it runs, so it sees state
            // changed by a refresh elsewhere.
            VmobRefreshCoordinator.refreshConsumerCoordinated(
                { !consumerTab.canRefreshAccessToken() },
                { chain.request() }
            )
        } catch (_: Throwable) {
            // A failed proactive refresh does not fail the request.
        }
    }
}
