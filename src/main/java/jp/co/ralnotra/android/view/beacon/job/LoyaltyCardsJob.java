/*
 * Static helpers that update beacon and loyalty card settings in ContentsManager preferences and
 * then announce the change on the default EventBus, so screens react through subscribed event
 * classes rather than return values. The change methods store their value before posting, so a
 * subscriber reading preferences sees it. getLoyaltyCards makes no API call: it posts an empty
 * successful result and then marks the beacon expired.
 */
package jp.co.ralnotra.android.view.beacon.job;

import androidx.annotation.NonNull;

import jp.co.ralnotra.android.event.login.InitEvent;
import jp.co.ralnotra.android.job.InitJob;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.PointsTransaction;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.view.beacon.event.LoyaltyCardsEvent;
import jp.co.ralnotra.android.view.beacon.event.LoyaltyCardsExpireEvent;
import jp.co.ralnotra.android.view.beacon.event.RealTimeScanUpdateEvent;
import jp.co.ralnotra.android.view.beacon.event.TermsShownUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The job for loyalty card API
 */
public class LoyaltyCardsJob {

    /**
     * Callback for isMaintenance: doNext continues the caller's work, and doMaintenance receives
     * the init result when it is not leaveMaintenance.
     */
    private interface JobRunner {

        /**
         * continue after checking API
         */
        void doNext();

        void doMaintenance(InitEvent event);
    }

    /**
     * Only the realTime tag triggers an init call; any other tag, null included, runs doNext at
     * once. For realTime the decision arrives later in the callback.
     */
    private static void isMaintenance(String tag, @NonNull final JobRunner jobRunner) {
        if (LoyaltyCardsEvent.Tags.realTime.equals(tag)) {
            // only check maintenance when real time Scan
            InitJob.initMain(true, new ApiSuccessResultCallback<InitEvent>() {
                @Override
                public void onSuccess(InitEvent response) {
                    if (response.getEventId() == InitEvent.EventId.leaveMaintenance) {
                        jobRunner.doNext();
                    } else {
                        jobRunner.doMaintenance(response);
                    }
                }
            });
        } else {
            jobRunner.doNext();
        }
    }

    public static void changeTermsShown(boolean isTermsShown, int loyaltyCardsId) {
        // Turning terms off clears the beacon-scanned flag; turning them on records the agreed
        // card id under the user's email.
        if (!isTermsShown) {
            ContentsManager.Preference.setBeaconScanned(false);
        } else {
            String email = ContentsManager.Preference.getUserConfig().getEmail();
            // With no stored email the id is recorded only when syncUserConfig returns, which can
            // be after the event below is posted.
            if (email == null || email.isEmpty()) {
                ContentsManager.syncUserConfig(false, new ApiSuccessResultCallback<JapanUserModel>() {
                    @Override
                    public void onSuccess(JapanUserModel response) {
                        ContentsManager.Preference.addLoyaltyCardsAgreedIds(response.getEmail(), loyaltyCardsId);
                    }
                });
            } else {
                ContentsManager.Preference.addLoyaltyCardsAgreedIds(email, loyaltyCardsId);
            }
        }
        ContentsManager.Preference.setBeaconTermsShown(isTermsShown);
        TermsShownUpdateEvent event = new TermsShownUpdateEvent();
        // The event carries the value read back from preferences, not the argument.
        event.setTermsShown(ContentsManager.Preference.getBeaconTermsShown());
        EventBus.getDefault().post(event);
    }

    public static void changeRealTimeScan(boolean isRealTimeScan) {
        ContentsManager.Preference.setRealTimeScan(isRealTimeScan);
        RealTimeScanUpdateEvent event = new RealTimeScanUpdateEvent();
        event.setRealTimeScan(isRealTimeScan);
        EventBus.getDefault().post(event);
    }

    public static void changeBeaconExpire(LoyaltyCard loyaltyCard) {
        String extendedLimitDate = loyaltyCard == null ? null : loyaltyCard.getExtendedLimitDate();
        ContentsManager.Preference.setBeaconExtendedLimitDate(extendedLimitDate);
        LoyaltyCardsExpireEvent event = new LoyaltyCardsExpireEvent();
        // A null card always counts as expired, and the date check short-circuits before isExpire
        // is called on it. A card with a limit date and isExpire true gives true; a card with no
        // limit date gives false.
        event.setExpire((extendedLimitDate != null && loyaltyCard.isExpire()) || loyaltyCard == null);
        // Expiry clears the scanned flag; otherwise the info-shown flag is set to false only if it
        // was never set.
        if (event.isExpire()) {
            ContentsManager.Preference.setBeaconScanned(false);
        } else if (ContentsManager.Preference.getBeaconInfoShown() == null) {
            ContentsManager.Preference.setBeaconInfoShown(false);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Posts an empty loyalty card result without calling the API and marks the beacon as expired.
     */
    public static void getLoyaltyCards(String tag) {
        // The cast picks the LoyaltyCard constructor; a bare null would match all three payload
        // constructors.
        EventBus.getDefault().post(new LoyaltyCardsEvent(tag, LoyaltyCardsEvent.ActionType.getLoyaltyCards, (LoyaltyCard) null));
        changeBeaconExpire(null); // set beacon to expire
    }

    public static void getLoyaltyCardsTransactionId(String tag, LoyaltyCard loyaltyCard) {
    }

    public static void cacheLoyaltyCardsTransactionId(String tag, LoyaltyCard loyaltyCard, PointsTransaction pointsTransaction) {
        // Posts the given transaction as a successful getLoyaltyCardsTransactionId result.
        EventBus.getDefault().post(new LoyaltyCardsEvent(tag, LoyaltyCardsEvent.ActionType.getLoyaltyCardsTransactionId, pointsTransaction));
    }

    public static void addLoyaltyCardsPoints(String tag, LoyaltyCard loyaltyCard, PointsTransaction pointsTransaction) {
    }
}
