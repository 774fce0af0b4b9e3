/*
 * Holds one redeemed offer: IDs, texts, dates, redemption details, image names, venue IDs, and
 * gift, burn and reward flags, all filled by Gson from JSON keys that often differ from the field
 * names. Images are stored as names only. The three URL getters build a URL from a name plus size
 * and format through UrlUtils.createImageUrl, and the matching URL setters reduce a URL back to a
 * name through UrlUtils.extractImageNameFromUrl. writeToParcel and the Parcel constructor carry
 * all 28 fields in one fixed order, and CREATOR uses that constructor to restore instances.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.network.UrlUtils;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Top level container for all redeemed offer related objects.
 *
 */
public class RedeemedOffer implements Parcelable
{
    @SerializedName("redemptionId")
    private String mRedemptionId;

    @SerializedName("offerId")
    private int mOfferId;

    /**
     * The JSON key here is offerInstanceUniqueId, not the offerInstanceId key that the reservation
     * classes use.
     */
    @SerializedName("offerInstanceUniqueId")
    private String mOfferInstanceId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("description")
    private String mDescription;

    /**
     * The date fields are typed as Date and filled by Gson directly, unlike the reservation
     * classes, which keep UTC strings. Which text formats parse therefore depends on how the Gson
     * instance is configured.
     */
    @SerializedName("startDate")
    private Date mStartDate;

    @SerializedName("endDate")
    private Date mEndDate;

    @SerializedName("lastUpdatedAt")
    private Date mLastUpdateDate;

    @SerializedName("termsAndConditions")
    private String mTermsAndConditions;

    /**
     * The JSON key codeType maps onto the RedemptionType enum. Gson matches constant names or
     * their SerializedName values, and by default leaves the field null for a value it does not
     * recognise.
     */
    @SerializedName("codeType")
    private RedemptionType mRedemptionType;

    @SerializedName("redemptionText")
    private String mRedemptionText;

    /**
     * Only the image name is kept; getRedemptionImageUrl turns it into a URL on request.
     */
    @SerializedName("redemptionImage")
    private String mRedemptionImageName;

    @SerializedName("redeemedAt")
    private Date mRedemptionDate;

    @SerializedName("redemptionTextExpiry")
    private Date mRedemptionExpiryDate;

    @SerializedName("merchantId")
    private int mMerchantId;

    /**
     * Null when the JSON key is absent, since Gson leaves missing fields at their defaults.
     */
    @SerializedName("venueIds")
    private List<Integer> mVenueIds;

    @SerializedName("paymentProviderSuccessUrl")
    private String mPaymentProviderSuccessUrl;

    @SerializedName("altImageDescription")
    private String mOfferAltImageDescription;

    /**
     * The JSON key altImagePath fills a field that the accessors treat as a name, whether set
     * directly or through the URL setter.
     */
    @SerializedName("altImagePath")
    private String mOfferAltImageName;

    @SerializedName("promoImageDescription")
    private String mOfferImageDescription;

    @SerializedName("promoImagePath")
    private String mOfferImageName;

    /**
     * Booleans stay false when their JSON key is absent, so a missing key reads the same as an
     * explicit false.
     */
    @SerializedName("isAGift")
    private boolean mGift;

    @SerializedName("giftId")
    private String mGiftId;

    @SerializedName("giftBatchId")
    private String mGiftBatchId;

    @SerializedName("giftedOnDate")
    private Date mGiftedDate;

    @SerializedName("burnt")
    private boolean mBurnt;

    @SerializedName("burntAt")
    private Date mBurnDate;

    @SerializedName("isReward")
    private boolean mReward;

