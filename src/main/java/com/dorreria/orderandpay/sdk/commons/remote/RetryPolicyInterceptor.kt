package com.dorreria.orderandpay.sdk.commons.remote

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Retries a call that failed with an I/O error (no response at all), up to maxRetries more times.
 * A call that got any HTTP response, success or error, is not retried.
 */
class RetryPolicyInterceptor private constructor(private val maxRetries: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt >= maxRetries || chain.call().isCanceled) {
                    throw e
                }
                attempt++
            }
        }
    }

    companion object {
        private const val DEFAULT_MAX_RETRIES = 2

        fun create(maxRetries: Int = DEFAULT_MAX_RETRIES): RetryPolicyInterceptor = RetryPolicyInterceptor(maxRetries)
    }
}
