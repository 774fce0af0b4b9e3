package co.braviria.sdk.activity.model;

import android.location.Location;

import co.braviria.sdk.VMob;
import co.braviria.sdk.beacons.VMobBeacon;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * <p/>
 * Factory for creating instances of the Activity model with various settings
 * <p/>
 */
public class ActivityFactory {

    /**
     * Fixed action code written on every push message activity, whatever the campaign or type.
     */
    private static final String ACTION_CODE_ANDROID = "Android";
    /**
     * Computed once, when the class loads. A time zone change while the process runs is not
     * reflected in later activities.
     */
    private static final String sTimeZoneOffset = DateTimeUtils.getTimeZoneOffset();

    /**
     * Creates an Activity object of type Advertisement Click
     * 
     * @param advertisementId
     *            the id associated with the advertisement
     * @param advertisementType
     *            the type of the advertisement
     * @param campaignId
     *            the id of the campaign to associate with the activity
     * @return an Activity object of type Advertisement Click
     */
    public static Activity advertisementClick(int advertisementId, String advertisementType, String campaignId) {
        // advertisementId is autoboxed. A value of 0 or below is still set here but dropped by
        // getActivityV2.
        Activity activity = genericActivity(ActivityType.ADVERTISEMENT_CLICK);

        activity.setActionCode(campaignId);
        activity.setActionValue1(advertisementType);
        activity.setItemId(advertisementId);
        activity.setItemCode("A");

        return activity;
    }

    /**
     * Creates an Activity object of type Advertisement Impression
     * 
     * @param advertisementId
     *            the id associated with the advertisement
     * @param advertisementType
     *            the type of the advertisement
     * @param campaignId
     *            the id of the campaign to associate with the activity
     * @return an Activity object of type Advertisement Impression
     */
    public static Activity advertisementImpression(int advertisementId, String advertisementType, String campaignId) {
        Activity activity = genericActivity(ActivityType.ADVERTISEMENT_IMPRESSION);

        activity.setActionCode(campaignId);
        activity.setActionValue1(advertisementType);
        activity.setItemId(advertisementId);
        activity.setItemCode("A");

        return activity;
    }

    /**
     * Creates an Activity object of type App Install
     * 
     * @return an Activity object of type App Install
     */
    public static Activity appInstall() {
        return genericActivity(ActivityType.APP_INSTALL);
    }

    /**
     * Creates an Activity object of type App Page Impression
     * 
     * @param pageName
     *            the name of the page
     * @param merchantId
     *            the id of the merchant which the activity is associated with
     * @param merchantVenueId
     *            the id of the merchant venue which the activity is associated with
     * @param id
     *            the id associated with the activity
     * @param idType
     *            the type of the id associated with the activity
     * @return an Activity object of type App Page Impression
     */
    public static Activity appPageImpression(String pageName, Integer merchantId, Integer merchantVenueId, Integer id,
            String idType) {

        Activity activity = genericActivity(ActivityType.APP_PAGE_IMPRESSION);

        // In V2, merchantId and idType are removed; only the page name (in "actionData"), a
        // positive venue id and a positive item id remain.
        activity.setActionCode(pageName);
        activity.setMerchantId(merchantId);
        activity.setVenueId(merchantVenueId);
        activity.setItemId(id);
        activity.setItemCode(idType);

        return activity;
    }

    /**
     * Creates an Activity object of type App Startup
     * 
     * @return an Activity object of type App Startup
     */
    public static Activity appStartup() {
        return genericActivity(ActivityType.APP_STARTUP);
    }

    /**
     * Creates an Activity object of type beacon activity
     * 
     * @param activityType
     *            the type of the beacon related activity
     * @param beacons
     *            the beacons associated with the activity
     * @return an Activity object of type beacon activity
     */
    public static Activity beaconActivity(ActivityType activityType, ArrayList<VMobBeacon> beacons) {
        // Any type is accepted here, not only beacon types. The list is stored by reference, so
        // later changes to it alter the activity.
        Activity activity = genericActivity(activityType);
        activity.setBeacons(beacons);
        return activity;
    }
    
    /**
     * Creates an Activity object of type Button Click
     * 
     * @param actionType
     *            the action type
     * @param merchantId
     *            the id of the merchant which the activity is associated with
     * @param merchantVenueId
     *            the id of the merchant venue which the activity is associated with
     * @param id
     *            the id associated with the activity
     * @param idType
     *            the type of the id associated with the activity
     * @return an Activity object of type Button Click
     */
    public static Activity buttonClick(String actionType, Integer merchantId, Integer merchantVenueId, Integer id,
            String idType) {

        Activity activity = genericActivity(ActivityType.BUTTON_CLICK);

        activity.setActionCode(actionType);
        activity.setMerchantId(merchantId);
        activity.setVenueId(merchantVenueId);
        activity.setItemId(id);
        activity.setItemCode(idType);

        return activity;
    }

