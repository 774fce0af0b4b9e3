/*
 * Builds the Retrofit that both remote source factories depend on by passing an OkHttpClient from
 * its provider into NetworkModule's provides method. get() calls provideInstance, which calls the
 * proxy method; the client is fetched again on every call and nothing is stored in this factory.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofit$plexureopsdk_releaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesRetrofit$plexureopsdk_releaseFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static NetworkModule_ProvidesRetrofit$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesRetrofit$plexureopsdk_releaseFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Fetching the OkHttpClient first means the Retrofit is always built on a client that is
    // already complete.
    return proxyProvidesRetrofit$plexureopsdk_release(module, okHttpClientProvider.get());
  }

  public static Retrofit proxyProvidesRetrofit$plexureopsdk_release(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // checkNotNull makes a null Retrofit from the module fail at once with this message, instead
    // of failing later inside a source factory.
    return Preconditions.checkNotNull(instance.providesRetrofit$plexureopsdk_release(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
