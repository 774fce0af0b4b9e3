/*
 * An empty Dagger module that contributes no bindings to any graph that includes it.
 */
package jp.co.ralnotra.android.di.modules

import dagger.Module

@Module
abstract class BuildersModule
