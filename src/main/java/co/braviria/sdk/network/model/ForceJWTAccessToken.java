package co.braviria.sdk.network.model;

import co.braviria.sdk.JWTUtils.JWTToken;

import com.google.gson.annotations.SerializedName;

/**
 * Server model for access token
 */
public class ForceJWTAccessToken
{
    @SerializedName("token_type")
    private String mTokenType;
    @SerializedName("jwtAccessToken")
    private String mJwtAccessToken;
    @SerializedName("jwtActivityToken")
    private String mJwtActivityToken;
    @SerializedName("jwtRefreshToken")
    private String mJwtRefreshToken;

    /**
     * Returns the JWT access token
     * @return JWT Access Token
     */
    public JWTToken getJwtAccessToken()
    {
        if(mJwtAccessToken == null)
        {
            return null;
        }
        return new JWTToken(mTokenType, mJwtAccessToken);
    }

    /**
     * Returns the JWT activity token
     * @return JWT Activity Token
     */
    public JWTToken getJwtActivityToken()
    {
        if(mJwtActivityToken == null)
        {
            return null;
        }
        return new JWTToken(mTokenType, mJwtActivityToken);
    }

    /**
     * Returns the JWT refresh token
     * @return JWT Refresh Token
     */
    public JWTToken getJwtRefreshToken()
    {
        if(mJwtRefreshToken == null)
        {
            return null;
        }
        return new JWTToken(mTokenType, mJwtRefreshToken);
    }

    /**
     * Returns the type of token
     * @return Token type
     */
    public String getTokenType()
    {
        return mTokenType;
    }
}
