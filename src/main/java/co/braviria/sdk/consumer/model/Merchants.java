/*
 * Holds one merchant's id, name and tag reference, filled from JSON through the Gson key names and
 * passed between Android components as a Parcelable. The parcel constructor and writeToParcel move
 * the three fields through ParcelableUtils helpers in the same order.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class Merchants implements Parcelable {

    @SerializedName("merchantId")
    private Integer merchantId;

    @SerializedName("name")
    private String name;

    @SerializedName("tagReference")
    private String tagReference;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift every value into the wrong field.
     */
    protected Merchants(Parcel in) {
        merchantId = ParcelableUtils.readInteger(in);
        name = ParcelableUtils.readString(in);
        tagReference = ParcelableUtils.readString(in);
    }

    public static final Creator<Merchants> CREATOR = new Creator<Merchants>() {
        @Override
        public Merchants createFromParcel(Parcel in) {
            return new Merchants(in);
        }

        @Override
        public Merchants[] newArray(int size) {
            return new Merchants[size];
        }
    };

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public String getTagReference() {
        return tagReference;
    }

    /**
     * Takes a primitive int that is autoboxed into the Integer field, so getMerchantId returns
     * null only while this has never been called.
     */
    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagReference(String tagReference) {
        this.tagReference = tagReference;
    }

    /**
     * Leaves every field null; the setters fill it in afterwards.
     */
    public Merchants() {
    }


    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, merchantId);
        ParcelableUtils.write(dest, name);
        ParcelableUtils.write(dest, tagReference);
    }
}
