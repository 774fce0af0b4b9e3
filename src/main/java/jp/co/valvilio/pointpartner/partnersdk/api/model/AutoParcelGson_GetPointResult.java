/*
 * Holds a points summary as six int values, which Gson maps from the JSON keys fixedPoint,
 * temporaryPoint, futurePoint, limitedPoint, rank and cash. The Builder tracks in a six-bit BitSet
 * which setters have run, and build refuses to create an instance until all six have, so an unset
 * count cannot pass as the default 0. writeToParcel and the Parcel constructor move the six ints
 * in one fixed order. equals and hashCode use all six, including the deprecated pending count.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_GetPointResult extends GetPointResult {

    /**
     * Android rebuilds results through this creator by delegating to the private Parcel
     * constructor; newArray only allocates an array of nulls.
     */
    public final static Parcelable.Creator<AutoParcelGson_GetPointResult> CREATOR = new Parcelable.Creator<AutoParcelGson_GetPointResult>() {
        @NonNull
        @Override
        public AutoParcelGson_GetPointResult createFromParcel(@NonNull Parcel parcel) {
            return new AutoParcelGson_GetPointResult(parcel);
        }
        @NonNull
        @Override
        public AutoParcelGson_GetPointResult[] newArray(int length) {
            return new AutoParcelGson_GetPointResult[length];
        }
    };

    /**
     * Class loader given to each readValue call in the Parcel constructor.
     */
    private final static ClassLoader CL = AutoParcelGson_GetPointResult.class.getClassLoader();

    /**
     * The JSON keys differ from the field names: for example temporaryPoint fills pendingPoints
     * and limitedPoint fills limitedTimePoints, so renaming a field keeps the mapping only while
     * its annotation stays.
     */
    @SerializedName("fixedPoint")
    private final int fixedPoints;
    @SerializedName("temporaryPoint")
    private final int pendingPoints;
    @SerializedName("futurePoint")
    private final int futurePoints;
    @SerializedName("limitedPoint")
    private final int limitedTimePoints;
    @SerializedName("rank")
    private final int rank;
    @SerializedName("cash")
    private final int rakutenCash;

    /**
     * Takes the values in field order with no range checks, so zero and negative counts are kept
     * as given.
     */
    private AutoParcelGson_GetPointResult(
            int fixedPoints,
            int pendingPoints,
            int futurePoints,
            int limitedTimePoints,
            int rank,
            int rakutenCash) {
        this.fixedPoints = fixedPoints;
        this.pendingPoints = pendingPoints;
        this.futurePoints = futurePoints;
        this.limitedTimePoints = limitedTimePoints;
        this.rank = rank;
        this.rakutenCash = rakutenCash;
    }

    @Override
    public int getFixedPoints() {
        return fixedPoints;
    }

    /**
     * Marked deprecated, yet the value is still stored, parcelled, compared in equals and mixed
     * into hashCode.
     */
    @Override
    @Deprecated
    public int getPendingPoints() {
        return pendingPoints;
    }

    @Override
    public int getFuturePoints() {
        return futurePoints;
    }

    @Override
    public int getLimitedTimePoints() {
        return limitedTimePoints;
    }

    @Override
    public int getRakutenCash() {
        return rakutenCash;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public String toString() {
        return "GetPointResult{"
                + "fixedPoints=" + fixedPoints + ", "
                + "pendingPoints=" + pendingPoints + ", "
                + "futurePoints=" + futurePoints + ", "
                + "limitedTimePoints=" + limitedTimePoints + ", "
                + "rank=" + rank + ", "
                + "rakutenCash=" + rakutenCash
                + "}";
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof GetPointResult) {
            GetPointResult that = (GetPointResult) object;
            // Compares against any GetPointResult through its getters using primitive ==, so two
            // results are equal only when all six ints match.
            return (this.fixedPoints == that.getFixedPoints())
                    && (this.pendingPoints == that.getPendingPoints())
                    && (this.futurePoints == that.getFuturePoints())
                    && (this.limitedTimePoints == that.getLimitedTimePoints())
                    && (this.rank == that.getRank())
                    && (this.rakutenCash == that.getRakutenCash());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each int is XORed in directly after the running value is multiplied by 1000003. For
        // example, fixedPoints 3 turns 1000003 into 1000000 before the next multiply, and the
        // products wrap on int overflow.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= fixedPoints;
        h$ *= 1000003;
        h$ ^= pendingPoints;
        h$ *= 1000003;
        h$ ^= futurePoints;
        h$ *= 1000003;
        h$ ^= limitedTimePoints;
        h$ *= 1000003;
        h$ ^= rank;
        h$ *= 1000003;
        h$ ^= rakutenCash;
        return h$;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // writeValue boxes each int to an Integer; the Parcel constructor must read the six values
        // back in exactly this order.
        parcel.writeValue(fixedPoints);
        parcel.writeValue(pendingPoints);
        parcel.writeValue(futurePoints);
        parcel.writeValue(limitedTimePoints);
        parcel.writeValue(rank);
        parcel.writeValue(rakutenCash);
    }

    static final class Builder extends GetPointResult.Builder {
        /**
         * Bits 0 to 5 follow setter order: fixedPoints, pendingPoints, futurePoints,
         * limitedTimePoints, rank, then the cash field.
         */
        private final BitSet set$ = new BitSet();
        private int fixedPoints;
        private int pendingPoints;
        private int futurePoints;
        private int limitedTimePoints;
        private int rank;
        private int rakutenCash;
        Builder() {
        }

        @Override
        public GetPointResult.Builder fixedPoints(int fixedPoints) {
            this.fixedPoints = fixedPoints;
            set$.set(0);
            return this;
        }

        @Override
        public GetPointResult.Builder pendingPoints(int pendingPoints) {
            this.pendingPoints = pendingPoints;
            set$.set(1);
            return this;
        }

        @Override
        public GetPointResult.Builder futurePoints(int futurePoints) {
            this.futurePoints = futurePoints;
            set$.set(2);
            return this;
        }

        @Override
        public GetPointResult.Builder limitedTimePoints(int limitedTimePoints) {
            this.limitedTimePoints = limitedTimePoints;
            set$.set(3);
            return this;
        }

        @Override
        public GetPointResult.Builder rank(int rank) {
            this.rank = rank;
            set$.set(4);
            return this;
        }

        @Override
        public GetPointResult.Builder rakutenCash(int rakutenCash) {
            this.rakutenCash = rakutenCash;
            set$.set(5);
            return this;
        }

        @Override
        public GetPointResult build() {
            // Any clear bit names its property in the message. For example, if every setter but
            // fixedPoints and rank ran, the message is "Missing required properties: fixedPoints
            // rank".
            if (set$.cardinality() < 6) {
                String[] NAMES = { "fixedPoints", "pendingPoints", "futurePoints", "limitedTimePoints", "rank", "rakutenCash" };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(NAMES[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_GetPointResult(
                this.fixedPoints,
                this.pendingPoints,
                this.futurePoints,
                this.limitedTimePoints,
                this.rank,
                this.rakutenCash);
        }

        /**
         * Copies an existing result through all six setters, the deprecated pending count
         * included, so build succeeds and callers can change single values.
         */
        Builder(GetPointResult result) {
            fixedPoints(result.getFixedPoints());
            pendingPoints(result.getPendingPoints());
            futurePoints(result.getFuturePoints());
            limitedTimePoints(result.getLimitedTimePoints());
            rank(result.getRank());
            rakutenCash(result.getRakutenCash());
        }
    }

    /**
     * Each readValue returns a boxed Integer that the cast unboxes; a null read here would throw
     * NullPointerException.
     */
    private AutoParcelGson_GetPointResult(Parcel parcel) {
        this(
            (int) parcel.readValue(CL),
            (int) parcel.readValue(CL),
            (int) parcel.readValue(CL),
            (int) parcel.readValue(CL),
            (int) parcel.readValue(CL),
            (int) parcel.readValue(CL));
    }

}
