/*
 * Wraps a single service identifier, mapped to the JSON key serviceId by Gson and carried across
 * Android components as a Parcelable that writes and reads that one string.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class ConsumerServiceData implements Parcelable {

    @SerializedName("serviceId")
    private String mServiceId;

    /**
     * Reads the one string written by writeToParcel; both sides go through ParcelableUtils so
     * their encoding matches.
     */
    protected ConsumerServiceData(Parcel in) {
        this.mServiceId = ParcelableUtils.readString(in);
    }

    public ConsumerServiceData() {
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String value) {
        mServiceId = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, mServiceId);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<ConsumerServiceData> CREATOR = new Creator<ConsumerServiceData>() {

        @Override
        public ConsumerServiceData createFromParcel(Parcel in) {

            return new ConsumerServiceData(in);
        }

        @Override
        public ConsumerServiceData[] newArray(int size) {
            return new ConsumerServiceData[size];
        }
    };
}
