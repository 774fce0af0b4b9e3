package co.braviria.sdk;

import android.app.Application;

import co.braviria.sdk.activity.ActivityTracker;
import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.IActivityTracker;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.authentication.AuthenticationManagerKt;
import co.braviria.sdk.authentication.IAuthenticationManager;
import co.braviria.sdk.beacons.BeaconHandler;
import co.braviria.sdk.configuration.ConfigurationManagerKt;
import co.braviria.sdk.configuration.ConfigurationReader;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.IConfigurationManager;
import co.braviria.sdk.configuration.SetupManager;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.consumer.ConsumerManagerKt;
import co.braviria.sdk.consumer.IConsumerManager;
import co.braviria.sdk.content.advertisement.AdvertisementsManagerKt;
import co.braviria.sdk.content.advertisement.IAdvertisementsManager;
import co.braviria.sdk.content.loyaltycard.ILoyaltyCardManager;
import co.braviria.sdk.content.loyaltycard.LoyaltyCardManager;
import co.braviria.sdk.content.offer.IOffersManager;
import co.braviria.sdk.content.offer.OffersManagerKt;
import co.braviria.sdk.content.venue.IVenuesManager;
import co.braviria.sdk.content.venue.VenuesManagerKt;
import co.braviria.sdk.content.weightedcontent.IWeightedContentManager;
import co.braviria.sdk.content.weightedcontent.WeightedContentManagerKt;
import co.braviria.sdk.di.KoinDi;
import co.braviria.sdk.fcm.FCMManager;
import co.braviria.sdk.fcm.IFCMManager;
import co.braviria.sdk.location.ILocationManager;
import co.braviria.sdk.location.LocationManager;
import co.braviria.sdk.location.model.LocaleFormatter;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.util.ContextUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;

import java.util.List;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * This is the public class of the SDK, it provides access to all other elements.
 *
 * IMPORTANT: Before interacting with other classes you must call the static init method
 */
public final class VMob {
    /**
     * Set only by init, before the configuration has loaded, so it is non-null from the first init
     * call on, even if that load later fails.
     */
    private static volatile VMob instance;
    /**
     * Volatile because init, the configuration callbacks and getInitStatus may read and write it
     * on different threads without a lock.
     */
    private static volatile InitStatus initStatus = InitStatus.NOT_STARTED;

    public enum InitStatus {
        NOT_STARTED,
        IN_PROGRESS,
        SUCCESS,
        FAIL
    }

    public interface ResultCallback<T> {
        void onSuccess(T result);
        void onFailure(VMobException e);
    }

    private final ILocationManager locationManager;
    private final IFCMManager fcmManager;
    private final IActivityTracker activityTracker;
    /**
     * Callbacks wait here until the current setup finishes. Copy-on-write means an add during a
     * notification loop cannot throw ConcurrentModificationException.
     */
    private static List<ResultCallback<Void>> resultCallbacks = new CopyOnWriteArrayList<>();

    /**
     * This method must be called at the start to initialize the SDK.
     * It will be executed asynchronously. Other SDK features won't be accessible
     * until this method is called. If the initialization succeeds, the
     * VMob.getInstance() method will be usable.
     *
     * @param application Android application instance
     */
    public static void init(Application application) {
        init(application, null);
    }

