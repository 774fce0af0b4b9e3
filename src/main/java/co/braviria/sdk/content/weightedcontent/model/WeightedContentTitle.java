package co.braviria.sdk.content.weightedcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Title of weighted content. Gson maps it from the JSON keys named in the annotations, and it is
 * passed around as a Parcelable.
 */
public class WeightedContentTitle implements Parcelable {

	@SerializedName("id")
	private int mId;

	@SerializedName("title")
	private String mTitle;

	@SerializedName("image")
	private String mImageFileName;

	@SerializedName("type")
	private WeightedContent.Type mType;

	@SerializedName("extendedData")
	private String mExtendedData;

	protected WeightedContentTitle() {
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them. Type comes before the image
	 * file name, unlike the field order, so changing either method alone shifts every later field.
	 */
	protected WeightedContentTitle(Parcel source) {
		mId = source.readInt();
		mTitle = ParcelableUtils.readString(source);
		mType = ParcelableUtils.readEnum(source, WeightedContent.Type.class);
		mImageFileName = ParcelableUtils.readString(source);
		mExtendedData = ParcelableUtils.readString(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mId);
		ParcelableUtils.write(dest, mTitle);
		ParcelableUtils.write(dest, mType);
		ParcelableUtils.write(dest, mImageFileName);
		ParcelableUtils.write(dest, mExtendedData);
	}

	/**
	 * Rebuilds instances through the Parcel constructor, so it depends on the same field order.
	 */
	public static final Parcelable.Creator<WeightedContentTitle> CREATOR = new Creator<WeightedContentTitle>() {
		@Override
		public WeightedContentTitle createFromParcel(Parcel source) {
			return new WeightedContentTitle(source);
		}

		@Override
		public WeightedContentTitle[] newArray(int size) {
			return new WeightedContentTitle[size];
		}
	};

	/**
	 * Returns the id of the weighted content
	 * @return an int representing the weighted content id
	 */
	public int getId() {
		return mId;
	}

	/**
	 * Returns the title of the weighted content
	 * @return a String representing the title
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * Returns the {@link WeightedContent.Type type} of the weighted content
	 * @return the type of the weighted content
	 */
	public WeightedContent.Type getType() {
		return mType;
	}

	public String getImageFileName() {
		return mImageFileName;
	}

	public String getExtendedData() {
		return mExtendedData;
	}

}
