/*
 * Models an advertisement that Gson reads from JSON by the annotated key names and that Android
 * passes between components as a Parcelable. The Parcel constructor reads the BaseContent part
 * first, then its own fields in exactly the order writeToParcel writes them, ending with the venue
 * list. The two methods must stay in step, or every later read is shifted onto the wrong field.
 */
package co.braviria.sdk.content.advertisement.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.content.BaseContent;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Advertisement extends BaseContent implements Parcelable {
	/**
	 * Android calls createFromParcel to rebuild an advertisement through the protected Parcel
	 * constructor; newArray only allocates, leaving each slot null.
	 */
	public static final Parcelable.Creator<Advertisement> CREATOR = new Parcelable.Creator<Advertisement>() {
		@Override
		public Advertisement createFromParcel(Parcel source) {
			return new Advertisement(source);
		}

		@Override
		public Advertisement[] newArray(int size) {
			return new Advertisement[size];
		}
	};

	/**
	 * Gson fills this from the JSON key channelCode, but the accessors are named getChannel and
	 * setChannel. Renaming the field does not change what Gson reads; only the annotation does.
	 */
	@SerializedName("channelCode")
	private String mChannelCode;
	@SerializedName("placementCode")
	private String mPlacementCode;
	@SerializedName("clickThroughUrl")
	private String mClickThroughUrl;
	/**
	 * The JSON key is eventStartDateTime, while the accessors use the name EventStartDate.
	 */
	@SerializedName("eventStartDateTime")
	private Date mEventStartDate;
	@SerializedName("dateCreated")
	private Date mDateCreated;
	@SerializedName("dateModified")
	private Date mDateModified;
	@SerializedName("weight")
	private Integer mWeight;
	@SerializedName("venues")
	private List<Venue> mVenues;

	protected Advertisement() {
	}

	protected Advertisement(Parcel source) {
		// Base fields come first because writeToParcel calls super.writeToParcel before writing
		// its own fields.
		super(source);
		mChannelCode = ParcelableUtils.readString(source);
		mPlacementCode = ParcelableUtils.readString(source);
		mClickThroughUrl = ParcelableUtils.readString(source);
		mEventStartDate = ParcelableUtils.readDate(source);
		mDateCreated = ParcelableUtils.readDate(source);
		mDateModified = ParcelableUtils.readDate(source);
		mWeight = ParcelableUtils.readInteger(source);

		// Venues are read last, matching the end of writeToParcel; a new field added after them
		// must go after them in both methods.
		mVenues = ParcelableUtils.readParcelableList(source, Venue.class);
	}

	@Override
	public int describeContents() {
		// Zero means the parcelled contents hold no file descriptors.
		return 0;
	}

	public String getChannel() {
		return mChannelCode;
	}

	public String getClickThroughUrl() {
		return mClickThroughUrl;
	}

	public Date getDateCreated() {
		return mDateCreated;
	}

	public Date getDateModified() {
		return mDateModified;
	}

	public Date getEventStartDate() {
		return mEventStartDate;
	}

	public String getPlacement() {
		return mPlacementCode;
	}

	public List<Venue> getVenues() {
		return mVenues;
	}

	@Override
	public Integer getWeight() {
		return mWeight;
	}

	public void setChannel(String channelCode) {
		this.mChannelCode = channelCode;
	}

	public void setClickThroughUrl(String clickThroughUrl) {
		this.mClickThroughUrl = clickThroughUrl;
	}

	public void setDateCreated(Date dateCreated) {
		this.mDateCreated = dateCreated;
	}

	public void setDateModified(Date dateModified) {
		this.mDateModified = dateModified;
	}

	public void setEventStartDate(Date eventStartDate) {
		this.mEventStartDate = eventStartDate;
	}

	public void setPlacement(String placementCode) {
		this.mPlacementCode = placementCode;
	}

	public void setVenues(List<Venue> venues) {
		this.mVenues = venues;
	}

	@Override
	public void setWeight(Integer weight) {
		this.mWeight = weight;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelableUtils.write(dest, mChannelCode);
		ParcelableUtils.write(dest, mPlacementCode);
		ParcelableUtils.write(dest, mClickThroughUrl);
		ParcelableUtils.write(dest, mEventStartDate);
		ParcelableUtils.write(dest, mDateCreated);
		ParcelableUtils.write(dest, mDateModified);
		ParcelableUtils.write(dest, mWeight);

		ParcelableUtils.writeParcelableList(dest, mVenues, flags);
	}
}
