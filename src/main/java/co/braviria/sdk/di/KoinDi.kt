/*
 * Keeps one Koin container for the SDK in Koin's global context, which is started on first use and
 * looked up afterwards.
 */
package co.braviria.sdk.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

object KoinDi {

    fun getOrStartKoin(context: Context): Koin {
        // If Koin is already running, the given context is ignored.
        return GlobalContext.getOrNull() ?: startKoin {
            androidContext(context)
            modules(getAppModule())
        }.koin
    }

    fun getKoinOrThrow(): Koin {
        return GlobalContext.getOrNull()
            ?: throw IllegalStateException("startKoin needs to be called first")
    }

}
