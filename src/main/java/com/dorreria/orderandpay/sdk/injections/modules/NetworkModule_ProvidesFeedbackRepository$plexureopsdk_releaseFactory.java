/*
 * Builds a FeedbackRepository from an IRemoteFeedbackSource through
 * NetworkModule.providesFeedbackRepository. Each get() resolves the source from
 * remoteFeedbackSourceProvider and then calls the module. provideInstance mirrors that flow by
 * delegating to the static proxy, which takes a resolved source. A null repository is rejected
 * with NullPointerException carrying the fixed message, so downstream consumers such as the
 * feedback provider factory never receive null from this path.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.feedback.FeedbackRepository;
import com.dorreria.orderandpay.sdk.feedback.sources.IRemoteFeedbackSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFeedbackRepository$plexureopsdk_releaseFactory implements Factory<FeedbackRepository> {
  private final NetworkModule module;

  /**
   * Held as a Provider instead of a source, so resolution waits until a repository is actually
   * requested.
   */
  private final Provider<IRemoteFeedbackSource> remoteFeedbackSourceProvider;

  public NetworkModule_ProvidesFeedbackRepository$plexureopsdk_releaseFactory(
      NetworkModule module,
      Provider<IRemoteFeedbackSource> remoteFeedbackSourceProvider) {
    this.module = module;
    this.remoteFeedbackSourceProvider = remoteFeedbackSourceProvider;
  }

  /**
   * The resolved source is used for this one call only and is not stored on the factory.
   */
  @Override
  public FeedbackRepository get() {
    return Preconditions.checkNotNull(
        module.providesFeedbackRepository$plexureopsdk_release(remoteFeedbackSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesFeedbackRepository$plexureopsdk_releaseFactory create(
      NetworkModule module,
      Provider<IRemoteFeedbackSource> remoteFeedbackSourceProvider) {
    return new NetworkModule_ProvidesFeedbackRepository$plexureopsdk_releaseFactory(module, remoteFeedbackSourceProvider);
  }

  public static FeedbackRepository provideInstance(
      NetworkModule module,
      Provider<IRemoteFeedbackSource> remoteFeedbackSourceProvider) {
    return proxyProvidesFeedbackRepository$plexureopsdk_release(module, remoteFeedbackSourceProvider.get());
  }

  public static FeedbackRepository proxyProvidesFeedbackRepository$plexureopsdk_release(
      NetworkModule instance, IRemoteFeedbackSource remoteFeedbackSource) {
    return Preconditions.checkNotNull(
        instance.providesFeedbackRepository$plexureopsdk_release(remoteFeedbackSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
