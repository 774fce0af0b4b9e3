/*
 * Models the loyalty points on one card that expire on a given day, read from JSON by Gson key
 * names and passed between components as a Parcelable. The Parcel constructor reads the card id,
 * the points, then the date, which is the order writeToParcel writes them.
 */
package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LoyaltyCardExpiringPoints implements Parcelable {
	public static final Parcelable.Creator<LoyaltyCardExpiringPoints> CREATOR = new Parcelable.Creator<LoyaltyCardExpiringPoints>() {
		@Override
		public LoyaltyCardExpiringPoints createFromParcel(Parcel source) {
			return new LoyaltyCardExpiringPoints(source);
		}

		@Override
		public LoyaltyCardExpiringPoints[] newArray(int size) {
			return new LoyaltyCardExpiringPoints[size];
		}
	};

	@SerializedName("loyaltyCardId")
	private int mLoyaltyCardId;
	@SerializedName("points")
	private int mPoints;
	/**
	 * Filled from the JSON key expiryDayUtc. Nothing here adjusts the parsed Date for time zones.
	 */
	@SerializedName("expiryDayUtc")
	private Date mExpiryDate;

	protected LoyaltyCardExpiringPoints() {
	}

	protected LoyaltyCardExpiringPoints(Parcel source) {
		mLoyaltyCardId = source.readInt();
		mPoints = source.readInt();
		mExpiryDate = ParcelableUtils.readDate(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Date getExpiryDate() {
		return mExpiryDate;
	}

	public int getLoyaltyCardId() {
		return mLoyaltyCardId;
	}

	public int getPoints() {
		return mPoints;
	}

	public void setExpiryDate(Date expiryDate) {
		this.mExpiryDate = expiryDate;
	}

	public void setLoyaltyCardId(int mLoyaltyCardId) {
		this.mLoyaltyCardId = mLoyaltyCardId;
	}

	public void setPoints(int points) {
		this.mPoints = points;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The two ints go through writeInt because primitives cannot be null; only the date uses
		// the helper, matching readDate in the constructor.
		dest.writeInt(mLoyaltyCardId);
		dest.writeInt(mPoints);
		ParcelableUtils.write(dest, mExpiryDate);
	}
}
