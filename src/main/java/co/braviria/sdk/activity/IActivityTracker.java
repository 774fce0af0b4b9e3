package co.braviria.sdk.activity;

import co.braviria.sdk.beacons.BeaconEvent;
import co.braviria.sdk.beacons.VMobBeacon;

import java.util.ArrayList;

/**
 * Each call builds one activity. In ActivityTracker, forced-send types are uploaded at once and
 * the rest are stored while tracking is enabled, so "send later" does not hold for every type.
 * ActivityTracker passes the second argument of logAdImpression to ActivityFactory as a subtype.
 * It passes the third argument of logOfferClick and logOfferImpression as a customer ID.
 * logPushMessageClick and logPushMessageClicked both log PUSH_MESSAGE_CLICKED; only the latter
 * checks tracking first. logBeaconEvent copies the list before logging and throws on a null list.
 * setAutomaticPushNotificationTracking only writes a shared preference.
 */
public interface IActivityTracker {
    /**
     * Saves an activity of type AD/CLICKED to send later to the back-end.
     *
     * @param vmobAdId Current advertisement ID.
     * @param targetURL Advertisement URL.
     * @param placement Where current ad is positioned.
     */
    void logAdClick(int vmobAdId, String targetURL, String placement);

    /**
     * Saves an impression activity for tracking ad views by the customers
     *
     * @param vmobAdId Advertisement ID.
     * @param landingPage Landing page after click through.
     * @param placement Plugin of placement where current ad is positioned.
     */
    void logAdImpression(int vmobAdId, String landingPage, String placement);

    /**
     * Creates and saves a beacon activity to local storage that will later be sent to the back-end.
     *
     * @param beaconEventType Beacon event; REGION_ENTRY logs a beacon entry, any other event a beacon exit.
     * @param vmobBeacons Beacons of the beacon activity created.
     */
    void logBeaconEvent(BeaconEvent beaconEventType, ArrayList<VMobBeacon> vmobBeacons);

    /**
     * Saves an activity of type BUTTON/CLICKED to send later to the back-end.
     *
     * @param buttonType Type of the button
     * @param screenId Id of the screen where the button is tapped (optional)
     * @param sectionId Id of the section the screen belongs to (optional)
     * @param widgetId Id of the widget related to the button (optional)
     * @param name Custom descriptive name for the button tapped (optional)
     */
    void logButtonClick(String buttonType, Integer screenId, Integer sectionId, Integer widgetId, String name);

    /**
     * Saves an activity of type LOYALTYCARD/IMPRESSION to send later to the back-end.
     *
     * @param loyaltyCardId Loyalty card ID.
     */
    void logLoyaltyCardImpression(int loyaltyCardId);

    /**
     * Saves an activity of type OFFER/CLICKED to send later to the back-end.
     *
     * @param offerId Current offer ID.
     * @param location Offer location
     * @param customerNumber Customer Number
     */
    void logOfferClick(int offerId, String location, String customerNumber);

    /**
     * Saves an activity of type OFFER/IMPRESSION to send later to the back-end.
     *
     * @param offerId Current offer ID.
     * @param location Offer location
     * @param customerNumber Customer Number
     */
    void logOfferImpression(int offerId, String location, String customerNumber);

    /**
     * Saves an activity of type OFFER/SHARE to send later to the back-end.
     *
     * @param offerId Current offer ID.
     * @param shareNetworkName Share network name.
     */
    void logOfferShare(int offerId, String shareNetworkName);

    /**
     * Saves an activity of type APP_PAGE/IMPRESSION to send later to the back-end.
     *
     * @param pageType Type of the page shown.
     * @param screenId Id of the screen the activity was created for
     * @param sectionId Id of the section the screen belongs to
     * @param widgetId Id of the widget the activity is linked to.
     * @param name Additional information about the page.
     */
    public void logPageImpression(String pageType, Integer screenId, Integer sectionId, Integer widgetId, String name);

    /**
     * Saves an activity of type PUSH_MESSAGE_CLICKED to send later to the back-end.
     *
     * @param messageTypeId Push message ID.
     */
    void logPushMessageClick(Integer messageTypeId);

    /**
     * Logs a PUSH_MESSAGE_CLICKED activity if activity tracking is enabled.
     *
     * @param messageTypeId ID of message to be associated with activity.
     */
    void logPushMessageClicked(Integer messageTypeId);

    /**
     * Logs a PUSH_MESSAGE_RECEIVED activity if activity tracking is enabled.
     *
     * @param messageTypeId Message ID to be associated with activity created.
     */
    void logPushMessageSeen(Integer messageTypeId);

    /**
     * Turns automatic push notification activity tracking on or off.
     *
     * @param status True to enable, false to disable tracking for push notifications.
     */
    void setAutomaticPushNotificationTracking(boolean status);
}
