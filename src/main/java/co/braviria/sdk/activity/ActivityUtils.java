package co.braviria.sdk.activity;

import android.database.SQLException;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMob.ResultCallback;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.activity.model.Activity;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.beacons.BeaconEvent;
import co.braviria.sdk.beacons.VMobBeacon;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.db.activity.ActivityTableHelper;
import co.braviria.sdk.util.SharedPreferencesUtils;
import co.braviria.sdk.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class contains methods for sending and saving activities as well as checking their status.
 * Also contains some utilities for sending specific types of activities like Beacon activity and Startup Activities.
 */
public class ActivityUtils {

    public static final int DEFAULT_RESULT_CODE = 0;

    /**
     * Guards sendStoredActivities: while IN_PROGRESS, a call there starts no second upload and
     * reports failure instead.
     */
    public enum ActivitiesRequestStatus {
        COMPLETED,
        IN_PROGRESS
    }

    /**
     * Indicates whether a request to upload activities on back-end server completed or is still in progress.
     */
    private static volatile ActivitiesRequestStatus requestStatus = ActivitiesRequestStatus.COMPLETED;

    /**
     * Timestamp of the last app startup activity logged.
     * Used for sending only a single startup activity within the send interval.
     */
    private static long lastStartupTime = SharedPreferencesUtils.getLong(SharedPreferencesUtils.Key.APP_STARTUP_ACTIVITY_LAST_TIME, 0);

    /**
     * Single-thread executor on which asynchronous uploads of stored activities run.
     */
    private static ScheduledThreadPoolExecutor backgroundExecutor = new ScheduledThreadPoolExecutor(1);
    /**
     * Executor for sending activities collected in foreground.
     * Used for periodical sending activities collected in a foreground in activities upload intervals.
     */
    private static ScheduledThreadPoolExecutor foregroundExecutor;
    /**
     * Main thread handler, for clearing and starting foreground executor.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runnable for clearing the foreground executor.
     */
    private static Runnable stopForegroundTask = new Runnable() {
        @Override
        public void run() {
            // shutdown() lets a running upload finish and only stops later scheduled runs. Once it
            // is shut down, startSendingActivitiesInForeground creates a new executor.
            if (foregroundExecutor != null && !foregroundExecutor.isShutdown()) {
                foregroundExecutor.shutdown();
            }
        }
    };

