/*
 * Pairs an external id string with the system it belongs to, read from the JSON fields systemType
 * and externalId and passed as a Parcelable. The Type enum gives each system a numeric code. Gson
 * matches the JSON value against each constant's @SerializedName string, which is its code written
 * as text. Reading a parcel takes the type, then the id, as writeToParcel writes them.
 */
package co.braviria.sdk.crossreference.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class CrossReference implements Parcelable {

    public static final Creator<CrossReference> CREATOR = new Creator<CrossReference>() {
        public CrossReference createFromParcel(Parcel source) {
            return new CrossReference(source);
        }

        public CrossReference[] newArray(int size) {
            return new CrossReference[size];
        }
    };

    /**
     * The constants are not declared in code order, so a constant's ordinal differs from its code;
     * APNS, for example, is ordinal 1 but code 6. Use getCode for the numeric value.
     */
    public enum Type {
        @SerializedName("0")
        GCM(0), @SerializedName("6")
        APNS(6), @SerializedName("8")
        WNS(8), @SerializedName("7")
        BLACKBERRY(7), @SerializedName("2")
        MSISDN(2), @SerializedName("3")
        FACEBOOK_ID(3), @SerializedName("4")
        FACEBOOK_TOKEN(4), @SerializedName("5")
        COMMUNIQ(5), @SerializedName("9")
        CRM_1(9), @SerializedName("10")
        CMS_1(10), @SerializedName("11")
        FELICA(11), @SerializedName("12")
        INTERNAL(12), @SerializedName("13")
        VMOB_EXT_ID(13), @SerializedName("14")
        AZME(14), @SerializedName("15")
        TWITTER_ID(15);

        private final int mCode;

        Type(int code) {
            mCode = code;
        }

        public int getCode() {
            return mCode;
        }
    }

    @SerializedName("systemType")
    private Type mSystemType;

    @SerializedName("externalId")
    private String mExternalId;

    protected CrossReference() {
    }

    protected CrossReference(Parcel source) {
        mSystemType = ParcelableUtils.readEnum(source, Type.class);
        mExternalId = ParcelableUtils.readString(source);
    }

    public int describeContents() {
        return 0;
    }

    public String getExternalId() {
        return mExternalId;
    }

    /**
     * The getter and setter say type, while the field and the JSON key say systemType.
     */
    public Type getType() {
        return mSystemType;
    }

    public void setExternalId(String externalId) {
        this.mExternalId = externalId;
    }

    public void setType(Type type) {
        this.mSystemType = type;
    }

    /**
     * Writes the type before the id, the order the parcel constructor reads them in.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, mSystemType);
        ParcelableUtils.write(dest, mExternalId);
    }

}
