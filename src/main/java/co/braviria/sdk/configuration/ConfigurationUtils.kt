/*
 * Holds the SDK's configuration as process-wide state. loadLocalConfig fills it from shared
 * preferences, falling back to app resources, and must run before any method that reads the alarm
 * manager. Server configuration is fetched asynchronously through a SetupManager obtained from
 * Koin. cacheServerConfiguration copies a received configuration into fields and preferences,
 * including the active beacon regions. The enable methods compare against the current flag,
 * persist the new value, and start or stop the matching work: either a repeating alarm that
 * broadcasts to VMobJobReceiver, or location tracking.
 */
package co.braviria.sdk.configuration

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import co.braviria.sdk.ActivityLifecycleManager
import co.braviria.sdk.R
import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.VMobRuntimeException
import co.braviria.sdk.activity.ActivityUtils
import co.braviria.sdk.common.VMobJobReceiver
import co.braviria.sdk.configuration.model.ServerConfiguration
import co.braviria.sdk.util.ContextUtils.getAppContext
import co.braviria.sdk.util.ContextUtils.getApplication
import co.braviria.sdk.util.GsonUtils.getSimpleGson
import co.braviria.sdk.util.SharedPreferencesUtils
import co.braviria.sdk.util.SharedPreferencesUtils.Key
import co.braviria.sdk.util.SharedPreferencesUtils.getBoolean
import co.braviria.sdk.util.SharedPreferencesUtils.getLong
import co.braviria.sdk.util.SharedPreferencesUtils.getString
import co.braviria.sdk.util.SharedPreferencesUtils.write
import co.braviria.sdk.util.SharedPreferencesUtils.writeActiveBeaconRegions
import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.future
import org.koin.java.KoinJavaComponent
import timber.log.Timber

object ConfigurationUtils {
    private const val TAG = "co.braviria.sdk.configuration.ConfigurationUtils"
    /**
     * Assigned only in loadLocalConfig, so enableActivitiesTracking, setActivitiesTrackingAlarm
     * and stopBackgroundServices throw UninitializedPropertyAccessException if they reach it
     * before that call.
     */
    private lateinit var alarmManager: AlarmManager

    /**
     * The setters below may fill these before loadLocalConfig, which persists them and then
     * reloads them from preferences or resources.
     */
    private var authKey: String? = null
    private var tenantId: String? = null
    private var siteId: String? = null
    private var activitiesSendIntervalMinutes: String? = null
    private var imageUrlPrefix: String? = null
    private var vmobCostCenterHeader: String? = null

    /**
     * Read from integer resources on each loadLocalConfig and zero until then, which makes the
     * alarm interval zero as well.
     */
    private var activitiesForceSendCount: Int = 0
    private var activitiesMaxSendTime: Int = 0
    private var activitiesMinSendCount: Int = 0
    private var activitiesUploadIntervalBackground: Int = 0
    private var activitiesUploadIntervalForeground: Int = 0
    private var activitiesTrackingEnabled = false
    private var startupActivityTrackingEnabled = false
    private var sslPinningEnabled = false
    private var geofencesMonitoringEnabled = false
    private var locationUpdateEnabled = false

    private var gcmEnabled = false
    private var gcmSenderId: String? = null
    private var serverConfigUpdateInterval: Int = 0
    /**
     * Epoch milliseconds of the last cacheServerConfiguration call; zero means no configuration
     * was ever cached.
     */
    private var serverConfigLastUpdateTime: Long = 0
    private var serverConfigCached: ServerConfiguration? = null

    /**
     * getOrThrow turns a failed Result into an exception, so the future completes exceptionally
     * and exceptionally routes it to notifyFailure, while a success goes to thenAccept. A new
     * scope on the main dispatcher is created for each call and is not kept, so nothing here
     * cancels an in-flight fetch.
     */
    private fun fetchServerConfig(force: Boolean, callback: VMob.ResultCallback<ServerConfiguration>?) {
        KoinJavaComponent.get<SetupManager>(SetupManager::class.java).let {
            CoroutineScope(Dispatchers.Main).future {
                it.getServerConfiguration(force).getOrThrow()
            }.thenAccept{
                notifySuccess(callback, it)
            }.exceptionally { throwable ->
                notifyFailure(callback, throwable)
            }
        }
    }

