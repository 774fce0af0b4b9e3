package jp.co.ralnotra.android.main

import android.app.Activity
import android.app.Application
import android.content.Context
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import jp.co.ralnotra.android.di.component.DaggerAppComponent
import jp.co.ralnotra.android.di.modules.AppModule

/**
 * The application class. It holds the process-wide instance that the code reaches through
 * getContext(), and the flags that screens hand to each other across activities.
 */
class MyApplication : Application() {

    @Inject
    lateinit var activityInject: DispatchingAndroidInjector<Activity>

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDexs.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        DaggerAppComponent.builder().appModule(AppModule(this)).build().inject(this)
    }

    /** Converts density-independent pixels to pixels of this device's screen. */
    fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    companion object {
        private lateinit var instance: MyApplication

        @JvmStatic
        fun getContext(): MyApplication = instance

        @get:JvmName("context")
        val context: MyApplication
            get() = instance

        /** Set when an order flow ends and the home tab should be shown on return to MainActivity. */
        var isGoHome = false

        /** Set when the payment provider's page hands back to an unfinished delivery order. */
        @JvmField
        var isContinueMDSOrderFromPaymentProviderPage = false

        /** The user's tag codes from the last successful fetch, reused when a later fetch fails. */
        var userTags: List<String>? = null

        var isShowAppTutorialActivity = false

        @JvmStatic
        var isFelicaSupported = false
    }
}
