package co.braviria.sdk.network.model;

import co.braviria.sdk.JWTUtils.JWTToken;
import co.braviria.sdk.authentication.model.RequestAuthenticationType;
import co.braviria.sdk.util.ParcelableUtils;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Server model for access token
 */
public class AccessToken
{
    @SerializedName( "access_token" )
    private String mAccessToken;
    @SerializedName( "token_type" )
    private String mTokenType;
    @SerializedName("jwtAccessToken")
    private String mJwtAccessToken;
    @SerializedName("jwtActivityToken")
    private String mJwtActivityToken;
    @SerializedName("jwtRefreshToken")
    private String mJwtRefreshToken;
    @SerializedName("jwtMfaToken")
    private String mJwtMfaToken;

    /**
     * Returns the matching RequestAuthenticationType value for a token type
     * @param tokenType Token type
     * @return RequestAuthenticationType value
     */
    private RequestAuthenticationType getRequestAuthenticationType(String tokenType)
    {
        if(tokenType.equalsIgnoreCase("Device"))
        {
            return RequestAuthenticationType.DEVICE;
        }
        else if(tokenType.equalsIgnoreCase("Consumer"))
        {
            return RequestAuthenticationType.CONSUMER;
        }
        else if(tokenType.equalsIgnoreCase("Activity"))
        {
            return RequestAuthenticationType.ACTIVITY;
        }

        //will return Device in case we don't match anything
        return RequestAuthenticationType.DEVICE;
    }
    /**
     * @return the authorization access token
     */
    public String getAccessToken()
    {
        // it could be null if server send empty/null access token
        if ( mAccessToken != null )
        {
            // Example: type "Bearer" and token "abc" give "Bearer abc", the form setAccessToken
            // splits back apart.
            return String.format( Locale.US, "%s %s", mTokenType, mAccessToken );
        }

        return null;
    }

    /**
     * Get the access token type based on token type string value
     * @param tokenType Access token type
     * @return RequestAuthenticationType
     */
    public RequestAuthenticationType getAccessTokenType(String tokenType)
    {
        this.mTokenType = tokenType;
        return getRequestAuthenticationType(tokenType);
    }

    /**
     * Uses the caller's tokenType, not the stored one, unlike getJwtAccessTokenOnly.
     */
    public JWTToken getJwtAccessToken(String tokenType) {
        if(mJwtAccessToken == null){
            return null;
        }
        return new JWTToken(tokenType, mJwtAccessToken);
    }

    public JWTToken getJwtAccessTokenOnly()
    {
        if(mJwtAccessToken == null)
        {
            return null;
        }
        return new JWTToken(mTokenType, mJwtAccessToken);
    }

    public JWTToken getJwtActivityToken()
    {
        if(mJwtActivityToken == null)
        {
            return null;
        }
        return new JWTToken(mTokenType, mJwtActivityToken);
    }

    public JWTToken getJwtMfaToken()
    {
        if(mJwtMfaToken == null)
        {
            return null;
        }
        return new JWTToken(mTokenType, mJwtMfaToken);
    }

    public JWTToken getJwtRefreshToken(String tokenType) {
        if(mJwtRefreshToken == null){
            return null;
        }
        return new JWTToken(tokenType, mJwtRefreshToken);
    }

    /**
     * @return the authorization token type
     */
    public String getTokenType()
    {
        return mTokenType;
    }

    /**
     * Sets the access token
     * @param accessToken Access Token
     */
    public void setAccessToken(String accessToken)
    {
        if(accessToken.contains(" "))
        {
            String[] splitAccessToken = accessToken.split(" ");
            mTokenType = splitAccessToken[0];
            mAccessToken = splitAccessToken[1];
            return;
        }

        mAccessToken = accessToken;
    }

    /**
     * Sets the JWT access token
     * @param jwtAccessToken JWT Access Token
     */
    public void setJwtAccessToken(String jwtAccessToken)
    {
        mJwtAccessToken = jwtAccessToken;
    }

    /**
     * Sets the JWT Refresh token
     * @param jwtRefreshToken JWT refresh token
     */
    public void setJwtRefreshToken(String jwtRefreshToken) {
        mJwtRefreshToken = jwtRefreshToken;
    }

    /**
     * Sets the token type
     * @param tokenType MFA Token type
     */
    public void setMFATokenType(String tokenType) {
        this.mTokenType = tokenType;
    }

    /**
     * Sets the token type
     * @param tokenType access token type
     */
    public void setTokenType(String tokenType)
    {
        this.mTokenType = tokenType;
    }

    /**
     * Writes the token fields for a Parcelable subclass, in the order readTokens reads them.
     */
    protected void writeTokens(Parcel dest)
    {
        ParcelableUtils.write(dest, mAccessToken);
        ParcelableUtils.write(dest, mTokenType);
        ParcelableUtils.write(dest, mJwtAccessToken);
        ParcelableUtils.write(dest, mJwtActivityToken);
        ParcelableUtils.write(dest, mJwtRefreshToken);
        ParcelableUtils.write(dest, mJwtMfaToken);
    }

    protected void readTokens(Parcel in)
    {
        mAccessToken = ParcelableUtils.readString(in);
        mTokenType = ParcelableUtils.readString(in);
        mJwtAccessToken = ParcelableUtils.readString(in);
        mJwtActivityToken = ParcelableUtils.readString(in);
        mJwtRefreshToken = ParcelableUtils.readString(in);
        mJwtMfaToken = ParcelableUtils.readString(in);
    }
}
