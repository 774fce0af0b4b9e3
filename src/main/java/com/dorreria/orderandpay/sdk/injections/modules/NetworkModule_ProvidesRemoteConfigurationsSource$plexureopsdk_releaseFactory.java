/*
 * Produces an IRemoteConfigurationSource by handing the Retrofit from retrofitProvider to
 * NetworkModule.providesRemoteConfigurationsSource. get() and provideInstance resolve Retrofit
 * during each call, and the static proxy takes it ready made. Every path passes the module result
 * through checkNotNull, which turns a null into NullPointerException with the fixed message.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.configuration.sources.IRemoteConfigurationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRemoteConfigurationsSource$plexureopsdk_releaseFactory implements Factory<IRemoteConfigurationSource> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesRemoteConfigurationsSource$plexureopsdk_releaseFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Asks retrofitProvider first, so a failure while building Retrofit stops the call before the
   * module runs.
   */
  @Override
  public IRemoteConfigurationSource get() {
    return Preconditions.checkNotNull(
        module.providesRemoteConfigurationsSource$plexureopsdk_release(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesRemoteConfigurationsSource$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesRemoteConfigurationsSource$plexureopsdk_releaseFactory(module, retrofitProvider);
  }

  public static IRemoteConfigurationSource provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesRemoteConfigurationsSource$plexureopsdk_release(module, retrofitProvider.get());
  }

  /**
   * Lets code that already holds a Retrofit obtain the source directly, under the same null rule.
   */
  public static IRemoteConfigurationSource proxyProvidesRemoteConfigurationsSource$plexureopsdk_release(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesRemoteConfigurationsSource$plexureopsdk_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
