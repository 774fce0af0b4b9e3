/*
 * Lets a single request override the client's connect, read and write timeouts by carrying
 * millisecond values in its headers; ApiConfig adds it to every client it builds, and
 * getStoreOffers uses it to ask for 30 seconds.
 */
package jp.co.ralnotra.android.network

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

class MopTimeoutInterceptor : Interceptor {
    companion object {
        /**
         * Header names read by intercept; each value is a plain millisecond integer, as in
         * "30000".
         */
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT = "READ_TIMEOUT"
        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectTimeout = chain.connectTimeoutMillis()
        val readTimeout = chain.readTimeoutMillis()
        val writeTimeout = chain.writeTimeoutMillis()

        val request = chain.request()
        val connectTimeoutHeader = request.header(CONNECT_TIMEOUT)
        val readTimeoutHeader = request.header(READ_TIMEOUT)
        val writeTimeoutHeader = request.header(WRITE_TIMEOUT)

        // A missing or empty header keeps the client's value; a non-numeric one makes toInt throw
        // NumberFormatException.
        val connectTimeoutNew = if (connectTimeoutHeader != null && connectTimeoutHeader.isNotEmpty()) connectTimeoutHeader.toInt() else connectTimeout
        val readTimeoutNew = if (readTimeoutHeader != null && readTimeoutHeader.isNotEmpty()) readTimeoutHeader.toInt() else readTimeout
        val writeTimeoutNew = if (writeTimeoutHeader != null && writeTimeoutHeader.isNotEmpty()) writeTimeoutHeader.toInt() else writeTimeout

        // The request is forwarded unchanged, so the timeout headers are still sent to the server.
        return chain
            .withConnectTimeout(connectTimeoutNew, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeoutNew, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeoutNew, TimeUnit.MILLISECONDS)
            .proceed(request)
    }

}
