/*
 * Builds the SDK's dependency modules. Each function fills a module's providers map with Provider
 * lambdas keyed by Java class, and those lambdas resolve what they need through get. Lookups often
 * name types registered in another module. The campaign and passive form providers ask for the
 * HTTP client, request builder and AppInfo from the common module, TelemetryClient and
 * CoroutineScope from the telemetry module, and DAOs from the database module, so these modules
 * are meant to be combined. Device and app details are gathered by createAppInfo when its provider
 * runs.
 */
package com.lorrovia.sdk.ubform

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.provider.Settings
import com.android.volley.RequestQueue
import com.squareup.moshi.Moshi
import com.lorrovia.sdk.ubform.db.DatabaseHelper
import com.lorrovia.sdk.ubform.db.RetryQueueDB
import com.lorrovia.sdk.ubform.db.dao.campaign.CampaignDao
import com.lorrovia.sdk.ubform.db.dao.campaign.CampaignDaoImpl
import com.lorrovia.sdk.ubform.db.dao.campaign.CampaignDataSource
import com.lorrovia.sdk.ubform.db.dao.form.FormDao
import com.lorrovia.sdk.ubform.db.dao.form.FormDaoImpl
import com.lorrovia.sdk.ubform.db.dao.form.FormDataSource
import com.lorrovia.sdk.ubform.db.dao.telemetry.TelemetryDao
import com.lorrovia.sdk.ubform.db.dao.telemetry.TelemetryDaoImpl
import com.lorrovia.sdk.ubform.db.dao.telemetry.TelemetryDataSource
import com.lorrovia.sdk.ubform.di.Module
import com.lorrovia.sdk.ubform.di.Provider
import com.lorrovia.sdk.ubform.di.module
import com.lorrovia.sdk.ubform.eventengine.EventEngine
import com.lorrovia.sdk.ubform.net.FeedbackResubmissionService
import com.lorrovia.sdk.ubform.net.RequestBuilder
import com.lorrovia.sdk.ubform.net.RequestBuilderInterface
import com.lorrovia.sdk.ubform.net.UrlProvider
import com.lorrovia.sdk.ubform.net.http.HttpRequestHelper
import com.lorrovia.sdk.ubform.net.http.UbInternalClient
import com.lorrovia.sdk.ubform.net.http.UbRequestAdapter
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient
import com.lorrovia.sdk.ubform.net.parser.TargetingOptionsParser
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignManager
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignService
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignStore
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignSubmissionManager
import com.lorrovia.sdk.ubform.sdk.featurebilla.FeaturebillaManager
import com.lorrovia.sdk.ubform.sdk.featurebilla.FeaturebillaManagerImpl
import com.lorrovia.sdk.ubform.sdk.featurebilla.FeaturebillaService
import com.lorrovia.sdk.ubform.sdk.featurebilla.FeaturebillaServiceImpl
import com.lorrovia.sdk.ubform.sdk.featurebilla.FeaturebillaStore
import com.lorrovia.sdk.ubform.sdk.featurebilla.FeaturebillaStoreImpl
import com.lorrovia.sdk.ubform.sdk.passiveForm.PassiveFormManager
import com.lorrovia.sdk.ubform.sdk.passiveForm.PassiveFormService
import com.lorrovia.sdk.ubform.sdk.passiveForm.PassiveFormStore
import com.lorrovia.sdk.ubform.sdk.passiveForm.PassiveSubmissionManager
import com.lorrovia.sdk.ubform.telemetry.TelemetryClient
import com.lorrovia.sdk.ubform.telemetry.TelemetryMapper
import com.lorrovia.sdk.ubform.telemetry.UbTelemetryClient
import com.lorrovia.sdk.ubform.telemetry.UbTelemetryMapper
import com.lorrovia.sdk.ubform.utils.PayloadGenerator
import com.lorrovia.sdk.ubform.utils.ext.createFileInPictures
import com.lorrovia.sdk.ubform.utils.ext.getBatteryLevel
import com.lorrovia.sdk.ubform.utils.ext.getConnectivityType
import com.lorrovia.sdk.ubform.utils.ext.getDisplaySize
import com.lorrovia.sdk.ubform.utils.ext.getFreeMemory
import com.lorrovia.sdk.ubform.utils.ext.getOrientation
import com.lorrovia.sdk.ubform.utils.ext.getPackageInfo
import com.lorrovia.sdk.ubform.utils.ext.getPlayStoreIntent
import com.lorrovia.sdk.ubform.utils.ext.getReachability
import com.lorrovia.sdk.ubform.utils.ext.getTotalMemory
import com.lorrovia.sdk.ubform.utils.ext.isPlayStoreAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Takes the app name from the package manager's label for this package and falls back to the
 * package name if the lookup fails. A null appId or versionName becomes an empty string. Battery,
 * connectivity, orientation, display and memory values are read from the given context at the
 * moment this runs, so they reflect device state when the AppInfo provider is invoked.
 */