    /**
     * Returns null because exceptionally needs a value of the future's type, which is Void after
     * thenAccept. The callback receives a generic VMobException, and the original throwable is
     * only logged.
     */
    private fun notifyFailure(callback: VMob.ResultCallback<ServerConfiguration>?, e: Throwable?): Void? {
        Timber.tag(TAG).e(e, "Failed to get configuration from the backend")
        callback?.onFailure(VMobException("Failed to get configuration from the backend"))
        return null
    }

    private fun notifySuccess(callback: VMob.ResultCallback<ServerConfiguration>?, result: ServerConfiguration) {
        Timber.d(TAG, "Successfully received configuration from the backend")
        callback?.onSuccess(result)
    }

    @JvmStatic
    internal fun cacheServerConfiguration(v: ServerConfiguration) {
        // The timestamp is taken when the configuration is cached, not when it was fetched.
        serverConfigLastUpdateTime = System.currentTimeMillis()
        write(Key.SERVER_CONFIG_LAST_UPDATE_TIME, serverConfigLastUpdateTime)
        // imageUrlPrefix has no preference key of its own. After a restart, loadLocalConfig
        // restores it from the stored configuration JSON.
        imageUrlPrefix = v.getImageUrlPrefix()
        tenantId = v.getTenantId()
        write(Key.TENANT_ID, tenantId)
        activitiesSendIntervalMinutes = v.getActivitiesSendIntervalMinutes()
        write(Key.ACTIVITY_SEND_INTERVAL_VALUE_MINUTES, activitiesSendIntervalMinutes)
        serverConfigCached = v
        // The whole configuration is stored as JSON so that loadLocalConfig can rebuild
        // serverConfigCached with the same Gson instance.
        write(Key.SERVER_CONFIGURATION, getSimpleGson().toJson(v))
        // Commas are the only separator, and entries are not trimmed. For example, "a,b,a" becomes
        // the set {a, b}, while "a, b" keeps the entry " b" with its space.
        val beaconRegionList = Pattern.compile(",").split(v.getBeaconRegions())
        val beaconRegions = HashSet<String>(beaconRegionList.asList())
        writeActiveBeaconRegions(beaconRegions)
    }

    /**
     * The action and request code identify the PendingIntent. With FLAG_NO_CREATE the call returns
     * null when no matching one exists, which callers use as an existence check.
     */
    private fun createPendingIntent(action: String, requestCode: Int, flags: Int): PendingIntent? {
        val context = getAppContext()
        val intent = Intent(context, VMobJobReceiver::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(context, requestCode, intent, flags)
    }

    @JvmStatic
    fun enableActivitiesTracking(enable: Boolean) {
        // An unchanged value returns early, so neither the alarm nor the preference is touched.
        if (activitiesTrackingEnabled == enable) return
        if (enable) {
            setActivitiesTrackingAlarm()
        } else {
            // Both the alarm and the PendingIntent are cancelled, so a later FLAG_NO_CREATE lookup
            // returns null and setActivitiesTrackingAlarm will schedule again.
            val pendingIntent = createPendingIntent("vmob.activity_service", 1, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent)
                pendingIntent.cancel()
            }
        }
        activitiesTrackingEnabled = enable
        write(Key.ACTIVITIES_TRACKING_ENABLED, activitiesTrackingEnabled)
    }

    @JvmStatic
    fun enableAutomaticPushNotificationActivitiesTracking(enable: Boolean) {
        // Only persisted; this object keeps no in-memory flag or getter for it.
        write(Key.PUSH_NOTIFICATION_ACTIVITY_TRACKING_ENABLED, enable)
    }

