/*
 * Produces an IRemoteFeedbackSource from the Retrofit that retrofitProvider returns, through
 * NetworkModule.providesRemoteFeedBackSource. get() resolves Retrofit and calls the module on
 * every request. provideInstance does the same via the static proxy, which accepts a ready
 * Retrofit. A null source from the module throws NullPointerException with the fixed message.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.feedback.sources.IRemoteFeedbackSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRemoteFeedBackSource$plexureopsdk_releaseFactory implements Factory<IRemoteFeedbackSource> {
  private final NetworkModule module;

  /**
   * Resolved only inside get() and provideInstance, and never stored after use.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesRemoteFeedBackSource$plexureopsdk_releaseFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IRemoteFeedbackSource get() {
    return Preconditions.checkNotNull(
        module.providesRemoteFeedBackSource$plexureopsdk_release(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesRemoteFeedBackSource$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesRemoteFeedBackSource$plexureopsdk_releaseFactory(module, retrofitProvider);
  }

  public static IRemoteFeedbackSource provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesRemoteFeedBackSource$plexureopsdk_release(module, retrofitProvider.get());
  }

  /**
   * Shared last step for provideInstance, and it rejects a null module result as get() does.
   */
  public static IRemoteFeedbackSource proxyProvidesRemoteFeedBackSource$plexureopsdk_release(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesRemoteFeedBackSource$plexureopsdk_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
