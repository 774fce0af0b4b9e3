/*
 * Turns each tracker call into an activity built by ActivityFactory and hands it to ActivityUtils,
 * which uploads force-send types at once and stores the rest locally, possibly starting a batch
 * upload. The class holds no state of its own, and the two push-click methods differ only in
 * whether they check the tracking setting first.
 */
package co.braviria.sdk.activity;

import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.beacons.BeaconEvent;
import co.braviria.sdk.beacons.VMobBeacon;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;

import java.util.ArrayList;

public class ActivityTracker implements IActivityTracker {
    @Override
    public void logAdClick(int vmobAdId, String targetURL, String placement) {
        // Most log methods follow this shape: build the activity, then call logActivity with no
        // callback, so the caller gets no result.
        ActivityUtils.logActivity(ActivityFactory.advertisementClick(vmobAdId, targetURL, placement));
    }

    @Override
    public void logAdImpression(int vmobAdId, String subtype, String placement) {
        ActivityUtils.logActivity(ActivityFactory.advertisementImpression(vmobAdId, subtype, placement));
    }

    @Override
    public void logBeaconEvent(BeaconEvent beaconEventType, ArrayList<VMobBeacon> vmobBeacons) {
        // Copies the caller's list shallowly so the beacon activity is built from the beacons
        // present at call time; a null list fails here with NullPointerException.
        ArrayList<VMobBeacon> vMobBeaconsCopy = new ArrayList<>(vmobBeacons.size());
        vMobBeaconsCopy.addAll(vmobBeacons);

        // ActivityUtils maps REGION_ENTRY to BEACON_ENTRY and any other event to BEACON_EXIT.
        ActivityUtils.logBeaconEvent(beaconEventType, vMobBeaconsCopy);
    }

    @Override
    public void logButtonClick(String buttonType, Integer screenId, Integer sectionId, Integer widgetId, String name) {
        ActivityUtils.logActivity(ActivityFactory.buttonClick(buttonType, screenId, sectionId, widgetId, name));
    }

    @Override
    public void logLoyaltyCardImpression(int loyaltyCardId) {
        ActivityUtils.logActivity(ActivityFactory.loyaltyCardImpression(loyaltyCardId));
    }

    @Override
    public void logOfferClick(int offerId, String location, String customerId) {
        ActivityUtils.logActivity(ActivityFactory.offerClickThrough(offerId, location, customerId));
    }

    @Override
    public void logOfferImpression(int offerId, String location, String customerId) {
        ActivityUtils.logActivity(ActivityFactory.offerImpression(offerId, location, customerId));
    }

    @Override
    public void logOfferShare(int offerId, String shareNetworkName) {
        ActivityUtils.logActivity(ActivityFactory.offerShare(offerId, shareNetworkName));
    }

    @Override
    public void logPageImpression(String pageType, Integer screenId, Integer sectionId, Integer widgetId, String additionalInfo) {
        ActivityUtils.logActivity(ActivityFactory.appPageImpression(pageType, screenId, sectionId, widgetId, additionalInfo));
    }

    @Override
    public void logPushMessageClick(Integer messageTypeId) {
        // Unlike logPushMessageClicked, no tracking check is made here; for a type that is not
        // force send, saveActivity still drops it when tracking is disabled.
        ActivityUtils.logActivity(ActivityFactory.pushMessage(messageTypeId, ActivityType.PUSH_MESSAGE_CLICKED));
    }

    @Override
    public void logPushMessageClicked(Integer messageTypeId) {
        // logActivity uploads force-send activities without consulting this setting, so this guard
        // also covers that path.
        if (ConfigurationUtils.isActivitiesTrackingEnabled()) {
            ActivityUtils.logActivity(ActivityFactory.pushMessage(messageTypeId, ActivityType.PUSH_MESSAGE_CLICKED));
        }
    }

    @Override
    public void logPushMessageSeen(Integer messageTypeId) {
        if (ConfigurationUtils.isActivitiesTrackingEnabled()) {
            ActivityUtils.logActivity(ActivityFactory.pushMessage(messageTypeId, ActivityType.PUSH_MESSAGE_RECEIVED));
        }
    }

    @Override
    public void setAutomaticPushNotificationTracking(boolean status) {
        // Only stores the flag in shared preferences; nothing in this class reads it back.
        SharedPreferencesUtils.write(SharedPreferencesUtils.Key.PUSH_NOTIFICATION_ACTIVITY_TRACKING_ENABLED, status);
    }
}
