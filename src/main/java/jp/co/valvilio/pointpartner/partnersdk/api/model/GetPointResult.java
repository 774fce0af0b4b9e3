/*
 * Carries six primitive int values (the fixed, pending, future and limited-time points, a cash
 * amount and a rank), read through abstract getters and set through a chained Builder.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcelable;

/**
 * A member's point balance; AutoParcelGson_GetPointResult holds the values.
 */
public abstract class GetPointResult implements Parcelable {

    public abstract int getFixedPoints();

    public abstract int getPendingPoints();

    public abstract int getFuturePoints();

    public abstract int getLimitedTimePoints();

    public abstract int getRakutenCash();

    public abstract int getRank();

    /**
     * Returns a new AutoParcelGson_GetPointResult.Builder on each call.
     */
    public static Builder builder() {
        return new AutoParcelGson_GetPointResult.Builder();
    }

    /**
     * The setters come in a different order from the getters (rank before the cash amount); each
     * is matched by name, not by position.
     */
    public abstract static class Builder {

        public abstract Builder fixedPoints(int fixedPoints);

        public abstract Builder pendingPoints(int pendingPoints);

        public abstract Builder futurePoints(int futurePoints);

        public abstract Builder limitedTimePoints(int limitedTimePoints);

        public abstract Builder rank(int rank);

        public abstract Builder rakutenCash(int rakutenCash);

        public abstract GetPointResult build();
    }
}
