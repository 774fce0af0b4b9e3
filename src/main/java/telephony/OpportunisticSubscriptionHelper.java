package telephony;

import android.telephony.SubscriptionInfo;

/**
 * Helper to access {@link SubscriptionInfo#isOpportunistic()}.
 */
public abstract class OpportunisticSubscriptionHelper {
    /**
     * @return whether the given subscription is opportunistic.
     */
    public static boolean isOpportunistic(SubscriptionInfo info) {
        // A null info throws NullPointerException; no null check is made here.
        return info.isOpportunistic();
    }
}
