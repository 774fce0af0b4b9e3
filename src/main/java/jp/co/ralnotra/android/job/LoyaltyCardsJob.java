package jp.co.ralnotra.android.job;

import jp.co.ralnotra.android.event.LoyaltyCardsEvent;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.LoyaltyCardPoints;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * Card calls are asynchronous; results reach callers only as LoyaltyCardsEvent posts on the
 * default EventBus.
 */
public class LoyaltyCardsJob {

    /**
     * Loyalty card get
     *
     */
    public static void getLoyaltyCards() {

        ContentsManager.getLoyaltyCard(new ApiResultCallback<LoyaltyCard>() {

            @Override
            public void onSuccess(LoyaltyCard loyaltyCard) {
                Logger.error("~!MCD", "LoyaltyCardsJob.getLoyaltyCard(dump) -> " + loyaltyCard);

                // The getLoyaltyCards action tags get results; success and failure share it, so
                // subscribers distinguish outcomes by the card or exception payload.
                EventBus.getDefault().post(new LoyaltyCardsEvent(LoyaltyCardsEvent.ActionType.getLoyaltyCards, loyaltyCard));
            }

            @Override
            public void onFailure(Exception e) {

                EventBus.getDefault().post(new LoyaltyCardsEvent(LoyaltyCardsEvent.ActionType.getLoyaltyCards, e));
            }
        });
    }

    /**
     * Loyalty card points add
     *
     */
    public static void addLoyaltyCardsPoints(LoyaltyCard loyaltyCard) {

        // Same pattern as the get call, using the addLoyaltyCardsPoints action for both outcomes.
        ContentsManager.addLoyaltyCardsPoints(loyaltyCard, new ApiResultCallback<LoyaltyCardPoints>() {
            @Override
            public void onSuccess(LoyaltyCardPoints loyaltyCardPoints) {
                Logger.error("~!MCD", "LoyaltyCardsJob.addLoyaltyCardsPoints(dump) -> " + loyaltyCardPoints);

                EventBus.getDefault().post(new LoyaltyCardsEvent(LoyaltyCardsEvent.ActionType.addLoyaltyCardsPoints, loyaltyCardPoints));
            }

            @Override
            public void onFailure(Exception e) {

                EventBus.getDefault().post(new LoyaltyCardsEvent(LoyaltyCardsEvent.ActionType.addLoyaltyCardsPoints, e));
            }
        });
    }
}
