/*
 * Names the social platforms a token may come from; Gson writes each constant by its serialized
 * name, and toString returns the same string.
 */
package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

public enum SocialSource {

    @SerializedName("facebookAccessToken") FACEBOOK_ACCESS_TOKEN("facebookAccessToken"),
    @SerializedName("twitterAccessToken") TWITTER("twitterAccessToken");

    private final String mSerializedName;

    SocialSource(String serializedName) {
        mSerializedName = serializedName;
    }

    @Override
    public String toString() {
        return mSerializedName;
    }
}
