/*
 * Models one instance of a loyalty card, with its points balance, an active flag and an optional
 * redeemed offer id, read from JSON by Gson and passed as a Parcelable. LoyaltyCard holds a list
 * of these and parcels them through readParcelableList and writeParcelableList. Fields are read in
 * the order they are written: card id, instance id, active flag, balance, redeemed offer id.
 */
package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class LoyaltyCardInstance implements Parcelable {
	public static final Parcelable.Creator<LoyaltyCardInstance> CREATOR = new Parcelable.Creator<LoyaltyCardInstance>() {
		@Override
		public LoyaltyCardInstance createFromParcel(Parcel source) {
			return new LoyaltyCardInstance(source);
		}

		@Override
		public LoyaltyCardInstance[] newArray(int size) {
			return new LoyaltyCardInstance[size];
		}
	};

	@SerializedName("loyaltyCardId")
	private int mLoyaltyCardId;
	/**
	 * mId is this instance's string id; mLoyaltyCardId is the owning card's int id.
	 */
	@SerializedName("instanceId")
	private String mId;
	@SerializedName("isActive")
	private boolean mIsActive;
	@SerializedName("pointsBalance")
	private int mPointsBalance;
	/**
	 * Boxed, so an instance with no redeemed offer keeps null rather than 0.
	 */
	@SerializedName("redeemedOfferId")
	private Integer mRedeemedOfferId;

	protected LoyaltyCardInstance() {
	}

	protected LoyaltyCardInstance(Parcel source) {
		mLoyaltyCardId = source.readInt();
		mId = ParcelableUtils.readString(source);
		mIsActive = ParcelableUtils.readBoolean(source);
		mPointsBalance = source.readInt();
		mRedeemedOfferId = ParcelableUtils.readInteger(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getId() {
		return mId;
	}

	public int getLoyaltyCardId() {
		return mLoyaltyCardId;
	}

	public int getPointsBalance() {
		return mPointsBalance;
	}

	public Integer getRedeemedOfferId() {
		return mRedeemedOfferId;
	}

	public boolean isActive() {
		return mIsActive;
	}

	public void setActive(boolean isActive) {
		this.mIsActive = isActive;
	}

	public void setId(String id) {
		this.mId = id;
	}

	public void setLoyaltyCardId(int loyaltyCardId) {
		this.mLoyaltyCardId = loyaltyCardId;
	}

	public void setPointsBalance(int pointsBalance) {
		this.mPointsBalance = pointsBalance;
	}

	public void setRedeemedOfferId(Integer redeemedOfferId) {
		this.mRedeemedOfferId = redeemedOfferId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mLoyaltyCardId);
		ParcelableUtils.write(dest, mId);
		// Boxes the primitive flag so it goes through the same helper used for Boolean values.
		// This matches ParcelableUtils.readBoolean in the constructor, whose result is unboxed
		// into mIsActive.
		ParcelableUtils.write(dest, Boolean.valueOf(mIsActive));
		dest.writeInt(mPointsBalance);
		ParcelableUtils.write(dest, mRedeemedOfferId);
	}
}
