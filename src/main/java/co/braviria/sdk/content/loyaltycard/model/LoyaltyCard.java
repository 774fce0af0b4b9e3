/*
 * Models a loyalty card that Gson reads from JSON by the annotated key names and that Android
 * passes between components as a Parcelable. Besides scalar settings, such as a daily time window,
 * instance and points limits and dates kept as raw strings, it carries nested instances, offers
 * and tag codes. It also holds a card image stored by name and turned into a URL on request. The
 * Parcel constructor and writeToParcel form one contract: both visit the same fields in the same
 * order with matching primitive or helper calls. A single mismatch shifts every later read onto
 * the wrong field.
 */
package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.network.UrlUtils;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyCard implements Parcelable {
	/**
	 * createFromParcel rebuilds a card through the protected Parcel constructor; newArray only
	 * allocates, leaving each slot null.
	 */
	public static final Parcelable.Creator<LoyaltyCard> CREATOR = new Parcelable.Creator<LoyaltyCard>() {
		@Override
		public LoyaltyCard createFromParcel(Parcel source) {
			return new LoyaltyCard(source);
		}

		@Override
		public LoyaltyCard[] newArray(int size) {
			return new LoyaltyCard[size];
		}
	};

	/**
	 * Holds int constants only; the private constructor keeps it from being instantiated.
	 * SEGMENT_TARGETING_NOT_MATCH has the value 1.
	 */
	public static final class InactiveReason {
		public static final int SEGMENT_TARGETING_NOT_MATCH = 1;

		private InactiveReason() {
		}
	}

	/**
	 * The JSON key loyaltyCardId is read into mId here, while LoyaltyCardInstance and
	 * LoyaltyCardExpiringPoints read the same key into mLoyaltyCardId.
	 */
	@SerializedName("loyaltyCardId")
	private int mId;
	/**
	 * The daily times are boxed, so an unset value stays null. Primitive int fields such as
	 * mMaxInstances keep 0 instead, so for them an unset value cannot be told from a real zero.
	 */
	@SerializedName("dailyStartTime")
	private Integer mDailyStartTime;
	@SerializedName("dailyEndTime")
	private Integer mDailyEndTime;
	@SerializedName("maxInstances")
	private int mMaxInstances;
	/**
	 * Start and end dates are kept as raw strings, unlike the Date fields in Advertisement;
	 * nothing here parses them.
	 */
	@SerializedName("startDate")
	private String mStartDate;
	@SerializedName("endDate")
	private String mEndDate;
	@SerializedName("extendedData")
	private String mExtendedData;
	@SerializedName("title")
	private String mTitle;
	@SerializedName("subtitle")
	private String mSubtitle;
	@SerializedName("description")
	private String mDescription;
	@SerializedName("instructions")
	private String mInstructions;
	@SerializedName("termsAndConditions")
	private String mTermsAndConditions;
	@SerializedName("pointsText")
	private String pointsText;
	@SerializedName("pointsRequired")
	private int mPointsRequired;
	@SerializedName("initialPoints")
	private Integer mInitialPoints;
	/**
	 * The JSON key is weighting, while the field and its accessors say weight.
	 */
	@SerializedName("weighting")
	private int mWeight;
	@SerializedName("cardImage")
	private String mCardImageName;
	@SerializedName("cardImageDescription")
	private String mCardImageDescription;
	@SerializedName("assetsPath")
	private String mAssetsPath;
	@SerializedName("instancesAvailable")
	private int mInstancesAvailable;
	/**
	 * Both daily maximums are boxed Doubles, so null, meaning no value set, can be told apart from
	 * 0.0.
	 */
	@SerializedName("maxPointsPerDay")
	private Double mMaxPointsPerDay;
	@SerializedName("maxPointsRequestsPerDay")
	private Double mMaxPointsRequestsPerDay;
	@SerializedName("loyaltyCardType")
	private LoyaltyCardType mLoyaltyCardType;
	@SerializedName("pointsExpiryDays")
	private Integer mPointsExpiryDays;
	@SerializedName("categoryId")
	private int mCategoryId;
	@SerializedName("categoryName")
	private String mCategoryName;
	@SerializedName("isActive")
	private Boolean mIsActive;
	/**
	 * Filled from the JSON array reasonCodes and parcelled with writeIntArray and createIntArray,
	 * which carry a null array through as null.
	 */
	@SerializedName("reasonCodes")
	private int[] mInactiveReasons;
	/**
	 * Starts as an empty list for a card built with the no-argument constructor. The Parcel
	 * constructor replaces it with whatever readParcelableList returns.
	 */
	@SerializedName("instances")
	private List<LoyaltyCardInstance> mInstances = new ArrayList<LoyaltyCardInstance>();
	@SerializedName("offers")
	private List<Offer> mOffers = new ArrayList<Offer>();
	/**
	 * Has no initializer, so it stays null until set or filled from JSON.
	 */
	@SerializedName("contentTagReferenceCodes")
	private List<String> mTags;
	@SerializedName("expiryScheduleDetails")
	private String mExpiryScheduleDetails;

	protected LoyaltyCard() {
	}

	/**
	 * Primitive fields go through source.readInt, and nullable fields through the ParcelableUtils
	 * helpers or readValue, mirroring writeToParcel. Mixing the two for one field would
	 * misalign the rest of the parcel.
	 */
	protected LoyaltyCard(Parcel source) {
		mId = source.readInt();
		mDailyStartTime = ParcelableUtils.readInteger(source);
		mDailyEndTime = ParcelableUtils.readInteger(source);
		mMaxInstances = source.readInt();
		mStartDate = ParcelableUtils.readString(source);
		mEndDate = ParcelableUtils.readString(source);
		mExtendedData = ParcelableUtils.readString(source);
		mTitle = ParcelableUtils.readString(source);
		mSubtitle = ParcelableUtils.readString(source);
		mDescription = ParcelableUtils.readString(source);
		mInstructions = ParcelableUtils.readString(source);
		mTermsAndConditions = ParcelableUtils.readString(source);
		mPointsRequired = source.readInt();
		mInitialPoints = ParcelableUtils.readInteger(source);
		mWeight = source.readInt();
		mCardImageName = ParcelableUtils.readString(source);
		mCardImageDescription = ParcelableUtils.readString(source);
		mAssetsPath = ParcelableUtils.readString(source);
		mInstancesAvailable = source.readInt();
		// readValue keeps a null daily maximum as null after unparceling.
		mMaxPointsPerDay = (Double) source.readValue(Double.class.getClassLoader());
		mMaxPointsRequestsPerDay = (Double) source.readValue(Double.class.getClassLoader());
		mLoyaltyCardType = ParcelableUtils.readEnum(source, LoyaltyCardType.class);
		mPointsExpiryDays = ParcelableUtils.readInteger(source);
		mCategoryId = source.readInt();
		mCategoryName = ParcelableUtils.readString(source);
		mIsActive = ParcelableUtils.readBoolean(source);
		// Pairs with writeIntArray in writeToParcel. A null array written there is read back as
		// null, and an empty array as an empty array.
		mInactiveReasons = source.createIntArray();

		// The three lists follow all the scalar fields, in the order instances, offers, tags,
		// matching the tail of writeToParcel.
		mInstances = ParcelableUtils.readParcelableList(source, LoyaltyCardInstance.class);
		mOffers = ParcelableUtils.readParcelableList(source, Offer.class);
		mTags = ParcelableUtils.readStringList(source);
		// This is the last field on both sides; any new field goes after it in both the
		// constructor and writeToParcel.
		mExpiryScheduleDetails = ParcelableUtils.readString(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAssetsPath() {
		return mAssetsPath;
	}

	public String getCardImageDescription() {
		return mCardImageDescription;
	}

	public String getCardImageName() {
		return mCardImageName;
	}

	public String getCardImageUrl(Integer width, Integer height, ImageFormat mediaType) {
		// Builds the URL on each call from the stored image name plus the requested width, height
		// and format. No URL is kept on the card itself.
		return UrlUtils.createImageUrl(mCardImageName, width, height, mediaType);
	}

	public int getCategoryId() {
		return mCategoryId;
	}

	public String getCategoryName() {
		return mCategoryName;
	}

	public Integer getDailyEndTime() {
		return mDailyEndTime;
	}

	public Integer getDailyStartTime() {
		return mDailyStartTime;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getEndDate() {
		return mEndDate;
	}

	public String getExpiryScheduleDetails() {
		return mExpiryScheduleDetails;
	}

	public String getExtendedData() {
		return mExtendedData;
	}

	public int getId() {
		return mId;
	}

	public int[] getInactiveReasons() {
		return mInactiveReasons;
	}

	public Integer getInitialPoints() {
		return mInitialPoints;
	}

	public List<LoyaltyCardInstance> getInstances() {
		// Returns a new empty list when the field is null, so callers never get null. Items added
		// to that new list are not kept by the card, though; once a list is set, the stored list
		// itself is returned and changes to it are seen by the card.
		return (mInstances == null) ? new ArrayList<LoyaltyCardInstance>() : mInstances;
	}

	public int getInstancesAvailable() {
		return mInstancesAvailable;
	}

	public String getInstructions() {
		return mInstructions;
	}

	public LoyaltyCardType getLoyaltyCardType() {
		return mLoyaltyCardType;
	}

	public int getMaxInstances() {
		return mMaxInstances;
	}

	public Double getMaxPointsPerDay() {
		return mMaxPointsPerDay;
	}

	public Double getMaxPointsRequestsPerDay() {
		return mMaxPointsRequestsPerDay;
	}

	public List<Offer> getOffers() {
		// Unlike getInstances, this returns the field as it is, so it returns null after
		// setOffers(null).
		return mOffers;
	}

	public Integer getPointsExpiryDays() {
		return mPointsExpiryDays;
	}

	public int getPointsRequired() {
		return mPointsRequired;
	}

	public String getStartDate() {
		return mStartDate;
	}

	public String getSubtitle() {
		return mSubtitle;
	}

	public List<String> getTags() {
		return mTags;
	}

	public String getTermsAndConditions() {
		return mTermsAndConditions;
	}

	public String getTitle() {
		return mTitle;
	}

	public int getWeight() {
		return mWeight;
	}

	public Boolean isActive() {
		// The result can be null, and unboxing it directly in a condition throws
		// NullPointerException, so callers must check for null first.
		return mIsActive;
	}

	public void setAssetsPath(String mAssetsPath) {
		this.mAssetsPath = mAssetsPath;
	}

	public void setCardImageDescription(String cardImageDescription) {
		this.mCardImageDescription = cardImageDescription;
	}

	public void setCardImageName(String cardImageName) {
		this.mCardImageName = cardImageName;
	}

	public void setCardImageUrl(String imageUrl) {
		// Keeps only the image name that UrlUtils extracts from the URL, overwriting the same
		// field that setCardImageName sets. getCardImageUrl later rebuilds a URL from that name.
		mCardImageName = UrlUtils.extractImageNameFromUrl(imageUrl);
	}

	public void setCategoryId(int categoryId) {
		this.mCategoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.mCategoryName = categoryName;
	}

	public void setDailyEndTime(Integer dailyEndTime) {
		this.mDailyEndTime = dailyEndTime;
	}

	public void setDailyStartTime(Integer dailyStartTime) {
		this.mDailyStartTime = dailyStartTime;
	}

	public void setDescription(String description) {
		this.mDescription = description;
	}

	public void setEndDate(String endDate) {
		this.mEndDate = endDate;
	}

	public void setExpiryScheduleDetails(String expiryScheduleDetails) {
		this.mExpiryScheduleDetails = expiryScheduleDetails;
	}

	public void setExtendedData(String extendedData) {
		this.mExtendedData = extendedData;
	}

	public void setId(int id) {
		this.mId = id;
	}

	public void setInactiveReasons(int[] inactiveReasons) {
		this.mInactiveReasons = inactiveReasons;
	}

	public void setInitialPoints(Integer initialPoints) {
		this.mInitialPoints = initialPoints;
	}

	public void setInstances(List<LoyaltyCardInstance> instances) {
		this.mInstances = instances;
	}

	public void setInstancesAvailable(int instancesAvailable) {
		this.mInstancesAvailable = instancesAvailable;
	}

	public void setInstructions(String instructions) {
		this.mInstructions = instructions;
	}

	public void setIsActive(Boolean isActive) {
		this.mIsActive = isActive;
	}

	public void setLoyaltyCardType(LoyaltyCardType loyaltyCardType) {
		this.mLoyaltyCardType = loyaltyCardType;
	}

	public void setMaxInstances(int maxInstances) {
		this.mMaxInstances = maxInstances;
	}

	public void setMaxPointsPerDay(Double maxPointsPerDay) {
		this.mMaxPointsPerDay = maxPointsPerDay;
	}

	public void setMaxPointsRequestsPerDay(Double maxPointsRequestsPerDay) {
		this.mMaxPointsRequestsPerDay = maxPointsRequestsPerDay;
	}

	public void setOffers(List<Offer> offers) {
		this.mOffers = offers;
	}

	public void setPointsExpiryDays(Integer pointsExpiryDays) {
		this.mPointsExpiryDays = pointsExpiryDays;
	}

	public void setPointsRequired(int pointsRequired) {
		this.mPointsRequired = pointsRequired;
	}

	public void setStartDate(String startDate) {
		this.mStartDate = startDate;
	}

	public void setSubtitle(String subtitle) {
		this.mSubtitle = subtitle;
	}

	public void setTags(List<String> tags) {
		this.mTags = tags;
	}

	public void setTermsAndConditions(String termsAndConditions) {
		this.mTermsAndConditions = termsAndConditions;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public void setWeight(int weight) {
		this.mWeight = weight;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the fields in the order the Parcel constructor reads them. Adding, removing or
		// reordering a field here needs the same change there. Primitive ints use writeInt
		// directly, since they cannot be null.
		dest.writeInt(mId);
		ParcelableUtils.write(dest, mDailyStartTime);
		ParcelableUtils.write(dest, mDailyEndTime);
		dest.writeInt(mMaxInstances);
		ParcelableUtils.write(dest, mStartDate);
		ParcelableUtils.write(dest, mEndDate);
		ParcelableUtils.write(dest, mExtendedData);
		ParcelableUtils.write(dest, mTitle);
		ParcelableUtils.write(dest, mSubtitle);
		ParcelableUtils.write(dest, mDescription);
		ParcelableUtils.write(dest, mInstructions);
		ParcelableUtils.write(dest, mTermsAndConditions);
		dest.writeInt(mPointsRequired);
		ParcelableUtils.write(dest, mInitialPoints);
		dest.writeInt(mWeight);
		ParcelableUtils.write(dest, mCardImageName);
		ParcelableUtils.write(dest, mCardImageDescription);
		ParcelableUtils.write(dest, mAssetsPath);
		dest.writeInt(mInstancesAvailable);
		// Both daily maximums are written with writeValue, so a null value is kept as null.
		dest.writeValue(mMaxPointsPerDay);
		dest.writeValue(mMaxPointsRequestsPerDay);
		// The enum goes through the ParcelableUtils helper and comes back through readEnum with
		// LoyaltyCardType.class in the constructor.
		ParcelableUtils.write(dest, mLoyaltyCardType);
		ParcelableUtils.write(dest, mPointsExpiryDays);
		dest.writeInt(mCategoryId);
		ParcelableUtils.write(dest, mCategoryName);
		ParcelableUtils.write(dest, mIsActive);
		// writeIntArray records the array's length before its values, and null is written as a
		// marker that createIntArray turns back into null.
		dest.writeIntArray(mInactiveReasons);

		ParcelableUtils.writeParcelableList(dest, mInstances, flags);
		ParcelableUtils.writeParcelableList(dest, mOffers, flags);
		ParcelableUtils.writeStringList(dest, mTags);
		ParcelableUtils.write(dest, mExpiryScheduleDetails);
	}
}
