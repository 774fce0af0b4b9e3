package jp.co.ralnotra.android.view.mop.net

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base of the calls to the card token API: one Retrofit client on BASE_VERITRANS_URL, or on the
 * root the system property "cardtoken.root" names, JSON bodies through Gson and answers as RxJava
 * singles, shared by every call.
 */
open class RxApiCall {

    protected val retrofit: Retrofit
        get() = getRetrofit()

    companion object {
        const val ROOT_PROPERTY = "cardtoken.root"

        private val client: Retrofit by lazy {
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(APIConstants.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(APIConstants.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .build()
            Retrofit.Builder()
                .baseUrl(System.getProperty(ROOT_PROPERTY) ?: APIConstants.BASE_VERITRANS_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        fun getRetrofit(): Retrofit = client
    }
}
