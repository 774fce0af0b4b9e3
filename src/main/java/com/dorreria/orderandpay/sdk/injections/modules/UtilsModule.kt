/*
 * Supplies the Context given at construction and a ResourcesUtil built from it, both as
 * singletons, so the component hands out the same instances.
 */
package com.dorreria.orderandpay.sdk.injections.modules

import android.content.Context
import com.dorreria.orderandpay.sdk.utils.ResourcesUtil
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UtilsModule(private val context: Context) {

    @Singleton
    @Provides
    @JvmName("providesContext\$plexureopsdk_release")
    internal fun providesContext(): Context {
        return context
    }

    @Singleton
    @Provides
    @JvmName("providesResourcesProvider\$plexureopsdk_release")
    internal fun providesResourcesProvider(): ResourcesUtil {
        // Created once per component because of @Singleton.
        return ResourcesUtil.newInstance(context)
    }
}
