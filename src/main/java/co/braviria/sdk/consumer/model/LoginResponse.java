/*
 * Extends the access token with the consumer profile and cross references that a login may return.
 * Gson fills the two extra fields from consumerInfo and crossReferences; as a Parcelable, the
 * inherited token fields go first, followed by the consumer and then the list.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.model.CrossReference;
import co.braviria.sdk.network.model.AccessToken;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse extends AccessToken implements Parcelable {

	/**
	 * Null when the JSON has no consumerInfo key.
	 */
	@SerializedName("consumerInfo")
	private Consumer mConsumer;

	@SerializedName("crossReferences")
	private List<CrossReference> mCrossReferences;

	public LoginResponse() {
	}

	/**
	 * Reads the inherited tokens, then the consumer and the cross references, matching
	 * writeToParcel.
	 */
	protected LoginResponse(Parcel in) {
		readTokens(in);
		mConsumer = ParcelableUtils.readParcelable(in, Consumer.class);
		mCrossReferences = ParcelableUtils.readParcelableList(in, CrossReference.class);
	}

	public Consumer getConsumer() {
		return mConsumer;
	}

	public List<CrossReference> getCrossReferences() {
		return mCrossReferences;
	}

	public void setConsumer(Consumer consumer) {
		mConsumer = consumer;
	}

	public void setCrossReferences(List<CrossReference> crossReferences) {
		mCrossReferences = crossReferences;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Tokens must be written first because the Parcel constructor calls readTokens before
		// reading the consumer and the list; the flags are passed on to the nested Parcelables.
		writeTokens(dest);
		ParcelableUtils.write(dest, mConsumer, flags);
		ParcelableUtils.writeParcelableList(dest, mCrossReferences, flags);
	}

	public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {

		@Override
		public LoginResponse createFromParcel(Parcel in) {
			return new LoginResponse(in);
		}

		@Override
		public LoginResponse[] newArray(int size) {
			return new LoginResponse[size];
		}
	};
}