    /**
     * Gson can build instances through this no-argument constructor before filling the annotated
     * fields.
     */
    protected RedeemedOffer()
    {
    }
    //region [ Reading and Writing ]
    protected RedeemedOffer(Parcel parcel)
    {
        // Each read must mirror writeToParcel line for line. The two ints use raw Parcel calls and
        // the rest go through ParcelableUtils helpers typed to each field. An out-of-order read
        // therefore misreads the stream, rather than just swapping two values.
        mRedemptionId = ParcelableUtils.readString(parcel);
        // Read with readInt to match the writeInt in writeToParcel; this class keeps offerId as an
        // int.
        mOfferId = parcel.readInt();
        mOfferInstanceId = ParcelableUtils.readString(parcel);
        mTitle = ParcelableUtils.readString(parcel);
        mDescription = ParcelableUtils.readString(parcel);
        mStartDate = ParcelableUtils.readDate(parcel);
        mEndDate = ParcelableUtils.readDate(parcel);
        mLastUpdateDate = ParcelableUtils.readDate(parcel);
        mTermsAndConditions = ParcelableUtils.readString(parcel);
        // The enum class is passed so the helper can rebuild the constant that
        // ParcelableUtils.write stored.
        mRedemptionType = ParcelableUtils.readEnum(parcel, RedemptionType.class);
        mRedemptionText = ParcelableUtils.readString(parcel);
        mRedemptionImageName = ParcelableUtils.readString(parcel);
        mRedemptionDate = ParcelableUtils.readDate(parcel);
        mRedemptionExpiryDate = ParcelableUtils.readDate(parcel);
        mMerchantId = parcel.readInt();
        // Uses the list-specific helper that pairs with writeIntegerList in writeToParcel.
        mVenueIds = ParcelableUtils.readIntegerList(parcel);
        mPaymentProviderSuccessUrl = ParcelableUtils.readString(parcel);
        mOfferAltImageDescription = ParcelableUtils.readString(parcel);
        mOfferAltImageName = ParcelableUtils.readString(parcel);
        mOfferImageDescription = ParcelableUtils.readString(parcel);
        mOfferImageName = ParcelableUtils.readString(parcel);
        mGift = ParcelableUtils.readBoolean(parcel);
        mGiftId = ParcelableUtils.readString(parcel);
        mGiftBatchId = ParcelableUtils.readString(parcel);
        mGiftedDate = ParcelableUtils.readDate(parcel);
        mBurnt = ParcelableUtils.readBoolean(parcel);
        mBurnDate = ParcelableUtils.readDate(parcel);
        mReward = ParcelableUtils.readBoolean(parcel);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the Parcel
     * constructor; otherwise every later field is read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelableUtils.write(dest, mRedemptionId);
        // mOfferId and mMerchantId are written as raw ints, and every other field goes through a
        // ParcelableUtils overload chosen by its static type.
        dest.writeInt(mOfferId);
        ParcelableUtils.write(dest, mOfferInstanceId);
        ParcelableUtils.write(dest, mTitle);
        ParcelableUtils.write(dest, mDescription);
        ParcelableUtils.write(dest, mStartDate);
        ParcelableUtils.write(dest, mEndDate);
        ParcelableUtils.write(dest, mLastUpdateDate);
        ParcelableUtils.write(dest, mTermsAndConditions);
        ParcelableUtils.write(dest, mRedemptionType);
        ParcelableUtils.write(dest, mRedemptionText);
        ParcelableUtils.write(dest, mRedemptionImageName);
        ParcelableUtils.write(dest, mRedemptionDate);
        ParcelableUtils.write(dest, mRedemptionExpiryDate);
        dest.writeInt(mMerchantId);
        ParcelableUtils.writeIntegerList(dest, mVenueIds);
        ParcelableUtils.write(dest, mPaymentProviderSuccessUrl);
        ParcelableUtils.write(dest, mOfferAltImageDescription);
        ParcelableUtils.write(dest, mOfferAltImageName);
        ParcelableUtils.write(dest, mOfferImageDescription);
        ParcelableUtils.write(dest, mOfferImageName);
        ParcelableUtils.write(dest, mGift);
        ParcelableUtils.write(dest, mGiftId);
        ParcelableUtils.write(dest, mGiftBatchId);
        ParcelableUtils.write(dest, mGiftedDate);
        ParcelableUtils.write(dest, mBurnt);
        ParcelableUtils.write(dest, mBurnDate);
        ParcelableUtils.write(dest, mReward);
    }

