package jp.co.ralnotra.android.di.component;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import jp.co.ralnotra.android.di.modules.AppModule;
import jp.co.ralnotra.android.di.modules.NetworkModule;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.main.MyApplication_MembersInjector;

/**
 * Holds no state: the builder's module setters only null-check their argument and drop it, so
 * every instance built here behaves the same.
 */
public final class DaggerAppComponent implements AppComponent {
  private DaggerAppComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Built anew on each call from two empty maps, so this injector has no factory for any activity
   * class.
   */
  private DispatchingAndroidInjector<Activity>
      getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
  }

  @CanIgnoreReturnValue
  private MyApplication injectMyApplication(MyApplication instance) {
    // The activity injector is the one member set on the application here.
    MyApplication_MembersInjector.injectActivityInject(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  @Override
  public void inject(MyApplication app) {
    injectMyApplication(app);
  }

  public static final class Builder {
    private Builder() {}

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Null is still rejected, though the module is otherwise discarded.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }
  }
}
