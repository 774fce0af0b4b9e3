/*
 * Gson fills the token endpoint's answer from the JSON keys in the annotations; with no setters,
 * fields get values only by deserialization, and a key missing from the response leaves its getter
 * returning null.
 */
package co.braviria.sdk.authentication.model;

import com.google.gson.annotations.SerializedName;

/**
 * The tokens that the authorization server gives for an authorization code.
 */
public class AuthCodeExchangeResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    /**
     * A boxed Long, so an absent expires_in stays null instead of reading as 0.
     */
    @SerializedName("expires_in")
    private Long expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("id_token")
    private String idToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
