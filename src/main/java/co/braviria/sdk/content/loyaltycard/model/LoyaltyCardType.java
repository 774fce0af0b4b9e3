package co.braviria.sdk.content.loyaltycard.model;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of a loyalty card, as the server names it.
 */
public enum LoyaltyCardType {
    @SerializedName("StampCard")
    STAMP_CARD
}
