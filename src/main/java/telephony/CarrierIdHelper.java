package telephony;

import android.telephony.SubscriptionInfo;

/**
 * Helper to access {@link SubscriptionInfo#getCarrierId()}.
 */
public abstract class CarrierIdHelper {
    /**
     * @return the carrier id of the given subscription.
     */
    public static int getCarrierId(SubscriptionInfo info) {
        // A null info throws NullPointerException; no null check is made here.
        return info.getCarrierId();
    }
}
