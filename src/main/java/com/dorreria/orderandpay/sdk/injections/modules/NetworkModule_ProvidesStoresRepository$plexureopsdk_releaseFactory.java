/*
 * Builds the StoresRepository by passing an IRemoteStoresSource from its provider into
 * NetworkModule's provides method. It sits between the remote stores source factory and the
 * StoresProvider factory, so its output is the input for StoresProvider. get() calls
 * provideInstance, which calls the proxy method, and the module is called again on each request.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.stores.StoresRepository;
import com.dorreria.orderandpay.sdk.stores.sources.IRemoteStoresSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesStoresRepository$plexureopsdk_releaseFactory implements Factory<StoresRepository> {
  private final NetworkModule module;

  private final Provider<IRemoteStoresSource> remoteStoresSourceProvider;

  public NetworkModule_ProvidesStoresRepository$plexureopsdk_releaseFactory(NetworkModule module,
      Provider<IRemoteStoresSource> remoteStoresSourceProvider) {
    this.module = module;
    this.remoteStoresSourceProvider = remoteStoresSourceProvider;
  }

  @Override
  public StoresRepository get() {
    return provideInstance(module, remoteStoresSourceProvider);
  }

  public static NetworkModule_ProvidesStoresRepository$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<IRemoteStoresSource> remoteStoresSourceProvider) {
    return new NetworkModule_ProvidesStoresRepository$plexureopsdk_releaseFactory(module, remoteStoresSourceProvider);
  }

  public static StoresRepository provideInstance(NetworkModule module,
      Provider<IRemoteStoresSource> remoteStoresSourceProvider) {
    // The source is resolved per call, so two get() calls may give repositories that wrap
    // different source instances unless the provider itself caches.
    return proxyProvidesStoresRepository$plexureopsdk_release(module, remoteStoresSourceProvider.get());
  }

  public static StoresRepository proxyProvidesStoresRepository$plexureopsdk_release(
      NetworkModule instance, IRemoteStoresSource remoteStoresSource) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // which stops a null repository from reaching StoresProvider.
    return Preconditions.checkNotNull(instance.providesStoresRepository$plexureopsdk_release(remoteStoresSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