internal fun createAppInfo(context: Context, appId: String?): AppInfo {

    val applicationContext = context.applicationContext
    val packageManager = applicationContext.packageManager
    val packageInfo = applicationContext.getPackageInfo()
    var appName: String
    try {
        // Flags 0 asks for the plain ApplicationInfo of the app's own package; only its label is
        // used.
        val applicationInfo = packageManager.getApplicationInfo(applicationContext.applicationInfo.packageName, 0)
        appName = packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        // Falls back to the package name when the label cannot be resolved
        appName = packageInfo.packageName
    }

    // versionName may be null, which is why it is mapped to an empty string below.
    val appVersion = packageInfo.versionName

    return AppInfo(
        name = appName,
        version = appVersion ?: "",
        id = appId ?: "",
        battery = context.getBatteryLevel(),
        internetReachability = context.getReachability(),
        internetType = context.getConnectivityType(),
        orientation = context.getOrientation(),
        displaySize = context.getDisplaySize(Point()),
        freeMemory = context.getFreeMemory(ActivityManager.MemoryInfo()),
        totalMemory = context.getTotalMemory(ActivityManager.MemoryInfo())
    )
}

/**
 * Pairs the Play Store intent with an availability flag. As the default for createCommonModule's
 * playStoreInfo parameter, it is evaluated once when that function is called, not lazily inside
 * the provider.
 */
private fun createPlayStoreInfo(context: Context) =
    PlayStoreInfo(context.getPlayStoreIntent(), context.isPlayStoreAvailable())

/**
 * Reads Settings.Secure.ANDROID_ID. The lint suppression covers the hardware-identifier warning.
 * The value is passed to FeaturebillaManagerImpl.
 */
@SuppressLint("HardwareIds")
private fun getAndroidId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

/**
 * A caller can inject its own LorroviaHttpClient. When httpClient is null, the provider falls back
 * to a UbInternalClient built on the RequestQueue registered in this same module.
 */
fun createCommonModule(
    context: Context,
    appId: String?,
    httpClient: LorroviaHttpClient? = null,
    playStoreInfo: PlayStoreInfo = createPlayStoreInfo(context)
): Module = module {
    providers[RequestQueue::class.java] = Provider { UbInternalClient.createRequestQueue(context) }
    providers[AppInfo::class.java] = Provider { createAppInfo(context, appId) }
    providers[PlayStoreInfo::class.java] = Provider { playStoreInfo }
    providers[LorroviaHttpClient::class.java] = Provider {
        // The RequestQueue is only requested on this fallback path, so an injected client never
        // needs that provider.
        httpClient ?: UbInternalClient(get(RequestQueue::class.java), UbRequestAdapter())
    }
    providers[HttpRequestHelper::class.java] = Provider { HttpRequestHelper() }
    providers[RequestBuilderInterface::class.java] = Provider {
        // The anonymous UrlProvider overrides nothing, so every URL it supplies comes from the
        // interface's own default members.
        RequestBuilder(object : UrlProvider {}, get(HttpRequestHelper::class.java))
    }
}

/**
 * Registers no TelemetryClient, CoroutineScope, CampaignDao, AppInfo or PlayStoreInfo itself;
 * those lookups resolve against the common, telemetry and database modules.
 */