    /**
     * Saves an activity to local storage.
     * This will also check whether the total number of activities has exceeded {@code ConfigurationUtils#getActivitiesForceSendCount()}
     * and send all local activities to the back-end if it did.
     *
     * @param activity Activity to be saved.
     * @param listener Callback registered.
     */
    private static void saveActivity(final Activity activity, final ResultCallback<Void> listener) {
        // With tracking off the activity is dropped, but the listener still gets success, so
        // callers do not see it as an error.
        if (!ConfigurationUtils.isActivitiesTrackingEnabled()) {
            if (listener != null) {
                listener.onSuccess(null);
            }
            return;
        }
        try {
            // A SQLException here reports failure with a null exception, and the force-send-count
            // check below still runs.
            ActivityTableHelper.insert(activity);
            if (listener != null) {
                listener.onSuccess(null);
            }
        }
        catch (SQLException e) {
            if (listener != null) {
                listener.onFailure(null);
            }
        }

        // SQLException is unchecked, so a failing query here reaches the caller after the listener
        // was already notified.
        List<Activity> storedActivities = ActivityTableHelper.queryAll();

        // above the forced send count, upload everything stored
        if (storedActivities.size() > ConfigurationUtils.getActivitiesForceSendCount() && tryStartRequest()) {
            // The same value goes to markAllSent and, on failure, to resetSendTimestamp. The
            // comparison is strict: with a force-send count of 50, storing the 51st activity
            // triggers the upload.
            long timestamp = SystemClock.elapsedRealtime();
            ActivityTableHelper.markAllSent(timestamp);
            sendActivities(storedActivities, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    try {
                        deleteSentActivities(storedActivities.size());
                    }
                    catch (SQLException ignored) {}
                    requestStatus = ActivitiesRequestStatus.COMPLETED;
                }

                @Override
                public void onFailure(VMobException e) {
                    try {
                        ActivityTableHelper.resetSendTimestamp(null, timestamp);
                    }
                    catch (SQLException ignored) {}
                    requestStatus = ActivitiesRequestStatus.COMPLETED;
                }
            });
        }
    }

    public static void logActivity(final Activity activity) {
        logActivity(activity, null);
    }

    /**
     * Sends an activity to the back-end if the activity type is forced send.
     * If the upload succeeds, the locally stored activities stay for the next batch upload.
     * If unsuccessful, or if the type is not forced send, it is saved through <code>saveActivity</code>.
     *
     * @param activity Activity to be sent to the back-end or saved.
     * @param listener Callback registered.
     */
    public static void logActivity(final Activity activity, final ResultCallback<Void> listener) {
        // Forced-send types are uploaded before being stored. Only a failed upload falls back to
        // saveActivity, whose count check may then start a batch upload.
        if (activity.getType().isForceSend()) {
            List<Activity> activityList = new ArrayList<>(1);
            activityList.add(activity);
            ActivityUtils.sendActivities(activityList, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    if (listener != null) {
                        listener.onSuccess(null);
                    }
                }

                @Override
                public void onFailure(VMobException e) {
                    saveActivity(activity, listener);
                }
            });
        } else {
            saveActivity(activity, listener);
        }
    }

    private static void sendActivities(List<Activity> activities, ResultCallback<Void> listener) {
        // Creates and registers an ActivityManager when none is set, then queues the batch on the
        // instance held.
        ActivityManager activityManager = ActivityManager.getInstance();
        if (null == activityManager) {
            synchronized (ActivityManager.Companion) {
                activityManager = new ActivityManager();
                ActivityManager.setInstance(activityManager);
            }
        }
        activityManager.enqueueActivities(activities, listener);
    }

    private static void sendStoredActivities(final ResultCallback<Void> listener) {
        // Taken before cleanup so markAllSent and resetSendTimestamp in the failure callback use
        // the same value.
        final long timestamp = SystemClock.elapsedRealtime();

        try {
            long activitiesInDBCount = ActivityTableHelper.count();

            // if there is more than 1000 activities in DB, delete the old ones
            if (activitiesInDBCount > 1000) {
                // Caps storage at the 1000 newest rows; for example, 1200 stored rows lose their
                // 200 oldest.
                int latestActivitiesCount = 1000;
                ActivityTableHelper.deleteAllExceptLatest(latestActivitiesCount);
            }

            // if there is any activity older than specified date, delete it
            Calendar date = Calendar.getInstance();
            // The cutoff is 30 days before now; rows created earlier are deleted. Cleanup errors
            // are ignored so the upload below is still tried.
            int daysCount = 30;
            date.add(Calendar.DAY_OF_YEAR, -daysCount);
            ActivityTableHelper.deleteCreatedBefore(date.getTimeInMillis());
        }
        catch (SQLException ignored) {}

        try {
            List<Activity> activities = ActivityTableHelper.queryAll();
            // An empty table or an upload already IN_PROGRESS reports failure to the listener, and
            // nothing is sent.
            if (activities.size() > 0 && tryStartRequest()) {
                ActivityTableHelper.markAllSent(timestamp);
                sendActivities(activities, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        try {
                            deleteSentActivities(activities.size());
                        }
                        catch (SQLException ignored) {}
                        // Status returns to COMPLETED in both callbacks. If neither runs, it stays
                        // IN_PROGRESS until updateActivitiesRequestStatus is called.
                        requestStatus = ActivitiesRequestStatus.COMPLETED;
                        if (listener != null) {
                            listener.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(VMobException e) {
                        try {
                            ActivityTableHelper.resetSendTimestamp(null, timestamp);
                        }
                        catch (SQLException ignored) {}
                        requestStatus = ActivitiesRequestStatus.COMPLETED;
                        notifyFailure(listener);
                    }
                });
            } else {
                notifyFailure(listener);
            }
        } catch (SQLException ex) {
            notifyFailure(listener);
        }
    }

    /**
     * Failure always carries a null exception, so listeners cannot tell the causes apart.
     */
    private static void notifyFailure(ResultCallback<Void> listener) {
        if (listener != null) {
            listener.onFailure(null);
        }
    }

    /**
     * Moves the status from COMPLETED to IN_PROGRESS in one step; returns false if already IN_PROGRESS.
     */
    private static synchronized boolean tryStartRequest() {
        if (requestStatus != ActivitiesRequestStatus.COMPLETED) {
            return false;
        }
        requestStatus = ActivitiesRequestStatus.IN_PROGRESS;
        return true;
    }

    /**
     * Clears local activities saved in local storage and foreground executor tasks created.
     */
    synchronized public static void clearActivities() {
        // A SQLException from the delete skips stopSendingActivitiesInForeground.
        try {
            deleteAllActivities();
            stopSendingActivitiesInForeground();
        } catch (SQLException ignored) {}
    }

    /**
     * Deletes an uploaded batch of the given size; rows saved meanwhile are the newest and stay.
     */
    private static void deleteSentActivities(int sentCount) {
        long remaining = ActivityTableHelper.count() - sentCount;
        ActivityTableHelper.deleteAllExceptLatest((int) Math.max(remaining, 0));
    }

    public static void deleteAllActivities() {
        // Keeping the latest 0 rows empties the table.
        ActivityTableHelper.deleteAllExceptLatest(0);
    }

    /**
     * Logs an app startup activity if no other app startup activity has been logged within the configured
     * send interval (30 minutes by default).
     */
    public static void logAppStartup() {
        long activitiesSendIntervalMs = 1800000L;

        if (ConfigurationUtils.getActivitiesSendIntervalMinutes() != null && ConfigurationUtils.getActivitiesSendIntervalMinutes().trim().length() > 0) {
            // The arithmetic is done in int before widening. For example, "45" gives 2,700,000 ms;
            // values above 35791 minutes overflow, and non-numeric text throws
            // NumberFormatException.
            activitiesSendIntervalMs = Integer.parseInt(ConfigurationUtils.getActivitiesSendIntervalMinutes()) * 60 * 1000;
        }

        long currentTime = System.currentTimeMillis();
        // Negative when the stored time lies ahead of the clock, for example after a clock change;
        // that case logs a startup too.
        long timePassed = currentTime - lastStartupTime;
        if ((timePassed > activitiesSendIntervalMs || timePassed < 0)) {
            // Saved before logging, so even if logging throws, no further startup is logged within
            // the interval.
            lastStartupTime = currentTime;
            SharedPreferencesUtils.write(SharedPreferencesUtils.Key.APP_STARTUP_ACTIVITY_LAST_TIME, lastStartupTime);
            Activity activity = ActivityFactory.appStartup();
            ActivityUtils.logActivity(activity);
        }
    }

    /**
     * Logs a Beacon entry or a Beacon exit activity type.
     *
     * @param beaconEventType Determines the type of the beacon activity to be entry/exit.
     * @param vmobBeacons Beacons list on every activity is based on.
     */
    public static void logBeaconEvent(BeaconEvent beaconEventType, ArrayList<VMobBeacon> vmobBeacons) {
        // Any event other than REGION_ENTRY is logged as BEACON_EXIT.
        Activity activity = ActivityFactory.beaconActivity((beaconEventType == BeaconEvent.REGION_ENTRY) ? ActivityType.BEACON_ENTRY : ActivityType.BEACON_EXIT, vmobBeacons);
        ActivityUtils.logActivity(activity);
    }

    public static void sendActivitiesToServer(boolean forceUploadActivities, final ResultCallback<Void> listener) {
        // If not initialized or offline, the listener gets failure and nothing is sent or cleaned
        // up.
        if (VMob.getInitStatus() == VMob.InitStatus.SUCCESS && Utils.isConnectedToInternet()) {
            try {
                if (forceUploadActivities) {
                    sendStoredActivities(listener);
                } else {
                    // Don't force check if the count is less than min activities count
                    // but still make sure that the activities already saved in database
                    // are not here for a long time and they are not send for too long.
                    Calendar date = Calendar.getInstance();
                    date.add(Calendar.MINUTE, -ConfigurationUtils.getActivitiesMaxSendTime());
                    // Uploads when the stored row count exceeds the minimum or any row is older
                    // than the max send time, taken in minutes; otherwise it reports failure.
                    if (ActivityTableHelper.count() > ConfigurationUtils.getActivitiesMinSendCount() || ActivityTableHelper.countCreatedBefore(date.getTimeInMillis()) > 0) {
                        sendStoredActivities(listener);
                    } else {
                        notifyFailure(listener);
                    }
                }
            } catch (SQLException ex) {
                notifyFailure(listener);
            }
        } else {
            notifyFailure(listener);
        }
    }

    /**
     * Runs {@link #sendActivitiesToServer(boolean, ResultCallback)} on the background executor.
     *
     * @param forceUploadActivities Whether stored activities are uploaded regardless of their count and age.
     */
    public static void sendActivitiesToServerAsync(final boolean forceUploadActivities, final ResultCallback<Void> listener) {
        // One thread, so calls queued here run one after another.
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                sendActivitiesToServer(forceUploadActivities, listener);
            }
        });
    }

    /**
     * Starts sending activities in foreground.
     * Foreground upload occurs at the configured foreground upload interval, in minutes.
     */
    public static void startSendingActivitiesInForeground() {
        // A running executor is kept, so repeated calls never stack schedules. The first run
        // starts at once.
        if (foregroundExecutor == null || foregroundExecutor.isShutdown()) {
            foregroundExecutor = new ScheduledThreadPoolExecutor(1);
            foregroundExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    ActivityUtils.sendActivitiesToServer(false, null);
                }
            }, 0, ConfigurationUtils.getActivitiesUploadIntervalForeground(), TimeUnit.MINUTES);
        }

        // Cancels a pending delayed stop, so a stop followed by a start within a minute keeps the
        // same executor.
        mainHandler.removeCallbacks(stopForegroundTask);
    }

    /**
     * Stops sending activities in foreground after one minute has elapsed.
     * Stopping the executor at the time the function is called would terminate an activity upload in progress.
     */
    public static void stopSendingActivitiesInForeground() {
        if (foregroundExecutor != null && !foregroundExecutor.isShutdown()) {
            // Delayed so an upload in progress can finish. Each call posts another stop, and
            // removeCallbacks in startSendingActivitiesInForeground cancels them all.
            int delaySeconds = 60;
            long delayMs = delaySeconds * 1000;
            mainHandler.postDelayed(stopForegroundTask, delayMs);
        }
    }

    /**
     * Releases the IN_PROGRESS guard unconditionally, so the next sendStoredActivities call may
     * upload.
     */
    public static void updateActivitiesRequestStatus() {
        requestStatus = ActivitiesRequestStatus.COMPLETED;
    }

}