    @JvmStatic
    fun enableGeofencesMonitoring(enable: Boolean) {
        // As with activities tracking, the location manager is called only when the flag actually
        // changes.
        if (geofencesMonitoringEnabled == enable) return
        val locationManager = VMob.getInstance().getLocationManager()
        if (enable) {
            locationManager.startLocationTracking()
        } else {
            locationManager.stopLocationTracking()
        }
        geofencesMonitoringEnabled = enable
        write(Key.GEOFENCES_MONITORING_ENABLED, enable)
    }

    @JvmStatic
    fun enableSSLPinningEnabled(enable: Boolean) {
        // Unlike the other enable methods, there is no unchanged check, so the preference is
        // written on every call.
        write(Key.SSL_PINNING_ENABLED, enable)
        sslPinningEnabled = enable
    }

    @JvmStatic
    fun enableStartupActivityTracking(enable: Boolean) {
        if (startupActivityTrackingEnabled == enable) return
        startupActivityTrackingEnabled = enable
        write(Key.STARTUP_ACTIVITY_TRACKING_ENABLED, enable)
    }

    @JvmStatic
    fun getActivitiesForceSendCount(): Int {
        return activitiesForceSendCount
    }

    @JvmStatic
    fun getActivitiesMaxSendTime(): Int {
        return activitiesMaxSendTime
    }

    @JvmStatic
    fun getActivitiesMinSendCount(): Int {
        return activitiesMinSendCount
    }

    @JvmStatic
    fun getActivitiesSendIntervalMinutes(): String? {
        return activitiesSendIntervalMinutes
    }

    @JvmStatic
    fun getActivitiesUploadIntervalBackground(): Int {
        return activitiesUploadIntervalBackground
    }

    @JvmStatic
    fun getActivitiesUploadIntervalForeground(): Int {
        return activitiesUploadIntervalForeground
    }

    @JvmStatic
    fun getActivityV2ServiceIsAvailable(): Boolean {
        serverConfigCached.also {
            // True only when a cached configuration exists and it names a V2 activity URL; before
            // any configuration is cached, this is false.
            return it?.getActivityV2ApiUrl() != null
        }
    }

    @JvmStatic
    fun getAuthKey(): String? {
        return authKey
    }

    @JvmStatic
    fun getGcmSenderId(): String? {
        return gcmSenderId
    }

    @JvmStatic
    fun getImageUrlPrefix(): String? {
        return imageUrlPrefix
    }

    @JvmStatic
    fun getServerConfigCached(): ServerConfiguration? {
        return serverConfigCached
    }

    @JvmStatic
    fun getServerConfigLastUpdateTime(): Date {
        // Returns the epoch, Date(0), if no configuration was ever cached.
        return Date(serverConfigLastUpdateTime)
    }

    @JvmStatic
    fun getServerConfigUpdateInterval(): Int {
        return serverConfigUpdateInterval
    }

    @JvmStatic
    fun getSiteId(): String? {
        return siteId
    }

    @JvmStatic
    fun getTenantId(): String? {
        return tenantId
    }

    @JvmStatic
    fun getVmobCostCenterHeader(): String? {
        return vmobCostCenterHeader
    }

    @JvmStatic
    fun isActivitiesTrackingEnabled(): Boolean {
        return activitiesTrackingEnabled
    }

    /**
     * Beacon region events are always listened for (VMob's BeaconHandler); they are monitored when
     * the cached server configuration names beacon regions.
     */
    @JvmStatic
    fun isBeaconsMonitoringEnabled(): Boolean {
        return !serverConfigCached?.getBeaconRegions().isNullOrEmpty()
    }

    @JvmStatic
    fun isGcmEnabled(): Boolean {
        return gcmEnabled
    }

    @JvmStatic
    fun isGeofencesMonitoringEnabled(): Boolean {
        return geofencesMonitoringEnabled
    }

    @JvmStatic
    fun isLocationUpdateEnabled(): Boolean {
        return locationUpdateEnabled
    }

    @JvmStatic
    fun isSSLPinningEnabled(): Boolean {
        return sslPinningEnabled
    }

    @JvmStatic
    fun isStartupActivityTrackingEnabled(): Boolean {
        return startupActivityTrackingEnabled
    }

