/*
 * Holds lists of favourite offers, venues, advertisements and merchants, filled by Gson from the
 * JSON keys in the SerializedName annotations and carried between Android components as a Parcel.
 * Writing and reading must keep the same order (offers, venues, advertisements, merchants),
 * because a Parcel has no field names.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.content.advertisement.model.Advertisement;
import co.braviria.sdk.content.merchant.model.Merchant;
import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteContent implements Parcelable {

    @SerializedName("offers")
    private List<Offer> mOffers;

    @SerializedName("venues")
    private List<Venue> mVenues;

    @SerializedName("advertisements")
    private List<Advertisement> mAdvertisements;

    @SerializedName("merchants")
    private List<Merchant>mMerchants;

    /**
     * This Class should not be instantiated on runtime
     */
    protected FavouriteContent() {
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it affect this object.
     */
    public List<Advertisement> getAdvertisements() {
        return mAdvertisements;
    }

    public List<Merchant> getMerchants() {
        return mMerchants;
    }

    public List<Offer> getOffers() {
        return mOffers;
    }

    public List<Venue> getVenues() {
        return mVenues;
    }

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<FavouriteContent> CREATOR = new Creator<FavouriteContent>() {
        @Override
        public FavouriteContent createFromParcel(Parcel parcel) {
            return new FavouriteContent(parcel);
        }

        @Override
        public FavouriteContent[] newArray(int size) {
            return new FavouriteContent[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the reads in the Parcel constructor; swapping two lines would put,
        // for example, venue data into the offers list.
        ParcelableUtils.writeParcelableList(parcel, mOffers, flags);
        ParcelableUtils.writeParcelableList(parcel, mVenues, flags);
        ParcelableUtils.writeParcelableList(parcel, mAdvertisements, flags);
        ParcelableUtils.writeParcelableList(parcel, mMerchants, flags);
    }

    protected FavouriteContent(Parcel parcel) {
        // Reads follow the same order as writeToParcel, one list per field.
        mOffers = ParcelableUtils.readParcelableList(parcel, Offer.class);
        mVenues = ParcelableUtils.readParcelableList(parcel, Venue.class);
        mAdvertisements = ParcelableUtils.readParcelableList(parcel, Advertisement.class);
        mMerchants = ParcelableUtils.readParcelableList(parcel, Merchant.class);
    }
}
