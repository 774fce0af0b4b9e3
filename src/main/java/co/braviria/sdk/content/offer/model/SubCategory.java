/*
 * A sub-category read from JSON by Gson and passed between components as a Parcelable. The parcel
 * holds the id, then the name.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A merchant's sub-category: its id and name.
 */
public class SubCategory implements Parcelable {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    /**
     * Reads in the same order that writeToParcel writes, so changing one side means changing the
     * other.
     */
    protected SubCategory(Parcel in) {
        mId = in.readInt();
        mName = ParcelableUtils.readString(in);
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        ParcelableUtils.write(dest, mName);
    }

    @Override
    public int describeContents() {
        // 0 tells the platform the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this static field to rebuild instances from a parcel.
     */
    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };
}
