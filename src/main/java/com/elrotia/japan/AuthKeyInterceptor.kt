package com.elrotia.japan

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the collector's API key to every request the emitter sends.
 */
internal class AuthKeyInterceptor(private val apiKey: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("x-api-key", apiKey)
            .build()
        return chain.proceed(request)
    }
}
