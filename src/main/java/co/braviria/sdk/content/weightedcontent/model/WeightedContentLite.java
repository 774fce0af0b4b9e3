/*
 * Holds a lighter summary of a weighted item: an id, title, type, image name and an extended data
 * string, filled by Gson and passed as a Parcelable. Only the image name is stored. Full image
 * URLs are built on request through UrlUtils, and setting a URL stores the name extracted from it.
 * The parcel constructor and writeToParcel use the same field order.
 */
package co.braviria.sdk.content.weightedcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.network.UrlUtils;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class WeightedContentLite implements Parcelable {

    public static final Parcelable.Creator<WeightedContentLite> CREATOR = new Parcelable.Creator<WeightedContentLite>() {
        @Override
        public WeightedContentLite createFromParcel(Parcel source) {
            return new WeightedContentLite(source);
        }

        @Override
        public WeightedContentLite[] newArray(int size) {
            return new WeightedContentLite[size];
        }
    };

    @SerializedName("id")
    private int mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("type")
    private WeightedContent.Type mType;

    @SerializedName("image")
    private String mImageName;

    @SerializedName("extendedData")
    private String mExtendedData;

    protected WeightedContentLite() {
    }

    /**
     * The order must match writeToParcel: id, title, type, image name, extended data.
     */
    protected WeightedContentLite(Parcel source) {
        mId = source.readInt();
        mTitle = ParcelableUtils.readString(source);
        mType = ParcelableUtils.readEnum(source, WeightedContent.Type.class);
        mImageName = ParcelableUtils.readString(source);
        mExtendedData = ParcelableUtils.readString(source);
    }

    public int describeContents() {
        return 0;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public int getId() {
        return mId;
    }

    public String getImageName() {
        return mImageName;
    }

    /**
     * Builds the URL from the stored name on each call, using the given size and format; nothing
     * is cached, so a later name change alters every URL that follows.
     */
    public String getImageUrl(Integer width, Integer height, ImageFormat format) {
        return UrlUtils.createImageUrl(mImageName, width, height, format);
    }

    public String getTitle() {
        return mTitle;
    }

    public WeightedContent.Type getType() {
        return mType;
    }

    public void setExtendedData(String extendedData) {
        this.mExtendedData = extendedData;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setImageName(String imageName) {
        this.mImageName = imageName;
    }

    /**
     * Keeps only the name that UrlUtils extracts, so a later getImageUrl call builds a fresh URL
     * from that name and the requested size and format, rather than returning this string.
     */
    public void setImageUrl(String imageUrl) {
        this.mImageName = UrlUtils.extractImageNameFromUrl(imageUrl);
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setType(WeightedContent.Type type) {
        this.mType = type;
    }

    /**
     * Any change to this write order must be made in the parcel constructor too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        ParcelableUtils.write(dest, mTitle);
        ParcelableUtils.write(dest, mType);
        ParcelableUtils.write(dest, mImageName);
        ParcelableUtils.write(dest, mExtendedData);
    }

}
