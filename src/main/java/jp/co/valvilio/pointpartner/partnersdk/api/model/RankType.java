/*
 * Membership ranks from NONE to DIAMOND, each holding an int that Gson reads and writes as the
 * matching numeric string, with helpers to pick the highest rank and to look one up by number.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import com.google.gson.annotations.SerializedName;

public enum RankType {

    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    REGULAR(1),
    @SerializedName("2")
    SILVER(2),
    @SerializedName("3")
    GOLD(3),
    @SerializedName("4")
    PLATINUM(4),
    @SerializedName("5")
    DIAMOND(5);

    /**
     * Starts from NONE, so an empty argument list gives NONE; ranks are compared by ordinal, e.g.
     * max(GOLD, SILVER) is GOLD.
     */
    public static RankType max(RankType... rankTypes) {
        RankType max = NONE;
        for (RankType rankType : rankTypes) {
            if (max.ordinal() < rankType.ordinal()) {
                max = rankType;
            }
        }
        return max;
    }

    /**
     * Unknown numbers fall back to NONE, e.g. valueOf(9) is NONE.
     */
    public static RankType valueOf(int typeValue) {
        for (RankType type : RankType.values()) {
            if (type.getValue() == typeValue) {
                return type;
            }
        }
        return NONE;
    }

    private final int mValue;

    RankType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
