/*
 * Holds one weighted item of content that Gson fills from the JSON fields type, weight, offer,
 * venue and advertisement, and that Android passes between components as a Parcelable. Type says
 * which kind of payload the item carries, but all three payload fields exist side by side, and
 * toString prints only the ones that are non-null. The parcel constructor reads the fields in the
 * same order that writeToParcel writes them: type, weight, offer, venue, advertisement.
 */
package co.braviria.sdk.content.weightedcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.content.BaseContent;
import co.braviria.sdk.content.advertisement.model.Advertisement;
import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class WeightedContent implements Parcelable {

    public static final Parcelable.Creator<WeightedContent> CREATOR = new Parcelable.Creator<WeightedContent>() {
        @Override
        public WeightedContent createFromParcel(Parcel source) {
            return new WeightedContent(source);
        }

        @Override
        public WeightedContent[] newArray(int size) {
            return new WeightedContent[size];
        }
    };

    public enum Type {
        @SerializedName("offer")
        OFFER("offer"), @SerializedName("advertisement")
        ADVERTISEMENT("advertisement"), @SerializedName("venue")
        VENUE("venue");
        private final String mSerializedName;

        Type(String serializedName) {
            mSerializedName = serializedName;
        }

        @Override
        public String toString() {
            return mSerializedName;
        }
    }

    @SerializedName("type")
    private Type mType;

    @SerializedName("weight")
    private int mWeight;

    @SerializedName("offer")
    private Offer mOffer;

    @SerializedName("venue")
    private Venue mVenue;

    @SerializedName("advertisement")
    private Advertisement mAdvertisement;

    /**
     * Gives Gson a no-argument constructor to create the object before it sets the annotated
     * fields.
     */
    protected WeightedContent() {
    }

    /**
     * The order must match writeToParcel exactly, or values shift into the wrong fields; the enum
     * and object fields use ParcelableUtils, paired with its write calls.
     */
    protected WeightedContent(Parcel source) {
        mType = ParcelableUtils.readEnum(source, Type.class);
        mWeight = source.readInt();
        mOffer = ParcelableUtils.readParcelable(source, Offer.class);
        mVenue = ParcelableUtils.readParcelable(source, Venue.class);
        mAdvertisement = ParcelableUtils.readParcelable(source, Advertisement.class);
    }

    public int describeContents() {
        return 0;
    }

    public Advertisement getAdvertisement() {
        return mAdvertisement;
    }

    public Offer getOffer() {
        return mOffer;
    }

    public Type getType() {
        return mType;
    }

    public Venue getVenue() {
        return mVenue;
    }

    public int getWeight() {
        return mWeight;
    }

    /**
     * For example, an offer weighted 5 yields "type : offer \n", then "weight : 5 \n", then an
     * "Offer : ..." line; the type prints through Type.toString, which is its serialized name.
     */
    @Override
    public String toString() {
        final StringBuilder contentTagStringBuilder = new StringBuilder();

        contentTagStringBuilder.append(String.format("type : %s \n", mType));
        contentTagStringBuilder.append(String.format("weight : %d \n", mWeight));

        if (mAdvertisement != null) {
            contentTagStringBuilder.append(String.format("Advertisement : %s \n", mAdvertisement.toString()));
        }

        if (mOffer != null) {
            contentTagStringBuilder.append(String.format("Offer : %s \n", mOffer.toString()));
        }

        if (mVenue != null) {
            contentTagStringBuilder.append(String.format("Venue : %s \n", mVenue.toString()));
        }

        return contentTagStringBuilder.toString();
    }

    /**
     * Any change to this write order must be made in the parcel constructor too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, mType);
        dest.writeInt(mWeight);
        ParcelableUtils.write(dest, mOffer, flags);
        ParcelableUtils.write(dest, mVenue, flags);
        ParcelableUtils.write(dest, mAdvertisement, flags);
    }

}
