/*
 * Builds FeedbackProvider objects from a FeedbackRepository obtained through a Provider. get()
 * goes through provideInstance, and newFeedbackProvider takes a repository directly.
 */
package com.dorreria.orderandpay.sdk.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedbackProvider_Factory implements Factory<FeedbackProvider> {
  private final Provider<FeedbackRepository> repositoryProvider;

  public FeedbackProvider_Factory(Provider<FeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Each call constructs a new FeedbackProvider and asks repositoryProvider again, so any sharing
  // of the repository comes from that Provider, not from here.
  @Override
  public FeedbackProvider get() {
    return provideInstance(repositoryProvider);
  }

  public static FeedbackProvider_Factory create(
      Provider<FeedbackRepository> repositoryProvider) {
    return new FeedbackProvider_Factory(repositoryProvider);
  }

  public static FeedbackProvider newFeedbackProvider(FeedbackRepository repository) {
    return new FeedbackProvider(repository);
  }

  public static FeedbackProvider provideInstance(
      Provider<FeedbackRepository> repositoryProvider) {
    return new FeedbackProvider(repositoryProvider.get());
  }
}
