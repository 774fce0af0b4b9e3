/*
 * Supplies the IRemoteStoresSource by taking a Retrofit from its provider and passing it to
 * NetworkModule's provides method. get() calls provideInstance, which calls the proxy method; no
 * instance is kept, so each get() asks the module for a new result.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.stores.sources.IRemoteStoresSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRemoteStoreSource$plexureopsdk_releaseFactory implements Factory<IRemoteStoresSource> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesRemoteStoreSource$plexureopsdk_releaseFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IRemoteStoresSource get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NetworkModule_ProvidesRemoteStoreSource$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesRemoteStoreSource$plexureopsdk_releaseFactory(module, retrofitProvider);
  }

  public static IRemoteStoresSource provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is taken from its provider per call, so the stores source depends on the same
    // Retrofit binding as the remote orders source.
    return proxyProvidesRemoteStoreSource$plexureopsdk_release(module, retrofitProvider.get());
  }

  public static IRemoteStoresSource proxyProvidesRemoteStoreSource$plexureopsdk_release(
      NetworkModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here instead of reaching
    // StoresRepository construction further down the chain.
    return Preconditions.checkNotNull(instance.providesRemoteStoreSource$plexureopsdk_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
