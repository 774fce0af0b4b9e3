/*
 * Sets the activityInject field of a MyApplication to a DispatchingAndroidInjector taken from a
 * Provider. The provider is stored when the injector is built, either through the constructor or
 * through create. It is asked for a value only inside injectMembers, once per call. The static
 * injectActivityInject writes the field directly, so it can be used without an injector instance.
 * It compiles only because activityInject is visible from this package.
 */
package jp.co.ralnotra.android.main;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {

    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectProvider;

    public MyApplication_MembersInjector(
        Provider<DispatchingAndroidInjector<Activity>> activityInjectProvider) {
        this.activityInjectProvider = activityInjectProvider;
    }

    @Override
    public void injectMembers(MyApplication instance) {
        injectActivityInject(instance, activityInjectProvider.get());
    }

    public static MembersInjector<MyApplication> create(
        Provider<DispatchingAndroidInjector<Activity>> activityInjectProvider) {
        return new MyApplication_MembersInjector(activityInjectProvider);
    }

    public static void injectActivityInject(MyApplication instance,
        DispatchingAndroidInjector<Activity> activityInject) {
        instance.activityInject = activityInject;
    }
}
