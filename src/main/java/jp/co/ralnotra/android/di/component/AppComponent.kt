/*
 * Declares the singleton-scoped Dagger graph assembled from the Android injection, builders, app
 * and network modules. Its one entry point fills the injected members of MyApplication.
 */
package jp.co.ralnotra.android.di.component

import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton
import jp.co.ralnotra.android.di.modules.AppModule
import jp.co.ralnotra.android.di.modules.BuildersModule
import jp.co.ralnotra.android.di.modules.NetworkModule
import jp.co.ralnotra.android.main.MyApplication

/**
 * Because AppModule takes a constructor argument, Dagger cannot create it alone, so the generated
 * builder must be handed an AppModule instance before build().
 */
@Component(modules = [(AndroidInjectionModule::class), (BuildersModule::class), (AppModule::class), (NetworkModule::class)])
@Singleton
interface AppComponent {
    fun inject(app: MyApplication)
}