    /**
     * Base for every factory method. Without a successful SDK init or a last known location, all
     * four location fields stay null.
     */
    private static Activity genericActivity(ActivityType type) {
        Activity activity = new Activity();

        activity.setType(type);
        // The source time string and the creation Date come from two separate clock reads, so they
        // can differ by a few milliseconds.
        activity.setSourceTime(DateTimeUtils.createDateTimeFormatterUTC().format(Calendar.getInstance().getTime()));
        activity.setSourceTimeZoneOffset(sTimeZoneOffset);
        activity.setCreationDate(new Date());

        // VMob.getInstance() is touched only after a successful init. Activities built earlier
        // carry no location.
        if (VMob.getInitStatus() == VMob.InitStatus.SUCCESS) {
            Location location = VMob.getInstance().getLocationManager().getLastLocation();
            if (location != null) {
                activity.setLatitude(location.getLatitude());
                activity.setLongitude(location.getLongitude());
                activity.setLocationSource(location.getProvider());
                // Location.getAccuracy() returns 0 when the fix has no accuracy, which would look
                // like a perfect fix, so null is stored instead.
                activity.setLocationAccuracy(location.hasAccuracy() ? location.getAccuracy() : null);
            }
        }

        return activity;
    }
    
    /**
     * Creates an Activity object of type geofence activity
     * 
     * @param eventType
     *            the state (enter/exit) of the geofence event
     * @param geofence
     *            the geofence associated with the activity
     * @return an Activity object of type geofence activity
     */
    public static Activity geofenceActivity(GeofenceEvent eventType, VMobGeofence geofence) {
        Activity activity = genericActivity(ActivityType.LOCATION_CHECK_IN);

        // A null event type is allowed and leaves actionValue1 null.
        activity.setActionValue1(eventType == null ? null : eventType.toString());
        // geofence must be non-null; a null one throws NullPointerException here.
        activity.setActionValue2(geofence.getId());

        // The geofence's coordinates overwrite the device location set by genericActivity, with
        // accuracy fixed at 1. Any location source set from the device stays.
        activity.setLongitude(geofence.getLongitude());
        activity.setLatitude(geofence.getLatitude());
        activity.setLocationAccuracy(1f);

        return activity;
    }   
    
    /**
     * Creates an Activity object of type Loyalty Card Impression
     * 
     * @param loyaltyCardId
     *            the id associated with the loyalty card
     * @return an Activity object of type Loyalty Card Impression
     */
    public static Activity loyaltyCardImpression(Integer loyaltyCardId) {
        Activity activity = genericActivity(ActivityType.LOYALTY_CARD_IMPRESSION);
        activity.setItemId(loyaltyCardId);
        activity.setItemCode("L");

        return activity;
    }

    /**
     * Creates an Activity object of type Offer Click Through
     * 
     * @param offerId
     *            the id associated with the offer
     * @param offerType
     *            the type of the offer
     * @param campaignId
     *            the id of the campaign to associate with the activity
     * @return an Activity object of type Offer Click Through
     */
    public static Activity offerClickThrough(Integer offerId, String offerType, String campaignId) {
        Activity activity = genericActivity(ActivityType.OFFER_CLICK_THROUGH);

        activity.setActionCode(campaignId);
        activity.setActionValue1(offerType);
        activity.setItemId(offerId);
        activity.setItemCode("O");

        return activity;
    }

    /**
     * Creates an Activity object of type Offer Impression
     * 
     * @param offerId
     *            the id associated with the offer
     * @param offerType
     *            the type of the offer
     * @param campaignId
     *            the id of the campaign to associate with the activity
     * @return an Activity object of type Offer Impression
     */
    public static Activity offerImpression(Integer offerId, String offerType, String campaignId) {
        Activity activity = genericActivity(ActivityType.OFFER_IMPRESSION);

        activity.setActionCode(campaignId);
        activity.setActionValue1(offerType);
        activity.setItemId(offerId);
        activity.setItemCode("O");

        return activity;
    }
    
    /**
     * Creates an Activity object of type Offer Share
     * 
     * @param offerId
     *            the id associated with the offer
     * @param campaignId
     *            the id of the campaign to associate with the activity
     * @return an Activity object of type Offer Share
     */
    public static Activity offerShare(Integer offerId, String campaignId) {
        Activity activity = genericActivity(ActivityType.OFFER_SHARE);
        
        // Unlike the other offer activities, a share carries no offer type in actionValue1.
        activity.setActionCode(campaignId);                
        activity.setItemId(offerId);
        activity.setItemCode("O");

        return activity;
    }
    
    /**
     * Creates an Activity object of type push message activity
     * 
     * @param campaignId
     *            the id of the push campaign; can be null
     * @param type
     *            the type of the push message activity
     * @return an Activity object of type push message activity
     */
    public static Activity pushMessage(Integer campaignId, ActivityType type) {
        // The type is not checked, and a null campaignId leaves the item id null, which V2 keeps
        // as absent.
        Activity activity = genericActivity(type);
        activity.setActionCode(ACTION_CODE_ANDROID);
        activity.setItemCode("M");            
        activity.setItemId(campaignId);
        return activity;
    }

}
