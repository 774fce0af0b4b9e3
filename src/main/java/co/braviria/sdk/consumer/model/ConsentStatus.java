/*
 * Carries a consumer's consent state (email, overall consent flag and per-service consent map),
 * mapped to JSON by Gson and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the three values in the same order.
 */
package co.braviria.sdk.consumer.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ConsentStatus implements Parcelable {

    private static final String KEY_MAP = "map";

    @SerializedName("emailAddress")
    private String mEmailAddress;

    /**
     * A boxed Boolean that stays null until set; isConsentGranted and writeToParcel unbox it, so
     * it must hold a value before either is called.
     */
    @SerializedName("consentToStoreAndProcess")
    private Boolean mIsConsentGranted;

    @SerializedName("services")
    private HashMap<String, Boolean> mConsentForServices;

    public ConsentStatus() {
    }

    public ConsentStatus(String emailAddress, Boolean consentGranted, HashMap<String, Boolean> map) {
        this.mEmailAddress = emailAddress;

        this.mIsConsentGranted = consentGranted;

        this.mConsentForServices = map;
    }

    public boolean isConsentGranted() {
        return mIsConsentGranted;
    }

    public HashMap<String, Boolean> getConsentForServices() {
        return mConsentForServices;
    }

    public void setConsentServices(HashMap<String, Boolean> map) {
        this.mConsentForServices = map;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String value) {
        this.mEmailAddress = value;
    }

    public void setConsentGranted(boolean consentGranted) {
        this.mIsConsentGranted = consentGranted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEmailAddress);
        // Stored as one byte: true writes 1, false writes 0, and the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (mIsConsentGranted ? 1 : 0));
        // The map goes inside a Bundle as a Serializable, since HashMap implements Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MAP, mConsentForServices);
        dest.writeBundle(bundle);
    }

    public ConsentStatus(Parcel in) {
        this.mEmailAddress = in.readString();
        this.mIsConsentGranted = in.readByte() != 0;

        // read bundle and get hashMap
        Bundle bundle = in.readBundle();
        // Reads back the same KEY_MAP entry that writeToParcel stored; the cast is unchecked, so
        // the stored map must hold Boolean values keyed by String.
        this.mConsentForServices = (HashMap<String, Boolean>) bundle.getSerializable(KEY_MAP);
    }

    public static final Creator<ConsentStatus> CREATOR = new Creator<ConsentStatus>() {

        @Override
        public ConsentStatus createFromParcel(Parcel source) {
            return new ConsentStatus(source);
        }

        @Override
        public ConsentStatus[] newArray(int size) {
            return new ConsentStatus[size];
        }
    };
}
