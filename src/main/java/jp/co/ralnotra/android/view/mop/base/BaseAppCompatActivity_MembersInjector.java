/*
 * Fills the viewModelFactory field of a BaseAppCompatActivity from a Dagger provider. An instance
 * built by create holds the provider. Each injectMembers call fetches one factory from it and
 * passes it to the static injectViewModelFactory, which writes the field directly, so that field
 * must stay non-private.
 */
package jp.co.ralnotra.android.view.mop.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory;

public final class BaseAppCompatActivity_MembersInjector implements MembersInjector<BaseAppCompatActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseAppCompatActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseAppCompatActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseAppCompatActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseAppCompatActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseAppCompatActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
