/*
 * Holds two int settings of the barcode screen, a delay time and a delay points value, read
 * through abstract getters and set through a chained Builder.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcelable;

/**
 * The point card service's timing of the barcode screen; AutoParcelGson_MOSConfigResult holds the
 * values.
 */
public abstract class MOSConfigResult implements Parcelable {

    public abstract int getBarcodeDelayTimeSDK();

    public abstract int getBarcodeDelayPointsSDK();

    /**
     * Each call returns a new AutoParcelGson_MOSConfigResult.Builder.
     */
    public static Builder builder() {
        return new AutoParcelGson_MOSConfigResult.Builder();
    }

    public abstract static class Builder {

        public abstract Builder barcodeDelayTimeSDK(int barcodeDelayTimeSDK);

        public abstract Builder barcodeDelayPointsSDK(int barcodeDelayPointsSDK);

        public abstract MOSConfigResult build();
    }
}
