/*
 * Sign-up result that extends AccessToken with consent data, consumer info and cross references,
 * filled by Gson from the annotated keys. As a Parcelable, it writes the inherited token fields
 * first through writeTokens and then its own three fields. The parcel constructor reads them back
 * in the same order.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.model.CrossReference;
import co.braviria.sdk.network.model.AccessToken;
import co.braviria.sdk.network.model.ConsentData;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignUpResponse extends AccessToken implements Parcelable {

    @SerializedName("consentResponse")
    private ConsentData mConsentData;

    @SerializedName("consumerInfo")
    private Consumer mConsumer;

    @SerializedName("crossReferences")
    private List<CrossReference> mCrossReferences;

    /**
     * Creates an empty response whose fields are set afterwards through the setters.
     */
    public SignUpResponse() {}

    /**
     * readTokens must run first because writeToParcel writes the tokens before the consent,
     * consumer and cross-reference entries.
     */
    protected SignUpResponse(Parcel in) {
        readTokens(in);
        mConsentData = ParcelableUtils.readParcelable(in, ConsentData.class);
        mConsumer = ParcelableUtils.readParcelable(in, Consumer.class);
        mCrossReferences = ParcelableUtils.readParcelableList(in, CrossReference.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the parcel constructor: tokens, consent data, consumer,
        // then the list.
        writeTokens(dest);
        ParcelableUtils.write(dest, mConsentData, flags);
        ParcelableUtils.write(dest, mConsumer, flags);
        ParcelableUtils.writeParcelableList(dest, mCrossReferences, flags);
    }

    public static final Creator<SignUpResponse> CREATOR = new Creator<SignUpResponse>() {
        @Override
        public SignUpResponse createFromParcel(Parcel in) {
            return new SignUpResponse(in);
        }

        @Override
        public SignUpResponse[] newArray(int size) {
            return new SignUpResponse[size];
        }
    };

    public ConsentData getConsentData() {
        return mConsentData;
    }

    public void setConsumer(Consumer consumer) {
        mConsumer = consumer;
    }

    public Consumer getConsumer() {
        return mConsumer;
    }

    public List<CrossReference> getCrossReferences() {
        return mCrossReferences;
    }

    /**
     * This overload takes ConsentData, so it sets the consent data field, not the consumer; the
     * argument's type decides which overload runs.
     */
    public void setConsumer(ConsentData consumer) {
        mConsentData = consumer;
    }

    public void setCrossReferences(List<CrossReference> crossReferences) {
        mCrossReferences = crossReferences;
    }
}
