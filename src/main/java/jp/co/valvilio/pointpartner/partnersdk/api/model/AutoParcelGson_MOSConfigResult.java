/*
 * Holds two int settings behind the MOSConfigResult value contract, read by Gson from the JSON
 * keys barcodeDelayTimePSDK and barcodeDelayPointsPSDK. The Builder tracks both setters in a
 * two-bit BitSet and requires both to have run before build creates an instance. CREATOR and
 * writeToParcel move the pair through a Parcel in a fixed order, and equals and hashCode compare
 * and mix both ints.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_MOSConfigResult extends MOSConfigResult {

    /**
     * Android uses this creator to rebuild instances; newArray only allocates an array of nulls.
     */
    public final static Parcelable.Creator<AutoParcelGson_MOSConfigResult> CREATOR = new Parcelable.Creator<AutoParcelGson_MOSConfigResult>() {
        @NonNull
        @Override
        public AutoParcelGson_MOSConfigResult createFromParcel(@NonNull Parcel parcel) {
            return new AutoParcelGson_MOSConfigResult(parcel);
        }
        @NonNull
        @Override
        public AutoParcelGson_MOSConfigResult[] newArray(int length) {
            return new AutoParcelGson_MOSConfigResult[length];
        }
    };

    private final static ClassLoader CL = AutoParcelGson_MOSConfigResult.class.getClassLoader();

    /**
     * The JSON keys end in PSDK while the field names end in SDK, so the mapping holds only while
     * these annotations stay.
     */
    @SerializedName("barcodeDelayTimePSDK")
    private final int barcodeDelayTimeSDK;
    @SerializedName("barcodeDelayPointsPSDK")
    private final int barcodeDelayPointsSDK;

    /**
     * No range checks are made, so zero or negative values are stored as given.
     */
    private AutoParcelGson_MOSConfigResult(
            int barcodeDelayTimeSDK,
            int barcodeDelayPointsSDK) {
        this.barcodeDelayTimeSDK = barcodeDelayTimeSDK;
        this.barcodeDelayPointsSDK = barcodeDelayPointsSDK;
    }

    @Override
    public int getBarcodeDelayTimeSDK() {
        return barcodeDelayTimeSDK;
    }

    @Override
    public int getBarcodeDelayPointsSDK() {
        return barcodeDelayPointsSDK;
    }

    @Override
    public String toString() {
        return "MOSConfigResult{"
                + "barcodeDelayTimeSDK=" + barcodeDelayTimeSDK + ", "
                + "barcodeDelayPointsSDK=" + barcodeDelayPointsSDK
                + "}";
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof MOSConfigResult) {
            MOSConfigResult that = (MOSConfigResult) object;
            // Accepts any MOSConfigResult and compares both ints through its getters.
            return (this.barcodeDelayTimeSDK == that.getBarcodeDelayTimeSDK())
                    && (this.barcodeDelayPointsSDK == that.getBarcodeDelayPointsSDK());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With time 3 and points 5, the value 1 becomes 1000003, XOR 3 gives 1000000, multiplying
        // by 1000003 wraps to -724379968, and XOR 5 gives -724379963.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= barcodeDelayTimeSDK;
        h$ *= 1000003;
        h$ ^= barcodeDelayPointsSDK;
        return h$;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The time value goes first, then points; the Parcel constructor reads them back in this
        // order.
        parcel.writeValue(barcodeDelayTimeSDK);
        parcel.writeValue(barcodeDelayPointsSDK);
    }

    static final class Builder extends MOSConfigResult.Builder {
        /**
         * Bit 0 marks barcodeDelayTimeSDK as set and bit 1 marks barcodeDelayPointsSDK.
         */
        private final BitSet set$ = new BitSet();
        private int barcodeDelayTimeSDK;
        private int barcodeDelayPointsSDK;
        Builder() {
        }

        @Override
        public MOSConfigResult.Builder barcodeDelayTimeSDK(int barcodeDelayTimeSDK) {
            this.barcodeDelayTimeSDK = barcodeDelayTimeSDK;
            set$.set(0);
            return this;
        }

        @Override
        public MOSConfigResult.Builder barcodeDelayPointsSDK(int barcodeDelayPointsSDK) {
            this.barcodeDelayPointsSDK = barcodeDelayPointsSDK;
            set$.set(1);
            return this;
        }

        @Override
        public MOSConfigResult build() {
            // If only barcodeDelayTimeSDK was set, bit 1 is clear and the exception reads "Missing
            // required properties: barcodeDelayPointsSDK".
            if (set$.cardinality() < 2) {
                String[] NAMES = { "barcodeDelayTimeSDK", "barcodeDelayPointsSDK" };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(NAMES[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_MOSConfigResult(
                this.barcodeDelayTimeSDK,
                this.barcodeDelayPointsSDK);
        }

        /**
         * Copies both values through the setters, which sets both bits, so build succeeds right
         * away.
         */
        Builder(MOSConfigResult result) {
            barcodeDelayTimeSDK(result.getBarcodeDelayTimeSDK());
            barcodeDelayPointsSDK(result.getBarcodeDelayPointsSDK());
        }
    }

    /**
     * Unboxes the two Integers in write order; a null read would throw NullPointerException.
     */
    private AutoParcelGson_MOSConfigResult(Parcel parcel) {
        this(
            (int) parcel.readValue(CL),
            (int) parcel.readValue(CL));
    }

}