    /**
     * @see #init(Application)
     *
     * @param callback Callback to get notified when the initialization succeeds or fails.
     */
    public static synchronized void init(Application application, final ResultCallback<Void> callback) {
        // check if already initialized or not
        if (initStatus == InitStatus.SUCCESS && AccessTokenUtils.getInstance().getLegacyDeviceToken() != null) {
            // Needs both SUCCESS and a loaded legacy device token. The callback then runs at once
            // on the caller's thread and is never queued.
            Timber.tag("co.braviria.sdk.VMob").d("The SDK is already initialized, so calling the callback directly...");
            if (callback != null) {
                callback.onSuccess(null);
            }
        } else {
            // Queued before the in-progress check, so a second caller during a running init is
            // still notified when that run finishes.
            if (callback != null) {
                resultCallbacks.add(callback);
            }

            // Only IN_PROGRESS returns early. NOT_STARTED, FAIL, or SUCCESS without a device token
            // all start a new setup.
            if (initStatus == InitStatus.IN_PROGRESS) {
                Timber.tag("co.braviria.sdk.VMob").d("The SDK initialization is already in progress, the callback will be invoked when it finishes");
                return;
            }

            // Marked before the slower steps below, so calls that arrive meanwhile take the
            // queueing path.
            initStatus = InitStatus.IN_PROGRESS;
            // Order matters: the context and Koin must exist before tokens are loaded and before
            // the constructor, which asks Koin for its running instance.
            ContextUtils.setApplication(application);
            KoinDi.INSTANCE.getOrStartKoin(application);
            KoinJavaComponent.<AccessTokenUtils>get(AccessTokenUtils.class).loadTokensFromDisk();
            instance = new VMob();

            Timber.tag("VMob").i("Continue SDK init with new network layer");
            // Asynchronous. init returns before the configuration arrives, and the queued
            // callbacks fire later from onConfigurationLoaded or onConfigurationFailed.
            instance.loadConfiguration(application);

            KoinJavaComponent.<ConfigurationReader>get(ConfigurationReader.class);
            // Runs right after setup is started, without waiting for its result, so it uses
            // whatever configuration ConfigurationUtils can read now.
            if (ConfigurationUtils.isActivitiesTrackingEnabled() && ConfigurationUtils.isStartupActivityTrackingEnabled()) {
                ActivityUtils.logAppStartup();
            }
        }
    }

