/*
 * Builds FeedbackRepository objects around an IRemoteFeedbackSource supplied through a Provider.
 * get() goes through provideInstance, and newFeedbackRepository takes a source that is already
 * resolved.
 */
package com.dorreria.orderandpay.sdk.feedback;

import com.dorreria.orderandpay.sdk.feedback.sources.IRemoteFeedbackSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
  private final Provider<IRemoteFeedbackSource> sourceProvider;

  // Stored as given, so a null Provider fails only when get() runs.
  public FeedbackRepository_Factory(Provider<IRemoteFeedbackSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  // Nothing is cached: every call resolves sourceProvider and returns a new repository, and an
  // exception from the source Provider passes straight to the caller.
  @Override
  public FeedbackRepository get() {
    return provideInstance(sourceProvider);
  }

  public static FeedbackRepository_Factory create(
      Provider<IRemoteFeedbackSource> sourceProvider) {
    return new FeedbackRepository_Factory(sourceProvider);
  }

  public static FeedbackRepository newFeedbackRepository(IRemoteFeedbackSource source) {
    return new FeedbackRepository(source);
  }

  public static FeedbackRepository provideInstance(
      Provider<IRemoteFeedbackSource> sourceProvider) {
    return new FeedbackRepository(sourceProvider.get());
  }
}
