/*
 * Builds the singleton network stack. A default OkHttpClient and a Moshi instance with Kotlin
 * reflection adapters feed one Retrofit, from which the API interface implementation is generated.
 * Dagger orders creation by parameters, so the client and Moshi exist before Retrofit, and
 * Retrofit before the API.
 */
package jp.co.ralnotra.android.di.modules

import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.co.ralnotra.android.network.mop.ApiInterface
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun providesRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        // Moshi parses request and response bodies, and the RxJava 2 adapter lets interface
        // methods return Rx types instead of plain Calls.
        return Retrofit.Builder().baseUrl("https://www.ralnotra.co.jp/").client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun providesMoshi(): Moshi {
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    @Provides
    @Singleton
    fun providesApiInterface(retrofit: Retrofit): ApiInterface {
        return retrofit.create<ApiInterface>(ApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun providesOkHttpClient(): OkHttpClient {
        // No interceptors, timeouts or other options are set, so OkHttp defaults apply.
        val builder = OkHttpClient.Builder()

        return builder.build()
    }
}