    @JvmStatic
    fun loadLocalConfig(context: Context) {
        // Taken from the application context so the object does not hold the caller's context.
        alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val resources = context.getResources()
        // Values set at runtime are persisted before the stored ones are read back
        if (authKey != null && siteId != null && vmobCostCenterHeader != null) {
            write(Key.AUTH_KEY, authKey)
            // Tenant ID and send interval are optional here; the three values tested above are
            // required.
            if (tenantId != null) write(Key.TENANT_ID, tenantId)
            write(Key.SITE_ID, siteId)
            write(Key.HEADER_COST_CENTER, vmobCostCenterHeader)
            if (activitiesSendIntervalMinutes != null) write(Key.ACTIVITY_SEND_INTERVAL_VALUE_MINUTES, activitiesSendIntervalMinutes)
        }

        // A stored non-empty value wins over the resource, and TextUtils.isEmpty treats null and
        // "" alike as unset. The same pattern follows for the site ID and cost center.
        var authKeyCached = getString(Key.AUTH_KEY)
        if (TextUtils.isEmpty(authKeyCached)) {
            authKeyCached = resources.getString(R.string.vmob_auth_key)
        }
        authKey = authKeyCached
        var siteCached = getString(Key.SITE_ID)
        if (TextUtils.isEmpty(siteCached)) {
            siteCached = resources.getString(R.string.vmob_site_id)
        }
        siteId = siteCached

        var vmobCostCenterHeaderCached = getString(Key.HEADER_COST_CENTER)
        if (TextUtils.isEmpty(vmobCostCenterHeaderCached)) {
            vmobCostCenterHeaderCached = resources.getString(R.string.vmob_header_cost_center)
        }
        vmobCostCenterHeader = vmobCostCenterHeaderCached

        // No resource fallback: an empty stored value leaves tenantId as it already was, which may
        // be null.
        val tenantIdCached = getString(Key.TENANT_ID)
        if (!TextUtils.isEmpty(tenantIdCached)) {
            tenantId = tenantIdCached
        }

        val activitiesSendIntervalMinutesCached = getString(Key.ACTIVITY_SEND_INTERVAL_VALUE_MINUTES)
        if (!TextUtils.isEmpty(activitiesSendIntervalMinutesCached)) {
            activitiesSendIntervalMinutes = activitiesSendIntervalMinutesCached
        } else {
            // Defaults to "30" when nothing is stored.
            activitiesSendIntervalMinutes = "30"
        }

        // Checked only after both sources are tried, so the load fails only when preferences and
        // resources are both empty for one of the three values.
        if (TextUtils.isEmpty(authKey) || TextUtils.isEmpty(siteId) || TextUtils.isEmpty(vmobCostCenterHeader)) {
            throw VMobRuntimeException("Authorization key, site ID or cost center were not set in the \"vmob_config.xml\" file or at runtime.")
        }
        val sslPinningEnabledCached = Key.SSL_PINNING_ENABLED
        // The contains check lets a stored false override a true resource default.
        sslPinningEnabled = if (SharedPreferencesUtils.contains(sslPinningEnabledCached.toString())) {
            getBoolean(sslPinningEnabledCached)
        } else {
            resources.getBoolean(R.bool.vmob_config_ssl_pinning_enabled)
        }

        // The Elvis operator falls back to the resource only when no boolean is stored under the
        // key.
        activitiesTrackingEnabled = getBoolean(Key.ACTIVITIES_TRACKING_ENABLED) ?: resources.getBoolean(R.bool.vmob_activities_tracking_enabled)
        startupActivityTrackingEnabled = getBoolean(Key.STARTUP_ACTIVITY_TRACKING_ENABLED) ?: resources.getBoolean(R.bool.vmob_startup_activity_tracking_enabled)
        // These counts and intervals come from resources alone and are never stored in
        // preferences.
        activitiesUploadIntervalForeground = resources.getInteger(R.integer.vmob_activities_upload_interval_foreground)
        activitiesUploadIntervalBackground = resources.getInteger(R.integer.vmob_activities_upload_interval_background)
        activitiesMinSendCount = resources.getInteger(R.integer.vmob_activities_min_send_count)
        activitiesMaxSendTime = resources.getInteger(R.integer.vmob_activities_max_send_time)
        activitiesForceSendCount = resources.getInteger(R.integer.vmob_activities_force_send_count)
        gcmEnabled = resources.getBoolean(R.bool.vmob_gcm_enabled)
        gcmSenderId = resources.getString(R.string.vmob_gcm_sender_id)
        val geofencesMonitoringEnabledCached = getBoolean(Key.GEOFENCES_MONITORING_ENABLED)
        if (geofencesMonitoringEnabledCached != null) {
            geofencesMonitoringEnabled = geofencesMonitoringEnabledCached
        } else {
            geofencesMonitoringEnabled = resources.getBoolean(R.bool.vmob_geofences_monitoring_enabled)
        }
        locationUpdateEnabled = resources.getBoolean(R.bool.vmob_geo_location_enabled)
        // Enabled geofence monitoring forces location updates on, whatever the resource says.
        if (geofencesMonitoringEnabled) locationUpdateEnabled = true
        serverConfigUpdateInterval = resources.getInteger(R.integer.vmob_config_update_interval)

        // Gson returns null for a null JSON string, so with nothing stored serverConfigCached
        // stays null and imageUrlPrefix is left unchanged.
        serverConfigCached = getSimpleGson().fromJson(getString(Key.SERVER_CONFIGURATION), ServerConfiguration::class.java)
        serverConfigCached?.also {
            imageUrlPrefix = it.getImageUrlPrefix()
        }
        serverConfigLastUpdateTime = getLong(Key.SERVER_CONFIG_LAST_UPDATE_TIME, 0)
    }