fun createCampaignFormModule(): Module = module {
    providers[PayloadGenerator::class.java] = Provider { PayloadGenerator() }
    providers[CampaignService::class.java] = Provider {
        CampaignService(
            get(LorroviaHttpClient::class.java),
            get(RequestBuilderInterface::class.java),
            get(TelemetryClient::class.java)
        )
    }
    providers[CampaignSubmissionManager::class.java] = Provider {
        CampaignSubmissionManager(
            get(AppInfo::class.java),
            get(CampaignService::class.java),
            get(PayloadGenerator::class.java),
            get(CoroutineScope::class.java)
        )
    }
    providers[CampaignStore::class.java] = Provider {
        CampaignStore(get(CampaignService::class.java), get(CampaignDao::class.java))
    }
    providers[CampaignManager::class.java] = Provider {
        CampaignManager(
            EventEngine(ArrayList()),
            get(CampaignStore::class.java),
            get(CampaignSubmissionManager::class.java),
            get(AppInfo::class.java).appId,
            get(PlayStoreInfo::class.java).isAvailable
        )
    }
}

/**
 * All three DAOs take the writable database from DatabaseHelper.getInstance(context) through the
 * SQLiteDatabase provider, paired with their data source objects.
 */
fun createDbModule(context: Context): Module = module {
    providers[SQLiteDatabase::class.java] = Provider { DatabaseHelper.getInstance(context).writableDatabase }
    providers[TelemetryDao::class.java] = Provider {
        TelemetryDaoImpl(get(SQLiteDatabase::class.java), TelemetryDataSource)
    }
    providers[FormDao::class.java] = Provider {
        FormDaoImpl(get(SQLiteDatabase::class.java), FormDataSource)
    }
    providers[CampaignDao::class.java] = Provider {
        // CampaignDaoImpl also receives TargetingOptionsParser, which the other DAOs do not.
        CampaignDaoImpl(get(SQLiteDatabase::class.java), CampaignDataSource, TargetingOptionsParser)
    }
}

fun createTelemetryModule(): Module = module {
    providers[Moshi::class.java] = Provider { Moshi.Builder().build() }
    providers[TelemetryMapper::class.java] = Provider { UbTelemetryMapper() }
    // The scope runs on the main dispatcher with a plain Job, so blocking work must switch
    // dispatchers. A child that fails with an uncaught exception cancels this Job and its other
    // children. Telemetry and both submission managers obtain their scope from this key.
    providers[CoroutineScope::class.java] = Provider { CoroutineScope(Dispatchers.Main + Job()) }
    providers[TelemetryClient::class.java] = Provider {
        UbTelemetryClient(
            get(CoroutineScope::class.java),
            get(TelemetryMapper::class.java),
            get(Moshi::class.java)
        )
    }
}

/**
 * Registers PayloadGenerator under the same key as createCampaignFormModule.
 */
fun createPassiveFormModule(context: Context): Module = module {
    providers[PayloadGenerator::class.java] = Provider { PayloadGenerator() }
    providers[FeedbackResubmissionService::class.java] = Provider { FeedbackResubmissionService() }
    providers[PassiveFormService::class.java] = Provider {
        PassiveFormService(
            get(LorroviaHttpClient::class.java),
            get(RequestBuilderInterface::class.java),
            get(TelemetryClient::class.java)
        )
    }
    providers[PassiveFormStore::class.java] = Provider {
        PassiveFormStore(get(PassiveFormService::class.java), get(FormDao::class.java))
    }
    providers[PassiveFormManager::class.java] = Provider {
        PassiveFormManager(
            context.createFileInPictures("lorrovia_screenshot.jpg"),
            get(PassiveFormStore::class.java)
        )
    }
    providers[PassiveSubmissionManager::class.java] = Provider {
        PassiveSubmissionManager(
            context.applicationContext,
            get(AppInfo::class.java),
            get(PassiveFormService::class.java),
            get(FeedbackResubmissionService::class.java),
            RetryQueueDB.getInstance(context.applicationContext),
            get(PayloadGenerator::class.java),
            get(CoroutineScope::class.java)
        )
    }
}

fun createFeaturebillaModule(context: Context): Module = module {
    // FeaturebillaServiceImpl needs Moshi, which only the telemetry module registers.
    providers[FeaturebillaService::class.java] = Provider {
        FeaturebillaServiceImpl(
            get(LorroviaHttpClient::class.java),
            get(RequestBuilderInterface::class.java),
            get(Moshi::class.java)
        )
    }
    providers[FeaturebillaStore::class.java] = Provider {
        FeaturebillaStoreImpl(get(FeaturebillaService::class.java))
    }
    providers[FeaturebillaManager::class.java] = Provider {
        // The Android ID is read when this provider runs, not when the module is built.
        FeaturebillaManagerImpl(get(FeaturebillaStore::class.java), getAndroidId(context))
    }
}
