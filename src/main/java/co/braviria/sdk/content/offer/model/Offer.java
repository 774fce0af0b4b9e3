/*
 * Holds one offer as received from a JSON source and passes it between Android components.
 * Gson-style @SerializedName keys map JSON onto the fields, and the Field enum lists wire keys for
 * callers that refer to them by name. Parcelling is symmetric: writeToParcel writes the
 * BaseContent state and then every field in a fixed order, and the Parcel constructor reads them
 * back in that same order. getNextAvailableTime is the only derived value. It combines the stored
 * respawn time with the inherited daily start and end minutes to find when the offer can next be
 * used.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.BaseContent;
import co.braviria.sdk.network.UrlUtils;
import co.braviria.sdk.product.model.Product;
import co.braviria.sdk.util.DateTimeUtils;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Offer extends BaseContent implements Parcelable {

    /**
     * Each constant carries the JSON key of one offer attribute, so code that builds queries or
     * reads raw JSON can refer to a key by constant instead of by literal string.
     */
    public enum Field {
        ID("id"),
        TITLE("title"),
        DESCRIPTION("description"),
        START_DATE("startDate"),
        END_DATE("endDate"),
        MERCHANT_ID("merchantId"),
        IMAGE("image"),
        IMAGE_DESCRIPTION("imageDescription"),
        ALTERNATIVE_IMAGE("imageAlt"),
        ALTERNATIVE_IMAGE_DESCRIPTION("imageAltDescription"),
        IS_FAVOURITE("isMerchantFavourite"),
        LAST_UPDATE_DATE("lastUpdatedAt"),
        REDEMPTION_TYPE("codeType"),
        REDEMPTION_COUNT("redemptionCount"),
        KEY_TOTAL_REMAIN_REDEMPTION_COUNT("totalRemainingRedemptionCount"),
        LAST_REDEMPTION_DATE("lastRedeemedAt"),
        REDEMPTION_CODE_VALID_TIME("codeExpiryInMinutes"),
        POINT_VALUE("pointValue"),
        BURNT_COUNT("burntCount"),
        LAST_BURN_DATE("lastBurntAt"),
        CATEGORY_ID("categoryId"),
        CATEGORY_NAME("categoryName"),
        POSITION_IN_LIST("sortOrder"),
        IS_PREMIUM_PLACEMENT("isPremiumPlacement"),
        PAYMENT_TYPE("paymentType"),
        PAYMENT_AMOUNT("paymentAmount"),
        PAYMENT_TAX_RATE("paymentTaxRate"),
        EXTENDED_DATA("extendedData"),
        WEIGHT("weighting"),
        DAILY_START_TIME("dailyStartTime"),
        DAILY_END_TIME("dailyEndTime"),
        DAYS_OF_WEEK_AVAILABLE("daysOfWeek"),
        IS_GIFTABLE("isGiftable"),
        IS_GIFT("isAGift"),
        GIFT_SENDER("giftedBy"),
        GIFTED_COPY("giftedCopy"),
        GIFTED_ID("giftId"),
        GIFT_BATCH_ID("giftBatchId"),
        GIFTED_DATE("giftedOnDate"),
        INSTANCE_ID("offerInstanceUniqueId"),
        IS_ACTIVE("isActive"),
        TERMS_AND_CONDITIONS("termsAndConditions"),
        IS_REWARD("isReward"),
        DISTANCE_TO_CLOSEST_VENUE("distanceToClosestVenue"),
        CLOSEST_VENUE("closestVenue"),
        IS_AVAILABLE_IN_ALL_VENUES("isAvailableAllStores"),
        VENUES_IDS("venueIds"),
        VENUES_EXTERNAL_IDS("venueExternalIds"),
        TAGS("contentTagReferenceCodes"),
        CONTENT_URL("contentUrl"),
        IS_REPEATABLE("isRespawningOffer"),
        REPEAT_DAYS_NUM("respawnsInDays"),
        REPEAT_MINUTES_NUM("respawnsInMinutes"),
        RESPAWN_TIME("respawnTime"),
        REPEAT_LIMIT("respawnLimit"),
        IS_RESERVED("isReserved"),
        OFFER_RESERVATION("offerReservation");

        /**
         * Wire key exactly as it appears in JSON; it is fixed per constant at construction and
         * never changes.
         */
        private final String mSerializedName;

        Field(String serializedName) {
            mSerializedName = serializedName;
        }

        @Override
        public String toString() {
            // Returning the key instead of the constant name means string concatenation yields the
            // wire form, for example IS_FAVOURITE becomes "isMerchantFavourite" and REPEAT_LIMIT
            // becomes "respawnLimit".
            return mSerializedName;
        }
    }

    /**
     * The keys on the fields below must match the JSON the offer is read from; renaming a key here
     * without changing the matching Field constant makes the two disagree.
     */
    @SerializedName("offerInstanceUniqueId")
    private String    mInstanceId;
    @SerializedName("imageAlt")
    private String    mAltImageName;
    @SerializedName("imageAltDescription")
    private String    mAltImageDescription;
    @SerializedName("isMerchantFavourite")
    private boolean   mFavourite;
    @SerializedName("lastUpdatedAt")
    private Date      mLastUpdateDate;
    @SerializedName("categoryId")
    private int       mCategoryId;
    @SerializedName("categoryName")
    private String    mCategoryName;
    @SerializedName("sortOrder")
    private int       mPosition;
    @SerializedName("isPremiumPlacement")
    private boolean   mPremiumPlacement;
    @SerializedName("paymentType")
    private PaymentType mPaymentType;
    @SerializedName("paymentAmount")
    private double      mPaymentAmount;
    @SerializedName("paymentTaxRate")
    private double    mPaymentTaxRate;
    @SerializedName("codeType")
    private RedemptionType mRedemptionType;
    @SerializedName("redemptionCount")
    private int       mRedemptionCount;
    @SerializedName("totalRemainingRedemptionCount")
    @Nullable
    private Integer   mTotalRemainingRedemptionCount;
    @SerializedName("lastRedeemedAt")
    private Date      mLastRedemptionDate;
    /**
     * Boxed like the other Integer fields here, so an absent value is null; callers that unbox it
     * into an int must check for null first.
     */
    @SerializedName("codeExpiryInMinutes")
    private Integer   mRedemptionCodeValidTime;
    @SerializedName("pointValue")
    private Integer   mPointValue;
    @SerializedName("burntCount")
    private int       mBurntCount;
    @SerializedName("lastBurntAt")
    private Date      mLastBurnDate;
    @SerializedName("weighting")
    private Integer   mWeight;
    @SerializedName("isGiftable")
    private boolean   mGiftable;
    @SerializedName("isAGift")
    private boolean   mGift;
    @SerializedName("giftedBy")
    private String    mGiftSender;
    @SerializedName("giftedCopy")
    private String    mGiftMessage;
    @SerializedName("giftId")
    private String    mGiftId;
    @SerializedName("giftBatchId")
    private String    mGiftBatchId;
    @SerializedName("giftedOnDate")
    private Date      mGiftedDate;
    @SerializedName("termsAndConditions")
    private String    mTermsAndConditions;
    /**
     * Boolean rather than boolean, so it can be true, false or null when the key is absent.
     */
    @SerializedName("isReward")
    private Boolean     mReward;
    @SerializedName("isRespawningOffer")
    private Boolean   mIsRepeatable;
    @SerializedName("respawnsInDays")
    private Integer   mRepeatDaysNumber;
    @SerializedName("respawnsInMinutes")
    private Integer   mRepeatMinutesNumber;
    @SerializedName("respawnLimit")
    private Integer   mRepeatLimit;
    @SerializedName("venueIds")
    private List<Integer> mVenueIds;
    @SerializedName("venueExternalIds")
    private List<String> mVenueExternalIds;
    @SerializedName("product")
    private Product mProduct;


    /**
     * No setter exists for this field, so it changes only through deserialization or the Parcel
     * constructor.
     */
    @SerializedName("respawnStartTime")
    @Nullable
    private Integer mRespawnStartTime;

    /**
     * Base instant for getNextAvailableTime; when it is null that method returns null without
     * looking at the daily window.
     */
    @SerializedName("respawnTime")
    @Nullable
    private Date mRespawnTime;

    /**
     * Tri-state like mReward: null means the reservation state was not supplied.
     */
    @SerializedName("isReserved")
    @Nullable
    private Boolean isReserved;

    @SerializedName("offerReservation")
    private OfferReservation offerReservation;

    //<editor-fold  desc="CONSTRUCTORS">
    protected Offer() {
        super();
    }

    protected Offer(Parcel in) {
        // BaseContent reads its own state first, because writeToParcel writes the superclass state
        // before any Offer field.
        super(in);
        // Each read below must match writeToParcel in position and type. If a field is added,
        // removed or reordered on only one side, every later read takes the wrong bytes.
        mInstanceId = ParcelableUtils.readString(in);
        mAltImageName = ParcelableUtils.readString(in);
        mAltImageDescription = ParcelableUtils.readString(in);
        mFavourite = ParcelableUtils.readBoolean(in);
        mLastUpdateDate = ParcelableUtils.readDate(in);
        // Primitive int fields are read raw with no null marker, matching dest.writeInt on the
        // write side.
        mCategoryId = in.readInt();
        mCategoryName = ParcelableUtils.readString(in);
        mPosition = in.readInt();
        mPremiumPlacement = ParcelableUtils.readBoolean(in);
        mPaymentType = ParcelableUtils.readEnum(in, PaymentType.class);
        // The two payment values are raw doubles on both sides, so they always hold a number, 0.0
        // when unset.
        mPaymentAmount = in.readDouble();
        mPaymentTaxRate = in.readDouble();
        mRedemptionType = ParcelableUtils.readEnum(in, RedemptionType.class);
        mRedemptionCount = in.readInt();
        mTotalRemainingRedemptionCount = ParcelableUtils.readInteger(in);
        mLastRedemptionDate = ParcelableUtils.readDate(in);
        mRedemptionCodeValidTime = ParcelableUtils.readInteger(in);
        mPointValue = ParcelableUtils.readInteger(in);
        mBurntCount = in.readInt();
        mLastBurnDate = ParcelableUtils.readDate(in);
        mWeight = ParcelableUtils.readInteger(in);
        mGiftable = ParcelableUtils.readBoolean(in);
        mGift = ParcelableUtils.readBoolean(in);
        mGiftSender = ParcelableUtils.readString(in);
        mGiftMessage = ParcelableUtils.readString(in);
        mGiftId = ParcelableUtils.readString(in);
        mGiftBatchId = ParcelableUtils.readString(in);
        mGiftedDate = ParcelableUtils.readDate(in);
        mTermsAndConditions = ParcelableUtils.readString(in);
        mReward = ParcelableUtils.readBoolean(in);
        mIsRepeatable = ParcelableUtils.readBoolean(in);
        mRepeatDaysNumber = ParcelableUtils.readInteger(in);
        mRepeatMinutesNumber = ParcelableUtils.readInteger(in);
        mRepeatLimit = ParcelableUtils.readInteger(in);
        mVenueIds = ParcelableUtils.readIntegerList(in);
        mVenueExternalIds = ParcelableUtils.readStringList(in);
        // Product is written with dest.writeParcelable and read back through ParcelableUtils with
        // the concrete class; changing one call means checking the other stays compatible.
        mProduct = ParcelableUtils.readParcelable(in, Product.class);
        mRespawnStartTime = ParcelableUtils.readInteger(in);
        mRespawnTime = ParcelableUtils.readDate(in);
        isReserved = ParcelableUtils.readBoolean(in);
        // Last read, matching the final writeParcelable call in writeToParcel.
        offerReservation = ParcelableUtils.readParcelable(in, OfferReservation.class);
    }

    //</editor-fold>

    //<editor-fold  desc="CREATOR">
    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            // Android uses CREATOR to rebuild offers from a Parcel; it delegates to the Parcel
            // constructor, so the read order there governs this too.
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
    //</editor-fold>

    //<editor-fold  desc="PUBLIC METHODS">
    public String getAlternativeImageDescription() {
        return mAltImageDescription;
    }

    public String getAlternativeImageName() {
        return mAltImageName;
    }

    /**
     * Builds the URL from the stored image name with the caller's size and format, so one stored
     * name can serve several image sizes.
     */
    public String getAlternativeImageUrl(Integer width, Integer height, ImageFormat format) {
        return UrlUtils.createImageUrl(mAltImageName, width, height, format);
    }

    public int getBurntCount() {
        return mBurntCount;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getGiftBatchId() {
        return mGiftBatchId;
    }

    public String getGiftId() {
        return mGiftId;
    }

    public String getGiftMessage() {
        return mGiftMessage;
    }

    public String getGiftSender() {
        return mGiftSender;
    }

    public Date getGiftedDate() {
        return mGiftedDate;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public Date getLastBurnDate() {
        return mLastBurnDate;
    }

    public Date getLastRedemptionDate() {
        return mLastRedemptionDate;
    }

    public Date getLastUpdateDate() {
        return mLastUpdateDate;
    }

    /**
     * When mRespawnTime is null the result is null. With no daily bounds it is returned unchanged.
     * Otherwise its time of day is compared with the window in minutes since midnight: before the
     * window it is moved to the start, inside the window it is kept, and past the end it is moved
     * to the next day. "currentTime" is the respawn time's minute of day, not the clock's.
     */
    @Nullable
    public Date getNextAvailableTime() {
        if (mRespawnTime == null) {
            return null;
        }

        Integer dailyStartTime = getDailyStartTime();
        Integer dailyEndTime = getDailyEndTime();
        // Minutes since midnight of the respawn instant, for example 07:30 gives 450; every
        // comparison below uses this value.
        int currentTime = DateTimeUtils.getMinutesFromStartOfDay(mRespawnTime);

        if (dailyStartTime == null && dailyEndTime == null) {
            return mRespawnTime;
        }
        // Only a start bound: the later of start and respawn minute wins on the same day. With
        // start 540 (09:00) and respawn 07:30 (450) the result is 09:00; with respawn 10:00 (600)
        // it stays at 600.
        if (dailyStartTime != null && dailyEndTime == null) {
            return DateTimeUtils.setMinutesFromStartOfDay(mRespawnTime, Math.max(dailyStartTime, currentTime));
        }
        // The earlier checks cover both-null and start-only, so reaching here with a null start
        // means only the end bound is set.
        if (dailyStartTime == null) {
            // With end 1020 (17:00), a respawn at 16:00 (960) is kept, while 18:00 (1080) moves to
            // midnight of the following day because no start bound exists.
            if (currentTime < dailyEndTime) {
                return mRespawnTime;
            } else {
                // Calendar.getInstance uses the default time zone, and adding one DATE rolls over
                // month and year ends, so 31 December moves to 1 January.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mRespawnTime);
                calendar.add(Calendar.DATE, 1);
                return DateTimeUtils.getStartOfDay(calendar.getTime());
            }
        }

        // With both bounds: before the window moves to today's start, at or after the end moves to
        // tomorrow's start, and anything else is kept as is.
        if (currentTime < dailyStartTime) {
            // Example with start 540 and end 1020: a respawn at 06:00 (360) becomes 09:00 on the
            // same day.
            return DateTimeUtils.setMinutesFromStartOfDay(mRespawnTime, dailyStartTime);

        } else if (currentTime >= dailyEndTime) {
            // Same example with a respawn at 18:30 (1110): 1110 is at least 1020, so the date
            // advances one day and the time is set to 09:00. The end is exclusive, so exactly
            // 17:00 also moves.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mRespawnTime);
            calendar.add(Calendar.DATE, 1);
            return DateTimeUtils.setMinutesFromStartOfDay(calendar.getTime(), dailyStartTime);

        } else {
            // Within the window, start inclusive and end exclusive, the respawn time is already
            // usable as is.
            return mRespawnTime;
        }
    }

    /**
     * May be null when the offer carries no reservation data.
     */
    public OfferReservation getOfferReservation() {
        return offerReservation;
    }

    public double getPaymentAmount() {
        return mPaymentAmount;
    }

    public double getPaymentTaxRate() {
        return mPaymentTaxRate;
    }

    public PaymentType getPaymentType() {
        return mPaymentType;
    }

    /**
     * May be null when the offer has no point value; unboxing it directly throws a
     * NullPointerException.
     */
    public Integer getPointValue() {
        return mPointValue;
    }

    public int getPosition() {
        return mPosition;
    }

    public Product getProduct() {
        return mProduct;
    }

    public Integer getRedemptionCodeValidTime() {
        return mRedemptionCodeValidTime;
    }

    public int getRedemptionCount() {
        return mRedemptionCount;
    }

    public RedemptionType getRedemptionType() {
        return mRedemptionType;
    }

    public Integer getRepeatDaysNumber() {
        return mRepeatDaysNumber;
    }

    public Integer getRepeatLimit() {
        return mRepeatLimit;
    }

    public Integer getRepeatMinutesNumber() {
        return mRepeatMinutesNumber;
    }

    @Nullable
    public Boolean getReserved() {
        return isReserved;
    }

    /**
     * Raw value from the source; getNextAvailableTime does not read it.
     */
    public Integer getRespawnStartTime() {
        return mRespawnStartTime;
    }

    /**
     * The unadjusted respawn instant; use getNextAvailableTime for the value limited by the daily
     * window.
     */
    public Date getRespawnTime() {
        return mRespawnTime;
    }

    public String getTermsAndConditions() {
        return mTermsAndConditions;
    }

    /**
     * Null when the source gave no remaining count, which differs from a returned 0.
     */
    public Integer getTotalRemainingRedemptionCount() {
        return mTotalRemainingRedemptionCount;
    }

    public List<String> getVenueExternalIds() {
        return mVenueExternalIds;
    }

    public List<Integer> getVenueIds() {
        return mVenueIds;
    }

    /**
     * Overrides the BaseContent accessor, so code working with BaseContent reads this offer's
     * "weighting" value.
     */
    @Override
    public Integer getWeight() {
        return mWeight;
    }

    public boolean isFavourite() {
        return mFavourite;
    }

    public boolean isGift() {
        return mGift;
    }

    public boolean isGiftable() {
        return mGiftable;
    }

    public boolean isPremiumPlacement() {
        return mPremiumPlacement;
    }

    /**
     * May return null; a caller using it directly in a condition auto-unboxes it and throws a
     * NullPointerException.
     */
    public Boolean isRepeatable() {
        return mIsRepeatable;
    }

    /**
     * Same null rule as isRepeatable: an absent "isReward" key leaves this null.
     */
    public Boolean isReward() {
        return mReward;
    }

    public void setAlternativeImageDescription(String alternativeImageDescription) {
        mAltImageDescription = alternativeImageDescription;
    }

    public void setAlternativeImageName(String alternativeImageName) {
        mAltImageName = alternativeImageName;
    }

    /**
     * Only the image name extracted from the URL is stored; getAlternativeImageUrl later rebuilds
     * a URL from it with whatever size and format its caller passes.
     */
    public void setAlternativeImageUrl(String url) {
        mAltImageName = UrlUtils.extractImageNameFromUrl(url);
    }

    public void setBurntCount(int burntCount) {
        mBurntCount = burntCount;
    }

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public void setFavourite(boolean favourite) {
        mFavourite = favourite;
    }

    public void setGift(boolean gift) {
        mGift = gift;
    }

    public void setGiftBatchId(String giftBatchId) {
        mGiftBatchId = giftBatchId;
    }

    public void setGiftId(String giftId) {
        mGiftId = giftId;
    }

    public void setGiftMessage(String giftMessage) {
        mGiftMessage = giftMessage;
    }

    public void setGiftSender(String giftSender) {
        mGiftSender = giftSender;
    }

    public void setGiftable(boolean giftable) {
        mGiftable = giftable;
    }

    public void setGiftedDate(Date giftedDate) {
        mGiftedDate = giftedDate;
    }

    public void setInstanceId(String instanceId) {
        mInstanceId = instanceId;
    }

    public void setLastBurnDate(Date lastBurnDate) {
        mLastBurnDate = lastBurnDate;
    }

    public void setLastRedemptionDate(Date lastRedemptionDate) {
        mLastRedemptionDate = lastRedemptionDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        mLastUpdateDate = lastUpdateDate;
    }

    public void setOfferReservation(OfferReservation offerReservation) {
        this.offerReservation = offerReservation;
    }

    public void setPaymentAmount(double paymentAmount) {
        mPaymentAmount = paymentAmount;
    }

    public void setPaymentTaxRate(double paymentTaxRate) {
        mPaymentTaxRate = paymentTaxRate;
    }

    public void setPaymentType(PaymentType paymentType) {
        mPaymentType = paymentType;
    }

    public void setPointValue(Integer pointValue) {
        mPointValue = pointValue;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setPremiumPlacement(boolean premiumPlacement) {
        mPremiumPlacement = premiumPlacement;
    }

    public void setProduct(Product product) {
        mProduct = product;
    }

    public void setRedemptionCodeValidTime(Integer redemptionCodeValidTime) {
        mRedemptionCodeValidTime = redemptionCodeValidTime;
    }

    public void setRedemptionCount(int redemptionCount) {
        this.mRedemptionCount = redemptionCount;
    }

    public void setRedemptionType(RedemptionType redemptionType) {
        mRedemptionType = redemptionType;
    }

    public void setRepeatDaysNumber(Integer repeatDaysNumber) {
        mRepeatDaysNumber = repeatDaysNumber;
    }

    public void setRepeatLimit(Integer repeatLimit) {
        mRepeatLimit = repeatLimit;
    }

    public void setRepeatMinutesNumber(Integer repeatMinutesNumber) {
        mRepeatMinutesNumber = repeatMinutesNumber;
    }

    public void setRepeatable(Boolean repeatable) {
        mIsRepeatable = repeatable;
    }

    public void setReserved(@Nullable Boolean reserved) {
        isReserved = reserved;
    }

    /**
     * Changing this changes the result of getNextAvailableTime, which derives from it on every
     * call rather than caching.
     */
    public void setRespawnTime(Date respawnTime) {
        mRespawnTime = respawnTime;
    }

    public void setReward(Boolean reward) {
        mReward = reward;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        mTermsAndConditions = termsAndConditions;
    }

    /**
     * Passing null records that no remaining count is known, rather than zero remaining.
     */
    public void setTotalRemainingRedemptionCount(Integer totalRemainingRedemptionCount) {
        this.mTotalRemainingRedemptionCount = totalRemainingRedemptionCount;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list also show
     * through getVenueExternalIds.
     */
    public void setVenueExternalIds(List<String> venueExternalIds) {
        this.mVenueExternalIds = venueExternalIds;
    }

    /**
     * Same as the external IDs: the caller's list reference is stored directly.
     */
    public void setVenueIds(List<Integer> venueIds) {
        this.mVenueIds = venueIds;
    }

    /**
     * Paired with the getWeight override, so BaseContent-level code can set the weighting on an
     * offer.
     */
    @Override
    public void setWeight(Integer weight) {
        mWeight = weight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first, because the Parcel constructor calls super(in) before
        // reading any Offer field.
        super.writeToParcel(dest, flags);
        // From here the order is the contract with the Parcel constructor: each write has a read
        // at the same position with a matching type.
        ParcelableUtils.write(dest, mInstanceId);
        ParcelableUtils.write(dest, mAltImageName);
        ParcelableUtils.write(dest, mAltImageDescription);
        ParcelableUtils.write(dest, mFavourite);
        ParcelableUtils.write(dest, mLastUpdateDate);
        // Primitive ints are written raw with writeInt, matching in.readInt on the read side.
        dest.writeInt(mCategoryId);
        ParcelableUtils.write(dest, mCategoryName);
        dest.writeInt(mPosition);
        ParcelableUtils.write(dest, mPremiumPlacement);
        ParcelableUtils.write(dest, mPaymentType);
        // Payment amount and tax rate go out as raw doubles, read back with in.readDouble in the
        // same order.
        dest.writeDouble(mPaymentAmount);
        dest.writeDouble(mPaymentTaxRate);
        ParcelableUtils.write(dest, mRedemptionType);
        dest.writeInt(mRedemptionCount);
        ParcelableUtils.write(dest, mTotalRemainingRedemptionCount);
        ParcelableUtils.write(dest, mLastRedemptionDate);
        ParcelableUtils.write(dest, mRedemptionCodeValidTime);
        ParcelableUtils.write(dest, mPointValue);
        dest.writeInt(mBurntCount);
        ParcelableUtils.write(dest, mLastBurnDate);
        ParcelableUtils.write(dest, mWeight);
        ParcelableUtils.write(dest, mGiftable);
        ParcelableUtils.write(dest, mGift);
        ParcelableUtils.write(dest, mGiftSender);
        ParcelableUtils.write(dest, mGiftMessage);
        ParcelableUtils.write(dest, mGiftId);
        ParcelableUtils.write(dest, mGiftBatchId);
        ParcelableUtils.write(dest, mGiftedDate);
        ParcelableUtils.write(dest, mTermsAndConditions);
        ParcelableUtils.write(dest, mReward);
        ParcelableUtils.write(dest, mIsRepeatable);
        ParcelableUtils.write(dest, mRepeatDaysNumber);
        ParcelableUtils.write(dest, mRepeatMinutesNumber);
        ParcelableUtils.write(dest, mRepeatLimit);
        // Venue ID lists go through dedicated list helpers, paired with readIntegerList and
        // readStringList in the constructor.
        ParcelableUtils.writeIntegerList(dest, mVenueIds);
        ParcelableUtils.writeStringList(dest, mVenueExternalIds);
        // The flags from the caller are passed through, so the product writes itself under the
        // same parcelling mode as the offer.
        dest.writeParcelable(mProduct, flags);
        ParcelableUtils.write(dest, mRespawnStartTime);
        ParcelableUtils.write(dest, mRespawnTime);
        ParcelableUtils.write(dest, isReserved);
        // Final write, read back last as offerReservation in the Parcel constructor.
        dest.writeParcelable(offerReservation, flags);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled content carries no special objects such as file
        // descriptors.
        return 0;
    }
    //</editor-fold>
}
