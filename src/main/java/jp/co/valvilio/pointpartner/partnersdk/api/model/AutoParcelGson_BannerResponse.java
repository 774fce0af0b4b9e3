/*
 * Holds a banner response with three optional parts: a map of AdBannerEntry values by string key,
 * a MaintenanceEntry, and a map of string lists by string key. Every field may be null, so the
 * constructor, equals and hashCode all allow for null, and the Builder's setters record nothing in
 * its BitSet. Parcelling writes the three values with Parcel.writeValue, and CREATOR reads them
 * back in that order through the private Parcel constructor.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.BitSet;
import java.util.List;
import java.util.Map;

final class AutoParcelGson_BannerResponse extends BannerResponse {

    /**
     * Android rebuilds responses through this creator; newArray only allocates an array of nulls
     * of the given length.
     */
    public final static Parcelable.Creator<AutoParcelGson_BannerResponse> CREATOR = new Parcelable.Creator<AutoParcelGson_BannerResponse>() {
        @NonNull
        @Override
        public AutoParcelGson_BannerResponse createFromParcel(@NonNull Parcel parcel) {
            return new AutoParcelGson_BannerResponse(parcel);
        }
        @NonNull
        @Override
        public AutoParcelGson_BannerResponse[] newArray(int length) {
            return new AutoParcelGson_BannerResponse[length];
        }
    };

    /**
     * Class loader passed to every readValue call so classes inside the parcelled maps and entry
     * resolve through this class's loader.
     */
    private final static ClassLoader CL = AutoParcelGson_BannerResponse.class.getClassLoader();

    private final Map<String, AdBannerEntry> banners;
    private final MaintenanceEntry maintenance;
    private final Map<String, List<String>> partners;

    /**
     * There are no null checks, so a response may lack banners, maintenance or partners. The maps
     * are stored by reference, so later changes to a caller's map show through the getters.
     */
    private AutoParcelGson_BannerResponse(
            @Nullable Map<String, AdBannerEntry> banners,
            @Nullable MaintenanceEntry maintenance,
            @Nullable Map<String, List<String>> partners) {
        this.banners = banners;
        this.maintenance = maintenance;
        this.partners = partners;
    }

    @Nullable
    @Override
    public Map<String, AdBannerEntry> getBanners() {
        return banners;
    }

    @Nullable
    @Override
    public MaintenanceEntry getMaintenance() {
        return maintenance;
    }

    @Nullable
    @Override
    public Map<String, List<String>> getPartners() {
        return partners;
    }

    @Override
    public String toString() {
        return "BannerResponse{"
                + "banners=" + banners + ", "
                + "maintenance=" + maintenance + ", "
                + "partners=" + partners
                + "}";
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof BannerResponse) {
            BannerResponse that = (BannerResponse) object;
            // A field matches when both sides are null or equals holds. The maps compare entry by
            // entry through Map.equals, so AdBannerEntry values are matched by their own equals.
            return (this.banners == null ? that.getBanners() == null : this.banners.equals(that.getBanners()))
                    && (this.maintenance == null ? that.getMaintenance() == null : this.maintenance.equals(that.getMaintenance()))
                    && (this.partners == null ? that.getPartners() == null : this.partners.equals(that.getPartners()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // A null field contributes 0 to the XOR, so the hash stays consistent with equals, which
        // treats two nulls as equal.
        h$ ^= (banners == null) ? 0 : this.banners.hashCode();
        h$ *= 1000003;
        h$ ^= (maintenance == null) ? 0 : this.maintenance.hashCode();
        h$ *= 1000003;
        h$ ^= (partners == null) ? 0 : this.partners.hashCode();
        return h$;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // writeValue records a type tag with each value, which lets readValue rebuild nulls, the
        // maps and the entry; these three calls must stay in the same order as the reads in the
        // Parcel constructor.
        parcel.writeValue(banners);
        parcel.writeValue(maintenance);
        parcel.writeValue(partners);
    }

    static final class Builder extends BannerResponse.Builder {
        /**
         * These setters never touch the BitSet, since none of the three properties is required.
         */
        private final BitSet set$ = new BitSet();
        private Map<String, AdBannerEntry> banners;
        private MaintenanceEntry maintenance;
        private Map<String, List<String>> partners;
        Builder() {
        }

        @Override
        public BannerResponse.Builder banners(@Nullable Map<String, AdBannerEntry> banners) {
            this.banners = banners;
            return this;
        }

        @Override
        public BannerResponse.Builder maintenance(@Nullable MaintenanceEntry maintenance) {
            this.maintenance = maintenance;
            return this;
        }

        @Override
        public BannerResponse.Builder partners(@Nullable Map<String, List<String>> partners) {
            this.partners = partners;
            return this;
        }

        @Override
        public BannerResponse build() {
            if (set$.cardinality() < 0) {
                StringBuilder builder = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            // The stored values go straight to the constructor, so building with no setter calls
            // yields a response whose getters all return null.
            return new AutoParcelGson_BannerResponse(
                this.banners,
                this.maintenance,
                this.partners);
        }

        /**
         * Copies all three values from an existing response, nulls included, so build reproduces
         * an equal response.
         */
        Builder(BannerResponse response) {
            banners(response.getBanners());
            maintenance(response.getMaintenance());
            partners(response.getPartners());
        }
    }

    /**
     * Reads the values back in write order; the casts check only the raw Map type, and element
     * types are not checked here.
     */
    private AutoParcelGson_BannerResponse(Parcel parcel) {
        this(
            (Map<String, AdBannerEntry>) parcel.readValue(CL),
            (MaintenanceEntry) parcel.readValue(CL),
            (Map<String, List<String>>) parcel.readValue(CL));
    }

}