    @JvmStatic
    fun loadServerConfig(forceFetch: Boolean, callback: VMob.ResultCallback<ServerConfiguration>?) {
        fetchServerConfig(forceFetch, callback)
    }

    @JvmStatic
    fun setActivitiesTrackingAlarm() {
        // Converts minutes to milliseconds in Int arithmetic; for example, 15 minutes gives 15 *
        // 60 * 1000 = 900000.
        val intervalMillis = getActivitiesUploadIntervalBackground() * 60 * 1000
        // Schedules only when no matching PendingIntent exists, so repeated calls do not replace a
        // running alarm.
        var pendingIntent = createPendingIntent("vmob.activity_service", 1, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        if (pendingIntent == null) {
            pendingIntent = createPendingIntent("vmob.activity_service", 1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // Inexact repeating lets the system batch deliveries to VMobJobReceiver; the same
            // value is passed as the first trigger time and the interval.
            alarmManager.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                intervalMillis.toLong(),
                intervalMillis.toLong(),
                pendingIntent!!
            )
        }
    }

    /**
     * Takes effect in storage only at the next loadLocalConfig, and only if the auth key, site ID
     * and cost center are all set.
     */
    @JvmStatic
    fun setAuthKey(authKey: String?) {
        ConfigurationUtils.authKey = authKey
    }

    @JvmStatic
    fun setSiteId(siteId: String?) {
        ConfigurationUtils.siteId = siteId
    }

    @JvmStatic
    fun setVmobCostCenterHeader(vmobCostCenterHeader: String?) {
        ConfigurationUtils.vmobCostCenterHeader = vmobCostCenterHeader
    }

    @JvmStatic
    fun stopBackgroundServices() {
        getAppContext()
        // Cancels the activity alarm the same way enableActivitiesTracking(false) does, but leaves
        // activitiesTrackingEnabled and its preference as they were. A later
        // enableActivitiesTracking(true) then returns early while the flag is still true.
        val pendingIntent = createPendingIntent("vmob.activity_service", 1, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
        }
        // Also stops lifecycle callbacks, foreground activity sending and location tracking,
        // without changing the geofence flag or its preference.
        getApplication().unregisterActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance())
        ActivityUtils.stopSendingActivitiesInForeground()
        VMob.getInstance().getLocationManager().stopLocationTracking()
    }

}
