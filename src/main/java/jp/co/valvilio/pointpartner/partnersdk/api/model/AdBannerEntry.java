/*
 * Describes a banner by four string values (image, start time, end time and link), read through
 * abstract getters and set through a Builder whose methods each return the builder for chaining.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcelable;

/**
 * One advertising banner of the point card screen; AutoParcelGson_AdBannerEntry holds the values.
 */
public abstract class AdBannerEntry implements Parcelable {

    public abstract String getImage();

    public abstract String getStartTime();

    public abstract String getEndTime();

    public abstract String getLink();

    /**
     * Each call gives a new AutoParcelGson_AdBannerEntry.Builder.
     */
    public static Builder builder() {
        return new AutoParcelGson_AdBannerEntry.Builder();
    }

    public abstract static class Builder {

        public abstract Builder image(String image);

        public abstract Builder startTime(String startTime);

        public abstract Builder endTime(String endTime);

        public abstract Builder link(String link);

        public abstract AdBannerEntry build();
    }
}
