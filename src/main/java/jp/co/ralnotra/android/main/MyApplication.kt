package jp.co.ralnotra.android.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.res.ResourcesCompat
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import dagger.android.DispatchingAndroidInjector
import java.util.Locale
import javax.inject.Inject
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.di.component.DaggerAppComponent
import jp.co.ralnotra.android.di.modules.AppModule
import jp.co.ralnotra.android.event.coupon.CouponTimerUpdateEvent
import jp.co.ralnotra.android.gcm.NotificationUtil
import jp.co.ralnotra.android.job.PointCardJob
import jp.co.ralnotra.android.network.common.ApiResultCallback
import jp.co.ralnotra.android.network.felica.FelicaManager
import jp.co.ralnotra.android.network.felica.model.FelicaResult
import jp.co.ralnotra.android.util.AldabexManager
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.LorroviaManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.SnowplowTracker
import jp.co.ralnotra.android.view.mmr.MMRConsentInstaller
import jp.co.ralnotra.android.view.mmr.MMRConsentLifecycleObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.NoSubscriberEvent
import org.greenrobot.eventbus.Subscribe

/**
 * The application class. It holds the process-wide instance that the code reaches through
 * getContext(), the flags that screens hand to each other across activities, the coupon
 * countdown, and the held events of paused screens.
 */
open class MyApplication : Application() {

    @Inject
    lateinit var activityInject: DispatchingAndroidInjector<Activity>

    /** Set while a login, registration or logout is under way. */
    var isAccountProcessing = false

    val appVersion: String
        get() = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var couponTimerTask: Runnable? = null

    /** Held events by subscriber name, for the names that are paused. */
    private val pausedSubscribers = LinkedHashMap<String, PausedSubscriber>()

    private class PausedSubscriber(val eventClass: Class<*>) {
        val heldEvents = mutableListOf<Any>()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDexs.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        DaggerAppComponent.builder().appModule(AppModule(this)).build().inject(this)
        EventBus.getDefault().register(this)
        DatabaseManager.setDefaultConfiguration(this)
        registerActivityLifecycleCallbacks(DumbActivityLifecycleCallbacks.getInstance())
        registerActivityLifecycleCallbacks(MMRConsentLifecycleObserver.instance)
        MMRConsentInstaller.install()
        DorreriaOrderPay.init(this, null, MOPConfig.ENVIRONMENT)
        RemoteConfigManager.init()
        // The point-card SDK is set up once a process, before any screen shows the card.
        PointCardJob.initialize(this)
        LorroviaManager.setUp(this)
        AldabexManager.init(this)
        SnowplowTracker.init(this, System.getProperty(SNOWPLOW_COLLECTOR_PROPERTY) ?: "https://collector.example", "")
        NotificationUtil.createNotificationChannels(this)
        // Whether this device's FeliCa chip can hold the app's coupon area, for FelicaManager.
        FelicaManager.getInstance().reCheckFelicaSupport(object : ApiResultCallback<FelicaResult> {
            override fun onSuccess(response: FelicaResult?) {
                isFelicaSupported = true
            }

            override fun onFailure(e: Exception) {
                isFelicaSupported = false
            }
        })
    }

    /** Converts density-independent pixels to pixels of this device's screen. */
    fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    fun dpToPx(dp: Int): Float = dpToPx(dp.toFloat())

    /** The brand font of numbers and Latin text; null when it can't be loaded. */
    fun getFont(): Typeface? = loadFont(R.font.speedee)

    /** The font of Japanese body text; null when it can't be loaded. */
    fun getJapaneseFont(): Typeface? = loadFont(R.font.noto_sans_jp_demilight)

    private fun loadFont(id: Int): Typeface? = try {
        ResourcesCompat.getFont(this, id)
    } catch (e: Exception) {
        null
    }

    /**
     * Starts the one-time coupon countdown to expireTime (SystemClock.elapsedRealtime based):
     * every second a CouponTimerUpdateEvent carries the time left as "mm:ss", ending at "00:00".
     */
    fun initCouponTimer(expireTime: Long) {
        pauseCouponTimer()
        val task = object : Runnable {
            override fun run() {
                val left = (expireTime - SystemClock.elapsedRealtime()).coerceAtLeast(0L) / 1000L
                EventBus.getDefault().post(CouponTimerUpdateEvent().apply {
                    timeText = String.format(Locale.US, "%02d:%02d", left / 60, left % 60)
                })
                if (left > 0 && couponTimerTask === this) {
                    mainHandler.postDelayed(this, 1000L)
                }
            }
        }
        couponTimerTask = task
        mainHandler.post(task)
    }

    fun pauseCouponTimer() {
        couponTimerTask?.let { mainHandler.removeCallbacks(it) }
        couponTimerTask = null
    }

    /**
     * While a screen is paused, events of eventClass that find no subscriber (the screen has
     * left the bus) are held under its name instead of being lost.
     */
    fun pauseSubscriber(name: String, eventClass: Class<*>) {
        synchronized(pausedSubscribers) {
            if (pausedSubscribers[name]?.eventClass != eventClass) {
                pausedSubscribers[name] = PausedSubscriber(eventClass)
            }
        }
    }

    /** Ends the pause of name and posts the events held for it, in their order. */
    fun resumeSubscriber(name: String) {
        val held = synchronized(pausedSubscribers) { pausedSubscribers.remove(name)?.heldEvents }
        held?.forEach { EventBus.getDefault().post(it) }
    }

    /** Ends the pause of name and drops the events held for it. */
    fun releaseSubscriber(name: String) {
        synchronized(pausedSubscribers) { pausedSubscribers.remove(name) }
    }

    @Subscribe
    fun onNoSubscriberEvent(event: NoSubscriberEvent) {
        val original = event.originalEvent
        synchronized(pausedSubscribers) {
            pausedSubscribers.values.firstOrNull { it.eventClass.isInstance(original) }?.heldEvents?.add(original)
        }
    }

    companion object {
        /** The setting that points the Snowplow collector elsewhere, for example at a local replacement. */
        const val SNOWPLOW_COLLECTOR_PROPERTY = "snowplow.collector"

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
        var userTags: List<String> = emptyList()

        var isShowAppTutorialActivity = false

        @JvmStatic
        var isFelicaSupported = false
    }
}
