/*
 * Groups a string-keyed banner map, one maintenance entry and a string-keyed map of string lists,
 * exposed as abstract getters and filled through a chained Builder whose build() returns the
 * response.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcelable;

import java.util.List;
import java.util.Map;

/**
 * The banners, maintenance notice and partners of the point card screen;
 * AutoParcelGson_BannerResponse holds the values.
 */
public abstract class BannerResponse implements Parcelable {

    public abstract Map<String, AdBannerEntry> getBanners();

    public abstract MaintenanceEntry getMaintenance();

    public abstract Map<String, List<String>> getPartners();

    /**
     * Each call starts a fresh AutoParcelGson_BannerResponse.Builder, so builders are not shared.
     */
    public static Builder builder() {
        return new AutoParcelGson_BannerResponse.Builder();
    }

    public abstract static class Builder {

        public abstract Builder banners(Map<String, AdBannerEntry> banners);

        public abstract Builder maintenance(MaintenanceEntry maintenance);

        public abstract Builder partners(Map<String, List<String>> partners);

        public abstract BannerResponse build();
    }
}
