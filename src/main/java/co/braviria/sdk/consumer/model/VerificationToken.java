/*
 * Holds a verification token string and its expiry date, filled by Gson from the JSON keys on its
 * fields and passed between Android components as a Parcelable.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Consumer verification token.
 */
public class VerificationToken implements Parcelable {

    @SerializedName("verificationToken") private String mToken;
    @SerializedName("expiryDate") private Date mExpiryDate;

    protected VerificationToken() {
    }

    /**
     * Restores a token from a parcel.
     */
    protected VerificationToken(Parcel in) {
        // Reads the fields in the order writeToParcel writes them, token then expiry date;
        // swapping either side would misread the parcel.
        mToken = ParcelableUtils.readString(in);
        mExpiryDate = ParcelableUtils.readDate(in);
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<VerificationToken> CREATOR = new Parcelable.Creator<VerificationToken>() {
        @Override
        public VerificationToken createFromParcel(Parcel in) {
            return new VerificationToken(in);
        }

        @Override
        public VerificationToken[] newArray(int size) {
            return new VerificationToken[size];
        }
    };

    /**
     * Get the expiry date.
     * @return Date expiryDate
     */
    public Date getExpiryDate() {
        return mExpiryDate;
    }

    /**
     * Get the verification token.
     * @return the verification token.
     */
    public String getToken() {
        return mToken;
    }

    /**
     * Set the expiry date.
     */
    public void setExpiryDate(Date expiryDate) {
        mExpiryDate = expiryDate;
    }

    /**
     * Set the verification token.
     */
    public void setToken(String token) {
        mToken = token;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        ParcelableUtils.write(dest, mToken);
        ParcelableUtils.write(dest, mExpiryDate);
    }
}
