/*
 * Produces an IRemoteAuthenticationSource by passing the Retrofit instance from retrofitProvider
 * to NetworkModule.providesRemoteAuthenticationSource. get() resolves Retrofit on each call, and
 * provideInstance does so before delegating to the proxy method. The proxy method takes a Retrofit
 * that is already resolved. A null source from the module throws NullPointerException with the
 * fixed message.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.authentication.sources.IRemoteAuthenticationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRemoteAuthenticationSource$plexureopsdk_releaseFactory implements Factory<IRemoteAuthenticationSource> {
  private final NetworkModule module;

  /**
   * Looked up per request, so which Retrofit object is reused depends on how that binding is
   * scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesRemoteAuthenticationSource$plexureopsdk_releaseFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IRemoteAuthenticationSource get() {
    return Preconditions.checkNotNull(
        module.providesRemoteAuthenticationSource$plexureopsdk_release(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesRemoteAuthenticationSource$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesRemoteAuthenticationSource$plexureopsdk_releaseFactory(module, retrofitProvider);
  }

  public static IRemoteAuthenticationSource provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesRemoteAuthenticationSource$plexureopsdk_release(module, retrofitProvider.get());
  }

  /**
   * Both static routes end here, so this is the one call site for the module method outside get().
   */
  public static IRemoteAuthenticationSource proxyProvidesRemoteAuthenticationSource$plexureopsdk_release(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesRemoteAuthenticationSource$plexureopsdk_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
