/*
 * Describes a points request that the Builder fills field by field. The Builder writes into a
 * single AddPointsInfo and create returns that same instance, so setter calls after create still
 * change an object already handed out. Only three fields have getters; the rest are read only
 * through serialization.
 */
package co.braviria.sdk.content.loyaltycard.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a points request to a loyalty card.
 */
public class AddPointsInfo {

    @SerializedName("transactionId")
    private String mTransactionId;
    /**
     * A primitive, so a builder that never sets it sends 0.
     */
    @SerializedName("loyaltyCardId")
    private int mLoyaltyCardId;
    /**
     * Also a primitive: unset points go out as 0.
     */
    @SerializedName("pointsRequested")
    private int mPoints;
    /**
     * Primitive boolean, so it always has a value, false unless set.
     */
    @SerializedName("autoActivateReward")
    private boolean mAutoActivateReward;
    /**
     * Boxed, unlike autoActivateReward, so it can stay null when the caller never sets it.
     */
    @SerializedName("fillMultipleCards")
    private Boolean mFillMultipleCards;
    @SerializedName("extendedData")
    private String mExtendedData;

    public String getTransactionId() {
        return mTransactionId;
    }

    public int getLoyaltyCardId() {
        return mLoyaltyCardId;
    }

    public int getPoints() {
        return mPoints;
    }

    public static class Builder {

        private final AddPointsInfo info = new AddPointsInfo();

        public Builder setTransactionId(String transactionId) {
            info.mTransactionId = transactionId;
            return this;
        }

        public Builder setLoyaltyCardId(int loyaltyCardId) {
            info.mLoyaltyCardId = loyaltyCardId;
            return this;
        }

        public Builder setPoints(int points) {
            info.mPoints = points;
            return this;
        }

        public Builder setAutoActivateReward(boolean autoActivateReward) {
            info.mAutoActivateReward = autoActivateReward;
            return this;
        }

        public Builder setFillMultipleCards(Boolean fillMultipleCards) {
            info.mFillMultipleCards = fillMultipleCards;
            return this;
        }

        public Builder setExtendedData(String extendedData) {
            info.mExtendedData = extendedData;
            return this;
        }

        public AddPointsInfo create() {
            return info;
        }
    }
}
