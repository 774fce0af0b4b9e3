/*
 * OkHttp interceptor that attaches the SDK headers to every outgoing request and then passes the
 * rewritten request down the chain.
 */
package co.braviria.sdk.network.interceptors

import co.braviria.sdk.network.AccessTokenUtils
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class HeadersInterceptor : Interceptor, KoinComponent {

    /**
     * inject() is lazy, so Koin resolves AccessTokenUtils on the first intercepted request.
     */
    private val accessTokenUtilsLazy: Lazy<AccessTokenUtils> = inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestWithHeaders = chain.request().addSdkHeaders(accessTokenUtilsLazy.value)

        return chain.proceed(requestWithHeaders)

    }
}
