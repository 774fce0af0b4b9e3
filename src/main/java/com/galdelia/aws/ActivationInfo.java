/*
 * Parcelable value holder for AWS session credentials, the user id, Kinesis stream settings and
 * the request and secret tokens, so they can be passed between Android components in a Parcel.
 * writeToParcel writes the eight strings in a fixed order and the Parcel constructor reads them
 * back in that same order, so the two must always change together; CREATOR is how Android rebuilds
 * instances.
 */
package com.galdelia.aws;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivationInfo implements Parcelable {
	public String awsAccessKeyId;
	public String awsSecretAccessKey;
	public String awsSessionToken;
	
	public String userId;
	
	public String kinesisStream;
	public String kinesisHash;
	
	public String requestToken;
	public String secretToken;
	
	public ActivationInfo(String awsAccessKeyId, String awsSecretAccessKey, String awsSessionToken, String userId, String kinesisStream, String kinesisHash, String requestToken, String secretToken) {
		this.awsAccessKeyId = awsAccessKeyId;
		this.awsSecretAccessKey = awsSecretAccessKey;
		this.awsSessionToken = awsSessionToken;
		this.userId = userId;
		this.kinesisStream = kinesisStream;
		this.kinesisHash = kinesisHash;
		this.requestToken = requestToken;
		this.secretToken = secretToken;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(awsAccessKeyId);
		dest.writeString(awsSecretAccessKey);
		dest.writeString(awsSessionToken);
		dest.writeString(userId);
		dest.writeString(kinesisStream);
		dest.writeString(kinesisHash);
		dest.writeString(requestToken);
		dest.writeString(secretToken);
	}
	
    protected ActivationInfo(Parcel in) {
    	awsAccessKeyId = in.readString();
    	awsSecretAccessKey = in.readString();
    	awsSessionToken = in.readString();
    	userId = in.readString();
    	kinesisStream = in.readString();
    	kinesisHash = in.readString();
    	requestToken = in.readString();
    	secretToken = in.readString();
    }
    
    /**
     * Android finds this factory by reflection, so it must stay public, static, final and named
     * CREATOR.
     */
    public static final Parcelable.Creator<ActivationInfo> CREATOR = new Parcelable.Creator<ActivationInfo>() {
    	public ActivationInfo createFromParcel(Parcel in) {
    		return new ActivationInfo(in);
    	}
    
    	public ActivationInfo[] newArray(int size) {
    		// Returns an array of nulls of the requested size, as Parcel expects before it fills
    		// the elements.
    		return new ActivationInfo[size];
    	}
    };
}
