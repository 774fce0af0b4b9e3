/*
 * Supplies the StoresProvider, the last step of a chain built in this package: OkHttpClient to
 * Retrofit to IRemoteStoresSource to StoresRepository to StoresProvider. It takes a
 * StoresRepository from its provider and passes it to NetworkModule's provides method, and it
 * stores nothing between calls.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.stores.StoresProvider;
import com.dorreria.orderandpay.sdk.stores.StoresRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesStoresProvider$plexureopsdk_releaseFactory implements Factory<StoresProvider> {
  private final NetworkModule module;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public NetworkModule_ProvidesStoresProvider$plexureopsdk_releaseFactory(NetworkModule module,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.module = module;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public StoresProvider get() {
    return provideInstance(module, storesRepositoryProvider);
  }

  public static NetworkModule_ProvidesStoresProvider$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<StoresRepository> storesRepositoryProvider) {
    return new NetworkModule_ProvidesStoresProvider$plexureopsdk_releaseFactory(module, storesRepositoryProvider);
  }

  public static StoresProvider provideInstance(NetworkModule module,
      Provider<StoresRepository> storesRepositoryProvider) {
    // Calling storesRepositoryProvider.get() here runs the repository factory, and through it the
    // source and Retrofit factories, unless the component supplies a caching provider.
    return proxyProvidesStoresProvider$plexureopsdk_release(module, storesRepositoryProvider.get());
  }

  public static StoresProvider proxyProvidesStoresProvider$plexureopsdk_release(
      NetworkModule instance, StoresRepository storesRepository) {
    // The module result is checked for null so that a StoresProvider handed out by this factory is
    // never null.
    return Preconditions.checkNotNull(instance.providesStoresProvider$plexureopsdk_release(storesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
