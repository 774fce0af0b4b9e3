/*
 * Gson fills these fields from a failed call's JSON body. Keys absent from the body leave their
 * field null, and the getters return the raw strings unchanged.
 */
package co.braviria.sdk.network;

import com.google.gson.annotations.SerializedName;

/**
 * The error body that the platform sends with a failed call.
 */
public class ErrorResponse {

    @SerializedName("error")
    private String error;

    @SerializedName(value = "errorDescription", alternate = {"error_description"})
    private String errorDescription;

    /**
     * Accepts either errorCode or subErrorCode. If both keys appear, Gson keeps the one read last.
     */
    @SerializedName(value = "errorCode", alternate = {"subErrorCode"})
    private String subErrorCode;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getSubErrorCode() {
        return subErrorCode;
    }
}
