/*
 * Holds one ad banner entry as four required strings (image, start time, end time and link) and
 * implements the AdBannerEntry value contract. Instances come from two places. The Builder's build
 * checks a BitSet of which setters have run and then calls the null-checking constructor. CREATOR
 * reads the four strings back from a Parcel in the same order writeToParcel wrote them. Gson maps
 * snake_case JSON keys onto the two time fields, and equals and hashCode cover all four strings.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_AdBannerEntry extends AdBannerEntry {

    /**
     * Android uses this creator to rebuild entries from a Parcel: createFromParcel delegates to
     * the private Parcel constructor, and newArray only allocates an array of nulls of the
     * requested length.
     */
    public final static Parcelable.Creator<AutoParcelGson_AdBannerEntry> CREATOR = new Parcelable.Creator<AutoParcelGson_AdBannerEntry>() {
        @NonNull
        @Override
        public AutoParcelGson_AdBannerEntry createFromParcel(@NonNull Parcel parcel) {
            return new AutoParcelGson_AdBannerEntry(parcel);
        }
        @NonNull
        @Override
        public AutoParcelGson_AdBannerEntry[] newArray(int length) {
            return new AutoParcelGson_AdBannerEntry[length];
        }
    };

    /**
     * Class loader handed to each Parcel.readValue call, so any class that call has to resolve is
     * looked up through this class's loader.
     */
    private final static ClassLoader CL = AutoParcelGson_AdBannerEntry.class.getClassLoader();

    private final String image;
    /**
     * Gson fills this field from the JSON key start_datetime and endTime from end_datetime, while
     * image and link use their own field names as keys.
     */
    @SerializedName("start_datetime")
    private final String startTime;
    @SerializedName("end_datetime")
    private final String endTime;
    private final String link;

    /**
     * Every field is required: each null argument raises NullPointerException naming that field.
     * The checks run in declaration order, so with both image and link null the message is "Null
     * image".
     */
    private AutoParcelGson_AdBannerEntry(
            @Nullable String image,
            @Nullable String startTime,
            @Nullable String endTime,
            @Nullable String link) {
        if (image == null) {
            throw new NullPointerException("Null image");
        }
        this.image = image;
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
        if (endTime == null) {
            throw new NullPointerException("Null endTime");
        }
        this.endTime = endTime;
        if (link == null) {
            throw new NullPointerException("Null link");
        }
        this.link = link;
    }

    @NonNull
    @Override
    public String getImage() {
        return image;
    }

    @NonNull
    @Override
    public String getStartTime() {
        return startTime;
    }

    @NonNull
    @Override
    public String getEndTime() {
        return endTime;
    }

    @NonNull
    @Override
    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        return "AdBannerEntry{"
                + "image=" + image + ", "
                + "startTime=" + startTime + ", "
                + "endTime=" + endTime + ", "
                + "link=" + link
                + "}";
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any AdBannerEntry, not just this class, and compares through its getters; if the
        // other side returns null for a field, String.equals gives false rather than throwing.
        if (object instanceof AdBannerEntry) {
            AdBannerEntry that = (AdBannerEntry) object;
            return (this.image.equals(that.getImage()))
                    && (this.startTime.equals(that.getStartTime()))
                    && (this.endTime.equals(that.getEndTime()))
                    && (this.link.equals(that.getLink()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the four string hashes in declaration order, multiplying the running value by
        // 1000003 before each XOR with int overflow wrapping, so swapping two field values usually
        // changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= image.hashCode();
        h$ *= 1000003;
        h$ ^= startTime.hashCode();
        h$ *= 1000003;
        h$ ^= endTime.hashCode();
        h$ *= 1000003;
        h$ ^= link.hashCode();
        return h$;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in a fixed order that the Parcel constructor reads back in the same
     * order; reordering only one side would put values into the wrong fields. flags is not used.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeValue(image);
        parcel.writeValue(startTime);
        parcel.writeValue(endTime);
        parcel.writeValue(link);
    }

    static final class Builder extends AdBannerEntry.Builder {
        /**
         * Bit i is set once setter i has run: 0 image, 1 startTime, 2 endTime, 3 link. A setter
         * called with null still sets its bit, so build passes the null on and the constructor
         * throws NullPointerException instead of IllegalStateException.
         */
        private final BitSet set$ = new BitSet();
        private String image;
        private String startTime;
        private String endTime;
        private String link;
        Builder() {
        }

        @Override
        public AdBannerEntry.Builder image(String image) {
            this.image = image;
            set$.set(0);
            return this;
        }

        @Override
        public AdBannerEntry.Builder startTime(String startTime) {
            this.startTime = startTime;
            set$.set(1);
            return this;
        }

        @Override
        public AdBannerEntry.Builder endTime(String endTime) {
            this.endTime = endTime;
            set$.set(2);
            return this;
        }

        @Override
        public AdBannerEntry.Builder link(String link) {
            this.link = link;
            set$.set(3);
            return this;
        }

        @Override
        public AdBannerEntry build() {
            // Fewer than four set bits means some setter never ran. The loop lists each missing
            // name with a leading space, so with only image and link set the message is "Missing
            // required properties: startTime endTime".
            if (set$.cardinality() < 4) {
                String[] NAMES = { "image", "startTime", "endTime", "link" };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(NAMES[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_AdBannerEntry(
                this.image,
                this.startTime,
                this.endTime,
                this.link);
        }

        /**
         * Copies an existing entry through the setters, which sets all four bits, so build
         * succeeds at once and callers can override just the fields they change.
         */
        Builder(AdBannerEntry entry) {
            image(entry.getImage());
            startTime(entry.getStartTime());
            endTime(entry.getEndTime());
            link(entry.getLink());
        }
    }

    /**
     * Reads the four values in writeToParcel's order and casts each to String; the delegated
     * constructor then rejects any null that was read.
     */
    private AutoParcelGson_AdBannerEntry(Parcel parcel) {
        this(
            (String) parcel.readValue(CL),
            (String) parcel.readValue(CL),
            (String) parcel.readValue(CL),
            (String) parcel.readValue(CL));
    }

}
