/*
 * Supplies a FeedbackProvider by resolving a FeedbackRepository and passing it to
 * NetworkModule.providesFeedbackProvider. get() is the injection path, and create builds the
 * factory. provideInstance and the proxy method let code produce the same value without holding a
 * factory. All three value-returning paths pass the result through checkNotNull, so a null becomes
 * NullPointerException with the fixed message.
 */
package com.dorreria.orderandpay.sdk.injections.modules;

import com.dorreria.orderandpay.sdk.feedback.FeedbackProvider;
import com.dorreria.orderandpay.sdk.feedback.FeedbackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFeedbackProvider$plexureopsdk_releaseFactory implements Factory<FeedbackProvider> {
  private final NetworkModule module;

  /**
   * Asked once per get() or provideInstance call, in each case before the module method runs.
   */
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public NetworkModule_ProvidesFeedbackProvider$plexureopsdk_releaseFactory(
      NetworkModule module, Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.module = module;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public FeedbackProvider get() {
    return Preconditions.checkNotNull(
        module.providesFeedbackProvider$plexureopsdk_release(feedbackRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesFeedbackProvider$plexureopsdk_releaseFactory create(
      NetworkModule module, Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new NetworkModule_ProvidesFeedbackProvider$plexureopsdk_releaseFactory(module, feedbackRepositoryProvider);
  }

  public static FeedbackProvider provideInstance(
      NetworkModule module, Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return proxyProvidesFeedbackProvider$plexureopsdk_release(module, feedbackRepositoryProvider.get());
  }

  /**
   * provideInstance ends here after resolving the repository, so both static paths share this
   * single module call and null check.
   */
  public static FeedbackProvider proxyProvidesFeedbackProvider$plexureopsdk_release(
      NetworkModule instance, FeedbackRepository feedbackRepository) {
    return Preconditions.checkNotNull(
        instance.providesFeedbackProvider$plexureopsdk_release(feedbackRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
