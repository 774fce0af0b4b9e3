/*
 * Builds ViewModelFactory instances for Dagger from a Context provider. get delegates to
 * provideInstance, which asks the provider for a Context and constructs a new ViewModelFactory on
 * every call, so nothing is cached here. newViewModelFactory does the same from a Context the
 * caller already holds.
 */
package jp.co.ralnotra.android.view.mop.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Context> contextProvider;

  public ViewModelFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ViewModelFactory get() {
    return provideInstance(contextProvider);
  }

  public static ViewModelFactory_Factory create(Provider<Context> contextProvider) {
    return new ViewModelFactory_Factory(contextProvider);
  }

  public static ViewModelFactory newViewModelFactory(Context context) {
    return new ViewModelFactory(context);
  }

  public static ViewModelFactory provideInstance(Provider<Context> contextProvider) {
    return new ViewModelFactory(contextProvider.get());
  }
}
