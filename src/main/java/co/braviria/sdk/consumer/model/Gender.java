package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

/**
 * A consumer's gender as the platform stores it.
 */
public enum Gender {
    @SerializedName("Male")
    MALE,
    @SerializedName("Female")
    FEMALE,
    @SerializedName("Unknown")
    UNKNOWN
}