    public static final Creator<RedeemedOffer> CREATOR = new Creator<RedeemedOffer>()
    {
        @Override
        public RedeemedOffer createFromParcel(Parcel source)
        {
            return new RedeemedOffer(source);
        }

        @Override
        public RedeemedOffer[] newArray(int size)
        {
            return new RedeemedOffer[size];
        }
    };
    //endregion

    //region [ Getters and Setters ]
    public Date getBurnDate()
    {
        return mBurnDate;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public Date getEndDate()
    {
        return mEndDate;
    }

    public String getGiftBatchId()
    {
        return mGiftBatchId;
    }

    public String getGiftId()
    {
        return mGiftId;
    }

    public Date getGiftedDate()
    {
        return mGiftedDate;
    }

    public Date getLastUpdateDate()
    {
        return mLastUpdateDate;
    }

    public int getMerchantId()
    {
        return mMerchantId;
    }

    public String getOfferAlternativeImageDescription()
    {
        return mOfferAltImageDescription;
    }

    public String getOfferAlternativeImageName()
    {
        return mOfferAltImageName;
    }

    /**
     * Width and height are boxed Integer values, so callers can pass null. How null values, a null
     * image name or the format are handled is decided inside UrlUtils.createImageUrl.
     */
    public String getOfferAlternativeImageUrl(Integer width, Integer height, ImageFormat format)
    {
        return UrlUtils.createImageUrl(mOfferAltImageName, width, height, format);
    }

    public int getOfferId()
    {
        return mOfferId;
    }

    public String getOfferImageDescription()
    {
        return mOfferImageDescription;
    }

    public String getOfferImageName()
    {
        return mOfferImageName;
    }

    public String getOfferImageUrl(Integer width, Integer height, ImageFormat format)
    {
        // Builds the URL on each call from the stored name, so a later setOfferImageName or
        // setOfferImageUrl changes what this returns.
        return UrlUtils.createImageUrl(mOfferImageName, width, height, format);
    }

    public String getOfferInstanceId()
    {
        return mOfferInstanceId;
    }

    public String getPaymentProviderSuccessUrl()
    {
        return mPaymentProviderSuccessUrl;
    }

    public Date getRedemptionDate()
    {
        return mRedemptionDate;
    }

    public Date getRedemptionExpiryDate()
    {
        return mRedemptionExpiryDate;
    }

    public String getRedemptionId()
    {
        return mRedemptionId;
    }

    public String getRedemptionImageName()
    {
        return mRedemptionImageName;
    }

    public String getRedemptionImageUrl(Integer width, Integer height, ImageFormat format)
    {
        // Same URL building as the offer images, applied to the redemption image name.
        return UrlUtils.createImageUrl(mRedemptionImageName, width, height, format);
    }

    public String getRedemptionText()
    {
        return mRedemptionText;
    }

    public RedemptionType getRedemptionType()
    {
        return mRedemptionType;
    }

    public Date getStartDate()
    {
        return mStartDate;
    }

    public String getTermsAndConditions()
    {
        return mTermsAndConditions;
    }

    public String getTitle()
    {
        return mTitle;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * object and in what writeToParcel writes.
     */
    public List<Integer> getVenueIds()
    {
        return mVenueIds;
    }

    public boolean isBurnt()
    {
        return mBurnt;
    }

    public boolean isGift()
    {
        return mGift;
    }

    public boolean isReward()
    {
        return mReward;
    }

    public void setBurnDate(Date burnDate)
    {
        mBurnDate = burnDate;
    }

    public void setBurnt(boolean burnt)
    {
        mBurnt = burnt;
    }

    public void setDescription(String description)
    {
        mDescription = description;
    }

    public void setEndDate(Date endDate)
    {
        mEndDate = endDate;
    }

    public void setGift(boolean gift)
    {
        mGift = gift;
    }

    public void setGiftBatchId(String giftBatchId)
    {
        mGiftBatchId = giftBatchId;
    }

    public void setGiftId(String giftId)
    {
        mGiftId = giftId;
    }

    public void setGiftedDate(Date giftedDate)
    {
        mGiftedDate = giftedDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate)
    {
        mLastUpdateDate = lastUpdateDate;
    }

    public void setMerchantId(int merchantId)
    {
        mMerchantId = merchantId;
    }

    public void setOfferAlternativeImageDescription(String offerAlternativeImageDescription)
    {
        mOfferAltImageDescription = offerAlternativeImageDescription;
    }

    public void setOfferAlternativeImageName(String offerAlternativeImageName)
    {
        mOfferAltImageName = offerAlternativeImageName;
    }

    /**
     * Writes the same field as setOfferAlternativeImageName, so whichever is called last wins.
     * getOfferAlternativeImageUrl later rebuilds a URL from the extracted name, which need not
     * equal the URL passed in here.
     */
    public void setOfferAlternativeImageUrl(String offerAlternativeImageUrl)
    {
        mOfferAltImageName = UrlUtils.extractImageNameFromUrl(offerAlternativeImageUrl);
    }

    public void setOfferId(int offerId)
    {
        mOfferId = offerId;
    }

    public void setOfferImageDescription(String offerImageDescription)
    {
        mOfferImageDescription = offerImageDescription;
    }

    public void setOfferImageName(String offerImageName)
    {
        mOfferImageName = offerImageName;
    }

    public void setOfferImageUrl(String offerImageUrl)
    {
        // Overwrites the name set by setOfferImageName with the name extracted from the URL; the
        // full URL itself is not kept.
        mOfferImageName = UrlUtils.extractImageNameFromUrl(offerImageUrl);
    }

    public void setOfferInstanceId(String offerInstanceId)
    {
        mOfferInstanceId = offerInstanceId;
    }

    public void setPaymentProviderSuccessUrl(String paymentProviderSuccessUrl)
    {
        mPaymentProviderSuccessUrl = paymentProviderSuccessUrl;
    }

    public void setRedemptionDate(Date redemptionDate)
    {
        mRedemptionDate = redemptionDate;
    }

    public void setRedemptionExpiryDate(Date redemptionExpiryDate)
    {
        mRedemptionExpiryDate = redemptionExpiryDate;
    }

    public void setRedemptionId(String redemptionId)
    {
        mRedemptionId = redemptionId;
    }

    public void setRedemptionImageName(String redemptionImageName)
    {
        mRedemptionImageName = redemptionImageName;
    }

    public void setRedemptionImageUrl(String redemptionImageUrl)
    {
        // Keeps only the extracted name; getRedemptionImageUrl rebuilds a URL from it with
        // whatever size and format the caller then asks for.
        mRedemptionImageName = UrlUtils.extractImageNameFromUrl(redemptionImageUrl);
    }

    public void setRedemptionText(String redemptionText)
    {
        mRedemptionText = redemptionText;
    }

    public void setRedemptionType(RedemptionType redemptionType)
    {
        mRedemptionType = redemptionType;
    }

    public void setReward(boolean reward)
    {
        mReward = reward;
    }

    public void setStartDate(Date startDate)
    {
        mStartDate = startDate;
    }

    public void setTermsAndConditions(String termsAndConditions)
    {
        mTermsAndConditions = termsAndConditions;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }

    public void setVenueIds(List<Integer> venueIds)
    {
        // Stores the caller's list reference as-is, so later changes to that list are seen here.
        mVenueIds = venueIds;
    }
    //endregion
}
