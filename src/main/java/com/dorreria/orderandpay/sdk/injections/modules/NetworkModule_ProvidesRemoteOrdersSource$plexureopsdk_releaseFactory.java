/*
 * Supplies an IRemoteOrdersSource to Dagger by taking a Retrofit from its provider and passing it
 * to NetworkModule's provides method. get() calls provideInstance, which calls the proxy method,
 * so each get() calls the module again and this factory caches nothing itself.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.orders.sources.IRemoteOrdersSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRemoteOrdersSource$plexureopsdk_releaseFactory implements Factory<IRemoteOrdersSource> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesRemoteOrdersSource$plexureopsdk_releaseFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IRemoteOrdersSource get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NetworkModule_ProvidesRemoteOrdersSource$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesRemoteOrdersSource$plexureopsdk_releaseFactory(module, retrofitProvider);
  }

  public static IRemoteOrdersSource provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched on every call, before the module method runs, so any failure while
    // building it happens before an orders source exists.
    return proxyProvidesRemoteOrdersSource$plexureopsdk_release(module, retrofitProvider.get());
  }

  public static IRemoteOrdersSource proxyProvidesRemoteOrdersSource$plexureopsdk_release(
      NetworkModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never get a null source.
    return Preconditions.checkNotNull(instance.providesRemoteOrdersSource$plexureopsdk_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
