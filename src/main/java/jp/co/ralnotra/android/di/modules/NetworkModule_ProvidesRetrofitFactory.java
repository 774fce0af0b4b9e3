/*
 * Builds a Retrofit by combining an OkHttpClient and a Moshi: get hands the module and both
 * providers to provideInstance, which resolves them and passes the results to the module's
 * providesRetrofit. Nothing is cached, so each get resolves both providers again and asks the
 * module for a new result.
 */
package jp.co.ralnotra.android.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvidesRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, moshiProvider);
  }

  public static NetworkModule_ProvidesRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(module, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    // The client is fetched before Moshi because Java evaluates arguments left to right; if the
    // client provider throws, Moshi is never requested.
    return proxyProvidesRetrofit(module, okHttpClientProvider.get(), moshiProvider.get());
  }

  public static Retrofit proxyProvidesRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Moshi moshi) {
    // A null Retrofit from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.providesRetrofit(okHttpClient, moshi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
