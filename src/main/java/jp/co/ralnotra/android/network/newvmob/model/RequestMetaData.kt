/*
 * Holds per-request authentication settings, built from the RequestMeta annotation on the Retrofit
 * interface method that produced an OkHttp request.
 */
package jp.co.ralnotra.android.network.newvmob.model

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import okhttp3.Request
import retrofit2.Invocation

data class RequestMetaData(
    val authenticationType: RequestAuthenticationType,
    val needAccessToken: Boolean,
    val needRefreshToken: Boolean
) {
    companion object {
        fun fromAnnotation(vmobAuth: RequestMeta?): RequestMetaData? {
            return vmobAuth?.toRequestMetaData()
        }

        fun fromRequest(request: Request): RequestMetaData? {
            // Retrofit tags its requests with an Invocation; if the tag, its method or the
            // annotation is missing, the chain returns null.
            val invocation = request.tag(Invocation::class.java)
            val method = invocation?.method()
            val vmobAuth = method?.getAnnotation(RequestMeta::class.java)
            return fromAnnotation(vmobAuth)
        }
    }
}