    /**
     * exceptionally is chained after thenAccept, so it also receives an exception thrown inside
     * onConfigurationLoaded, not only a setup failure.
     */
    private void loadConfiguration(final Application application) {
        KoinJavaComponent.<SetupManager>get(SetupManager.class).setup(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()))
                .thenAccept(configuration ->
                        onConfigurationLoaded(application, configuration)
                ).exceptionally(e -> onConfigurationFailed(e));
    }

    /**
     * Lifecycle tracking is registered before SUCCESS is published and before any callback runs.
     */
    private void onConfigurationLoaded(Application application, ServerConfiguration result) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        // Set before notifying, so a callback that calls getInitStatus sees SUCCESS rather than
        // IN_PROGRESS.
        initStatus = InitStatus.SUCCESS;
        for (ResultCallback<Void> callback : resultCallbacks) {
            // Removed one by one so a later init does not notify the same callbacks twice.
            resultCallbacks.remove(callback);
            callback.onSuccess(null);
        }

        KoinJavaComponent.<ConfigurationReader>get(ConfigurationReader.class);
        // Log the app install if it's the first app session
        if (ConfigurationUtils.isActivitiesTrackingEnabled()) {
            // A null result means the flag was never written. It is written only after logging, so
            // the install is logged once per stored preferences.
            if (SharedPreferencesUtils.getBoolean(SharedPreferencesUtils.Key.APP_INSTALL_ACTIVITY) == null) {
                ActivityUtils.logActivity(ActivityFactory.appInstall());
                SharedPreferencesUtils.write(SharedPreferencesUtils.Key.APP_INSTALL_ACTIVITY, true);
            }
            // Reached on every successful load while activity tracking is enabled, not only on the
            // first session.
            ConfigurationUtils.setActivitiesTrackingAlarm();
        }

        if (ConfigurationUtils.isLocationUpdateEnabled()) {
            // getInstance cannot throw here, because init assigns instance before it starts
            // loading the configuration.
            getInstance().getLocationManager().startLocationTracking();
        }
    }

    /**
     * Unwraps a CompletionException; a cause other than a VMobException is wrapped in one. It
     * returns null only to fit the function type that exceptionally requires.
     */
    private static Void onConfigurationFailed(Throwable e) {
        Throwable cause = e instanceof CompletionException && e.getCause() != null ? e.getCause() : e;
        VMobException vme = cause instanceof VMobException ? (VMobException) cause : new VMobException(cause);
        Timber.tag("co.braviria.sdk.VMob").e(vme, "Configuration loading failed");
        // FAIL is not a terminal state: a later init call starts the whole setup again.
        initStatus = InitStatus.FAIL;
        for (ResultCallback<Void> callback : resultCallbacks) {
            resultCallbacks.remove(callback);
            callback.onFailure(vme);
        }
        return null;
    }

    /**
     * Constructor is private due to singleton approach
     */
    private VMob() {
        // The handler object is not kept; only its construction runs here.
        new BeaconHandler();
        // Requires init to have started Koin first.
        KoinDi.INSTANCE.getKoinOrThrow();
        this.activityTracker = new ActivityTracker();
        this.fcmManager = new FCMManager();
        this.locationManager = new LocationManager();
        // Connects as soon as the singleton exists, before any configuration has loaded.
        this.locationManager.connectGoogleLocationService(null);
    }

    public static boolean isInitialized() {
        return initStatus == InitStatus.SUCCESS;
    }

    public static InitStatus getInitStatus() {
        return initStatus;
    }

    /**
     * @return The instance of VMob class
     * @throws VMobRuntimeException VMob class is not initialized (VMob.init() has not been called)
     */
    public static VMob getInstance() {
        // Non-null from the first init call, even while the configuration is still loading or
        // after it has failed, so check getInitStatus when the result matters.
        if (instance == null) {
            throw new VMobRuntimeException("The VMob class has not been initialized, please call \"VMob.init()\" first...");
        }
        return instance;
    }

    /**
     * Activity tracking related methods
     *
     * @return The instance of IActivityTracker
     */
    public IActivityTracker getActivityTracker() {
        // Activity tracker, FCM and location managers are created once in the constructor and
        // shared by every caller.
        return activityTracker;
    }

    /**
     * Advertisement related methods
     *
     * @return The instance of IAdvertisementsManager
     */
    public IAdvertisementsManager getAdvertisementsManager() {
        // This and the getters below return a new manager on every call, so callers should not
        // rely on object identity.
        return new AdvertisementsManagerKt();
    }

    /**
     * Authentication related methods
     *
     * @return The instance of IAuthenticationManager
     */
    public IAuthenticationManager getAuthenticationManager() {
        return new AuthenticationManagerKt();
    }

    /**
     * Configuration related methods
     *
     * @return The instance of IConfigurationManager
     */
    public IConfigurationManager getConfigurationManager() {
        return new ConfigurationManagerKt();
    }

    /**
     * Consumer related methods
     *
     * @return The instance of IConsumerManager
     */
    public IConsumerManager getConsumerManager() {
        return new ConsumerManagerKt();
    }

    /**
     * FCM related methods
     *
     * @return The instance of IFCMManager
     */
    public IFCMManager getFCMManager() {
        return fcmManager;
    }

    /**
     * Location related methods
     *
     * @return The instance of ILocationManager
     */
    public ILocationManager getLocationManager() {
        return locationManager;
    }

    /**
     * Loyalty card related methods
     *
     * @return The instance of ILoyaltyCardManager
     */
    public ILoyaltyCardManager getLoyaltyCardsManager() {
        return new LoyaltyCardManager();
    }

    /**
     * Offer related methods
     *
     * @return The instance of IOffersManager
     */
    public IOffersManager getOffersManager() {
        return new OffersManagerKt();
    }

    /**
     * Venue related methods
     *
     * @return The instance of IVenuesManager
     */
    public IVenuesManager getVenuesManager() {
        return new VenuesManagerKt();
    }

    /**
     * Weighted-content related methods
     *
     * @return The instance of IWeightedContentManager
     */
    public IWeightedContentManager getWeightedContentManager() {
        return new WeightedContentManagerKt();
    }

    /**
     * Sets the current accept-language used for the `Current-Accept-Language` header.
     *
     * @param acceptLanguage Accept-Language header value to be set.
     */
    public void setCurrentAcceptLanguage(String acceptLanguage) {
        new LocaleFormatter("Current-Accept-Language").setCurrentAcceptLanguage(acceptLanguage);
    }

    /**
     * Stores the endpoint template to be used.
     *
     * @param endpointTemplate Template used as endpoint.
     */
    public void setTestDomain(String endpointTemplate) {
        // Persisted to shared preferences, so it lasts across app restarts.
        SharedPreferencesUtils.write(SharedPreferencesUtils.Key.KEY_ENDPOINT_TEMPLATE, endpointTemplate);
    }
}
