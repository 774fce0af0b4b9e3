/*
 * Returns the Application given to its constructor as a singleton binding, so callers must supply
 * that instance when the component is built.
 */
package jp.co.ralnotra.android.di.modules

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(val app: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return app

    }

} //AppModule
